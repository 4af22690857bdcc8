/*
 * Request to install a device on a lamppost in a project, with an optional parent device.
 */
package com.obvavo.slp.model.request;

public class InstallDeviceRequest {
    public int projectId;
    public int deviceCategoryId;
    public int lamppostId;
    public int deviceId;
    public Integer parentDeviceId;
}
