/*
 * A concurrent map from model ID to model; only classes in this package can add or remove entries.
 */
package com.telnoren.rotarrandevicemodel;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceModelTable {
    private final Map<String, DeviceModel> deviceModels = new ConcurrentHashMap<>();

    public Optional<DeviceModel> getDeviceModel(String id) {
        return Optional.ofNullable(deviceModels.get(id));
    }

    void add(DeviceModel deviceModel) {
        deviceModels.put(deviceModel.getID(), deviceModel);
    }

    void remove(DeviceModel deviceModel) {
        // Removes whatever model is stored under this ID, even a model that replaced this one.
        deviceModels.remove(deviceModel.getID());
    }
}
