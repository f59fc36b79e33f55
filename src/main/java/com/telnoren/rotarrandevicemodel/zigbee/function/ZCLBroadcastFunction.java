/*
 * Sends the caller's arguments as a zclBroadcast request and hands the sent JSON, request field
 * included, to the result consumer.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

import java.util.function.Consumer;

public class ZCLBroadcastFunction extends DeviceFunction {
    public ZCLBroadcastFunction(ZigbeeCommandBuilder commandBuilder, Consumer<String> resultConsumer) {
        super("zclBroadcast", arguments -> resultConsumer.accept(commandBuilder.send("zclBroadcast", arguments)));
    }
}
