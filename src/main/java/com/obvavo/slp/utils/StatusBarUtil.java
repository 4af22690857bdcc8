/*
 * Makes an activity draw under the status bar. setStatusBar sets the window flags and the system
 * UI visibility, then colors the bar with colorPrimary or leaves it transparent. It then sizes the
 * layout's status_bar spacer view to the bar's height, so the content starts below the bar.
 * getStatusBarHeight reads that height from the framework dimension.
 */
package com.obvavo.slp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.obvavo.slp.R;

/**
 * 沉浸式状态栏：内容画到状态栏下面，布局里的 status_bar 占位视图撑出状态栏的高度
 */
public class StatusBarUtil {

    /**
     * @param useThemeColor 状态栏用主题色 colorPrimary，否则透明
     * @param darkText      状态栏文字和图标用深色
     */
    public static void setStatusBar(Activity activity, boolean useThemeColor, boolean darkText) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system bar backgrounds drawn, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content extend under the status bar. LAYOUT_STABLE keeps the
        // insets steady when the system bars change.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(visibility);
        window.setStatusBarColor(useThemeColor
                ? ContextCompat.getColor(activity, R.color.colorPrimary) : Color.TRANSPARENT);

        View statusBar = activity.findViewById(R.id.status_bar);
        int height = getStatusBarHeight(activity);
        // If there is no status_bar view, the height is unknown (0), or the view has no layout
        // params, the spacer keeps its size from the layout.
        if (statusBar != null && height > 0) {
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            if (lp != null) {
                lp.height = height;
                statusBar.setLayoutParams(lp);
            }
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the framework's status_bar_height dimension by name. A resource id of 0 means
        // it was not found, and the method then returns 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
