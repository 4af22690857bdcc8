/*
 * Binds the lamppost device-management layout. bind finds seven module views in turn, wrapping
 * each at once in its own module binding, then finds a status-bar view and the title bar, and
 * returns them together with the LinearLayout root. inflate creates the tree and delegates to
 * bind. The first id missing under the root ends bind with a NullPointerException that names it,
 * so no partial object is ever returned.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;
import com.obvavo.slp.widget.TitleBar;

public final class ActivityLamppostDeviceManageBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to LinearLayout; any other top-level type throws
   * ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstructionAlarmModuleBinding alarmLayout;

  @NonNull
  public final ConstructionAudioModuleBinding audioLayout;

  @NonNull
  public final ConstructionCameraModuleBinding cameraLayout;

  @NonNull
  public final ConstructionDtuModuleBinding dtuLayout;

  @NonNull
  public final ConstructionLedModuleBinding ledLayout;

  @NonNull
  public final ConstructionScreenModuleBinding screenLayout;

  @NonNull
  public final ConstructionSensorModuleBinding sensorLayout;

  /**
   * Kept as a plain View, so any widget class under status_bar satisfies bind; only its presence
   * is checked.
   */
  @NonNull
  public final View statusBar;

  /**
   * This is the app's com.obvavo.slp.widget TitleBar, not the com.videogo.widget one used by
   * ActivityEzplayerBinding. Declaring the other class under title_bar fails with
   * ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views and the
   * module bindings built from them.
   */
  private ActivityLamppostDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstructionAlarmModuleBinding alarmLayout,
      @NonNull ConstructionAudioModuleBinding audioLayout,
      @NonNull ConstructionCameraModuleBinding cameraLayout,
      @NonNull ConstructionDtuModuleBinding dtuLayout,
      @NonNull ConstructionLedModuleBinding ledLayout,
      @NonNull ConstructionScreenModuleBinding screenLayout,
      @NonNull ConstructionSensorModuleBinding sensorLayout, @NonNull View statusBar,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.alarmLayout = alarmLayout;
    this.audioLayout = audioLayout;
    this.cameraLayout = cameraLayout;
    this.dtuLayout = dtuLayout;
    this.ledLayout = ledLayout;
    this.screenLayout = screenLayout;
    this.sensorLayout = sensorLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLamppostDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root element's layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLamppostDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation; attaching is done by addView below, so the
    // inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_lamppost_device_manage, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the view is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLamppostDeviceManageBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores its id first, so a null breaks out with id naming that view.
    // Example: if all seven modules are found but status_bar is absent, id holds R.id.status_bar
    // at the break, and the message names that resource.
    missingId: {
      id = R.id.alarm_layout;
      // The module is found as a bare View; its typed children come from the module binding's bind
      // on the following line.
      View alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }
      ConstructionAlarmModuleBinding binding_alarmLayout = ConstructionAlarmModuleBinding.bind(alarmLayout);

      id = R.id.audio_layout;
      View audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }
      ConstructionAudioModuleBinding binding_audioLayout = ConstructionAudioModuleBinding.bind(audioLayout);

      id = R.id.camera_layout;
      View cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }
      ConstructionCameraModuleBinding binding_cameraLayout = ConstructionCameraModuleBinding.bind(cameraLayout);

      id = R.id.dtu_layout;
      View dtuLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtuLayout == null) {
        break missingId;
      }
      ConstructionDtuModuleBinding binding_dtuLayout = ConstructionDtuModuleBinding.bind(dtuLayout);

      id = R.id.led_layout;
      View ledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledLayout == null) {
        break missingId;
      }
      ConstructionLedModuleBinding binding_ledLayout = ConstructionLedModuleBinding.bind(ledLayout);

      id = R.id.screen_layout;
      View screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }
      ConstructionScreenModuleBinding binding_screenLayout = ConstructionScreenModuleBinding.bind(screenLayout);

      id = R.id.sensor_layout;
      View sensorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorLayout == null) {
        break missingId;
      }
      ConstructionSensorModuleBinding binding_sensorLayout = ConstructionSensorModuleBinding.bind(sensorLayout);

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Looked up last, so a missing title bar is reported only when every earlier id was present.
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the module views are passed as their
      // bindings, and statusBar and titleBar are passed as found.
      return new ActivityLamppostDeviceManageBinding((LinearLayout) rootView, binding_alarmLayout,
          binding_audioLayout, binding_cameraLayout, binding_dtuLayout, binding_ledLayout,
          binding_screenLayout, binding_sensorLayout, statusBar, titleBar);
    }
    // getResourceName gives the package:type/entry name of the id that failed, and that name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
