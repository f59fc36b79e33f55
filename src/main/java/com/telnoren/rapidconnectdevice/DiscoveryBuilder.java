/*
 * Sends discovery requests addressed to one endpoint of a node, over the connection it was built
 * with.
 */
package com.telnoren.rapidconnectdevice;

import com.google.gson.JsonObject;
import com.telnoren.rapidconnectdevice.zcl.SimpleDescriptor;
import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.serial.Connection;
import com.telnoren.serial.types.NodeId;

public class DiscoveryBuilder extends ZigbeeCommandBuilder {
    public DiscoveryBuilder(Connection connection) {
        super(connection);
    }

    /**
     * Writes nodeId and endpointId into the caller's arguments, and send then adds the request.
     * With empty arguments, node 7 and endpoint 1 send
     * {"nodeId":7,"endpointId":1,"request":"discoverCluster"}. A node without a NodeId throws
     * NoSuchElementException before anything is sent.
     */
    public String discover(String request, SimpleDescriptor endpoint, JsonObject arguments) {
        arguments.addProperty("nodeId", endpoint.nodeDescriptor.getID(NodeId.class).orElseThrow().getValue());
        arguments.addProperty("endpointId", endpoint.endpointId.getValue());
        return send(request, arguments);
    }
}
