// Stand-in for the map SDK's MapView (the vendor's map SDK and its map data are not served by any public repository):
// a FrameLayout with no tiles that holds one AMap. Markers are its ImageView children (tag: the Marker), placed at
// their point in Web Mercator around the camera. A tap on the map reports its point to the map-click listener; a
// drag pans the camera (while scroll gestures are on) and reports the camera move.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

/**
 * Draws no map tiles, unlike the SDK's MapView; only the FrameLayout's own background and its
 * marker children show.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "com.amap.api.maps.MapView.camera";

    private final AMap map;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean panning;
    private float tapX = -1;
    private float tapY = -1;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState != null ? savedInstanceState.getDoubleArray(STATE_CAMERA) : null;
        if (camera != null) {
            map.restoreCamera(new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2],
                    (float) camera[3], (float) camera[4]));
        }
    }

    public void onResume() {
        map.setPaused(false);
    }

    public void onPause() {
        map.setPaused(true);
    }

    public void onDestroy() {
        map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                camera.zoom, camera.tilt, camera.bearing});
    }

    // Web Mercator: the world is a square of 256 dp << zoom.
    private double worldSize(float zoom) {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    private static double worldX(double longitude, double size) {
        return (longitude + 180) / 360 * size;
    }

    private static double worldY(double latitude, double size) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
    }

    /** The point under (x, y) of this view. */
    private LatLng fromScreen(float x, float y) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double wx = worldX(camera.target.longitude, size) + x - getWidth() / 2.0;
        double wy = worldY(camera.target.latitude, size) + y - getHeight() / 2.0;
        double longitude = ((wx / size * 360) % 360 + 360) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(latitude, longitude);
    }

    /**
     * Markers are placed from the camera's target and zoom alone. Tilt and bearing are kept but
     * ignored, whereas the SDK's map tilts and rotates its view by them.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double centerX = worldX(camera.target.longitude, size);
        double centerY = worldY(camera.target.latitude, size);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Marker)) {
                continue;
            }
            LatLng position = ((Marker) child.getTag()).getPosition();
            if (position == null) {
                continue;
            }
            // The marker's bottom centre stands on its point.
            int x = (int) Math.round(worldX(position.longitude, size) - centerX + getWidth() / 2.0);
            int y = (int) Math.round(worldY(position.latitude, size) - centerY + getHeight() / 2.0);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            child.layout(x - w / 2, y - h, x - w / 2 + w, y);
        }
    }

    /**
     * Only one-finger drags and taps are handled. There is no pinch zoom or rotation, and the
     * zoom-gesture setting in UiSettings is never read, unlike the SDK's map, which zooms on a
     * pinch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                panning = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!panning && map.getUiSettings().isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    panning = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (panning) {
                    LatLng target = fromScreen(getWidth() / 2f - (event.getX() - lastX),
                            getHeight() / 2f - (event.getY() - lastY));
                    CameraPosition camera = map.getCameraPosition();
                    map.moveCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), false);
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (panning) {
                    panning = false;
                    map.cameraMoveFinished();
                    return true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    tapX = event.getX();
                    tapY = event.getY();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /** A click on the map (not on a marker) reports the tapped point, or the centre when it wasn't a touch. */
    @Override
    public boolean performClick() {
        super.performClick();
        map.mapClicked(tapX >= 0 ? fromScreen(tapX, tapY) : map.getCameraPosition().target);
        tapX = -1;
        tapY = -1;
        return true;
    }
}
