/*
 * Gives typed access to the header text, separator line and timeline image of the list_section
 * layout, which is rooted at a RelativeLayout. Both inflate overloads end in bind. bind looks up
 * the three children by id in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

/**
 * 列表部分布局的视图绑定类
 * 该类通过ViewBinding技术简化了对特定布局文件的视图访问和绑定
 */
public final class ListSectionBinding implements ViewBinding {

    /**
     * 根视图，即RelativeLayout
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * 头部文本视图
     */
    @NonNull
    public final TextView headerText;

    /**
     * 分隔线图像视图
     */
    @NonNull
    public final ImageView separateLine;

    /**
     * 时间线图像视图
     */
    @NonNull
    public final ImageView timelineImage;

    /**
     * 私有构造函数，以确保通过inflate和bind方法创建实例
     *
     * @param rootView       根视图
     * @param headerText     头部文本视图
     * @param separateLine   分隔线图像视图
     * @param timelineImage  时间线图像视图
     */
    private ListSectionBinding(@NonNull RelativeLayout rootView, @NonNull TextView headerText,
            @NonNull ImageView separateLine, @NonNull ImageView timelineImage) {
        // The arguments have already passed bind's null checks, as bind is the only caller.
        this.rootView = rootView;
        this.headerText = headerText;
        this.separateLine = separateLine;
        this.timelineImage = timelineImage;
    }

    /**
     * 获取根视图
     *
     * @return RelativeLayout根视图
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 加载并返回ListSectionBinding实例
     *
     * @param inflater LayoutInflater实例
     * @return ListSectionBinding实例
     */
    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params come from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 加载并返回ListSectionBinding实例，可以指定是否附加到父视图
     *
     * @param inflater LayoutInflater实例
     * @param parent   父视图
     * @param attachToParent 是否将视图附加到父视图
     * @return ListSectionBinding实例
     */
    @NonNull
    public static ListSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false: with true, inflate would return parent instead of
        // the layout root, and bind would look for children in the wrong view. A parent is still
        // passed so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.list_section, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定根视图，返回ListSectionBinding实例
     *
     * @param rootView 根视图
     * @return ListSectionBinding实例
     * @throws NullPointerException 如果缺少必需的视图，抛出空指针异常
     */
    @NonNull
    public static ListSectionBinding bind(@NonNull View rootView) {
        // 检查根视图是否包含必需的子视图，如果缺少，抛出异常
        int id;
        // A failed lookup breaks out of this labeled block, bypassing the return, and id then
        // holds the id that was not found. For example, if header_text is found but separate_line
        // is not, id is R.id.separate_line and timeline_image is not searched.
        missingId: {
            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.separate_line;
            ImageView separateLine = ViewBindings.findChildViewById(rootView, id);
            if (separateLine == null) {
                break missingId;
            }

            id = R.id.timeline_image;
            ImageView timelineImage = ViewBindings.findChildViewById(rootView, id);
            if (timelineImage == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; other root types throw
            // ClassCastException.
            return new ListSectionBinding((RelativeLayout) rootView, headerText, separateLine, timelineImage);
        }
        // Converts the int id to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
