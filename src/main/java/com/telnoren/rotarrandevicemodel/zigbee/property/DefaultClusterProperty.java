/*
 * Keeps a property value for one cluster, matched by the ClusterID copied from the descriptor, and
 * updates it from command records through PropertyCommandHandler.
 */
package com.telnoren.rotarrandevicemodel.zigbee.property;

import com.telnoren.rapidconnectdevice.DiscoveryBuilder;
import com.telnoren.rapidconnectdevice.zcl.ClusterDescriptor;
import com.telnoren.rapidconnectdevice.zcl.CommandRecord;
import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.DeviceModel;
import com.telnoren.rotarrandevicemodel.ProtocolProperty;
import com.telnoren.serial.types.ClusterID;

/** The property of one cluster: the cluster, then the last command record for it. */
public class DefaultClusterProperty extends ProtocolProperty implements PropertyCommandHandler {
    private final ClusterID clusterId;

    public DefaultClusterProperty(ClusterDescriptor clusterDescriptor, DeviceModel deviceModel,
                                  DiscoveryBuilder discoveryBuilder, ZigbeeCommandBuilder commandBuilder) {
        super(deviceModel, clusterDescriptor);
        // Copied so that matching does not depend on the value, whose type later changes from
        // descriptor to record.
        this.clusterId = clusterDescriptor.clusterId;
    }

    @Override
    public void handlePropertyCommand(CommandRecord commandRecord) {
        // IntegerType equality needs the same class and number, so ClusterID 6 matches only
        // ClusterID 6; records for other clusters leave the value unchanged.
        if (commandRecord.clusterId.equals(clusterId)) {
            value = commandRecord;
        }
    }
}
