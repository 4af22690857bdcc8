// Stand-in for the push SDK's JCommonService (the vendor's push SDK is not served by any public repository): a plain
// bindable Service for the app's manifest-declared subclass.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class JCommonService extends Service {
    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
