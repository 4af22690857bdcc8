/*
 * Binds the map_screen_operations_view layout, a GridLayout root with four image buttons whose ids
 * are for closing the screen, opening it, and adjusting its light and volume. The two inflate
 * overloads create the view tree and pass its root to bind. bind looks up the buttons in a fixed
 * order and returns an instance only when all four are found. If any lookup comes back null, bind
 * stops there and throws a NullPointerException naming that id, so later buttons are not searched.
 * The binding's fields are final and point at views inside the tree given to bind.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

/**
 * MapScreenOperationsViewBinding 是一个用于绑定地图屏幕操作视图的类。
 * 它提供了一个结构化的方式来访问和控制视图中的不同元素，例如按钮等。
 * 该类使用 Android ViewBinding 技术，简化了视图的初始化和管理。
 */
public final class MapScreenOperationsViewBinding implements ViewBinding {
    /**
     * 根视图，即包含所有操作按钮的 GridLayout。
     */
    @NonNull
    private final GridLayout rootView;

    /**
     * 关闭屏幕的按钮。
     */
    @NonNull
    public final ImageButton mapCloseScreenBtn;

    /**
     * 打开屏幕的按钮。
     */
    @NonNull
    public final ImageButton mapOpenScreenBtn;

    /**
     * 调整屏幕亮度的按钮。
     */
    @NonNull
    public final ImageButton mapScreenAdjustLightBtn;

    /**
     * 调整屏幕音量的按钮。
     */
    @NonNull
    public final ImageButton mapScreenAdjustVolumeBtn;

    /**
     * 构造函数，初始化视图绑定的所有成员变量。
     *
     * @param rootView                  根视图。
     * @param mapCloseScreenBtn         关闭屏幕的按钮。
     * @param mapOpenScreenBtn          打开屏幕的按钮。
     * @param mapScreenAdjustLightBtn   调整屏幕亮度的按钮。
     * @param mapScreenAdjustVolumeBtn  调整屏幕音量的按钮。
     */
    private MapScreenOperationsViewBinding(@NonNull GridLayout rootView,
            @NonNull ImageButton mapCloseScreenBtn, @NonNull ImageButton mapOpenScreenBtn,
            @NonNull ImageButton mapScreenAdjustLightBtn, @NonNull ImageButton mapScreenAdjustVolumeBtn) {
        // bind is the only caller, so every argument has already passed its null check.
        this.rootView = rootView;
        this.mapCloseScreenBtn = mapCloseScreenBtn;
        this.mapOpenScreenBtn = mapOpenScreenBtn;
        this.mapScreenAdjustLightBtn = mapScreenAdjustLightBtn;
        this.mapScreenAdjustVolumeBtn = mapScreenAdjustVolumeBtn;
    }

    /**
     * 获取根视图。
     *
     * @return 包含所有操作按钮的 GridLayout。
     */
    @Override
    @NonNull
    public GridLayout getRoot() {
        // Returns the same view that was passed to bind; for instances from inflate, that is the
        // freshly inflated root.
        return rootView;
    }

    /**
     * 加载并返回一个新的 MapScreenOperationsViewBinding 实例。
     *
     * @param inflater 用于加载包含按钮的布局文件的 LayoutInflater。
     * @return 新的 MapScreenOperationsViewBinding 实例。
     */
    @NonNull
    public static MapScreenOperationsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and a false attach flag leave the root detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    /**
     * 加载并返回一个新的 MapScreenOperationsViewBinding 实例，支持指定父容器和是否附加到父容器。
     *
     * @param inflater         用于加载布局的 LayoutInflater。
     * @param parent           父容器，用于附加视图。
     * @param attachToParent   是否将视图附加到父容器。
     * @return 新的 MapScreenOperationsViewBinding 实例。
     */
    @NonNull
    public static MapScreenOperationsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call. Inflating with true would return parent, and bind
        // would then search the parent and cast it to GridLayout. Passing parent still lets the
        // inflater build layout params suited to it.
        View root = inflater.inflate(R.layout.map_screen_operations_view, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定根视图，并返回一个新的 MapScreenOperationsViewBinding 实例。
     *
     * @param rootView 根视图。
     * @return 绑定了根视图的新 MapScreenOperationsViewBinding 实例。
     */
    @NonNull
    public static MapScreenOperationsViewBinding bind(@NonNull View rootView) {
        // 初始化ID变量，用于定位缺失的视图ID。
        int id;
        // break missingId exits this labeled block and skips the return, leading straight to the
        // throw with id set to the lookup that failed.
        missingId: {
            // 查找关闭屏幕的按钮。
            id = R.id.map_close_screen_btn;
            ImageButton mapCloseScreenBtn = ViewBindings.findChildViewById(rootView, id);
            // If map_close_screen_btn is missing, the break here happens before any other button
            // is searched, so several missing buttons still yield one message naming this id.
            if (mapCloseScreenBtn == null) {
                break missingId;
            }

            // 查找打开屏幕的按钮。
            id = R.id.map_open_screen_btn;
            ImageButton mapOpenScreenBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapOpenScreenBtn == null) {
                break missingId;
            }

            // 查找调整屏幕亮度的按钮。
            id = R.id.map_screen_adjust_light_btn;
            ImageButton mapScreenAdjustLightBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapScreenAdjustLightBtn == null) {
                break missingId;
            }

            // 查找调整屏幕音量的按钮。
            id = R.id.map_screen_adjust_volume_btn;
            ImageButton mapScreenAdjustVolumeBtn = ViewBindings.findChildViewById(rootView, id);
            // After this last check every button is non-null; the return below also requires the
            // root to be a GridLayout, or the cast throws ClassCastException.
            if (mapScreenAdjustVolumeBtn == null) {
                break missingId;
            }

            // 返回新的 MapScreenOperationsViewBinding 实例。
            return new MapScreenOperationsViewBinding((GridLayout) rootView, mapCloseScreenBtn,
                    mapOpenScreenBtn, mapScreenAdjustLightBtn, mapScreenAdjustVolumeBtn);
        }
        // 如果有任何必需的视图ID缺失，则抛出异常。
        String missingId = rootView.getResources().getResourceName(id);
        // The message shows the resource name from getResourceName rather than the raw int id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
