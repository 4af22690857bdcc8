/*
 * Wraps the search_response_item layout, whose root is a RelativeLayout, exposing its two text
 * views as typed fields. bind resolves both, throws with the first missing id, and only then
 * builds the object, so both fields are non-null.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class SearchResponseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final TextView nameText;

  private SearchResponseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deviceTypeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.deviceTypeText = deviceTypeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResponseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResponseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate from adding the view. addView below does it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_response_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResponseItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // deviceTypeText is looked up before nameText, so it is the one named when both are absent.
    missingId: {
      id = R.id.deviceTypeText;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast expects a RelativeLayout root; a different root type throws ClassCastException.
      return new SearchResponseItemBinding((RelativeLayout) rootView, deviceTypeText, nameText);
    }
    // id still holds the failed lookup here, and getResourceName gives it back as a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
