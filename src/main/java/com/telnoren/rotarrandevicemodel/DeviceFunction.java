/*
 * A named action that runs on parsed JSON arguments; the name is its key in a model's function
 * map.
 */
package com.telnoren.rotarrandevicemodel;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

public class DeviceFunction {
    private final String name;
    private final Consumer<JsonObject> action;

    protected DeviceFunction(String name, Consumer<JsonObject> action) {
        this.name = name;
        this.action = action;
    }

    public String getName() {
        return name;
    }

    /**
     * The actions in this code add keys to this object and send it, so the object is changed in
     * place.
     */
    public void invoke(JsonObject arguments) {
        action.accept(arguments);
    }
}
