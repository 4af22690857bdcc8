/*
 * Wraps the lamppost screen item layout: inflate creates its ConstraintLayout tree and passes it
 * to bind, which fetches nine named children into final public fields. bind either returns a
 * binding in which every field is set or throws a NullPointerException naming the first absent
 * child, so callers never see a partly filled binding.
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

/**
 * Constructed only by bind; the binding holds references to one inflated tree and no other state.
 */
public final class LamppostScreenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView deviceTypeText;

  /**
   * Declared as plain View, so any widget class with this id passes the lookup, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View onlineStatusView;

  @NonNull
  public final Button openBtn;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView uuidText;

  @NonNull
  public final TextView volumeText;

  private LamppostScreenItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView deviceModelText, @NonNull TextView deviceTypeText,
      @NonNull View onlineStatusView, @NonNull Button openBtn, @NonNull TextView sizeText,
      @NonNull TextView statusText, @NonNull TextView uuidText, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.deviceModelText = deviceModelText;
    this.deviceTypeText = deviceTypeText;
    this.onlineStatusView = onlineStatusView;
    this.openBtn = openBtn;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.uuidText = uuidText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching, when asked for, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.lamppost_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root. Lookups follow alphabetical order of the ids, so if both
   * closeBtn and uuidText are absent, the error names closeBtn.
   */
  @NonNull
  public static LamppostScreenItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // A view found under this id that is not a Button fails the assignment with
      // ClassCastException, not with the missing-view error.
      id = R.id.closeBtn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.deviceModelText;
      TextView deviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelText == null) {
        break missingId;
      }

      id = R.id.deviceTypeText;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.onlineStatusView;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.openBtn;
      Button openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.sizeText;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.uuidText;
      TextView uuidText = ViewBindings.findChildViewById(rootView, id);
      if (uuidText == null) {
        break missingId;
      }

      id = R.id.volumeText;
      TextView volumeText = ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a root of the wrong type shows up only as
      // a ClassCastException here.
      return new LamppostScreenItemBinding((ConstraintLayout) rootView, closeBtn, deviceModelText,
          deviceTypeText, onlineStatusView, openBtn, sizeText, statusText, uuidText, volumeText);
    }
    // id still holds the lookup that failed; a layout missing openBtn yields
    // "com.obvavo.slp:id/openBtn" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
