/*
 * Binds the lamppost_camera_item layout to five required children: a model label, an online-status
 * view, play and replay image buttons, and a uuid label. Each inflate overload inflates the layout
 * and passes the root to bind. bind resolves the children by id in a set sequence and builds the
 * binding only when every lookup returns a view. If one is missing, it throws a
 * NullPointerException naming the first absent id, so that id must exist under the root of every
 * tree handed to bind.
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

public final class LamppostCameraItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceModelText;

  @NonNull
  public final View onlineStatusView;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final ImageButton replayBtn;

  @NonNull
  public final TextView uuidText;

  private LamppostCameraItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceModelText, @NonNull View onlineStatusView,
      @NonNull ImageButton playBtn, @NonNull ImageButton replayBtn, @NonNull TextView uuidText) {
    this.rootView = rootView;
    this.deviceModelText = deviceModelText;
    this.onlineStatusView = onlineStatusView;
    this.playBtn = playBtn;
    this.replayBtn = replayBtn;
    this.uuidText = uuidText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML produce no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams for parent;
    // attachToParent then adds it explicitly, which fails with a null parent.
    View root = inflater.inflate(R.layout.lamppost_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostCameraItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.deviceModelText;
      TextView deviceModelText = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelText == null) {
        break missingId;
      }

      id = R.id.onlineStatusView;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      // The fields playBtn and replayBtn map to the snake_case ids play_btn and replay_btn;
      // renaming either id in the layout requires updating the reference here.
      id = R.id.play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.replay_btn;
      ImageButton replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.uuidText;
      TextView uuidText = ViewBindings.findChildViewById(rootView, id);
      if (uuidText == null) {
        break missingId;
      }

      // The constructor takes views in field order; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LamppostCameraItemBinding((ConstraintLayout) rootView, deviceModelText,
          onlineStatusView, playBtn, replayBtn, uuidText);
    }
    // id is the first failing id in check order: with play_btn and uuidText both missing, only
    // play_btn is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
