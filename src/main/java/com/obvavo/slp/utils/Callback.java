/*
 * No-argument callback, run for example when a message dialog is dismissed.
 */
package com.obvavo.slp.utils;

public interface Callback {
    /**
     * 回调函数
     */
    void onCallback();
}
