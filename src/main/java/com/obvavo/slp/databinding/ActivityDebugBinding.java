/*
 * Binds the debug screen's view tree, a LinearLayout root with two AppCompatButton buttons, five
 * TextViews, an operation LinearLayout, a SmartRefreshLayout, a status-bar View and the app's
 * TitleBar, to eleven typed final fields. Callers inflate R.layout.activity_debug through either
 * inflate overload or pass an existing root to bind. Every path ends in bind, the only caller of
 * the private constructor, so a binding exists only when all eleven views were found with the
 * expected classes.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.TitleBar;

public final class ActivityDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under close_btn must be that class or a subclass, else
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final TextView deviceCategoryTextView;

  @NonNull
  public final TextView onlineStatusTextView;

  @NonNull
  public final AppCompatButton openBtn;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView tipTextView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView uuidTextView;

  private ActivityDebugBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton closeBtn,
      @NonNull TextView deviceCategoryTextView, @NonNull TextView onlineStatusTextView,
      @NonNull AppCompatButton openBtn, @NonNull LinearLayout operationLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View statusBar,
      @NonNull TextView statusTextView, @NonNull TextView tipTextView,
      @NonNull TitleBar titleBar, @NonNull TextView uuidTextView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.deviceCategoryTextView = deviceCategoryTextView;
    this.onlineStatusTextView = onlineStatusTextView;
    this.openBtn = openBtn;
    this.operationLayout = operationLayout;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.statusTextView = statusTextView;
    this.tipTextView = tipTextView;
    this.titleBar = titleBar;
    this.uuidTextView = uuidTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, narrower than the View that ViewBinding declares, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent and no attach; the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; with true the inflater would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Called after attaching, so a failing bind leaves the root in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Checks run alphabetically by field name, close_btn first and uuid_text_view last; if only
    // uuid_text_view is absent, all ten earlier lookups succeed before the error names it.
    missingId: {
      id = R.id.close_btn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.device_category_text_view;
      TextView deviceCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceCategoryTextView == null) {
        break missingId;
      }

      id = R.id.online_status_text_view;
      TextView onlineStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTextView == null) {
        break missingId;
      }

      id = R.id.open_btn;
      AppCompatButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Plain View type, so any view class under status_bar is accepted; only absence fails.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tip_text_view;
      TextView tipTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipTextView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.uuid_text_view;
      TextView uuidTextView = ViewBindings.findChildViewById(rootView, id);
      if (uuidTextView == null) {
        break missingId;
      }

      // Reached after all eleven lookups; the root cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ActivityDebugBinding((LinearLayout) rootView, closeBtn, deviceCategoryTextView,
          onlineStatusTextView, openBtn, operationLayout, refreshLayout, statusBar, statusTextView,
          tipTextView, titleBar, uuidTextView);
    }
    // id holds the id of the failed lookup; getResourceName turns it into package:type/entry text,
    // and throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
