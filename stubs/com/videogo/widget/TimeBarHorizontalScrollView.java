// Stand-in for the camera SDK's TimeBarHorizontalScrollView widget (the vendor's video SDK is not served by any
// public repository): a plain HorizontalScrollView.
package com.videogo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class TimeBarHorizontalScrollView extends HorizontalScrollView {

    public TimeBarHorizontalScrollView(Context context) {
        super(context);
    }

    public TimeBarHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
