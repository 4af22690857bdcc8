// Stand-in for the camera SDK's CustomRect (the vendor's video SDK is not served by any public repository): the
// rectangles that CustomTouchListener.onZoomChange reports.
package com.videogo.widget;

public class CustomRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public CustomRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
