/*
 * Edits one lamppost's name, remark and position, then submits it through Api.insertLamppost and
 * returns the result to the caller as JSON. onCreate reads the "isCreate" flag and a Lamppost JSON
 * extra into mLamppost, which every later step shares: the name field's watcher writes into it,
 * the map-picker result writes its coordinates, and save and exit send it back. The map is a
 * preview that cannot be zoomed or scrolled; a tap opens LocationActivity, and its result moves or
 * creates the single marker. The MapView's onCreate, onResume, onPause, onSaveInstanceState and
 * onDestroy are forwarded by hand from the matching activity callbacks.
 */
package com.obvavo.slp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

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
import com.google.gson.Gson;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.LoadingDialog;
import com.obvavo.slp.widget.TitleBar;

public class AddLamppostActivity extends AppCompatActivity {

    private boolean mIsCreate;
    private TitleBar mTitleBar;
    private MapView mMapView;
    private AMap aMap;
    Marker marker;
    private Lamppost mLamppost;
    private int mProjectId;
    private LoadingDialog mLoadingDialog;
    private EditText mNameEdit;
    private EditText mRemarkEdit;
    private Button mConfirmBtn;

    private ActivityResultLauncher<Intent> mLocationActivityLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lamppost);

        StatusBarUtil.setStatusBar(this, false, false);

        // When the extra is absent the screen behaves as a create screen, because the default is
        // true.
        mIsCreate = getIntent().getBooleanExtra("isCreate", true);
        String lamppostJson = getIntent().getStringExtra("lamppost");
        mLamppost = new Gson().fromJson(lamppostJson, Lamppost.class);

        initTitleBar(mIsCreate);
        initMap(savedInstanceState);
        initShowLocationActivityLauncher();
        mNameEdit = findViewById(R.id.name_edit_text);
        mRemarkEdit = findViewById(R.id.remark_edit_text);
        mConfirmBtn = findViewById(R.id.confirm_button);

        // Both fields are optional in the incoming JSON, so each is copied into its EditText only
        // when present.
        if (mLamppost.name != null) {
            mNameEdit.setText(mLamppost.name);
        }
        if (mLamppost.location != null) {
            mRemarkEdit.setText(mLamppost.location);
        }

        // Sets the button state before any typing happens, so an edit screen opened with an
        // existing name starts enabled.
        changeConfirmButtonStatus(mLamppost.name);
        mNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Trimmed text is used, so a name of only spaces keeps the button disabled.
                String enterName = mNameEdit.getText().toString().trim();
                changeConfirmButtonStatus(enterName);
                // Keeping mLamppost.name current on every keystroke means a back press returns the
                // typed name even though nothing was saved.
                mLamppost.name = enterName;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mConfirmBtn.setOnClickListener(view -> save(mLamppost));
    }

    private void changeConfirmButtonStatus(String enterName) {
        // Null and empty are both treated as "no name".
        if (enterName == null || enterName.isEmpty()) {
            mConfirmBtn.setEnabled(false);
        } else {
            mConfirmBtn.setEnabled(true);
        }
    }

    private void initTitleBar(boolean isCreate) {
        mTitleBar = findViewById(R.id.title_bar);
        mTitleBar.setTitle(isCreate ? "新建灯杆" : "编辑灯杆");
        // This back path passes null, so exit serializes the result as the JSON literal "null",
        // unlike onBackPressed, which returns the current lamppost.
        mTitleBar.addBackButton(v -> exit(false, null));
    }

    private void initMap(Bundle savedInstanceState) {
        // 地图sdk需要检测是否同意
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        mMapView = findViewById(R.id.location_map_view);
        // The MapView receives lifecycle calls by hand. onResume, onPause, onSaveInstanceState
        // and onDestroy below follow this call.
        mMapView.onCreate(savedInstanceState);

        // 初始化地图
        if (aMap == null) {
            // The map is fetched and configured once here.
            aMap = mMapView.getMap();

            UiSettings settings = aMap.getUiSettings();
            settings.setLogoBottomMargin(-50);
            settings.setZoomControlsEnabled(false); // 缩放按钮
            // With zoom and scroll gestures off, a tap is the only map interaction, and it opens
            // the location picker.
            settings.setZoomGesturesEnabled(false); // 手势缩放
            settings.setScrollGesturesEnabled(false); // 地图是否可以手势滑动
            // 加载地图样式
            aMap.setCustomMapStyle(new CustomMapStyleOptions()
                    .setEnable(true)
                    .setStyleDataPath(Common.getInstance().rootDir + "amap/style.data")
                    .setStyleExtraPath(Common.getInstance().rootDir + "amap/style_extra.data"));

            aMap.setMapType(AMap.MAP_TYPE_NORMAL); // 标准地图

            aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    showLocationActivity();
                }
            });
        }

        // A new lamppost without coordinates shows the default map with no marker until a location
        // is picked.
        if (mLamppost.longitude != null && mLamppost.latitude != null) {
            markLamppostMarker(mLamppost);
            moveToLocation(mLamppost.latitude, mLamppost.longitude);
        }
    }

    // 标记灯杆，经纬度不为空才显示
    private void markLamppostMarker(Lamppost lamppost) {
        if (lamppost.latitude != null && lamppost.longitude != null) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(lamppost.latitude, lamppost.longitude)) // 设置marker的位置
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lamppost_point))
                    .draggable(true);
            // The marker is kept in a field so later picks can move it instead of adding another.
            marker = aMap.addMarker(markerOptions);
        }
    }

    private void moveToLocation(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        // For example, coordinates (30.0, 120.0) animate to that point at zoom 17 with tilt and
        // bearing both 0.
        float zoom = 17;
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        mMapView.getMap().animateCamera(cameraUpdate);
    }

    private void initShowLocationActivityLauncher() {
        mLocationActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // If the picker returns RESULT_OK without these extras, both coordinates fall back
                // to 0.0.
                Double lng = result.getData().getDoubleExtra("longitude", 0.00);
                Double lat = result.getData().getDoubleExtra("latitude", 0.00);

                // 更新灯杆位置信息，刷新地图
                mLamppost.longitude = lng;
                mLamppost.latitude = lat;
                // 如果已经有marker则只更新位置，不重新添加
                if (marker == null) {
                    // This branch runs on the first pick for a lamppost that had no coordinates;
                    // markLamppostMarker then fills the marker field, so later picks take the else
                    // branch.
                    markLamppostMarker(mLamppost);
                    moveToLocation(lat, lng);
                } else {
                    marker.setPosition(new LatLng(lat, lng));
                    moveToLocation(lat, lng);
                }
            }
        });
    }

    private void showLocationActivity() {
        Intent intent = new Intent(this, LocationActivity.class);
        // The current coordinates are passed along, and they can still be null when nothing has
        // been picked yet.
        intent.putExtra("longitude", mLamppost.longitude);
        intent.putExtra("latitude", mLamppost.latitude);
        mLocationActivityLauncher.launch(intent);
    }

    private void save(Lamppost lamppost) {
        showLoading();
        // Both fields are read again at save time so the stored values match what is on screen,
        // including the remark, which has no watcher.
        lamppost.name = mNameEdit.getText().toString().trim();
        lamppost.location = mRemarkEdit.getText().toString().trim();

        Api.insertLamppost(lamppost, (success, data) -> {
            hideLoading();
            if (success) {
                // On success the callback's data becomes the lamppost id before it is returned to
                // the caller.
                lamppost.id = data;
                ToolUtils.showToast(this, "保存成功");
                exit(true, lamppost);
            } else {
                // On failure the screen stays open with the edits kept, so the user can retry.
                ToolUtils.showToast(this, "保存失败");
            }
        });
    }

    @Override
    public void onBackPressed() {
        exit(false, mLamppost);
    }

    private void exit(boolean success, Lamppost lamppost) {
        // The result carries the lamppost JSON and the create flag, and success decides between
        // RESULT_OK and RESULT_CANCELED.
        Intent resultIntent = new Intent(this, ConstructionActivity.class);
        resultIntent.putExtra("lamppost", new Gson().toJson(lamppost));
        resultIntent.putExtra("isCreate", mIsCreate);
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, resultIntent);
        finish();
    }

    public void showLoading() {
        // The dialog is created lazily once and reused for later saves.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, getString(R.string.loading), false);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            // Posting to the UI thread lets this be called from whichever thread delivers the Api
            // callback.
            runOnUiThread(() -> {
                mLoadingDialog.hide();
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            // The dialog is dismissed here so it does not outlive the finishing activity.
            mLoadingDialog.dismiss();
        }
        mMapView.onDestroy();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
