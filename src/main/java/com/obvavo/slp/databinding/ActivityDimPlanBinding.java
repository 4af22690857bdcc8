/*
 * Binds the dim-plan screen's four views, a ListView, a SmartRefreshLayout, a status-bar View and
 * the app's TitleBar, to typed fields on a ConstraintLayout root. Both inflate overloads end in
 * bind, which returns a fully populated object or throws naming the first missing id.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.TitleBar;

public final class ActivityDimPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView dimPlanListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; only bind constructs, after every view passed its null check.
   */
  private ActivityDimPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView dimPlanListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dimPlanListView = dimPlanListView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDimPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent without attaching, so root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDimPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_dim_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed bind leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDimPlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order is dim_plan_list_view, refresh_layout, status_bar, title_bar; with a root
    // holding none of them, the error names dim_plan_list_view.
    missingId: {
      id = R.id.dim_plan_list_view;
      ListView dimPlanListView = ViewBindings.findChildViewById(rootView, id);
      if (dimPlanListView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Plain View type, so any class under status_bar passes.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Root cast throws ClassCastException unless rootView is a ConstraintLayout.
      return new ActivityDimPlanBinding((ConstraintLayout) rootView, dimPlanListView, refreshLayout,
          statusBar, titleBar);
    }
    // getResourceName gives package:type/entry text for the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
