/*
 * Shows and edits the pump and motion settings of one sprinkler and sends each change to the
 * device through ApiSprinkler, always as a one-element id list. The sprinkler arrives as JSON in
 * the launching intent. On creation the activity binds the views, fills them from that model and
 * asks the device to enter its pump setting mode. Leaving by the title bar or the system back key
 * asks the device to exit that mode, and the screen closes only once that request succeeds. While
 * started, the activity takes each Sprinkler posted on EventBus as its new model and redraws every
 * control from it.
 */
package com.obvavo.slp;

import android.os.Bundle;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.obvavo.slp.model.Sprinkler;
import com.obvavo.slp.network.ApiSprinkler;
import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.utils.Callback;
import com.obvavo.slp.utils.StringUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.TitleBar;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SprinklerPumSettingActivity extends AppCompatActivity {

    /**
     * Model behind every view and the source of the id in each request; it is set from the intent
     * in onCreate and wholly replaced by each EventBus event.
     */
    private Sprinkler sprinkler ;
    // 标题栏
    private TitleBar mTitleBar;

    /**
     * Banner that RefreshView shows only while the sprinkler is offline.
     */
    private TextView tipTv;
    /**
     * Overlay shown while a switch, dialog or clear request is pending; the jog buttons never show
     * it.
     */
    private ConstraintLayout loadingLayout;

    /**
     * Sends the enablePump flag, which is separate from openPumpSwitch, whose handler calls
     * startPump.
     */
    private Switch pumpEnableSwitch;
    private Switch keepLeftSwitch;
    private Switch keepRightSwitch;
    private LinearLayout leftAngleLayout;
    private LinearLayout rightAngleLayout;
    private TextView leftAngleTv;
    private TextView rightAngleTv;
    private Button pointLeftBtn;
    private Button pointRightBtn;
    private TextView coordinatesTv;
    private LinearLayout clearCoordinatesLayout;
    private LinearLayout runSpeedLayout;
    private LinearLayout resetSpeedLayout;
    private LinearLayout pointSpeedLayout;
    private TextView runSpeedTv;
    private TextView resetSpeedTv;
    private TextView pointSpeedTv;
    private Switch openPumpSwitch;
    /**
     * Shows pumpStatus as text; only RefreshView writes it, so it changes only when a new model
     * arrives.
     */
    private TextView pumpStatusTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sprinkler_pum_setting);
        // Precondition: the intent carries the sprinkler serialized as JSON under the key
        // "sprinkler".
        sprinkler = new Gson().fromJson(getIntent().getStringExtra("sprinkler"), Sprinkler.class);



        initTitleBar();
        initView();
        // Must follow initView, because it writes to the view fields that initView assigns.
        RefreshView();

        // The empty callback means a successful entry only shows the toast.
        enterSettingView(true,()->{});

    }

    /**
     * Passing true asks to enter the setting mode and false asks to leave it. The callback runs
     * only when the request reports success, so a failed exit leaves the activity open.
     */
    private void enterSettingView(boolean isEnter ,Callback callback ) {

        ApiSprinkler.enterPumpSettingWindow(new ArrayList<>(Collections.singletonList(sprinkler.id)), isEnter, isSuccess -> {
            if (isSuccess){
                ToolUtils.showToast(SprinklerPumSettingActivity.this,isEnter?"已进入配置模式":"已退出配置模式");
                callback.onCallback();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subscribing here and unsubscribing in onStop means Sprinkler events posted while the
        // activity is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.titleBar); // 标题栏
        mTitleBar.setTitle("喷头设置");
        // Routes through exit so the device leaves setting mode before the screen closes.
        mTitleBar.addBackButton(view -> {
            exit();
        });
    }

    private void initView() {

        tipTv = findViewById(R.id.tip_tv);
        loadingLayout = findViewById(R.id.loading_layout);

        pumpEnableSwitch = findViewById(R.id.pump_enable_switch);
        keepLeftSwitch = findViewById(R.id.keep_left_switch);
        keepRightSwitch = findViewById(R.id.keep_right_switch);
        leftAngleLayout = findViewById(R.id.left_angle_layout);
        rightAngleLayout = findViewById(R.id.right_angle_layout);
        leftAngleTv = findViewById(R.id.left_angle_tv);
        rightAngleTv = findViewById(R.id.right_angle_tv);
        pointLeftBtn = findViewById(R.id.point_left_btn);
        pointRightBtn = findViewById(R.id.point_right_btn);
        coordinatesTv = findViewById(R.id.coordinates_tv);
        clearCoordinatesLayout = findViewById(R.id.clear_coordinates_layout);
        runSpeedLayout = findViewById(R.id.run_speed_layout);
        resetSpeedLayout = findViewById(R.id.reset_speed_layout);
        pointSpeedLayout = findViewById(R.id.point_speed_layout);
        runSpeedTv = findViewById(R.id.run_speed_tv);
        resetSpeedTv = findViewById(R.id.reset_speed_tv);
        pointSpeedTv = findViewById(R.id.point_speed_tv);
        openPumpSwitch = findViewById(R.id.open_pump_switch);
        pumpStatusTv = findViewById(R.id.pump_status_tv);

        // Press-and-hold jog: ACTION_DOWN sends true to start moving left, and ACTION_UP or
        // ACTION_CANCEL sends false to stop. Handling cancel stops the motion even when a parent
        // takes over the gesture.
        pointLeftBtn.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                ApiSprinkler.pointLeft(new ArrayList<>(Collections.singletonList(sprinkler.id)),true,isSuccess->{

                });
            }else if (event.getAction()== MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                ApiSprinkler.pointLeft(new ArrayList<>(Collections.singletonList(sprinkler.id)),false,isSuccess->{

                });
            }
            // Returning false lets the Button's own onTouchEvent consume ACTION_DOWN, so the later
            // UP or CANCEL still reaches this listener and press feedback still shows.
            return false;
        });

        // Same press-and-hold jog as the left button, driving pointRight instead.
        pointRightBtn.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                ApiSprinkler.pointRight(new ArrayList<>(Collections.singletonList(sprinkler.id)),true,isSuccess->{

                });
            }else if (event.getAction()== MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
                ApiSprinkler.pointRight(new ArrayList<>(Collections.singletonList(sprinkler.id)),false,isSuccess->{

                });
            }
            return false;
        });

        // A Switch toggles before its click listener runs, so isChecked() here is the new state
        // that gets sent.
        pumpEnableSwitch.setOnClickListener(view -> {
            showLoadingView();
            ApiSprinkler.enablePump(new ArrayList<>(Collections.singletonList(sprinkler.id)),pumpEnableSwitch.isChecked(),isSuccess->{
                hiddenLoadingView();
            });
        });

        keepLeftSwitch.setOnClickListener(view -> {
            showLoadingView();
            ApiSprinkler.enableKeepLef(new ArrayList<>(Collections.singletonList(sprinkler.id)),keepLeftSwitch.isChecked(),isSuccess->{
                hiddenLoadingView();
            });
        });

        keepRightSwitch.setOnClickListener(view -> {
            showLoadingView();
            ApiSprinkler.enableKeepRight(new ArrayList<>(Collections.singletonList(sprinkler.id)),keepRightSwitch.isChecked(),isSuccess->{
                hiddenLoadingView();
            });
        });

        leftAngleLayout.setOnClickListener(view -> {
            // Opens a decimal number input prefilled from the model. The model field is not
            // updated after a change, so reopening the dialog shows the old value until a new
            // Sprinkler event arrives.
            AlertDialogHelper.ShowInputDialog(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,"向左角度",
                    String.valueOf(sprinkler.leftAngle),"",result->{
                        // A blank or dismissed dialog, or text that is no number, sends nothing.
                        if (result == null || result.trim().isEmpty()) return;
                        // The null check below covers text that StringUtil.toFloat cannot parse.
                        // For example, "12.5" is sent as 12.5f.
                        Float angle = StringUtil.toFloat(result);
                        if (angle == null) return;
                        showLoadingView();
                        ApiSprinkler.setLeftAngle(new ArrayList<>(Collections.singletonList(sprinkler.id)), angle, isSuccess -> {
                            hiddenLoadingView();
                            if (isSuccess) {
                                runOnUiThread(() -> {
                                    // Shows the text exactly as typed rather than the parsed
                                    // number, so "12.50" stays "12.50".
                                    leftAngleTv.setText(result);
                                });
                            }
                        });
                    });
        });

        // Same flow as the left angle, for the right angle.
        rightAngleLayout.setOnClickListener(view -> {
            AlertDialogHelper.ShowInputDialog(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,"向右角度",
                    String.valueOf(sprinkler.rightAngle),"",result->{
                        if (result == null || result.trim().isEmpty()) return;
                        Float angle = StringUtil.toFloat(result);
                        if (angle == null) return;
                        showLoadingView();
                        ApiSprinkler.setRightAngle(new ArrayList<>(Collections.singletonList(sprinkler.id)), angle, isSuccess -> {
                            hiddenLoadingView();
                            if (isSuccess) {
                                runOnUiThread(() -> {
                                    rightAngleTv.setText(result);
                                });
                            }
                        });
                    });
        });

        // Clears at once with no confirmation step. On success the label is set to "0.0", which is
        // what String.valueOf prints for a zero float or double.
        clearCoordinatesLayout.setOnClickListener(view -> {
            showLoadingView();
            ApiSprinkler.clearCoordinates(new ArrayList<>(Collections.singletonList(sprinkler.id)),isSuccess->{
                hiddenLoadingView();
                if (isSuccess) {
                    runOnUiThread(() -> {
                        coordinatesTv.setText("0.0");
                    });
                }
            });
        });

        // The value is a percentage by the dialog title, but it is not range-checked here: 150 is
        // sent as 150.0f.
        runSpeedLayout.setOnClickListener(view -> {
            AlertDialogHelper.ShowInputDialog(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,"运行速度(%)",
                    String.valueOf(sprinkler.runSpeed),"",result->{
                        if (result == null || result.trim().isEmpty()) return;
                        Float speed = StringUtil.toFloat(result);
                        if (speed == null) return;
                        showLoadingView();
                        ApiSprinkler.setRunSpeed(new ArrayList<>(Collections.singletonList(sprinkler.id)), speed, isSuccess -> {
                            hiddenLoadingView();
                            if (isSuccess) {
                                runOnUiThread(() -> {
                                    runSpeedTv.setText(result);
                                });
                            }
                        });
                    });
        });

        // Same input flow as the run speed, for the reset speed.
        resetSpeedLayout.setOnClickListener(view -> {
            AlertDialogHelper.ShowInputDialog(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,"复位速度(%)",
                    String.valueOf(sprinkler.resetSpeed),"",result->{
                        if (result == null || result.trim().isEmpty()) return;
                        Float speed = StringUtil.toFloat(result);
                        if (speed == null) return;
                        showLoadingView();
                        ApiSprinkler.setResetSpeed(new ArrayList<>(Collections.singletonList(sprinkler.id)), speed, isSuccess -> {
                            hiddenLoadingView();
                            if (isSuccess) {
                                runOnUiThread(() -> {
                                    resetSpeedTv.setText(result);
                                });
                            }
                        });
                    });
        });

        // Same input flow as the run speed, for the jog speed.
        pointSpeedLayout.setOnClickListener(view -> {
            AlertDialogHelper.ShowInputDialog(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,"点动速度(%)",
                    String.valueOf(sprinkler.pointSpeed),"",result->{
                        if (result == null || result.trim().isEmpty()) return;
                        Float speed = StringUtil.toFloat(result);
                        if (speed == null) return;
                        showLoadingView();
                        ApiSprinkler.setPointSpeed(new ArrayList<>(Collections.singletonList(sprinkler.id)), speed, isSuccess -> {
                            hiddenLoadingView();
                            if (isSuccess) {
                                runOnUiThread(() -> {
                                    pointSpeedTv.setText(result);
                                });
                            }
                        });
                    });
        });

        // Starts or stops the pump with the toggled state. pumpStatusTv is not touched here and
        // changes only with a later model.
        openPumpSwitch.setOnClickListener(view -> {
            showLoadingView();
            ApiSprinkler.startPump(new ArrayList<>(Collections.singletonList(sprinkler.id)),openPumpSwitch.isChecked(),isSuccess->{
                hiddenLoadingView();
            });
        });

    }

    /**
     * Posts to the UI thread because it is also called from ApiSprinkler callbacks. The overlay is
     * a single flag, so the first callback to return hides it even if another request is still
     * pending.
     */
    private void showLoadingView(){
        runOnUiThread(()->{
            loadingLayout.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Posted to the UI thread for the same reason as showLoadingView, since it runs inside
     * ApiSprinkler callbacks.
     */
    private void hiddenLoadingView(){
        runOnUiThread(()->{
            loadingLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Redraws every control from the current model. When offline, input is blocked: switches
     * through setClickable, and layouts and buttons through setEnabled.
     */
    private void RefreshView(){

        tipTv.setVisibility(sprinkler.online?View.GONE : View.VISIBLE);

        pumpEnableSwitch.setClickable(sprinkler.online);
        keepLeftSwitch.setClickable(sprinkler.online);
        keepRightSwitch.setClickable(sprinkler.online);

        leftAngleLayout.setEnabled(sprinkler.online);
        rightAngleLayout.setEnabled(sprinkler.online);
        pointLeftBtn.setEnabled(sprinkler.online);
        pointRightBtn.setEnabled(sprinkler.online);
        clearCoordinatesLayout.setEnabled(sprinkler.online);
        runSpeedLayout.setEnabled(sprinkler.online);
        resetSpeedLayout.setEnabled(sprinkler.online);
        pointSpeedLayout.setEnabled(sprinkler.online);
        openPumpSwitch.setClickable(sprinkler.online);

        pumpEnableSwitch.setChecked(sprinkler.pumpEnable);
        keepLeftSwitch.setChecked(sprinkler.keepLeft);
        keepRightSwitch.setChecked(sprinkler.keepRight);
        leftAngleTv.setText(String.valueOf(sprinkler.leftAngle));
        rightAngleTv.setText(String.valueOf(sprinkler.rightAngle));
        coordinatesTv.setText(String.valueOf(sprinkler.coordinates));
        runSpeedTv.setText(String.valueOf(sprinkler.runSpeed));
        resetSpeedTv.setText(String.valueOf(sprinkler.resetSpeed));
        pointSpeedTv.setText(String.valueOf(sprinkler.pointSpeed));
        pumpStatusTv.setText(sprinkler.pumpStatus ? "开启" : "停止");


        // Keeps the two hold switches exclusive in the UI. With keepLeft true and keepRight false,
        // only keepLeftSwitch stays clickable, so it must be turned off before right can be set.
        // The lock is recomputed only here, after a new model arrives. Offline, both switches were
        // already made unclickable above.
        if (sprinkler.online){
            if (sprinkler.keepLeft){
                keepRightSwitch.setClickable(false);
            }else {
                keepRightSwitch.setClickable(true);
            }
            if (sprinkler.keepRight){
                keepLeftSwitch.setClickable(false);
            }else {
                keepLeftSwitch.setClickable(true);
            }
        }

    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so RefreshView can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Sprinkler event) {

        // The event replaces the whole model, id included, so later requests go to whatever
        // sprinkler the event describes.
        this.sprinkler = event;
        RefreshView();

    }

    /**
     * The system back key also leaves setting mode before finishing.
     */
    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Finishes only if the exit request succeeds; otherwise the activity stays open and the user
     * can try again.
     */
    private void exit() {
        enterSettingView(false,()->{
            finish();
        });
    }

}
