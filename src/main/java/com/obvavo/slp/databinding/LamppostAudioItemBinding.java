/*
 * Binds the lamppost_audio_item layout to ten required child views: five image buttons (volume,
 * mic, pause, play, stop), four text views and an online-status view. The two inflate overloads
 * inflate the layout and delegate to bind. bind resolves each child under the root by id, one
 * after another, and constructs the binding only if none is missing. The first missing id stops
 * the lookups and is reported through a NullPointerException with its resource name, so the order
 * of checks in bind decides which view an error names. Every field is final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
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

public final class LamppostAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton adjustVolumeBtn;

  @NonNull
  public final ImageButton micBtn;

  @NonNull
  public final View onlineStatusView;

  @NonNull
  public final ImageButton pauseBtn;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final TextView playStatusText;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final ImageButton stopBtn;

  @NonNull
  public final TextView uuidText;

  @NonNull
  public final TextView volumeText;

  /**
   * Private, so instances come only from bind, after every argument has been checked as non-null.
   */
  private LamppostAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton adjustVolumeBtn, @NonNull ImageButton micBtn,
      @NonNull View onlineStatusView, @NonNull ImageButton pauseBtn, @NonNull ImageButton playBtn,
      @NonNull TextView playStatusText, @NonNull TextView remarkTv, @NonNull ImageButton stopBtn,
      @NonNull TextView uuidText, @NonNull TextView volumeText) {
    this.rootView = rootView;
    this.adjustVolumeBtn = adjustVolumeBtn;
    this.micBtn = micBtn;
    this.onlineStatusView = onlineStatusView;
    this.pauseBtn = pauseBtn;
    this.playBtn = playBtn;
    this.playStatusText = playStatusText;
    this.remarkTv = remarkTv;
    this.stopBtn = stopBtn;
    this.uuidText = uuidText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; XML layout_ attributes on the root are not applied as LayoutParams
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams suited to parent.
    // Attaching is left to the check below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.lamppost_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LamppostAudioItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Several ids in this layout are snake_case (adjust_volume_btn, mic_btn, pause_btn,
      // play_btn, remark_tv, stop_btn) while their fields are camelCase. Renaming one in the
      // layout means changing the matching R.id reference here, or the build fails.
      id = R.id.adjust_volume_btn;
      ImageButton adjustVolumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (adjustVolumeBtn == null) {
        break missingId;
      }

      id = R.id.mic_btn;
      ImageButton micBtn = ViewBindings.findChildViewById(rootView, id);
      if (micBtn == null) {
        break missingId;
      }

      // onlineStatusView is typed as a plain View, so any view class in the layout satisfies it;
      // only its absence triggers the error.
      id = R.id.onlineStatusView;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.pause_btn;
      ImageButton pauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (pauseBtn == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageButton playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.playStatusText;
      TextView playStatusText = ViewBindings.findChildViewById(rootView, id);
      if (playStatusText == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.stop_btn;
      ImageButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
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

      // Arguments must stay in constructor parameter order. The cast needs the root to be a
      // ConstraintLayout, or a ClassCastException is thrown after all ten lookups succeed.
      return new LamppostAudioItemBinding((ConstraintLayout) rootView, adjustVolumeBtn, micBtn,
          onlineStatusView, pauseBtn, playBtn, playStatusText, remarkTv, stopBtn, uuidText,
          volumeText);
    }
    // Only the first missing view is reported: if both pause_btn and volumeText are absent, the
    // message names pause_btn, and a fix may expose the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
