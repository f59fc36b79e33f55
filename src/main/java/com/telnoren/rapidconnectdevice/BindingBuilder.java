/*
 * A command builder on a local device's connection; it adds nothing to the inherited send.
 */
package com.telnoren.rapidconnectdevice;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;

public class BindingBuilder extends ZigbeeCommandBuilder {
    public BindingBuilder(LocalDevice localDevice) {
        super(localDevice.connection);
    }
}
