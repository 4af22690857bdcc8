/*
 * Wraps the construction_dtu_module layout in one object whose final fields hold a count text view
 * and a NonScrollListView. Both inflate overloads finish in bind, which finds the two children by
 * id. Bind creates the binding only when both are found; on the first miss it throws with that
 * id's resource name.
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

public final class ConstructionDtuModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dtuCountTextView;

  @NonNull
  public final NonScrollListView dtuListView;

  private ConstructionDtuModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dtuCountTextView, @NonNull NonScrollListView dtuListView) {
    this.rootView = rootView;
    this.dtuCountTextView = dtuCountTextView;
    this.dtuListView = dtuListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionDtuModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params for the root and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionDtuModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the module root for bind; attachToParent true
    // requires a non-null parent on the next line.
    View root = inflater.inflate(R.layout.construction_dtu_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionDtuModuleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dtu_count_text_view;
      TextView dtuCountTextView = ViewBindings.findChildViewById(rootView, id);
      // The count view is checked before the list, so it is named first when both are missing.
      if (dtuCountTextView == null) {
        break missingId;
      }

      id = R.id.dtu_list_view;
      NonScrollListView dtuListView = ViewBindings.findChildViewById(rootView, id);
      if (dtuListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ConstructionDtuModuleBinding((LinearLayout) rootView, dtuCountTextView,
          dtuListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
