/*
 * Pairs the serial connection with a discovery builder created on it; both discovery fields refer
 * to that same builder.
 */
package com.telnoren.rapidconnectdevice;

import com.telnoren.serial.Connection;

/** The hub's own RapidConnect module, reached over its serial connection. */
public class LocalDevice {
    /**
     * AttributeReportManager, BindingBuilder and ConnectedParent read this field directly to build
     * their senders.
     */
    public final Connection connection;
    public final DiscoveryBuilder localZigBeeDiscoveryManager;
    public final DiscoveryBuilder remoteDiscoveryManager;

    public LocalDevice(Connection connection) {
        this.connection = connection;
        localZigBeeDiscoveryManager = new DiscoveryBuilder(connection);
        remoteDiscoveryManager = localZigBeeDiscoveryManager;
    }
}
