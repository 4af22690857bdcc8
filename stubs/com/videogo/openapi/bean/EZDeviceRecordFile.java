// Stand-in for the camera SDK's EZDeviceRecordFile (the vendor's video SDK is not served by any public repository):
// one recording on the device's storage, as EZOpenSDK.searchRecordFileFromDevice returns it.
package com.videogo.openapi.bean;

import java.util.Calendar;

public class EZDeviceRecordFile {
    private final Calendar startTime;
    private final Calendar stopTime;

    public EZDeviceRecordFile(Calendar startTime, Calendar stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public Calendar getStopTime() {
        return stopTime;
    }
}
