// Stand-in for the camera SDK's CustomTouchListener (the vendor's video SDK is not served by any public
// repository): turns touches on the play view into taps, double taps, pinch zoom and drags.
package com.videogo.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class CustomTouchListener implements View.OnTouchListener {
    /** Drag directions passed to canDrag / onDrag / onEnd. */
    public static final int DRAG_LEFT = 0;
    public static final int DRAG_RIGHT = 1;
    public static final int DRAG_UP = 2;
    public static final int DRAG_DOWN = 3;
    /** onEnd's argument after a pinch. */
    public static final int ZOOM_END = -1;

    private GestureDetector gestureDetector;
    private View touchedView;
    private float maxScale = 1;
    private CustomRect originalRect = new CustomRect(0, 0, 0, 0);
    private float scale = 1;
    private float zoomStartScale = 1;
    private float zoomStartDistance;
    private boolean zooming;
    private int dragDirection = -1;
    private float lastX;
    private float lastY;

    public abstract boolean canZoom(float scale);

    public abstract boolean canDrag(int direction);

    public abstract void onSingleClick();

    public abstract void onDoubleClick(View view, MotionEvent e);

    public abstract void onZoom(float scale);

    public abstract void onDrag(int direction, float xDistance, float yDistance);

    public abstract void onEnd(int mode);

    public abstract void onZoomChange(float scale, CustomRect oRect, CustomRect curRect);

    /** The largest zoom and the rectangle of the play view that a zoom scales. */
    public void setSacaleRect(float maxScale, int left, int top, int right, int bottom) {
        this.maxScale = Math.max(1, maxScale);
        originalRect = new CustomRect(left, top, right, bottom);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchedView = v;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onSingleClick();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    onDoubleClick(touchedView, e);
                    return true;
                }
            });
        }
        gestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    zooming = true;
                    zoomStartScale = scale;
                    zoomStartDistance = distance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (zooming) {
                    if (event.getPointerCount() >= 2 && zoomStartDistance > 0) {
                        zoom(Math.max(1, Math.min(maxScale, zoomStartScale * distance(event) / zoomStartDistance)));
                    }
                } else {
                    drag(v, event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    onEnd(ZOOM_END);
                } else if (dragDirection != -1) {
                    onEnd(dragDirection);
                }
                zooming = false;
                dragDirection = -1;
                break;
            default:
                break;
        }
        return true;
    }

    private void zoom(float newScale) {
        if (newScale == scale || !canZoom(newScale)) {
            return;
        }
        scale = newScale;
        onZoom(newScale);
        float centerX = (originalRect.left + originalRect.right) / 2;
        float centerY = (originalRect.top + originalRect.bottom) / 2;
        float halfWidth = (originalRect.right - originalRect.left) * newScale / 2;
        float halfHeight = (originalRect.bottom - originalRect.top) * newScale / 2;
        onZoomChange(newScale, originalRect,
                new CustomRect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight));
    }

    private void drag(View v, MotionEvent event) {
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        if (Math.max(Math.abs(dx), Math.abs(dy)) < ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
            return;
        }
        int direction = Math.abs(dx) >= Math.abs(dy) ? (dx < 0 ? DRAG_LEFT : DRAG_RIGHT) : (dy < 0 ? DRAG_UP : DRAG_DOWN);
        if (canDrag(direction)) {
            dragDirection = direction;
            onDrag(direction, dx, dy);
        }
        lastX = event.getX();
        lastY = event.getY();
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
