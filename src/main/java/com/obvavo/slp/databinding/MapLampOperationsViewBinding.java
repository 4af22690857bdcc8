/*
 * Binds the map_lamp_operations_view layout, a GridLayout holding four image buttons whose ids are
 * for adjusting light, closing the lamp, opening the lamp and setting lighting rules. inflate
 * produces the view tree and hands its root to bind. bind resolves the buttons in a fixed order
 * inside a labeled block. It returns a binding with every field set, or throws a
 * NullPointerException that names the first absent id. The fields are final and refer to the views
 * inside the tree passed to bind.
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
 * 灯光操作视图的绑定类，用于地图界面上的灯光控制功能。
 */
public final class MapLampOperationsViewBinding implements ViewBinding {
    /**
     * 根视图容器。
     */
    @NonNull
    private final GridLayout rootView;

    /**
     * 调节灯光亮度的按钮。
     */
    @NonNull
    public final ImageButton mapAdjustLightBtn;

    /**
     * 关闭灯光的按钮。
     */
    @NonNull
    public final ImageButton mapCloseLampBtn;

    /**
     * 灯光规则设置的按钮。
     */
    @NonNull
    public final ImageButton mapLightingRuleBtn;

    /**
     * 开启灯光的按钮。
     */
    @NonNull
    public final ImageButton mapOpenLampBtn;

    /**
     * 构造函数，初始化绑定类实例。
     *
     * @param rootView             根视图容器。
     * @param mapAdjustLightBtn    调节灯光亮度的按钮。
     * @param mapCloseLampBtn      关闭灯光的按钮。
     * @param mapLightingRuleBtn   灯光规则设置的按钮。
     * @param mapOpenLampBtn       开启灯光的按钮。
     */
    private MapLampOperationsViewBinding(@NonNull GridLayout rootView,
            @NonNull ImageButton mapAdjustLightBtn, @NonNull ImageButton mapCloseLampBtn,
            @NonNull ImageButton mapLightingRuleBtn, @NonNull ImageButton mapOpenLampBtn) {
        // All four buttons arrive non-null, because bind returns only after every lookup succeeds.
        this.rootView = rootView;
        this.mapAdjustLightBtn = mapAdjustLightBtn;
        this.mapCloseLampBtn = mapCloseLampBtn;
        this.mapLightingRuleBtn = mapLightingRuleBtn;
        this.mapOpenLampBtn = mapOpenLampBtn;
    }

    /**
     * 获取根视图容器。
     *
     * @return 根视图容器。
     */
    @Override
    @NonNull
    public GridLayout getRoot() {
        return rootView;
    }

    /**
     * 加载并返回一个新的灯光操作视图绑定实例。
     *
     * @param inflater 布局加载器。
     * @return 灯光操作视图的绑定实例。
     */
    @NonNull
    public static MapLampOperationsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the root gets no parent-derived layout params and
        // stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * 加载并返回一个新的灯光操作视图绑定实例。
     *
     * @param inflater       布局加载器。
     * @param parent         父视图。
     * @param attachToParent 是否将加载的视图添加到父视图中。
     * @return 灯光操作视图的绑定实例。
     */
    @NonNull
    public static MapLampOperationsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attaching so that the returned view is the GridLayout root rather than
        // parent; any attaching happens separately below.
        View root = inflater.inflate(R.layout.map_lamp_operations_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定根视图，并返回一个灯光操作视图的绑定实例。
     *
     * @param rootView 根视图。
     * @return 灯光操作视图的绑定实例。
     */
    @NonNull
    public static MapLampOperationsViewBinding bind(@NonNull View rootView) {
        // 记录当前查找的视图ID，用于报告缺失的视图。
        int id;
        // Each null result breaks to the code after this block. For example, if
        // map_adjust_light_btn and map_close_lamp_btn are found but map_lighting_rule_btn is not,
        // id equals R.id.map_lighting_rule_btn at the break and map_open_lamp_btn is not searched.
        missingId: {
            id = R.id.map_adjust_light_btn;
            ImageButton mapAdjustLightBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapAdjustLightBtn == null) {
                break missingId;
            }

            id = R.id.map_close_lamp_btn;
            ImageButton mapCloseLampBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapCloseLampBtn == null) {
                break missingId;
            }

            id = R.id.map_lighting_rule_btn;
            ImageButton mapLightingRuleBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapLightingRuleBtn == null) {
                break missingId;
            }

            id = R.id.map_open_lamp_btn;
            ImageButton mapOpenLampBtn = ViewBindings.findChildViewById(rootView, id);
            if (mapOpenLampBtn == null) {
                break missingId;
            }

            // The cast requires a GridLayout root; any other type throws ClassCastException here.
            return new MapLampOperationsViewBinding((GridLayout) rootView, mapAdjustLightBtn,
                    mapCloseLampBtn, mapLightingRuleBtn, mapOpenLampBtn);
        }
        // Reached only after a break; getResourceName turns id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
