// Stand-in for RxPermissions (the library is not served here): reports the host's permission state; it asks the
// user nothing.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** One Permission, granted when every one of the permissions is granted, checked on subscription. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            for (String permission : permissions) {
                granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
            }
            return new Permission(String.join(", ", permissions), granted);
        });
    }
}
