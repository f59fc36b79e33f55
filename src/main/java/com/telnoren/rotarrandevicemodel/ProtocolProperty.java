package com.telnoren.rotarrandevicemodel;

/** A property of a device model, read as JSON. */
public class ProtocolProperty {
    private final DeviceModel deviceModel;
    protected Object value;

    public ProtocolProperty(DeviceModel deviceModel, Object value) {
        this.deviceModel = deviceModel;
        this.value = value;
    }

    public String getValue() {
        return deviceModel.gson.toJson(value);
    }
}
