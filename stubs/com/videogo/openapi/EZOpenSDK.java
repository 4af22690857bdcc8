// Stand-in for the camera SDK's EZOpenSDK (the vendor's video SDK and its cloud are not served by any public
// repository): usable without init; keeps the access token, which every cloud call below needs, and the video level.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EZOpenSDK {
    /** ErrorInfo.errorCode of a stream started before setAccessToken gave a token. */
    public static final int ERROR_NO_ACCESS_TOKEN = 401;

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private volatile String accessToken;
    private final Map<String, Integer> videoLevels = new HashMap<>();

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    boolean hasAccessToken() {
        return accessToken != null && !accessToken.isEmpty();
    }

    private void checkAccessToken() throws BaseException {
        if (!hasAccessToken()) {
            throw new BaseException("no access token");
        }
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    /** level is an EZConstants.EZVideoLevel ordinal (0 fluent .. 3 super clear); the player's picture size follows it. */
    public void setVideoLevel(String deviceSerial, int cameraNo, int level) throws BaseException {
        checkAccessToken();
        if (level < 0 || level >= EZConstants.EZVideoLevel.values().length) {
            throw new BaseException("bad video level " + level);
        }
        synchronized (videoLevels) {
            videoLevels.put(deviceSerial + "/" + cameraNo, level);
        }
    }

    int getVideoLevel(String deviceSerial, int cameraNo) {
        synchronized (videoLevels) {
            Integer level = videoLevels.get(deviceSerial + "/" + cameraNo);
            return level != null ? level : EZConstants.EZVideoLevel.VIDEO_LEVEL_HD.ordinal();
        }
    }

    /** Pan/tilt command; the app calls it from a background thread. */
    public boolean controlPTZ(String deviceSerial, int cameraNo, EZConstants.EZPTZCommand command,
                              EZConstants.EZPTZAction action, int speed) throws BaseException {
        checkAccessToken();
        if (command == null || action == null) {
            throw new BaseException("no PTZ command");
        }
        return true;
    }

    /**
     * The recordings on the device's storage between startTime and endTime: the device records around the clock in
     * files of one clock hour, so each hour of the range that has begun by now gives one file, cut to the range.
     */
    public List<EZDeviceRecordFile> searchRecordFileFromDevice(String deviceSerial, int cameraNo, Calendar startTime,
                                                               Calendar endTime) throws BaseException {
        checkAccessToken();
        if (startTime == null || endTime == null) {
            throw new BaseException("no time range");
        }
        long end = Math.min(endTime.getTimeInMillis(), System.currentTimeMillis());
        List<EZDeviceRecordFile> files = new ArrayList<>();
        Calendar hour = (Calendar) startTime.clone();
        hour.set(Calendar.MINUTE, 0);
        hour.set(Calendar.SECOND, 0);
        hour.set(Calendar.MILLISECOND, 0);
        while (hour.getTimeInMillis() < end) {
            Calendar next = (Calendar) hour.clone();
            next.add(Calendar.HOUR_OF_DAY, 1);
            Calendar fileStart = (Calendar) hour.clone();
            fileStart.setTimeInMillis(Math.max(hour.getTimeInMillis(), startTime.getTimeInMillis()));
            Calendar fileStop = (Calendar) hour.clone();
            fileStop.setTimeInMillis(Math.min(next.getTimeInMillis(), end));
            if (fileStop.after(fileStart)) {
                files.add(new EZDeviceRecordFile(fileStart, fileStop));
            }
            hour = next;
        }
        return files;
    }
}
