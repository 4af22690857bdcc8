/*
 * Wraps the construction_camera_module layout in one object whose final fields hold a count text
 * view and a NonScrollListView. Each inflate path hands its root to bind, which looks up both
 * children by id. Bind builds the binding only if both are present; otherwise it throws with the
 * name of the first missing id.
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
import com.obvavo.slp.widget.NonScrollListView;

public final class ConstructionCameraModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraCountTextView;

  @NonNull
  public final NonScrollListView cameraListView;

  private ConstructionCameraModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraCountTextView, @NonNull NonScrollListView cameraListView) {
    this.rootView = rootView;
    this.cameraCountTextView = cameraCountTextView;
    this.cameraListView = cameraListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionCameraModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionCameraModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the module root, not the parent, comes back for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.construction_camera_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionCameraModuleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.camera_count_text_view;
      TextView cameraCountTextView = ViewBindings.findChildViewById(rootView, id);
      // Because the count view is looked up first, it is the one named when both views are absent.
      if (cameraCountTextView == null) {
        break missingId;
      }

      id = R.id.camera_list_view;
      NonScrollListView cameraListView = ViewBindings.findChildViewById(rootView, id);
      if (cameraListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ConstructionCameraModuleBinding((LinearLayout) rootView, cameraCountTextView,
          cameraListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
