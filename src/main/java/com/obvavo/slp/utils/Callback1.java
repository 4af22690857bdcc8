package com.obvavo.slp.utils;

/**
 * Single-argument callback, used for dialog results and recorded audio chunks.
 */
public interface Callback1<T> {
    /**
     * 回调函数
     * @param param 回调参数
     */
    void onCallback(T param);
}
