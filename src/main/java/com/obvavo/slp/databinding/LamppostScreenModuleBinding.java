/*
 * Wraps the lamppost screen module layout, a ConstraintLayout holding a category label, an icon, a
 * count label and a NonScrollListView. inflate builds the tree and hands it to bind, which looks
 * up the four children in turn and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one missing.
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

public final class LamppostScreenModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCategoryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView lamppostScreenCountText;

  /**
   * A view under this id that is not a NonScrollListView fails the typed lookup in bind with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final NonScrollListView lamppostScreenListView;

  private LamppostScreenModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceCategoryText, @NonNull ImageView iconView,
      @NonNull TextView lamppostScreenCountText,
      @NonNull NonScrollListView lamppostScreenListView) {
    this.rootView = rootView;
    this.deviceCategoryText = deviceCategoryText;
    this.iconView = iconView;
    this.lamppostScreenCountText = lamppostScreenCountText;
    this.lamppostScreenListView = lamppostScreenListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostScreenModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostScreenModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters for that
    // parent; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.lamppost_screen_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, and its four children must resolve beneath it.
   */
  @NonNull
  public static LamppostScreenModuleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The first failing lookup leaves its id in id and jumps past the return; with
      // deviceCategoryText absent, no other lookup runs.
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

      id = R.id.lamppostScreenCountText;
      TextView lamppostScreenCountText = ViewBindings.findChildViewById(rootView, id);
      if (lamppostScreenCountText == null) {
        break missingId;
      }

      id = R.id.lamppostScreenListView;
      NonScrollListView lamppostScreenListView = ViewBindings.findChildViewById(rootView, id);
      if (lamppostScreenListView == null) {
        break missingId;
      }

      // Runs only after all four lookups found views; the root cast is the last check.
      return new LamppostScreenModuleBinding((ConstraintLayout) rootView, deviceCategoryText,
          iconView, lamppostScreenCountText, lamppostScreenListView);
    }
    // getResourceName turns the failed id into the package:type/entry form, for example
    // "com.obvavo.slp:id/iconView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
