/*
 * Shows a map screen where the user picks a lamppost position by panning the map under a marker
 * that follows the map centre, then returns the chosen latitude and longitude to the caller.
 * onCreate reads a starting position from the intent extras. If either value is zero, it instead
 * asks the map for the device location and animates the camera there. Each time the camera stops
 * moving, its centre is stored in mLatitude and mLongitude. exit puts those two values into the
 * result intent, with RESULT_OK only from the confirm button and RESULT_CANCELED from back or the
 * title bar.
 */
package com.obvavo.slp;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.utils.ToolUtils;
import com.obvavo.slp.widget.LoadingDialog;
import com.obvavo.slp.widget.TitleBar;

public class LocationActivity extends AppCompatActivity {
    private TitleBar mTitleBar;

    public MyLocationStyle myLocationStyle;
    public AMapLocationClientOption mLocationClientOption;
    public AMapLocationClient mLocationClient;

    private AMap aMap;
    private MapView mMapView;

    private ImageButton locationBtn;
    private Button confirmBtn;

    /**
     * The chosen point, seeded from the intent and replaced every time the camera stops; these two
     * fields are what exit returns.
     */
    public Double mLatitude = null;
    public Double mLongitude;
    private LoadingDialog mLoadingDialog;

    /**
     * True from the start of a location request until a non-zero fix arrives; it makes the
     * location button ignore taps meanwhile.
     */
    private boolean isLocationing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        StatusBarUtil.setStatusBar(this, false, false);
        // getDoubleExtra gives 0 when an extra is absent, and initMap treats 0 as "no starting
        // position".
        mLongitude = getIntent().getDoubleExtra("longitude", 0);
        mLatitude = getIntent().getDoubleExtra("latitude", 0);
        // A failure here only shows a toast, and the rest of the screen is still set up.
        try {
            initMap(savedInstanceState);
        } catch (Exception e) {
            ToolUtils.showToast(this, "初始化地图失败");
        }
        initTitleBar();

        confirmBtn = findViewById(R.id.confirm_button);
        confirmBtn.setOnClickListener(v -> {
            exit(true);
        });

        locationBtn = findViewById(R.id.location_button);
        locationBtn.setOnClickListener(v -> {
            if (isLocationing) return;
            location();
        });
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.titleBar);
        mTitleBar.setTitle("灯杆定位");
        mTitleBar.addBackButton(v -> {
            exit(false);
        });
    }

    private void initMap(Bundle savedInstanceState) throws Exception {
        // Privacy consent is recorded before the map view is created or used.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);

        mMapView = findViewById(R.id.location_map_view);
        // MapView needs the activity lifecycle forwarded to it; onResume, onPause,
        // onSaveInstanceState and onDestroy below forward the other calls.
        mMapView.onCreate(savedInstanceState);
        // The map and its settings are set up only while aMap is still null, so the listener is
        // registered once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings settings = aMap.getUiSettings();
            settings.setLogoBottomMargin(-50);
            settings.setZoomControlsEnabled(false);

            aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                    .setStyleDataPath(Common.getInstance().rootDir + "amap/style.data")
                    .setStyleExtraPath(Common.getInstance().rootDir + "amap/style_extra.data"));
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
            // While the camera moves, the marker is kept on the map centre, so the user positions
            // the lamppost by dragging the map itself.
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    LatLng latLng = cameraPosition.target;
                    if (marker != null) {
                        marker.setPosition(latLng);
                    } else {
                        markLamppostMarker(latLng.longitude, latLng.latitude);
                    }
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    LatLng latLng = cameraPosition.target;
                    mLatitude = latLng.latitude;
                    mLongitude = latLng.longitude;

                    if (marker != null) {
                        marker.setPosition(latLng);
                    } else {
                        markLamppostMarker(latLng.longitude, latLng.latitude);
                    }
                }
            });
        }

        // With a non-zero starting point, the marker is placed and the camera centred there, and
        // device location is skipped.
        if (mLongitude != null && mLatitude != null && mLongitude != 0 && mLatitude != 0) {
            markLamppostMarker(mLongitude, mLatitude);

            moveToLocation(mLatitude, mLongitude);
            return;
        }
        location();
    }

    /**
     * Turns on the map's my-location layer with a listener; the first non-zero fix moves the
     * camera, which then reaches onCameraChangeFinish and records that point.
     */
    private void location() {
        isLocationing = true;
        showLoading();
        myLocationStyle = new MyLocationStyle();
        // Updates every 2000 ms; the location dot is hidden because the lamppost marker already
        // marks the centre.
        myLocationStyle.interval(2000L);
        myLocationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                // A 0 coordinate is taken as no fix, so the layer keeps running and isLocationing
                // stays true until a real fix arrives.
                if (longitude != 0 && latitude != 0) {
                    aMap.setMyLocationEnabled(false);

                    moveToLocation(latitude, longitude);
                    isLocationing = false;
                }
                // Called on every update, including zero ones, so the dialog closes after the
                // first callback.
                hideLoading();
            }
        });
        aMap.setMyLocationEnabled(true);
    }

    /**
     * Created on first need by markLamppostMarker and then moved by the camera listener.
     */
    Marker marker;

    private void markLamppostMarker(double longitude, double latitude) {
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.lamppost_point))
                .draggable(true);

        // Each call adds a new marker and replaces this field, so the camera listener moves only
        // the newest one.
        marker = aMap.addMarker(markerOptions);
    }

    private void moveToLocation(double latitude, double longitude) {
        // Posted to the UI thread because it can be called from the location callback; it animates
        // to zoom 17 with no tilt or rotation.
        runOnUiThread(() -> {
            LatLng center = new LatLng(latitude, longitude);
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(center, 17f, 0f, 0f));
            mMapView.getMap().animateCamera(update);
        });
    }

    @Override
    public void onBackPressed() {
        exit(false);
    }

    /**
     * The current coordinates are sent back in both cases; only the result code tells the caller
     * whether to use them.
     */
    private void exit(boolean isSuccess) {
        Intent intent = new Intent(this, AddLamppostActivity.class);
        intent.putExtra("latitude", mLatitude);
        intent.putExtra("longitude", mLongitude);
        setResult(isSuccess ? Activity.RESULT_OK : Activity.RESULT_CANCELED, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so its window does not outlive the activity.
        if (mLoadingDialog != null) {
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

    public void showLoading() {
        // One dialog is created lazily and reused for every later location request.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, "定位中，点击可取消", true);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            // Hidden rather than dismissed so showLoading can show the same dialog again; posted
            // because the location callback calls this.
            runOnUiThread(() -> mLoadingDialog.hide());
        }
    }
}
