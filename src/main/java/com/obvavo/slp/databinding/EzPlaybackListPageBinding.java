/*
 * Binds the views of the ez_playback_list_page layout to typed final fields so callers can reach
 * them without repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root to bind
 * directly. bind looks up each required child by resource id in a fixed order. The first lookup
 * that returns null aborts with a NullPointerException naming that id, so a binding is only
 * created when every looked-up view was found.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.videogo.widget.PinnedHeaderListView;
import com.videogo.widget.TitleBar;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.LoadingTextView;
import com.obvavo.slp.widget.LoadingView;

/**
 * Holds no state beyond view references captured once in bind. The fields are final, so a
 * re-inflated layout needs a new binding rather than an update of this one.
 */
public final class EzPlaybackListPageBinding implements ViewBinding {
  /**
   * The outermost LinearLayout of the layout, returned by getRoot. It is the same object that bind
   * also stores in remoteListPage.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoPlayLayout;

  @NonNull
  public final TextView beginTimeTv;

  @NonNull
  public final Button cancelAutoPlayBtn;

  @NonNull
  public final RelativeLayout contentTabCloudRoot;

  @NonNull
  public final RelativeLayout contentTabDeviceRoot;

  @NonNull
  public final LinearLayout controlArea;

  @NonNull
  public final TextView deletePlayback;

  @NonNull
  public final TextView deletePlaybackDevice;

  @NonNull
  public final RelativeLayout displayLayout;

  @NonNull
  public final RelativeLayout downLayout;

  @NonNull
  public final ImageView downloading;

  @NonNull
  public final TextView downloadingNumber;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView errorInfoTv;

  @NonNull
  public final ImageButton errorReplayBtn;

  @NonNull
  public final ImageButton exitBtn;

  @NonNull
  public final FrameLayout ezTabContentFrame;

  @NonNull
  public final RelativeLayout flowArea;

  /**
   * listView and listViewDevice are separate PinnedHeaderListView instances found under different
   * ids, so adapters or scroll state set on one do not reach the other.
   */
  @NonNull
  public final PinnedHeaderListView listView;

  @NonNull
  public final PinnedHeaderListView listViewDevice;

  @NonNull
  public final RelativeLayout listviewLine;

  @NonNull
  public final RelativeLayout listviewLineDevice;

  @NonNull
  public final LinearLayout loadingPbLy;

  @NonNull
  public final ImageButton loadingPlayBtn;

  /**
   * Its id, loadingTextView, is camel case, unlike most ids here, which use underscores. Renaming
   * it in the layout changes R.id.loadingTextView, and the lookup in bind must follow.
   */
  @NonNull
  public final LoadingTextView loadingTextView;

  @NonNull
  public final ImageView matteImage;

  @NonNull
  public final ImageButton nextPlayBtn;

  @NonNull
  public final LinearLayout novideoImg;

  @NonNull
  public final LinearLayout novideoImgDevice;

  @NonNull
  public final LinearLayout pbSearchContentTab;

  /**
   * Both tab buttons are CheckTextButton widgets. This binding only holds them and never sets
   * their checked state; that is left to whoever uses the binding.
   */
  @NonNull
  public final CheckTextButton pbSearchTabBtnCloud;

  @NonNull
  public final CheckTextButton pbSearchTabBtnDevice;

  @NonNull
  public final LinearLayout progressArea;

  @NonNull
  public final SeekBar progressSeekbar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout queryExceptionLy;

  @NonNull
  public final LinearLayout reNextArea;

  /**
   * Not looked up by id. bind fills it by casting the root itself, so it refers to the same view
   * as getRoot().
   */
  @NonNull
  public final LinearLayout remoteListPage;

  @NonNull
  public final TextView remoteLoadingBufferTv;

  @NonNull
  public final LoadingView remoteLoadingIv;

  @NonNull
  public final RelativeLayout remotePlaybackArea;

  @NonNull
  public final ImageButton remotePlaybackCaptureBtn;

  @NonNull
  public final ImageButton remotePlaybackPauseBtn;

  @NonNull
  public final ImageButton remotePlaybackSoundBtn;

  /**
   * Typed as TextureView, although the name ends in Sv. Code using it must go through the
   * TextureView API.
   */
  @NonNull
  public final TextureView remotePlaybackWndSv;

  @NonNull
  public final ImageButton replayBtn;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView touchLoadingBufferTv;

  @NonNull
  public final LinearLayout touchProgressLayout;

  @NonNull
  public final LinearLayout vgErrorTips;

  @NonNull
  public final RelativeLayout vgPlayWindow;

  /**
   * Private, so bind is the only way to build a binding. Each argument is stored unchanged in the
   * field of the same name, and bind must pass them in exactly this parameter order, since many
   * share a type and a swap would still compile.
   */
  private EzPlaybackListPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoPlayLayout, @NonNull TextView beginTimeTv,
      @NonNull Button cancelAutoPlayBtn, @NonNull RelativeLayout contentTabCloudRoot,
      @NonNull RelativeLayout contentTabDeviceRoot, @NonNull LinearLayout controlArea,
      @NonNull TextView deletePlayback, @NonNull TextView deletePlaybackDevice,
      @NonNull RelativeLayout displayLayout, @NonNull RelativeLayout downLayout,
      @NonNull ImageView downloading, @NonNull TextView downloadingNumber,
      @NonNull TextView endTimeTv, @NonNull TextView errorInfoTv,
      @NonNull ImageButton errorReplayBtn, @NonNull ImageButton exitBtn,
      @NonNull FrameLayout ezTabContentFrame, @NonNull RelativeLayout flowArea,
      @NonNull PinnedHeaderListView listView, @NonNull PinnedHeaderListView listViewDevice,
      @NonNull RelativeLayout listviewLine, @NonNull RelativeLayout listviewLineDevice,
      @NonNull LinearLayout loadingPbLy, @NonNull ImageButton loadingPlayBtn,
      @NonNull LoadingTextView loadingTextView, @NonNull ImageView matteImage,
      @NonNull ImageButton nextPlayBtn, @NonNull LinearLayout novideoImg,
      @NonNull LinearLayout novideoImgDevice, @NonNull LinearLayout pbSearchContentTab,
      @NonNull CheckTextButton pbSearchTabBtnCloud, @NonNull CheckTextButton pbSearchTabBtnDevice,
      @NonNull LinearLayout progressArea, @NonNull SeekBar progressSeekbar,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout queryExceptionLy,
      @NonNull LinearLayout reNextArea, @NonNull LinearLayout remoteListPage,
      @NonNull TextView remoteLoadingBufferTv,
      @NonNull LoadingView remoteLoadingIv, @NonNull RelativeLayout remotePlaybackArea,
      @NonNull ImageButton remotePlaybackCaptureBtn, @NonNull ImageButton remotePlaybackPauseBtn,
      @NonNull ImageButton remotePlaybackSoundBtn, @NonNull TextureView remotePlaybackWndSv,
      @NonNull ImageButton replayBtn, @NonNull TextView timeText, @NonNull TitleBar title,
      @NonNull TextView touchLoadingBufferTv, @NonNull LinearLayout touchProgressLayout,
      @NonNull LinearLayout vgErrorTips, @NonNull RelativeLayout vgPlayWindow) {
    this.rootView = rootView;
    this.autoPlayLayout = autoPlayLayout;
    this.beginTimeTv = beginTimeTv;
    this.cancelAutoPlayBtn = cancelAutoPlayBtn;
    this.contentTabCloudRoot = contentTabCloudRoot;
    this.contentTabDeviceRoot = contentTabDeviceRoot;
    this.controlArea = controlArea;
    this.deletePlayback = deletePlayback;
    this.deletePlaybackDevice = deletePlaybackDevice;
    this.displayLayout = displayLayout;
    this.downLayout = downLayout;
    this.downloading = downloading;
    this.downloadingNumber = downloadingNumber;
    this.endTimeTv = endTimeTv;
    this.errorInfoTv = errorInfoTv;
    this.errorReplayBtn = errorReplayBtn;
    this.exitBtn = exitBtn;
    this.ezTabContentFrame = ezTabContentFrame;
    this.flowArea = flowArea;
    this.listView = listView;
    this.listViewDevice = listViewDevice;
    this.listviewLine = listviewLine;
    this.listviewLineDevice = listviewLineDevice;
    this.loadingPbLy = loadingPbLy;
    this.loadingPlayBtn = loadingPlayBtn;
    this.loadingTextView = loadingTextView;
    this.matteImage = matteImage;
    this.nextPlayBtn = nextPlayBtn;
    this.novideoImg = novideoImg;
    this.novideoImgDevice = novideoImgDevice;
    this.pbSearchContentTab = pbSearchContentTab;
    this.pbSearchTabBtnCloud = pbSearchTabBtnCloud;
    this.pbSearchTabBtnDevice = pbSearchTabBtnDevice;
    this.progressArea = progressArea;
    this.progressSeekbar = progressSeekbar;
    this.progressbar = progressbar;
    this.queryExceptionLy = queryExceptionLy;
    this.reNextArea = reNextArea;
    this.remoteListPage = remoteListPage;
    this.remoteLoadingBufferTv = remoteLoadingBufferTv;
    this.remoteLoadingIv = remoteLoadingIv;
    this.remotePlaybackArea = remotePlaybackArea;
    this.remotePlaybackCaptureBtn = remotePlaybackCaptureBtn;
    this.remotePlaybackPauseBtn = remotePlaybackPauseBtn;
    this.remotePlaybackSoundBtn = remotePlaybackSoundBtn;
    this.remotePlaybackWndSv = remotePlaybackWndSv;
    this.replayBtn = replayBtn;
    this.timeText = timeText;
    this.title = title;
    this.touchLoadingBufferTv = touchLoadingBufferTv;
    this.touchProgressLayout = touchProgressLayout;
    this.vgErrorTips = vgErrorTips;
    this.vgPlayWindow = vgPlayWindow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzPlaybackListPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater ignores the layout params on the root in the XML. The
    // caller must attach the view and give it layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzPlaybackListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is handed to LayoutInflater only so the root gets layout params generated
    // by that parent. attachToRoot is always false here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.ez_playback_list_page, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent as true with a null parent
    // makes parent.addView throw NullPointerException, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the inflated root, so whether the root was added to parent does not
    // change which views are found.
    return bind(root);
  }

  @NonNull
  public static EzPlaybackListPageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before each findChildViewById, so after a
    // break the throw below reports exactly the id that failed.
    int id;
    // A labelled block used as the single failure exit. Each null check breaks out of it, skipping
    // the return, and control falls through to the throw after the block. Lookups stop at the
    // first missing view, so any later missing ids go unreported in that call.
    missingId: {
      id = R.id.auto_play_layout;
      // findChildViewById searches the children of the root and their descendants, not the root
      // itself, and returns null when no such view has the id.
      LinearLayout autoPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoPlayLayout == null) {
        break missingId;
      }

      // Each lookup follows the same pattern: set id, look up, break on null. Adding a view means
      // adding a field, a constructor parameter, an assignment and a block like this, then putting
      // the variable in the matching position of the constructor call below.
      id = R.id.begin_time_tv;
      TextView beginTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (beginTimeTv == null) {
        break missingId;
      }

      id = R.id.cancel_auto_play_btn;
      Button cancelAutoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAutoPlayBtn == null) {
        break missingId;
      }

      id = R.id.content_tab_cloud_root;
      RelativeLayout contentTabCloudRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentTabCloudRoot == null) {
        break missingId;
      }

      id = R.id.content_tab_device_root;
      RelativeLayout contentTabDeviceRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentTabDeviceRoot == null) {
        break missingId;
      }

      id = R.id.control_area;
      LinearLayout controlArea = ViewBindings.findChildViewById(rootView, id);
      if (controlArea == null) {
        break missingId;
      }

      id = R.id.delete_playback;
      TextView deletePlayback = ViewBindings.findChildViewById(rootView, id);
      if (deletePlayback == null) {
        break missingId;
      }

      id = R.id.delete_playback_device;
      TextView deletePlaybackDevice = ViewBindings.findChildViewById(rootView, id);
      if (deletePlaybackDevice == null) {
        break missingId;
      }

      id = R.id.display_layout;
      RelativeLayout displayLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayLayout == null) {
        break missingId;
      }

      id = R.id.down_layout;
      RelativeLayout downLayout = ViewBindings.findChildViewById(rootView, id);
      if (downLayout == null) {
        break missingId;
      }

      id = R.id.downloading;
      ImageView downloading = ViewBindings.findChildViewById(rootView, id);
      if (downloading == null) {
        break missingId;
      }

      id = R.id.downloading_number;
      TextView downloadingNumber = ViewBindings.findChildViewById(rootView, id);
      if (downloadingNumber == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.error_info_tv;
      TextView errorInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoTv == null) {
        break missingId;
      }

      id = R.id.error_replay_btn;
      ImageButton errorReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorReplayBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageButton exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.ez_tab_content_frame;
      FrameLayout ezTabContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (ezTabContentFrame == null) {
        break missingId;
      }

      id = R.id.flow_area;
      RelativeLayout flowArea = ViewBindings.findChildViewById(rootView, id);
      if (flowArea == null) {
        break missingId;
      }

      // This id is spelled listView, while its neighbour is listview_line. The R.id constants
      // follow the layout spelling exactly, so a rename in the XML must be mirrored here.
      id = R.id.listView;
      PinnedHeaderListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.listView_device;
      PinnedHeaderListView listViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (listViewDevice == null) {
        break missingId;
      }

      id = R.id.listview_line;
      RelativeLayout listviewLine = ViewBindings.findChildViewById(rootView, id);
      if (listviewLine == null) {
        break missingId;
      }

      id = R.id.listview_line_device;
      RelativeLayout listviewLineDevice = ViewBindings.findChildViewById(rootView, id);
      if (listviewLineDevice == null) {
        break missingId;
      }

      id = R.id.loading_pb_ly;
      LinearLayout loadingPbLy = ViewBindings.findChildViewById(rootView, id);
      if (loadingPbLy == null) {
        break missingId;
      }

      id = R.id.loading_play_btn;
      ImageButton loadingPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlayBtn == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      LoadingTextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.matte_image;
      ImageView matteImage = ViewBindings.findChildViewById(rootView, id);
      if (matteImage == null) {
        break missingId;
      }

      id = R.id.next_play_btn;
      ImageButton nextPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayBtn == null) {
        break missingId;
      }

      id = R.id.novideo_img;
      LinearLayout novideoImg = ViewBindings.findChildViewById(rootView, id);
      if (novideoImg == null) {
        break missingId;
      }

      id = R.id.novideo_img_device;
      LinearLayout novideoImgDevice = ViewBindings.findChildViewById(rootView, id);
      if (novideoImgDevice == null) {
        break missingId;
      }

      id = R.id.pb_search_content_tab;
      LinearLayout pbSearchContentTab = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchContentTab == null) {
        break missingId;
      }

      id = R.id.pb_search_tab_btn_cloud;
      CheckTextButton pbSearchTabBtnCloud = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchTabBtnCloud == null) {
        break missingId;
      }

      id = R.id.pb_search_tab_btn_device;
      CheckTextButton pbSearchTabBtnDevice = ViewBindings.findChildViewById(rootView, id);
      if (pbSearchTabBtnDevice == null) {
        break missingId;
      }

      id = R.id.progress_area;
      LinearLayout progressArea = ViewBindings.findChildViewById(rootView, id);
      if (progressArea == null) {
        break missingId;
      }

      id = R.id.progress_seekbar;
      SeekBar progressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekbar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.query_exception_ly;
      LinearLayout queryExceptionLy = ViewBindings.findChildViewById(rootView, id);
      if (queryExceptionLy == null) {
        break missingId;
      }

      id = R.id.re_next_area;
      LinearLayout reNextArea = ViewBindings.findChildViewById(rootView, id);
      if (reNextArea == null) {
        break missingId;
      }

      // The root layout itself is the remote list page.
      LinearLayout remoteListPage = (LinearLayout) rootView;

      // By this point the root has already been cast to LinearLayout just above. A root of any
      // other type fails there with ClassCastException, even though every earlier lookup
      // succeeded.
      id = R.id.remote_loading_buffer_tv;
      TextView remoteLoadingBufferTv = ViewBindings.findChildViewById(rootView, id);
      if (remoteLoadingBufferTv == null) {
        break missingId;
      }

      id = R.id.remote_loading_iv;
      LoadingView remoteLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (remoteLoadingIv == null) {
        break missingId;
      }

      id = R.id.remote_playback_area;
      RelativeLayout remotePlaybackArea = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackArea == null) {
        break missingId;
      }

      id = R.id.remote_playback_capture_btn;
      ImageButton remotePlaybackCaptureBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackCaptureBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_pause_btn;
      ImageButton remotePlaybackPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackPauseBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_sound_btn;
      ImageButton remotePlaybackSoundBtn = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackSoundBtn == null) {
        break missingId;
      }

      id = R.id.remote_playback_wnd_sv;
      TextureView remotePlaybackWndSv = ViewBindings.findChildViewById(rootView, id);
      if (remotePlaybackWndSv == null) {
        break missingId;
      }

      id = R.id.replay_btn;
      ImageButton replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      // A view with the title id but a class other than TitleBar would be cast on this assignment
      // and throw ClassCastException rather than break to the missing-id exit.
      TitleBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.touch_loading_buffer_tv;
      TextView touchLoadingBufferTv = ViewBindings.findChildViewById(rootView, id);
      if (touchLoadingBufferTv == null) {
        break missingId;
      }

      id = R.id.touch_progress_layout;
      LinearLayout touchProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchProgressLayout == null) {
        break missingId;
      }

      id = R.id.vg_error_tips;
      LinearLayout vgErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (vgErrorTips == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id checked in this block resolved to a
      // non-null view.
      id = R.id.vg_play_window;
      RelativeLayout vgPlayWindow = ViewBindings.findChildViewById(rootView, id);
      if (vgPlayWindow == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and remoteListPage, so those two fields
      // hold one object.
      return new EzPlaybackListPageBinding((LinearLayout) rootView, autoPlayLayout, beginTimeTv,
          cancelAutoPlayBtn, contentTabCloudRoot, contentTabDeviceRoot, controlArea, deletePlayback,
          deletePlaybackDevice, displayLayout, downLayout, downloading, downloadingNumber,
          endTimeTv, errorInfoTv, errorReplayBtn, exitBtn, ezTabContentFrame, flowArea, listView,
          listViewDevice, listviewLine, listviewLineDevice, loadingPbLy, loadingPlayBtn,
          loadingTextView, matteImage, nextPlayBtn, novideoImg, novideoImgDevice, pbSearchContentTab,
          pbSearchTabBtnCloud, pbSearchTabBtnDevice, progressArea, progressSeekbar, progressbar,
          queryExceptionLy, reNextArea, remoteListPage, remoteLoadingBufferTv, remoteLoadingIv,
          remotePlaybackArea, remotePlaybackCaptureBtn, remotePlaybackPauseBtn,
          remotePlaybackSoundBtn, remotePlaybackWndSv, replayBtn, timeText, title,
          touchLoadingBufferTv, touchProgressLayout, vgErrorTips, vgPlayWindow);
    }
    // Reached only through a break, with id still holding the failing lookup. getResourceName
    // returns the package:type/entry form. For example, if begin_time_tv were missing, id would
    // equal R.id.begin_time_tv and the message would end in id/begin_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when a view is missing, so callers never receive a partly filled
    // binding that would break the @NonNull promise of its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
