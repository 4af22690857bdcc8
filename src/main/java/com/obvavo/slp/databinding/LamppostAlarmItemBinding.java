/*
 * Holds typed references to the five required child views of the lamppost_alarm_item layout: a
 * call button, three text views and an online-status view. Both inflate overloads inflate the
 * layout and hand the root to bind. bind looks up each child by id in a fixed order and builds the
 * instance only when all five are found. If any child is absent, bind throws a
 * NullPointerException naming that id, so removing or renaming one of these ids in the layout
 * fails on the first inflation rather than later.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class LamppostAlarmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton callBtn;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final TextView deviceTypeText;

  @NonNull
  public final View onlineStatusView;

  @NonNull
  public final TextView uuidText;

  private LamppostAlarmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton callBtn, @NonNull TextView deviceModelText,
      @NonNull TextView deviceTypeText, @NonNull View onlineStatusView,
      @NonNull TextView uuidText) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.deviceModelText = deviceModelText;
    this.deviceTypeText = deviceTypeText;
    this.onlineStatusView = onlineStatusView;
    this.uuidText = uuidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from the XML's layout_ attributes until a
    // caller adds it to a parent of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is done
    // separately below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lamppost_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostAlarmItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.callBtn;
      ImageButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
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

      id = R.id.uuidText;
      TextView uuidText = ViewBindings.findChildViewById(rootView, id);
      if (uuidText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all five children were found.
      return new LamppostAlarmItemBinding((ConstraintLayout) rootView, callBtn, deviceModelText,
          deviceTypeText, onlineStatusView, uuidText);
    }
    // Reached only through a break. Because checks run in declaration order, if callBtn and
    // uuidText are both absent the message names callBtn only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
