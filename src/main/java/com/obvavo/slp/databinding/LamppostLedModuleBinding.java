/*
 * Binds the lamppost_led_module layout to a category label, an icon, an LED count label and a
 * NonScrollListView, all under a ConstraintLayout root exposed through getRoot. Either inflate
 * overload inflates the layout and forwards the root to bind. bind resolves the four children in a
 * fixed order and returns a new binding only when all are found. The first missing one stops the
 * checks and is named in a NullPointerException. Each binding holds final references to one view
 * tree and shares no state with other bindings.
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

public final class LamppostLedModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCategoryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView lamppostLedCountText;

  @NonNull
  public final NonScrollListView lamppostLedListView;

  private LamppostLedModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceCategoryText, @NonNull ImageView iconView,
      @NonNull TextView lamppostLedCountText, @NonNull NonScrollListView lamppostLedListView) {
    this.rootView = rootView;
    this.deviceCategoryText = deviceCategoryText;
    this.iconView = iconView;
    this.lamppostLedCountText = lamppostLedCountText;
    this.lamppostLedListView = lamppostLedListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostLedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostLedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root without attaching it; attaching is done below
    // on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.lamppost_led_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostLedModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deviceCategoryText;
      TextView deviceCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (deviceCategoryText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lamppostLedCountText;
      TextView lamppostLedCountText = ViewBindings.findChildViewById(rootView, id);
      if (lamppostLedCountText == null) {
        break missingId;
      }

      id = R.id.lamppostLedListView;
      // The typed assignment throws ClassCastException if the view with this id is not a
      // NonScrollListView, which is a different failure from the missing-view error below.
      NonScrollListView lamppostLedListView = ViewBindings.findChildViewById(rootView, id);
      if (lamppostLedListView == null) {
        break missingId;
      }

      return new LamppostLedModuleBinding((ConstraintLayout) rootView, deviceCategoryText,
          iconView, lamppostLedCountText, lamppostLedListView);
    }
    // getResourceName converts the first failing id to its package:type/entry name for the
    // message, e.g. one ending in id/lamppostLedCountText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
