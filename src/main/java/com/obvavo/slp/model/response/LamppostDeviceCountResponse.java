/*
 * Summary of one lamppost in a project: name, position and location, plus a device tally per kind
 * kept in int counters that default to zero.
 */
package com.obvavo.slp.model.response;

public class LamppostDeviceCountResponse {
    public int projectId;
    public int id;
    public String name;
    /**
     * Coordinates are boxed Doubles, so they can be null rather than defaulting to 0.0.
     */
    public Double latitude;
    public Double longitude;
    public Boolean isExpend;
    public Boolean isNew;
    public String location;
    public int ledCount;
    public int screenCount;
    public int audioCount;
    public int cameraCount;
    public int alarmCount;
    public int sensorCount;
    public int relayCount;
    public int relayAttachCount;
    public int dtuCount;
    public int routeCount;
}
