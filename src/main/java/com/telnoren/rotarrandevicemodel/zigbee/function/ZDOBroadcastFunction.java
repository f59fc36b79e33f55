/*
 * Sends the arguments as a zdoBroadcast request and reports the sent JSON to the consumer; with {}
 * that JSON is {"request":"zdoBroadcast"}.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

import java.util.function.Consumer;

public class ZDOBroadcastFunction extends DeviceFunction {
    public ZDOBroadcastFunction(ZigbeeCommandBuilder commandBuilder, Consumer<String> resultConsumer) {
        super("zdoBroadcast", arguments -> resultConsumer.accept(commandBuilder.send("zdoBroadcast", arguments)));
    }
}
