/*
 * Holds a cluster ID and revision number, and wraps the ID in a new ClusterID on each call.
 */
package belrarix.zigbee.zcl.cluster;

import com.telnoren.serial.types.ClusterID;

public class Diagnostics {
    public static final int ID = 0x0B05;

    public static final int CLUSTER_REVISION = 0x0003;

    public static ClusterID getClusterID() {
        return new ClusterID(ID);
    }

}
