/*
 * Sets the request to zclMulticast, overwriting any value the caller gave, sends the arguments and
 * passes the resulting JSON text to the consumer.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

import java.util.function.Consumer;

public class ZCLMulticastFunction extends DeviceFunction {
    public ZCLMulticastFunction(ZigbeeCommandBuilder commandBuilder, Consumer<String> resultConsumer) {
        super("zclMulticast", arguments -> resultConsumer.accept(commandBuilder.send("zclMulticast", arguments)));
    }
}
