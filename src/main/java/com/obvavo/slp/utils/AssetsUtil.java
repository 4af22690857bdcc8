/*
 * Copies an asset file, or a whole asset folder tree, into the file system. It treats an asset
 * path that lists entries as a directory and recurses into each entry; a path with no entries is
 * treated as a file and streamed out. Each call has its own try/catch, so a failing entry is only
 * printed, and the other entries still copy.
 */
package com.obvavo.slp.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public abstract class AssetsUtil {
    public static void copyFilesFromAssets(Context context,String assetsPath,String destPath){
        try {
            // Lists only the immediate children of assetsPath.
            String[] fileList = context.getAssets().list(assetsPath);
            //说明是目录
            if (fileList.length > 0) {
                // 下面的内容是用于判断当前目录下是文件还是文件夹
                // 如果是文件的话，该String[] 都是 长度都是0。其他的情况下，都是大于 0

                // 来一个递归过程
                File file = new File(destPath);

                // 创建目标文件地址
                file.mkdirs();// 创建文件夹

                // 循环取得目录下的下一层目录
                for (String fileName : fileList) {
                    // Child paths are built with "/" on both the asset side and the destination
                    // side, so the tree shape is kept.
                    copyFilesFromAssets(context,  assetsPath + "/" + fileName,  destPath + "/" + fileName);
                }
            } else {// 如果是文件

                InputStream is = context.getAssets().open(assetsPath);

                // 创建目标文件地址
                new File(destPath).getParentFile().mkdirs();
                // An existing file at destPath is overwritten.
                FileOutputStream fos = new FileOutputStream(new File(destPath));

                // 定义1k缓冲
                byte[] buffer = new byte[1024];

                int byte_count = 0;
                while ((byte_count = is.read(buffer)) != -1) {// 循环从输入流读取
                    // buffer字节

                    fos.write(buffer, 0, byte_count);// 将读取的输入流写入到输出流
                }
                fos.flush();// 刷新缓冲区
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝assets目录下的文件到本地app目录下
     * @param path assets目录下的资源路径
     */
    public static void copyFileFromAssets(Context context,String path) {
        // For example, path "models/a.bin" is copied to <filesDir>/assets/models/a.bin.
        copyFilesFromAssets(context, path,context.getFilesDir().getPath() + "/assets/" + path);
    }
}
