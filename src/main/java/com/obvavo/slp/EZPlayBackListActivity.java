/*
 * Lists one camera's recordings on the device's storage for a single day and plays the one tapped
 * in a panel above the list. A search runs the SDK query on a background thread and hands the
 * result back on the main thread, where it fills two parallel lists: the record files and their
 * time-range labels. Playback goes through one lazily created EZPlayer, which reports progress as
 * messages to this activity's Handler. mStatus ties playback together, and startPlayback,
 * stopPlayback, handleMessage, onStop and onResume each read it before acting. While playing, a
 * self-reposting task updates the seek bar once a second and stops playback at the file's end.
 */
package com.obvavo.slp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.TextureView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants.EZRealPlayConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.openapi.bean.EZDeviceRecordFile;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Lists one camera's recordings on the device's storage for one day (today at first; a tap on the
 * title picks another day) and plays the one tapped.
 */
public class EZPlayBackListActivity extends Activity implements Handler.Callback, TextureView.SurfaceTextureListener {
    private static final String TAG = EZPlayBackListActivity.class.getSimpleName();

    /**
     * Intent extra keys written by launch and read back in onCreate.
     */
    private static final String EXTRA_DEVICE_SERIAL = "deviceSerial";
    private static final String EXTRA_CAMERA_NO = "cameraNo";
    private static final String EXTRA_VERIFY_CODE = "verifyCode";

    /**
     * 录像文件的播放状态：0 未播放，1 正在开始，2 已停止，3 播放中，4 因离开界面而停止
     */
    private int mStatus = 0;

    /**
     * Set once in onCreate from the intent and used for both the record search and player
     * creation.
     */
    private String mDeviceSerial;
    private int mCameraNo;
    private String mVerifyCode;

    /**
     * 查询的日期（当天 0 点）
     */
    private Calendar mDate;
    /**
     * Counts searches, so that the answer of a search overtaken by a newer one is dropped.
     */
    private int mSearchId = 0;

    /**
     * Kept in the same order as the adapter's labels, so a list position indexes both.
     */
    private final ArrayList<EZDeviceRecordFile> mFiles = new ArrayList<>();
    private ArrayAdapter<String> mFileAdapter;
    private EZDeviceRecordFile mCurrentFile;

    /**
     * Created on the first startPlayback and reused for every later file; released only in
     * onDestroy.
     */
    private EZPlayer mEZPlayer = null;
    private Handler mHandler = null;
    /**
     * Held so that a player created after the surface appeared still gets it; null while no
     * surface exists.
     */
    private SurfaceTexture mSurfaceTexture = null;
    /**
     * Reflects what the player reported, not only what was asked: a failed resume leaves it true.
     */
    private boolean mIsPaused = false;
    private LocalInfo mLocalInfo = null;

    private TitleBar mTitleBar;
    private View mLoadingTextView;
    private View mQueryExceptionLy;
    private View mNoVideoLy;
    private View mPlaybackArea;
    private View mLoadingPbLy;
    private View mErrorTipsLy;
    private TextView mErrorInfoTv;
    private View mControlArea;
    private ImageButton mPauseBtn;
    private ImageButton mSoundBtn;
    private SeekBar mProgressSeekBar;
    private TextView mBeginTimeTv;
    private TextView mEndTimeTv;

    /**
     * 每秒按播放器的 OSD 时间刷新进度；播到文件末尾时停止
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            // A post that is still queued after playback stopped returns here without reposting,
            // which ends the chain.
            if (mEZPlayer == null || mCurrentFile == null || mStatus != 3) {
                return;
            }
            Calendar osd = mEZPlayer.getOSDTime();
            if (osd != null) {
                long start = mCurrentFile.getStartTime().getTimeInMillis();
                long stop = mCurrentFile.getStopTime().getTimeInMillis();
                long at = osd.getTimeInMillis();
                // Progress in thousandths of the file's span, to match the seek bar max of 1000.
                // For example, with start 10:00:00, stop 10:10:00 and OSD 10:05:00, (300000 *
                // 1000) / 600000 gives 500. A zero-length file shows 0 instead of dividing by
                // zero.
                mProgressSeekBar.setProgress(stop > start ? (int) ((at - start) * 1000 / (stop - start)) : 0);
                mBeginTimeTv.setText(formatTime(osd));
                // Once the OSD time reaches the file's stop time, playback ends and no further
                // tick is posted.
                if (at >= stop) {
                    stopPlayback();
                    return;
                }
            }
            // Schedules the next tick; the only other exits are a status change and
            // removeCallbacks.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * A null channel becomes 1, the same default onCreate uses when the extra is missing.
     */
    public static void launch(Context context, String deviceSerial, Integer channel, String validateCode) {
        Intent intent = new Intent(context, EZPlayBackListActivity.class);
        intent.putExtra(EXTRA_DEVICE_SERIAL, deviceSerial);
        // 通道号缺省为 1
        intent.putExtra(EXTRA_CAMERA_NO, channel == null ? 1 : channel);
        intent.putExtra(EXTRA_VERIFY_CODE, validateCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ez_playback_list_page);

        mDeviceSerial = getIntent().getStringExtra(EXTRA_DEVICE_SERIAL);
        mCameraNo = getIntent().getIntExtra(EXTRA_CAMERA_NO, 1);
        mVerifyCode = getIntent().getStringExtra(EXTRA_VERIFY_CODE);
        mLocalInfo = LocalInfo.getInstance();
        mHandler = new Handler(this);

        // Truncated to midnight, so mDate stays the start of the day for the search range and the
        // title comparison.
        mDate = Calendar.getInstance();
        mDate.set(Calendar.HOUR_OF_DAY, 0);
        mDate.set(Calendar.MINUTE, 0);
        mDate.set(Calendar.SECOND, 0);
        mDate.set(Calendar.MILLISECOND, 0);

        initView();
        // The first search is for today, because mDate was just set from the current time.
        searchRecordFiles();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        mTitleBar = findViewById(R.id.title);
        mTitleBar.addBackButton(v -> finish());
        // 点击标题选择日期
        mTitleBar.setOnClickListener(v -> showDatePicker());

        // 只有设备录像：隐藏云录像页签
        findViewById(R.id.pb_search_tab_btn_cloud).setVisibility(View.GONE);
        ((CheckTextButton) findViewById(R.id.pb_search_tab_btn_device)).setChecked(true);
        findViewById(R.id.content_tab_cloud_root).setVisibility(View.GONE);
        findViewById(R.id.content_tab_device_root).setVisibility(View.VISIBLE);

        mLoadingTextView = findViewById(R.id.loadingTextView);
        mQueryExceptionLy = findViewById(R.id.query_exception_ly);
        mNoVideoLy = findViewById(R.id.novideo_img_device);

        ListView listView = findViewById(R.id.listView_device);
        mFileAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(mFileAdapter);
        // The position is valid for mFiles because onSearchResult adds files and labels in the
        // same order.
        listView.setOnItemClickListener((parent, view, position, id) -> startPlayback(mFiles.get(position)));

        mPlaybackArea = findViewById(R.id.remote_playback_area);
        ((TextureView) findViewById(R.id.remote_playback_wnd_sv)).setSurfaceTextureListener(this);
        mLoadingPbLy = findViewById(R.id.loading_pb_ly);
        mErrorTipsLy = findViewById(R.id.vg_error_tips);
        mErrorInfoTv = findViewById(R.id.error_info_tv);
        // Retries the last file; before any file was chosen mCurrentFile is null and startPlayback
        // returns at once.
        findViewById(R.id.error_replay_btn).setOnClickListener(v -> startPlayback(mCurrentFile));
        mControlArea = findViewById(R.id.control_area);

        mPauseBtn = findViewById(R.id.remote_playback_pause_btn);
        mPauseBtn.setOnClickListener(v -> onPauseBtnClick());
        mSoundBtn = findViewById(R.id.remote_playback_sound_btn);
        mSoundBtn.setOnClickListener(v -> {
            // Flips the shared sound setting and then applies it to the button icon and, if there
            // is one, the player.
            mLocalInfo.setSoundOpen(!mLocalInfo.isSoundOpen());
            setPlaybackSound();
        });
        ((ImageButton) findViewById(R.id.exit_btn)).setImageResource(R.drawable.remote_exit_btn_selector);
        findViewById(R.id.exit_btn).setOnClickListener(v -> stopPlayback());

        mProgressSeekBar = findViewById(R.id.progress_seekbar);
        mProgressSeekBar.setMax(1000);
        // 不支持拖动定位
        mProgressSeekBar.setEnabled(false);
        mBeginTimeTv = findViewById(R.id.begin_time_tv);
        mEndTimeTv = findViewById(R.id.end_time_tv);
    }

    private void showDatePicker() {
        DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            // Only the date fields change, so the midnight time set in onCreate is kept.
            mDate.set(year, month, dayOfMonth);
            stopPlayback();
            searchRecordFiles();
        }, mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH), mDate.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(R.string.select_date);
        // Days after today cannot be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * 查询 mDate 当天的设备录像（在后台线程查询，结果回到主线程）
     */
    private void searchRecordFiles() {
        Calendar today = Calendar.getInstance();
        // Year and day-of-year are both compared, so the same date in another year is not taken as
        // today.
        boolean isToday = today.get(Calendar.YEAR) == mDate.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == mDate.get(Calendar.DAY_OF_YEAR);
        mTitleBar.setTitle(isToday ? getString(R.string.today)
                : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDate.getTime()));

        // Both lists are cleared together so their indices stay aligned while the new search runs.
        mFiles.clear();
        mFileAdapter.clear();
        mQueryExceptionLy.setVisibility(View.GONE);
        mNoVideoLy.setVisibility(View.GONE);
        mLoadingTextView.setVisibility(View.VISIBLE);

        // Tags this search. If search 1 is still running when search 2 starts, search 1's result
        // arrives with id 1 against mSearchId 2 and is dropped.
        final int searchId = ++mSearchId;
        final Calendar start = (Calendar) mDate.clone();
        final Calendar end = (Calendar) mDate.clone();
        // Adding one day and subtracting 1 ms makes the range end at 23:59:59.999 of the same day.
        end.add(Calendar.DAY_OF_MONTH, 1);
        end.add(Calendar.MILLISECOND, -1);
        // The SDK search blocks, so it runs off the main thread.
        new Thread(() -> {
            List<EZDeviceRecordFile> files = null;
            try {
                files = EZOpenSDK.getInstance().searchRecordFileFromDevice(mDeviceSerial, mCameraNo, start, end);
            } catch (BaseException e) {
                LogUtil.e(TAG, "searchRecordFileFromDevice: " + e.getMessage());
            }
            // Stays null if the SDK threw, and onSearchResult reads null as failure.
            final List<EZDeviceRecordFile> result = files;
            // The result is applied on the main thread, which is the only thread that touches the
            // views and lists.
            runOnUiThread(() -> onSearchResult(searchId, result));
        }).start();
    }

    /**
     * result 为 null 表示查询失败
     */
    private void onSearchResult(int searchId, List<EZDeviceRecordFile> result) {
        // Drops results that arrive after the screen is closing or after a newer search has
        // started.
        if (isFinishing() || searchId != mSearchId) {
            return;
        }
        mLoadingTextView.setVisibility(View.GONE);
        if (result == null) {
            mQueryExceptionLy.setVisibility(View.VISIBLE);
            Toast.makeText(this, R.string.remoteplayback_searchfile_fail_for_device, Toast.LENGTH_SHORT).show();
            return;
        }
        mFiles.addAll(result);
        for (EZDeviceRecordFile file : result) {
            mFileAdapter.add(formatTime(file.getStartTime()) + " - " + formatTime(file.getStopTime()));
        }
        // An empty but successful result shows the no-video view instead of the error view.
        mNoVideoLy.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * 播放一个录像文件（先停止正在播放的）
     */
    private void startPlayback(EZDeviceRecordFile file) {
        if (file == null) {
            return;
        }
        // The player is set up with the verify code, the message handler and the current surface
        // only once, at creation.
        if (mEZPlayer == null) {
            mEZPlayer = EZOpenSDK.getInstance().createPlayer(mDeviceSerial, mCameraNo);
            if (mEZPlayer == null) {
                return;
            }
            mEZPlayer.setPlayVerifyCode(mVerifyCode);
            mEZPlayer.setHandler(mHandler);
            mEZPlayer.setSurfaceEx(mSurfaceTexture);
        } else if (mStatus == 1 || mStatus == 3) {
            mEZPlayer.stopPlayback();
        }
        // Clears any pending progress tick left from the previous file.
        mHandler.removeCallbacks(mProgressTask);
        // Status stays 1 (starting) until handleMessage gets the play-success message.
        mStatus = 1;
        mCurrentFile = file;
        mIsPaused = false;

        mPlaybackArea.setVisibility(View.VISIBLE);
        mLoadingPbLy.setVisibility(View.VISIBLE);
        mErrorTipsLy.setVisibility(View.GONE);
        mControlArea.setVisibility(View.GONE);
        mProgressSeekBar.setProgress(0);
        mBeginTimeTv.setText(formatTime(file.getStartTime()));
        mEndTimeTv.setText(formatTime(file.getStopTime()));

        // Returns before playback is ready; success or failure arrives later through
        // handleMessage.
        mEZPlayer.startPlayback(file);
    }

    /**
     * 停止播放并收起播放区
     */
    private void stopPlayback() {
        mHandler.removeCallbacks(mProgressTask);
        // The player is told to stop only in the starting or playing states, but the panel is
        // always hidden.
        if (mEZPlayer != null && (mStatus == 1 || mStatus == 3)) {
            mEZPlayer.stopPlayback();
        }
        mStatus = 2;
        mPlaybackArea.setVisibility(View.GONE);
    }

    private void onPauseBtnClick() {
        if (mEZPlayer == null || mStatus != 3) {
            return;
        }
        if (mIsPaused) {
            // resumePlayback reports success, so a failed resume keeps the paused state and the
            // play icon.
            mIsPaused = !mEZPlayer.resumePlayback();
        } else {
            mIsPaused = mEZPlayer.pausePlayback();
        }
        // The icon shows the action that the next tap will perform.
        mPauseBtn.setImageResource(mIsPaused ? R.drawable.remote_list_play_btn_selector
                : R.drawable.remote_list_pause_btn_selector);
    }

    /**
     * 按 LocalInfo 的声音开关设置播放声音和按钮图标
     */
    private void setPlaybackSound() {
        boolean open = mLocalInfo.isSoundOpen();
        mSoundBtn.setImageResource(open ? R.drawable.remote_list_soundon_btn_selector
                : R.drawable.remote_list_soundoff_btn_selector);
        // Without a player, only the icon changes; setPlaybackSound runs again when the next
        // playback succeeds.
        if (mEZPlayer != null) {
            if (open) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    private static String formatTime(Calendar time) {
        // A new formatter is made on each call, in the device's default locale.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time.getTime());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Player messages that arrive while the activity is finishing are ignored.
        if (this.isFinishing()) {
            return false;
        }
        switch (msg.what) {
            // 开始播放成功
            case EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                // A success that arrives after the user stopped or left playback is ignored, so
                // stopped playback does not come back to life.
                if (mStatus != 1) {
                    break;
                }
                mStatus = 3;
                mLoadingPbLy.setVisibility(View.GONE);
                mControlArea.setVisibility(View.VISIBLE);
                mPauseBtn.setImageResource(R.drawable.remote_list_pause_btn_selector);
                setPlaybackSound();
                // The first progress tick comes one second after playback starts.
                mHandler.postDelayed(mProgressTask, 1000);
                break;
            // 播放失败
            case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                if (mEZPlayer != null) {
                    mEZPlayer.stopPlayback();
                }
                mHandler.removeCallbacks(mProgressTask);
                mStatus = 2;
                mLoadingPbLy.setVisibility(View.GONE);
                mControlArea.setVisibility(View.GONE);
                String text = getString(R.string.remoteplayback_fail);
                if (msg.obj != null) {
                    // If the player sent an ErrorInfo, its code is added to the message in
                    // parentheses.
                    text += "(" + ((ErrorInfo) msg.obj).errorCode + ")";
                }
                mErrorInfoTv.setText(text);
                mErrorTipsLy.setVisibility(View.VISIBLE);
                break;
            // 播放被停止（由本界面停止的已处理过）
            case EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                // Only a stop that this screen did not start changes state here, because
                // stopPlayback and onStop have already set status 2 or 4.
                if (mStatus == 3) {
                    mStatus = 2;
                    mHandler.removeCallbacks(mProgressTask);
                    mControlArea.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the message unhandled as far as the Handler is concerned.
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        if (mEZPlayer != null) {
            // An existing player draws onto the new surface right away; a later player gets it at
            // creation.
            mEZPlayer.setSurfaceEx(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mEZPlayer != null) {
            // The player is detached before the surface it draws on goes away.
            mEZPlayer.setSurfaceEx(null);
        }
        mSurfaceTexture = null;
        // True lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从后台返回时继续播放原来的文件
        if (mStatus == 4) {
            startPlayback(mCurrentFile);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only starting or playing sessions are stopped and marked 4 for onResume; in both states
        // the player already exists.
        if (mStatus == 1 || mStatus == 3) {
            mHandler.removeCallbacks(mProgressTask);
            mEZPlayer.stopPlayback();
            mStatus = 4;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEZPlayer != null) {
            // The player is released only here.
            mEZPlayer.release();
        }
        // Drops any queued progress tick and undelivered player messages, so none reach this
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
    }
}
