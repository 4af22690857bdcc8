/*
 * Wraps the construction_screen_item layout in one object whose final fields hold its delete
 * button and its serial number and uuid text views. Both inflate overloads end in bind, which
 * finds each child by id and builds the binding only when all three exist. Otherwise bind throws
 * an exception naming the first id it could not find.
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

public final class ConstructionScreenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final TextView uuidTextView;

  private ConstructionScreenItemBinding(@NonNull LinearLayout rootView,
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
  public static ConstructionScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the item root itself for bind; when asked,
    // the root is attached on the next lines instead.
    View root = inflater.inflate(R.layout.construction_screen_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionScreenItemBinding bind(@NonNull View rootView) {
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

      // Only reached after all three lookups succeed; the cast throws ClassCastException for a
      // root that is not a LinearLayout.
      return new ConstructionScreenItemBinding((LinearLayout) rootView, deleteButton,
          serialNumberTextView, uuidTextView);
    }
    // If the delete button and uuid view are both missing, only delete_button is named, since the
    // search stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
