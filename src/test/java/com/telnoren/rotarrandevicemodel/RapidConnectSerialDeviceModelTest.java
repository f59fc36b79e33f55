/*
 * Unit tests that drive a model on endpoint 1 and a second model on endpoint 2 of the same node.
 * Both share a parent whose connection records every message it is sent. The tests check IDs and
 * types, properties added by cluster updates, command delivery, requests built by functions,
 * release, and PollControl attribute lookup.
 */
package com.telnoren.rotarrandevicemodel;

import static org.junit.Assert.*;

import belrarix.zigbee.zcl.cluster.PollControl;
import belrarix.zigbee.zcl.cluster.PollControl.Attribute;
import com.google.gson.Gson;
import com.telnoren.rapidconnectdevice.LocalDevice;
import com.telnoren.rapidconnectdevice.zcl.*;
import com.telnoren.serial.rha.zigbeesupportconfig.RHAAttributeWrite;
import com.telnoren.serial.types.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class RapidConnectSerialDeviceModelTest {
    private final List<Object> sent = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    /**
     * The connection appends each sent object to sent, so the tests index messages in the order
     * they were sent.
     */
    private final ConnectedParent parent = new ConnectedParent("p", new LocalDevice(sent::add));
    private final NodeDescriptor node = new NodeDescriptor(new IEEEAddress(0xABL), new NodeId(7));
    private final UInt8 one = new UInt8((short) 1);
    private final SimpleDescriptor endpoint = new SimpleDescriptor(node, one, new UInt16(0x000A));
    private final RapidConnectSerialDeviceModel model =
            (RapidConnectSerialDeviceModel) RapidConnectSerialDeviceModel.createDeviceModel(parent, endpoint);
    /**
     * Device ID 0xFFFF has no match; this model, with ID p2, gives the bind and reporting tests a
     * target.
     */
    private final DeviceModel other = RapidConnectSerialDeviceModel.createDeviceModel(parent,
            new SimpleDescriptor(node, new UInt8((short) 2), new UInt16(0xFFFF)));

    private void update(int clusterId, int side) {
        endpoint.updateCluster(new ClusterDescriptor(endpoint, new ClusterID(clusterId), (byte) side));
    }

    @Test
    public void createsAndIdentifiesModel() {
        // IDs in order: IEEE address 0xAB as 16 hex digits, NodeId 7, then endpoint 1.
        assertEquals(List.of("00000000000000AB", "7", "1"), model.getIDs().toList());
        assertEquals(DeviceFunctionType.DOOR_LOCK, model.getDeviceType());
        assertEquals(DeviceFunctionType.UNKNOWN, other.getDeviceType());
        assertEquals(model, parent.deviceModelTable.getDeviceModel("p1").get());
        assertThrows(IllegalArgumentException.class, () -> RapidConnectSerialDeviceModel.createDeviceModel(parent, null));
    }

    @Test
    public void clusterUpdatesAddPropertiesAndRevisionWrites() {
        assertFalse(model.getOTAServerHandler().isPresent());
        update(PollControl.ID, 0);
        // A PollControl cluster update is expected to send an attribute write.
        assertTrue(sent.get(0) instanceof RHAAttributeWrite);
        update(6, 0);
        update(0x19, 1);
        // The updates for clusters 6 and 0x19 add no messages, so the count stays at 1.
        assertEquals(1, sent.size());
        assertTrue(model.getOTAServerHandler().isPresent());
        // One property from creation plus one per update gives 4.
        assertEquals(4, model.getProperties().size());
    }

    @Test
    public void commandsForThisEndpointReachPropertyAndHandlers() {
        model.addProtocolEventHandler(events::add);
        update(6, 1);
        // Node 8 is not this endpoint's node, so this record is expected to reach no handler.
        model.onCommand(new CommandRecord(new NodeId(8), one, new ClusterID(6), (byte) 0, new byte[0]));
        CommandRecord record = new CommandRecord(new NodeId(7), one, new ClusterID(6), (byte) 0, new byte[0]);
        model.onCommand(record);
        String json = new Gson().toJson(record);
        assertEquals(List.of(json), events);
        // Index 1 is the property added by update(6, 1), after the one from creation; it now holds
        // the record.
        assertEquals(json, model.getProperties().get(1).getValue());
    }

    @Test
    public void functionsSendRequests() {
        model.addProtocolEventHandler(events::add);
        model.invokeFunction("zdoUnicast", "{}");
        // The unicast function's result, which is the sent JSON, arrives as a protocol event.
        assertEquals(List.of("{\"request\":\"zdoUnicast\"}"), events);
        model.invokeFunction("bindRequest", "{\"source\":\"p1\",\"destination\":\"p2\"}");
        // Index 1, because the zdoUnicast request was sent first. Both models share node 0xAB, so
        // source and destination get the same address and only the endpoints differ. Replaced keys
        // keep their place in Gson's ordered map.
        assertEquals("{\"source\":\"00000000000000AB\",\"destination\":\"00000000000000AB\",\"sourceEndpoint\":1,"
                + "\"destinationEndpoint\":2,\"request\":\"bindRequest\"}", sent.get(1).toString());
        model.invokeFunction("configureReporting", "{\"deviceModelId\":\"p2\"}");
        // nodeId comes from p2's node, and endpointId 1 from this model's own endpoint.
        assertEquals("{\"deviceModelId\":\"p2\",\"nodeId\":7,\"endpointId\":1,\"request\":\"configureReporting\"}",
                sent.get(2).toString());
        assertThrows(IllegalArgumentException.class, () -> model.invokeFunction("none", "{}"));
    }

    @Test
    public void releaseStopsUpdatesAndLeavesTable() {
        // Released before any update, so the cluster update below is expected to add no property.
        model.release();
        update(0, 0);
        assertEquals(1, model.getProperties().size());
        assertFalse(parent.deviceModelTable.getDeviceModel("p1").isPresent());
    }

    @Test
    public void pollControlAttributeLookup() {
        // Attribute ID 3 is expected to resolve to FAST_POLL_INTERVAL, 7 to nothing, and null to
        // throw NullPointerException.
        assertEquals(Attribute.FAST_POLL_INTERVAL, Attribute.getAttribute(new AttributeID(3)).get());
        assertFalse(Attribute.getAttribute(new AttributeID(7)).isPresent());
        assertThrows(NullPointerException.class, () -> Attribute.getAttribute((AttributeID) null));
    }
}
