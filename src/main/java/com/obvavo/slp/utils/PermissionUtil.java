/*
 * Asks for the camera, microphone, location and storage permissions in a single system prompt.
 * requestPermissions narrows the fixed list to the permissions not yet granted. It then hands them
 * to ActivityCompat with the caller's request code, which comes back in the activity's
 * onRequestPermissionsResult.
 */
package com.obvavo.slp.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * 申请应用用到的危险权限（相机、录音、定位、存储）；结果回到 Activity.onRequestPermissionsResult
 */
public class PermissionUtil {

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * 只申请尚未授予的权限；都已授予时不申请，也没有回调
     */
    public static void requestPermissions(Activity activity, int requestCode) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            // Each permission is checked on its own, so a partly granted set prompts only for the
            // rest. For example, with the camera already granted, the other five are requested.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty request is skipped, so the result callback never fires when everything is
        // already granted. Callers must not wait for it in that case.
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }
}
