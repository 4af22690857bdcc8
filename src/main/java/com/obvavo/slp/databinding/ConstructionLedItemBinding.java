/*
 * Wraps the construction_led_item layout in one object with final fields for two buttons, delete
 * and link dtu, and three text views, for the dtu uuid, serial number and uuid. Both inflate
 * overloads end in bind, which looks up all five children by id in a fixed order. Bind returns a
 * binding only when every child exists; the first one missing stops the search and is named in the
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class ConstructionLedItemBinding implements ViewBinding {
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

  private ConstructionLedItemBinding(@NonNull LinearLayout rootView,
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
  public static ConstructionLedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left for the caller
    // to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionLedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the item root that bind needs, not the
    // parent; attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.construction_led_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionLedItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_button;
      // The order here decides which id is reported: delete button, dtu uuid, link dtu, serial
      // number, then uuid.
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ConstructionLedItemBinding((LinearLayout) rootView, deleteButton, dtuUuidTextView,
          linkDtuButton, serialNumberTextView, uuidTextView);
    }
    // For example, if only link_dtu_button is missing, the two views already found are dropped, id
    // holds R.id.link_dtu_button, and the serial number and uuid views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
