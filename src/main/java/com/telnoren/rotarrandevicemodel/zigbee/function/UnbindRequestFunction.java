/*
 * Bind request logic under the name unbindRequest, which becomes both its function key and the
 * request field it sends.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.BindingBuilder;
import com.telnoren.rotarrandevicemodel.DeviceModel;

import java.util.Optional;
import java.util.function.Function;

public class UnbindRequestFunction extends BindRequestFunction {
    public UnbindRequestFunction(BindingBuilder bindingBuilder, Function<String, Optional<DeviceModel>> deviceModels) {
        super("unbindRequest", bindingBuilder, deviceModels);
    }
}
