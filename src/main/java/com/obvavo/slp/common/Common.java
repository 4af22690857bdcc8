/*
 * Holds one process-wide object for the data-root directory, the logged-in user and the device
 * being debugged.
 */
package com.obvavo.slp.common;

import com.obvavo.slp.model.DebugInfo;
import com.obvavo.slp.model.UserInfo;

/**
 * 全局会话数据（单例）
 */
public class Common {

    private static Common instance;

    /**
     * 应用数据根目录，以 "/" 结尾；为 null 或不存在时由 HomeActivity 改为应用的文件根目录
     */
    public String rootDir;

    /**
     * 当前登录用户，登录前为 null
     */
    public UserInfo userInfo;

    /**
     * 正在调试的设备，未调试时为 null
     */
    public DebugInfo debugInfo;

    private Common() {
    }

    /**
     * synchronized, so two threads calling this at the same time for the first time still end up
     * with a single instance.
     */
    public static synchronized Common getInstance() {
        if (instance == null) {
            instance = new Common();
        }
        return instance;
    }
}
