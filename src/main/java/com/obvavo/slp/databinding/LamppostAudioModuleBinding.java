/*
 * Binds the lamppost_audio_module layout to its category text, icon, audio count text and
 * NonScrollListView, with the ConstraintLayout root reachable through getRoot. Calls go from
 * either inflate overload through to bind, which checks the four children in a fixed order under
 * the given root. An instance is built only when all four are present. The first absent id aborts
 * the checks and is reported by name in a NullPointerException, so a layout that drops one of
 * these ids fails as soon as it is bound.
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

public final class LamppostAudioModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCategoryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView lamppostAudioCountText;

  @NonNull
  public final NonScrollListView lamppostAudioListView;

  private LamppostAudioModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceCategoryText, @NonNull ImageView iconView,
      @NonNull TextView lamppostAudioCountText, @NonNull NonScrollListView lamppostAudioListView) {
    this.rootView = rootView;
    this.deviceCategoryText = deviceCategoryText;
    this.iconView = iconView;
    this.lamppostAudioCountText = lamppostAudioCountText;
    this.lamppostAudioListView = lamppostAudioListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostAudioModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the root carries no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostAudioModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root. Attaching happens afterwards,
    // only if requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.lamppost_audio_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostAudioModuleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deviceCategoryText;
      TextView deviceCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (deviceCategoryText == null) {
        break missingId;
      }

      // iconView is declared as ImageView; a view with this id of another class fails the typed
      // assignment with ClassCastException rather than being reported as missing.
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.lamppostAudioCountText;
      TextView lamppostAudioCountText = ViewBindings.findChildViewById(rootView, id);
      if (lamppostAudioCountText == null) {
        break missingId;
      }

      id = R.id.lamppostAudioListView;
      NonScrollListView lamppostAudioListView = ViewBindings.findChildViewById(rootView, id);
      if (lamppostAudioListView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; with any other root,
      // this throws ClassCastException after all lookups pass.
      return new LamppostAudioModuleBinding((ConstraintLayout) rootView, deviceCategoryText,
          iconView, lamppostAudioCountText, lamppostAudioListView);
    }
    // The message carries the full resource name of the first failing id, e.g. one ending in
    // id/lamppostAudioCountText if that were the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
