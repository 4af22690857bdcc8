/*
 * Plays the live stream of the device named in an alarm and lets the user hold a button to talk
 * back through it. onCreate decodes the Alarm from the "alarm" intent extra, sizes the play window
 * and, only for an online device, calls startRealPlay, which builds an EZPlayer, checks audio
 * permissions and then starts voice talk. The player reports back through handleMessage on
 * mHandler, which updates mStatus (0 idle, 1 starting, 2 stopped, 3 playing, 4 paused) and the
 * video size that double-tap zoom uses. Lifecycle and surface callbacks read the same mStatus to
 * decide whether to start, stop or restart play. Pressing the talk button unmutes the microphone
 * and silences the stream, and releasing it reverses both.
 */
package com.obvavo.slp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZConstants;
import com.videogo.openapi.EZConstants.EZRealPlayConstants;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.EZPlayer;
import com.videogo.util.LocalInfo;
import com.videogo.util.LogUtil;
import com.videogo.util.Utils;
import com.videogo.widget.CustomRect;
import com.videogo.widget.CustomTouchListener;
import com.videogo.widget.TitleBar;
import com.obvavo.slp.model.Alarm;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

/**
 * The three interfaces cover the hang-up click, handing the drawing surface to the player as it
 * comes and goes, and receiving the player's messages in handleMessage.
 */
public class AlarmPlayerActivity extends AppCompatActivity implements View.OnClickListener, SurfaceHolder.Callback, Handler.Callback {
    /**
     * Used as the log tag when showToast logs each message.
     */
    private static final String TAG = "EZPlayActivity";

    /**
     * 标题
     */
    private TitleBar mPortraitTitleBar = null;
    /**
     * 声音按钮
     */
    private ImageButton mRealPlaySoundBtn = null;
    /**
     * 对讲按钮
     */
    private ImageButton mRealPlayFullTalkBtn = null;
    /**
     * 播放容器
     */
    private RelativeLayout mRealPlayPlayRl = null;

    private SurfaceView mRealPlaySv = null;
    private SurfaceHolder mRealPlaySh = null;
    /**
     * 屏幕辅助类
     */
    private LocalInfo mLocalInfo = null;
    /**
     * 默认16:9
     */
    private float mRealRatio = 0.5625f;
    /**
     * Created in onCreate with this activity as its callback and given to the player, so player
     * events arrive in handleMessage; it is set to null in onDestroy.
     */
    private Handler mHandler = null;

    /**
     * EZPlayer实例
     */
    private EZPlayer mEZPlayer = null;
    /**
     * 播放器状态：0初始，1开始，2停止，3播放中，4暂停
     */
    private int mStatus = 0;
    /**
     * Attached to the surface view, with its scale rectangle set in setRealPlaySvLayout.
     */
    private CustomTouchListener mRealPlayTouchListener = null;


    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;
    /**
     * 对讲波动视图
     */
    private WaveView mTalkRingView = null;

    /**
     * Holds the last toast shown, so showToast can cancel it before showing the next and messages
     * do not queue up.
     */
    private Toast mCurrentToast;

    /**
     * Set when the user leaves for the system settings page from the permission dialog; onResume
     * then checks permissions once more and clears it.
     */
    private boolean isFromPermissionSetting;

    //报警数据
    private Alarm mAlarm = null;

    //音频管理器
    private AudioManager mAudioManager = null;


    /**
     * 离线提示框
     */
    private LinearLayout mOfflineTipView;
    private ImageButton mHangupBtn;
    /**
     * Parsed from MSG_VIDEO_SIZE_CHANGED and used for the double-tap zoom region; until that
     * message arrives both are 0, so the region computes as 0,0,0,0.
     */
    private int mVideoWidth, mVideoHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_player);
        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        Gson gson = new Gson();
        String jsonString = getIntent().getStringExtra("alarm");
        // The alarm's fields (online, deviceSerial, validateCode, lamppostName) drive the rest of
        // the screen, so it must be decoded before initView and startRealPlay.
        mAlarm = gson.fromJson(jsonString, Alarm.class);

        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        // The bar height is a fixed 25 dp converted to pixels and rounded up, e.g. 75 px at
        // density 3; setRealPlaySvLayout subtracts it from the screen height.
        mLocalInfo.setNavigationBarHeight((int) Math.ceil(25 * getResources().getDisplayMetrics().density));
        initView();
        // The handler has to exist before startRealPlay, because the player is given it through
        // setHandler.
        mHandler = new Handler(this);
        // For an offline device only the tip is shown and no player is created, so the talk, zoom
        // and hang-up paths find mEZPlayer null.
        if (mAlarm.online) {
            startRealPlay();
            mOfflineTipView.setVisibility(View.INVISIBLE);
        } else {
            mOfflineTipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化相关UI
     */
    private void initView() {
        //设置StatusBar
        StatusBarUtil.setStatusBar(this, false, false);

        initTitleBar();
        mRealPlaySoundBtn = findViewById(R.id.realplay_sound_btn);
        mRealPlayFullTalkBtn = findViewById(R.id.realplay_full_talk_btn);
        // A touch listener rather than a click listener, so that press and release can start and
        // stop talking separately.
        mRealPlayFullTalkBtn.setOnTouchListener(mOnTouchListener);
        mHangupBtn = findViewById(R.id.hang_up_btn);
        mHangupBtn.setOnClickListener(this);
        mTalkRingView = findViewById(R.id.talkback_rv);
        mRealPlayPlayRl = findViewById(R.id.realplay_play_rl);
        mOfflineTipView = findViewById(R.id.offlineTipView);
        mRealPlaySv = findViewById(R.id.surfaceView);
        mRealPlaySh = mRealPlaySv.getHolder();
        // With this callback registered, surfaceCreated can start play when mStatus is still 0.
        mRealPlaySh.addCallback(this);
        // Pinch and drag are allowed only while mStatus is 3 (playing), and a double tap toggles a
        // zoomed display region of the player.
        mRealPlayTouchListener = new CustomTouchListener() {
            // Whether the display region is currently zoomed; changeZoomStatus flips it on every
            // double tap.
            private boolean hasZoomIn;

            public boolean canZoom(float scale) {
                return mStatus == 3;
            }


            public boolean canDrag(int direction) {
                if (mStatus != 3) {
                    return false;
                }

                return mEZPlayer != null && (DRAG_LEFT == direction || DRAG_RIGHT == direction
                    || DRAG_UP == direction || DRAG_DOWN == direction);
            }

            public void onZoom(float scale) {
                if (mEZPlayer != null) {
                    startZoom(scale);
                }
            }

            public void onDrag(int direction, float xDistance, float yDistance) {
                if (mEZPlayer != null) {
                    startDrag(direction, xDistance, yDistance);
                }
            }

            // Clears the pinch state through stopZoom when the gesture ends.
            public void onEnd(int zoomStatus) {
                if (mEZPlayer != null) {
                    stopDrag(false);
                }
                if (mEZPlayer != null) {
                    stopZoom();
                }
            }

            @Override
            public void onSingleClick() {

            }

            @Override
            public void onDoubleClick(View view, MotionEvent e) {
                if (mEZPlayer != null) {
                    changeZoomStatus(view, e);
                }
            }

            @Override
            public void onZoomChange(float zoom, CustomRect oRect, CustomRect nRect) {

            }

            private void changeZoomStatus(View view, MotionEvent e) {
                // When already zoomed, all four bounds are passed as -1 and the flag flips back,
                // so the next double tap zooms in again.
                if (hasZoomIn) {
                    mEZPlayer.setDisplayRegion(-1, -1, -1, -1);
                } else {
                    // Maps the tap into a half-size window centred on it. percentX runs from -0.5 to
                    // 0.5. For a width of 1920 and a tap at 75%, percentX = 0.25, giving 960..1920. Integer
                    // division by 4 happens before the offset is added.
                    double percentX = (double) e.getX() / view.getWidth() - 0.5;
                    int xLeft = (int) (mVideoWidth / 4 * 1 + mVideoWidth * percentX);
                    int xRight = (int) (mVideoWidth / 4 * 3 + percentX * mVideoWidth);
                    // Clamps a window that would start left of 0 to the left half. For width 1920
                    // and a tap at 10%, percentX = -0.4, xLeft = 480 - 768 = -288, so the window
                    // becomes 0..960.
                    if(xLeft<0){
                        xLeft = 0;
                        xRight = mVideoWidth /2;
                    }
                    // Clamps a window that would run past the right edge to the right half. For a
                    // tap at 90%, xRight = 1440 + 768 = 2208 > 1920, so it becomes 960..1920.
                    if(xRight > mVideoWidth){
                        xLeft = mVideoWidth / 2;
                        xRight = mVideoWidth;
                    }
                    int yTop = 0;
                    int yBottom = 0;

                    double percentY = (double) e.getY() / view.getHeight() - 0.5;
                    // Same as the horizontal case. For a height of 1080 and a tap at 25%, percentY =
                    // -0.25, giving 0..540.
                    yTop = (int) (mVideoHeight / 4 * 1 + mVideoHeight * percentY);
                    yBottom = (int) (mVideoHeight / 4 * 3 + percentY * mVideoHeight);
                    // Same clamping vertically. For a height of 1080 and a tap at 95%, yBottom =
                    // 810 + 486 = 1296 > 1080, so the window becomes 540..1080.
                    if(yTop<0){
                        yTop = 0;
                        yBottom = mVideoHeight / 2;
                    }
                    if(yBottom > mVideoHeight){
                        yTop = mVideoHeight / 2;
                        yBottom = mVideoHeight;
                    }
                    mEZPlayer.setDisplayRegion(xLeft, yTop, xRight, yBottom);
                }
                // Flipped on both branches, so the taps alternate between zooming in and
                // restoring.
                hasZoomIn = !hasZoomIn;
            }
        };
        mRealPlaySv.setOnTouchListener(mRealPlayTouchListener);

        // The play container fills its parent and is centred.
        LinearLayout.LayoutParams realPlayParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        realPlayParam.gravity = Gravity.CENTER;
        mRealPlayPlayRl.setLayoutParams(realPlayParam);
        // The window is sized once here and again when play succeeds.
        setRealPlaySvLayout();


    }

    /**
     * Scale of the current pinch; 0 means no pinch is in progress, and stopZoom resets it to that.
     */
    private float mZoomScale = 0.0F;

    /**
     * A scale above 1.01 counts as zooming in and anything else as zooming out. When the direction
     * changes, the stored scale is replaced: e.g. stored 1.5 and new 0.8 resets it to 0, then
     * stores 0.8. Only mZoomScale is updated here.
     */
    private void startZoom(float scale) {
        if (mEZPlayer == null) {
            return;
        } else if (mZoomScale == 0.0F) {
            ;
        } else {
            boolean wasZoomIn = mZoomScale > 1.01F;
            boolean isZoomIn = scale > 1.01F;
            if (wasZoomIn != isZoomIn) {
                mZoomScale = 0.0F;
            }
        }

        if (scale != 0.0F) {
            if (mZoomScale == 0.0F) {
                mZoomScale = scale;
            } else {
                boolean wasZoomIn = mZoomScale > 1.01F;
                boolean isZoomIn = scale > 1.01F;
                if (wasZoomIn != isZoomIn) {
                    mZoomScale = scale;
                    return;
                }
            }
        }
    }

    /**
     * Resets the pinch scale so the next gesture starts fresh.
     */
    private void stopZoom() {
        if (mEZPlayer == null) {
            return;
        }
        if (mZoomScale != 0.0F) {
            mZoomScale = 0.0F;
        }

    }

    public void startDrag(int direction, float xDistance, float yDistance) {
    }

    public void stopDrag(boolean isMove) {
    }

    /**
     * 返回按钮事件响应
     */
    private void initTitleBar() {
        // The title shows the alarm's lamppostName, and the back button leaves through exit just
        // as hang-up does.
        mPortraitTitleBar = findViewById(R.id.title_bar_portrait);
        mPortraitTitleBar.setTitle(mAlarm.lamppostName);
        mPortraitTitleBar.addBackButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

    }

    /**
     * 开始直播
     */
    private void startRealPlay() {
        // Status 1 (starting) and 3 (playing) return early, so repeated calls from onCreate,
        // surfaceCreated and onResume never create a second player. An offline device is never
        // played.
        if (mStatus == 1 || mStatus == 3 || !mAlarm.online) {
            return;
        }
        // Set before the player is built, so a call that arrives during startup returns early.
        mStatus = 1;
        // A player left from an earlier start is released before a new one replaces it.
        if (mEZPlayer != null) {
            // This also keeps the old player from staying attached to the surface and handler.
            mEZPlayer.release();
        }
        // The player is created for the alarm's device serial and 1.
        mEZPlayer = EZOpenSDK.getInstance().createPlayer(mAlarm.deviceSerial, 1);
        // Runs right after the player is assigned, because a granted permission leads to
        // afterHasPermission, which starts voice talk on mEZPlayer.
        checkPermissions();
        try {
            // If setting the video level fails, the error is printed and play goes on.
            EZOpenSDK.getInstance().setVideoLevel(mAlarm.deviceSerial, 1, 2);
        } catch (BaseException e) {
            e.printStackTrace();
        }

        if (mEZPlayer == null) {
            return;
        }

        // The alarm's verify code is set before play starts.
        mEZPlayer.setPlayVerifyCode(mAlarm.validateCode);

        mEZPlayer.setHandler(mHandler);
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        // Play starts asynchronously: mStatus stays 1 until MSG_REALPLAY_PLAY_SUCCESS sets 3, or a
        // failure calls stopRealPlay, which sets 2.
        mEZPlayer.startRealPlay();
    }

    /**
     * 停止直播
     */
    private void stopRealPlay() {
        // Set to 2 whether or not a player exists; a later MSG_REALPLAY_STOP_SUCCESS moves it to
        // 0.
        mStatus = 2;
        if (mEZPlayer != null) mEZPlayer.stopRealPlay();
    }

    /**
     * 调整画面播放View尺寸
     */
    private void setRealPlaySvLayout() {
        // The view height is the screen width times mRealRatio, e.g. 1080 × 0.5625 = 607.5,
        // truncated to 607.
        int screenWidth = mLocalInfo.getScreenWidth();
        // Available height leaves out the navigation bar height set in onCreate.
        int screenHeight = mLocalInfo.getScreenHeight() - mLocalInfo.getNavigationBarHeight();

        int realPlaySvHeight = (int) (mLocalInfo.getScreenWidth() * mRealRatio);

        //竖屏宽度
        int realPlaySvWidth = screenWidth;
        // The width and height returned here size the play window group and the touch listener's
        // scale area.
        RelativeLayout.LayoutParams realPlaySvLp = Utils.getPlayViewLp(mRealRatio, 1, mLocalInfo.getScreenWidth(), realPlaySvHeight, realPlaySvWidth, screenHeight);
        RelativeLayout.LayoutParams realPlayPlayRlLp = new RelativeLayout.LayoutParams(realPlaySvLp.width, realPlaySvLp.height);
        ViewGroup vg = findViewById(R.id.vg_play_window);
        vg.setLayoutParams(realPlayPlayRlLp);

        LinearLayout.LayoutParams realPlayParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        realPlayParam.gravity = Gravity.CENTER;
        mRealPlayPlayRl.setLayoutParams(realPlayParam);

        // Pinch zoom is limited to a scale of 4 over the whole play window.
        mRealPlayTouchListener.setSacaleRect(4F, 0, 0,
            realPlayPlayRlLp.width, realPlayPlayRlLp.height);

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The check runs only on the first resume after returning from the settings page.
        if (isFromPermissionSetting) {
            checkPermissions();
            isFromPermissionSetting = false;
        }

        // Restarts play that onStop paused.
        if (mStatus == 4 || mStatus == 5) {
            startRealPlay();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops pending player messages. A play already stopped (2), e.g. after a failure, is left
        // stopped; any other state is stopped and marked 4 so onResume restarts it.
        mHandler.removeCallbacksAndMessages(null);
        if (mStatus != 2) {
            stopRealPlay();
            // Must come after stopRealPlay, which would otherwise leave the status at 2.
            mStatus = 4;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released and the handler cleared, so it posts nothing more to this
        // activity.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }

        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    private void exit() {
        // Stops play and mutes the microphone, which AudioManager mutes for the whole system, so
        // the mute does not stay off after a talk; pending messages are dropped before finishing.
        stopRealPlay();
        mAudioManager.setMicrophoneMute(true);
        mHandler.removeCallbacksAndMessages(null);
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean handleMessage(Message message) {
        // Messages that arrive while the activity is finishing are ignored and reported as
        // unhandled.
        if (isFinishing()) {
            return false;
        }

        switch (message.what) {
            case EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS: // 播放成功
                // Status 3 turns on pinch and drag, and the window is sized again now that play
                // has begun.
                mStatus = 3;
                setRealPlaySvLayout();
                break;
            case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL: { // 播放失败
                if (message.obj != null) {
                    int errorCode = ((ErrorInfo) message.obj).errorCode;
                }
                // The status becomes 2, so neither onStop nor onResume restarts play after a
                // failure.
                stopRealPlay();
                break;
            }
            case EZRealPlayConstants.MSG_VIDEO_SIZE_CHANGED: { // 视频尺寸，格式为"宽:高"
                try {
                    // E.g. "1920:1080" gives 1920 and 1080; a malformed value leaves the old size
                    // and prints the exception.
                    String[] wh = ((String) message.obj).split(":");
                    mVideoWidth = Integer.parseInt(wh[0]);
                    mVideoHeight = Integer.parseInt(wh[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS: // 停止成功
                // Back to idle, so a later surfaceCreated starts play again.
                mStatus = 0;
                break;
            case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS:
                this.handleVoiceTalkSucceed();
                break;
            case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL:
                this.handleVoiceTalkFailed((ErrorInfo) message.obj);
                break;
            // Message 115 is handled as the end of a voice talk.
            case 115:
                this.handleVoiceTalkStoped(false);
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The new surface goes to any existing player. Play starts here only from idle (0): a play
        // already started in onCreate has status 1, and a play paused by onStop (4) is restarted
        // by onResume.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
        if (mStatus == 0) {
            startRealPlay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each change hands the current holder to the player again.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            // The destroyed surface is taken from the player, and the cached holder is cleared.
            mEZPlayer.setSurfaceHold(null);
        }
        mRealPlaySh = null;
    }

    /**
     * 开始通话
     */
    private void startTalk() {
        // An offline device has no player to talk through.
        if (mEZPlayer == null) {
            return;
        }
        // While the button is held, the stream's sound is closed and the microphone unmuted; the
        // wave view and animated background show talking, and the speech drawable must be an
        // AnimationDrawable for the cast.
        mEZPlayer.closeSound();
        mAudioManager.setMicrophoneMute(false);
        mTalkRingView.setVisibility(View.VISIBLE);
        mRealPlayFullTalkBtn.setBackgroundResource(R.drawable.speech);
        AnimationDrawable ad = (AnimationDrawable) mRealPlayFullTalkBtn.getBackground();
        ad.start();
    }

    /**
     * 挂断通话
     */
    private void stopTalk() {
        if (mEZPlayer == null) {
            return;
        }
        // Reverses startTalk: the stream's sound comes back, the microphone is muted, and the idle
        // button background returns.
        mEZPlayer.openSound();
        mAudioManager.setMicrophoneMute(true);
        mTalkRingView.setVisibility(View.GONE);
        mRealPlayFullTalkBtn.setBackgroundResource(R.drawable.speech_full_selector);
    }

    /**
     * 按下对讲按钮开始通话，松开结束通话
     */
    private View.OnTouchListener mOnTouchListener = (v, event) -> {
        // Returning false lets the button's own touch handling run as well.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                boolean isTalkBtn = v.getId() == R.id.realplay_full_talk_btn;
                if (isTalkBtn) {
                    startTalk();
                }
                break;
            case MotionEvent.ACTION_UP:
                isTalkBtn = v.getId() == R.id.realplay_full_talk_btn;
                if (isTalkBtn) {
                    stopTalk();
                }
                break;
            default:
                break;
        }

        return false;
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hang_up_btn) {
            exit();
        }
    }

    /**
     * 对讲开启回调<br>
     */
    private void handleVoiceTalkSucceed() {
        // After 500 ms on the main looper, the microphone is muted and sound reopened, so talk
        // stays idle until the button is held.
        showToast("对讲已开启，按住麦克风讲话");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            mAudioManager.setMicrophoneMute(true);
            mEZPlayer.openSound();
        }, 500);

    }

    /**
     * 根据错误码判断对讲失败回调<br>
     */
    private void handleVoiceTalkFailed(ErrorInfo info) {
        // Known codes get specific messages and any other code gets the general failure text;
        // every path then resets the talk audio.
        switch (info.errorCode) {
            case 510000:// 设备不支持对讲
                showToast(getString(R.string.device_no_support_talkback));
                break;
            case 400905:// 设备隐私模式,无法进行对讲
                showToast(getString(R.string.realplay_play_talkback_fail_privacy));
                break;
            case 400904:
                showToast(getString(R.string.realplay_play_talkback_fail_ison));
                break;
            case 400901:// 该设备不存在
                showToast(getString(R.string.realplay_fail_device_not_exist));
                break;
            case 382101:
            case 382102:
            case 382103:
                showToast(getString(R.string.realplay_play_talkback_network_exception));
                break;
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                showToast(getString(R.string.realplay_play_talkback_request_timeout));
                break;
            default:
                showToast(getString(R.string.realplay_play_talkback_fail));
                break;
        }
        handleVoiceTalkStoped(false);
    }

    /**
     * 对讲结束回调<br>
     */
    private void handleVoiceTalkStoped(boolean userStop) {
        // Mutes the microphone and restores the stream's sound, leaving the same audio state as
        // releasing the talk button.
        mAudioManager.setMicrophoneMute(true);
        mEZPlayer.openSound();
    }

    /**
     * Collects the missing audio permissions. With none missing, talk starts at once; otherwise
     * they are requested with code 1000 and the answer comes to onRequestPermissionsResult.
     */
    private void checkAndRequestPermission() {
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS)
            != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (permissionList.size() == 0) {
            afterHasPermission();
        } else {
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            requestPermissions(permissions, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denied permission shows the settings dialog.
        if (requestCode == 1000 && hasAllPermissionsGranted(grantResults)) {
            afterHasPermission();
        } else {
            try {
                showPermissionDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty result array counts as all granted, since the loop never runs.
     */
    private boolean hasAllPermissionsGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * "去设置" sets isFromPermissionSetting and opens this app's settings page, so onResume checks
     * again; "返回" leaves the screen. Tapping outside does not cancel the dialog.
     */
    private void showPermissionDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this)
            .setMessage("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。")
            .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    isFromPermissionSetting = true;
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                }
            })
            .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    exit();
                }
            }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The button exists only once the dialog is shown, so it is recoloured after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor
            (this, R.color.black));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog takes 90% of the screen width, e.g. 972 px on a 1080 px screen.
        lp.width = (int) (LocalInfo.getInstance().getScreenWidth() * 0.9); //设置宽度
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    public void checkPermissions() {
        // Before Android M, permissions are granted at install, so talk starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            afterHasPermission();
        }
    }

    private void afterHasPermission() {
        // Voice talk starts on the current player, and its result comes back through handleMessage
        // as success or failure.
        mEZPlayer.startVoiceTalk();
    }


    private void showToast(final String str) {
        // Each message is also logged at error level, and the toast is shown on the UI thread
        // because player callbacks may call this.
        LogUtil.e(TAG, str);
        runOnUiThread(() -> {
            if (mCurrentToast != null) {
                mCurrentToast.cancel();
                mCurrentToast = null;
            }
            mCurrentToast = Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT);
            mCurrentToast.show();
        });
    }
}
