/*
 * Plays the live stream of one camera, passed as JSON in the intent's "camera" extra, on a
 * SurfaceView through an EZOpenSDK EZPlayer, with a sound toggle, hold-to-talk, pan/tilt buttons,
 * double-tap zoom and a link to the recordings list. onCreate builds the views and, for an online
 * camera, starts playback; the surface callbacks hand each new SurfaceHolder to the player, and
 * onStop and onResume stop and restart it. The SDK reports results as messages on mHandler, and
 * handleMessage turns them into the integer mStatus that the other methods read. mStatus decides
 * whether playback may restart, whether zoom and drag are allowed, and whether talk end restores
 * sound. Pan/tilt commands run on new threads, and toasts are posted back to the UI thread.
 */
package com.obvavo.slp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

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
import com.obvavo.slp.model.Camera;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

public class EZPlayActivity extends Activity implements OnClickListener, SurfaceHolder.Callback, Handler.Callback {
    /**
     * Log tag; showToast also logs every toast text under it.
     */
    private static final String TAG = EZPlayActivity.class.getSimpleName();

    /**
     * 标题栏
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
     * 播放窗口（ |-SurfaceView -| ）
     */
    private RelativeLayout mRealPlayPlayRl = null;
    /**
     * 视频显示
     */
    private SurfaceView mRealPlaySv = null;
    /**
     * 视频显示的SurfaceHolder
     */
    private SurfaceHolder mRealPlaySh = null;

    /***
     * 手机分辨率和状态栏信息
     */
    private LocalInfo mLocalInfo = null;

    /***
     * 当前分辨率比例
     */
    private float mRealRatio = 0.5625f;

    /**
     * 处理从EZOpenSDK回调回来的消息
     */
    private Handler mHandler = null;

    /**
     * 当前摄像头
     */
    private Camera mCamera = null;
    /**
     * 播放器
     */
    private EZPlayer mEZPlayer = null;

    /**
     * Back button from the layout; onCreate wires it to exit(), the same path as the title bar's
     * back button.
     */
    private Button mBackBtn = null;

    /**
     * 视频源状态
     */
    private int mStatus = 0;
    /**
     * 监听播放窗口手势操作
     */
    private CustomTouchListener mRealPlayTouchListener = null;


    /**
     * Shown instead of video when the camera is offline; onCreate picks its visibility from
     * mCamera.online.
     */
    private LinearLayout mOfflineTipView;

    /**
     * 视频宽
     */
    private int mVideoWidth;
    /**
     * 视频高
     */
    private int mVideoHeight;

    // PTZ控制图标
    private LinearLayout mPtzControlLy = null;

    private EZConstants.EZVideoLevel mCurrentQulityMode = EZConstants.EZVideoLevel.VIDEO_LEVEL_HD;

    /**
     * Last toast shown; showToast cancels it before showing a new one, so rapid messages replace
     * each other instead of queueing.
     */
    private Toast mCurrentToast;

    /**
     * Ring view shown while the talk button is held down and hidden again on release.
     */
    private WaveView mTalkRingView = null;
    /**
     * True from the moment startVoiceTalk calls the SDK until a talk failure or stop message
     * clears it; while true, startVoiceTalk does nothing.
     */
    private boolean mIsOnTalk = false;
    /**
     * Set when the permission dialog sends the user to the app's settings screen; onResume
     * rechecks the permissions once and clears it.
     */
    private boolean isFromPermissionSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ezplayer);

        // initView reads mCamera.remark for the title, so the camera must be parsed before the
        // views are built.
        mCamera = new Gson().fromJson(getIntent().getStringExtra("camera"), Camera.class);
        mLocalInfo = LocalInfo.getInstance();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen size goes into the LocalInfo singleton, where setRealPlaySvLayout and
        // showPermissionDialog read it.
        mLocalInfo.setScreenWidthHeight(dm.widthPixels, dm.heightPixels);
        // 保存系统状态栏高度
        mLocalInfo.setNavigationBarHeight((int)Math.ceil(25 * getResources().getDisplayMetrics().density));
        // Must run before onSoundBtnClick, which changes the background of mRealPlaySoundBtn.
        initView();

        // Flips the sound flag kept in LocalInfo and sets the matching icon; mEZPlayer is still
        // null here, so no player call is made yet.
        onSoundBtnClick();
        // Created on the UI thread, so handleMessage runs there; it must exist before
        // startRealPlay passes it to the player.
        mHandler = new Handler(this);

        // Offline cameras get no player at all, so the talk button and gestures find mEZPlayer
        // null and do nothing.
        if (mCamera.online) {
            startRealPlay();
            mOfflineTipView.setVisibility(View.INVISIBLE);
        } else {
            mOfflineTipView.setVisibility(View.VISIBLE);
        }

        mBackBtn.setOnClickListener(v -> exit());
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Builds the title bar, pan/tilt pad, sound, talk and playback buttons and the video
        // surface with its gesture listener, then sizes the play window.
        StatusBarUtil.setStatusBar(this, false, false);
        initTitleBar();
        // 云台控制面板
        mPtzControlLy = findViewById(R.id.ptz_control_ly);
        //上方向节点
        ImageButton ptzTopBtn = findViewById(R.id.ptz_top_btn);
        // All four direction buttons and the talk button share mOnTouchListener, which switches on
        // the view id, so press and release are both seen.
        ptzTopBtn.setOnTouchListener(mOnTouchListener);
        //下方向节点
        ImageButton ptzBottomBtn = findViewById(R.id.ptz_bottom_btn);
        ptzBottomBtn.setOnTouchListener(mOnTouchListener);
        //左方向节点
        ImageButton ptzLeftBtn = findViewById(R.id.ptz_left_btn);
        ptzLeftBtn.setOnTouchListener(mOnTouchListener);
        //右方向节点
        ImageButton ptzRightBtn = findViewById(R.id.ptz_right_btn);
        ptzRightBtn.setOnTouchListener(mOnTouchListener);
        //翻转节点，未使用
        ImageButton ptzFlipBtn = findViewById(R.id.ptz_flip_btn);

        //实时预览声音按钮
        mRealPlaySoundBtn = findViewById(R.id.realplay_sound_btn);
        // Sound and playback use this activity's onClick; the talk button uses the touch listener
        // instead.
        mRealPlaySoundBtn.setOnClickListener(this);
        findViewById(R.id.playback_btn).setOnClickListener(this);
        //实时预览对讲按钮
        mRealPlayFullTalkBtn = findViewById(R.id.realplay_full_talk_btn);
        mRealPlayFullTalkBtn.setOnTouchListener(mOnTouchListener);
        mTalkRingView = findViewById(R.id.talkback_rv);
        //实时预览播放窗口
        mRealPlayPlayRl = findViewById(R.id.realplay_play_rl);

        mBackBtn = findViewById(R.id.backBtn);

        mOfflineTipView = findViewById(R.id.offlineTipView);

        // 预览窗口
        mRealPlaySv = findViewById(R.id.surfaceView);
        mRealPlaySh = mRealPlaySv.getHolder();
        // Registers this activity for surface events so surfaceCreated, surfaceChanged and
        // surfaceDestroyed can pass the holder to the player.
        mRealPlaySh.addCallback(this);

        // 视频放大移动操作类
        mRealPlayTouchListener = new CustomTouchListener() {
            // False until the first double tap; changeZoomStatus flips it on each double tap.
            private boolean hasZoomIn;

            @Override
            public boolean canZoom(float scale) {
                // 播放成功后才能放大或缩小
                if (mStatus != 3) {
                    return false;
                }
                return true;
            }

            // Dragging needs the playing state 3, a player, and one of the four known directions;
            // any other direction code returns false.
            @Override
            public boolean canDrag(int direction) {
                // 播放成功后才能移动
                if (mStatus != 3) {
                    return false;
                }

                if (mEZPlayer == null) {
                    return false;
                }
                if (direction == DRAG_LEFT || DRAG_RIGHT == direction || DRAG_UP == direction || DRAG_DOWN == direction) {
                    return true;
                } else {
                    return false;
                }
            }

            // A single tap does nothing.
            @Override
            public void onSingleClick() {

            }

            @Override
            public void onDoubleClick(View view, MotionEvent e) {
                if (mEZPlayer == null) {
                    return;
                }
                changeZoomStatus(view, e);
            }

            // Only records the pinch scale through startZoom; no player call is made.
            @Override
            public void onZoom(float scale) {
                if (mEZPlayer == null) {
                    return;
                }
                startZoom(scale);
            }

            @Override
            public void onDrag(int direction, float xDistance, float yDistance) {
                if (mEZPlayer == null) {
                    return;
                }
                startDrag(direction, xDistance, yDistance);
            }

            // A gesture's end resets both drag and zoom state; the second null check guards the
            // stopZoom call after stopDrag.
            @Override
            public void onEnd(int nDiretion) {
                if (mEZPlayer == null) {
                    return;
                }
                stopDrag(false);
                if (mEZPlayer == null) {
                    return;
                }
                stopZoom();
            }

            /**
             * 改变显示模式 Smart
             */
            private void changeZoomStatus(View view, MotionEvent e) {
                // Each double tap switches between the half-size region around the tap and the
                // whole picture, and hasZoomIn records which one is shown. Coordinates are in
                // video pixels taken from MSG_VIDEO_SIZE_CHANGED, not view pixels.
                if (hasZoomIn) {
                    // 正常模式
                    mEZPlayer.setDisplayRegion(-1, -1, -1, -1);
                } else {
                    // Smart模式
                    double percentX = (double) e.getX() / view.getWidth() - 0.5;
                    // mVideoWidth/4 is integer division. Example: width 1920, tap at three
                    // quarters of the view width gives percentX 0.25, so startX = 480 + 480 = 960
                    // and endX = 1440 + 480 = 1920. Before any size message both bounds are 0.
                    int startX = (int) (mVideoWidth / 4 * 1 + mVideoWidth * percentX);
                    int endX = (int) (mVideoWidth / 4 * 3 + mVideoWidth * percentX);
                    // Each clamp keeps the window half the video wide: a tap near the left edge
                    // pins it to 0..width/2, and one near the right edge pins it to
                    // width/2..width.
                    if (startX < 0) {
                        startX = 0;
                        endX = mVideoWidth / 2;
                    }

                    if (endX > mVideoWidth) {
                        endX = mVideoWidth;
                        startX = mVideoWidth / 2;
                    }

                    int startY = 0;
                    int endY = 0;
                    // Same rule vertically. Example: height 1080, tap at a quarter of the view
                    // height gives percentY -0.25, so startY = 270 - 270 = 0 and endY = 810 - 270
                    // = 540.
                    double percentY = (double) e.getY() / view.getHeight() - 0.5;
                    startY = (int) (mVideoHeight / 4 * 1 + mVideoHeight * percentY);
                    endY = (int) (mVideoHeight / 4 * 3 + mVideoHeight * percentY);
                    if (startY < 0) {
                        startY = 0;
                        endY = mVideoHeight / 2;
                    }

                    if (endY > mVideoHeight) {
                        endY = mVideoHeight;
                        startY = mVideoHeight / 2;
                    }

                    mEZPlayer.setDisplayRegion(startX, startY, endX, endY);
                }
                hasZoomIn = !hasZoomIn;
            }

            @Override
            public void onZoomChange(float zoomScale, CustomRect oRect, CustomRect curRect) {

            }
        };
        // Gestures are read from the video surface itself.
        mRealPlaySv.setOnTouchListener(mRealPlayTouchListener);
        // 播放窗口大小
        LinearLayout.LayoutParams realplayParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);

        realplayParam.gravity = Gravity.CENTER;
        mRealPlayPlayRl.setLayoutParams(realplayParam);
        // Sizes the window before playback starts; handleMessage sizes it again when play
        // succeeds.
        setRealPlaySvLayout();
    }


    /**
     * 0 means no pinch is in progress; otherwise it holds the first scale seen in the current zoom
     * direction.
     */
    private float mZoomScale = 0;

    /**
     * 开始放大
     */
    private void startZoom(float zoomScale) {
        if (null == mEZPlayer) {
            return;
        }

        // A scale above 1.01 counts as zooming in. Stored 1.5 with new 2.0 keeps 1.5, because the
        // direction is the same. Stored 1.5 with new 0.8 resets to 0, then stores 0.8.
        boolean oZoomin = (mZoomScale > 1.01) ? true : false;
        boolean zoomin = (zoomScale > 1.01) ? true : false;
        if ((mZoomScale != 0) && oZoomin != zoomin) {
            mZoomScale = 0;
        }

        if (zoomScale != 0) {
            if ((mZoomScale == 0) || (oZoomin != zoomin)) {
                mZoomScale = zoomScale;
            }
        }
    }

    /**
     * 停止放大
     */
    private void stopZoom() {
        // Clears the recorded scale at the end of a gesture; the player is never called.
        if (mEZPlayer == null) {
            return;
        }
        if (mZoomScale != 0) {
            mZoomScale = 0;
        }
    }


    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // The title shows the camera's remark, and its back button takes the same exit path as
        // mBackBtn.
        mPortraitTitleBar = findViewById(R.id.title_bar_portrait);
        mPortraitTitleBar.setTitle(mCamera.remark);

        mPortraitTitleBar.addBackButton(new OnClickListener() {

            @Override
            public void onClick(View v) {
                EZPlayActivity.this.exit();
            }
        });
    }

    /**
     * 实时预览
     */
    private void startRealPlay() {
        // Status 1 means starting and 3 means playing. Returning here keeps onCreate,
        // surfaceCreated and onResume from creating a second player for the same view. An offline
        // camera is never played.
        if (mStatus == 1 || mStatus == 3 || !mCamera.online) {
            return;
        }
        mStatus = 1;

        // A player left from an earlier start is released before a new one replaces it.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }
        // A new player for the camera's serial and channel; any earlier one was released just
        // above.
        mEZPlayer = EZOpenSDK.getInstance().createPlayer(mCamera.deviceSerial, mCamera.channel);

        //高清
        try {
            // A failure to set the level is only logged, and playback still goes ahead.
            EZOpenSDK.getInstance().setVideoLevel(mCamera.deviceSerial, mCamera.channel, 2);
        } catch (BaseException e) {
            e.printStackTrace();
        }

        if (null == mEZPlayer) {
            return;
        }
        // Passes the camera's validateCode to the player before it starts.
        mEZPlayer.setPlayVerifyCode(mCamera.validateCode);
        // Playback and talk results from the SDK now arrive in handleMessage.
        mEZPlayer.setHandler(mHandler);

        // After surfaceDestroyed this holder is null; surfaceCreated hands the new holder to this
        // same player later.
        mEZPlayer.setSurfaceHold(mRealPlaySh);
        mEZPlayer.startRealPlay();
    }

    /**
     * 停止实时预览
     */
    private void stopRealPlay() {
        // State 2 marks a stop made by this activity; exit and onStop skip a second stop when they
        // see it, and MSG_REALPLAY_STOP_SUCCESS later sets 0.
        mStatus = 2;
        if (mEZPlayer != null) {
            mEZPlayer.stopRealPlay();
        }
    }

    /**
     * 视频视图的大小
     */
    private void setRealPlaySvLayout() {

        int screenWidth = mLocalInfo.getScreenWidth();
        int screenHeight = mLocalInfo.getScreenHeight();
        int realHeight = screenHeight - mLocalInfo.getNavigationBarHeight();
        LayoutParams lp;
        // Utils.getPlayViewLp gets the 0.5625 ratio (9 high per 16 wide), a default size and the
        // usable area. Example: a 1080-wide screen gives a default height of (int) 607.5 = 607.
        lp = Utils.getPlayViewLp(mRealRatio, 1, mLocalInfo.getScreenWidth(), (int)(mLocalInfo.getScreenWidth() * 0.5625f), screenWidth, realHeight);

        LayoutParams layoutParams;
        layoutParams = new LayoutParams(lp.width, lp.height);
        ViewGroup vg_play_window = findViewById(R.id.vg_play_window);
        // The outer play window takes the computed size, and mRealPlayPlayRl fills it.
        vg_play_window.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams realplayParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        realplayParam.gravity = Gravity.CENTER;
        mRealPlayPlayRl.setLayoutParams(realplayParam);
        // The gesture listener gets the same width and height, so its bounds match the resized
        // window.
        mRealPlayTouchListener.setSacaleRect(4, 0, 0, lp.width, lp.height);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after returning from the app settings screen opened by the permission dialog.
        if (isFromPermissionSetting) {
            checkPermissions();
            isFromPermissionSetting = false;
        }
        // 从后台返回时恢复预览
        if (mStatus == 4 || mStatus == 5) {
            // State 4 is set by onStop; a stream stopped by failure or exit (state 2) is not
            // restarted here.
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
        // Pending SDK messages are dropped first, so none can change mStatus after the stop.
        mHandler.removeCallbacksAndMessages(null);
        if (mStatus != 2) {
            stopRealPlay();
            // Overwrites the 2 set by stopRealPlay with 4, so onResume knows to restart.
            mStatus = 4;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK player, then drops and forgets the handler.
        if (mEZPlayer != null) {
            mEZPlayer.release();
        }

        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

    /**
     * 关闭实时预览,退出界面
     */
    private void exit() {
        // Stops playback unless it is already stopped, drops pending messages, then closes the
        // screen.
        if (mStatus != 2) {
            stopRealPlay();
        }
        mHandler.removeCallbacksAndMessages(null);
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Messages arriving while the screen finishes are ignored. Returning false also lets the
        // plain Handler run its own handleMessage, which does nothing.
        if (this.isFinishing()) {
            return false;
        }
        switch (msg.what) {
            case EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS:
                // 开始播放成功之后，就可以操作播放的视频
                mStatus = 3;
                // Resizes the window now that the stream plays.
                setRealPlaySvLayout();
                break;
            // 重置播放状态
            case EZRealPlayConstants.MSG_REALPLAY_STOP_SUCCESS:
                // Back to 0, so a later surfaceCreated may start playback again.
                mStatus = 0;
                break;
            // 视频宽高，格式为 "宽:高"
            case EZRealPlayConstants.MSG_VIDEO_SIZE_CHANGED:
                try {
                    // "1920:1080" gives width 1920 and height 1080; a malformed string is logged
                    // and the old size kept, which changeZoomStatus then uses.
                    String[] seps = ((String) msg.obj).split(":");
                    mVideoWidth = Integer.parseInt(seps[0]);
                    mVideoHeight = Integer.parseInt(seps[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            //视频播放失败消息
            case EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL:
                if (null != msg.obj) {
                    ErrorInfo errorInfo = (ErrorInfo) msg.obj;
                    int errorCode = errorInfo.errorCode;
                }
                // Any play failure stops the player and sets state 2.
                stopRealPlay();
                break;
            case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_SUCCESS:
                handleVoiceTalkSucceed();
                break;
            case EZRealPlayConstants.MSG_REALPLAY_VOICETALK_FAIL:
                handleVoiceTalkFailed((ErrorInfo) msg.obj);
                break;
            case 115:
                handleVoiceTalkStoped(false);
                break;

            default:
                break;
        }

        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // An existing player gets the new holder at once, and the field keeps it for a player made
        // later.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;

        // Only idle state 0 starts here; after onStop the state is 4 and onResume does the restart
        // instead.
        if (mStatus == 0) {
            startRealPlay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each size or format change resends the holder to the player.
        if (mEZPlayer != null) {
            mEZPlayer.setSurfaceHold(holder);
        }
        mRealPlaySh = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mEZPlayer != null) {
            // The player is given null so it holds no destroyed surface; mRealPlaySh stays null
            // until the next surfaceCreated.
            mEZPlayer.setSurfaceHold(null);
        }

        mRealPlaySh = null;
    }

    /**
     * 拖动画面（暂无处理）
     */
    public void startDrag(int direction, float xDistance, float yDistance) {

    }

    /**
     * 停止拖动（暂无处理）
     */
    public void stopDrag(boolean exit) {

    }

    /**
     * Press starts an action and release ends it. Returning false lets the view's own onTouchEvent
     * still run, so the buttons keep their pressed look.
     */
    private OnTouchListener mOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                //如论单击双击，都只会接受到第一次点击的down消息，
                //并不像Button的Onclick消息那样只有在双击时才会触发
                case MotionEvent.ACTION_DOWN:
                    // Each direction shows its highlighted pad image and sends START for that
                    // direction on a new thread.
                    switch (v.getId()) {
                        case R.id.ptz_top_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_up_sel);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTART);

                            break;
                        case R.id.ptz_bottom_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_bottom_sel);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTART);

                            break;
                        case R.id.ptz_left_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_left_sel);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.ptz_right_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_right_sel);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTART);
                            break;
                        case R.id.realplay_full_talk_btn:
                            // An offline camera has no player to talk through.
                            if (mEZPlayer == null) {
                                break;
                            }
                            // 尚未对讲时先开启对讲
                            if (!mIsOnTalk) {
                                // The permission request and the talk start are issued together;
                                // the grant result arrives later in onRequestPermissionsResult.
                                checkAndRequestPermission();

                                // isNvrIpc true passes false to startVoiceTalk, and false passes
                                // true.
                                startVoiceTalk(!mCamera.isNvrIpc);
                            }

                            // 对讲按钮已按下
                            mEZPlayer.setVoiceTalkStatus(true);
                            mTalkRingView.setVisibility(View.VISIBLE);
                            mRealPlayFullTalkBtn.setBackgroundResource(R.drawable.speech);
                            // The speech background is cast to AnimationDrawable, so it must be an
                            // animation list.
                            AnimationDrawable talkAnimation = (AnimationDrawable) mRealPlayFullTalkBtn.getBackground();
                            talkAnimation.start();
                            break;
                        default:
                            break;
                    }
                    break;
                // Release undoes each press: the pad image resets and STOP is sent for the same
                // direction.
                case MotionEvent.ACTION_UP:
                    switch (v.getId()) {
                        case R.id.ptz_top_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_bg);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.ptz_bottom_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_bg);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandDown, EZConstants.EZPTZAction.EZPTZActionSTOP);

                            break;
                        case R.id.ptz_left_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_bg);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandLeft, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.ptz_right_btn:
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_bg);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandRight, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        case R.id.realplay_full_talk_btn:
                            if (mEZPlayer == null) {
                                break;
                            }
                            // 对讲按钮已抬起
                            mEZPlayer.setVoiceTalkStatus(false);
                            mTalkRingView.setVisibility(View.GONE);
                            mRealPlayFullTalkBtn.setBackgroundResource(R.drawable.speech_full_selector);
                            // 同时停止云台向上转动
                            mPtzControlLy.setBackgroundResource(R.mipmap.ptz_bg);
                            ptzOption(EZConstants.EZPTZCommand.EZPTZCommandUp, EZConstants.EZPTZAction.EZPTZActionSTOP);
                            break;
                        default:
                            break;
                    }
                default:
                    break;
            }

            return false;
        }
    };

    /**
     * 云台上下左右消息
     */
    private void ptzOption(final EZConstants.EZPTZCommand command, final EZConstants.EZPTZAction action) {
        // controlPTZ runs off the UI thread, on a new thread for each press and each release; SDK
        // errors are only logged.
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    EZOpenSDK.getInstance().controlPTZ(mCamera.deviceSerial, mCamera.channel, command, action, 1);
                } catch (BaseException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 界面按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // Sound and playback buttons reach this method through initView's setOnClickListener
        // calls.
        switch (v.getId()) {
            case R.id.realplay_sound_btn:
                onSoundBtnClick();
                break;
            case R.id.realplay_full_talk_btn:
                checkAndRequestPermission();
                startVoiceTalk(!mCamera.isNvrIpc);

                break;
            case R.id.playback_btn:
                showPlayback(mCamera);
                break;
            default:
                break;

        }
    }

    /**
     * 播放录像
     */
    private void showPlayback(Camera camera) {
        // Opens the recordings list for the same serial, channel and validateCode as the live
        // view.
        EZPlayBackListActivity.launch(this, camera.deviceSerial, camera.channel, camera.validateCode);
    }

    /**
     * 切换预览声音开关
     */
    private void onSoundBtnClick() {
        // The flag lives in the LocalInfo singleton; handleVoiceTalkStoped reads it too, to
        // restore sound after talk.
        if (mLocalInfo.isSoundOpen()) {
            mLocalInfo.setSoundOpen(false);
            mRealPlaySoundBtn.setBackgroundResource(R.drawable.play_voice_off_selector);
        } else {
            mLocalInfo.setSoundOpen(true);
            mRealPlaySoundBtn.setBackgroundResource(R.drawable.play_voice_on_selector);
        }
        setRealPlaySound();
    }

    /**
     * 设置实时预览声音
     */
    private void setRealPlaySound() {
        // Does nothing until a player exists; onCreate's first call happens before the player is
        // made.
        if (mEZPlayer != null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    /**
     * 开始语音对讲
     */
    private void startVoiceTalk(boolean isIpc) {
        if (mEZPlayer == null) {
            return;
        }
        if (mIsOnTalk) {
            return;
        }
        // The flag is set before the SDK call, so repeated presses return early. The button stays
        // enabled, so its release still reaches the touch listener before
        // MSG_REALPLAY_VOICETALK_SUCCESS arrives.
        mIsOnTalk = true;
        // showToast posts to the UI thread, so this works whichever thread calls it.
        showToast(getString(R.string.start_voice_talk));
        // 开启对讲前关闭播放声音
        if (null != mEZPlayer) {
            // Playback sound is closed while talking; handleVoiceTalkStoped reopens it from the
            // saved flag.
            mEZPlayer.closeSound();
        }
        // The SDK answers with MSG_REALPLAY_VOICETALK_SUCCESS or MSG_REALPLAY_VOICETALK_FAIL on
        // mHandler.
        mEZPlayer.startVoiceTalk(isIpc);
    }

    private void handleVoiceTalkSucceed() {
        // Keeps the talk button enabled and tells the user talk has started.
        this.mRealPlayFullTalkBtn.setEnabled(true);
        showToast("开始对讲");
    }

    private void handleVoiceTalkFailed(ErrorInfo errorInfo) {
        // Several SDK codes share one message; any code not listed falls to the general talk
        // failure text.
        switch (errorInfo.errorCode) {
            case 360001:
            case 360002:
            case 361001:
            case 361002:
                showToast(getString(R.string.realplay_play_talkback_request_timeout));
                break;
            case 382101:
            case 382102:
            case 382103:
                showToast(getString(R.string.realplay_play_talkback_network_exception));
                break;
            case 400901:
                showToast(getString(R.string.realplay_fail_device_not_exist));
                break;
            case 400904:
                showToast(getString(R.string.realplay_play_talkback_fail_ison));
                break;
            case 400905:
                showToast(getString(R.string.realplay_play_talkback_fail_privacy));
                break;
            case 510000:
                showToast(getString(R.string.device_no_support_talkback));
                break;
            default:
                showToast(getString(R.string.realplay_play_talkback_fail));
                break;
        }
        // Clearing the flag lets the next press try again; handleVoiceTalkStoped then restores
        // sound.
        mIsOnTalk = false;
        handleVoiceTalkStoped(false);

    }

    private void handleVoiceTalkStoped(boolean needStop) {
        if (mIsOnTalk) {
            mIsOnTalk = false;
        }

        // The button is enabled again whatever ended the talk.
        this.mRealPlayFullTalkBtn.setEnabled(true);
        // 播放中时恢复声音设置
        if (mStatus == 3 && mEZPlayer != null) {
            if (mLocalInfo.isSoundOpen()) {
                mEZPlayer.openSound();
            } else {
                mEZPlayer.closeSound();
            }
        }
    }

    private void checkAndRequestPermission() {
        // Collects only the permissions not yet granted.
        List<String> permissionList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }

        // An empty list means both are granted, so no request is made.
        if (permissionList.size() == 0) {
            afterHasPermission();
        } else {
            String[] permission = new String[permissionList.size()];
            permissionList.toArray(permission);
            // Request code 1000 is the one onRequestPermissionsResult checks for.
            requestPermissions(permission, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code or any denial opens the dialog; an empty result array counts as
        // granted.
        if (requestCode == 1000 && hasAllPermissionsGranted(grantResults)) {
            afterHasPermission();
        } else {
            try {
                // Errors while building or showing the dialog are only logged.
                showPermissionDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // True only if no entry is PERMISSION_DENIED; an empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void showPermissionDialog() {
        // "Go to settings" sets isFromPermissionSetting and opens this app's details page, so
        // onResume rechecks on return; "Exit app" finishes and ends the whole process with
        // System.exit(0).
        AlertDialog permissionDialog = new AlertDialog.Builder(this).setMessage("应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。").setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isFromPermissionSetting = true;
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse("package:" + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        }).setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
                System.exit(0);
            }
        }).create();
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
        // AlertDialog.getButton returns its button only after show(), so the colour is set after
        // showing.
        permissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.black));
        Window window = permissionDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog takes 90% of the stored screen width, e.g. 1080 px gives 972 px.
        params.width = (int) (LocalInfo.getInstance().getScreenWidth() * 0.9);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private void afterHasPermission() {
    }

    public void checkPermissions() {
        // Runtime permission checks exist from API 23 (M); below that permissions are granted at
        // install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        } else {
            afterHasPermission();
        }
    }

    private void showToast(String info) {
        LogUtil.e(TAG, info);
        // Posting to the UI thread lets SDK or worker threads call this; the previous toast is
        // cancelled first, so only the latest shows.
        runOnUiThread(() -> {
            if (mCurrentToast != null) {
                mCurrentToast.cancel();
                mCurrentToast = null;
            }
            mCurrentToast = Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT);
            mCurrentToast.show();
        });
    }

}
