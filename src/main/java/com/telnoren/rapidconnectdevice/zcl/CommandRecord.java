/*
 * Holds one received command (source node, endpoint, cluster, command ID and raw payload) as plain
 * public fields.
 */
package com.telnoren.rapidconnectdevice.zcl;

import com.telnoren.serial.types.ClusterID;
import com.telnoren.serial.types.NodeId;
import com.telnoren.serial.types.UInt8;

public class CommandRecord {
    public final NodeId nodeId;
    public final UInt8 endpointId;
    public final ClusterID clusterId;
    public final byte commandId;
    public final byte[] payload;

    public CommandRecord(NodeId nodeId, UInt8 endpointId, ClusterID clusterId, byte commandId, byte[] payload) {
        this.nodeId = nodeId;
        this.endpointId = endpointId;
        this.clusterId = clusterId;
        this.commandId = commandId;
        // The array is stored as passed, so later changes made by the caller show through.
        this.payload = payload;
    }
}
