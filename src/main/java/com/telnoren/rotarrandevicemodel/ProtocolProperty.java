/*
 * A model property whose value is reported as JSON through the owning model's Gson.
 */
package com.telnoren.rotarrandevicemodel;

public class ProtocolProperty {
    private final DeviceModel deviceModel;
    protected Object value;

    public ProtocolProperty(DeviceModel deviceModel, Object value) {
        this.deviceModel = deviceModel;
        this.value = value;
    }

    public String getValue() {
        // A null value serializes as the text null.
        return deviceModel.gson.toJson(value);
    }
}
