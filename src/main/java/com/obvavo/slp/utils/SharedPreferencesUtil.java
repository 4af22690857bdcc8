/*
 * Wraps one private SharedPreferences file named at construction. Reads return a stored string or
 * boolean. putValues writes a batch of key/value pairs through one editor and applies them
 * together.
 */
package com.obvavo.slp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写一个 SharedPreferences 文件
 */
public class SharedPreferencesUtil {

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * 未保存时返回空串
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Boolean 值按布尔保存，其余按字符串保存
     */
    public void putValues(ContentValue... values) {
        SharedPreferences.Editor editor = preferences.edit();
        for (ContentValue value : values) {
            // A Boolean keeps its type so that getBoolean can read it back. Any other value is
            // stored as its toString(), so the number 5 is saved as "5" and must be read with
            // getString.
            if (value.value instanceof Boolean) {
                editor.putBoolean(value.key, (Boolean) value.value);
            } else {
                // A null value is passed to putString as null, which the editor treats as removing
                // the key.
                editor.putString(value.key, value.value == null ? null : value.value.toString());
            }
        }
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new values.
        editor.apply();
    }

    /**
     * One key/value pair for putValues. Its fields are package-private and set only by the
     * constructor.
     */
    public static class ContentValue {
        String key;
        Object value;

        public ContentValue(String key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
