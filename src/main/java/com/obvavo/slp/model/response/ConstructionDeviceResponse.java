/*
 * Flat public-field record for one installed device: category, type and model each as a display
 * string plus a numeric id, with free-text fields and an optional parent link.
 */
package com.obvavo.slp.model.response;

public class ConstructionDeviceResponse {
    public int deviceId;
    public String deviceCategory;
    public int deviceCategoryId;
    public String deviceType;
    public int deviceTypeId;
    public String deviceModel;
    public int deviceModelId;
    public String loaction;
    public String remark;
    public String uuid;
    public boolean isNeedParentDevice;
    /**
     * The parent fields are boxed, so they can be null, unlike the primitive ids above, which
     * default to zero.
     */
    public Integer parentDeviceCategoryId;
    public String parentDeviceUuid;
    public Integer parentDeviceId;
}
