/*
 * LED lamp device record that adds its DTU link and electrical readings: current, voltage, active
 * and reactive power, and dimming ratio and percent.
 */
package com.obvavo.slp.model;

public class Led extends DeviceBase {
    /**
     * Boxed id of the DTU that the lamp belongs to, so it may be null.
     */
    public Integer dtuId ;
    /**
     * dtu uuid
     */
    public String dtuUuid ;
    /**
     * 最大功率
     */
    public Integer maxPower ;
    /**
     * 电流
     */
    public Double current ;
    /**
     * 电压
     */
    public Double voltage ;
    /**
     * 有功功率
     */
    public Double activePower ;
    /**
     * 无功功率
     */
    public Double reactivePower ;
    /**
     * 调光比
     */
    public Double dimLight ;
    /**
     * 调光百分比
     */
    public Double dimLightPercent ;

}
