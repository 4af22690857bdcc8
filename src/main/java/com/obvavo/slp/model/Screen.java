/*
 * Display screen device record that adds on/off state, width and height, volume and brightness to
 * DeviceBase. The last four are boxed and may be null.
 */
package com.obvavo.slp.model;

public class Screen extends DeviceBase {

    /**
     * 开关状态
     */
    public boolean opened;

    /**
     * 屏幕宽度
     */
    public Integer width;

    /**
     * 屏幕高度
     */
    public Integer height;

    /**
     * 音量
     */
    public Integer volume;

    /**
     * 屏幕亮度
     */
    public Integer brightness;
}
