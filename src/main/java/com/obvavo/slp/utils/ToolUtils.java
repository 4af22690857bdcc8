/*
 * Two helpers: a short toast, and the current time as text in the device's default time zone and
 * locale.
 */
package com.obvavo.slp.utils;

import android.content.Context;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolUtils {

    /**
     * 须在主线程调用
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static String GetNowTime() {
        // SimpleDateFormat is not thread-safe, and a new instance per call means none is shared
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
