/*
 * Request to remove one device, identified by its category id and device id.
 */
package com.obvavo.slp.model.request;

public class RemoveDeviceRequest {
    public int deviceCategoryId;
    public int deviceId;
}
