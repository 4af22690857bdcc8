/*
 * Base class for request callbacks, which reads its own result type at runtime so a response can
 * be turned into T.
 */
package com.obvavo.slp.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 请求回调；所有方法都在主线程调用
 *
 * @param <T> 结果类型：String 返回原始内容，okhttp3.Response 返回响应对象，其余由 Gson 解析
 */
public abstract class ResultCallback<T> {

    /**
     * 子类声明的结果类型 T（保留嵌套泛型）
     */
    public Type mType;

    /**
     * For an anonymous subclass such as new ResultCallback<List<Foo>>() {}, the direct generic
     * superclass is parameterized, so mType becomes List<Foo>. A subclass that gives no type
     * argument falls back to Object.class.
     */
    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            mType = ((ParameterizedType) superclass).getActualTypeArguments()[0];
        } else {
            mType = Object.class;
        }
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onProgress(long byteRead, long totalByte) {
    }

    public abstract void onFailure(Call call, Exception e);

    public abstract void onSuccess(T t);
}
