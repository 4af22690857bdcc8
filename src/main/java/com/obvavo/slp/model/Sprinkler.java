/*
 * Full sprinkler record built on SprinklerBase. It holds sensor readings, weekday enable flags,
 * running time and polling settings, turning angles and speeds, the mode, the bound sensor with
 * its limits, and a group name. BindSensorRequest carries the same five limit fields.
 */
package com.obvavo.slp.model;

/**
 * Does not extend DeviceBase. The id, uuid, location and online state come from SprinklerBase,
 * where online is a nullable Boolean rather than a boolean.
 */
public class Sprinkler extends SprinklerBase {
    /**
     * Readings are held as strings while the limits below are Integer, so any comparison needs
     * parsing first.
     */
    public String pm25;

    public String pm10;

    public String humidity;

    public String temperature;

    /**
     * 开关状态
     */
    public Boolean openStatus;

    /**
     * There are seven weekday flags starting with Sunday. Each is boxed, so each may be null.
     */
    public Boolean sunEnable;

    public Boolean monEnable;

    public Boolean tuesEnable;

    public Boolean wedEnable;

    public Boolean thurEnable;

    public Boolean friEnable;

    public Boolean satEnable;

    /**
     * 总运行时间：时
     */
    public int totalRunningTimeHour;

    /**
     * 总运行时间：分
     */
    public int totalRunningTimeMin;

    /**
     * 轮询间隔/分钟
     */
    public int intervalDuration;

    /**
     * 运行时长/分钟
     */
    public int runningDuration;

    /**
     * 左转角度
     */
    public double leftAngle;

    /**
     * 右转角度
     */
    public double rightAngle;

    /**
     * 保持左转
     */
    public Boolean keepLeft;

    /**
     * 保持右转
     */
    public Boolean keepRight;

    /**
     * 模式
     */
    public int mode;

    /**
     * 轮询启用
     */
    public Boolean pumpEnable;

    /**
     * 点动前进
     */
    public double pointSpeed;

    /**
     * 以此速度前进
     */
    public double runSpeed;

    /**
     * 以此速度重置
     */
    public double resetSpeed;

    /**
     * 重置角度
     */
    public double coordinates;

    /**
     * 设备型号ID
     */
    public int deviceModelId;

    /**
     * 设备类型
     */
    public String deviceType;

    /**
     * 设备类型ID
     */
    public int deviceTypeId;

    /**
     * 所属项目名称
     */
    public String projectName;

    /**
     * 绑定的传感器ID,0 表示没有绑定
     */
    public Integer sensorId;

    /**
     * 传感器名称
     */
    public String sensorName;

    /**
     * PM2.5 上限
     */
    public Integer pm25Max;

    /**
     * PM10 上限
     */
    public Integer pm10Max;

    /**
     * 湿度最小值
     */
    public Integer humidityMin;

    /**
     * 温度上限
     */
    public Integer tempMax;

    /**
     * 温度最小值
     */
    public Integer tempMin;

    /**
     * 分组名称
     */
    public String groupName;
}
