/*
 * Wraps the construction_audio_item layout in one object whose final fields hold its delete button
 * and its serial number and uuid text views. Both inflate overloads end in bind, which finds each
 * child by id and builds the binding only when all three exist. Otherwise bind throws an exception
 * naming the first id it could not find.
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

public final class ConstructionAudioItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final TextView uuidTextView;

  private ConstructionAudioItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton deleteButton, @NonNull TextView serialNumberTextView,
      @NonNull TextView uuidTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.serialNumberTextView = serialNumberTextView;
    this.uuidTextView = uuidTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from one and stays outside any view tree
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the item root itself, which bind needs;
    // when asked, the root is attached just below instead.
    View root = inflater.inflate(R.layout.construction_audio_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionAudioItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_button;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      // Reached only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ConstructionAudioItemBinding((LinearLayout) rootView, deleteButton,
          serialNumberTextView, uuidTextView);
    }
    // For example, if only the uuid view is absent, id still holds R.id.uuid_text_view and the
    // message ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
