// Stand-in for the camera SDK's EZPlayer (the vendor's video SDK, its cameras and its video decoder are not served by
// any public repository): there is no picture; it answers each call with the handler messages a real stream gives.
package com.videogo.openapi;

import android.graphics.SurfaceTexture;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.openapi.EZConstants.EZRealPlayConstants;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.Calendar;

/**
 * Every result is a Message sent to the Handler given to setHandler, looked up when the result is ready (on the main
 * looper, after the call returns), so a handler set after the call still gets it:
 * startRealPlay / startPlayback: MSG_REALPLAY_PLAY_SUCCESS (102), then MSG_VIDEO_SIZE_CHANGED (134, "width:height");
 * or MSG_REALPLAY_PLAY_FAIL (103, ErrorInfo) when no access token was set. stopRealPlay / stopPlayback of a started
 * stream: MSG_REALPLAY_STOP_SUCCESS (207). startVoiceTalk: MSG_REALPLAY_VOICETALK_SUCCESS (113) once the microphone
 * is open, else MSG_REALPLAY_VOICETALK_FAIL (114, ErrorInfo).
 */
public class EZPlayer {
    /** errorCode of a talk whose microphone can't be opened. */
    public static final int ERROR_TALK_NO_MICROPHONE = 500;
    /** Picture heights of the video levels (16:9). */
    private static final int[] PICTURE_HEIGHTS = {360, 540, 720, 1080};

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Handler handler;
    private String verifyCode;
    private SurfaceHolder surfaceHolder;
    private SurfaceTexture surfaceTexture;
    private boolean released;
    private boolean soundOpen;
    private int[] displayRegion;

    private int streamId;
    private boolean streaming;

    private EZDeviceRecordFile playbackFile;
    private long playbackStartedAt;
    private long pausedAt;
    private long pausedTotal;

    private AudioRecord talkMic;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setPlayVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setSurfaceHold(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    /** For a TextureView's surface. */
    public void setSurfaceEx(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    private void send(int what, Object obj) {
        Handler h = handler;
        if (h != null) {
            h.obtainMessage(what, obj).sendToTarget();
        }
    }

    private boolean startStream() {
        if (released) {
            return false;
        }
        final int id = ++streamId;
        streaming = true;
        mainHandler.post(() -> {
            if (id != streamId || !streaming) {
                return;
            }
            if (!sdk.hasAccessToken()) {
                streaming = false;
                send(EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL,
                        new ErrorInfo(EZOpenSDK.ERROR_NO_ACCESS_TOKEN, "no access token"));
                return;
            }
            int height = PICTURE_HEIGHTS[sdk.getVideoLevel(deviceSerial, cameraNo)];
            send(EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS, null);
            send(EZRealPlayConstants.MSG_VIDEO_SIZE_CHANGED, (height * 16 / 9) + ":" + height);
        });
        return true;
    }

    private boolean stopStream() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        streamId++;
        mainHandler.post(() -> send(EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS, null));
        return true;
    }

    public boolean startRealPlay() {
        playbackFile = null;
        return startStream();
    }

    public boolean stopRealPlay() {
        return stopStream();
    }

    /** Plays one file found by EZOpenSDK.searchRecordFileFromDevice; same messages as startRealPlay. */
    public boolean startPlayback(EZDeviceRecordFile file) {
        if (file == null) {
            return false;
        }
        playbackFile = file;
        playbackStartedAt = SystemClock.uptimeMillis();
        pausedAt = 0;
        pausedTotal = 0;
        return startStream();
    }

    public boolean stopPlayback() {
        return stopStream();
    }

    public boolean pausePlayback() {
        if (!streaming || playbackFile == null || pausedAt != 0) {
            return false;
        }
        pausedAt = SystemClock.uptimeMillis();
        return true;
    }

    public boolean resumePlayback() {
        if (!streaming || pausedAt == 0) {
            return false;
        }
        pausedTotal += SystemClock.uptimeMillis() - pausedAt;
        pausedAt = 0;
        return true;
    }

    /** The time of the picture being played back (file start plus the time played), or null when none plays. */
    public Calendar getOSDTime() {
        if (!streaming || playbackFile == null) {
            return null;
        }
        long now = pausedAt != 0 ? pausedAt : SystemClock.uptimeMillis();
        long at = playbackFile.getStartTime().getTimeInMillis() + now - playbackStartedAt - pausedTotal;
        Calendar time = (Calendar) playbackFile.getStartTime().clone();
        time.setTimeInMillis(Math.min(at, playbackFile.getStopTime().getTimeInMillis()));
        return time;
    }

    public boolean openSound() {
        soundOpen = true;
        return true;
    }

    public boolean closeSound() {
        soundOpen = false;
        return true;
    }

    /** (-1, -1, -1, -1) shows the whole picture again. */
    public boolean setDisplayRegion(int left, int top, int right, int bottom) {
        if (left == -1 && top == -1 && right == -1 && bottom == -1) {
            displayRegion = null;
            return true;
        }
        if (left < 0 || top < 0 || right <= left || bottom <= top) {
            return false;
        }
        displayRegion = new int[]{left, top, right, bottom};
        return true;
    }

    public boolean startVoiceTalk() {
        return openTalk();
    }

    public boolean startVoiceTalk(boolean isDeviceTalkBack) {
        return openTalk();
    }

    private boolean openTalk() {
        if (released) {
            return false;
        }
        mainHandler.post(() -> {
            if (released) {
                return;
            }
            if (talkMic == null) {
                talkMic = openMicrophone();
            }
            if (talkMic != null) {
                send(EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS, null);
            } else {
                send(EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL,
                        new ErrorInfo(ERROR_TALK_NO_MICROPHONE, "microphone can't be opened"));
            }
        });
        return true;
    }

    private static AudioRecord openMicrophone() {
        try {
            int size = AudioRecord.getMinBufferSize(16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord mic = new AudioRecord(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 3200));
            if (mic.getState() == AudioRecord.STATE_INITIALIZED) {
                return mic;
            }
            mic.release();
        } catch (RuntimeException e) {
            // no microphone or no permission
        }
        return null;
    }

    /** Half-duplex talk: the microphone records while the user speaks. */
    public void setVoiceTalkStatus(boolean speaking) {
        if (talkMic == null) {
            return;
        }
        if (speaking) {
            talkMic.startRecording();
        } else {
            talkMic.stop();
        }
    }

    public void release() {
        released = true;
        streaming = false;
        streamId++;
        handler = null;
        if (talkMic != null) {
            talkMic.release();
            talkMic = null;
        }
    }
}
