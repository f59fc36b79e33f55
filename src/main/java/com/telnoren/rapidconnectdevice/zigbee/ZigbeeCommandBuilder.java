package com.telnoren.rapidconnectdevice.zigbee;

import com.google.gson.JsonObject;
import com.telnoren.serial.Connection;

public class ZigbeeCommandBuilder {
    private final Connection connection;

    public ZigbeeCommandBuilder(Connection connection) {
        this.connection = connection;
    }

    /** Adds the request's name to the arguments, sends them and returns their JSON. */
    public String send(String request, JsonObject arguments) {
        arguments.addProperty("request", request);
        connection.sendMessage(arguments);
        return arguments.toString();
    }
}
