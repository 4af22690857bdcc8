package com.obvavo.slp.model;

import com.obvavo.slp.enums.LamppostStatus;

public class Lamppost {

    /**
     * 路灯ID
     */
    public int id;

    /**
     * 路灯名称
     */
    public String name;

    /**
     * 经度
     */
    public Double longitude;

    /**
     * 纬度
     */
    public Double latitude;

    /**
     * 地址
     */
    public String location;
    /**
     * 设备类型
     * 0:路灯 1:普微路灯
     */
    public int deviceType = -1;

    /**
     * 已选中的
     */
    public boolean isSelected;

    /**
     * 所属项目
     */
    public int projectId;

    /**
     * 路灯的倾斜状态
     */
    public boolean inclined;


    /**
     * 倾斜值
     */
    public int inclination;

    /**
     * 设备状态
     */
    public LamppostStatus status;

    /**
     * Builds the lamppost from a device's lamppost fields. status stays null and deviceType stays
     * -1. A null projectId gives 0.
     */
    public Lamppost(DeviceBase data) {
        id = data.lamppostId;
        projectId = data.projectId != null ? data.projectId : 0;
        name = data.lamppostName;
        location = data.location;
        longitude = data.longitude;
        latitude = data.latitude;
    }

    /**
     * Only this constructor sets status to NORMAL.
     */
    public Lamppost() {
        status = LamppostStatus.NORMAL;
    }
}
