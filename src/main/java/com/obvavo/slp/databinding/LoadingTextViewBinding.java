/*
 * Binds the loading_text_view layout, a LinearLayout root with a loading TextView and a
 * LoadingView, and exposes both children as final fields. inflate creates the view tree and passes
 * its root to bind. bind resolves loading_text first and loading_view second, then returns a
 * complete binding or throws a NullPointerException naming the first id not found.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;
import com.obvavo.slp.widget.LoadingView;

/**
 * 一个用于显示加载文本视图的类
 * 它通过ViewBinding来简化对XML布局文件中视图的访问
 */
public final class LoadingTextViewBinding implements ViewBinding {
    /**
     * 根视图，即外层的LinearLayout
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 加载文本的TextView
     */
    @NonNull
    public final TextView loadingText;

    /**
     * 加载视图
     */
    @NonNull
    public final LoadingView loadingView;

    /**
     * 私有构造函数，用于初始化View元素
     *
     * @param rootView      根视图，即外层的LinearLayout
     * @param loadingText   显示加载文本的TextView
     * @param loadingView   加载视图LoadingView
     */
    private LoadingTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
            @NonNull LoadingView loadingView) {
        // Values come only from bind, after both lookups have succeeded.
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.loadingView = loadingView;
    }

    /**
     * 获取根视图，即外层的LinearLayout
     *
     * @return 根视图
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 加载并返回一个LoadingTextViewBinding实例
     *
     * @param inflater LayoutInflater实例，用于加载布局文件
     * @return LoadingTextViewBinding实例
     */
    @NonNull
    public static LoadingTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * 加载并返回一个LoadingTextViewBinding实例
     *
     * @param inflater  LayoutInflater实例，用于加载布局文件
     * @param parent    父视图组，用于附加加载的布局
     * @param attachToParent 是否将加载的布局添加到父视图组中
     * @return LoadingTextViewBinding实例
     */
    @NonNull
    public static LoadingTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the layout root that bind
        // expects; passing parent only lets it supply layout params.
        View root = inflater.inflate(R.layout.loading_text_view, parent, false);
        if (attachToParent) {
            // parent must not be null here, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定根视图，初始化LoadingTextViewBinding实例
     *
     * @param rootView 根视图，即外层的LinearLayout
     * @return LoadingTextViewBinding实例
     */
    @NonNull
    public static LoadingTextViewBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; the throw after the block reads it to name the
        // missing view.
        int id;
        // break missingId jumps past the return to the exception code, so the constructor does not
        // receive a null child. The return also casts the root to LinearLayout, which throws
        // ClassCastException for other root types.
        missingId: {
            // 尝试获取加载文本的TextView，如果不存在则抛出异常
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }

            // 尝试获取LoadingView，如果不存在则抛出异常
            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // 返回LoadingTextViewBinding实例
            return new LoadingTextViewBinding((LinearLayout) rootView, loadingText, loadingView);
        }
        // 构造异常信息并抛出
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name, of the form <package>:id/loading_view, rather than
        // the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
