/*
 * Keeps one shared Gson instance for turning objects into JSON and back. GsonToBean takes a Type,
 * so generic targets such as lists can be read.
 */
package com.obvavo.slp.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON 序列化/反序列化（Gson 默认设置：枚举按名称，null 字段省略）
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
