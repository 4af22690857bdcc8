/*
 * Binds the lamppost_camera_module layout to a category label, an icon, a camera count label and a
 * NonScrollListView under a ConstraintLayout root. The inflate overloads inflate the layout and
 * forward its root to bind. bind resolves the four children by id in order. It builds the
 * immutable binding when every child is present, and otherwise throws a NullPointerException with
 * the resource name of the first one missing. The same id names (deviceCategoryText, iconView)
 * appear across module layouts; since each lookup searches only under the given root, one binding
 * never picks up another layout's views.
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

public final class LamppostCameraModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceCategoryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView lamppostCameraCountText;

  @NonNull
  public final NonScrollListView lamppostCameraListView;

  private LamppostCameraModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceCategoryText, @NonNull ImageView iconView,
      @NonNull TextView lamppostCameraCountText,
      @NonNull NonScrollListView lamppostCameraListView) {
    this.rootView = rootView;
    this.deviceCategoryText = deviceCategoryText;
    this.iconView = iconView;
    this.lamppostCameraCountText = lamppostCameraCountText;
    this.lamppostCameraListView = lamppostCameraListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostCameraModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostCameraModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so inflation can create LayoutParams for the root; attaching is done
    // below and only on request, needing a non-null parent then.
    View root = inflater.inflate(R.layout.lamppost_camera_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostCameraModuleBinding bind(@NonNull View rootView) {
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

      id = R.id.lamppostCameraCountText;
      TextView lamppostCameraCountText = ViewBindings.findChildViewById(rootView, id);
      if (lamppostCameraCountText == null) {
        break missingId;
      }

      id = R.id.lamppostCameraListView;
      // The result is cast to NonScrollListView; a view with this id of another class throws
      // ClassCastException at this assignment instead of the missing-view error.
      NonScrollListView lamppostCameraListView = ViewBindings.findChildViewById(rootView, id);
      if (lamppostCameraListView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout; with another root type
      // this throws even though all four children were found.
      return new LamppostCameraModuleBinding((ConstraintLayout) rootView, deviceCategoryText,
          iconView, lamppostCameraCountText, lamppostCameraListView);
    }
    // The message names the first missing id, e.g. one ending in id/deviceCategoryText if that
    // lookup failed, and skips any later ones still missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
