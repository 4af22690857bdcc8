// Stand-in for the map SDK's AMap (the vendor's map SDK and its map data are not served by any public repository):
// no tiles are drawn; it keeps the camera and the markers (child views of its MapView), calls the app's listeners
// for marker taps, map taps and camera moves, and reports the device's location from Android's LocationManager.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private int mapType = MAP_TYPE_NORMAL;
    private CustomMapStyleOptions customMapStyle;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean paused;

    /** Reports the last known location every interval while my-location is on. */
    private final Runnable locationTask = new Runnable() {
        @Override
        public void run() {
            Location location = lastKnownLocation();
            if (location != null && myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
            if (myLocationEnabled && !paused) {
                mainHandler.postDelayed(this, myLocationStyle.getInterval());
            }
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The type is stored but nothing is drawn; the SDK renders map tiles of this type.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        mainHandler.removeCallbacks(locationTask);
        // Only Android's last-known fix is passed on, on the main thread, once per interval. No
        // location dot is drawn, though the SDK shows one while my-location is on.
        if (enabled && !paused) {
            mainHandler.post(locationTask);
        }
    }

    /** The newest last-known fix of any provider, or null when there is none (or no permission). */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) mapView.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager == null) {
            return null;
        }
        for (String provider : manager.getAllProviders()) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for this provider
            }
        }
        return best;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView view = new ImageView(mapView.getContext());
        Marker marker = new Marker(view, options);
        // The listener's return value is ignored. In the SDK it decides whether the default marker
        // handling runs; this stub does nothing more either way.
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        mapView.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return marker;
    }

    /** Removes every marker. */
    public void clear(boolean isKeepMyLocationOverlay) {
        for (int i = mapView.getChildCount() - 1; i >= 0; i--) {
            View child = mapView.getChildAt(i);
            if (child.getTag() instanceof Marker) {
                mapView.removeViewAt(i);
            }
        }
    }

    /**
     * The SDK animates the move over time. Here the camera jumps at once, and the listener gets
     * onCameraChange and onCameraChangeFinish before animateCamera returns.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update.position, true);
    }

    CameraPosition getCameraPosition() {
        return camera;
    }

    /** Sets the camera and tells the camera-change listener; finished says whether the move is over. */
    void moveCamera(CameraPosition position, boolean finished) {
        camera = position;
        mapView.requestLayout();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(position);
            if (finished) {
                cameraChangeListener.onCameraChangeFinish(position);
            }
        }
    }

    void cameraMoveFinished() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    void mapClicked(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    void setPaused(boolean paused) {
        this.paused = paused;
        setMyLocationEnabled(myLocationEnabled);
    }

    void destroy() {
        myLocationEnabled = false;
        mainHandler.removeCallbacks(locationTask);
        clear(false);
    }
}
