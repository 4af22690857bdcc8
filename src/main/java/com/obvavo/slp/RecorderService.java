/*
 * Runs as a foreground service that captures audio played by other apps through MediaProjection
 * playback capture, as 16 kHz mono 16-bit PCM, and delivers each chunk that is not all zeros to a
 * callback. Clients bind to get the instance and set the callback. Intents with the Start and Stop
 * actions drive the capture, and Start must carry the screen-capture consent data.
 * startAudioCapture builds the AudioRecord and a reader thread; stopAudioCapture interrupts and
 * joins that thread before it releases the recorder and the projection, and onDestroy runs the
 * same stop path if a recorder is still held.
 */
package com.obvavo.slp;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.obvavo.slp.utils.Callback1;

import java.util.Arrays;

public class RecorderService extends Service {
    private AudioRecord audioRecord;
    /**
     * One buffer is shared by all reads of the capture thread; callbacks receive copies, never
     * this array.
     */
    private byte[] data;
    private int recordBufSize = 0;

    private boolean isRecording = false;

    private MediaProjection mediaProjection;
    private MediaProjectionManager mediaProjectionManager;

    private static final int AUDIO_SAMPLE_RATE = 16000;
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;

    private boolean connecting = false;

    /**
     * Invoked on the capture thread, not the main thread, and read there on every chunk.
     */
    private Callback1<byte[]> mDataCallback;

    private Thread audioCaptureThread;


    public class Binder extends android.os.Binder {
        /**
         * Lets a bound client in the same process reach this instance, for example to call
         * setCallback.
         */
        public RecorderService getService() {
            return RecorderService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }

    public void setCallback(Callback1<byte[]> callback) {
        mDataCallback = callback;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        connecting = true;

        // Notification channels exist from API 26 on; the notification built below uses this
        // channel's id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // Playback capture through MediaProjection must run in a foreground service, so the
        // notification is posted here before any Start intent arrives.
        startForeground(123, new NotificationCompat.Builder(this, CHANNEL_ID).setSmallIcon(R.mipmap.logo).build());

        mediaProjectionManager = (MediaProjectionManager) getApplicationContext().getSystemService(MEDIA_PROJECTION_SERVICE);
    }

    private static final String CHANNEL_ID = "AudioCapture channel";

    private void createNotificationChannel() {
        NotificationChannel serviceChannel = new NotificationChannel(
                CHANNEL_ID, "Audio Capture Service Channel", NotificationManager.IMPORTANCE_DEFAULT);

        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system recreates the service after a START_STICKY kill,
        // returns without starting capture.
        if (intent == null) return START_NOT_STICKY;
        switch (intent.getAction()) {
            case "AudioCaptureService:Start":
                // The extra is the data Intent from the user's screen-capture consent; RESULT_OK
                // is passed because a consent result is expected with every Start intent.
                mediaProjection = mediaProjectionManager.getMediaProjection(
                        Activity.RESULT_OK, intent.getParcelableExtra("AudioCaptureService:Extra:ResultData")
                );
                startAudioCapture();
                return START_STICKY;
            case "AudioCaptureService:Stop":
                try {
                    stopAudioCapture();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return START_NOT_STICKY;
            default:
                throw new IllegalArgumentException("Unexpected action received: ${intent.action}");
        }
    }

    private void startAudioCapture() {
        // Only audio with these usages is captured; sounds with other usages, such as alarms or
        // notifications, are left out.
        AudioPlaybackCaptureConfiguration captureConfig = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)  //媒体相关，如音乐、电影等
                .addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                .addMatchingUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .build();

        AudioFormat audioFormat = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)   //每个音采样数据位宽为16bit
                .setSampleRate(AUDIO_SAMPLE_RATE)  //采样率为16000
                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)   //此通道设置为录制单声道
                .build();

        // Each read asks for the minimum buffer size for this format, in bytes; every sample takes
        // two of them.
        recordBufSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        data = new byte[recordBufSize];

        // No audio source is set, because the playback capture configuration supplies the input.
        audioRecord = new AudioRecord.Builder()
                .setAudioFormat(audioFormat)
                .setBufferSizeInBytes(recordBufSize)
                .setAudioPlaybackCaptureConfig(captureConfig)
                .build();
        audioRecord.startRecording();

        audioCaptureThread = new Thread() {
            @Override
            public void run() {
                Log.d("AudioCaptureService", "Created file for capture target: " +
                        "${outputFile.absolutePath}");

                while (!audioCaptureThread.isInterrupted()) {
                    try {
                        int read = audioRecord.read(data, 0, recordBufSize);
                        if (read > 0) {
                            // A chunk of all zero bytes is treated as silence and dropped; for
                            // example, a read of 640 zero bytes produces no callback.
                            boolean hasData = false;
                            for (int i = 0; i < read; i++) {
                                if (data[i] != 0) {
                                    hasData = true;
                                    break;
                                }
                            }
                            if (hasData) {
                                if (mDataCallback != null) {
                                    // The copy is cut to the bytes actually read, and the shared
                                    // buffer is overwritten on the next loop.
                                    mDataCallback.onCallback(Arrays.copyOf(data, read));
                                }
                            }

                        }
                    }catch(Exception e) {e.printStackTrace();}


                }
            }
        };

        audioCaptureThread.start();
    }

    private void stopAudioCapture() throws InterruptedException {
        // A Stop intent that arrives before any Start finds no projection and does nothing.
        if (mediaProjection == null) {
            return;
        }
        // Joining waits for the reader thread to leave its loop, so the recorder is not read after
        // it is stopped and released below.
        audioCaptureThread.interrupt();
        audioCaptureThread.join();
        audioRecord.stop();
        audioRecord.release();
        // Cleared so onDestroy can tell the capture is already stopped.
        audioRecord = null;

        mediaProjection.stop();

        stopSelf();
    }

    /**
     * Packs each sample as two little-endian bytes, low byte first: 0x1234 becomes 0x34 then 0x12.
     * It also zeroes the input array as it goes.
     */
    private byte[] shortArrayToByteArray(short[] shortArray)   {
        byte[] byteArray = new byte[shortArray.length * 2];

        for(int i = 0; i < shortArray.length;i++)   {
            byteArray[2*i] = (byte)(shortArray[i]&0xFF);
            byteArray[2*i+1] = (byte)(shortArray[i]>>8);
            shortArray[i] = 0;
        }

        return byteArray;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A service stopped or unbound without the Stop action still ends its capture.
        if (audioRecord != null) {
            try {
                stopAudioCapture();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        connecting = false;
    }
}
