/*
 * Sends the arguments as a zclUnicast request; the consumer receives those same arguments as JSON
 * text.
 */
package com.telnoren.rotarrandevicemodel.zigbee.function;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;
import com.telnoren.rotarrandevicemodel.DeviceFunction;

import java.util.function.Consumer;

public class ZCLUnicastFunction extends DeviceFunction {
    public ZCLUnicastFunction(ZigbeeCommandBuilder commandBuilder, Consumer<String> resultConsumer) {
        super("zclUnicast", arguments -> resultConsumer.accept(commandBuilder.send("zclUnicast", arguments)));
    }
}
