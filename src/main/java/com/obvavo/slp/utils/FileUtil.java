/*
 * Two small file-system helpers: an existence check on a path string, and the app's file root as
 * an absolute path.
 */
package com.obvavo.slp.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /**
     * 路径为 null 或空时返回 false
     */
    public static boolean fileIsExists(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * 应用的文件根目录（外部存储可用时用外部的应用目录），不以 "/" 结尾
     */
    public static String getFileRoot(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files directory is the fallback.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }
}
