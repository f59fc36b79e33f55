/*
 * Describes one endpoint of a node. Listeners sit in a CopyOnWriteArrayList, so they may be added
 * or removed while an update is being dispatched, and that dispatch keeps its own snapshot.
 */
package com.telnoren.rapidconnectdevice.zcl;

import com.telnoren.serial.types.UInt16;
import com.telnoren.serial.types.UInt8;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One endpoint of a node; it tells its listeners of each cluster update. */
public class SimpleDescriptor {
    public interface ClusterDataUpdate {
        void clusterDataUpdate(ClusterDescriptor clusterDescriptor);
    }

    public final NodeDescriptor nodeDescriptor;
    public final UInt8 endpointId;
    public final UInt16 application_device_id;
    /**
     * Marked transient, so Gson skips the listeners when an endpoint is serialized.
     */
    private final transient List<ClusterDataUpdate> listeners = new CopyOnWriteArrayList<>();

    public SimpleDescriptor(NodeDescriptor nodeDescriptor, UInt8 endpointId, UInt16 applicationDeviceId) {
        this.nodeDescriptor = nodeDescriptor;
        this.endpointId = endpointId;
        this.application_device_id = applicationDeviceId;
    }

    public void addClusterUpdateListener(ClusterDataUpdate listener) {
        listeners.add(listener);
    }

    public void removeClusterUpdateListener(ClusterDataUpdate listener) {
        listeners.remove(listener);
    }

    public void updateCluster(ClusterDescriptor clusterDescriptor) {
        // Calls the listeners in registration order on the caller's thread. A listener that throws
        // stops the rest, and its exception reaches the caller. A listener registered twice is
        // called twice.
        listeners.forEach(l -> l.clusterDataUpdate(clusterDescriptor));
    }
}
