/*
 * Status snapshot for one device id.
 */
package com.obvavo.slp.model.response;

public class DeviceStatusInfo {
    public int id;
    /**
     * Boxed fields allow null, unlike the id.
     */
    public Boolean opened;
    public Boolean online;
    public Double dimValue;
}
