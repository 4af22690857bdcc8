/*
 * Binds the lamppost_alarm_module layout: a category label, an icon, a count label and a
 * NonScrollListView, with the ConstraintLayout root kept privately and exposed through getRoot.
 * Either inflate overload inflates the layout and passes its root to bind, which resolves the four
 * children by id in order. It returns a new instance only when every lookup succeeds; otherwise it
 * throws a NullPointerException carrying the resource name of the first id not found. No state is
 * shared between instances, and each call to inflate or bind produces a separate binding over
 * whatever view tree it was given.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;
import com.obvavo.slp.widget.NonScrollListView;

public final class LamppostAlarmModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCategoryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView lamppostAlarmCountText;

  @NonNull
  public final NonScrollListView lamppostAlarmListView;

  private LamppostAlarmModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceCategoryText, @NonNull ImageView iconView,
      @NonNull TextView lamppostAlarmCountText, @NonNull NonScrollListView lamppostAlarmListView) {
    this.rootView = rootView;
    this.deviceCategoryText = deviceCategoryText;
    this.iconView = iconView;
    this.lamppostAlarmCountText = lamppostAlarmCountText;
    this.lamppostAlarmListView = lamppostAlarmListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostAlarmModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout_ attributes are not turned into LayoutParams at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostAlarmModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take LayoutParams from parent. The
    // explicit addView then attaches it only on request, and with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.lamppost_alarm_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostAlarmModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deviceCategoryText;
      TextView deviceCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (deviceCategoryText == null) {
        break missingId;
      }

      // The ids deviceCategoryText and iconView also appear in the other module layouts. R.id
      // values are app-wide per name, and this lookup is limited to views under rootView, so the
      // shared ids do not clash.
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lamppostAlarmCountText;
      TextView lamppostAlarmCountText = ViewBindings.findChildViewById(rootView, id);
      if (lamppostAlarmCountText == null) {
        break missingId;
      }

      id = R.id.lamppostAlarmListView;
      // The lookup's result is cast to the declared type, so a view with this id of another class
      // throws ClassCastException here instead of the missing-view error.
      NonScrollListView lamppostAlarmListView = ViewBindings.findChildViewById(rootView, id);
      if (lamppostAlarmListView == null) {
        break missingId;
      }

      return new LamppostAlarmModuleBinding((ConstraintLayout) rootView, deviceCategoryText,
          iconView, lamppostAlarmCountText, lamppostAlarmListView);
    }
    // id still holds the first failing lookup; getResourceName turns it into the
    // package:type/entry form, e.g. one ending in id/lamppostAlarmListView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
