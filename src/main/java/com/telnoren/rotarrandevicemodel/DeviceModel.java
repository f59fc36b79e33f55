/*
 * Base class for the model of one endpoint. It registers itself in its parent's table under the
 * given parent ID followed by the endpoint number. It keeps named functions, properties and
 * protocol event handlers. Callers invoke functions by name with a JSON string, which Gson parses
 * before the action runs. Properties that also implement PropertyCommandHandler are kept in a
 * second list as well, which subclasses can read. release removes the model from the table and
 * then calls releaseResources.
 */
package com.telnoren.rotarrandevicemodel;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telnoren.rapidconnectdevice.zcl.CommandRecord;
import com.telnoren.rotarrandevicemodel.zigbee.property.PropertyCommandHandler;
import com.telnoren.serial.types.UInt8;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DeviceModel {
    protected static final Logger LOG = LoggerFactory.getLogger(DeviceModel.class);
    /**
     * ProtocolProperty.getValue serializes property values with this instance.
     */
    protected final Gson gson = new Gson();
    protected final List<Consumer<String>> protocolEventHandlers = new CopyOnWriteArrayList<>();
    protected final List<PropertyCommandHandler> propertyCommandHandlers = new CopyOnWriteArrayList<>();
    private final Map<String, DeviceFunction> functions = new ConcurrentHashMap<>();
    private final List<ProtocolProperty> properties = new CopyOnWriteArrayList<>();
    private final ConnectedParent parent;
    private final String id;

    protected DeviceModel(ConnectedParent parent, String parentId, UInt8 endpointId, boolean primary) {
        this.parent = parent;
        // The concatenation uses UInt8.toString, so parent ID "p" and endpoint 1 give "p1". The ID
        // must be set before the next line, because the table keys the model by getID().
        this.id = parentId + endpointId;
        parent.deviceModelTable.add(this);
    }

    public String getID() {
        return id;
    }

    protected void addFunction(DeviceFunction function) {
        // A second function with the same name replaces the first.
        functions.put(function.getName(), function);
    }

    public void invokeFunction(String name, String arguments) {
        final DeviceFunction function = functions.get(name);
        if (function == null) {
            throw new IllegalArgumentException("No function " + name);
        }
        // Malformed JSON makes Gson throw before the action runs.
        function.invoke(gson.fromJson(arguments, JsonObject.class));
    }

    protected void addProperty(ProtocolProperty property) {
        properties.add(property);
        if (property instanceof PropertyCommandHandler handler) {
            propertyCommandHandlers.add(handler);
        }
    }

    public List<ProtocolProperty> getProperties() {
        // Returns the live list in insertion order, not a copy.
        return properties;
    }

    public void addProtocolEventHandler(Consumer<String> handler) {
        protocolEventHandlers.add(handler);
    }

    public void release() {
        parent.deviceModelTable.remove(this);
        releaseResources();
    }

    protected abstract void releaseResources();

    public abstract DeviceFunctionType getDeviceType();

    public abstract <T> Optional<T> getID(Class<T> type);

    public abstract Stream<String> getIDs();

    public abstract void onCommand(CommandRecord commandRecord);
}
