package com.obvavo.slp.utils;

/**
 * Two-argument callback; argument order is set by each caller.
 */
public interface Callback2<T1, T2> {
    /**
     * 回调函数
     * @param param1 回调参数1
     * @param param2 回调参数2
     */
    void onCallback(T1 param1, T2 param2);
}
