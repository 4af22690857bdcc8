/*
 * Binds the lamppost_led_item layout to seven required children: open and close lamp buttons
 * (plain Buttons, not ImageButtons), text views for current, dimming percentage, uuid and voltage,
 * and an online-status view. Both inflate overloads inflate the layout and pass its root to bind.
 * bind finds each child by id in a fixed order and constructs the binding only when all seven are
 * present. A missing child ends the checks with a NullPointerException naming that id, so any id
 * change in the layout must be mirrored in bind's lookups. Fields are final and set once.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class LamppostLedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeLampBtn;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView dimLightPercentText;

  @NonNull
  public final View onlineStatusView;

  @NonNull
  public final Button openLampBtn;

  @NonNull
  public final TextView uuidText;

  @NonNull
  public final TextView voltageText;

  /**
   * Private, so a binding exists only after bind has confirmed all seven views are present.
   */
  private LamppostLedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeLampBtn, @NonNull TextView currentText,
      @NonNull TextView dimLightPercentText, @NonNull View onlineStatusView,
      @NonNull Button openLampBtn, @NonNull TextView uuidText, @NonNull TextView voltageText) {
    this.rootView = rootView;
    this.closeLampBtn = closeLampBtn;
    this.currentText = currentText;
    this.dimLightPercentText = dimLightPercentText;
    this.onlineStatusView = onlineStatusView;
    this.openLampBtn = openLampBtn;
    this.uuidText = uuidText;
    this.voltageText = voltageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostLedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout_ attributes on the XML root do not become LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostLedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for the root's LayoutParams but does not attach. The explicit addView
    // attaches on request and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.lamppost_led_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostLedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.closeLampBtn;
      // These two are looked up as Button; a view with this id declared as another class fails the
      // typed assignment with ClassCastException.
      Button closeLampBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeLampBtn == null) {
        break missingId;
      }

      id = R.id.currentText;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.dimLightPercentText;
      TextView dimLightPercentText = ViewBindings.findChildViewById(rootView, id);
      if (dimLightPercentText == null) {
        break missingId;
      }

      id = R.id.onlineStatusView;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.openLampBtn;
      Button openLampBtn = ViewBindings.findChildViewById(rootView, id);
      if (openLampBtn == null) {
        break missingId;
      }

      id = R.id.uuidText;
      TextView uuidText = ViewBindings.findChildViewById(rootView, id);
      if (uuidText == null) {
        break missingId;
      }

      id = R.id.voltageText;
      TextView voltageText = ViewBindings.findChildViewById(rootView, id);
      if (voltageText == null) {
        break missingId;
      }

      // Arguments follow constructor parameter order; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LamppostLedItemBinding((ConstraintLayout) rootView, closeLampBtn, currentText,
          dimLightPercentText, onlineStatusView, openLampBtn, uuidText, voltageText);
    }
    // Only the first missing id in check order is reported; with currentText and voltageText both
    // absent, the message names currentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
