/*
 * Binds one row of the construction_alarm_item layout, a LinearLayout holding a delete button and
 * two text views. A row comes from inflate, which passes the inflated root to bind, or from
 * calling bind on a root inflated elsewhere. bind resolves delete_button, serial_number_text_view
 * and uuid_text_view in that order and throws naming the first one absent, so a returned binding
 * always has all three.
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

public final class ConstructionAlarmItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view under delete_button must be that class or a subclass. A
   * view of another class there makes bind fail with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final TextView serialNumberTextView;

  @NonNull
  public final TextView uuidTextView;

  private ConstructionAlarmItemBinding(@NonNull LinearLayout rootView,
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
  public static ConstructionAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root. A non-null parent supplies
    // layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.construction_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionAlarmItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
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

      return new ConstructionAlarmItemBinding((LinearLayout) rootView, deleteButton,
          serialNumberTextView, uuidTextView);
    }
    // Reached only through a break, with id naming the first absent view. For example, a row
    // without uuid_text_view fails here after the other two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
