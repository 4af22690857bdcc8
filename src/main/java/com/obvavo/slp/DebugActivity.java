/*
 * Lets a user pick one device by scanning a code and then view and switch it on or off. A scan
 * result goes to Api.findDevice, the chosen entry becomes the shared
 * Common.getInstance().debugInfo, and refreshDeviceStatus fills in its online, opened and dim
 * values from the server. Every screen method reads that shared object rather than a field of its
 * own, and a timer redraws the views from it every two seconds. Leaving through exit or onDestroy
 * stops the timer and sets the shared object back to null.
 */
package com.obvavo.slp;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.model.DebugInfo;
import com.obvavo.slp.model.request.DebugOperationRequest;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.LoadingDialog;
import com.obvavo.slp.widget.TitleBar;
import com.yxing.ScanCodeConfig;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;

public class DebugActivity extends AppCompatActivity {
    private TitleBar mTitleBar;
    /**
     * Drives the periodic redraw; null before startRefreshTimer and again after stopRefreshTimer.
     */
    private Timer mRefreshTimer;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;
    private TextView mUuidTextView;
    private TextView mDeviceCategoryTextView;
    private TextView mOnlineStatusTextView;
    private TextView mStatusTextView;
    private TextView mTipTextView;
    /**
     * Holds the device details and the buttons; it is visible only while a device is selected, and
     * mTipTextView is shown in its place otherwise.
     */
    private LinearLayout mOperationLayout;
    private AppCompatButton mOpenBtn;
    private AppCompatButton mCloseBtn;
    private RefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        StatusBarUtil.setStatusBar(this, false, false);

        initTitleBar();

        mUuidTextView = findViewById(R.id.uuid_text_view);
        mDeviceCategoryTextView = findViewById(R.id.device_category_text_view);
        mOnlineStatusTextView = findViewById(R.id.online_status_text_view);
        mStatusTextView = findViewById(R.id.status_text_view);
        mTipTextView = findViewById(R.id.tip_text_view);

        mOperationLayout = findViewById(R.id.operation_layout);
        mOpenBtn = findViewById(R.id.open_btn);
        mCloseBtn = findViewById(R.id.close_btn);

        mOpenBtn.setOnClickListener(v -> open());
        mCloseBtn.setOnClickListener(v -> close());

        initRefreshLayout();

        // The timer starts last because its first run, with no delay, touches the views looked up
        // above.
        startRefreshTimer();
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle("设备调试");
        mTitleBar.addBackButton(v -> exit());
        // The right-hand button checks the camera permission and, if it is granted, opens the code
        // scanner.
        mTitleBar.addRightButton(R.drawable.btn_scan_selector, 30, 30).setOnClickListener(v -> scan());
    }

    private void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // With no device chosen there is nothing to fetch, so the pull-down spinner is just
            // stopped; otherwise refreshDeviceStatus stops it when the reply arrives.
            if (Common.getInstance().debugInfo == null) {
                runOnUiThread(() -> {
                    mRefreshLayout.finishRefresh();
                });
                return;
            }
            refreshDeviceStatus(Common.getInstance().debugInfo.deviceCategoryId, Common.getInstance().debugInfo.deviceId);
        });
    }

    private void scan() {
        // requestEachCombined reports the camera permission once; a denial does nothing, and
        // errors are ignored.
        new RxPermissions(this).requestEachCombined(Manifest.permission.CAMERA).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Permission permission) {
                // The scanner is started for a result, which comes back to onActivityResult under
                // ScanCodeConfig.QUESTCODE.
                if (permission.granted) {
                    ScanCodeConfig.create(DebugActivity.this)
                            .setStyle(Color.WHITE)
                            .setPlayAudio(true)
                            .buidler()
                            .start(ScanBarcodeActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted result that carries extras is used; code_type affects only the log
        // line, where 0 is logged as one code kind and any other value as the other.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == ScanCodeConfig.QUESTCODE) {
                final Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int codeType = bundle.getInt("code_type");
                    String code = bundle.getString("code");
                    Log.d("SCAN_BAR_CODE", String
                            .format("扫码结果：\n码类型: %s  \n码值  : %s", codeType == 0
                                    ? "一维码" : "二维码", code));
                    // The scanned text is sent as the device uuid; a null code is ignored.
                    if (code != null) {
                        findDeviceByUuid(code);
                    }

                }
            }
        }
    }

    /**
     * Shows the loading dialog until Api.findDevice answers, then offers the matching devices in a
     * single-choice dialog.
     */
    private void findDeviceByUuid(String uuid) {
        showLoading();
        Api.findDevice(uuid, (success, msg, data) -> {
            runOnUiThread(() -> {
                hideLoading();
            });
            if (success) {
                // Each entry is category, model and uuid joined by two spaces, e.g. "Lamp  M1
                // abc". Item 0 is preselected, and the chosen position indexes the same data list,
                // so the choice becomes the shared debugInfo and its status is fetched at once.
                AlertDialogHelper.showSingleChoiceAlertDialog(this, "根据编码查询的设备，选择一项进行调试", CollectionsKt.map(data, dataBean -> new StringBuilder(dataBean.deviceCategory).append("  ").append(dataBean.deviceModel).append("  ").append(dataBean.uuid).toString()).toArray(new String[0]), 0, (position) -> {
                    ConstructionDeviceResponse dataBean = data.get(position);
                    Common.getInstance().debugInfo = new DebugInfo(dataBean);
                    refreshDeviceStatus(Common.getInstance().debugInfo.deviceCategoryId, Common.getInstance().debugInfo.deviceId);
                });
            } else {
                // On failure the server message is shown as a toast.
                ToolUtils.showToast(this, msg);
            }
        });
    }

    /**
     * Redraws only from the shared debugInfo, and posts to the UI thread because the timer calls
     * it from its own thread.
     */
    private void refreshUI() {
        runOnUiThread(() -> {
            try {
                if (Common.getInstance().debugInfo == null) {
                    mOperationLayout.setVisibility(View.INVISIBLE);
                    mTipTextView.setVisibility(View.VISIBLE);
                    return;
                }

                mOperationLayout.setVisibility(View.VISIBLE);
                mTipTextView.setVisibility(View.INVISIBLE);

                mUuidTextView.setText(Common.getInstance().debugInfo.uuid);
                mDeviceCategoryTextView.setText(Common.getInstance().debugInfo.deviceCategory);

                if (Common.getInstance().debugInfo != null && Common.getInstance().debugInfo.online) {
                    mOnlineStatusTextView.setText("在线");
                    mOnlineStatusTextView.setTextColor(Color.GREEN);
                } else {
                    mOnlineStatusTextView.setText("离线");
                    mOnlineStatusTextView.setTextColor(Color.RED);
                }

                // opened may be null; null and false both show the closed label in red.
                if (Common.getInstance().debugInfo != null && Common.getInstance().debugInfo.opened != null && true == Common.getInstance().debugInfo.opened) {
                    mStatusTextView.setText("已打开");
                    mStatusTextView.setTextColor(Color.GREEN);
                } else {
                    mStatusTextView.setText("已关闭");
                    mStatusTextView.setTextColor(Color.RED);
                }

            } catch (Exception e) {
                // Any exception while drawing is caught, so the timer keeps running, and the user
                // is asked to pull down to reload.
                ToolUtils.showToast(this, "数据刷新出了异常，可以下拉重新加载数据");
            }
        });
    }

    /**
     * Sends operation 1 for the selected device; does nothing when no device is selected.
     */
    private void open() {
        if (Common.getInstance().debugInfo == null) {
            return;
        }
        DebugOperationRequest request = new DebugOperationRequest();
        request.categoryId = Common.getInstance().debugInfo.deviceCategoryId;
        request.deviceId = Common.getInstance().debugInfo.deviceId;
        request.uuid = Common.getInstance().debugInfo.uuid;
        request.operation = 1;

        Api.debugOperation(request, (success, msg) -> {
            // The server message is shown whether success is true or false.
            ToolUtils.showToast(this, msg);
        });
    }

    /**
     * Builds the same request as open but with operation 0, and the server message is toasted
     * either way.
     */
    private void close() {
        if (Common.getInstance().debugInfo == null) {
            return;
        }

        DebugOperationRequest request = new DebugOperationRequest();
        request.categoryId = Common.getInstance().debugInfo.deviceCategoryId;
        request.deviceId = Common.getInstance().debugInfo.deviceId;
        request.uuid = Common.getInstance().debugInfo.uuid;
        request.operation = 0;

        Api.debugOperation(request, (success, msg) -> {
            ToolUtils.showToast(this, msg);
        });
    }

    /**
     * Fetches the live status and stops the pull-down spinner whatever the outcome. On a
     * successful reply with non-null data it copies online, opened and dimValue into the shared
     * debugInfo and then redraws.
     */
    private void refreshDeviceStatus(int deviceCategoryId, int deviceId) {
        Api.findDeviceStatus(deviceCategoryId, deviceId, (success, msg, data) -> {
            runOnUiThread(() -> {
                mRefreshLayout.finishRefresh();
            });
            // A reply that arrives after the screen was left finds no device and is dropped.
            if (success && null != data && Common.getInstance().debugInfo != null) {
                Common.getInstance().debugInfo.online = data.online;
                Common.getInstance().debugInfo.opened = data.opened;
                Common.getInstance().debugInfo.dimValue = data.dimValue;
                refreshUI();
            }
        });
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * finish only schedules the end of the activity, so stopping the timer and clearing the shared
     * debugInfo still run in this call; the caller receives RESULT_OK.
     */
    private void exit() {
        this.setResult(Activity.RESULT_OK, new Intent(this, ConstructionActivity.class));
        finish();
        stopRefreshTimer();
        Common.getInstance().debugInfo = null;
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading), false);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if showLoading was never called.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            runOnUiThread(() -> loadingDialog.hide());
        }
    }

    @Override
    protected void onDestroy() {
        stopRefreshTimer();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        // Cleared here as well, so a destroy that does not go through exit still leaves no device
        // behind for the next screen.
        Common.getInstance().debugInfo = null;
    }

    /**
     * Runs refreshUI at once and then every 2000 ms. The timer only redraws and never contacts the
     * server, so new values appear only after refreshDeviceStatus has updated debugInfo.
     */
    private void startRefreshTimer() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                refreshUI();
            }
        };
        mRefreshTimer = new Timer();
        mRefreshTimer.schedule(timerTask, 0, 2000);
    }

    /**
     * Null-guarded so that exit and onDestroy can both call it; the second call finds null and
     * returns.
     */
    public void stopRefreshTimer() {
        if (mRefreshTimer == null) {
            return;
        }
        mRefreshTimer.cancel();
        mRefreshTimer = null;
    }
}
