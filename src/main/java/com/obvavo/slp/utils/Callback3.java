package com.obvavo.slp.utils;

/**
 * Three-argument callback; argument order is set by each caller.
 */
public interface Callback3<T1, T2, T3> {
    /**
     * 回调函数
     * @param param1 回调参数1
     * @param param2 回调参数2
     * @param param3 回调参数3
     */
    void onCallback(T1 param1, T2 param2, T3 param3);
}
