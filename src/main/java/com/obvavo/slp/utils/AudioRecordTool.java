/*
 * Records 16 kHz mono 16-bit PCM from the microphone and hands it to a callback in chunks larger
 * than 5000 bytes. create must run before start, since it sets up the recorder and the read array.
 * start sets the flag, starts recording and spawns a RecordThread. That thread keeps reading and
 * appending to buffer until stop clears the flag and releases the recorder. The callback runs on
 * the record thread, not the UI thread.
 */
package com.obvavo.slp.utils;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * 录音工具类
 */
public class AudioRecordTool {

    //输入源：麦克风
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    //采样率
    private static final int AUDIO_SAMPLE_RATE = 16000;
    //单通道
    private static final int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    //pcm16模式
    private static final int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    //Android内便利提供的录音接口
    private AudioRecord audioRecord;

    /**
     * The platform's minimum buffer size, also used as the byte count each read asks for.
     */
    private int recordBufSize = 0;
    private byte[] data;
    /**
     * volatile, so the record thread sees stop() clear the flag.
     */
    private volatile boolean isRecording = false;
    private Callback1<byte[]> mDataCallback;
    /**
     * Bytes collected but not yet delivered; it is replaced, never resized, while bufferLocker is
     * held.
     */
    private byte[] buffer = new byte[0];
    private Object bufferLocker = new Object();

    /**
     * 录音初始化函数
     */
    public void create(Callback1<byte[]> dataCallback) {
        mDataCallback = dataCallback;
        recordBufSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, recordBufSize);
        data = new byte[recordBufSize];
    }

    /**
     * 开始录音
     */
    public void start() {
        Log.i("AUDIO", "开始录音");
        isRecording = true;
        audioRecord.startRecording();
        // A new thread is created on each start.
        new RecordThread().start();
    }

    public void stop() {
        // The flag is cleared before the recorder is stopped, so the loop ends after its current
        // read.
        isRecording = false;
        if(audioRecord != null) {
            Log.i("AUDIO", "停止录音");
            audioRecord.stop();
            audioRecord.release();//释放资源
            audioRecord = null;
        }
    }

    private class RecordThread extends Thread {
        // The thread keeps the recorder it was started with, since stop() nulls the field.
        private final AudioRecord record = audioRecord;

        @Override
        public void run() {
            super.run();
            while (isRecording) {
                // Reads into the shared data array; only the first read bytes are valid.
                int read = record.read(data, 0, recordBufSize);
                if(read > 0) {
                    synchronized (bufferLocker) {
                        // Grows by the bytes read; e.g. with a 1280-byte buffer filled each time,
                        // four reads give 5120 bytes before delivery.
                        int newLength = buffer.length + read;
                        buffer = ByteBuffer.allocate(newLength).put(buffer).put(data, 0, read).array();

                        //当收集的数据大于5000时才处理本次数据
                        if(newLength > 5000) {
                            mDataCallback.onCallback(buffer);
                            // A fresh array replaces the delivered one, so the callback keeps sole
                            // use of the array it received.
                            buffer = new byte[0];
                        }
                    }
                }
            }
        }
    }
}
