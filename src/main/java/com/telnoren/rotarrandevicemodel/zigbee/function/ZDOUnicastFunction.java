/*
 * Sends the arguments as a zdoUnicast request; empty arguments make the consumer receive
 * {"request":"zdoUnicast"}.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

import java.util.function.Consumer;

public class ZDOUnicastFunction extends DeviceFunction {
    public ZDOUnicastFunction(ZigbeeCommandBuilder commandBuilder, Consumer<String> resultConsumer) {
        super("zdoUnicast", arguments -> resultConsumer.accept(commandBuilder.send("zdoUnicast", arguments)));
    }
}
