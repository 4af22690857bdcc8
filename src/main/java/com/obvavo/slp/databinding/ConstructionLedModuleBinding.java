/*
 * Wraps the construction_led_module layout in one object whose final fields hold a count text view
 * and a NonScrollListView. Both inflate overloads end in bind, which looks up the two children by
 * id. Bind returns a binding only if both exist; otherwise the first missing one is named in the
 * thrown exception.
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

public final class ConstructionLedModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ledCountTextView;

  @NonNull
  public final NonScrollListView ledListView;

  private ConstructionLedModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ledCountTextView, @NonNull NonScrollListView ledListView) {
    this.rootView = rootView;
    this.ledCountTextView = ledCountTextView;
    this.ledListView = ledListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionLedModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from one and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionLedModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the module root; a true attachToParent needs a
    // non-null parent just below.
    View root = inflater.inflate(R.layout.construction_led_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionLedModuleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.led_count_text_view;
      TextView ledCountTextView = ViewBindings.findChildViewById(rootView, id);
      // Checked before the list view, so this id is the one reported when both views are missing.
      if (ledCountTextView == null) {
        break missingId;
      }

      id = R.id.led_list_view;
      NonScrollListView ledListView = ViewBindings.findChildViewById(rootView, id);
      if (ledListView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ConstructionLedModuleBinding((LinearLayout) rootView, ledCountTextView,
          ledListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
