/*
 * Binds the views of the activity_ez_playback layout to typed final fields, so callers reach each
 * one without calling findViewById themselves. inflate builds the view tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind looks up each
 * required child by resource id inside a labeled block and calls the private constructor only
 * after every lookup has found a view; the constructor just stores the references. A failed lookup
 * breaks out of the block and ends in a NullPointerException that names the resource, so no
 * instance ever holds a null field. The root must be a RelativeLayout: it is kept as rootView,
 * returned by getRoot, and also exposed as remoteplaybackPageLy.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.videogo.widget.CheckTextButton;
import com.videogo.widget.TimeBarHorizontalScrollView;
import com.videogo.widget.TitleBar;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.RemoteFileTimeBar;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a
 * binding always points at the views of the one tree it was bound from. Inflating or binding again
 * gives a new instance and leaves older ones unchanged.
 */
public final class ActivityEzPlaybackBinding implements ViewBinding {
  /**
   * Private, and reachable from outside only through getRoot. bind passes in the same cast object
   * that it also stores in remoteplaybackPageLy, so both refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the fullscreen_button id. Like every public field here it is non-null once bind
   * returns, because bind throws before it reaches the constructor if any lookup fails.
   */
  @NonNull
  public final CheckTextButton fullscreenButton;

  /**
   * A second CheckTextButton under its own id, fullscreen_full_button. Both buttons must be in the
   * layout at the same time, so code that removes either one from the layout makes bind fail for
   * the whole screen.
   */
  @NonNull
  public final CheckTextButton fullscreenFullButton;

  /**
   * One of two TitleBar fields; titleBar is the other. Each is looked up under its own id, and
   * bind needs both, so the layout must contain two separate TitleBar views.
   */
  @NonNull
  public final TitleBar pbNotlistTitleBarLandscape;

  @NonNull
  public final TextView remoteplaybackBeginTimeTv;

  @NonNull
  public final ImageView remoteplaybackCaptureIv;

  @NonNull
  public final RelativeLayout remoteplaybackCaptureRl;

  @NonNull
  public final ImageView remoteplaybackCaptureWatermarkIv;

  @NonNull
  public final RelativeLayout remoteplaybackControlRl;

  @NonNull
  public final TextView remoteplaybackEndTimeTv;

  /**
   * The only field whose type comes from this app's own widget package. The lookup assigns its
   * result straight to this type, so a view of another class under this id ends in a
   * ClassCastException rather than a null.
   */
  @NonNull
  public final RemoteFileTimeBar remoteplaybackFileTimeBar;

  @NonNull
  public final TextView remoteplaybackFlowTv;

  @NonNull
  public final ImageButton remoteplaybackFullDownBtn;

  @NonNull
  public final LinearLayout remoteplaybackFullFlowLy;

  @NonNull
  public final TextView remoteplaybackFullFlowTv;

  @NonNull
  public final RelativeLayout remoteplaybackFullOperateBar;

  @NonNull
  public final ImageButton remoteplaybackFullPlayBtn;

  @NonNull
  public final ImageButton remoteplaybackFullPreviouslyBtn;

  @NonNull
  public final TextView remoteplaybackFullRateTv;

  @NonNull
  public final ImageButton remoteplaybackFullSoundBtn;

  @NonNull
  public final ImageButton remoteplaybackFullVideoBtn;

  @NonNull
  public final FrameLayout remoteplaybackFullVideoContainer;

  @NonNull
  public final ImageButton remoteplaybackFullVideoStartBtn;

  @NonNull
  public final ImageView remoteplaybackLoadingIv;

  @NonNull
  public final LinearLayout remoteplaybackLoadingLy;

  @NonNull
  public final LinearLayout remoteplaybackLoadingPbLy;

  @NonNull
  public final ImageButton remoteplaybackLoadingPlayBtn;

  @NonNull
  public final TextView remoteplaybackLoadingTv;

  @NonNull
  public final LinearLayout remoteplaybackOperateBar;

  /**
   * Not looked up by id like the other fields. It is the root view cast to RelativeLayout, the
   * same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout remoteplaybackPageLy;

  @NonNull
  public final ImageButton remoteplaybackPlayBtn;

  @NonNull
  public final RelativeLayout remoteplaybackPlayRl;

  @NonNull
  public final ImageButton remoteplaybackPreviouslyBtn;

  @NonNull
  public final LinearLayout remoteplaybackProgressLy;

  @NonNull
  public final SeekBar remoteplaybackProgressSeekbar;

  @NonNull
  public final ProgressBar remoteplaybackProgressbar;

  @NonNull
  public final TextView remoteplaybackRatioTv;

  @NonNull
  public final ImageView remoteplaybackRecordIv;

  @NonNull
  public final LinearLayout remoteplaybackRecordLy;

  @NonNull
  public final TextView remoteplaybackRecordTv;

  @NonNull
  public final ImageButton remoteplaybackReplayBtn;

  @NonNull
  public final ImageButton remoteplaybackSmallPreviouslyBtn;

  @NonNull
  public final ImageButton remoteplaybackSmallVideoBtn;

  @NonNull
  public final FrameLayout remoteplaybackSmallVideoContainer;

  @NonNull
  public final ImageButton remoteplaybackSmallVideoStartBtn;

  @NonNull
  public final ImageButton remoteplaybackSoundBtn;

  /**
   * The layout's only SurfaceView. The binding holds just the reference; it does not touch the
   * surface or its lifecycle.
   */
  @NonNull
  public final SurfaceView remoteplaybackSv;

  @NonNull
  public final TextView remoteplaybackTimeTv;

  /**
   * Held as the scroll-view type from the imported widget package. It is separate from
   * remoteplaybackTimebarRl and remoteplaybackFileTimeBar, which bind also requires.
   */
  @NonNull
  public final TimeBarHorizontalScrollView remoteplaybackTimebar;

  @NonNull
  public final RelativeLayout remoteplaybackTimebarRl;

  @NonNull
  public final TextView remoteplaybackTipTv;

  @NonNull
  public final ImageButton remoteplaybackVideoBtn;

  @NonNull
  public final FrameLayout remoteplaybackVideoContainer;

  @NonNull
  public final ImageButton remoteplaybackVideoStartBtn;

  /**
   * Typed as plain View, so any view class placed under the statusBarView id satisfies the lookup
   * and no cast can fail for it.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all of
   * bind's lookups. The parameters follow field order, and bind has to pass its arguments in
   * exactly that order. Many parameters share a type, so arguments swapped by mistake would still
   * compile.
   */
  private ActivityEzPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckTextButton fullscreenButton, @NonNull CheckTextButton fullscreenFullButton,
      @NonNull TitleBar pbNotlistTitleBarLandscape, @NonNull TextView remoteplaybackBeginTimeTv,
      @NonNull ImageView remoteplaybackCaptureIv, @NonNull RelativeLayout remoteplaybackCaptureRl,
      @NonNull ImageView remoteplaybackCaptureWatermarkIv,
      @NonNull RelativeLayout remoteplaybackControlRl, @NonNull TextView remoteplaybackEndTimeTv,
      @NonNull RemoteFileTimeBar remoteplaybackFileTimeBar, @NonNull TextView remoteplaybackFlowTv,
      @NonNull ImageButton remoteplaybackFullDownBtn,
      @NonNull LinearLayout remoteplaybackFullFlowLy, @NonNull TextView remoteplaybackFullFlowTv,
      @NonNull RelativeLayout remoteplaybackFullOperateBar,
      @NonNull ImageButton remoteplaybackFullPlayBtn,
      @NonNull ImageButton remoteplaybackFullPreviouslyBtn,
      @NonNull TextView remoteplaybackFullRateTv, @NonNull ImageButton remoteplaybackFullSoundBtn,
      @NonNull ImageButton remoteplaybackFullVideoBtn,
      @NonNull FrameLayout remoteplaybackFullVideoContainer,
      @NonNull ImageButton remoteplaybackFullVideoStartBtn,
      @NonNull ImageView remoteplaybackLoadingIv, @NonNull LinearLayout remoteplaybackLoadingLy,
      @NonNull LinearLayout remoteplaybackLoadingPbLy,
      @NonNull ImageButton remoteplaybackLoadingPlayBtn, @NonNull TextView remoteplaybackLoadingTv,
      @NonNull LinearLayout remoteplaybackOperateBar, @NonNull RelativeLayout remoteplaybackPageLy,
      @NonNull ImageButton remoteplaybackPlayBtn, @NonNull RelativeLayout remoteplaybackPlayRl,
      @NonNull ImageButton remoteplaybackPreviouslyBtn,
      @NonNull LinearLayout remoteplaybackProgressLy,
      @NonNull SeekBar remoteplaybackProgressSeekbar, @NonNull ProgressBar remoteplaybackProgressbar,
      @NonNull TextView remoteplaybackRatioTv, @NonNull ImageView remoteplaybackRecordIv,
      @NonNull LinearLayout remoteplaybackRecordLy, @NonNull TextView remoteplaybackRecordTv,
      @NonNull ImageButton remoteplaybackReplayBtn,
      @NonNull ImageButton remoteplaybackSmallPreviouslyBtn,
      @NonNull ImageButton remoteplaybackSmallVideoBtn,
      @NonNull FrameLayout remoteplaybackSmallVideoContainer,
      @NonNull ImageButton remoteplaybackSmallVideoStartBtn,
      @NonNull ImageButton remoteplaybackSoundBtn, @NonNull SurfaceView remoteplaybackSv,
      @NonNull TextView remoteplaybackTimeTv,
      @NonNull TimeBarHorizontalScrollView remoteplaybackTimebar,
      @NonNull RelativeLayout remoteplaybackTimebarRl, @NonNull TextView remoteplaybackTipTv,
      @NonNull ImageButton remoteplaybackVideoBtn,
      @NonNull FrameLayout remoteplaybackVideoContainer,
      @NonNull ImageButton remoteplaybackVideoStartBtn, @NonNull View statusBarView,
      @NonNull TitleBar titleBar) {
    // Plain stores with no checks. The non-null guarantee comes entirely from bind, which tests
    // each lookup before calling here.
    this.rootView = rootView;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenFullButton = fullscreenFullButton;
    this.pbNotlistTitleBarLandscape = pbNotlistTitleBarLandscape;
    this.remoteplaybackBeginTimeTv = remoteplaybackBeginTimeTv;
    this.remoteplaybackCaptureIv = remoteplaybackCaptureIv;
    this.remoteplaybackCaptureRl = remoteplaybackCaptureRl;
    this.remoteplaybackCaptureWatermarkIv = remoteplaybackCaptureWatermarkIv;
    this.remoteplaybackControlRl = remoteplaybackControlRl;
    this.remoteplaybackEndTimeTv = remoteplaybackEndTimeTv;
    this.remoteplaybackFileTimeBar = remoteplaybackFileTimeBar;
    this.remoteplaybackFlowTv = remoteplaybackFlowTv;
    this.remoteplaybackFullDownBtn = remoteplaybackFullDownBtn;
    this.remoteplaybackFullFlowLy = remoteplaybackFullFlowLy;
    this.remoteplaybackFullFlowTv = remoteplaybackFullFlowTv;
    this.remoteplaybackFullOperateBar = remoteplaybackFullOperateBar;
    this.remoteplaybackFullPlayBtn = remoteplaybackFullPlayBtn;
    this.remoteplaybackFullPreviouslyBtn = remoteplaybackFullPreviouslyBtn;
    this.remoteplaybackFullRateTv = remoteplaybackFullRateTv;
    this.remoteplaybackFullSoundBtn = remoteplaybackFullSoundBtn;
    this.remoteplaybackFullVideoBtn = remoteplaybackFullVideoBtn;
    this.remoteplaybackFullVideoContainer = remoteplaybackFullVideoContainer;
    this.remoteplaybackFullVideoStartBtn = remoteplaybackFullVideoStartBtn;
    this.remoteplaybackLoadingIv = remoteplaybackLoadingIv;
    this.remoteplaybackLoadingLy = remoteplaybackLoadingLy;
    this.remoteplaybackLoadingPbLy = remoteplaybackLoadingPbLy;
    this.remoteplaybackLoadingPlayBtn = remoteplaybackLoadingPlayBtn;
    this.remoteplaybackLoadingTv = remoteplaybackLoadingTv;
    this.remoteplaybackOperateBar = remoteplaybackOperateBar;
    this.remoteplaybackPageLy = remoteplaybackPageLy;
    this.remoteplaybackPlayBtn = remoteplaybackPlayBtn;
    this.remoteplaybackPlayRl = remoteplaybackPlayRl;
    this.remoteplaybackPreviouslyBtn = remoteplaybackPreviouslyBtn;
    this.remoteplaybackProgressLy = remoteplaybackProgressLy;
    this.remoteplaybackProgressSeekbar = remoteplaybackProgressSeekbar;
    this.remoteplaybackProgressbar = remoteplaybackProgressbar;
    this.remoteplaybackRatioTv = remoteplaybackRatioTv;
    this.remoteplaybackRecordIv = remoteplaybackRecordIv;
    this.remoteplaybackRecordLy = remoteplaybackRecordLy;
    this.remoteplaybackRecordTv = remoteplaybackRecordTv;
    this.remoteplaybackReplayBtn = remoteplaybackReplayBtn;
    this.remoteplaybackSmallPreviouslyBtn = remoteplaybackSmallPreviouslyBtn;
    this.remoteplaybackSmallVideoBtn = remoteplaybackSmallVideoBtn;
    this.remoteplaybackSmallVideoContainer = remoteplaybackSmallVideoContainer;
    this.remoteplaybackSmallVideoStartBtn = remoteplaybackSmallVideoStartBtn;
    this.remoteplaybackSoundBtn = remoteplaybackSoundBtn;
    this.remoteplaybackSv = remoteplaybackSv;
    this.remoteplaybackTimeTv = remoteplaybackTimeTv;
    this.remoteplaybackTimebar = remoteplaybackTimebar;
    this.remoteplaybackTimebarRl = remoteplaybackTimebarRl;
    this.remoteplaybackTipTv = remoteplaybackTipTv;
    this.remoteplaybackVideoBtn = remoteplaybackVideoBtn;
    this.remoteplaybackVideoContainer = remoteplaybackVideoContainer;
    this.remoteplaybackVideoStartBtn = remoteplaybackVideoStartBtn;
    this.statusBarView = statusBarView;
    this.titleBar = titleBar;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower RelativeLayout return type. Callers usually
   * hand this view to setContentView or to a parent container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object as remoteplaybackPageLy, because bind passes one cast root into both
    // constructor slots.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. Without a parent, LayoutInflater
   * cannot build LayoutParams for the root, so the root's layout_ attributes take effect only once
   * a caller adds the returned root to a container.
   */
  @NonNull
  public static ActivityEzPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false sends this call down the path that skips addView, so a null parent
    // causes no error here.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * When it is false, parent only supplies LayoutParams for the inflated root.
   */
  @NonNull
  public static ActivityEzPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, whatever the caller asked for. With attach set to
    // true, LayoutInflater would return the parent instead of the new root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ez_playback, parent, false);
    // Attaching is done by hand after inflation, so that root keeps pointing at the inflated tree
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent by this point when attaching was asked for. A failed
    // lookup in bind therefore throws with the tree left attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and that contains each required id, not
   * only on trees built by inflate. The views are looked up again on every call and never cached
   * between calls.
   */
  @NonNull
  public static ActivityEzPlaybackBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup attempt. After a break it names the first view that was
    // not found, and the message below is built from it.
    int id;
    // The labeled block gives every failed check one shared exit. A break jumps past the return to
    // the throw, and lookups after the failing one never run.
    missingId: {
      // The lookups run in field order. If a tree lacks several ids, this order decides which one
      // the exception names: with fullscreen_button present but fullscreen_full_button missing, id
      // still holds fullscreen_full_button when the break happens.
      id = R.id.fullscreen_button;
      // findChildViewById searches the descendants of the root by id and returns null when none
      // matches. Its generic result is cast to the declared type on assignment, so a view of the
      // wrong class throws ClassCastException here instead of taking the null branch.
      CheckTextButton fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_full_button;
      CheckTextButton fullscreenFullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFullButton == null) {
        break missingId;
      }

      id = R.id.pb_notlist_title_bar_landscape;
      TitleBar pbNotlistTitleBarLandscape = ViewBindings.findChildViewById(rootView, id);
      if (pbNotlistTitleBarLandscape == null) {
        break missingId;
      }

      id = R.id.remoteplayback_begin_time_tv;
      TextView remoteplaybackBeginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackBeginTimeTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_capture_iv;
      ImageView remoteplaybackCaptureIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackCaptureIv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_capture_rl;
      RelativeLayout remoteplaybackCaptureRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackCaptureRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_capture_watermark_iv;
      ImageView remoteplaybackCaptureWatermarkIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackCaptureWatermarkIv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_control_rl;
      RelativeLayout remoteplaybackControlRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackControlRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_end_time_tv;
      TextView remoteplaybackEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackEndTimeTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_file_time_bar;
      // A mismatch here cannot be caught by the null check. If another view class sits under this
      // id, the assignment's cast throws before the check runs.
      RemoteFileTimeBar remoteplaybackFileTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFileTimeBar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_flow_tv;
      TextView remoteplaybackFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFlowTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_down_btn;
      ImageButton remoteplaybackFullDownBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullDownBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_flow_ly;
      LinearLayout remoteplaybackFullFlowLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullFlowLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_flow_tv;
      TextView remoteplaybackFullFlowTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullFlowTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_operate_bar;
      RelativeLayout remoteplaybackFullOperateBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullOperateBar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_play_btn;
      ImageButton remoteplaybackFullPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullPlayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_previously_btn;
      ImageButton remoteplaybackFullPreviouslyBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullPreviouslyBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_rate_tv;
      TextView remoteplaybackFullRateTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullRateTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_sound_btn;
      ImageButton remoteplaybackFullSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullSoundBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_video_btn;
      ImageButton remoteplaybackFullVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullVideoBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_video_container;
      FrameLayout remoteplaybackFullVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullVideoContainer == null) {
        break missingId;
      }

      id = R.id.remoteplayback_full_video_start_btn;
      ImageButton remoteplaybackFullVideoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackFullVideoStartBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_iv;
      ImageView remoteplaybackLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingIv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_ly;
      LinearLayout remoteplaybackLoadingLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_pb_ly;
      LinearLayout remoteplaybackLoadingPbLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingPbLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_play_btn;
      ImageButton remoteplaybackLoadingPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingPlayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_loading_tv;
      TextView remoteplaybackLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackLoadingTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_operate_bar;
      LinearLayout remoteplaybackOperateBar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackOperateBar == null) {
        break missingId;
      }

      // findChildViewById looks only below the root and never at the root itself, so the root's
      // own view is taken by a cast instead. A root of any class other than RelativeLayout throws
      // ClassCastException here, and again at the constructor call below.
      RelativeLayout remoteplaybackPageLy = (RelativeLayout) rootView;

      id = R.id.remoteplayback_play_btn;
      ImageButton remoteplaybackPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackPlayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_play_rl;
      RelativeLayout remoteplaybackPlayRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackPlayRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_previously_btn;
      ImageButton remoteplaybackPreviouslyBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackPreviouslyBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_progress_ly;
      LinearLayout remoteplaybackProgressLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackProgressLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_progress_seekbar;
      SeekBar remoteplaybackProgressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackProgressSeekbar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_progressbar;
      ProgressBar remoteplaybackProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackProgressbar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_ratio_tv;
      TextView remoteplaybackRatioTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRatioTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_record_iv;
      ImageView remoteplaybackRecordIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRecordIv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_record_ly;
      LinearLayout remoteplaybackRecordLy = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRecordLy == null) {
        break missingId;
      }

      id = R.id.remoteplayback_record_tv;
      TextView remoteplaybackRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackRecordTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_replay_btn;
      ImageButton remoteplaybackReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackReplayBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_small_previously_btn;
      ImageButton remoteplaybackSmallPreviouslyBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSmallPreviouslyBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_small_video_btn;
      ImageButton remoteplaybackSmallVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSmallVideoBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_small_video_container;
      FrameLayout remoteplaybackSmallVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSmallVideoContainer == null) {
        break missingId;
      }

      id = R.id.remoteplayback_small_video_start_btn;
      ImageButton remoteplaybackSmallVideoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSmallVideoStartBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_sound_btn;
      ImageButton remoteplaybackSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSoundBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_sv;
      // Only the reference is resolved here. Whether a surface exists yet depends on the view
      // having been attached and laid out, which bind does not wait for.
      SurfaceView remoteplaybackSv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackSv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_time_tv;
      TextView remoteplaybackTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTimeTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_timebar;
      // The only lookup whose declared type is the scroll-view class. As with the others, a type
      // mismatch surfaces as a cast failure rather than a missing-view error.
      TimeBarHorizontalScrollView remoteplaybackTimebar = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTimebar == null) {
        break missingId;
      }

      id = R.id.remoteplayback_timebar_rl;
      RelativeLayout remoteplaybackTimebarRl = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTimebarRl == null) {
        break missingId;
      }

      id = R.id.remoteplayback_tip_tv;
      TextView remoteplaybackTipTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackTipTv == null) {
        break missingId;
      }

      id = R.id.remoteplayback_video_btn;
      ImageButton remoteplaybackVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackVideoBtn == null) {
        break missingId;
      }

      id = R.id.remoteplayback_video_container;
      FrameLayout remoteplaybackVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackVideoContainer == null) {
        break missingId;
      }

      id = R.id.remoteplayback_video_start_btn;
      ImageButton remoteplaybackVideoStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (remoteplaybackVideoStartBtn == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      // Because the declared type is View, this step can fail only through absence, never through
      // a cast.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The last lookup. Reaching the next statement means every required id resolved under this
      // root.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's parameter order. remoteplaybackPageLy goes
      // in as a separate argument, although it is the same object as the cast root in the first
      // slot.
      return new ActivityEzPlaybackBinding((RelativeLayout) rootView, fullscreenButton,
          fullscreenFullButton, pbNotlistTitleBarLandscape, remoteplaybackBeginTimeTv,
          remoteplaybackCaptureIv, remoteplaybackCaptureRl, remoteplaybackCaptureWatermarkIv,
          remoteplaybackControlRl, remoteplaybackEndTimeTv, remoteplaybackFileTimeBar,
          remoteplaybackFlowTv, remoteplaybackFullDownBtn, remoteplaybackFullFlowLy,
          remoteplaybackFullFlowTv, remoteplaybackFullOperateBar, remoteplaybackFullPlayBtn,
          remoteplaybackFullPreviouslyBtn, remoteplaybackFullRateTv, remoteplaybackFullSoundBtn,
          remoteplaybackFullVideoBtn, remoteplaybackFullVideoContainer,
          remoteplaybackFullVideoStartBtn, remoteplaybackLoadingIv, remoteplaybackLoadingLy,
          remoteplaybackLoadingPbLy, remoteplaybackLoadingPlayBtn, remoteplaybackLoadingTv,
          remoteplaybackOperateBar, remoteplaybackPageLy, remoteplaybackPlayBtn,
          remoteplaybackPlayRl, remoteplaybackPreviouslyBtn, remoteplaybackProgressLy,
          remoteplaybackProgressSeekbar, remoteplaybackProgressbar, remoteplaybackRatioTv,
          remoteplaybackRecordIv, remoteplaybackRecordLy, remoteplaybackRecordTv,
          remoteplaybackReplayBtn, remoteplaybackSmallPreviouslyBtn, remoteplaybackSmallVideoBtn,
          remoteplaybackSmallVideoContainer, remoteplaybackSmallVideoStartBtn,
          remoteplaybackSoundBtn, remoteplaybackSv, remoteplaybackTimeTv, remoteplaybackTimebar,
          remoteplaybackTimebarRl, remoteplaybackTipTv, remoteplaybackVideoBtn,
          remoteplaybackVideoContainer, remoteplaybackVideoStartBtn, statusBarView, titleBar);
    }
    // Reached only after a break from the block above. getResourceName gives the
    // package:type/entry form, so a failed titleBar lookup reads "Missing required view with ID:
    // com.obvavo.slp:id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a binding with some views unset.
    // Only the first missing id is reported, because no lookups run after the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
