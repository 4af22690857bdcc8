/*
 * Holds typed references to the views of the construction_sensor_item layout, whose root is a
 * LinearLayout with two buttons and three text views. Both inflate overloads build a view tree
 * from that layout and pass its root to bind. bind looks up each required child by ID and either
 * returns a finished binding or throws. Callers fill or wire the row through the public fields and
 * use getRoot to hand the tree to its container.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class ConstructionSensorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextView dtuUuidTextView;

  @NonNull
  public final AppCompatButton linkDtuButton;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final TextView uuidTextView;

  private ConstructionSensorItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton deleteButton, @NonNull TextView dtuUuidTextView,
      @NonNull AppCompatButton linkDtuButton, @NonNull TextView serialNumberTextView,
      @NonNull TextView uuidTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.dtuUuidTextView = dtuUuidTextView;
    this.linkDtuButton = linkDtuButton;
    this.serialNumberTextView = serialNumberTextView;
    this.uuidTextView = uuidTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false still lets the parent supply layout
    // parameters, and the call returns the layout's own root rather than the parent, so bind gets
    // the right view. Attaching is then done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.construction_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionSensorItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID that failed. For example, if delete_button and dtu_uuid_text_view are found but
    // link_dtu_button is not, the message names link_dtu_button.
    missingId: {
      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.dtu_uuid_text_view;
      TextView dtuUuidTextView = ViewBindings.findChildViewById(rootView, id);
      if (dtuUuidTextView == null) {
        break missingId;
      }

      id = R.id.link_dtu_button;
      AppCompatButton linkDtuButton = ViewBindings.findChildViewById(rootView, id);
      if (linkDtuButton == null) {
        break missingId;
      }

      id = R.id.serial_number_text_view;
      TextView serialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTextView == null) {
        break missingId;
      }

      id = R.id.uuid_text_view;
      TextView uuidTextView = ViewBindings.findChildViewById(rootView, id);
      if (uuidTextView == null) {
        break missingId;
      }

      // Reached only after all five views are found; rootView must itself be a LinearLayout or
      // this cast throws ClassCastException.
      return new ConstructionSensorItemBinding((LinearLayout) rootView, deleteButton,
          dtuUuidTextView, linkDtuButton, serialNumberTextView, uuidTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
