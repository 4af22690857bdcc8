package com.obvavo.slp.network;

/**
 * <h2>扩展接口数据封装类</h2>
 */
public interface Result<T> {
    /**
     * <h2>获取返回结果</h2>
     *
     * @return boolean
     */
    boolean extSuccess();

    /**
     * <h2>获取返回结果Body</h2>
     *
     * @return T
     */
    T extBody();
}
