package com.obvavo.slp.utils;

public class StringUtil {

    public static boolean isNullOrWhitespace(String text) {
        return text == null || text.trim().isEmpty();
    }
}
