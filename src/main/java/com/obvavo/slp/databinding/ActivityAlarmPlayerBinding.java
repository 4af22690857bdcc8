/*
 * Binds the alarm player screen's view tree, a LinearLayout root holding a SurfaceView, a
 * WaveView, image buttons and layouts, to nine typed final fields. Both inflate overloads inflate
 * R.layout.activity_alarm_player and pass the result to bind. bind also takes a root inflated
 * elsewhere. bind is the sole caller of the private constructor, so a returned binding always has
 * every field set.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.TitleBar;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.WaveView;

public final class ActivityAlarmPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton hangUpBtn;

  @NonNull
  public final LinearLayout offlineTipView;

  @NonNull
  public final ImageButton realplayFullTalkBtn;

  @NonNull
  public final RelativeLayout realplayPlayRl;

  @NonNull
  public final ImageButton realplaySoundBtn;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final WaveView talkbackRv;

  /**
   * Typed as the com.videogo.widget TitleBar, not the com.obvavo.slp.widget one the neighbouring
   * bindings use; the view under title_bar_portrait must be that class or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TitleBar titleBarPortrait;

  @NonNull
  public final RelativeLayout vgPlayWindow;

  /**
   * Private, so instances come only from bind after each argument passed its null check.
   */
  private ActivityAlarmPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton hangUpBtn, @NonNull LinearLayout offlineTipView,
      @NonNull ImageButton realplayFullTalkBtn, @NonNull RelativeLayout realplayPlayRl,
      @NonNull ImageButton realplaySoundBtn, @NonNull SurfaceView surfaceView,
      @NonNull WaveView talkbackRv, @NonNull TitleBar titleBarPortrait,
      @NonNull RelativeLayout vgPlayWindow) {
    this.rootView = rootView;
    this.hangUpBtn = hangUpBtn;
    this.offlineTipView = offlineTipView;
    this.realplayFullTalkBtn = realplayFullTalkBtn;
    this.realplayPlayRl = realplayPlayRl;
    this.realplaySoundBtn = realplaySoundBtn;
    this.surfaceView = surfaceView;
    this.talkbackRv = talkbackRv;
    this.titleBarPortrait = titleBarPortrait;
    this.vgPlayWindow = vgPlayWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root rather than the parent; attaching, when
    // asked, happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attach happens before bind, so if bind throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field-name order; if realplay_sound_btn and vg_play_window are both absent,
    // the message names realplay_sound_btn because its check comes first.
    missingId: {
      id = R.id.hang_up_btn;
      ImageButton hangUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (hangUpBtn == null) {
        break missingId;
      }

      // This id is camelCase, unlike most here, and the reported resource name keeps that
      // spelling, ending in id/offlineTipView.
      id = R.id.offlineTipView;
      LinearLayout offlineTipView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipView == null) {
        break missingId;
      }

      id = R.id.realplay_full_talk_btn;
      ImageButton realplayFullTalkBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplayFullTalkBtn == null) {
        break missingId;
      }

      id = R.id.realplay_play_rl;
      RelativeLayout realplayPlayRl = ViewBindings.findChildViewById(rootView, id);
      if (realplayPlayRl == null) {
        break missingId;
      }

      id = R.id.realplay_sound_btn;
      ImageButton realplaySoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (realplaySoundBtn == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.talkback_rv;
      WaveView talkbackRv = ViewBindings.findChildViewById(rootView, id);
      if (talkbackRv == null) {
        break missingId;
      }

      id = R.id.title_bar_portrait;
      TitleBar titleBarPortrait = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPortrait == null) {
        break missingId;
      }

      id = R.id.vg_play_window;
      RelativeLayout vgPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (vgPlayWindow == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAlarmPlayerBinding((LinearLayout) rootView, hangUpBtn, offlineTipView,
          realplayFullTalkBtn, realplayPlayRl, realplaySoundBtn, surfaceView, talkbackRv,
          titleBarPortrait, vgPlayWindow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so either inflate overload can throw it too, since both
    // end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
