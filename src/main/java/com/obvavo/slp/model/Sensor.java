package com.obvavo.slp.model;

/**
 * Environmental sensor under a DTU. The PM readings are Integers and the others are Doubles; any
 * reading may be null.
 */
public class Sensor extends DeviceBase {

    /**
     * 所属 DTU ID
     */
    public Integer dtuId;

    /**
     * dtu uuid
     */
    public String dtuUuid;

    /**
     * 温度
     */
    public Double temperature;

    /**
     * 湿度
     */
    public Double humidity;

    /**
     * 噪音
     */
    public Double noise;

    /**
     * 大气压
     */
    public Double bp;

    /**
     * 露点温度
     */
    public Double dewTemperature;

    /**
     * PM2.5
     */
    public Integer pM2_5;

    /**
     * PM10
     */
    public Integer pM10;

    /**
     * CO2
     */
    public Double cO2;

    /**
     * 光照度
     */
    public Double illumination;
}
