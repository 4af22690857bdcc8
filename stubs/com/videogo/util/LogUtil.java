// Stand-in for the camera SDK's LogUtil (the vendor's video SDK is not served by any public repository): error logs
// go to Android's log.
package com.videogo.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
