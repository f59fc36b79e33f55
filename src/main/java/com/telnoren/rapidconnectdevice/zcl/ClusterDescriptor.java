/*
 * A record of one cluster's ID, side flag and attribute IDs, linked back to the endpoint it
 * belongs to.
 */
package com.telnoren.rapidconnectdevice.zcl;

import com.telnoren.serial.types.AttributeID;
import com.telnoren.serial.types.ClusterID;

/** One cluster of an endpoint, on the client (0) or server (1) side. */
public class ClusterDescriptor {
    /**
     * Marked transient, so Gson leaves this back link out when the descriptor is serialized as a
     * property value.
     */
    public final transient SimpleDescriptor simpleDescriptor;
    public final ClusterID clusterId;
    public final byte clientOrServer;
    private final AttributeID[] attributes;

    public ClusterDescriptor(SimpleDescriptor simpleDescriptor, ClusterID clusterId, byte clientOrServer, AttributeID... attributes) {
        this.simpleDescriptor = simpleDescriptor;
        this.clusterId = clusterId;
        this.clientOrServer = clientOrServer;
        this.attributes = attributes;
    }

    public int getAttributeCount() {
        return attributes.length;
    }

    /**
     * Only 0 counts as client; any other byte, not just 1, reads as server.
     */
    public boolean isClient() {
        return clientOrServer == 0;
    }
}
