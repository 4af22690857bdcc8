// Stand-in for the camera SDK's Utils (the vendor's video SDK is not served by any public repository): the size of
// the play view.
package com.videogo.util;

import android.content.res.Configuration;
import android.widget.RelativeLayout;

public class Utils {

    /**
     * The largest view of the picture's ratio (height / width) that fits the box: width x height in portrait,
     * screenWidth x screenHeight in landscape.
     */
    public static RelativeLayout.LayoutParams getPlayViewLp(float ratio, int orientation, int screenWidth, int height,
                                                            int width, int screenHeight) {
        int boxWidth = orientation == Configuration.ORIENTATION_LANDSCAPE ? screenWidth : width;
        int boxHeight = orientation == Configuration.ORIENTATION_LANDSCAPE ? screenHeight : height;
        int viewWidth = boxWidth;
        int viewHeight = (int) (boxWidth * ratio);
        if (viewHeight > boxHeight && ratio > 0) {
            viewHeight = boxHeight;
            viewWidth = (int) (boxHeight / ratio);
        }
        return new RelativeLayout.LayoutParams(viewWidth, viewHeight);
    }
}
