/*
 * Looks up a named type from a numeric device ID, with UNKNOWN as the fallback.
 */
package com.telnoren.rotarrandevicemodel;

/** Zigbee Home Automation device types, by application device ID. */
public enum DeviceFunctionType {
    ON_OFF_SWITCH(0x0000),
    DOOR_LOCK(0x000A),
    THERMOSTAT(0x0301),
    IAS_ZONE(0x0402),
    UNKNOWN(-1);

    private final int zigbeeId;

    DeviceFunctionType(int zigbeeId) {
        this.zigbeeId = zigbeeId;
    }

    /**
     * Scans in declaration order. The short widens to int, so 0x0402 matches IAS_ZONE. A short of
     * -1 matches UNKNOWN's own ID, which gives the same answer as no match.
     */
    public static DeviceFunctionType getDeviceFunctionTypeFromZigbee(short zigbeeId) {
        for (DeviceFunctionType type : values()) {
            if (type.zigbeeId == zigbeeId) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
