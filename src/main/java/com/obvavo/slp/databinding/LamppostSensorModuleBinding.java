/*
 * Holds typed references to the five required children of the lamppost_sensor_module layout, whose
 * root is a ConstraintLayout. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor, which sets each final field once. A missing child makes bind throw a
 * NullPointerException naming the first absent id, so callers get a complete binding or an
 * exception, not a partial one.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;
import com.obvavo.slp.widget.NonScrollListView;

/**
 * 传感器模块视图绑定类
 * 用于绑定传感器模块的布局文件和视图组件
 */
public final class LamppostSensorModuleBinding implements ViewBinding {

    /**
     * 根视图，即传感器模块的根布局
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView deviceCategoryText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView lamppostSensorCountText;

    /**
     * Required list view of the NonScrollListView type; bind fails if the layout lacks
     * R.id.lamppostSensorListView.
     */
    @NonNull
    public final NonScrollListView lamppostSensorListView;

    @NonNull
    public final LinearLayout sensorDeviceModule;


    /**
     * 构造函数，初始化视图绑定对象
     *
     * @param rootView                  根视图
     * @param deviceCategoryText        显示设备类别的文本视图
     * @param iconView                  显示设备图标的图片视图
     * @param lamppostSensorCountText   显示路灯传感器数量的文本视图
     * @param lamppostSensorListView    显示路灯传感器列表的视图
     * @param sensorDeviceModule        传感器设备模块的布局视图
     */
    private LamppostSensorModuleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deviceCategoryText, @NonNull ImageView iconView, @NonNull TextView lamppostSensorCountText, @NonNull NonScrollListView lamppostSensorListView, @NonNull LinearLayout sensorDeviceModule) {
        // Only bind calls this constructor, and only after every argument has passed its null
        // check.
        this.rootView = rootView;
        this.deviceCategoryText = deviceCategoryText;
        this.iconView = iconView;
        this.lamppostSensorCountText = lamppostSensorCountText;
        this.lamppostSensorListView = lamppostSensorListView;
        this.sensorDeviceModule = sensorDeviceModule;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LamppostSensorModuleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LamppostSensorModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here because inflate with true would return the parent,
        // not the layout root, and bind would then search and cast the wrong view. Passing parent
        // still lets the inflater build layout params for it.
        View root = inflater.inflate(R.layout.lamppost_sensor_module, parent, false);
        if (attachToParent) {
            // When attachToParent is true the caller must supply a non-null parent, since addView
            // is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LamppostSensorModuleBinding bind(@NonNull View rootView) {
        // id starts at the first lookup's id and is reassigned before each later lookup, so at a
        // break it names the view that was not found.
        int id = R.id.deviceCategoryText;
        // Each failed lookup breaks out of this labeled block to the throw below, skipping the
        // constructor. Lookups run in order, so if both iconView and lamppostSensorListView are
        // absent, only iconView is reported.
        missingId: {
            TextView deviceCategoryText = ViewBindings.findChildViewById(rootView, id);
            if (deviceCategoryText == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.lamppostSensorCountText;
            TextView lamppostSensorCountText = ViewBindings.findChildViewById(rootView, id);
            if (lamppostSensorCountText == null) {
                break missingId;
            }

            id = R.id.lamppostSensorListView;
            NonScrollListView lamppostSensorListView = ViewBindings.findChildViewById(rootView, id);
            if (lamppostSensorListView == null) {
                break missingId;
            }

            id = R.id.sensorDeviceModule;
            LinearLayout sensorDeviceModule = ViewBindings.findChildViewById(rootView, id);
            if (sensorDeviceModule == null) {
                break missingId;
            }

            // The cast requires the bound root to be a ConstraintLayout; any other root type fails
            // here with ClassCastException.
            return new LamppostSensorModuleBinding((ConstraintLayout) rootView, deviceCategoryText, iconView, lamppostSensorCountText, lamppostSensorListView, sensorDeviceModule);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
