/*
 * Builds a device model for a hand-made endpoint and drives it once: a cluster update, a function
 * named on the command line, then a command from the same node. It prints each message, event and
 * property.
 */
package com.telnoren.rotarrandevicemodel;

import com.google.gson.Gson;
import com.telnoren.rapidconnectdevice.LocalDevice;
import com.telnoren.rapidconnectdevice.zcl.ClusterDescriptor;
import com.telnoren.rapidconnectdevice.zcl.CommandRecord;
import com.telnoren.rapidconnectdevice.zcl.NodeDescriptor;
import com.telnoren.rapidconnectdevice.zcl.SimpleDescriptor;
import com.telnoren.serial.types.AttributeID;
import com.telnoren.serial.types.ClusterID;
import com.telnoren.serial.types.IEEEAddress;
import com.telnoren.serial.types.NodeId;
import com.telnoren.serial.types.UInt16;
import com.telnoren.serial.types.UInt8;

/**
 * Models endpoint 1 of a door lock and invokes function args[0] with JSON args[1]. Its connection
 * is a stand-in for the RapidConnect module: it prints each message it is sent.
 */
public class Example {
    public static void main(String[] args) {
        final Gson gson = new Gson();
        final LocalDevice localDevice = new LocalDevice(message -> System.out.println("module <- " + gson.toJson(message)));
        // A model ID is the parent ID followed by the endpoint, so this model is lock-1.
        final ConnectedParent parent = new ConnectedParent("lock-", localDevice);
        final SimpleDescriptor endpoint = new SimpleDescriptor(
                new NodeDescriptor(new IEEEAddress(0x00124B0001020304L), new NodeId(0x1A2B)), new UInt8((short) 1), new UInt16(0x000A));
        final DeviceModel model = RapidConnectSerialDeviceModel.createDeviceModel(parent, endpoint);
        model.addProtocolEventHandler(event -> System.out.println("event: " + event));
        System.out.println(model.getID() + " " + model.getDeviceType());

        endpoint.updateCluster(new ClusterDescriptor(endpoint, new ClusterID(0x0000), (byte) 0, new AttributeID(0x0000)));
        // Needs two arguments, a function name and its JSON; an unknown name throws
        // IllegalArgumentException.
        model.invokeFunction(args[0], args[1]);
        // Sent from the endpoint's own node and endpoint.
        model.onCommand(new CommandRecord(new NodeId(0x1A2B), new UInt8((short) 1), new ClusterID(0x0101), (byte) 0, new byte[0]));
        // Each property prints as JSON, using its model's Gson.
        model.getProperties().forEach(p -> System.out.println("property: " + p.getValue()));
    }
}
