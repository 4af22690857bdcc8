/*
 * Converts text to and from Base64 through its UTF-8 bytes. Both directions use NO_WRAP, so
 * encoded text never contains line breaks, and a null input gives an empty string.
 */
package com.obvavo.slp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 字符串与 Base64 文本互转（UTF-8）
 */
public class Base64Util {

    public static String encodeToString(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * null 或空串得到空串
     */
    public static String decodeToString(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return "";
        }
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException
        // instead of returning an empty string.
        return new String(Base64.decode(base64, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
