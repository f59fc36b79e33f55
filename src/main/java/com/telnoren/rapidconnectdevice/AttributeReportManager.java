/*
 * A command builder bound to a local device's connection; it inherits send unchanged.
 */
package com.telnoren.rapidconnectdevice;

import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;

public class AttributeReportManager extends ZigbeeCommandBuilder {
    public AttributeReportManager(LocalDevice localDevice) {
        super(localDevice.connection);
    }
}
