/*
 * Common fields for device models: device id, type and model ids, owning lamppost, position,
 * online state, uuid, remark and project.
 */
package com.obvavo.slp.model;

/**
 * Alarm, Audio, Camera, Led, Screen and Sensor extend it. Lamppost's constructor reads the
 * lamppost and position fields from it and maps a null projectId to 0.
 */
public class DeviceBase {
    /**
     * 设备ID
     */
    public int id;

    /**
     * 设备类型ID
     */
    public int deviceTypeId;

    /**
     * 路灯ID
     */
    public int lamppostId;

    /**
     * 路灯名称
     */
    public String lamppostName;

    /**
     * 位置信息
     */
    public String location;

    /**
     * 经度
     */
    public Double longitude;

    /**
     * 纬度
     */
    public Double latitude;

    /**
     * 在线状态
     */
    public boolean online;

    /**
     * 设备UUID
     */
    public String uuid;

    /**
     * 备注
     */
    public String remark;

    /**
     * 设备类型
     */
    public String deviceType;

    /**
     * 型号ID
     */
    public int deviceModelId;

    /**
     * 设备型号
     */
    public String deviceModel;

    /**
     * 项目ID
     */
    public Integer projectId;


}
