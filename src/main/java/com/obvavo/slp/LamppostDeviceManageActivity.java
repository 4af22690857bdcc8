/*
 * Shows and edits the devices mounted on one lamppost, which arrives as JSON in the "lamppost"
 * intent extra. On start it fetches the lamppost's devices and sorts each one by deviceCategoryId
 * into one of eight lists. Seven of those lists get a screen section that stays hidden while the
 * list is empty. Each list is shared by reference with its adapter, so every change is a list
 * mutation followed by the matching refresh method. Users can remove devices, link LEDs or sensors
 * to a category-23 controller, or scan a code to find and install a device; leaving writes the
 * list sizes back into the lamppost and returns it as the activity result.
 */
package com.obvavo.slp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.construction.AlarmListViewAdapter;
import com.obvavo.slp.construction.AudioListViewAdapter;
import com.obvavo.slp.construction.CameraListViewAdapter;
import com.obvavo.slp.construction.DtuListViewAdapter;
import com.obvavo.slp.construction.LedListViewAdapter;
import com.obvavo.slp.construction.ScreenListViewAdapter;
import com.obvavo.slp.construction.SensorListViewAdapter;
import com.obvavo.slp.model.request.InstallDeviceRequest;
import com.obvavo.slp.model.request.RemoveDeviceRequest;
import com.obvavo.slp.model.request.UpdateRequest;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;
import com.obvavo.slp.model.response.LamppostDeviceCountResponse;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.utils.Callback1;
import com.obvavo.slp.utils.Callback2;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.LoadingDialog;
import com.obvavo.slp.widget.NonScrollListView;
import com.obvavo.slp.widget.TitleBar;
import com.yxing.ScanCodeConfig;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Holds all device state in memory for one lamppost; the server is only told about changes through
 * Api calls, and the local lists are changed only after a call reports success.
 */
public class LamppostDeviceManageActivity extends AppCompatActivity {

    private TitleBar mTitleBar;
    /**
     * Parsed once in onCreate; its id and projectId drive every fetch and install, its name
     * becomes the title, and exit overwrites its count fields before sending it back.
     */
    private LamppostDeviceCountResponse lamppost;

    private View ledLayout;
    private NonScrollListView ledListView;
    private TextView ledCountTextView;

    private View dtuLayout;
    private NonScrollListView dtuListView;
    private TextView dtuCountTextView;

    private View screenLayout;
    private NonScrollListView screenListView;
    private TextView screenCountTextView;

    private View cameraLayout;
    private NonScrollListView cameraListView;
    private TextView cameraCountTextView;

    private View audioLayout;
    private NonScrollListView audioListView;
    private TextView audioCountTextView;

    private View alarmLayout;
    private NonScrollListView alarmListView;
    private TextView alarmCountTextView;

    private View sensorLayout;
    private NonScrollListView sensorListView;
    private TextView sensorCountTextView;


    private LoadingDialog loadingDialog;

    /**
     * Each adapter is built around one of the lists below and keeps that same list instance, so it
     * sees later add and remove calls once notifyDataSetChanged runs.
     */
    private LedListViewAdapter ledListViewAdapter;
    private DtuListViewAdapter dtuListViewAdapter;
    private ScreenListViewAdapter screenListViewAdapter;
    private CameraListViewAdapter cameraListViewAdapter;
    private AudioListViewAdapter audioListViewAdapter;
    private AlarmListViewAdapter alarmListViewAdapter;
    private SensorListViewAdapter sensorListViewAdapter;

    /**
     * Filled by analysisDeviceWithRefresh according to deviceCategoryId; these fields are assigned
     * once in initDataSource and must never be replaced, or the adapters would keep showing the
     * old lists.
     */
    private ArrayList<ConstructionDeviceResponse> leds;
    private ArrayList<ConstructionDeviceResponse> dtus;
    private ArrayList<ConstructionDeviceResponse> screens;
    private ArrayList<ConstructionDeviceResponse> cameras;
    private ArrayList<ConstructionDeviceResponse> audios;
    private ArrayList<ConstructionDeviceResponse> alarms;
    private ArrayList<ConstructionDeviceResponse> relays;
    private ArrayList<ConstructionDeviceResponse> sensors;


    /**
     * The setup calls run in a required order: lamppost must be parsed before initTitleBar reads
     * its name, and the lists must exist before initView hands them to the adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lamppost_device_manage);
        StatusBarUtil.setStatusBar(this, false, false);
        // Gson returns null for a missing extra, so the "lamppost" extra is a precondition;
        // without it the later reads of lamppost.name and lamppost.id fail.
        lamppost = new Gson().fromJson(this.getIntent().getStringExtra("lamppost"), LamppostDeviceCountResponse.class);
        initTitleBar();
        initDataSource();
        initView();
        // Runs while every list is still empty, so all device sections start hidden until loadData
        // fills them.
        refreshDeviceLayouts();
        loadData();
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(lamppost.name);
        // The title-bar back button and the system back button both go through exit, so the
        // updated counts are returned either way.
        mTitleBar.addBackButton(v -> exit());
        // The scan button first asks for camera permission; the scan result comes back later
        // through onActivityResult.
        mTitleBar.addRightButton(R.drawable.btn_scan_selector, 30, 30)
                .setOnClickListener(v -> scan());
    }

    /**
     * Creates the eight lists, including relays, which is filled but never shown or counted.
     */
    private void initDataSource(){
        leds = new ArrayList<>();
        dtus = new ArrayList<>();
        cameras = new ArrayList<>();
        audios = new ArrayList<>();
        sensors = new ArrayList<>();
        alarms = new ArrayList<>();
        screens = new ArrayList<>();
        relays = new ArrayList<>();
    }

    /**
     * Wires each of the seven visible categories the same way: a container view that is shown or
     * hidden, a list view, a count label and an adapter over that category's list.
     */
    private void initView() {

        ledLayout = findViewById(R.id.led_layout);
        ledListView = findViewById(R.id.led_list_view);
        ledCountTextView = findViewById(R.id.led_count_text_view);
        ledListViewAdapter = new LedListViewAdapter(this, leds);
        ledListView.setAdapter(ledListViewAdapter);

        dtuLayout = findViewById(R.id.dtu_layout);
        dtuListView = findViewById(R.id.dtu_list_view);
        dtuCountTextView = findViewById(R.id.dtu_count_text_view);
        dtuListViewAdapter = new DtuListViewAdapter(this, dtus);
        dtuListView.setAdapter(dtuListViewAdapter);

        screenLayout = findViewById(R.id.screen_layout);
        screenListView = findViewById(R.id.screen_list_view);
        screenCountTextView = findViewById(R.id.screen_count_text_view);
        screenListViewAdapter = new ScreenListViewAdapter(this, screens);
        screenListView.setAdapter(screenListViewAdapter);

        cameraLayout = findViewById(R.id.camera_layout);
        cameraListView = findViewById(R.id.camera_list_view);
        cameraCountTextView = findViewById(R.id.camera_count_text_view);
        cameraListViewAdapter = new CameraListViewAdapter(this, cameras);
        cameraListView.setAdapter(cameraListViewAdapter);

        audioLayout = findViewById(R.id.audio_layout);
        audioListView = findViewById(R.id.audio_list_view);
        audioCountTextView = findViewById(R.id.audio_count_text_view);
        audioListViewAdapter = new AudioListViewAdapter(this, audios);
        audioListView.setAdapter(audioListViewAdapter);

        alarmLayout = findViewById(R.id.alarm_layout);
        alarmListView = findViewById(R.id.alarm_list_view);
        alarmCountTextView = findViewById(R.id.alarm_count_text_view);
        alarmListViewAdapter = new AlarmListViewAdapter(this, alarms);
        alarmListView.setAdapter(alarmListViewAdapter);

        sensorLayout = findViewById(R.id.sensor_layout);
        sensorListView = findViewById(R.id.sensor_list_view);
        sensorCountTextView = findViewById(R.id.sensor_count_text_view);
        sensorListViewAdapter = new SensorListViewAdapter(this, sensors);
        sensorListView.setAdapter(sensorListViewAdapter);
    }

    /**
     * Appends to the lists without clearing them first, so it relies on being called only once,
     * right after initDataSource.
     */
    private void loadData() {
        showLoading();
        Api.getLamppostAllDevices(lamppost.id, (success, content, data) -> {
           if (success){
               if (data != null && data.size() > 0){
                   for (ConstructionDeviceResponse deviceResponse : data) {
                       // Uses refresh=false so a batch of, say, 12 devices leads to a single
                       // refreshDeviceLayouts call after the loop instead of 12 separate section
                       // refreshes.
                       analysisDeviceWithRefresh(deviceResponse, false);
                   }
               }
           }else{
               // On failure the server message is shown, and nothing is added to the lists.
               ToolUtils.showToast(this, content);
           }
            // Runs on success and on failure alike, so the sections always match the lists and the
            // loading dialog always closes.
            refreshDeviceLayouts();
            hideLoading();
        });
    }

    /**
     * Routes a device into its list by deviceCategoryId: 1 to leds, 2 to cameras, 3 to screens, 4
     * to audios, 5 to sensors, 23 to dtus and 30 to alarms. Any other id has no case and is
     * dropped. Nothing checks for duplicates, so adding the same device twice lists it twice. With
     * refresh=true only the affected section is refreshed.
     */
    private void analysisDeviceWithRefresh(ConstructionDeviceResponse deviceResponse, boolean refresh) {
        switch (deviceResponse.deviceCategoryId) {
            case 1:
                leds.add(deviceResponse);
                if (refresh) {
                    refreshLedLayout();
                }
                break;
            case 2:
                cameras.add(deviceResponse);
                if (refresh) {
                    refreshCameraLayout();
                }
                break;
            case 3:
                screens.add(deviceResponse);
                if (refresh) {
                    refreshScreenLayout();
                }
                break;
            case 4:
                audios.add(deviceResponse);
                if (refresh) {
                    refreshAudioLayout();
                }
                break;
            case 5:
                sensors.add(deviceResponse);
                if (refresh) {
                    refreshSensorLayout();
                }
                break;
            case 23:
                dtus.add(deviceResponse);
                if (refresh) {
                    refreshDtuLayout();
                }
                break;
            case 30:
                alarms.add(deviceResponse);
                if (refresh) {
                    refreshAlarmLayout();
                }
                break;
            // Relays are kept in relays but have no layout or adapter, and exit() does not report
            // a relay count.
            case 33:
                relays.add(deviceResponse);
                // 继电器暂不处理
                break;
        }
    }

    /**
     * Refreshes all seven sections; there is no relay section to refresh.
     */
    private void refreshDeviceLayouts() {
        refreshLedLayout();
        refreshDtuLayout();
        refreshScreenLayout();
        refreshCameraLayout();
        refreshAudioLayout();
        refreshAlarmLayout();
        refreshSensorLayout();
    }

    /**
     * Each refresh method follows the same pattern: an empty list hides the whole section and
     * leaves the count and adapter untouched, and a non-empty list shows the section, sets the
     * count to the list size and redraws the rows.
     */
    private void refreshLedLayout() {
        if (leds.isEmpty()){
            ledLayout.setVisibility(View.GONE);
        }else{
            ledLayout.setVisibility(View.VISIBLE);
            ledCountTextView.setText(String.valueOf(leds.size()));
            ledListViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshDtuLayout() {
        if (dtus.isEmpty()){
            dtuLayout.setVisibility(View.GONE);
        }else{
            dtuLayout.setVisibility(View.VISIBLE);
            dtuCountTextView.setText(String.valueOf(dtus.size()));
            dtuListViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshScreenLayout() {
        if (screens.isEmpty()){
            screenLayout.setVisibility(View.GONE);
        }else{
            screenLayout.setVisibility(View.VISIBLE);
            screenCountTextView.setText(String.valueOf(screens.size()));
            screenListViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshCameraLayout() {
        if (cameras.isEmpty()){
            cameraLayout.setVisibility(View.GONE);
        }else{
            cameraLayout.setVisibility(View.VISIBLE);
            cameraCountTextView.setText(String.valueOf(cameras.size()));
            cameraListViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshAudioLayout() {
        if (audios.isEmpty()){
            audioLayout.setVisibility(View.GONE);
        }else{
            audioLayout.setVisibility(View.VISIBLE);
            audioCountTextView.setText(String.valueOf(audios.size()));
            audioListViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshAlarmLayout() {
        if (alarms.isEmpty()){
            alarmLayout.setVisibility(View.GONE);
        }else{
            alarmLayout.setVisibility(View.VISIBLE);
            alarmCountTextView.setText(String.valueOf(alarms.size()));
            alarmListViewAdapter.notifyDataSetChanged();
        }
    }

    private void refreshSensorLayout() {
        if (sensors.isEmpty()){
            sensorLayout.setVisibility(View.GONE);
        }else{
            sensorLayout.setVisibility(View.VISIBLE);
            sensorCountTextView.setText(String.valueOf(sensors.size()));
            sensorListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each delete method asks the user to confirm, then asks the server to remove the device. The
     * server message is shown whether the call succeeds or fails, but the device leaves its local
     * list only on success.
     */
    public void deleteLed(ConstructionDeviceResponse device) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(device, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               // ArrayList.remove drops the first element equal to device; if none
                               // matches, the list stays the same and the refresh simply redraws
                               // it.
                               leds.remove(device);
                               refreshLedLayout();
                           }
                       }));
                   }
                });
    }

    /**
     * Removing a controller does not touch the parent fields of LEDs or sensors linked to it; only
     * the dtus list and its section change.
     */
    public void deleteDtu(ConstructionDeviceResponse dtuDevice) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(dtuDevice, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               dtus.remove(dtuDevice);
                               refreshDtuLayout();
                           }
                       }));
                   }
                });
    }

    public void deleteScreen(ConstructionDeviceResponse device) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(device, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               screens.remove(device);
                               refreshScreenLayout();
                           }
                       }));
                   }
                });
    }

    public void deleteCamera(ConstructionDeviceResponse device) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(device, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               cameras.remove(device);
                               refreshCameraLayout();
                           }
                       }));
                   }
                });
    }

    public void deleteAudio(ConstructionDeviceResponse device) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(device, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               audios.remove(device);
                               refreshAudioLayout();
                           }
                       }));
                   }
                });
    }

    public void deleteAlarm(ConstructionDeviceResponse device) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(device, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               alarms.remove(device);
                               refreshAlarmLayout();
                           }
                       }));
                   }
                });
    }

    public void deleteSensor(ConstructionDeviceResponse device) {
        AlertDialogHelper.showOkCancelDialog(this,
                "提示",
                "确定移除设备吗？",
                (confirmed) -> {
                   if (confirmed) {
                       // 删除灯杆属设备
                       removeDevice(device, (success, content) -> runOnUiThread(() -> {
                           // 删除结果提示
                           ToolUtils.showToast(this, content);
                           if (success) {
                               sensors.remove(device);
                               refreshSensorLayout();
                           }
                       }));
                   }
                });
    }

    /**
     * Sends only the category id and device id; the lamppost id is not part of the request.
     */
    private void removeDevice(ConstructionDeviceResponse device, Callback2<Boolean, String> callback) {
        RemoveDeviceRequest removeDeviceRequest = new RemoveDeviceRequest();
        removeDeviceRequest.deviceCategoryId = device.deviceCategoryId;
        removeDeviceRequest.deviceId = device.deviceId;
        Api.removeDevice(removeDeviceRequest, callback);
    }

    /**
     * Links an LED to a controller from dtus. With exactly one controller it links at once without
     * asking. With several, it shows their uuids in list order with the first one preselected. For
     * example, with dtus [A, B, C], picking position 2 links the LED to C.
     */
    public void changeLedLink(ConstructionDeviceResponse led) {
        if (dtus == null || dtus.isEmpty()){
            ToolUtils.showToast(this, "灯杆尚未安装控制器");
        }else{
            boolean singleDtu = dtus.size() == 1;
            if (singleDtu){
                updateLedLink(led, dtus.get(0), true);
            }else{
                String[] items = CollectionsKt.map(dtus, response -> response.uuid)
                        .toArray(new String[0]);
                AlertDialogHelper.showSingleChoiceAlertDialog(this, "请选择控制器", items, 0, new Callback1<Integer>() {
                    @Override
                    public void onCallback(Integer position) {
                        // The position indexes dtus directly, so the list must not change while
                        // the dialog is open, or the pick could point at a different controller.
                        updateLedLink(led, dtus.get(position), false);
                    }
                });
            }
        }
    }

    /**
     * Sends the controller's deviceId as a string under the "DtuId" key. autoLink only chooses
     * which toast text is shown.
     */
    private void updateLedLink(ConstructionDeviceResponse led, ConstructionDeviceResponse dtu, boolean autoLink) {
        Map<String, String> dic = new HashMap<>();
        dic.put("DtuId", String.valueOf(dtu.deviceId));
        // 关联dtu更新光源
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.id = led.deviceId;
        updateRequest.dic = dic;
        Api.updateLed(led.deviceId, updateRequest, success -> {
            if (success) {
                // 刷新UI
                led.parentDeviceCategoryId = 23;
                led.parentDeviceUuid = dtu.uuid;
                led.parentDeviceId = dtu.deviceId;

                runOnUiThread(() -> {
                    refreshLedLayout();
                    ToolUtils.showToast(this, autoLink ? "已自动关联第一个控制器" : "关联成功");
                });
            }else{
                // On failure the local LED keeps its previous parent fields, so the screen still
                // matches the server.
                runOnUiThread(() -> ToolUtils.showToast(this, autoLink ? "自动关联第一个控制器失败" : "关联失败"));
            }
        });
    }

    /**
     * Same choice logic as changeLedLink, for sensors: one controller is linked automatically, and
     * with several the user picks by uuid.
     */
    public void changeSensorLink(ConstructionDeviceResponse sensor) {
        if (dtus == null || dtus.isEmpty()){
            ToolUtils.showToast(this, "灯杆尚未安装控制器");
        }else{
            boolean singleDtu = dtus.size() == 1;
            if (singleDtu){
                updateSensorLink(sensor, dtus.get(0), true);
            }else{
                String[] items = CollectionsKt.map(dtus, response -> response.uuid)
                        .toArray(new String[0]);
                AlertDialogHelper.showSingleChoiceAlertDialog(this, "请选择控制器", items, 0, new Callback1<Integer>() {
                    @Override
                    public void onCallback(Integer position) {
                        updateSensorLink(sensor, dtus.get(position), false);
                    }
                });
            }
        }
    }

    /**
     * Mirrors updateLedLink but calls the sensor endpoint and updates the sensor object in place
     * inside sensors.
     */
    public void updateSensorLink(ConstructionDeviceResponse sensor,
                                 ConstructionDeviceResponse dtu,
                                 boolean autoLink){
        Map<String, String> dic = new HashMap<>();
        dic.put("DtuId", String.valueOf(dtu.deviceId));
        // 关联dtu更新传感器
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.id = sensor.deviceId;
        updateRequest.dic = dic;
        Api.updateSensor(sensor.deviceId, updateRequest, success -> {
            if (success) {
                // 刷新UI
                sensor.parentDeviceCategoryId = 23;
                sensor.parentDeviceUuid = dtu.uuid;
                sensor.parentDeviceId = dtu.deviceId;

                runOnUiThread(() -> {
                    refreshSensorLayout();
                    ToolUtils.showToast(this, autoLink ? "已自动关联第一个控制器" : "关联成功");
                });
            }else{
                runOnUiThread(() -> ToolUtils.showToast(this, autoLink ? "自动关联第一个控制器失败" : "关联失败"));
            }
        });
    }

    /**
     * Requests the camera permission through RxPermissions; requestEachCombined emits a single
     * combined Permission result.
     */
    private void scan() {
        Observer<Permission> observer = new Observer<Permission>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Permission permission) {
                // A denied permission emits granted=false and is ignored, so the scanner simply
                // does not open and no message is shown.
                if (permission.granted){
                    ScanCodeConfig config = ScanCodeConfig.create(LamppostDeviceManageActivity.this)
                            .setStyle(-1)
                            .setPlayAudio(true)
                            .buidler();
                    // The scanner screen is started for a result, which is delivered to
                    // onActivityResult under ScanCodeConfig.QUESTCODE.
                    config.start(ScanBarcodeActivity.class);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        new RxPermissions(this)
                .requestEachCombined("android.permission.CAMERA")
                .subscribe(observer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans, other request codes, missing extras and a null code value all return
        // without doing anything.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == ScanCodeConfig.QUESTCODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    int codeType = bundle.getInt("code_type");
                    String codeValue = bundle.getString("code");
                    // code_type 0 is logged with the first label and any other value with the
                    // second; the log line is only for debugging and has no effect on the lookup.
                    Log.d("SCAN_BAR_CODE", String.format("扫码结果：\n码类型: %s  \n码值  : %s", codeType == 0 ? "一维码" : "二维码", codeValue));
                    if (codeValue != null){
                        findDeviceByUuid(codeValue);
                    }
                }
            }
        }
    }

    /**
     * Looks up devices matching a scanned uuid for the current user's customerId, lets the user
     * pick one, and passes it to installDevice.
     */
    private void findDeviceByUuid(String uuid) {
        showLoading();
        Api.findDeviceByUuid(uuid, Common.getInstance().userInfo.customerId, (success, content, data) -> {
            runOnUiThread(this::hideLoading);
            if (success){
                // 启动选择设备提示对话框
                String[] items = CollectionsKt.map(data, deviceResponse -> {
                            StringBuilder builder = new StringBuilder();
                            builder.append(deviceResponse.deviceCategory)
                                    .append("  ")
                                    .append(deviceResponse.deviceModel)
                                    .append("  ")
                                    .append(deviceResponse.uuid);
                            return builder.toString();
                        })
                        .toArray(new String[0]);
                AlertDialogHelper.showSingleChoiceAlertDialog(this,
                        "根据编码查询的设备，选择其中一项进行安装", items, 0,
                        position -> {
                            showLoading();
                            ConstructionDeviceResponse deviceResponse = data.get(position);
                            // 父设备为控制器时自动关联第一个控制器
                            if (deviceResponse.parentDeviceCategoryId != null && deviceResponse.parentDeviceCategoryId == 23) {
                                if (dtus != null && dtus.size() > 0) {
                                    ConstructionDeviceResponse dtuDeviceResponse = dtus.get(0);
                                    deviceResponse.parentDeviceId = dtuDeviceResponse.deviceId;
                                    deviceResponse.parentDeviceUuid = dtuDeviceResponse.uuid;
                                }
                            }
                            installDevice(deviceResponse);
                });
            }else{
                ToolUtils.showToast(this, content);
            }

        });
    }

    /**
     * Builds the install request from the chosen device and this lamppost's id and projectId;
     * parentDeviceId may come from the auto-link step in findDeviceByUuid.
     */
    private void installDevice(ConstructionDeviceResponse deviceResponse){
        InstallDeviceRequest installDeviceRequest = new InstallDeviceRequest();
        installDeviceRequest.deviceCategoryId = deviceResponse.deviceCategoryId;
        installDeviceRequest.deviceId = deviceResponse.deviceId;
        installDeviceRequest.lamppostId = lamppost.id;
        installDeviceRequest.projectId = lamppost.projectId;
        installDeviceRequest.parentDeviceId = deviceResponse.parentDeviceId;
        runOnUiThread(this::showLoading);
        Api.installDevice(installDeviceRequest, (installSuccess, installContent, installData) -> {
            runOnUiThread(this::hideLoading);
            // The server message is shown whether or not the install succeeded.
            ToolUtils.showToast(this, installContent);
            if (installSuccess) {
                // On success the installed device is added to its list, followed by any linked
                // devices the server returns in installData, and each add refreshes its own
                // section.
                runOnUiThread(() -> {
                    // 添加设备到相应的视图列表
                    analysisDeviceWithRefresh(deviceResponse, true);
                    // 如果有关联设备，遍历分析并绑定
                    if (installData != null && installData.size() > 0) {
                        for (ConstructionDeviceResponse linkedDevice : installData) {
                            analysisDeviceWithRefresh(linkedDevice, true);
                        }
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Writes the current list sizes into lamppost, so the caller gets counts that include this
     * screen's installs and removals without fetching them again.
     */
    private void exit() {
        // 返回前刷新所有设备数量,通知上一级页面刷新
        lamppost.ledCount = leds.size();
        lamppost.dtuCount = dtus.size();
        lamppost.screenCount = screens.size();
        lamppost.cameraCount = cameras.size();
        lamppost.audioCount = audios.size();
        lamppost.sensorCount = sensors.size();
        lamppost.alarmCount = alarms.size();
        Intent intent = new Intent(LamppostDeviceManageActivity.this, ConstructionActivity.class);
        // The updated lamppost is sent back as JSON under the same "lamppost" key it arrived with,
        // next to RESULT_OK.
        intent.putExtra("lamppost", new Gson().toJson(lamppost));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; calling show while it is already
     * showing, as findDeviceByUuid and then installDevice do, leaves a single dialog.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading), false);
        }
        loadingDialog.show();

    }

    /**
     * Only hides the dialog so it can be shown again; it is posted to the UI thread, so callers on
     * any thread may use it, and it does nothing before the dialog has first been created.
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            runOnUiThread(()->loadingDialog.hide());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the reused dialog so it does not outlive the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
