package com.telnoren.rotarrandevicemodel;

import com.telnoren.rapidconnectdevice.LocalDevice;
import com.telnoren.rapidconnectdevice.zigbee.ZigbeeCommandBuilder;

/** A Zigbee network reached through one local module; it holds the models of its endpoints. */
public class ConnectedParent {
    public final LocalDevice localDevice;
    public final DeviceModelTable deviceModelTable = new DeviceModelTable();
    public final ZigbeeCommandBuilder commandBuilder;
    private final String id;

    public ConnectedParent(String id, LocalDevice localDevice) {
        this.id = id;
        this.localDevice = localDevice;
        this.commandBuilder = new ZigbeeCommandBuilder(localDevice.connection);
    }

    public String getID() {
        return id;
    }
}
