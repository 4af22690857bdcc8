/*
 * Drives a map screen that draws the projects of the logged-in user as markers, one layer at a
 * time (lampposts or one device kind), and sends lamp, screen, broadcast and sprinkler commands
 * through Api and ApiSprinkler. onCreate sets up views, map and sheets. loadData then picks a
 * project, starts the SignalR hub and draws the lamppost layer. The radio buttons redraw other
 * layers through refreshMapMarkers, and a marker tap goes through onMarkSelected to a device sheet
 * or a sprinkler panel. State is shared through fields: selectedProject, selectedDeviceType,
 * lampposts and markers describe the drawn layer, while lamppostDevices and selectedSprinkler hold
 * what the sheet shows. Hub callbacks update those same objects in place and hop to the UI thread
 * to repaint icons and lists; the bottom navigation switches overlay pages for messages, a paged
 * lamppost list and account actions.
 */
package com.obvavo.slp;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.util.LogUtil;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.enums.AudioOperationTypes;
import com.obvavo.slp.enums.DeviceTypes;
import com.obvavo.slp.enums.LamppostStatus;
import com.obvavo.slp.model.Alarm;
import com.obvavo.slp.model.AlarmMessage;
import com.obvavo.slp.model.AppVersion;
import com.obvavo.slp.model.Audio;
import com.obvavo.slp.model.Camera;
import com.obvavo.slp.model.DeviceType;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.Led;
import com.obvavo.slp.model.Project;
import com.obvavo.slp.model.Screen;
import com.obvavo.slp.model.Sensor;
import com.obvavo.slp.model.Sprinkler;
import com.obvavo.slp.model.SprinklerBase;
import com.obvavo.slp.model.request.AudioCommand;
import com.obvavo.slp.model.response.LamppostDeviceCountResponse;
import com.obvavo.slp.model.response.LamppostDevicesResponse;
import com.obvavo.slp.model.response.SearchResponse;
import com.obvavo.slp.model.response.sprinkler.SprinklerSensor;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.network.ApiSprinkler;
import com.obvavo.slp.utils.AlertDialogHelper;
import com.obvavo.slp.utils.AssetsUtil;
import com.obvavo.slp.utils.AudioRecordTool;
import com.obvavo.slp.utils.BottomMenuHelper;
import com.obvavo.slp.utils.Callback;
import com.obvavo.slp.utils.Callback1;
import com.obvavo.slp.utils.DownloadImageTask;
import com.obvavo.slp.utils.FileUtil;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.StringUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.SeekBarDialogFragment;
import com.obvavo.slp.widget.TitleBar;
import com.obvavo.slp.widget.WaveView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing SeekBarDialogListener lets every seek bar dialog shown here report back through
 * onDialogPositiveClick or onDialogNegativeClick, with the dialog's tag telling which slider was
 * closed.
 */
public class HomeActivity extends FragmentActivity implements SeekBarDialogFragment.SeekBarDialogListener {

    /**
     * Registered in initSprinklerPopView during onCreate, which is required because result
     * launchers must be registered before the activity is started. It is launched by
     * showSprinklerTimingSettingView and returns the edited day's enable flag.
     */
    private ActivityResultLauncher<Intent> sprinklerTimingSettingActivityLauncher;

    /**
     * Newest-first list shared with the message page adapter created in onCreate. Loaded messages
     * are appended once sorted, live ones are inserted at index 0, and every change is followed by
     * notifyDataSetChanged on that adapter. It stays null when no user is logged in.
     */
    public ArrayList<AlarmMessage> alarmMessages;
    public Button currentVersionBtn;
    public ImageView avatarImg;
    public TextView userNameTextView;
    public Button logoutBtn;
    public Button constructionBtn;
    public Button debugBtn;
    public ListView messageListView;
    public View myPage;
    public ImageButton mapLampOpenBtn;
    public ImageButton mapLampCloseBtn;
    public ImageButton mapScreenOpenBtn;
    public ImageButton mapScreenCloseBtn;
    public ImageButton mapScreenAdjustLightBtn;
    public ImageButton mapScreenAdjustVolumeBtn;
    public ImageButton mapLampAdjustLightBtn;
    public ImageButton mapAudioAdjustVolumeBtn;
    public TextView noMessageTipTv;
    public Button upgradeBtn;
    public View messagePage;
    public View lamppostListPage;

    public ImageButton mapAudioPlayBtn;
    public ImageButton mapAudioPauseBtn;
    public ImageButton mapAudioStopBtn;
    public ImageButton mapLightingRuleBtn;

    /**
     * These tags are compile-time constants (final fields with literal values), which is what lets
     * onDialogPositiveClick use them as case labels. Each one is also the fragment tag the dialog
     * is shown under, so they must stay distinct.
     */
    private final String LAMP_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG = "LAMP_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG";
    private final String SCREEN_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG = "SCREEN_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG";
    private final String SCREEN_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG = "SCREEN_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG";
    private final String AUDIO_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG = "AUDIO_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG";
    private final String AUDIO_ADJUST_VOLUME_SEEK_BAR_DIALOG = "AUDIO_ADJUST_VOLUME_SEEK_BAR_DIALOG";

    /**
     * Map obtained once in initMap. Markers are added through it, while markPoints and
     * moveToLocation reach the map through mMapView.getMap().
     */
    private AMap aMap;
    private MapView mMapView = null;
    private BottomNavigationView bottomNavigationView;

    /**
     * Sheet for the selected marker. Its hidden state is where the marker gets deselected and the
     * navigation comes back, and any state change stops a running talk; see
     * initBottomSheetBehavior.
     */
    private BottomSheetBehavior lamppostBottomSheetBehavior;
    private TextView lamppostNameText;
    private Button lamp1StatusBtn;
    private Button lamp2StatusBtn;
    private Button screenStatusBtn;
    private Button cameraStatusBtn;
    private ImageButton alarmBtn;//替换成alarm异常图表
    private ImageButton audioBtn;//显示当前音响工作状态
    private ImageButton sensorBtn;
    private ListView lamppostLedListView;
    private ListView lamppostScreenListView;
    private ListView lamppostAlarmListView;
    private ListView lamppostCameraListView;
    private ListView lamppostAudioListView;
    private ListView lamppostSensorListView;

    private TextView lamppostLedCountText;
    private TextView lamppostScreenCountText;
    private TextView lamppostAlarmCountText;
    private TextView lamppostCameraCountText;
    private TextView lamppostAudioCountText;
    private TextView lamppostSensorCountText;

    private View lamp1CoverView;
    private View lamp2CoverView;
    private View screenCoverView;
    private View cameraCoverView;

    private View ledModule;
    private View screenModule;
    private View alarmModule;
    private View cameraModule;
    private View audioModule;
    private View sensorModule;

    /**
     * Items of whichever layer is drawn, not only lampposts. The LED, screen, camera, audio,
     * sensor, alarm and sprinkler layers are wrapped as Lamppost with deviceType 1 to 7. The list
     * is replaced whole by refreshMapMarkers and searched by id in the hub handlers, in search
     * results and for alarm messages.
     */
    private ArrayList<Lamppost> lampposts;
    /**
     * Result of the last search. The result list's item click indexes into it by row position, so
     * it must be the list the current adapter was built from.
     */
    private ArrayList<SearchResponse> searchResponses;
    private BottomSheetBehavior searchBottomSheetBehavior;
    private ListView searchResponseListView;
    private SearchView searchView;
    private RadioGroup radio_group_device_type;
    private RadioButton radio_lamppost;
    private RadioButton radio_audio;
    private RadioButton radio_led;
    private RadioButton radio_camera;
    private RadioButton radio_alarm;
    private RadioButton radio_sensor;
    private RadioButton radio_screen;
    private RadioButton radio_sprinkler;
    /**
     * Layer currently on the map. It is set synchronously when the radio group changes, before the
     * new layer's data arrives. Hub handlers only touch marker icons when it matches their device
     * kind, because only then do lampposts and markers hold that kind.
     */
    private DeviceTypes selectedDeviceType = DeviceTypes.LAMPPOST;

    /**
     * Maps the Lamppost.id of each drawn item to its marker. It is emptied by markPoints on each
     * redraw and filled only for items with coordinates, so a lookup can return null.
     */
    private HashMap<Integer, Marker> markers;
    /**
     * Marker whose Lamppost has isSelected set. onMarkSelected reads it to unflag the old marker
     * and to treat a second tap on the same marker as closing the sheet.
     */
    private Marker selectedMarker;

    private ArrayList<DeviceType> deviceTypes;
    private ArrayList<Project> projects;
    private Project selectedProject;
    /**
     * Devices of the lamppost shown in the sheet, replaced by each getLamppostDevices answer and
     * null after a failed one. The status buttons act on the first elements of its lists, and hub
     * handlers update the device objects inside those lists in place.
     */
    private LamppostDevicesResponse lamppostDevices;

    private ConstraintLayout lamppostDeviceLayout;
    private ConstraintLayout sprinklerLayout;
    // Sprinkler Pop View
    private ImageView sprinklerPumpStatusImage;
    private ImageView sprinklerWaterStatusImage;
    private ImageView sprinklerOpenStatusImage;
    private TextView sprinklerRunModeTv;
    private ImageButton sprinklerRunModeKnob;
    private ImageButton sprinklerOpenStatusKnob;
    private TextView sprinklerTemperatureTv;
    private TextView sprinklerHumidityTv;
    private LinearLayout sprinklerTempThresholdLayout;
    private LinearLayout sprinklerHumidityThresholdLayout;
    private LinearLayout sprinklerPm25ThresholdLayout;
    private LinearLayout sprinklerPm10ThresholdLayout;
    private TextView sprinklerTempThresholdTv;
    private TextView sprinklerHumidityThresholdTv;
    private TextView sprinklerPm25ThresholdTv;
    private TextView sprinklerPm10ThresholdTv;
    private TextView sprinklerPm25Tv;
    private TextView sprinklerPm10Tv;
    private LinearLayout sprinklerIntervalDurationLayout;
    private LinearLayout sprinklerRunningDurationLayout;
    private TextView sprinklerIntervalDurationTv;
    private TextView sprinklerRunningDurationTv;
    private TextView sprinklerTotalRunningTimeHourTv;
    private TextView sprinklerTotalRunningTimeMinTv;
    private LinearLayout sprinklerClearTotalRunningTimeLayout;
    private TextView sprinklerCoordinatesTv;
    private Switch sprinklerPumpEnableSwitch;
    private Switch sprinklerMonEnableSwitch;
    private Switch sprinklerTuesEnableSwitch;
    private Switch sprinklerWedEnableSwitch;
    private Switch sprinklerThurEnableSwitch;
    private Switch sprinklerFriEnableSwitch;
    private Switch sprinklerSatEnableSwitch;
    private Switch sprinklerSunEnableSwitch;
    private TextView sprinklerEnvBindTv;
    private LinearLayout sprinklerEnvBindLayout;
    private LinearLayout sprinklerPumpSettingLayout;
    private LinearLayout sprinklerMonLayout;
    private LinearLayout sprinklerTuesLayout;
    private LinearLayout sprinklerWedLayout;
    private LinearLayout sprinklerThurLayout;
    private LinearLayout sprinklerFriLayout;
    private LinearLayout sprinklerSatLayout;
    private LinearLayout sprinklerSunLayout;


    /**
     * Set by a correct password in either the construction prompt or the debug prompt. From then
     * on both buttons open their screen directly until this activity is destroyed.
     */
    private boolean isConstructionLogged;

    /**
     * Starting slider values for the project-wide dialogs, remembered from the last value sent;
     * for lamps, open and close also set them. They are never read back from the devices, and
     * audioPreVolume is shared with the single-device volume dialog.
     */
    private int lampPreBrightness = 0;
    private int screenPreBrightness = 0;
    private int screenPreVolume = 0;
    private int audioPreVolume = 0;
    private boolean needUpgrade = false;
    private TextView sprinklerOnlineTipTv;
    private ImageView sprinklerOnlineImage;

    public View mapLampOperationView;
    public View mapScreenOperationView;
    public View mapAudioOperationView;

    /**
     * Target of the single-device volume dialog opened by audioAdjustVolume. It is read by the
     * AUDIO_ADJUST_VOLUME_SEEK_BAR_DIALOG branch of onDialogPositiveClick.
     */
    private Audio currentAudio;


    /**
     * Environment sensors offered when binding a sprinkler. The list is loaded when the sprinkler
     * layer is shown and becomes an empty list after a failed load.
     */
    private ArrayList<SprinklerSensor> sprinklerSensors;
    /**
     * Details of the sprinkler whose marker is selected. Map clicks and every onMarkSelected call
     * clear it, and the getInfo answer sets it again. Every sprinkler panel handler returns early
     * while it is null.
     */
    private Sprinkler selectedSprinkler;
    private RefreshLayout mLamppostListRefreshLayout;
    private ListView mLamppostListView;
    private ArrayList<LamppostDeviceCountResponse> lamppostList;
    private TitleBar mLamppostListPageTitleBar;
    private ConstructionLamppostListAdapter listViewAdapter;
    private AppVersion mAppVersion;

    /**
     * Next page to request for the lamppost list. Pull-to-refresh resets it to 0, and each page
     * that returns rows advances it by one; after two successful loads the next request passes 2.
     */
    private int mPageIndex = 0;
    private int mPageSize = 30;

    /**
     * Created in initSignalR once a project exists, so it is null until then; logout and
     * sendBroadcastData check for that.
     */
    HubConnection hub;
    /**
     * Both reconnect loops keep calling start() only while this is true. Logout clears it before
     * stopping the hub so that neither loop brings the connection back.
     */
    boolean needSignalRReconnected = true;
    /**
     * Unread count shown on the message tab badge. Each live alarm raises it, and opening the
     * message tab or pressing the alarm tip button resets it to 0.
     */
    private int alarmCount = 0;
    private Animation alarmBtnAnimation = null;
    private ImageButton mAlarmTipBtn;
    /**
     * Created on the first audio alarm and reused for later ones; released in onDestroy.
     */
    MediaPlayer audioAlarmTipMediaPlayer = null;

    /**
     * Set when a talk starts and cleared by stopRecord. The startBroadcast callback checks it, so
     * a stop that comes before the server answers keeps recording from starting.
     */
    boolean isRecording = false;
    private AudioRecordTool audioRecordTool;
    private WaveView mTalkRingView = null;

    /**
     * Builds the screen in this order: views, search, listeners, map, sheets. For a logged-in user
     * it then shows the name and avatar, loads projects and alarms, and checks for an update. The
     * order matters because setupEvents attaches listeners to views found by initViews, and map
     * clicks use the sheet behaviors created right after initMap.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        StatusBarUtil.setStatusBar(this, false, false);

        // 根目录不存在时改用应用的文件根目录
        if (!FileUtil.fileIsExists(Common.getInstance().rootDir)) {
            // The fallback root comes from FileUtil. A slash is appended because initMap builds
            // paths by plain concatenation: a root ending in files becomes files/, so the style
            // folder is files/amap/.
            String rootDir = FileUtil.getFileRoot(this);
            if (!rootDir.endsWith("/")) {
                rootDir += "/";
            }
            Common.getInstance().rootDir = rootDir;
        }

        initViews();
        initSearchView();
        setupEvents();
        initMap(savedInstanceState);
        initBottomSheetBehavior();

        // markers is filled by markLamppostMarker as layers are drawn.
        markers = new HashMap<>();
        // Without a user there is nothing to load. loadData reads userInfo.userId, so leaving here
        // also keeps it from being called; the map, sheets and listeners are already set up at
        // this point.
        if(Common.getInstance().userInfo == null){
            return;
        }

        // The avatar is downloaded only when the user record names one; a null or empty avatar
        // keeps the layout's default image.
        if (Common.getInstance().userInfo.avatar != null
                && !Common.getInstance().userInfo.avatar.isEmpty()) {
            new DownloadImageTask(avatarImg)
                    .execute("https://res.vendor.example/"
                            + Common.getInstance().userInfo.avatar);
        }
        userNameTextView.setText(Common.getInstance().userInfo.userName);

        // The adapter holds this same list object, so later additions only need
        // notifyDataSetChanged.
        alarmMessages = new ArrayList<>();
        MessageListAdapter adapter = new MessageListAdapter(HomeActivity.this, alarmMessages);
        messageListView.setAdapter(adapter);

        // Runs after the project list arrives. The first project becomes the selected one; an account
        // without projects has nothing to show.
        loadData(() -> {
            if (selectedProject == null) {
                return;
            }
            // moveCamera true centers the map on the first lamppost that has both coordinates.
            showLamppost(selectedProject.id, true);
            // With a null old type nothing is hidden. Because selectedDeviceType starts as
            // LAMPPOST, this call shows the lamp operation bar.
            refreshOperationView(null, selectedDeviceType); //首次刷新底部按钮栏
            Date now = new Date();

            // The alarm window covers the last seven days up to now. Calendar.add carries across
            // month ends, so day 3 minus 7 days lands near the end of the previous month.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            Date dateBefore7Days = calendar.getTime();

            // Only alarms of the selected project are requested.
            Api.getAlarmMessages(selectedProject.id, dateBefore7Days, now, (b, msg, messages) -> {
                // A failed request shows the "no messages" tip, and the loaded list stays empty.
                if (!b) {
                    runOnUiThread(() -> {
                        noMessageTipTv.setVisibility(View.VISIBLE);
                    });
                    return;
                }

                if (messages == null) {
                    return;
                }
                // An empty answer leaves the tip as the layout set it.
                if (messages.size() > 0) {
                    // Sorting newest first keeps the list in the same order as live alarms, which
                    // onReceiveAlarmMessage and onReceiveAudioAlarm insert at index 0.
                    CollectionsKt.sortByDescending(messages, s -> s.time);
                    alarmMessages.addAll(messages);
                    runOnUiThread(() -> {
                        noMessageTipTv.setVisibility(View.INVISIBLE);
                        ((MessageListAdapter) messageListView.getAdapter()).notifyDataSetChanged();
                    });
                }
            });
        });

        // Runs independently of the project load, so the update badge can appear even when the
        // account has no projects.
        checkUpgrade();
    }

    /**
     * Asks the server whether a version newer than BuildConfig.VERSION_CODE exists. A failure or a
     * null answer counts as no update: the badge goes off, the button is hidden and mAppVersion
     * becomes null. Otherwise the "me" tab gets a badge and the upgrade button appears. It also
     * runs on each tap of the current version button.
     */
    private void checkUpgrade() {
        Api.checkUpgrade(BuildConfig.VERSION_CODE, (b, msg, appVersion) -> {
            if (!b || appVersion == null) {
                //没有最新版本
                setMyMenuBadge(false);
                needUpgrade = false;
                upgradeBtn.setVisibility(View.GONE);
                mAppVersion = null;
                return;
            }
            setMyMenuBadge(true);
            needUpgrade = true;
            mAppVersion = appVersion;
            upgradeBtn.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Looks up every view this activity keeps a field for, then calls the four panel initializers,
     * which also attach their click listeners. It must run before setupEvents and
     * initBottomSheetBehavior, which use these fields.
     */
    private void initViews() {
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        lamppostNameText = findViewById(R.id.lamppostNameText);
        lamp1StatusBtn = findViewById(R.id.lamp1StatusBtn);
        lamp2StatusBtn = findViewById(R.id.lamp2StatusBtn);
        screenStatusBtn = findViewById(R.id.screenStatusBtn);
        cameraStatusBtn = findViewById(R.id.cameraStatusBtn);
        alarmBtn = findViewById(R.id.alarm_btn);
        audioBtn = findViewById(R.id.audio_btn);
        sensorBtn = findViewById(R.id.sensor_btn);

        lamp1CoverView = findViewById(R.id.lamp1CoverView);
        lamp2CoverView = findViewById(R.id.lamp2CoverView);
        screenCoverView = findViewById(R.id.screenCoverView);
        cameraCoverView = findViewById(R.id.cameraCoverView);

        ledModule = findViewById(R.id.ledModule);
        lamppostLedCountText = findViewById(R.id.lamppostLedCountText);
        lamppostLedListView = findViewById(R.id.lamppostLedListView);

        screenModule = findViewById(R.id.screenModule);
        lamppostScreenCountText = findViewById(R.id.lamppostScreenCountText);
        lamppostScreenListView = findViewById(R.id.lamppostScreenListView);

        alarmModule = findViewById(R.id.alarmModule);
        lamppostAlarmCountText = findViewById(R.id.lamppostAlarmCountText);
        lamppostAlarmListView = findViewById(R.id.lamppostAlarmListView);

        cameraModule = findViewById(R.id.cameraModule);
        lamppostCameraCountText = findViewById(R.id.lamppostCameraCountText);
        lamppostCameraListView = findViewById(R.id.lamppostCameraListView);

        sensorModule = findViewById(R.id.sensorModule);
        lamppostSensorCountText = findViewById(R.id.lamppostSensorCountText);
        lamppostSensorListView = findViewById(R.id.lamppostSensorListView);

        audioModule = findViewById(R.id.audioModule);
        lamppostAudioCountText = findViewById(R.id.lamppostAudioCountText);
        lamppostAudioListView = findViewById(R.id.lamppostAudioListView);

        //Sprinkler Pop View
        sprinklerLayout = findViewById(R.id.sprinkler_layout);

        lamppostDeviceLayout = findViewById(R.id.lamppost_device_layout);

        // These radio buttons select the map layer; their checked-change handling is in
        // setupEvents.
        radio_group_device_type = findViewById(R.id.radio_group_device_type);
        radio_lamppost = findViewById(R.id.radio_lamppost);
        radio_led = findViewById(R.id.radio_lamppost);
        radio_screen = findViewById(R.id.radio_screen);
        radio_camera = findViewById(R.id.radio_camera);
        radio_audio = findViewById(R.id.radio_audio);
        radio_sensor = findViewById(R.id.radio_sensor);
        radio_alarm = findViewById(R.id.radio_alarm);
        radio_sprinkler = findViewById(R.id.radio_sprinkler);

        myPage = findViewById(R.id.my_page);
        messagePage = findViewById(R.id.message_page);
        lamppostListPage = findViewById(R.id.lamppost_list_page);
        // 禁止事件穿透地图区
        myPage.setOnClickListener(v -> {
        });
        messagePage.setOnClickListener(v -> {
        });
        lamppostListPage.setOnClickListener(v -> {
        });
        messageListView = findViewById(R.id.message_list_view);
        noMessageTipTv = findViewById(R.id.no_message_tip_tv);
        userNameTextView = findViewById(R.id.tv_user_name);

        avatarImg = findViewById(R.id.avatar_img);

        logoutBtn = findViewById(R.id.btn_logout);
        constructionBtn = findViewById(R.id.construction_btn);
        upgradeBtn = findViewById(R.id.upgrade_btn);
        currentVersionBtn = findViewById(R.id.curren_version_btn);

        debugBtn = findViewById(R.id.debug_btn);

        mAlarmTipBtn = findViewById(R.id.alarm_tip_btn);

        mTalkRingView = findViewById(R.id.talkback_rv);


        // Each initializer finds its own views and attaches their handlers; initSprinklerPopView
        // also registers the activity result launcher.
        initMapLampOperationView();
        initMapScreenOperationView();
        initMapAudioOperationView();
        initSprinklerPopView();

    }


    /**
     * Lamp operation bar: open all, close all, dim, and lighting rules for the whole selected
     * project. Every action except lighting rules needs a selected project.
     */
    private void initMapLampOperationView() {
        mapLampOperationView = findViewById(R.id.lamp_operations_view);
        mapLampOpenBtn = findViewById(R.id.map_open_lamp_btn);
        mapLampCloseBtn = findViewById(R.id.map_close_lamp_btn);
        mapLampAdjustLightBtn = findViewById(R.id.map_adjust_light_btn);
        mapLightingRuleBtn = findViewById(R.id.map_lighting_rule_btn);

        // Asks for confirmation first, and only OK sends the open command. A successful send sets
        // the remembered brightness to 100, so the next dim dialog starts at full.
        mapLampOpenBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将路灯全部打开？", b -> {
                if (b) {
                    Api.openLamp(selectedProject.id, result -> {
                        showToast(result ? "发送成功" : "发送失败");
                        if (result) {
                            lampPreBrightness = 100;
                        }
                    });
                }
            });
        });

        // Same flow as opening; a successful close sets the remembered brightness to 0.
        mapLampCloseBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将路灯全部关闭？", b -> {
                if (b) {
                    Api.closeLamp(selectedProject.id, result -> {
                        showToast(result ? "发送成功" : "发送失败");
                        if (result) {
                            lampPreBrightness = 0;
                        }
                    });
                }
            });
        });

        // The remembered brightness starts at 0 each time the bar is set up.
        lampPreBrightness = 0;
        // The dialog's tag routes its result to the LAMP_ADJUST_LIGHT_BY_PROJECT branch of
        // onDialogPositiveClick, which sends the command.
        mapLampAdjustLightBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            SeekBarDialogFragment seekBarDialogFragment = new SeekBarDialogFragment("调光", "", lampPreBrightness, LAMP_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG);
            seekBarDialogFragment.show(getSupportFragmentManager(), LAMP_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG);
        });

        // Opens the lighting plan screen. Unlike the other buttons, it does not require a selected
        // project.
        mapLightingRuleBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, DimPlanActivity.class);
            startActivity(intent);
        });
    }

    /**
     * Sprinkler panel shown in the sheet when a sprinkler marker is selected, with every handler
     * working on selectedSprinkler. Environment binding and the four thresholds change the local
     * copy first and then send all of them together through bindEnv. Durations and the counter
     * reset are applied locally only after the server accepts them. Open state and mode are only
     * sent; their new values arrive through onSprinklerChanged.
     */
    private void initSprinklerPopView() {
        sprinklerOnlineTipTv = findViewById(R.id.sprinkler_online_tip_tv);
        sprinklerOnlineImage = findViewById(R.id.sprinkler_online_image);
        sprinklerPumpStatusImage = findViewById(R.id.pump_status_image);
        sprinklerWaterStatusImage = findViewById(R.id.water_status_image);
        sprinklerOpenStatusImage = findViewById(R.id.sprinkler_open_status_image);
        sprinklerRunModeTv = findViewById(R.id.sprinkler_mode_tv);
        sprinklerRunModeKnob = findViewById(R.id.spinkler_run_mode_knob);
        sprinklerOpenStatusKnob = findViewById(R.id.spinkler_open_status_knob);
        sprinklerTemperatureTv = findViewById(R.id.sprinkler_temperature_tv);
        sprinklerHumidityTv = findViewById(R.id.sprinkler_humidity_tv);
        sprinklerPm25Tv = findViewById(R.id.sprinkler_pm25_tv);
        sprinklerPm10Tv = findViewById(R.id.sprinkler_pm10_tv);

        sprinklerIntervalDurationLayout = findViewById(R.id.sprinkler_interval_duration_layout);
        sprinklerRunningDurationLayout = findViewById(R.id.sprinkler_running_duration_layout);
        sprinklerIntervalDurationTv = findViewById(R.id.sprinkler_interval_duration_tv);
        sprinklerRunningDurationTv = findViewById(R.id.sprinkler_running_duration_tv);
        sprinklerTotalRunningTimeHourTv = findViewById(R.id.sprinkler_total_running_time_hour_tv);
        sprinklerTotalRunningTimeMinTv = findViewById(R.id.sprinkler_total_running_time_min_tv);
        sprinklerClearTotalRunningTimeLayout = findViewById(R.id.sprinkler_clear_total_running_time_layout);

        sprinklerCoordinatesTv = findViewById(R.id.sprinkler_coordinates_tv);
        sprinklerPumpEnableSwitch = findViewById(R.id.sprinkler_pump_enable_switch);
        sprinklerPumpSettingLayout = findViewById(R.id.sprinkler_pump_setting_layout);
        sprinklerMonLayout = findViewById(R.id.sprinkler_mon_layout);
        sprinklerTuesLayout = findViewById(R.id.sprinkler_tues_layout);
        sprinklerWedLayout = findViewById(R.id.sprinkler_wed_layout);
        sprinklerThurLayout = findViewById(R.id.sprinkler_thur_layout);
        sprinklerFriLayout = findViewById(R.id.sprinkler_fri_layout);
        sprinklerSatLayout = findViewById(R.id.sprinkler_sat_layout);
        sprinklerSunLayout = findViewById(R.id.sprinkler_sun_layout);

        sprinklerMonEnableSwitch = findViewById(R.id.sprinkler_mon_enable_switch);
        sprinklerTuesEnableSwitch = findViewById(R.id.sprinkler_tues_enable_switch);
        sprinklerWedEnableSwitch = findViewById(R.id.sprinkler_wed_enable_switch);
        sprinklerThurEnableSwitch = findViewById(R.id.sprinkler_thur_enable_switch);
        sprinklerFriEnableSwitch = findViewById(R.id.sprinkler_fri_enable_switch);
        sprinklerSatEnableSwitch = findViewById(R.id.sprinkler_sat_enable_switch);
        sprinklerSunEnableSwitch = findViewById(R.id.sprinkler_sun_enable_switch);

        sprinklerEnvBindLayout = findViewById(R.id.sprinkler_env_bind_layout);
        sprinklerTempThresholdLayout = findViewById(R.id.sprinkler_temp_threshold_layout);
        sprinklerHumidityThresholdLayout = findViewById(R.id.sprinkler_humidity_threshold_layout);
        sprinklerPm25ThresholdLayout = findViewById(R.id.sprinkler_pm25_threshold_layout);
        sprinklerPm10ThresholdLayout = findViewById(R.id.sprinkler_pm10_threshold_layout);

        sprinklerEnvBindTv = findViewById(R.id.sprinkler_env_name_tv);
        sprinklerTempThresholdTv = findViewById(R.id.sprinkler_temp_threshold_tv);
        sprinklerHumidityThresholdTv = findViewById(R.id.sprinkler_humidity_threshold_tv);
        sprinklerPm25ThresholdTv = findViewById(R.id.sprinkler_pm25_threshold_tv);
        sprinklerPm10ThresholdTv = findViewById(R.id.sprinkler_pm10_threshold_tv);

        // Offers the lamppost names of the environment sensors loaded with the sprinkler layer,
        // with the currently bound sensor preselected.
        sprinklerEnvBindLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            // The item array follows sprinklerSensors order, so the chosen index maps back to a
            // sensor with get(selectedPosition).
            String[] items = CollectionsKt.map(sprinklerSensors, s -> s.lamppost).toArray(new String[0]);
            // Row 0 is preselected when no sensor is bound or the bound id is not in the list;
            // with the bound sensor third in the list, it would be 2.
            int position = 0;
            if (selectedSprinkler.sensorId != null) {
                SprinklerSensor selectedSensor = CollectionsKt.firstOrNull(sprinklerSensors, s -> s.id == selectedSprinkler.sensorId);
                if (selectedSensor != null) {
                    position = sprinklerSensors.indexOf(selectedSensor);
                }
            }
            int finalPosition = position;
            AlertDialogHelper.showSingleChoiceAlertDialog(HomeActivity.this, "请选择环境传感器", items, position, selectedPosition -> {
                // Confirming the preselected row sends nothing; when no sensor is bound, that row
                // is the first one.
                if (selectedPosition != finalPosition) {
                    SprinklerSensor selectedSensor = sprinklerSensors.get(selectedPosition);
                    // The local copy and the label change before bindEnv runs, because bindEnv
                    // reads the sensor id and the thresholds from selectedSprinkler.
                    selectedSprinkler.sensorId = selectedSensor.id;
                    selectedSprinkler.sensorName = selectedSensor.lamppost;
                    sprinklerEnvBindTv.setText(selectedSensor.lamppost);
                    // The result is not checked, so the label keeps the new name whatever the
                    // server answers.
                    bindEnv(b -> {
                    });
                }
            });
        });

        // Temperature threshold: per the dialog hint, spraying starts above it. The dialog opens
        // with the current value, or empty when none is set.
        sprinklerTempThresholdLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            AlertDialogHelper.ShowInputDialog(HomeActivity.this,
                    InputType.TYPE_CLASS_NUMBER,
                    "温度阈值(℃)",
                    selectedSprinkler.tempMax != null ? String.valueOf(selectedSprinkler.tempMax) : "",
                    "温度高于此设定值，将开启喷淋",
                    s -> {
                        if (s == null || s.trim().isEmpty()) {
                            return;
                        }
                        // The number keyboard allows digits only. A value above Integer.MAX_VALUE
                        // is ignored like empty input.
                        Integer tempMax = StringUtil.toInteger(s);
                        if (tempMax == null) {
                            return;
                        }
                        // Only a changed value is sent. equals also covers a threshold that was
                        // null before, which always counts as changed.
                        if (!tempMax.equals(selectedSprinkler.tempMax)) {
                            selectedSprinkler.tempMax = tempMax;
                            sprinklerTempThresholdTv.setText(String.valueOf(tempMax));
                            bindEnv(b -> {
                            });
                        }
                    });
        });

        // Humidity works the other way: spraying starts when humidity falls below this minimum.
        // The input and send rules are the same as for the temperature threshold.
        sprinklerHumidityThresholdLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            AlertDialogHelper.ShowInputDialog(HomeActivity.this,
                    InputType.TYPE_CLASS_NUMBER,
                    "湿度阈值(%)",
                    selectedSprinkler.humidityMin != null ? String.valueOf(selectedSprinkler.humidityMin) : "",
                    "湿度低于此设定值，将开启喷淋",
                    s -> {
                        if (s == null || s.trim().isEmpty()) {
                            return;
                        }
                        Integer humidityMin = StringUtil.toInteger(s);
                        if (humidityMin == null) {
                            return;
                        }
                        if (!humidityMin.equals(selectedSprinkler.humidityMin)) {
                            selectedSprinkler.humidityMin = humidityMin;
                            sprinklerHumidityThresholdTv.setText(String.valueOf(humidityMin));
                            bindEnv(b -> {
                            });
                        }
                    });
        });

        // PM2.5 upper threshold; the input and send rules are the same as for the temperature
        // threshold.
        sprinklerPm25ThresholdLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            AlertDialogHelper.ShowInputDialog(HomeActivity.this,
                    InputType.TYPE_CLASS_NUMBER,
                    "PM2.5阈值(μg/m³)",
                    selectedSprinkler.pm25Max != null ? String.valueOf(selectedSprinkler.pm25Max) : "",
                    "PM2.5高于此设定值，将开启喷淋",
                    s -> {
                        if (s == null || s.trim().isEmpty()) {
                            return;
                        }
                        Integer pm25Max = StringUtil.toInteger(s);
                        if (pm25Max == null) {
                            return;
                        }
                        if (!pm25Max.equals(selectedSprinkler.pm25Max)) {
                            selectedSprinkler.pm25Max = pm25Max;
                            sprinklerPm25ThresholdTv.setText(String.valueOf(pm25Max));
                            bindEnv(b -> {
                            });
                        }
                    });
        });

        // PM10 upper threshold; the input and send rules are the same as for the temperature
        // threshold.
        sprinklerPm10ThresholdLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            AlertDialogHelper.ShowInputDialog(HomeActivity.this,
                    InputType.TYPE_CLASS_NUMBER,
                    "PM1O阈值(μg/m³)",
                    selectedSprinkler.pm10Max != null ? String.valueOf(selectedSprinkler.pm10Max) : "",
                    "PM10高于此设定值，将开启喷淋",
                    s -> {
                        if (s == null || s.trim().isEmpty()) {
                            return;
                        }
                        Integer pm10Max = StringUtil.toInteger(s);
                        if (pm10Max == null) {
                            return;
                        }
                        if (!pm10Max.equals(selectedSprinkler.pm10Max)) {
                            selectedSprinkler.pm10Max = pm10Max;
                            sprinklerPm10ThresholdTv.setText(String.valueOf(pm10Max));
                            bindEnv(b -> {
                            });
                        }
                    });
        });

        // Result of the per-day timing screen. Days 1 to 7 are Monday to Sunday, matching the
        // numbers the day rows pass to showSprinklerTimingSettingView. A missing day extra reads
        // as 0 and matches no case, so nothing changes.
        sprinklerTimingSettingActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only an OK result is applied; backing out leaves the switch and the local
                    // flag as they were.
                    if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                        int day = result.getData().getIntExtra("day", 0);
                        boolean enable = result.getData().getBooleanExtra("enable", false);
                        // The result is dropped when the sprinkler was deselected while the timing
                        // screen was open.
                        if (selectedSprinkler != null) {
                            runOnUiThread(() -> {
                                switch (day) {
                                    case 1: {
                                        selectedSprinkler.monEnable = enable;
                                        sprinklerMonEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                    case 2: {
                                        selectedSprinkler.tuesEnable = enable;
                                        sprinklerTuesEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                    case 3: {
                                        selectedSprinkler.wedEnable = enable;
                                        sprinklerWedEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                    case 4: {
                                        selectedSprinkler.thurEnable = enable;
                                        sprinklerThurEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                    case 5: {
                                        selectedSprinkler.friEnable = enable;
                                        sprinklerFriEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                    case 6: {
                                        selectedSprinkler.satEnable = enable;
                                        sprinklerSatEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                    case 7: {
                                        selectedSprinkler.sunEnable = enable;
                                        sprinklerSunEnableSwitch.setChecked(enable);
                                        break;
                                    }
                                }
                            });
                        }
                    }
                });


        // Opens pump settings, passing the selected sprinkler serialized to JSON by Gson as the
        // "sprinkler" extra.
        sprinklerPumpSettingLayout.setOnClickListener(l -> {
            Intent intent = new Intent(this, SprinklerPumSettingActivity.class);
            intent.putExtra("sprinkler", new Gson().toJson(selectedSprinkler));
            startActivity(intent);
        });

        // The seven day rows pass 1 (Monday) through 7 (Sunday) to the timing screen.
        sprinklerMonLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(1);
        });

        sprinklerTuesLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(2);
        });

        sprinklerWedLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(3);
        });

        sprinklerThurLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(4);
        });

        sprinklerFriLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(5);
        });

        sprinklerSatLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(6);
        });

        sprinklerSunLayout.setOnClickListener(v -> {
            showSprinklerTimingSettingView(7);
        });


        sprinklerClearTotalRunningTimeLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this,
                    "提示",
                    "确定清空累计运行时间吗？",
                    b -> {
                        if (!b) {
                            return;
                        }
                        // The count is cleared on the device, then zeroed on the local copy and labels.
                        ApiSprinkler.clearTotalRunningTime(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)), ok -> {
                            if (!ok) {
                                return;
                            }
                            selectedSprinkler.totalRunningTimeHour = 0;
                            selectedSprinkler.totalRunningTimeMin = 0;
                            runOnUiThread(() -> {
                                sprinklerTotalRunningTimeHourTv.setText("0");
                                sprinklerTotalRunningTimeMinTv.setText("0");
                            });
                        });
                    });
        });

        // The interval duration is sent first. The local copy and the label change only after the
        // server confirms, so a failed send leaves the old value shown.
        sprinklerIntervalDurationLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }

            AlertDialogHelper.ShowInputDialog(HomeActivity.this, InputType.TYPE_CLASS_NUMBER,
                    getString(R.string.interval_duration),
                    String.valueOf(selectedSprinkler.intervalDuration),
                    "",
                    s -> {
                        if (s == null || s.trim().isEmpty()) {
                            return;
                        }
                        Integer intervalDuration = StringUtil.toInteger(s);
                        if (intervalDuration == null) {
                            return;
                        }
                        // intervalDuration is compared as an int, so entering the current value
                        // sends nothing.
                        if (intervalDuration.intValue() != selectedSprinkler.intervalDuration) {
                            ApiSprinkler.setIntervalDuration(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)), intervalDuration, b -> {
                                if (b) {
                                    runOnUiThread(() -> {
                                        selectedSprinkler.intervalDuration = intervalDuration;
                                        sprinklerIntervalDurationTv.setText(String.valueOf(intervalDuration));
                                    });
                                }
                            });
                        }
                    });
        });

        // Same flow as the interval duration, for the running duration.
        sprinklerRunningDurationLayout.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }

            AlertDialogHelper.ShowInputDialog(HomeActivity.this, InputType.TYPE_CLASS_NUMBER,
                    getString(R.string.running_duration),
                    String.valueOf(selectedSprinkler.runningDuration),
                    "",
                    s -> {
                        if (s == null || s.trim().isEmpty()) {
                            return;
                        }
                        Integer runningDuration = StringUtil.toInteger(s);
                        if (runningDuration == null) {
                            return;
                        }
                        if (!runningDuration.equals(selectedSprinkler.runningDuration)) {
                            ApiSprinkler.setRunningDuration(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)), runningDuration, b -> {
                                if (b) {
                                    runOnUiThread(() -> {
                                        selectedSprinkler.runningDuration = runningDuration;
                                        sprinklerRunningDurationTv.setText(String.valueOf(runningDuration));
                                    });
                                }
                            });
                        }
                    });
        });

        // Toggles by sending the opposite of the locally known open state. The panel is not
        // changed here; the new state arrives through OnSprinklerChanged, which repaints the knob.
        sprinklerOpenStatusKnob.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            if (selectedSprinkler.openStatus) {
                ApiSprinkler.close(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)), b -> {
                });
            } else {
                ApiSprinkler.open(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)), b -> {
                });
            }
        });

        // Steps the mode 0 → 1 → 2 → 0, shown as manual, automatic and smart in
        // refreshSprinklerView; a mode of 2 or any unknown value sends 0. The panel updates when
        // the hub reports the new Mode.
        sprinklerRunModeKnob.setOnClickListener(v -> {
            if (selectedSprinkler == null) {
                return;
            }
            int mode = 0;
            if (selectedSprinkler.mode == 0) {
                mode = 1;
            } else if (selectedSprinkler.mode == 1) {
                mode = 2;
            }
            ApiSprinkler.setMode(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)), mode, b -> {
            });
        });
    }

    /**
     * Sends the bound sensor and all four thresholds of selectedSprinkler in one call, so each
     * threshold handler also resends the others unchanged. selectedSprinkler must be non-null, and
     * every caller checks it first.
     */
    private void bindEnv(Callback1<Boolean> callback) {
        ApiSprinkler.bindSensor(new ArrayList<>(Collections.singletonList(selectedSprinkler.id)),
                selectedSprinkler.sensorId,
                selectedSprinkler.tempMax,
                selectedSprinkler.humidityMin,
                selectedSprinkler.pm25Max,
                selectedSprinkler.pm10Max, b -> {
                    callback.onCallback(b);
                });
    }

    /**
     * Starts the timing screen for one day through the launcher, so its result returns to the
     * callback registered in initSprinklerPopView. The online flag goes along with the id and the
     * day. selectedSprinkler must be non-null.
     */
    private void showSprinklerTimingSettingView(int day) {
        Intent intent = new Intent(this, SprinklerTimingActivity.class);
        intent.putExtra("deviceId", selectedSprinkler.id);
        intent.putExtra("day", day);
        intent.putExtra("online", selectedSprinkler.online);
        sprinklerTimingSettingActivityLauncher.launch(intent);
    }

    /**
     * Screen operation bar: open all, close all, brightness and volume for every screen of the
     * selected project. Each action needs a selected project.
     */
    private void initMapScreenOperationView() {
        mapScreenOperationView = findViewById(R.id.screen_operations_view);
        mapScreenOpenBtn = findViewById(R.id.map_open_screen_btn);
        mapScreenAdjustLightBtn = findViewById(R.id.map_screen_adjust_light_btn);
        mapScreenAdjustVolumeBtn = findViewById(R.id.map_screen_adjust_volume_btn);
        mapScreenCloseBtn = findViewById(R.id.map_close_screen_btn);

        mapScreenOpenBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将屏幕全部打开？", b -> {
                if (b) {
                    Api.openScreens(selectedProject.id, result -> showToast(result ? "发送成功" : "发送失败"));
                }
            });
        });

        mapScreenCloseBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将屏幕全部关闭？", b -> {
                if (b) {
                    Api.closeScreens(selectedProject.id, result -> showToast(result ? "发送成功" : "发送失败"));
                }
            });
        });

        // The brightness and volume dialogs start from the last values sent, and their results
        // reach onDialogPositiveClick under these tags.
        mapScreenAdjustLightBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            SeekBarDialogFragment seekBarDialogFragment = new SeekBarDialogFragment("屏幕亮度调节", "", screenPreBrightness, SCREEN_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG);
            seekBarDialogFragment.show(getSupportFragmentManager(), SCREEN_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG);
        });

        mapScreenAdjustVolumeBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            SeekBarDialogFragment seekBarDialogFragment = new SeekBarDialogFragment("屏幕音量调节", "", screenPreVolume, SCREEN_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG);
            seekBarDialogFragment.show(getSupportFragmentManager(), SCREEN_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG);
        });
    }


    /**
     * Broadcast operation bar: play, pause, stop and volume for all audio devices of the selected
     * project. Each command is an AudioCommand addressed by projectId rather than by device UUIDs.
     */
    private void initMapAudioOperationView() {
        mapAudioOperationView = findViewById(R.id.audio_operations_view);
        mapAudioPlayBtn = findViewById(R.id.map_audio_play_btn);
        mapAudioPauseBtn = findViewById(R.id.map_audio_pause_btn);
        mapAudioStopBtn = findViewById(R.id.map_audio_stop_btn);
        mapAudioAdjustVolumeBtn = findViewById(R.id.map_audio_adjust_volume_btn);

        mapAudioPlayBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将广播全部打开？", b -> {
                if (b) {
                    AudioCommand audioOperationCommand = new AudioCommand();
                    audioOperationCommand.command = AudioOperationTypes.Play;
                    audioOperationCommand.projectId = selectedProject.id;
                    Api.audioOperateByProject(audioOperationCommand, result -> showToast(result ? "发送成功" : "发送失败"));
                }
            });
        });

        mapAudioPauseBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将广播全部暂停？", b -> {
                if (b) {
                    AudioCommand audioOperationCommand = new AudioCommand();
                    audioOperationCommand.command = AudioOperationTypes.Pause;
                    audioOperationCommand.projectId = selectedProject.id;
                    Api.audioOperateByProject(audioOperationCommand, result -> showToast(result ? "发送成功" : "发送失败"));
                }
            });
        });

        mapAudioStopBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            AlertDialogHelper.showOkCancelDialog(HomeActivity.this, "提示", "是否将广播全部停止？", b -> {
                if (b) {
                    AudioCommand audioOperationCommand = new AudioCommand();
                    audioOperationCommand.command = AudioOperationTypes.Stop;
                    audioOperationCommand.projectId = selectedProject.id;
                    Api.audioOperateByProject(audioOperationCommand, result -> showToast(result ? "发送成功" : "发送失败"));
                }
            });
        });

        mapAudioAdjustVolumeBtn.setOnClickListener(v -> {
            if (selectedProject == null) {
                return;
            }
            SeekBarDialogFragment seekBarDialogFragment = new SeekBarDialogFragment("广播音量调节", "", audioPreVolume, AUDIO_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG);
            seekBarDialogFragment.show(getSupportFragmentManager(), AUDIO_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG);
        });
    }

    /**
     * Opens the volume dialog for one device and keeps the device in currentAudio until the dialog
     * returns through onDialogPositiveClick. The dialog starts from the same audioPreVolume as the
     * project-wide one.
     */
    public void audioAdjustVolume(Audio audio) {
        currentAudio = audio;
        SeekBarDialogFragment seekBarDialogFragment = new SeekBarDialogFragment("广播音量调节", "", audioPreVolume, AUDIO_ADJUST_VOLUME_SEEK_BAR_DIALOG);
        seekBarDialogFragment.show(getSupportFragmentManager(), AUDIO_ADJUST_VOLUME_SEEK_BAR_DIALOG);
    }

    /**
     * Routes a confirmed slider value, by dialog tag, to the matching command. The value is
     * remembered before sending, so the dialog reopens at it even when the send fails. The
     * project-wide branches use selectedProject, which the buttons checked before opening the
     * dialog, and toasts report the send result.
     */
    @Override
    public void onDialogPositiveClick(String tag, int value) {
        switch (tag) {
            case SCREEN_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG:
                screenPreBrightness = value;
                Api.changeScreenBrightness(selectedProject.id, value, b -> {
                    showToast(b ? "发送成功" : "发送失败");
                });
                break;
            case LAMP_ADJUST_LIGHT_BY_PROJECT_SEEK_BAR_DIALOG:
                lampPreBrightness = value;
                Api.adjustLight(selectedProject.id, value, b -> {
                    showToast(b ? "发送成功" : "发送失败");
                });
                break;
            case SCREEN_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG:
                screenPreVolume = value;
                Api.changeScreenVolume(selectedProject.id, value, b -> {
                    showToast(b ? "发送成功" : "发送失败");
                });
                break;
            case AUDIO_ADJUST_VOLUME_BY_PROJECT_SEEK_BAR_DIALOG: {
                audioPreVolume = value;
                AudioCommand audioOperationCommand = new AudioCommand();
                audioOperationCommand.command = AudioOperationTypes.ChangeVolume;
                audioOperationCommand.projectId = selectedProject.id;
                audioOperationCommand.volume = value;

                Api.audioOperateByProject(audioOperationCommand, b -> {
                    showToast(b ? "发送成功" : "发送失败");
                });
                break;
            }
            // This branch addresses one device by UUID rather than by project. If currentAudio is
            // null, the value is still remembered but nothing is sent.
            case AUDIO_ADJUST_VOLUME_SEEK_BAR_DIALOG: {
                audioPreVolume = value;
                if (currentAudio == null) {
                    return;
                }
                ArrayList<String> uuids = new ArrayList<>();
                uuids.add(currentAudio.uuid);
                AudioCommand audioOperationCommand = new AudioCommand();
                audioOperationCommand.command = AudioOperationTypes.ChangeVolume;
                audioOperationCommand.uUIDs = uuids;
                audioOperationCommand.volume = value;

                Api.audioOperation(audioOperationCommand, b -> {
                    showToast(b ? "发送成功" : "发送失败");
                });
            }
        }
    }

    /**
     * Cancelling changes nothing, and the remembered values stay as they were.
     */
    @Override
    public void onDialogNegativeClick(String tag) {
    }

    /**
     * Submitting a query clears the search focus and runs search(). Returning false from
     * onQueryTextChange leaves typing to the default handling. The two close buttons hide their
     * sheets, which runs the sheet callbacks set in initBottomSheetBehavior.
     */
    private void initSearchView() {
        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        findViewById(R.id.lamppostBottomSheetCloseBtn)
                .setOnClickListener(v -> {
                    lamppostBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                });

        findViewById(R.id.searchBottomSheetCloseBtn)
                .setOnClickListener(v -> {
                    searchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                });
    }

    /**
     * Attaches the listeners for layer switching, the status buttons of the lamppost sheet, the
     * bottom navigation and the buttons of the "me" page.
     */
    private void setupEvents() {
        // Switching layers is ignored until a project is selected. Each branch starts an
        // asynchronous fetch that redraws the map, and selectedDeviceType changes at once, before
        // the new markers arrive.
        radio_group_device_type.setOnCheckedChangeListener((group, checkedId) -> {
            if (selectedProject == null) {
                return;
            }
            DeviceTypes oldType = selectedDeviceType;
            switch (checkedId) {
                case R.id.radio_lamppost:
                    // Returning to the lamppost layer is skipped only when it is already the
                    // current one; moveCamera false keeps the current view.
                    if (oldType == DeviceTypes.LAMPPOST) {
                        return;
                    }
                    showLamppost(selectedProject.id, false);
                    selectedDeviceType = DeviceTypes.LAMPPOST;
                    break;
                case R.id.radio_led:
                    showLed(selectedProject.id);
                    selectedDeviceType = DeviceTypes.LED;
                    break;
                case R.id.radio_screen:
                    showScreen(selectedProject.id);
                    selectedDeviceType = DeviceTypes.SCREEN;
                    break;
                case R.id.radio_camera:
                    showCamera(selectedProject.id);
                    selectedDeviceType = DeviceTypes.CAMERA;
                    break;
                case R.id.radio_audio:
                    showAudio(selectedProject.id);
                    selectedDeviceType = DeviceTypes.AUDIO;
                    break;
                case R.id.radio_sensor:
                    showSensor(selectedProject.id);
                    selectedDeviceType = DeviceTypes.SENSOR;
                    break;
                case R.id.radio_alarm:
                    showAlarm(selectedProject.id);
                    selectedDeviceType = DeviceTypes.ALARM;
                    break;
                case R.id.radio_sprinkler:
                    showSprinkler(selectedProject.id);
                    selectedDeviceType = DeviceTypes.SPRINKLER;
                    break;
            }

            // Swaps the bottom operation bar. Layers without a bar (camera, sensor, alarm,
            // sprinkler) only hide the old one.
            refreshOperationView(oldType, selectedDeviceType);
        });

        // Acts on the first screen of the open lamppost and sends the opposite of its cached
        // opened flag. The cache is updated later by onScreenChanged, not here.
        screenStatusBtn.setOnClickListener(l -> {
            if (lamppostDevices == null ||
                    lamppostDevices.screens == null
                    || lamppostDevices.screens.size() <= 0
            ) {
                return;
            }
            Screen screen = lamppostDevices.screens.get(0);
            ArrayList ids = new ArrayList<Integer>();
            ids.add(screen.id);
            if (screen.opened) {
                Api.closeScreens(ids, b -> showToast(b ? "关闭屏幕：发送完成" : "关闭屏幕：发送失败"));
            } else {
                Api.openScreens(ids, b -> showToast(b ? "打开屏幕：发送完成" : "打开屏幕：发送失败"));
            }
        });

        // Lamp commands are addressed by the LED's dtuId. A dim level above 0 counts as on, so a
        // tap turns the lamp off; a level of 0 turns it on. This button drives the first LED.
        lamp1StatusBtn.setOnClickListener(l -> {
            if (lamppostDevices == null || lamppostDevices.leds == null || lamppostDevices.leds.size() <= 0) {
                return;
            }
            Led led = lamppostDevices.leds.get(0);
            ArrayList ids = new ArrayList<Integer>();
            ids.add(led.dtuId);
            if (led.dimLightPercent > 0) {
                closeLamp(ids);
            } else {
                openLamp(ids);
            }
        });

        // The second lamp button needs at least two LEDs and drives the one at index 1.
        lamp2StatusBtn.setOnClickListener(l -> {
            if (lamppostDevices == null || lamppostDevices.leds == null || lamppostDevices.leds.size() <= 1) {
                return;
            }
            Led led = lamppostDevices.leds.get(1);
            ArrayList ids = new ArrayList<Integer>();
            ids.add(led.dtuId);
            if (led.dimLightPercent > 0) {
                closeLamp(ids);
            } else {
                openLamp(ids);
            }
        });

        // Opens live video of the lamppost's first camera.
        cameraStatusBtn.setOnClickListener(v -> {
            if (lamppostDevices == null || lamppostDevices.cameras == null || lamppostDevices.cameras.size() <= 0) {
                return;
            }
            Camera camera = lamppostDevices.cameras.get(0);
            openCameraPlayer(camera);
        });

        // Opens the player for the lamppost's first alarm device.
        alarmBtn.setOnClickListener(v -> {
            if (lamppostDevices == null || lamppostDevices.alarms == null || lamppostDevices.alarms.size() <= 0) {
                return;
            }
            Alarm alarm = lamppostDevices.alarms.get(0);
            openAlarmPlayer(alarm);
        });

        // The first device's status decides the action, but the command goes to every audio device
        // on the lamppost. Status 1 counts as playing, as in refreshAudioStatus, so a playing
        // first device stops all of them.
        audioBtn.setOnClickListener(v -> {
            if (lamppostDevices == null || lamppostDevices.audios == null || lamppostDevices.audios.size() <= 0) {
                return;
            }
            Audio audio = lamppostDevices.audios.get(0);
            List<String> uuids = lamppostDevices.audios.stream().map(a -> a.uuid).collect(Collectors.toList());
            if (audio.status == 1) {
                closeAudio(new ArrayList<>(uuids));
            } else {
                openAudio(new ArrayList<>(uuids));
            }
        });

        // The three pages are overlays shown above the map, and the home item hides all of them.
        // The listener always returns true, so the tapped item is shown as selected.
        bottomNavigationView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_home:
                        myPage.setVisibility(View.GONE);
                        messagePage.setVisibility(View.GONE);
                        lamppostListPage.setVisibility(View.GONE);
                        break;
                    case R.id.action_lamppost:
                        myPage.setVisibility(View.GONE);
                        messagePage.setVisibility(View.GONE);
                        lamppostListPage.setVisibility(View.VISIBLE);
                        // The list page is built on its first visit and then kept;
                        // initLamppostListPage returns at once on later calls.
                        initLamppostListPage();
                        break;
                    case R.id.action_message:
                        myPage.setVisibility(View.GONE);
                        messagePage.setVisibility(View.VISIBLE);
                        lamppostListPage.setVisibility(View.GONE);
                        // Opening the message page marks everything as read: the count, the badge
                        // and the floating tip all reset.
                        alarmCount = 0;
                        setMessageBadge(alarmCount);
                        mAlarmTipBtn.setVisibility(View.GONE);

                        break;
                    case R.id.action_me:
                        messagePage.setVisibility(View.GONE);
                        myPage.setVisibility(View.VISIBLE);
                        lamppostListPage.setVisibility(View.GONE);

                        // Opening the "me" page clears the update badge, while the upgrade button
                        // stays as checkUpgrade left it.
                        setMyMenuBadge(false);
                        break;
                }

                return true;
            }

        });

        // Opens the download page in an external browser.
        upgradeBtn.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.vendor.example");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });

        currentVersionBtn.setOnClickListener(v -> checkUpgrade());

        // The debug screen shares the construction password flag, so one correct entry in either
        // prompt unlocks both.
        debugBtn.setOnClickListener(v -> {

            if (isConstructionLogged) {
                toDebugView();
            } else {
                AlertDialogHelper.ShowInputDialog(
                        HomeActivity.this,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                        "提示",
                        "",
                        "请输入密码",
                        (s) -> {
                            // The entry must match exactly, with no trimming; a wrong entry only
                            // shows a toast.
                            if (s.equals("<construction-password>")) {
                                isConstructionLogged = true;
                                toDebugView();
                            } else {
                                ToolUtils.showToast(HomeActivity.this, "密码错误");
                            }
                        });
            }
        });

        // The flag is cleared before stop(), so the retry thread started by the onClosed callback
        // exits at once instead of reconnecting, and skips JoinGroup. Closing the activity is all
        // the logout does here.
        logoutBtn.setOnClickListener(v -> {
            needSignalRReconnected = false;
            try {
                if (hub != null) {
                    hub.stop();
                }
                runOnUiThread(() -> finish());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Installation work needs a project, so an account without one gets a toast instead.
        constructionBtn.setOnClickListener(v -> {

            if (selectedProject == null) {
                ToolUtils.showToast(HomeActivity.this, "您的账号下未查找到项目，请建立项目再进行安装。");
                return;
            }

            if (isConstructionLogged) {
                showConstructionView();
            } else {
                AlertDialogHelper.ShowInputDialog(
                        HomeActivity.this,
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                        "提示",
                        "",
                        "请输入密码",
                        (s) -> {
                            if (s.equals("<construction-password>")) {
                                isConstructionLogged = true;
                                showConstructionView();
                            } else {
                                ToolUtils.showToast(HomeActivity.this, "密码错误");
                            }
                        });
            }
        });


        // Resets the unread count, stops the shake and hides the tip. It then fetches, by alarmId,
        // the alarm behind the newest message (index 0 of the newest-first list) and opens it.
        mAlarmTipBtn.setOnClickListener(v -> {
            alarmCount = 0;
            setMessageBadge(alarmCount);
            if (alarmBtnAnimation != null) {
                if (!alarmBtnAnimation.hasEnded()) {
                    alarmBtnAnimation.cancel();
                }
            }
            mAlarmTipBtn.setVisibility(View.GONE);
            if (alarmMessages != null) {
                if (alarmMessages.size() > 0) {
                    Api.getAlarmById(alarmMessages.get(0).alarmId,
                            a -> {
                                openAlarmPlayer(a);
                            });
                }
            }
        });

    }

    /**
     * Sets up the AMap view. The privacy consent flags are set before the map is created, then the
     * map gets its own onCreate with the saved state, a custom style loaded from local storage,
     * and click handling for the map and its markers.
     */
    private void initMap(Bundle savedInstanceState) {
        //设置隐私合规检测
        MapsInitializer.updatePrivacyShow(HomeActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(HomeActivity.this, true);

        mMapView = findViewById(R.id.map);
        // MapView needs the activity lifecycle forwarded to it; this call and the onResume,
        // onPause, onSaveInstanceState and onDestroy overrides below do that.
        mMapView.onCreate(savedInstanceState);

        // Only true on the first call, so the style and the map click listener are set once.
        if (aMap == null) {
            // 隐藏缩放按钮
            aMap = mMapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setLogoBottomMargin(-50);
            uiSettings.setZoomControlsEnabled(false);

            // rootDir ends with a slash (see onCreate), so the style folder is rootDir + "amap/".
            String rootDir = Common.getInstance().rootDir;

            String amapDir = rootDir + "amap/";
            File amapFile = new File(amapDir);
            // The style data is copied from the app's assets only when the folder is missing; an
            // existing folder is used as it is.
            if (!amapFile.exists()) {
                AssetsUtil.copyFilesFromAssets(this, "amap", amapDir);
            }

            CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleDataPath(amapDir + "style.data")
                    .setStyleExtraPath(amapDir + "style_extra.data");

            // 设置自定义样式
            aMap.setCustomMapStyle(customMapStyleOptions);

            // 设置地图显示几何图形样式为普通样式
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);

            // A tap on the empty map closes both sheets and drops the sprinkler selection. Hiding
            // the lamppost sheet also deselects the marker, through the sheet's hidden-state
            // callback.
            aMap.setOnMapClickListener(latLng -> {
                if (lamppostBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                    lamppostBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }

                searchView.clearFocus();
                searchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

                selectedSprinkler = null;
            });
        }
        // Set on every call, outside the first-time block. onMarkSelected always returns true,
        // which the listener reports as the click being handled.
        aMap.setOnMarkerClickListener(marker -> onMarkSelected(marker));
    }

    /**
     * Creates both sheets hidden and reacts to their state changes. The lamppost sheet's hidden
     * state brings the navigation back and deselects the marker. The search sheet's hidden state
     * brings the navigation back and clears the search focus.
     */
    private void initBottomSheetBehavior() {
        View bottomSheet = findViewById(R.id.lamppostBottomSheet);
        lamppostBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        lamppostBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        lamppostBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any state change of the sheet, even a drag, ends a running talk, so a talk never
                // continues once the sheet moves.
                if (audioRecordTool != null) {
                    if (isRecording) {
                        stopRecord();
                    }
                }
                switch (newState) {
                    case BottomSheetBehavior.STATE_COLLAPSED:
                    case BottomSheetBehavior.STATE_EXPANDED:
                    case BottomSheetBehavior.STATE_SETTLING:
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // The search box is hidden whenever the sheet is visible in any state.
                        searchView.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        bottomNavigationViewVisible(bottomNavigationView, -1.0f);
                        // Calling onMarkSelected with the current marker takes its "same marker
                        // again" path: the icon is unselected and selectedMarker becomes null.
                        // With no marker selected, the call only resets the sprinkler state.
                        onMarkSelected(selectedMarker);
                        searchView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        View searchBottomSheet = findViewById(R.id.searchBottomSheet);
        searchBottomSheetBehavior = BottomSheetBehavior.from(searchBottomSheet);

        searchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        searchBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        bottomNavigationViewVisible(bottomNavigationView, -1.0f);
                        searchView.clearFocus();
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        searchResponseListView = findViewById(R.id.searchResponseListView);
        // Looks the result up in the current layer by lamppost id, and a result not in that layer
        // is ignored. A lamppost without coordinates has no marker, so onMarkSelected(null) only
        // deselects.
        searchResponseListView.setOnItemClickListener((parent, view, position, id) -> {
            SearchResponse option = searchResponses.get(position);
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == option.lamppostId);
            if (lamppost == null) {
                return;
            }

            onMarkSelected(markers.get(lamppost.id));
        });

    }

    /**
     * Searches within the selected project; an empty or whitespace query does nothing. The search
     * sheet opens collapsed before the answer arrives. Each answer replaces the adapter, and a
     * failed search shows an empty list.
     */
    private void search(String query) {
        if (selectedProject == null) {
            return;
        }

        if (StringUtil.isNullOrWhitespace(query)) {
            return;
        }

        bottomNavigationViewVisible(bottomNavigationView, 0.0f);
        searchBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        Api.search(query, selectedProject.id, (b, msg, responses) -> {
            if (b) {
                searchResponses = responses;
            } else {
                searchResponses = new ArrayList<>();
            }

            SearchResponseAdapter adapter = new SearchResponseAdapter(HomeActivity.this, searchResponses);
            searchResponseListView.setAdapter(adapter);
        });

    }

    /**
     * Slides the navigation bar by translationY = (visible + 1) × height: -1 gives 0 (in place)
     * and 0 gives the full height (moved off the bottom). With a 56 px bar, 0.0f moves it 56 px
     * down.
     */
    private void bottomNavigationViewVisible(BottomNavigationView v, float visible) {

        // visible: -1 显示, 0 向下移出隐藏
        float translationY = (visible + 1) * v.getHeight();
        v.animate()
                .setInterpolator(new DecelerateInterpolator())
                .translationY(translationY)
                .setDuration(20)
                .start();
    }

    /**
     * Loads two things at once. The video account token goes to EZOpenSDK, and nothing here waits
     * for it. The project list comes next, and the callback runs after it whether or not projects
     * were found.
     */
    private void loadData(Callback callback) {
        Api.getYsAccount((b, ysAccount) -> {
            if (b) {
                EZOpenSDK.getInstance().setAccessToken(ysAccount.accessToken);
            }
        });

        loadProjects(Common.getInstance().userInfo.userId, () -> {
            if (projects == null || projects.isEmpty()) {
                callback.onCallback();
                return;
            }

            // The first project is used; this screen has no project picker.
            selectedProject = projects.get(0);

            // SignalR starts only when a project exists, because joining the notification group
            // uses projects.get(0).
            initSignalR();

            callback.onCallback();

        });

    }


    /**
     * Draws the lamppost layer; deviceType 0 selects the lamppost images in findLamppostIcon. A
     * failed request leaves the current markers in place.
     */
    private void showLamppost(int projectId, boolean moveCamera) {
        Api.getLampposts(projectId, (b, msg, lampposts) -> {
            if (!b) return;

            for (Lamppost lp : lampposts) {
                lp.deviceType = 0;
            }
            refreshMapMarkers(lampposts, moveCamera);
        });
    }

    /**
     * 刷新底部操作栏
     */
    private void refreshOperationView(DeviceTypes oldDeviceType, DeviceTypes newDeviceType) {
        // Runs on the UI thread. The old bar is hidden and parked 80 px down, and the new bar then
        // slides from 80 to 0 in 50 ms.
        runOnUiThread(() -> {
            View oldV = null, newV = null;
            if (oldDeviceType != null) {
                switch (oldDeviceType) {
                    case LAMPPOST:
                    case LED:
                        oldV = mapLampOperationView;
                        break;
                    case SCREEN:
                        oldV = mapScreenOperationView;
                        break;
                    case AUDIO:
                        oldV = mapAudioOperationView;
                        break;
                }
                if (oldV != null) {
                    oldV.setVisibility(View.GONE);
                    oldV.setTranslationY(80);
                }
            }
            switch (newDeviceType) {
                case LAMPPOST:
                case LED:
                    newV = mapLampOperationView;
                    break;
                case SCREEN:
                    newV = mapScreenOperationView;
                    break;
                case AUDIO:
                    newV = mapAudioOperationView;
                    break;
            }

            if (newV != null) {

                // A bar at 0 has never been parked, as on the first call, so it is moved down to
                // 80 first to make the slide visible.
                if (newV.getTranslationY() == 0.0f) newV.setTranslationY(80);
                newV.setVisibility(View.VISIBLE);
                newV.animate()
                        .setInterpolator(new DecelerateInterpolator())
                        .translationY(0)
                        .setDuration(50)
                        .start();
            }

        });
    }

    /**
     * Draws one marker per lamppost: distinctBy keeps the first LED of each lamppost, and that LED
     * alone sets the colour. Offline gives ABNORMAL, online with a dim level above 0 gives NORMAL,
     * and anything else GREY. deviceType 1 has no case in findLamppostIcon, so these markers use
     * the lamppost images.
     */
    private void showLed(int projectId) {
        Api.getLeds(projectId, (b, msg, leds) -> {
            if (!b) return;
            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (leds != null && leds.size() > 0) {
                Collection<Led> filteredLeds = CollectionsKt.distinctBy(leds, s -> s.lamppostId);
                for (Led led : filteredLeds) {
                    Lamppost lamp = new Lamppost(led);
                    lamp.deviceType = 1;
                    if (!led.online) {
                        lamp.status = LamppostStatus.ABNORMAL;
                    } else {
                        if (led.dimLightPercent > 0) {
                            lamp.status = LamppostStatus.NORMAL;
                        } else {
                            lamp.status = LamppostStatus.GREY;
                        }
                    }
                    lampposts.add(lamp);
                }
            }

            refreshMapMarkers(lampposts, false);
        });
    }

    /**
     * Same shape as the LED layer, for screens with deviceType 2: an open screen is NORMAL and a
     * closed one GREY.
     */
    private void showScreen(int projectId) {
        Api.getScreens(projectId, (b, msg, screens) -> {
            if (!b) return;

            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (screens != null && screens.size() > 0) {
                Collection<Screen> filteredScreens = CollectionsKt.distinctBy(screens, s -> s.lamppostId);
                for (Screen s : filteredScreens) {
                    Lamppost lp = new Lamppost(s);
                    lp.deviceType = 2;
                    if (!s.online) {
                        lp.status = LamppostStatus.ABNORMAL;
                    } else {
                        if (s.opened) {
                            lp.status = LamppostStatus.NORMAL;
                        } else {
                            lp.status = LamppostStatus.GREY;
                        }
                    }
                    lampposts.add(lp);
                }
            }

            refreshMapMarkers(lampposts, false);
        });
    }

    /**
     * Cameras only have an online and an offline state, so they never show GREY.
     */
    private void showCamera(int projectId) {
        Api.getCameras(projectId, (b, msg, cameras) -> {
            if (!b) return;

            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (cameras != null && cameras.size() > 0) {
                Collection<Camera> filteredCameras = CollectionsKt.distinctBy(cameras, s -> s.lamppostId);
                for (Camera c : filteredCameras) {
                    Lamppost lp = new Lamppost(c);
                    lp.deviceType = 3;
                    if (!c.online) {
                        lp.status = LamppostStatus.ABNORMAL;
                    } else {
                        lp.status = LamppostStatus.NORMAL;
                    }
                    lampposts.add(lp);
                }
            }

            refreshMapMarkers(lampposts, false);
        });
    }

    /**
     * Audio markers use deviceType 4. Status 1 counts as playing (NORMAL), any other status as
     * GREY, and offline as ABNORMAL.
     */
    private void showAudio(int projectId) {
        Api.getAudios(projectId, (b, msg, audios) -> {
            if (!b) return;

            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (audios != null && audios.size() > 0) {
                Collection<Audio> filteredAudios = CollectionsKt.distinctBy(audios, s -> s.lamppostId);
                for (Audio a : filteredAudios) {
                    Lamppost lp = new Lamppost(a);
                    lp.deviceType = 4;
                    if (!a.online) {
                        lp.status = LamppostStatus.ABNORMAL;
                    } else {
                        if (a.status == 1) {
                            lp.status = LamppostStatus.NORMAL;
                        } else {
                            lp.status = LamppostStatus.GREY;
                        }
                    }
                    lampposts.add(lp);
                }
            }

            refreshMapMarkers(lampposts, false);
        });
    }

    /**
     * Sensors use deviceType 5: online maps to NORMAL and offline to ABNORMAL.
     */
    private void showSensor(int projectId) {
        Api.getSensors(projectId, (b, msg, sensors) -> {
            if (!b) return;

            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (sensors != null && sensors.size() > 0) {
                Collection<Sensor> filteredSensors = CollectionsKt.distinctBy(sensors, s -> s.lamppostId);
                for (Sensor s : filteredSensors) {
                    Lamppost lp = new Lamppost(s);
                    lp.deviceType = 5;
                    if (!s.online) {
                        lp.status = LamppostStatus.ABNORMAL;
                    } else {
                        lp.status = LamppostStatus.NORMAL;
                    }
                    lampposts.add(lp);
                }
            }

            refreshMapMarkers(lampposts, false);
        });
    }

    /**
     * Alarm devices use deviceType 6 and are coloured by their online flag only.
     */
    private void showAlarm(int projectId) {
        Api.getAlarms(projectId, (b, msg, alarms) -> {
            if (!b) return;

            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (alarms != null && alarms.size() > 0) {
                Collection<Alarm> filteredAlarms = CollectionsKt.distinctBy(alarms, s -> s.lamppostId);

                for (Alarm a : filteredAlarms) {
                    Lamppost lp = new Lamppost(a);
                    lp.deviceType = 6;
                    if (!a.online) {
                        lp.status = LamppostStatus.ABNORMAL;
                    } else {
                        lp.status = LamppostStatus.NORMAL;
                    }
                    lampposts.add(lp);
                }
            }

            refreshMapMarkers(lampposts, false);
        });
    }

    /**
     * The sensor list for binding and the sprinkler markers come from two independent calls. Each
     * sprinkler is its own marker, keyed by its sprinkler id and named by its remark. Status 0 is
     * GREY, 1 NORMAL, and 2 and 3 ABNORMAL. The map centers on the first sprinkler with
     * coordinates.
     */
    private void showSprinkler(int projectId) {
        ApiSprinkler.getSensors(projectId, (b, msg, sensors) -> {
            if (b) {
                sprinklerSensors = sensors;
            } else {
                sprinklerSensors = new ArrayList<SprinklerSensor>();
            }
        });

        ApiSprinkler.getSprinklers(projectId, (b, msg, sprinklers) -> {
            if (!b) return;

            ArrayList<Lamppost> lampposts = new ArrayList<>();
            if (sprinklers != null && sprinklers.size() > 0) {
                for (SprinklerBase a : sprinklers) {
                    Lamppost lp = new Lamppost();
                    lp.id = a.id;
                    // A missing project id is stored as 0.
                    lp.projectId = a.projectId != null ? a.projectId : 0;
                    lp.name = a.remark;
                    lp.location = a.location;
                    lp.longitude = a.longitude;
                    lp.latitude = a.latitude;
                    lp.deviceType = 7;
                    switch (a.status) {
                        case 0:
                            lp.status = LamppostStatus.GREY;
                            break;
                        case 1:

                            lp.status = LamppostStatus.NORMAL;
                            break;
                        case 2:
                        case 3:
                            lp.status = LamppostStatus.ABNORMAL;
                            break;
                    }

                    lampposts.add(lp);
                }
            }

            refreshMapMarkers(lampposts, true);
        });
    }

    /**
     * Replaces the current layer's items before drawing, so hub handlers and search look ids up in
     * the new layer. With moveCamera, the map centers on the first item that has both coordinates;
     * a layer without any leaves the view alone.
     */
    private void refreshMapMarkers(ArrayList<Lamppost> lampposts, boolean moveCamera) {
        this.lampposts = lampposts;
        markPoints(lampposts);

        if (moveCamera) {
            if (lampposts != null && lampposts.size() > 0) {
                Lamppost lp = CollectionsKt.firstOrNull(lampposts, s -> s.latitude != null && s.longitude != null);
                if (lp == null) {
                    return;
                }
                moveToLocation(lp.latitude, lp.longitude);
            }
        }

    }

    /**
     * Animates to the point at zoom 17, with no tilt or rotation.
     */
    private void moveToLocation(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 17f, 0, 0));
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    /**
     * A failed request keeps the previous project list, which is null on the first load. It still
     * calls back, so loadData can continue.
     */
    private void loadProjects(int userId, Callback callback) {
        Api.getProjects(userId, (b, msg, projects) -> {
            if (b) {
                this.projects = projects;
            }

            callback.onCallback();
        });
    }

    /**
     * Sends open to the given DTU ids and toasts the send result. The marker and the buttons
     * change later, through OnDtuChanged.
     */
    private void openLamp(List<Integer> ids) {
        Api.openLamp(ids, (b) -> {
            showToast(b ? "开灯：发送完成" : "开灯：发送失败");
        });
    }

    private void closeLamp(List<Integer> ids) {
        Api.closeLamp(ids, (b) -> {
            showToast(b ? "关灯：发送完成" : "关灯：发送失败");
        });
    }

    /**
     * Play and stop go to explicit device UUIDs, unlike the commands of the project-wide bar.
     */
    private void openAudio(ArrayList<String> uuids) {
        AudioCommand audioOperationCommand = new AudioCommand();
        audioOperationCommand.command = AudioOperationTypes.Play;
        audioOperationCommand.uUIDs = uuids;
        Api.audioOperation(audioOperationCommand, (b) -> {
            showToast(b ? "发送完成" : "发送失败");
        });
    }

    private void closeAudio(ArrayList<String> uuids) {
        AudioCommand audioOperationCommand = new AudioCommand();
        audioOperationCommand.command = AudioOperationTypes.Stop;
        audioOperationCommand.uUIDs = uuids;
        Api.audioOperation(audioOperationCommand, (b) -> {
            showToast(b ? "发送完成" : "发送失败");
        });
    }

    /**
     * Clears the map and markers before drawing. A null list leaves them empty.
     */
    private void markPoints(ArrayList<Lamppost> lampposts) {
        // The id map is cleared along with the map, so lookups cannot find markers of the previous
        // layer.
        mMapView.getMap().clear(true);
        markers.clear();
        if (lampposts == null) {
            return;
        }

        for (Lamppost lamppost : lampposts) {
            markLamppostMarker(lamppost);
        }
    }

    /**
     * Draws one item and skips it when it has no coordinates. The marker image is a small layout
     * with an icon and the name, rendered to a bitmap, so any later change needs a new icon
     * (refreshLamppostMarker). setObject ties the marker back to its Lamppost. A repeated id
     * replaces the map entry, while the earlier marker stays drawn.
     */
    private void markLamppostMarker(Lamppost lamppost) {
        if (lamppost.latitude == null || lamppost.longitude == null) {
            return;
        }

        int imageRes = findLamppostIcon(lamppost);

        LatLng newLatLng = new LatLng(lamppost.latitude, lamppost.longitude);

        View markerView = LayoutInflater.from(this).inflate(R.layout.marker, mMapView, false);
        ImageView imageView = markerView.findViewById(R.id.imageView);
        TextView textView = markerView.findViewById(R.id.textView);

        imageView.setImageResource(imageRes);
        textView.setText(lamppost.name);

        MarkerOptions markerOptions = new MarkerOptions()
                .position(newLatLng)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .draggable(false);

        Marker marker = aMap.addMarker(markerOptions);
        marker.setObject(lamppost);
        markers.put(lamppost.id, marker);
    }

    /**
     * Handles marker taps, search and list picks, and the hidden sheet. The old marker is first
     * unselected and redrawn, and tapping the same marker again closes the sheet and stops there.
     * Otherwise the sprinkler state is reset, and a null marker stops there. A real marker is
     * flagged and redrawn, and its details are fetched: sprinkler info for deviceType 7, the
     * lamppost's devices otherwise. The method always returns true.
     */
    private boolean onMarkSelected(Marker marker) {
        if (selectedMarker != null) {
            Lamppost old = (Lamppost) selectedMarker.getObject();
            old.isSelected = false;

            refreshLamppostMarker(old);

            if (selectedMarker == marker) {
                lamppostBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                selectedMarker = null;
                return true;
            }
        }

        sprinklerOnlineTipTv.setVisibility(View.GONE);
        selectedSprinkler = null;

        if (marker == null) {
            return true;
        }

        // The navigation slides away while the sheet is up and comes back when the sheet is
        // hidden.
        bottomNavigationViewVisible(bottomNavigationView, 0.0f);

        lamppostBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        selectedMarker = marker;

        Lamppost lamppost = (Lamppost) marker.getObject();
        lamppost.isSelected = true;

        refreshLamppostMarker(lamppost);

        lamppostNameText.setText(lamppost.name);

        // deviceType 7 is set only by showSprinkler.
        if (lamppost.deviceType == 7) {//喷淋
            // The answer becomes selectedSprinkler even when it is null, and refreshSprinklerView
            // switches the sheet to the sprinkler panel.
            ApiSprinkler.getInfo(lamppost.id, (b, msg, sprinkler) -> {
                selectedSprinkler = sprinkler;
                refreshSprinklerView(sprinkler);
            });
        } else {
            // A failed request stores null, which refreshLamppostPopView shows as a lamppost with
            // no devices.
            Api.getLamppostDevices(lamppost.id, (b, msg, devicesResponse) -> {
                if (b) {
                    lamppostDevices = devicesResponse;
                } else {
                    lamppostDevices = null;
                }
                runOnUiThread(() -> {
                    sprinklerLayout.setVisibility(View.GONE);
                    lamppostDeviceLayout.setVisibility(View.VISIBLE);
                    refreshLamppostPopView(lamppost, lamppostDevices);
                });
            });
        }

        return true;
    }

    /**
     * Always switches the sheet to the sprinkler panel. With a null sprinkler, or one that is no
     * longer selected when the repaint runs, the labels keep their previous values.
     */
    private void refreshSprinklerView(Sprinkler sprinkler) {
        runOnUiThread(() -> {
            if (sprinkler != null) {
                sprinklerOnlineChanged(sprinkler.online);
            }
            lamppostDeviceLayout.setVisibility(View.GONE);
            sprinklerLayout.setVisibility(View.VISIBLE);
            if (sprinkler == null || sprinkler != selectedSprinkler) {
                return;
            }

            // Online shows the online image and offline the alarm image. The water image shows the
            // alarm image when water is lacking and the online image otherwise.
            sprinklerOnlineImage.setImageResource(sprinkler.online ? R.mipmap.lamp_online : R.mipmap.lamp_alarm);
            sprinklerPumpStatusImage.setImageResource(sprinkler.pumpStatus ? R.mipmap.lamp_online : R.mipmap.lamp_off);
            sprinklerWaterStatusImage.setImageResource(sprinkler.lackWater ? R.mipmap.lamp_alarm : R.mipmap.lamp_online);

            sprinklerOpenStatusImage.setImageResource(sprinkler.openStatus ? R.mipmap.lamp_online : R.mipmap.lamp_off);
            sprinklerOpenStatusKnob.setImageResource(selectedSprinkler.openStatus ? R.drawable.knob3_selector : R.drawable.knob1_selector);
            sprinklerTemperatureTv.setText(sprinkler.temperature);
            sprinklerHumidityTv.setText(sprinkler.humidity);
            sprinklerPm25Tv.setText(sprinkler.pm25);
            sprinklerPm10Tv.setText(sprinkler.pm10);
            // 0 is manual, 1 automatic and 2 smart; any other value leaves the previous text and
            // images.
            switch (sprinkler.mode) {
                case 0:
                    sprinklerRunModeTv.setText("手动");
                    sprinklerRunModeTv.setBackgroundResource(R.drawable.bg_round_dark_shap);
                    sprinklerRunModeKnob.setImageResource(R.drawable.knob1_selector);
                    break;
                case 1:
                    sprinklerRunModeTv.setText("自动");
                    sprinklerRunModeTv.setBackgroundResource(R.drawable.bg_round_green_shap);
                    sprinklerRunModeKnob.setImageResource(R.drawable.knob2_selector);
                    break;
                case 2:
                    sprinklerRunModeTv.setText("智能");
                    sprinklerRunModeTv.setBackgroundResource(R.drawable.bg_round_orange_shap);
                    sprinklerRunModeKnob.setImageResource(R.drawable.knob3_selector);
                    break;
            }

            sprinklerIntervalDurationTv.setText(String.valueOf(selectedSprinkler.intervalDuration));
            sprinklerRunningDurationTv.setText(String.valueOf(selectedSprinkler.runningDuration));
            sprinklerTotalRunningTimeHourTv.setText(String.valueOf(selectedSprinkler.totalRunningTimeHour));
            sprinklerTotalRunningTimeMinTv.setText(String.valueOf(selectedSprinkler.totalRunningTimeMin));
            sprinklerCoordinatesTv.setText(String.valueOf(selectedSprinkler.coordinates));
            sprinklerPumpEnableSwitch.setChecked(selectedSprinkler.pumpEnable);

            sprinklerMonEnableSwitch.setChecked(selectedSprinkler.monEnable);
            sprinklerTuesEnableSwitch.setChecked(selectedSprinkler.tuesEnable);
            sprinklerWedEnableSwitch.setChecked(selectedSprinkler.wedEnable);
            sprinklerThurEnableSwitch.setChecked(selectedSprinkler.thurEnable);
            sprinklerFriEnableSwitch.setChecked(selectedSprinkler.friEnable);
            sprinklerSatEnableSwitch.setChecked(selectedSprinkler.satEnable);
            sprinklerSunEnableSwitch.setChecked(selectedSprinkler.sunEnable);

            sprinklerEnvBindTv.setText(selectedSprinkler.sensorName);
            // A null threshold leaves the label with its earlier text rather than clearing it.
            if (selectedSprinkler.tempMax != null) {
                sprinklerTempThresholdTv.setText(String.valueOf(selectedSprinkler.tempMax));
            }
            if (selectedSprinkler.humidityMin != null) {
                sprinklerHumidityThresholdTv.setText(String.valueOf(selectedSprinkler.humidityMin));
            }
            if (selectedSprinkler.pm25Max != null) {
                sprinklerPm25ThresholdTv.setText(String.valueOf(selectedSprinkler.pm25Max));
            }
            if (selectedSprinkler.pm10Max != null) {
                sprinklerPm10ThresholdTv.setText(String.valueOf(selectedSprinkler.pm10Max));
            }

        });

    }

    /**
     * Going offline disables the controls that send device commands and shows the tip; environment
     * binding and the thresholds stay enabled.
     */
    private void sprinklerOnlineChanged(boolean online) {
        sprinklerOnlineTipTv.setVisibility(online ? View.GONE : View.VISIBLE);
        sprinklerRunModeKnob.setEnabled(online);
        sprinklerOpenStatusKnob.setEnabled(online);
        sprinklerIntervalDurationLayout.setEnabled(online);
        sprinklerRunningDurationLayout.setEnabled(online);
        sprinklerClearTotalRunningTimeLayout.setEnabled(online);
    }

    /**
     * Picks the marker image from deviceType and status, and a selected item always uses the
     * selected image of its type. Types 0 and 1 and unknown types fall back to the lamppost
     * images. Example: a screen (type 2) that is online but closed is GREY and gets led_gray; the
     * same screen selected gets led_blue.
     */
    private int findLamppostIcon(Lamppost lamppost) {
        if (lamppost.isSelected) {
            switch (lamppost.deviceType) {
                case 2:
                    return R.mipmap.led_blue;
                case 3:
                    return R.mipmap.camera_point_selected;
                case 4:
                    return R.mipmap.audio_point_selected;
                case 5:
                    return R.mipmap.env_point_selected;
                case 6:
                    return R.mipmap.alarm_point;
                case 7:
                    return R.mipmap.sprinkler_point_selected;
                default:
                    return R.mipmap.lamppost_point_selected;
            }
        }

        switch (lamppost.status) {
            case NORMAL:
                switch (lamppost.deviceType) {
                    case 2:
                        return R.mipmap.led_cyan;
                    case 3:
                        return R.mipmap.camera_point;
                    case 4:
                        return R.mipmap.audio_point;
                    case 5:
                        return R.mipmap.env_point;
                    case 6:
                        return R.mipmap.alarm_point;
                    case 7:
                        return R.mipmap.sprinkler_point_open;
                    default:
                        return R.mipmap.lamppost_point;
                }
            case GREY:
                switch (lamppost.deviceType) {
                    case 2:
                        return R.mipmap.led_gray;
                    case 3:
                        return R.mipmap.camera_point;
                    case 4:
                        return R.mipmap.audio_point_closed;
                    case 5:
                        return R.mipmap.env_point;
                    case 6:
                        return R.mipmap.alarm_point;
                    case 7:
                        return R.mipmap.sprinkler_point_close;
                    default:
                        return R.mipmap.lamppost_normal_off;
                }
            case ABNORMAL:
                switch (lamppost.deviceType) {
                    case 2:
                        return R.mipmap.led_red;
                    case 3:
                        return R.mipmap.camera_point_abnormal;
                    case 4:
                        return R.mipmap.audio_point_abnormal;
                    case 5:
                        return R.mipmap.env_point_abnormal;
                    case 6:
                        return R.mipmap.alarm_point_abnormal;
                    case 7:
                        return R.mipmap.sprinkler_point_abnormal;
                    default:
                        return R.mipmap.lamppost_point_abnormal;
                }
            default:
                return R.mipmap.lamppost_point;
        }
    }

    /**
     * Fills the sheet for one lamppost. For each device kind, the first device sets the status
     * button and the module lists all of them; the second LED also drives the second lamp button.
     * A null response hides everything and shows empty lists.
     */
    private void refreshLamppostPopView(Lamppost lamppost, LamppostDevicesResponse lamppostDevices) {
        if (lamppostDevices == null) {
            hiddenLamp1(true);
            hiddenLamp2(true);
            hiddenScreen(true);
            hiddenCamera(true);
            hiddenAlarm(true);
            hiddenSensor(true);
            hiddenAudio(true);

            refreshLamppostLedModule(new ArrayList<Led>());
            refreshLamppostScreenModule(new ArrayList<Screen>());
            refreshLamppostAlarmModule(new ArrayList<Alarm>());
            refreshLamppostCameraModule(new ArrayList<Camera>());
            refreshLamppostSensorModule(new ArrayList<Sensor>());
            refreshLamppostAudioModule(new ArrayList<Audio>());

            return;
        }

        // With no LEDs, both lamp buttons are covered and the LED list is emptied.
        if (lamppostDevices.leds == null || lamppostDevices.leds.isEmpty()) {
            hiddenLamp1(true);
            hiddenLamp2(true);
            refreshLamppostLedModule(new ArrayList<Led>());
        } else {
            hiddenLamp1(false);
            refreshLamppostLedModule(lamppostDevices.leds);

            Led led = lamppostDevices.leds.get(0);
            refreshLampStatus(lamp1StatusBtn, led);

            if (lamppostDevices.leds.size() > 1) {
                hiddenLamp2(false);
                Led led2 = lamppostDevices.leds.get(1);
                refreshLampStatus(lamp2StatusBtn, led2);
            } else {
                hiddenLamp2(true);
            }
        }

        if (lamppostDevices.screens == null || lamppostDevices.screens.isEmpty()) {
            hiddenScreen(true);
            refreshLamppostScreenModule(new ArrayList<Screen>());
        } else {
            hiddenScreen(false);
            Screen screen = lamppostDevices.screens.get(0);

            refreshScreenStatus(screen);
            refreshLamppostScreenModule(lamppostDevices.screens);
        }

        if (lamppostDevices.cameras == null || lamppostDevices.cameras.isEmpty()) {
            hiddenCamera(true);
            refreshLamppostCameraModule(new ArrayList<Camera>());
        } else {
            hiddenCamera(false);
            Camera camera = lamppostDevices.cameras.get(0);
            refreshCameraStatus(camera);
            refreshLamppostCameraModule(lamppostDevices.cameras);
        }

        // The alarm, sensor and audio modules are only hidden when empty, so their old adapters
        // stay out of sight.
        if (lamppostDevices.alarms == null || lamppostDevices.alarms.isEmpty()) {
            hiddenAlarm(true);
        } else {
            hiddenAlarm(false);
            Alarm alarm = lamppostDevices.alarms.get(0);
            refreshAlarmStatus(alarm);
            refreshLamppostAlarmModule(lamppostDevices.alarms);
        }

        if (lamppostDevices.sensors == null || lamppostDevices.sensors.isEmpty()) {
            hiddenSensor(true);
        } else {
            hiddenSensor(false);
            refreshLamppostSensorModule(lamppostDevices.sensors);
            Sensor sensor = lamppostDevices.sensors.get(0);
            refreshSensorStatus(sensor);
        }

        if (lamppostDevices.audios == null || lamppostDevices.audios.isEmpty()) {
            hiddenAudio(true);
        } else {
            hiddenAudio(false);
            Audio audio = lamppostDevices.audios.get(0);
            refreshAudioStatus(audio);
            refreshLamppostAudioModule(lamppostDevices.audios);
        }
    }

    /**
     * Builds a new adapter each time over the device list itself. Hub handlers change these
     * objects in place and then only notify the adapter.
     */
    private void refreshLamppostLedModule(ArrayList<Led> leds) {
        lamppostLedCountText.setText(leds.size() + "");
        LamppostLedAdapter adapter = new LamppostLedAdapter(HomeActivity.this, leds);
        lamppostLedListView.setAdapter(adapter);
    }

    private void refreshLamppostScreenModule(ArrayList<Screen> screens) {
        lamppostScreenCountText.setText(screens.size() + "");
        LamppostScreenAdapter adapter = new LamppostScreenAdapter(HomeActivity.this, screens);
        lamppostScreenListView.setAdapter(adapter);
    }

    private void refreshLamppostAlarmModule(ArrayList<Alarm> alarms) {
        lamppostAlarmCountText.setText(alarms.size() + "");
        LamppostAlarmAdapter adapter = new LamppostAlarmAdapter(HomeActivity.this, alarms);
        lamppostAlarmListView.setAdapter(adapter);
    }

    private void refreshLamppostCameraModule(ArrayList<Camera> cameras) {
        lamppostCameraCountText.setText(cameras.size() + "");
        LamppostCameraAdapter adapter = new LamppostCameraAdapter(HomeActivity.this, cameras);
        lamppostCameraListView.setAdapter(adapter);
    }

    private void refreshLamppostSensorModule(ArrayList<Sensor> sensors) {
        lamppostSensorCountText.setText(sensors.size() + "");
        LamppostSensorAdapter adapter = new LamppostSensorAdapter(HomeActivity.this, sensors);
        lamppostSensorListView.setAdapter(adapter);
    }

    private void refreshLamppostAudioModule(ArrayList<Audio> audios) {
        lamppostAudioCountText.setText(audios.size() + "");
        LamppostAudioAdapter adapter = new LamppostAudioAdapter(HomeActivity.this, audios);
        lamppostAudioListView.setAdapter(adapter);
    }

    /**
     * Offline wins over brightness: an offline LED shows the alarm image even when its dim level
     * is above 0.
     */
    private void refreshLampStatus(Button ledStatusBtn, Led led) {
        if (!led.online) {
            ledStatusBtn.setBackgroundResource(R.mipmap.lamp_alarm);
        } else if (led.dimLightPercent > 0) {
            ledStatusBtn.setBackgroundResource(R.mipmap.lamp_open);
        } else {
            ledStatusBtn.setBackgroundResource(R.mipmap.lamp_off);
        }
    }

    private void refreshScreenStatus(Screen screen) {
        if (screen.opened) {
            screenStatusBtn.setBackgroundResource(R.drawable.btn_orange_selector);
        } else {
            screenStatusBtn.setBackgroundResource(R.drawable.btn_gray_selector);
        }
    }

    private void refreshCameraStatus(Camera camera) {
        if (camera.online) {
            cameraStatusBtn.setBackgroundResource(R.mipmap.camera_online);
        } else {
            cameraStatusBtn.setBackgroundResource(R.mipmap.camera_offline);
        }
    }

    /**
     * An active alarm set by onReceiveAlarmMessage overrides the online state, and this method
     * never clears isAlarm.
     */
    private void refreshAlarmStatus(Alarm alarm) {
        if (alarm.isAlarm) {
            alarmBtn.setImageResource(R.mipmap.alarm_abnormal);
        } else {
            alarmBtn.setImageResource(alarm.online ? R.mipmap.alarm_online : R.mipmap.alarm_offline);
        }
    }

    private void refreshAudioStatus(Audio audio) {
        if (!audio.online) {
            audioBtn.setImageResource(R.mipmap.audio_alarm);
        } else {
            audioBtn.setImageResource(audio.status == 1 ? R.mipmap.audio_working : R.mipmap.audio_normal);
        }
    }

    private void refreshSensorStatus(Sensor sensor) {
        if (sensor.online) {
            sensorBtn.setImageResource(R.mipmap.sensor_normal);
        } else {
            sensorBtn.setImageResource(R.mipmap.sensor_offline);
        }
    }

    /**
     * The cover view hides the lamp button when no LED exists. This method also controls the LED
     * module for both lamps.
     */
    private void hiddenLamp1(boolean hidden) {
        ledModule.setVisibility(hidden ? View.GONE : View.VISIBLE);
        lamp1CoverView.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Only the second button's cover changes here; the LED module follows the first lamp.
     */
    private void hiddenLamp2(boolean hidden) {
        lamp2CoverView.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
    }

    private void hiddenScreen(boolean hidden) {
        screenModule.setVisibility(hidden ? View.GONE : View.VISIBLE);
        screenCoverView.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
    }

    private void hiddenCamera(boolean hidden) {
        cameraModule.setVisibility(hidden ? View.GONE : View.VISIBLE);
        cameraCoverView.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The alarm button uses INVISIBLE, which keeps its space in the layout, while the sensor and
     * audio buttons use GONE.
     */
    private void hiddenAlarm(boolean hidden) {
        alarmModule.setVisibility(hidden ? View.GONE : View.VISIBLE);
        alarmBtn.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    private void hiddenSensor(boolean hidden) {
        sensorModule.setVisibility(hidden ? View.GONE : View.VISIBLE);
        sensorBtn.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void hiddenAudio(boolean hidden) {
        audioModule.setVisibility(hidden ? View.GONE : View.VISIBLE);
        audioBtn.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * Besides forwarding to the map view, releases the alarm beep player if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (audioAlarmTipMediaPlayer != null) {
            audioAlarmTipMediaPlayer.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Can be called from any callback thread, because the toast is posted to the UI thread.
     */
    public void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    // SignalR
    public void initSignalR() {
        // The hub address can be overridden through the slp.hubUrl system property. Each handler
        // runs its method inside a try, so one bad payload does not escape into the connection's
        // message handling. The handlers treat every number in the HashMap payloads as a Double,
        // hence their (double) casts and Math.round.
        hub = HubConnectionBuilder.create(System.getProperty("slp.hubUrl", "https://api.vendor.example/ws/notificationHub")).build();

        hub.on("OnDtuChanged", (deviceId, keyValue) -> {
            try {
                onDtuChanged(deviceId, keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, HashMap.class);

        hub.on("OnSprinklerChanged", (deviceId, keyValue) -> {
            try {
                onSprinklerChanged(deviceId, keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, HashMap.class);

        hub.on("OnScreenChanged", (deviceId, keyValue) -> {
            try {
                onScreenChanged(deviceId, keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, HashMap.class);

        hub.on("OnAudioChanged", (deviceId, keyValue) -> {
            try {
                onAudioChanged(deviceId, keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, HashMap.class);

        hub.on("OnSensorChanged", (deviceId, keyValue) -> {
            try {
                onSensorChanged(deviceId, keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, HashMap.class);

        hub.on("OnAlarmChanged", (deviceId, keyValue) -> {
            try {
                onAlarmChanged(deviceId, keyValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, HashMap.class);

        // Typed payload: the alarm arrives already as an AlarmMessage.
        hub.on("OnReceivedAlarm", (message) -> {
            try {
                onReceiveAlarmMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, AlarmMessage.class);

        hub.on("OnAudioAlarm", (deviceId, isOperation, message) -> {
            try {
                onReceiveAudioAlarm(deviceId, isOperation, message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, Integer.class, Boolean.class, String.class);

        // All handlers are registered before start(), so the first messages already find them.
        hub.start();

        // When the connection closes, a background thread calls start() every 3 s until the hub is
        // CONNECTED again (start() does nothing while CONNECTING), as long as needSignalRReconnected
        // is set. Afterwards it joins the project group again, because group membership belongs to
        // the connection.
        hub.onClosed((e) -> {
            new Thread(() -> {
                System.out.println("signalR closed.");
                while (needSignalRReconnected && hub.getConnectionState() != HubConnectionState.CONNECTED) {
                    try {
                        if (needSignalRReconnected) {
                            hub.start();
                        }
                        Thread.sleep(3000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                }

                if (needSignalRReconnected) {
                    // Uses the first project, the same one loadData selected.
                    hub.send("JoinGroup", Integer.toString(projects.get(0).id));
                }
                System.out.println("signalR reconnected.");
            }).start();
        });

        // start() returns before the connection is up. This task polls every 500 ms until the
        // state is CONNECTED, starting again after a failed attempt (start() does nothing while
        // CONNECTING), and only then joins the project group. It runs on the pool so that other
        // tasks need not wait for the connection, and ends without joining once
        // needSignalRReconnected is cleared.
        new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {

                while (needSignalRReconnected && hub.getConnectionState() != HubConnectionState.CONNECTED) {
                    try {
                        hub.start();
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (needSignalRReconnected) {
                    hub.send("JoinGroup", Integer.toString(projects.get(0).id));
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Applies a sprinkler change in two steps. If it is the selected sprinkler, each known key is
     * copied onto the local object, the panel is repainted, and the object is posted on the
     * default EventBus for any subscriber. If the sprinkler layer is drawn, a Status change
     * recolours its marker.
     */
    private void onSprinklerChanged(int deviceId, HashMap<String, Object> changes) {
        if (selectedSprinkler != null && selectedSprinkler.id == deviceId) {
            // Each entry has its own try, so a value of the wrong type skips only that key.
            for (Object ob : changes.entrySet()) {
                try {
                    Map.Entry entry = (Map.Entry) ob;
                    String key = (String) entry.getKey();
                    switch (key) {
                        case "Online":
                            selectedSprinkler.online = (Boolean) entry.getValue();
                            break;
                        case "LackWater":
                            selectedSprinkler.lackWater = (Boolean) entry.getValue();
                            break;
                        case "OpenStatus":
                            selectedSprinkler.openStatus = (Boolean) entry.getValue();
                            break;
                        case "Mode":
                            // Numbers arrive as Double and are rounded to int: 1.0 → 1, 2.0 → 2.
                            selectedSprinkler.mode = (int) Math.round((double) entry.getValue());
                            break;
                        case "PumpStatus":
                            selectedSprinkler.pumpStatus = (Boolean) entry.getValue();
                            break;
                        case "PumpAlarm":
                            selectedSprinkler.pumpAlarm = (Boolean) entry.getValue();
                            break;
                        case "MonEnable":
                            selectedSprinkler.monEnable = (Boolean) entry.getValue();
                            break;
                        case "TuesEnable":
                            selectedSprinkler.tuesEnable = (Boolean) entry.getValue();
                            break;
                        case "WedEnable":
                            selectedSprinkler.wedEnable = (Boolean) entry.getValue();
                            break;
                        case "ThurEnable":
                            selectedSprinkler.thurEnable = (Boolean) entry.getValue();
                            break;
                        case "FriEnable":
                            selectedSprinkler.friEnable = (Boolean) entry.getValue();
                            break;
                        case "SatEnable":
                            selectedSprinkler.satEnable = (Boolean) entry.getValue();
                            break;
                        case "SunEnable":
                            selectedSprinkler.sunEnable = (Boolean) entry.getValue();
                            break;
                        case "PumpEnable":
                            selectedSprinkler.pumpEnable = (Boolean) entry.getValue();
                            break;
                        case "KeepLeft":
                            selectedSprinkler.keepLeft = (Boolean) entry.getValue();
                            break;
                        case "KeepRight":
                            selectedSprinkler.keepRight = (Boolean) entry.getValue();
                            break;
                        case "Coordinates":
                            selectedSprinkler.coordinates = (Double) entry.getValue();
                            break;
                        case "RunSpeed":
                            selectedSprinkler.runSpeed = (Double) entry.getValue();
                            break;
                        case "ResetSpeed":
                            selectedSprinkler.resetSpeed = (Double) entry.getValue();
                            break;
                        case "PointSpeed":
                            selectedSprinkler.pointSpeed = (Double) entry.getValue();
                            break;
                        case "LeftAngle":
                            selectedSprinkler.leftAngle = (Double) entry.getValue();
                            break;
                        case "RightAngle":
                            selectedSprinkler.rightAngle = (Double) entry.getValue();
                            break;
                        case "IntervalDuration":
                            selectedSprinkler.intervalDuration = (int) Math.round((double) entry.getValue());
                            break;
                        case "RunningDuration":
                            selectedSprinkler.runningDuration = (int) Math.round((double) entry.getValue());
                            break;
                        case "TotalRunningTimeHour":
                            selectedSprinkler.totalRunningTimeHour = (int) Math.round((double) entry.getValue());
                            break;
                        case "TotalRunningTimeMin":
                            selectedSprinkler.totalRunningTimeMin = (int) Math.round((double) entry.getValue());
                            break;
                        case "Temperature":
                            // Temperature takes any value through String.valueOf(Object); the
                            // three readings below require a Double and skip the key otherwise.
                            selectedSprinkler.temperature = String.valueOf(entry.getValue());
                            break;
                        case "Humidity":
                            selectedSprinkler.humidity = String.valueOf((Double) entry.getValue());
                            break;
                        case "Pm25":
                            selectedSprinkler.pm25 = String.valueOf((Double) entry.getValue());
                            break;
                        case "Pm10":
                            selectedSprinkler.pm10 = String.valueOf((Double) entry.getValue());
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            refreshSprinklerView(selectedSprinkler);

            EventBus.getDefault().post(selectedSprinkler);
        }

        // Marker colours only apply in the sprinkler layer, because only then do lampposts and
        // markers hold sprinkler ids.
        if (selectedDeviceType != DeviceTypes.SPRINKLER) {
            return;
        }

        // Marker刷新
        if (changes.containsKey("Status")) {
            // The value is unboxed to double and truncated: 2.0 → 2. The status mapping is the one
            // showSprinkler uses, and any other value keeps NORMAL.
            int status = (int) (double) changes.get("Status");
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == deviceId);
            if (lamppost == null) {
                return;
            }
            LamppostStatus lamppostStatus = LamppostStatus.NORMAL;
            switch (status) {
                case 0:
                    lamppostStatus = LamppostStatus.GREY;
                    break;
                case 1:
                    lamppostStatus = LamppostStatus.NORMAL;
                    break;
                case 2:
                case 3:
                    lamppostStatus = LamppostStatus.ABNORMAL;
                    break;
            }

            // The icon is rebuilt only when the colour actually changes.
            if (lamppostStatus != lamppost.status) {
                lamppost.status = lamppostStatus;
                refreshLamppostMarker(lamppost);
            }
        }
    }

    /**
     * Applies a DTU change in three places. It updates the debug screen's device info when that
     * info shows this DTU, and every LED in the open sheet wired to this DTU. It also updates the
     * LED layer marker of the lamppost named in the change.
     */
    private void onDtuChanged(int dtuId, HashMap<String, Object> changes) {
        try {
            // Category 23 is the DTU kind, as the inline note says. A failed cast here is ignored,
            // so the rest of the method still runs.
            if (Common.getInstance().debugInfo != null && Common.getInstance().debugInfo.deviceCategoryId == 23 /*DTU*/ && Common.getInstance().debugInfo.deviceId == dtuId) {

                if (changes.containsKey("Online")) {
                    Common.getInstance().debugInfo.online = (Boolean) changes.get("Online");
                }

                if (changes.containsKey("DimLightPercent")) {
                    Double newValue = (Double) changes.get("DimLightPercent");
                    Common.getInstance().debugInfo.dimValue = newValue;
                    // The debug info treats any dim level above 0 as open: 30.0 → true, 0.0 →
                    // false.
                    Common.getInstance().debugInfo.opened = newValue > 0;
                }

            }
        } catch (Exception e) {

        }

        try {
            if (lamppostDevices != null && lamppostDevices.leds != null && lamppostDevices.leds.size() > 0) {
                // 找出受此DTU影响的灯
                List<Led> needRefreshDevices = CollectionsKt.filter(lamppostDevices.leds, l -> l.dtuId == dtuId);

                // Several LEDs can share one DTU, so each key is applied to all of them.
                if (needRefreshDevices != null && needRefreshDevices.size() > 0) {
                    for (Object ob : changes.entrySet()) {
                        Map.Entry entry = (Map.Entry) ob;
                        String key = (String) entry.getKey();

                        for (Led led : needRefreshDevices) {
                            switch (key) {
                                case "Online":
                                    led.online = (Boolean) entry.getValue();
                                    break;
                                case "Current":
                                    led.current = (Double) entry.getValue();
                                    break;
                                case "Voltage":
                                    led.voltage = (Double) entry.getValue();
                                    break;
                                case "DimLightPercent":
                                    led.dimLightPercent = (Double) entry.getValue();
                                    break;
                                case "ActivePower":
                                    led.activePower = (Double) entry.getValue();
                                    break;
                                case "ReactivePower":
                                    led.reactivePower = (Double) entry.getValue();
                                    break;
                            }
                        }
                    }

                    // 刷新列表
                    runOnUiThread(() -> {

                        for (Led led : needRefreshDevices) {
                            // The button follows the LED's place in the list: index 0 drives the
                            // first lamp button and any other index the second.
                            Button btn = lamppostDevices.leds.indexOf(led) == 0 ? lamp1StatusBtn : lamp2StatusBtn;

                            refreshLampStatus(btn, led);
                        }

                        LamppostLedAdapter adapter = (LamppostLedAdapter) lamppostLedListView.getAdapter();
                        adapter.notifyDataSetChanged();

                    });

                }

            }

            // Marker colours only change while the LED layer is drawn.
            if (selectedDeviceType != DeviceTypes.LED) {
                return;
            }
            if (changes.containsKey("LamppostId")) {
                // LamppostId arrives as a Double and is truncated to int.
                int lamppostId = (int) (double) changes.get("LamppostId");
                Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == lamppostId);
                if (lamppost == null) {
                    return;
                }
                Boolean newOnlineValue = null;

                Double newDimValue = null;
                if (changes.containsKey("DimLightPercent")) {
                    newDimValue = (Double) changes.get("DimLightPercent");
                }

                if (changes.containsKey("Online")) {
                    newOnlineValue = (Boolean) changes.get("Online");
                }

                if (newOnlineValue == null && newDimValue == null) {
                    return;
                }

                // Online is applied first and the dim level after it, so the dim level wins. A
                // change with Online false and DimLightPercent 50 ends as NORMAL, while Online
                // true alone keeps the current colour.
                LamppostStatus status = lamppost.status;
                if (newOnlineValue != null) {
                    lamppost.status = newOnlineValue ? lamppost.status : LamppostStatus.ABNORMAL;
                }

                if (newDimValue != null) {
                    lamppost.status = newDimValue > 0.0 ? LamppostStatus.NORMAL : LamppostStatus.GREY;
                }

                if (status != lamppost.status) {
                    refreshLamppostMarker(lamppost);
                }
            }

        } catch (Exception e) {
            LogUtil.e("onDtuChanged", "onDtuChanged error.", e);
        }
    }


    /**
     * Does nothing for an id without a marker, which happens for items without coordinates or from
     * another layer. Otherwise it rebuilds the marker image on the UI thread from the item's
     * current state and name.
     */
    private void refreshLamppostMarker(Lamppost lamppost) {
        Marker marker = markers.get(lamppost.id);
        if (marker == null) {
            return;
        }

        runOnUiThread(() -> {
            int lamppostMarkerId = findLamppostIcon(lamppost);
            View markerView = LayoutInflater.from(this).inflate(R.layout.marker, mMapView, false);
            ImageView imageView = markerView.findViewById(R.id.imageView);
            TextView textView = markerView.findViewById(R.id.textView);

            imageView.setImageResource(lamppostMarkerId);
            textView.setText(lamppost.name);
            marker.setIcon(BitmapDescriptorFactory.fromView(markerView));
        });
    }

    /**
     * Follows the pattern of onDtuChanged for audio devices: category 4 in the debug info, the
     * matching device in the open sheet, and the audio layer marker. Key names are turned into
     * codes first, and unknown keys are skipped.
     */
    private void onAudioChanged(int deviceId, HashMap<String, Object> changes) {

        if (Common.getInstance().debugInfo != null && Common.getInstance().debugInfo.deviceCategoryId == 4 /*audio*/ && Common.getInstance().debugInfo.deviceId == deviceId) {

            if (changes.containsKey("Online")) {
                Common.getInstance().debugInfo.online = (Boolean) changes.get("Online");
            }
        }

        if (lamppostDevices != null && lamppostDevices.audios != null && lamppostDevices.audios.size() > 0) {
            Audio audio = CollectionsKt.firstOrNull(lamppostDevices.audios, s -> s.id == deviceId);
            if (audio != null) {
                for (Object ob : changes.entrySet()) {
                    try {

                        Map.Entry entry = (Map.Entry) ob;
                        String key = (String) entry.getKey();
                        int keyCode = -1;
                        switch (key) {
                            case "Online":
                                keyCode = 0;
                                break;
                            case "Volume":
                                keyCode = 1;
                                break;
                            case "Status":
                                keyCode = 2;
                                break;
                        }
                        switch (keyCode) {
                            case 0:
                                audio.online = (Boolean) entry.getValue();
                                break;
                            case 1:
                                audio.volume = (int) Math.round((double) entry.getValue());
                                break;
                            case 2:
                                audio.status = (int) Math.round((double) entry.getValue());
                                break;

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The sheet's button always shows the first device, whichever device changed.
                Audio first = lamppostDevices.audios.get(0);
                runOnUiThread(() -> {
                    refreshAudioStatus(first);
                    LamppostAudioAdapter adapter = (LamppostAudioAdapter) lamppostAudioListView.getAdapter();
                    adapter.notifyDataSetChanged();
                });
            }
        }

        if (selectedDeviceType != DeviceTypes.AUDIO) {
            return;
        }

        if (changes.containsKey("LamppostId")) {
            int lamppostId = (int) (double) changes.get("LamppostId");
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == lamppostId);
            if (lamppost == null) {
                return;
            }
            Boolean newOnlineValue = null;

            Integer newStatusValue = null;
            if (changes.containsKey("Online")) {
                newOnlineValue = (Boolean) changes.get("Online");
            }

            if (changes.containsKey("Status")) {
                newStatusValue = (int) (double) changes.get("Status");
            }

            if (newOnlineValue == null && newStatusValue == null) {
                return;
            }

            LamppostStatus status = lamppost.status;
            if (lamppost == null) {
                return;
            }
            if (newOnlineValue != null) {
                lamppost.status = newOnlineValue ? lamppost.status : LamppostStatus.ABNORMAL;
            }

            // Status is applied after Online, so it wins when both are present: status 1 gives
            // NORMAL and anything else GREY. Online false on its own gives ABNORMAL.
            if (newStatusValue != null) {
                lamppost.status = newStatusValue == 1 ? LamppostStatus.NORMAL : LamppostStatus.GREY;
            }

            if (status != lamppost.status) {
                refreshLamppostMarker(lamppost);
            }
        }
    }

    /**
     * Follows the same pattern for screens: category 3 in the debug info, the matching screen in
     * the open sheet (online, opened, volume and size), and the screen layer marker.
     */
    private void onScreenChanged(int screenId, HashMap<String, Object> changes) {
        try {
            if (Common.getInstance().debugInfo != null && Common.getInstance().debugInfo.deviceCategoryId == 3 /*screen*/ && Common.getInstance().debugInfo.deviceId == screenId) {

                if (changes.containsKey("Online")) {
                    Common.getInstance().debugInfo.online = (Boolean) changes.get("Online");
                }

                if (changes.containsKey("Opened")) {
                    Common.getInstance().debugInfo.opened = (Boolean) changes.get("Opened");

                }
            }
        } catch (Exception e) {

        }

        if (lamppostDevices != null && lamppostDevices.screens != null && lamppostDevices.screens.size() > 0) {
            Screen screen = CollectionsKt.firstOrNull(lamppostDevices.screens, s -> s.id == screenId);
            if (screen != null) {
                for (Object ob : changes.entrySet()) {
                    try {
                        Map.Entry entry = (Map.Entry) ob;
                        String key = (String) entry.getKey();
                        switch (key) {
                            case "Online":
                                screen.online = (Boolean) entry.getValue();
                                break;
                            case "Opened":
                                screen.opened = (Boolean) entry.getValue();
                                break;
                            case "Volume":
                                screen.volume = (int) Math.round((double) entry.getValue());
                                break;
                            case "Width":
                                screen.width = (int) Math.round((double) entry.getValue());
                                break;
                            case "Height":
                                screen.height = (int) Math.round((double) entry.getValue());
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                Screen first = lamppostDevices.screens.get(0);
                runOnUiThread(() -> {
                    refreshScreenStatus(first);
                    LamppostScreenAdapter adapter = (LamppostScreenAdapter) lamppostScreenListView.getAdapter();
                    adapter.notifyDataSetChanged();
                });
            }
        }

        if (selectedDeviceType != DeviceTypes.SCREEN) {
            return;
        }

        if (changes.containsKey("LamppostId")) {
            int lamppostId = (int) (double) changes.get("LamppostId");
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == lamppostId);
            if (lamppost == null) {
                return;
            }
            Boolean newOnlineValue = null;
            Boolean newOpenedValue = null;
            if (changes.containsKey("Online")) {
                newOnlineValue = (Boolean) changes.get("Online");
            }

            if (changes.containsKey("Opened")) {
                newOpenedValue = (Boolean) changes.get("Opened");
            }

            if (newOnlineValue == null && newOpenedValue == null) {
                return;
            }

            LamppostStatus status = lamppost.status;
            if (lamppost == null) {
                return;
            }
            if (newOnlineValue != null) {
                lamppost.status = newOnlineValue ? lamppost.status : LamppostStatus.ABNORMAL;
            }

            // Opened is applied after Online, so it wins when both are present; Online false on
            // its own gives ABNORMAL.
            if (newOpenedValue != null) {
                lamppost.status = newOpenedValue ? LamppostStatus.NORMAL : LamppostStatus.GREY;
            }

            if (status != lamppost.status) {
                refreshLamppostMarker(lamppost);
            }
        }
    }

    /**
     * Updates the matching sensor in the open sheet and, in the sensor layer, its marker. Unlike
     * the other layers, a sensor going offline is shown GREY, and one coming online NORMAL.
     */
    private void onSensorChanged(int sensorId, HashMap<String, Object> changes) {
        if (lamppostDevices != null && lamppostDevices.sensors != null && lamppostDevices.sensors.size() > 0) {
            Sensor sensor = CollectionsKt.firstOrNull(lamppostDevices.sensors, s -> s.id == sensorId);
            if (sensor != null) {
                for (Object ob : changes.entrySet()) {
                    try {
                        Map.Entry entry = (Map.Entry) ob;
                        String key = (String) entry.getKey();
                        switch (key) {
                            case "Online":
                                sensor.online = (Boolean) entry.getValue();
                                break;
                            case "Temperature":
                                sensor.temperature = (Double) entry.getValue();
                                break;
                            case "Humidity":
                                sensor.humidity = (Double) entry.getValue();
                                break;
                            case "Noise":
                                sensor.noise = (Double) entry.getValue();
                                break;
                            case "Illumination":
                                sensor.illumination = (Double) entry.getValue();
                                break;
                            case "PM2_5":
                                Double pm2_5 = (Double) entry.getValue();
                                if (pm2_5 != null) {
                                    // PM values are rounded to whole numbers, for example 35.6 →
                                    // 36, and a null value clears the reading.
                                    sensor.pM2_5 = (int) Math.round(pm2_5);
                                } else {
                                    sensor.pM2_5 = null;
                                }

                                break;
                            case "PM10":
                                Double pm10 = (Double) entry.getValue();
                                if (pm10 != null) {
                                    sensor.pM10 = (int) Math.round(pm10);
                                } else {
                                    sensor.pM10 = null;
                                }
                                break;
                            case "BP":
                                sensor.bp = (Double) entry.getValue();
                                break;
                            case "CO2":
                                sensor.cO2 = (Double) entry.getValue();
                                break;
                            case "dewTemperature":
                                sensor.dewTemperature = (Double) entry.getValue();
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                runOnUiThread(() -> {
                    LamppostSensorAdapter adapter = (LamppostSensorAdapter) lamppostSensorListView.getAdapter();
                    adapter.notifyDataSetChanged();
                });
            }
        }

        if (selectedDeviceType != DeviceTypes.SENSOR) {
            return;
        }


        // Needs both the lamppost id and an Online value; a change without Online does nothing.
        if (changes.containsKey("LamppostId")) {
            Boolean newOnlineValue = null;

            if (changes.containsKey("Online")) {
                newOnlineValue = (Boolean) changes.get("Online");
            }

            if (newOnlineValue == null) {
                return;
            }

            int lamppostId = (int) (double) changes.get("LamppostId");
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == lamppostId);

            LamppostStatus status = lamppost.status;
            if (lamppost == null) {
                return;
            }
            if (newOnlineValue != null) {
                lamppost.status = newOnlineValue ? LamppostStatus.NORMAL : LamppostStatus.GREY;
            }

            if (status != lamppost.status) {
                refreshLamppostMarker(lamppost);
            }
        }
    }

    /**
     * Alarm devices only track Online. The marker changes only when LamppostId and Online arrive
     * in the same change: online gives NORMAL and offline GREY.
     */
    private void onAlarmChanged(int alarmId, HashMap<String, Object> changes) {
        try {
            if (Common.getInstance().debugInfo != null && Common.getInstance().debugInfo.deviceCategoryId == 30 /*alarm*/ && Common.getInstance().debugInfo.deviceId == alarmId) {
                if (changes.containsKey("Online")) {
                    Common.getInstance().debugInfo.online = (Boolean) changes.get("Online");
                }
            }
        } catch (Exception e) {

        }

        if (lamppostDevices != null && lamppostDevices.alarms != null && lamppostDevices.alarms.size() > 0) {
            Alarm alarm = CollectionsKt.firstOrNull(lamppostDevices.alarms, a -> a.id == alarmId);
            if (alarm != null) {
                for (Object ob : changes.entrySet()) {
                    Map.Entry entry = (Map.Entry) ob;
                    String key = (String) entry.getKey();
                    switch (key) {
                        case "Online":
                            alarm.online = (Boolean) entry.getValue();
                            break;
                    }
                }

                runOnUiThread(() -> {
                    refreshAlarmStatus(alarm);
                    LamppostAlarmAdapter adapter = (LamppostAlarmAdapter) lamppostAlarmListView.getAdapter();
                    adapter.notifyDataSetChanged();
                });
            }
        }

        if (selectedDeviceType != DeviceTypes.ALARM) {
            return;
        }

        if (changes.containsKey("LamppostId") && changes.containsKey("Online")) {
            int lamppostId = (int) (double) changes.get("LamppostId");
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, s -> s.id == lamppostId);
            if (lamppost == null) {
                return;
            }
            Boolean newValue = (Boolean) changes.get("Online");
            lamppost.status = newValue ? LamppostStatus.NORMAL : LamppostStatus.GREY;
            refreshLamppostMarker(lamppost);
        }
    }

    /**
     * A live alarm marks the matching alarm device in the open sheet as alarming. If the message
     * names a lamppost in the current layer, the UI shows the shaking tip button, raises the
     * unread count and puts the message first in the list. In the alarm layer, the marker also
     * turns ABNORMAL.
     */
    private void onReceiveAlarmMessage(AlarmMessage alarmMessage) {
        if (lamppostDevices != null && lamppostDevices.alarms != null && lamppostDevices.alarms.size() > 0) {
            Alarm alarm = CollectionsKt.firstOrNull(lamppostDevices.alarms, a -> a.id == alarmMessage.alarmId);
            if (alarm != null) {
                alarm.isAlarm = true;
                runOnUiThread(() -> {
                    HomeActivity.this.refreshAlarmStatus(alarm);
                    LamppostAlarmAdapter adapter = (LamppostAlarmAdapter) lamppostAlarmListView.getAdapter();
                    adapter.notifyDataSetChanged();
                });
            }
        }
        if (alarmMessage.lamppostId != null) {
            Lamppost lamppost = CollectionsKt.firstOrNull(lampposts, l -> l.id == alarmMessage.lamppostId);
            if (lamppost == null) {
                return;
            }
            runOnUiThread(() -> {
                noMessageTipTv.setVisibility(View.INVISIBLE);
                mAlarmTipBtn.setVisibility(View.VISIBLE);
                if (alarmBtnAnimation != null) {
                    if (!alarmBtnAnimation.hasEnded()) {
                        alarmBtnAnimation.cancel();
                    }
                }
                // 300 cycles over 30000 ms make 10 shakes per second for 30 s; any earlier shake
                // is cancelled first.
                alarmBtnAnimation = shakeAnimation(300, 30000);
                mAlarmTipBtn.setAnimation(alarmBtnAnimation);
                alarmCount++;
                setMessageBadge(alarmCount);

                alarmMessages.add(0, alarmMessage);
                ((MessageListAdapter) messageListView.getAdapter()).notifyDataSetChanged();

                if (selectedDeviceType != DeviceTypes.ALARM) {
                    return;
                }
                lamppost.status = LamppostStatus.ABNORMAL;
                refreshLamppostMarker(lamppost);
            });
        }
    }

    /**
     * Plays a beep, counts and lists the alarm, and shows a dialog with its text. The player is
     * reused: if it is still playing, it is stopped and prepared again, because a stopped
     * MediaPlayer must be prepared before start() can replay it.
     */
    private void onReceiveAudioAlarm(int lamppostId, boolean isOperation, String message) {
        try {

            if (audioAlarmTipMediaPlayer == null) {
                // MediaPlayer.create returns a prepared player, so start() can follow directly.
                audioAlarmTipMediaPlayer = MediaPlayer.create(this, R.raw.beep1);
            } else {
                if (audioAlarmTipMediaPlayer.isPlaying()) {
                    audioAlarmTipMediaPlayer.stop();
                    audioAlarmTipMediaPlayer.prepare();
                }
            }
            audioAlarmTipMediaPlayer.start();

            this.runOnUiThread(() -> {
                noMessageTipTv.setVisibility(View.INVISIBLE);
                alarmCount++;
                setMessageBadge(alarmCount);
                // The message is built locally from the current time, alarmId 0, type 1 and the
                // received text.
                AlarmMessage alarmMessage = new AlarmMessage();
                alarmMessage.time = new Date(System.currentTimeMillis());
                alarmMessage.alarmId = 0;
                alarmMessage.alarmUuid = null;
                alarmMessage.message = message;
                alarmMessage.type = 1;
                alarmMessages.add(0, alarmMessage);
                ((MessageListAdapter) messageListView.getAdapter()).notifyDataSetChanged();

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(R.layout.audio_alarm_dialog);
                AlertDialog dialog = builder.create();
                // The dialog's views exist only once it is shown, so findViewById follows show().
                dialog.show();
                TextView titleTv = dialog.findViewById(R.id.title_tv);
                titleTv.setText("广播警报");
                TextView messageTv = dialog.findViewById(R.id.content_tv);
                messageTv.setText(message);
                TextView timeTv = dialog.findViewById(R.id.time_tv);
                timeTv.setText(ToolUtils.GetNowTime());

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The camera goes to the player as a JSON extra.
     */
    public void openCameraPlayer(Camera camera) {
        Intent intent = new Intent(this, EZPlayActivity.class);
        intent.putExtra("camera", new Gson().toJson(camera));
        startActivity(intent);
    }

    public void openCameraPlayback(Camera camera) {
        EZPlayBackListActivity.launch(this, camera.deviceSerial, camera.channel, camera.validateCode);
    }

    /**
     * Posted to the UI thread because the alarm tip button calls it from an Api callback.
     */
    public void openAlarmPlayer(Alarm alarm) {
        runOnUiThread(() -> {
            Intent intent = new Intent(this, AlarmPlayerActivity.class);
            intent.putExtra("alarm", new Gson().toJson(alarm));
            startActivity(intent);
        });
    }

    /**
     * Shows the count capped at "9+": 7 shows "7" and 12 shows "9+", while 0 removes the badge.
     */
    private void setMessageBadge(int count) {
        if (count == 0) {
            BottomMenuHelper.removeBadge(bottomNavigationView, R.id.action_message);
        } else {
            String num = count > 9 ? "9+" : String.valueOf(count);
            BottomMenuHelper.showBadge(this, bottomNavigationView, R.id.action_message, num);
        }
    }

    private void setMyMenuBadge(boolean show) {
        if (!show) {
            BottomMenuHelper.removeBadge(bottomNavigationView, R.id.action_me);
        } else {
            BottomMenuHelper.showBadge(this, bottomNavigationView, R.id.action_me);
        }
    }


    /**
     * Moves 10 px right and down and back. cycles is the number of cycles, and duration is the
     * duration in milliseconds.
     */
    public Animation shakeAnimation(int cycles, int duration) {
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 10);
        Interpolator cycleInterpolator = new CycleInterpolator(cycles);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    /**
     * Needs a selected project; the construction button checks for one before calling.
     */
    private void showConstructionView() {
        Intent intent = new Intent(HomeActivity.this, ConstructionActivity.class);
        intent.putExtra("projectId", selectedProject.id);
        startActivity(intent);
    }

    /**
     * Builds the lamppost list page once. It sets an adapter over lamppostList, makes item taps
     * select the marker with the same id on the map, sets up pull-to-refresh and load-more, and
     * then loads the first page.
     */
    private void initLamppostListPage() {
        if (mLamppostListView != null)
            return;
        mLamppostListView = findViewById(R.id.lamppost_list_view);
        lamppostList = new ArrayList<>();
        listViewAdapter = new ConstructionLamppostListAdapter(this, lamppostList, false);
        mLamppostListView.setAdapter(listViewAdapter);
        mLamppostListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                LamppostDeviceCountResponse lamppostDeviceCount = lamppostList.get(position);
                // If the current layer has no marker with that id, onMarkSelected(null) only
                // clears the selection.
                Marker marker = markers.get(lamppostDeviceCount.id);
                onMarkSelected(marker);

            }
        });
        initLamppostListPageRefreshLayout();

        mLamppostListPageTitleBar = findViewById(R.id.title_bar);
        mLamppostListPageTitleBar.setTitle("灯杆列表");

        // The first page uses mPageIndex, which is 0 on the first visit.
        if (selectedProject != null) {
            loadLampposts(true,
                    selectedProject.id,
                    mPageIndex,
                    mPageSize);
        }

    }

    /**
     * Fetches one page of lampposts with their device counts, and a first page clears the list
     * before the request. Whatever the outcome, the refresh or load-more indicator is finished.
     * Rows are then appended, mPageIndex is advanced and the title shows the total. Loading more
     * stops once the list size equals totalCount: with a total of 75 and pages of 30, the pages
     * bring 30, 30 and 15, and after the third the list holds 75.
     */
    private void loadLampposts(boolean full, int projectId, int pageIndex, int pageSize) {
        if (pageIndex == 0) {
            lamppostList.clear();
        }
        Api.getLamppostAndDeviceCount(projectId, pageIndex, pageSize, (b, msg, lamppostListResponse) -> {

            runOnUiThread(() -> {
                listViewAdapter.notifyDataSetChanged();
                if (full) {
                    mLamppostListRefreshLayout.finishRefresh();
                } else {
                    mLamppostListRefreshLayout.finishLoadMore();
                }
            });

            if (!b) {
                return;
            }

            if (lamppostListResponse == null || lamppostListResponse.list == null) {
                return;
            }

            lamppostList.addAll(lamppostListResponse.list);

            mPageIndex++;

            runOnUiThread(() -> {
                // The notify above ran before the rows were added, so the new rows are announced here.
                listViewAdapter.notifyDataSetChanged();
                mLamppostListPageTitleBar.setTitle("灯杆列表(" + lamppostListResponse.totalCount + ")");
                if (lamppostList.size() == lamppostListResponse.totalCount) {
                    mLamppostListRefreshLayout.setNoMoreData(true);
                }
            });
        });
    }

    private void initLamppostListPageRefreshLayout() {
        mLamppostListRefreshLayout = findViewById(R.id.refresh_layout);
        mLamppostListRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mLamppostListRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Pull-to-refresh starts over at page 0, which also empties the list.
        mLamppostListRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPageIndex = 0;
            if (selectedProject != null) {
                loadLampposts(true, selectedProject.id, mPageIndex, mPageSize);
            }
        });
        mLamppostListRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (selectedProject != null) {
                loadLampposts(false, selectedProject.id, mPageIndex, mPageSize);
            }
        });
    }

    private void toDebugView() {
        Intent intent = new Intent(this, DebugActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {// 禁止返回事件
    }

    /**
     * Starts a talk to one audio device. Any earlier recorder is stopped, and the sheet is locked,
     * since any sheet state change stops the recording. Without the audio permissions, it requests
     * them and returns false. Otherwise the server is asked to start a broadcast, and only its
     * answer (with no stop in between) starts the recording, each chunk going to
     * sendBroadcastData.
     */
    public boolean startRecord(Audio audio){
        if(audioRecordTool != null){
            audioRecordTool.stop();
        }
        lamppostBottomSheetBehavior.setDraggable(false);
        if(checkPermissions()){
            ArrayList<String> uuids = new ArrayList<>();
            uuids.add(audio.uuid);
            isRecording = true;
            mTalkRingView.setVisibility(View.VISIBLE);
            Api.startBroadcast(uuids, b->{
                if(!isRecording){
                    return;
                }
                audioRecordTool = new AudioRecordTool();
                audioRecordTool.create(bytes -> sendBroadcastData(uuids, bytes));
                audioRecordTool.start();
            });
        }else{
            return false;
        }
        return true;
    }

    /**
     * Stops locally first, then asks the server to end the broadcast for that device; the result
     * is ignored.
     */
    public void stopRecord(Audio audio) {
        stopRecord();
        ArrayList<String> uuids = new ArrayList<>();
        uuids.add(audio.uuid);
        Api.stopBroadcast(uuids, b->{

        });
    }

    /**
     * Handles only the local side: unlocks the sheet, stops the recorder if one exists, hides the
     * ring and clears isRecording. The sheet callback uses it too.
     */
    private void stopRecord() {
        lamppostBottomSheetBehavior.setDraggable(true);
        if(audioRecordTool != null) {
            audioRecordTool.stop();
        }
        mTalkRingView.setVisibility(View.GONE);
        isRecording = false;
    }

    /**
     * Chunks are sent only while the hub is connected, and any other chunk is dropped.
     * Base64.DEFAULT wraps lines: 1024 bytes become 1368 characters, plus a line break every 76.
     */
    public void sendBroadcastData(List<String> uuids, byte[] data){
        if(hub != null && hub.getConnectionState() == HubConnectionState.CONNECTED){
            String dataStr = Base64.encodeToString(data, Base64.DEFAULT);
            hub.send("SendBroadcastData2", uuids, dataStr);
        }
    }

    /**
     * Runtime permissions exist from Android 6.0 (API 23). Older versions grant permissions at
     * install, so there this returns true.
     */
    public boolean checkPermissions(){
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            return checkAndRequestPermission();
        }
        return true;
    }

    /**
     * Collects the missing audio permissions and requests them with code 1000. It returns false
     * while the request is pending, so the caller gets false and recording does not start on this
     * call.
     */
    private boolean checkAndRequestPermission(){
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
        }

        if (!(checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.RECORD_AUDIO);
        }

        // 权限都已具备
        if (lackedPermission.size() == 0) {
            return true;
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1000);
        }
        return false;
    }
}
