/*
 * Camera device record, declared Serializable, that adds a serial, a validation code, a channel
 * and an NVR flag to DeviceBase.
 */
package com.obvavo.slp.model;

import java.io.Serializable;

public class Camera extends DeviceBase implements Serializable {

    /**
     * 设备序列号
     */
    public String deviceSerial;

    /**
     * 设备验证码
     */
    public String validateCode;


    public Integer channel;


    public boolean isNvrIpc;

}
