/*
 * Kinds of devices that appear as map layers.
 */
package com.obvavo.slp.enums;

/**
 * 地图图层的设备类型
 */
public enum DeviceTypes {
    LAMPPOST,
    LED,
    SCREEN,
    CAMERA,
    AUDIO,
    SENSOR,
    ALARM,
    SPRINKLER
}
