package com.obvavo.slp.utils;

public class StringUtil {

    public static boolean isNullOrWhitespace(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** The trimmed text as an Integer, or null when it is no whole number that fits an int. */
    public static Integer toInteger(String text) {
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The trimmed text as a Float, or null when it is no number, for example a lone ".". */
    public static Float toFloat(String text) {
        try {
            return Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
