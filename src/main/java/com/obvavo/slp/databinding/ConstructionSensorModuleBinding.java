/*
 * Gives typed access to the construction_sensor_module layout, a LinearLayout holding a count text
 * view and a NonScrollListView. inflate builds the tree from that layout and delegates to bind.
 * bind resolves both children by ID in order, so a caller gets either a complete binding or an
 * exception naming the absent view.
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

public final class ConstructionSensorModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sensorCountTextView;

  @NonNull
  public final NonScrollListView sensorListView;

  private ConstructionSensorModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sensorCountTextView, @NonNull NonScrollListView sensorListView) {
    this.rootView = rootView;
    this.sensorCountTextView = sensorCountTextView;
    this.sensorListView = sensorListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionSensorModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionSensorModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done separately so that bind
    // is given the inflated root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.construction_sensor_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionSensorModuleBinding bind(@NonNull View rootView) {
    int id;
    // If sensor_count_text_view is found but sensor_list_view is not, id still holds
    // sensor_list_view when the block is left, so that ID appears in the message.
    missingId: {
      id = R.id.sensor_count_text_view;
      TextView sensorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (sensorCountTextView == null) {
        break missingId;
      }

      id = R.id.sensor_list_view;
      NonScrollListView sensorListView = ViewBindings.findChildViewById(rootView, id);
      if (sensorListView == null) {
        break missingId;
      }

      return new ConstructionSensorModuleBinding((LinearLayout) rootView, sensorCountTextView,
          sensorListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
