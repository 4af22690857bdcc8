/*
 * Binds the player screen's layout to typed fields: inflate builds the view tree and hands its
 * root to bind, and bind looks up each required child by id before creating one holder for all
 * seventeen views, root included. Callers either inflate through this class or pass bind a tree
 * already inflated from the same layout. The first lookup that comes back null ends bind with a
 * NullPointerException that names that id. Because the constructor is private and called only
 * after every check passes, a returned object has every field set.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityEzplayerBinding implements ViewBinding {
  /**
   * The view that bind received. bind casts it to LinearLayout, so a tree whose top-level view is
   * another type throws ClassCastException before any object is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout offlineTipView;

  @NonNull
  public final ImageButton playbackBtn;

  @NonNull
  public final ImageButton ptzBottomBtn;

  @NonNull
  public final LinearLayout ptzControlLy;

  @NonNull
  public final ImageButton ptzFlipBtn;

  @NonNull
  public final ImageButton ptzLeftBtn;

  @NonNull
  public final ImageButton ptzRightBtn;

  @NonNull
  public final ImageButton ptzTopBtn;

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
   * This TitleBar is the com.videogo.widget class imported above, not the app's own widget of the
   * same simple name.
   */
  @NonNull
  public final TitleBar titleBarPortrait;

  @NonNull
  public final RelativeLayout vgPlayWindow;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has checked
   * for null; each field is final and set once here.
   */
  private ActivityEzplayerBinding(@NonNull LinearLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout offlineTipView, @NonNull ImageButton playbackBtn,
      @NonNull ImageButton ptzBottomBtn, @NonNull LinearLayout ptzControlLy,
      @NonNull ImageButton ptzFlipBtn, @NonNull ImageButton ptzLeftBtn,
      @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
      @NonNull ImageButton realplayFullTalkBtn, @NonNull RelativeLayout realplayPlayRl,
      @NonNull ImageButton realplaySoundBtn, @NonNull SurfaceView surfaceView,
      @NonNull WaveView talkbackRv, @NonNull TitleBar titleBarPortrait,
      @NonNull RelativeLayout vgPlayWindow) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.offlineTipView = offlineTipView;
    this.playbackBtn = playbackBtn;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzControlLy = ptzControlLy;
    this.ptzFlipBtn = ptzFlipBtn;
    this.ptzLeftBtn = ptzLeftBtn;
    this.ptzRightBtn = ptzRightBtn;
    this.ptzTopBtn = ptzTopBtn;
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
  public static ActivityEzplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached, and the inflater has nothing to build
    // layout params from for the layout's root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEzplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params that fit it. Attaching is
    // left false here and done by addView below, so the value returned is the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_ezplayer, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView. The view is
    // added before bind runs, so a bind failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEzplayerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes its id into id before searching, and the first null breaks
    // out with id still holding it, skipping every later lookup. Example: if backBtn is found but
    // offlineTipView is not, id equals R.id.offlineTipView when the break runs, and the exception
    // names that resource.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null rather than throwing when nothing matches.
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.offlineTipView;
      LinearLayout offlineTipView = ViewBindings.findChildViewById(rootView, id);
      if (offlineTipView == null) {
        break missingId;
      }

      id = R.id.playback_btn;
      ImageButton playbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (playbackBtn == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageButton ptzBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_control_ly;
      LinearLayout ptzControlLy = ViewBindings.findChildViewById(rootView, id);
      if (ptzControlLy == null) {
        break missingId;
      }

      id = R.id.ptz_flip_btn;
      ImageButton ptzFlipBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzFlipBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageButton ptzLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageButton ptzRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageButton ptzTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (ptzTopBtn == null) {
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

      // Reached only when all sixteen lookups above found their view.
      return new ActivityEzplayerBinding((LinearLayout) rootView, backBtn, offlineTipView,
          playbackBtn, ptzBottomBtn, ptzControlLy, ptzFlipBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn,
          realplayFullTalkBtn, realplayPlayRl, realplaySoundBtn, surfaceView, talkbackRv,
          titleBarPortrait, vgPlayWindow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    // Failure here is a thrown error, never a null return from bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
