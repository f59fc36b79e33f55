/*
 * Models one endpoint of a connected node as a device that exposes functions and properties. The
 * constructor registers discovery, bind and unbind, reporting and raw ZCL/ZDO send functions, plus
 * a protocol property, and then subscribes to the endpoint descriptor's cluster updates;
 * releaseResources removes that subscription. Each cluster update adds a cluster property, stores
 * an OTA handler when the update is for the OTA cluster on the server side, and, for client
 * clusters, sends a write of the cluster revision attribute over the local device's connection.
 * Incoming commands addressed to this node and endpoint go to the property handlers and are then
 * published as JSON to the protocol event listeners.
 */
package com.telnoren.rotarrandevicemodel;

import com.telnoren.otaupgrade.OTAServerHandler;
import com.telnoren.rapidconnectdevice.AttributeReportManager;
import com.telnoren.rapidconnectdevice.BindingBuilder;
import com.telnoren.rapidconnectdevice.DiscoveryBuilder;
import com.telnoren.rapidconnectdevice.zcl.ClusterDescriptor;
import com.telnoren.rapidconnectdevice.zcl.CommandRecord;
import com.telnoren.rapidconnectdevice.zcl.SimpleDescriptor;
import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.zigbee.function.BindRequestFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.ConfigureReportingFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.DiscoverAttributeListFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.DiscoverClusterFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.DiscoverPropertiesAndFunctionsFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.UnbindRequestFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.ZCLBroadcastFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.ZCLMulticastFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.ZCLUnicastFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.ZDOBroadcastFunction;
import com.telnoren.rotarrandevicemodel.zigbee.function.ZDOUnicastFunction;
import com.telnoren.rotarrandevicemodel.zigbee.property.DefaultClusterProperty;
import com.telnoren.rotarrandevicemodel.zigbee.property.PropertyCommandHandler;
import com.telnoren.serial.rha.zigbeesupportconfig.RHAAttributeWrite;
import com.telnoren.serial.types.AnyType;
import com.telnoren.serial.types.AttributeID;
import com.telnoren.serial.types.ClusterID;
import com.telnoren.serial.types.IEEEAddress;
import com.telnoren.serial.types.NodeId;
import com.telnoren.serial.types.UInt16;
import com.telnoren.serial.types.UInt8;

import java.util.LinkedList;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

import belrarix.zigbee.ZigBeeInformationServiceProvider;
import belrarix.zigbee.zcl.cluster.Diagnostics;
import belrarix.zigbee.zcl.cluster.PollControl;

public class RapidConnectSerialDeviceModel extends DeviceModel implements SimpleDescriptor.ClusterDataUpdate {

    private final SimpleDescriptor mSimpleDescriptor;
    private final ConnectedParent connectedParent;
    /**
     * Stays empty until a server-side cluster 0x0019 arrives in clusterDataUpdate, and is replaced
     * by a new handler on each such update.
     */
    private Optional<OTAServerHandler> otaServerHandler;

    public Optional<OTAServerHandler> getOTAServerHandler() {
        return otaServerHandler;
    }

    private static final int OTA_CLUSTER_ID = 0x0019;
    /**
     * Attribute ID that createClusterRevisionAttributeWrite targets on every cluster it handles.
     */
    private static final int CLUSTER_REVISION_ATTRIBUTE = 0xFFFD;


    /**
     * Only endpoint is null-checked here; a null connectedParent fails when getID is called. The
     * id joins the parent ID and the endpoint text with no separator between them.
     */
    public static DeviceModel createDeviceModel(ConnectedParent connectedParent, SimpleDescriptor endpoint) {
        if (endpoint == null) {
            throw new IllegalArgumentException("RapidConnectSerialDeviceModel.createDeviceModel passed null argument.");
        } else {
            final String id = String.format("%s%s", connectedParent.getID(), endpoint.endpointId.toString());
            return new RapidConnectSerialDeviceModel(connectedParent, id, endpoint);
        }
    }

    private RapidConnectSerialDeviceModel(ConnectedParent connectedParent, String id, SimpleDescriptor endpoint) {

        // The last argument is true only when the endpoint number is 1.
        super(connectedParent, connectedParent.getID(), endpoint.endpointId, endpoint.endpointId.getValue() == 1);
        this.connectedParent = connectedParent;
        otaServerHandler = Optional.empty();

        mSimpleDescriptor = endpoint;
        // All discovery functions share the local device's discovery manager, while bind and
        // unbind share the single BindingBuilder created for this model.
        final DiscoveryBuilder discoveryBuilder = connectedParent.localDevice.localZigBeeDiscoveryManager;
        final BindingBuilder bindingBuilder = new BindingBuilder(connectedParent.localDevice);

        //ZDO Discover Properties and Functions
        addFunction(new DiscoverPropertiesAndFunctionsFunction(mSimpleDescriptor, discoveryBuilder));

        //ZDO Discover Clusters
        addFunction(new DiscoverClusterFunction(discoveryBuilder, mSimpleDescriptor));

        //ZDO Discover Attributes (helper function)
        addFunction(new DiscoverAttributeListFunction(discoveryBuilder, mSimpleDescriptor));

        //ZDO Bind Request
        addFunction(new BindRequestFunction(bindingBuilder, connectedParent.deviceModelTable::getDeviceModel));

        //ZDO Unbind Request
        addFunction(new UnbindRequestFunction(bindingBuilder, connectedParent.deviceModelTable::getDeviceModel));

        //ZCL Configure Reporting
        addFunction(new ConfigureReportingFunction(new AttributeReportManager(connectedParent.localDevice),
                mSimpleDescriptor.endpointId, connectedParent.deviceModelTable::getDeviceModel, ZigBeeInformationServiceProvider.getInstance().getZigBeeInformationService()));

        // Sends each result string to every protocol event handler. The handler field is read
        // inside the lambda when a result arrives, so handlers added after construction still
        // receive later results.
        Consumer<String> resultConsumer = (result) -> protocolEventHandlers.forEach(c -> c.accept(result));

        final ZigbeeCommandBuilder commandBuilder = connectedParent.commandBuilder;

        //ZCL unicast
        addFunction(new ZCLUnicastFunction(commandBuilder, resultConsumer));

        //ZCL broadcast
        addFunction(new ZCLBroadcastFunction(commandBuilder, resultConsumer));

        //ZCL multicast
        addFunction(new ZCLMulticastFunction(commandBuilder, resultConsumer));

        //ZDO unicast
        addFunction(new ZDOUnicastFunction(commandBuilder, resultConsumer));

        //ZDO broadcast
        addFunction(new ZDOBroadcastFunction(commandBuilder, resultConsumer));

        addProperty(new ProtocolProperty(this, mSimpleDescriptor));

        // Registration comes after every function and the protocol property are added, so any
        // cluster property added by a callback joins a model that is already fully built.
        mSimpleDescriptor.addClusterUpdateListener(this);

        LOG.debug("{} {}", this.getClass().getSimpleName(), mSimpleDescriptor.endpointId);
    }

    @Override
    protected void releaseResources() {
        // Without this call, the descriptor would keep this model registered for cluster updates
        // after it has been released.
        mSimpleDescriptor.removeClusterUpdateListener(this);
    }

    @Override
    public DeviceFunctionType getDeviceType() {
        // Keeps the low 16 bits and narrows them to a short, so IDs above 0x7FFF become negative.
        // For example, 0x8001 becomes -32767 before the type lookup.
        return DeviceFunctionType.getDeviceFunctionTypeFromZigbee((short) (mSimpleDescriptor.application_device_id.getValue()& 0xFFFF));
    }

    @Override
    public <T> Optional<T> getID(Class<T> type) {
        // The endpoint ID is answered from the endpoint descriptor. Any other type, such as
        // IEEEAddress or NodeId, is looked up in the node descriptor. The cast to T is unchecked.
        if (type == UInt8.class) {
            return Optional.of((T) mSimpleDescriptor.endpointId);
        } else {
            return mSimpleDescriptor.nodeDescriptor.getID(type);
        }
    }

    @Override
    public Stream<String> getIDs() {
        // The order is IEEE address, then node ID, then endpoint. Either of the first two is
        // skipped when absent, so the stream holds one to three entries.
        LinkedList<String> ids = new LinkedList<>();
        mSimpleDescriptor.nodeDescriptor.getID(IEEEAddress.class)
                .ifPresent( id -> ids.add(id.toString()) );
        mSimpleDescriptor.nodeDescriptor.getID(NodeId.class)
                .ifPresent( id -> ids.add(id.toString()) );
        ids.add(mSimpleDescriptor.endpointId.toString());
        return ids.stream();
    }

    @Override
    public void clusterDataUpdate(ClusterDescriptor clusterDescriptor) {
        LOG.debug("ClusterDataUpdate {} {} {}",clusterDescriptor.clientOrServer, clusterDescriptor.clusterId, clusterDescriptor.getAttributeCount());

        // Both checks are needed: the handler is made only for cluster 0x0019 when clientOrServer
        // equals SERVER (1), so a client-side OTA cluster is ignored.
        if(clusterDescriptor.clusterId.equals(new ClusterID(OTA_CLUSTER_ID)) && clusterDescriptor.clientOrServer == SERVER) {
            otaServerHandler = Optional.of(OTAServerHandler.createOTAServerHandler(connectedParent.localDevice.connection, clusterDescriptor.simpleDescriptor.endpointId));
        }

        // A new property is added on every update, including repeated updates for a cluster that
        // already has one.
        final DefaultClusterProperty clusterProperty = new DefaultClusterProperty(clusterDescriptor, this,
                connectedParent.localDevice.remoteDiscoveryManager, connectedParent.commandBuilder);
        addProperty(clusterProperty);

        // Only client-side clusters get their revision attribute written; server clusters just get
        // the property.
        if(clusterDescriptor.isClient()){
            clusterRevisionModification(clusterDescriptor);
        }
    }

    /**
     * The clientOrServer value that marks a server-side cluster.
     */
    private static final byte SERVER = 1;


    /**
     * Maps cluster ID to the revision value written to it. Clusters not listed are left alone.
     */
    private void clusterRevisionModification(ClusterDescriptor clusterDescriptor) {
        // Switches on the raw cluster int. For example, a client PollControl cluster (0x0020) is
        // written revision 3 from PollControl.CLUSTER_REVISION, while an ID such as 0x0006 matches
        // no case and nothing is sent.
        switch (clusterDescriptor.clusterId.getValue()) {
            case 0:
                LOG.info("Updating Cluster Revision Attribute For Basic");
                createClusterRevisionAttributeWrite(clusterDescriptor, 3);
                break;
            case 1:
                LOG.info("Updating Cluster Revision Attribute For Power Config");
                createClusterRevisionAttributeWrite(clusterDescriptor, 2);
                break;
            case 3:
                LOG.info("Updating Cluster Revision Attribute For Identify");
                createClusterRevisionAttributeWrite(clusterDescriptor, 2);
                break;
            case 9:
                LOG.info("Updating Cluster Revision Attribute For Alarms");
                createClusterRevisionAttributeWrite(clusterDescriptor, 1);
                break;
            case PollControl.ID:
                LOG.info("Updating Cluster Revision Attribute For PollControl");
                createClusterRevisionAttributeWrite(clusterDescriptor, PollControl.CLUSTER_REVISION);
                break;
            case 0x0101:
                LOG.info("Updating Cluster Revision Attribute For Door Lock");
                createClusterRevisionAttributeWrite(clusterDescriptor, 3);
                break;
            case Diagnostics.ID:
                LOG.info("Updating Cluster Revision Attribute For Diagnostics");
                createClusterRevisionAttributeWrite(clusterDescriptor, Diagnostics.CLUSTER_REVISION);
                break;
        }
    }

    private void createClusterRevisionAttributeWrite(ClusterDescriptor clusterDescriptor, int clusterRevision) {
        // Builds a single write of attribute 0xFFFD on this model's endpoint, keeps the cluster's
        // own client/server side, carries the revision as a UInt16 value, and sends it at once on
        // the local device's connection.
        RHAAttributeWrite rhaAttributeWrite = new RHAAttributeWrite();
        rhaAttributeWrite.setClusterID(clusterDescriptor.clusterId);
        rhaAttributeWrite.setAttributeID(new AttributeID(CLUSTER_REVISION_ATTRIBUTE));
        rhaAttributeWrite.setEndpointID(mSimpleDescriptor.endpointId);
        rhaAttributeWrite.setClusterServerClient(new UInt8(clusterDescriptor.clientOrServer));
        AnyType anyType = new AnyType();
        anyType.setValue(new UInt16(clusterRevision));
        rhaAttributeWrite.setAttribute(anyType);
        connectedParent.localDevice.connection.sendMessage(rhaAttributeWrite);
    }

    @Override
    public void onCommand(CommandRecord commandRecord) {
        // Requires the node descriptor to hold a NodeId, because get() throws
        // NoSuchElementException otherwise. Commands whose node or endpoint differs from this
        // model's are ignored without any effect.
        if (commandRecord.nodeId.equals(mSimpleDescriptor.nodeDescriptor.getID(NodeId.class).get()) &&
                commandRecord.endpointId.equals(mSimpleDescriptor.endpointId)) {
            // Every property handler sees the command before any listener receives its JSON form.
            for (PropertyCommandHandler p : propertyCommandHandlers) {
                p.handlePropertyCommand(commandRecord);
            }
            // The command is serialized separately for each listener, so with no listeners
            // registered no JSON is produced.
            protocolEventHandlers.forEach(c -> c.accept(gson.toJson(commandRecord)));
        }
    }
}
