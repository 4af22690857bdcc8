/*
 * Fetches one image off the main thread and shows it on the given ImageView. doInBackground opens
 * the first URL and decodes the stream into a Bitmap. onPostExecute then runs on the main thread
 * and sets the bitmap only when one was produced, so any failure leaves the old image.
 */
package com.obvavo.slp.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * 从网址下载图片并显示到 ImageView；下载失败时保持原图
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    private final ImageView imageView;

    public DownloadImageTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only urls[0] is read. An empty array throws while the resource is being opened, and that
        // throw is still caught below, so the task yields null.
        try (InputStream in = new URL(urls[0]).openStream()) {
            // decodeStream returns null for data that is not an image, and onPostExecute treats
            // that the same as a failed download.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
