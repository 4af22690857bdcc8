/*
 * Wraps the construction_screen_module layout in one object whose final fields hold a count text
 * view and a NonScrollListView. Each inflate path hands its root to bind, which looks up both
 * children by id. Bind builds the binding only when both are present; otherwise it throws with the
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

public final class ConstructionScreenModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView screenCountTextView;

  @NonNull
  public final NonScrollListView screenListView;

  private ConstructionScreenModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView screenCountTextView, @NonNull NonScrollListView screenListView) {
    this.rootView = rootView;
    this.screenCountTextView = screenCountTextView;
    this.screenListView = screenListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionScreenModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and is not placed in any view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionScreenModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the module root, not the parent, comes back for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.construction_screen_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionScreenModuleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.screen_count_text_view;
      TextView screenCountTextView = ViewBindings.findChildViewById(rootView, id);
      // The count view is looked up first, so it is the one named when both views are absent.
      if (screenCountTextView == null) {
        break missingId;
      }

      id = R.id.screen_list_view;
      NonScrollListView screenListView = ViewBindings.findChildViewById(rootView, id);
      if (screenListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ConstructionScreenModuleBinding((LinearLayout) rootView, screenCountTextView,
          screenListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
