/*
 * Builds bind-style requests. It replaces the model IDs under source and destination with each
 * model's IEEE address and endpoint, then sends the request under the function's own name.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.google.gson.JsonObject;
import com.telnoren.rapidconnectdevice.BindingBuilder;
import com.telnoren.rotarrandevicemodel.DeviceFunction;
import com.telnoren.rotarrandevicemodel.DeviceModel;
import com.telnoren.serial.types.IEEEAddress;
import com.telnoren.serial.types.UInt8;

import java.util.Optional;
import java.util.function.Function;

/** Binds a cluster of the "source" model to the "destination" model, each named by its ID. */
public class BindRequestFunction extends DeviceFunction {
    public BindRequestFunction(BindingBuilder bindingBuilder, Function<String, Optional<DeviceModel>> deviceModels) {
        this("bindRequest", bindingBuilder, deviceModels);
    }

    /**
     * Lets UnbindRequestFunction reuse the same addressing; the name serves as both the function
     * key and the request.
     */
    protected BindRequestFunction(String name, BindingBuilder bindingBuilder, Function<String, Optional<DeviceModel>> deviceModels) {
        super(name, arguments -> {
            address(arguments, "source", deviceModels);
            address(arguments, "destination", deviceModels);
            bindingBuilder.send(name, arguments);
        });
    }

    /**
     * With source "p1", whose IEEE ID is 0xAB and UInt8 ID is 1, source becomes "00000000000000AB"
     * and sourceEndpoint 1 is added. A missing key or unknown ID throws. If the destination fails,
     * the source is already rewritten and nothing is sent.
     */
    private static void address(JsonObject arguments, String role, Function<String, Optional<DeviceModel>> deviceModels) {
        final DeviceModel deviceModel = deviceModels.apply(arguments.get(role).getAsString()).orElseThrow();
        arguments.addProperty(role, deviceModel.getID(IEEEAddress.class).orElseThrow().toString());
        arguments.addProperty(role + "Endpoint", deviceModel.getID(UInt8.class).orElseThrow().getValue());
    }
}
