/*
 * Builds the configureReporting request. The node ID comes from another model named in the
 * arguments, and the endpoint comes from this function's own endpoint.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.AttributeReportManager;
import com.telnoren.rotarrandevicemodel.DeviceFunction;
import com.telnoren.rotarrandevicemodel.DeviceModel;
import com.telnoren.serial.types.NodeId;
import com.telnoren.serial.types.UInt8;

import java.util.Optional;
import java.util.function.Function;

import belrarix.zigbee.ZigBeeInformationService;

/** Asks the node of the model named by "deviceModelId" to report attributes of this endpoint. */
public class ConfigureReportingFunction extends DeviceFunction {
    public ConfigureReportingFunction(AttributeReportManager attributeReportManager, UInt8 endpointId,
                                      Function<String, Optional<DeviceModel>> deviceModels,
                                      ZigBeeInformationService zigBeeInformationService) {
        super("configureReporting", arguments -> {
            // A missing deviceModelId or an unknown ID throws before anything is sent.
            final DeviceModel deviceModel = deviceModels.apply(arguments.get("deviceModelId").getAsString()).orElseThrow();
            arguments.addProperty("nodeId", deviceModel.getID(NodeId.class).orElseThrow().getValue());
            // With deviceModelId "p2" on node 7 and this endpoint 1, the request sent is
            // {"deviceModelId":"p2","nodeId":7,"endpointId":1,"request":"configureReporting"}.
            arguments.addProperty("endpointId", endpointId.getValue());
            attributeReportManager.send("configureReporting", arguments);
        });
    }
}
