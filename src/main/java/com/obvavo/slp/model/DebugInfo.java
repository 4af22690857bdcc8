/*
 * Snapshot of one installed device for debugging, built by copying its identity and model fields
 * from a ConstructionDeviceResponse.
 */
package com.obvavo.slp.model;

import com.obvavo.slp.model.response.ConstructionDeviceResponse;

public class DebugInfo {

    public boolean online;

    public int deviceId;
    public int deviceCategoryId;
    public int deviceTypeId;
    public int deviceModelId;
    public String deviceCategory;
    public String deviceType;
    public String deviceModel;
    public String uuid;
    public Double dimValue;
    public Boolean opened;

    /**
     * Copies only the ids, the category, type and model names and the uuid, so online stays false
     * and dimValue and opened stay null until something sets them later.
     */
    public DebugInfo(ConstructionDeviceResponse data) {
        deviceId = data.deviceId;
        deviceCategoryId = data.deviceCategoryId;
        deviceTypeId = data.deviceTypeId;
        deviceModelId = data.deviceModelId;
        deviceCategory = data.deviceCategory;
        deviceType = data.deviceType;
        deviceModel = data.deviceModel;
        uuid = data.uuid;

    }
}
