/*
 * Alarm-capable device record that adds an alarm state flag and the device serial and validation
 * code to the DeviceBase fields.
 */
package com.obvavo.slp.model;

public class Alarm extends DeviceBase {

    /**
     * 是否报警中
     */
    public boolean isAlarm ;

    /**
     * 设备序列号
     */
    public String deviceSerial;

    /**
     * 设备验证码
     */
    public String validateCode;


}
