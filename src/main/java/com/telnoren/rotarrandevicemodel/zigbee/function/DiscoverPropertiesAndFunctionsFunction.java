/*
 * Sends a discoverPropertiesAndFunctions request for its fixed endpoint. Its constructor takes the
 * endpoint before the builder, unlike the other discovery functions.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.DiscoveryBuilder;
import com.telnoren.rapidconnectdevice.zcl.SimpleDescriptor;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

public class DiscoverPropertiesAndFunctionsFunction extends DeviceFunction {
    public DiscoverPropertiesAndFunctionsFunction(SimpleDescriptor endpoint, DiscoveryBuilder discoveryBuilder) {
        super("discoverPropertiesAndFunctions", arguments -> discoveryBuilder.discover("discoverPropertiesAndFunctions", endpoint, arguments));
    }
}
