/*
 * Shared sprinkler state: identity, status, project and group, position, online flag, SIM details
 * with validity period, pump and water alarms, signal strength and remark.
 */
package com.obvavo.slp.model;

import java.util.Date;

/**
 * Most flags here are boxed Boolean and the ids are Integer, so null is possible besides real
 * values, unlike the primitive id and status.
 */
public class SprinklerBase {

    /**
     * 设备ID
     */
    public int id;

    /**
     * 设备UUID
     */
    public String uuid;

    /**
     * 状态
     */
    public int status;

    /**
     * 项目Id
     */
    public Integer projectId;

    /**
     * 分组ID
     */
    public Integer groupId;

    /**
     * 经度
     */
    public Double longitude;

    /**
     * 设备型号
     */
    public String deviceModel;

    /**
     * 纬度
     */
    public Double latitude;

    /**
     * 在线状态
     */
    public Boolean online;

    /**
     * 位置信息描述
     */
    public String location;

    /**
     * The IMEI is held as a string, so leading zeros survive.
     */
    public String imei;

    /**
     * MSISDN : sim国际号码
     */
    public String simId;

    /**
     * SIM有效期起始时间
     */
    public Date simEffective;

    /**
     * SIM过期时间
     */
    public Date simExpire;

    /**
     * 水泵报警
     */
    public Boolean pumpAlarm;

    /**
     * 水泵状态
     */
    public Boolean pumpStatus;

    /**
     * 缺水报警
     */
    public Boolean lackWater;

    /**
     * CSQ:信号强度
     */
    public Integer cSQ;

    /**
     * 报警信息
     */
    public Boolean alarm;

    /**
     * 备注
     */
    public String remark;
}
