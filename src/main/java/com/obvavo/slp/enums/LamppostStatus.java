package com.obvavo.slp.enums;

/**
 * 灯杆（设备）状态，按名称序列化
 */
public enum LamppostStatus {
    /**
     * 正常
     */
    NORMAL,
    /**
     * 离线/关闭
     */
    GREY,
    /**
     * 异常
     */
    ABNORMAL
}
