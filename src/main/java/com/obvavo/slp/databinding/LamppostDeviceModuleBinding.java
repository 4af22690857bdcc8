/*
 * Gives typed references to the views of the lamppost_device_module layout, so callers can use
 * them without their own id lookups or casts. Both inflate methods turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required id beneath that root in a fixed
 * order, wraps the six nested module views in their own binding classes, and builds the instance
 * through the private constructor. If any id is absent, bind stops at the first one and throws a
 * NullPointerException that names it. After construction the instance holds only final references
 * to the views found at bind time.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

/**
 * Only the static factories can create an instance because the constructor is private, so every
 * instance has passed all of bind's lookups; getRoot satisfies the ViewBinding contract by
 * returning the stored root.
 */
public final class LamppostDeviceModuleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the incoming view to ConstraintLayout, so
   * a root of another type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.alarm_btn. Like every public field here it is final and set once, so it keeps
   * pointing at the view found at bind time even if the tree is changed later.
   */
  @NonNull
  public final ImageButton alarmBtn;

  /**
   * Nested binding made by LamppostAlarmModuleBinding.bind from the view under R.id.alarmModule;
   * callers reach that module's views through it instead of looking them up by id.
   */
  @NonNull
  public final LamppostAlarmModuleBinding alarmModule;

  /**
   * Found under R.id.audio_btn. The id uses underscores while the field is camel case, so search
   * for the R.id name when tracing a layout change to this field.
   */
  @NonNull
  public final ImageButton audioBtn;

  /**
   * Nested binding for R.id.audioModule; bind does not catch exceptions, so a failure while this
   * nested binding is built aborts the whole bind.
   */
  @NonNull
  public final LamppostAudioModuleBinding audioModule;

  /**
   * Declared and looked up as a plain View, so the view under R.id.cameraCoverView may be any
   * widget type; lamp1CoverView, lamp2CoverView and screenCoverView are typed the same way.
   */
  @NonNull
  public final View cameraCoverView;

  /**
   * Nested binding built from the view under R.id.cameraModule.
   */
  @NonNull
  public final LamppostCameraModuleBinding cameraModule;

  /**
   * Found under R.id.cameraStatusBtn. Many neighbouring fields are also Buttons, so the compiler
   * cannot catch two of them swapped in the positional constructor call.
   */
  @NonNull
  public final Button cameraStatusBtn;

  @NonNull
  public final Button dragBtn;

  /**
   * Found under R.id.knob_layout. The lookup is typed, so if the layout gives this id to another
   * container class, bind throws ClassCastException instead of returning.
   */
  @NonNull
  public final ConstraintLayout knobLayout;

  @NonNull
  public final View lamp1CoverView;

  @NonNull
  public final Button lamp1StatusBtn;

  @NonNull
  public final View lamp2CoverView;

  @NonNull
  public final Button lamp2StatusBtn;

  /**
   * Found under R.id.lamppostBottomSheetCloseBtn. Its id is written in camel case, unlike the
   * snake-case ids used for most fields below.
   */
  @NonNull
  public final Button lamppostBottomSheetCloseBtn;

  /**
   * Found under R.id.lamppost_device_layout. It is a child of the root, not the root itself; the
   * root is only reachable through getRoot.
   */
  @NonNull
  public final ConstraintLayout lamppostDeviceLayout;

  @NonNull
  public final ConstraintLayout lamppostImageLayout;

  @NonNull
  public final TextView lamppostNameText;

  /**
   * Nested binding for R.id.ledModule; like the other five module bindings it is built inside bind
   * before the ids that follow it are checked.
   */
  @NonNull
  public final LamppostLedModuleBinding ledModule;

  /**
   * Found under R.id.pump_status_image. It is paired with pumpStatusTv, and waterStatusImage pairs
   * with waterStatusTv in the same image-and-text pattern.
   */
  @NonNull
  public final ImageView pumpStatusImage;

  @NonNull
  public final TextView pumpStatusTv;

  @NonNull
  public final View screenCoverView;

  /**
   * Nested binding for R.id.screenModule.
   */
  @NonNull
  public final LamppostScreenModuleBinding screenModule;

  @NonNull
  public final Button screenStatusBtn;

  @NonNull
  public final ImageButton sensorBtn;

  /**
   * Nested binding for R.id.sensorModule, which is the last of the six module bindings that bind
   * builds.
   */
  @NonNull
  public final LamppostSensorModuleBinding sensorModule;

  /**
   * Found under R.id.spinkler_open_status_knob. This name and spinklerRunModeKnob are spelled as
   * written, so a search for the sprinkler prefix misses both.
   */
  @NonNull
  public final ImageButton spinklerOpenStatusKnob;

  @NonNull
  public final ImageButton spinklerRunModeKnob;

  @NonNull
  public final LinearLayout sprinklerClearTotalRunningTimeLayout;

  @NonNull
  public final LinearLayout sprinklerCoordinatesLayout;

  @NonNull
  public final TextView sprinklerCoordinatesTv;

  @NonNull
  public final LinearLayout sprinklerEnvBindLayout;

  /**
   * The only GridLayout field; any view class found under R.id.sprinkler_env_layout that is not a
   * GridLayout makes bind throw ClassCastException.
   */
  @NonNull
  public final GridLayout sprinklerEnvLayout;

  @NonNull
  public final TextView sprinklerEnvNameTv;

  /**
   * Must be an android.widget.Switch or a subclass of it. Each *EnableSwitch field for Fri, Mon,
   * Sat, Sun, Thur, Tues and Wed is paired with a *Layout field of the same prefix.
   */
  @NonNull
  public final Switch sprinklerFriEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerFriLayout;

  /**
   * Each threshold value has a LinearLayout and a TextView field, and these pairs exist for
   * humidity, pm10, pm25 and temp.
   */
  @NonNull
  public final LinearLayout sprinklerHumidityThresholdLayout;

  @NonNull
  public final TextView sprinklerHumidityThresholdTv;

  @NonNull
  public final TextView sprinklerHumidityTv;

  @NonNull
  public final ImageView sprinklerImg;

  @NonNull
  public final LinearLayout sprinklerIntervalDurationLayout;

  @NonNull
  public final TextView sprinklerIntervalDurationTv;

  /**
   * Found under R.id.sprinkler_layout. sprinklerOverviewLayout is another ConstraintLayout and is
   * stored in its own field.
   */
  @NonNull
  public final ConstraintLayout sprinklerLayout;

  @NonNull
  public final TextView sprinklerModeTv;

  @NonNull
  public final Switch sprinklerMonEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerMonLayout;

  @NonNull
  public final ImageView sprinklerOnlineImage;

  @NonNull
  public final TextView sprinklerOnlineTipTv;

  @NonNull
  public final TextView sprinklerOnlineTv;

  @NonNull
  public final ImageView sprinklerOpenStatusImage;

  @NonNull
  public final TextView sprinklerOpenStatusTv;

  @NonNull
  public final ConstraintLayout sprinklerOverviewLayout;

  @NonNull
  public final LinearLayout sprinklerPm10ThresholdLayout;

  @NonNull
  public final TextView sprinklerPm10ThresholdTv;

  @NonNull
  public final TextView sprinklerPm10Tv;

  @NonNull
  public final LinearLayout sprinklerPm25ThresholdLayout;

  @NonNull
  public final TextView sprinklerPm25ThresholdTv;

  @NonNull
  public final TextView sprinklerPm25Tv;

  @NonNull
  public final LinearLayout sprinklerPumpEnableLayout;

  /**
   * The only Switch field without a day prefix. It sits beside sprinklerPumpEnableLayout and
   * sprinklerPumpSettingLayout.
   */
  @NonNull
  public final Switch sprinklerPumpEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerPumpSettingLayout;

  @NonNull
  public final LinearLayout sprinklerRunningDurationLayout;

  @NonNull
  public final TextView sprinklerRunningDurationTv;

  @NonNull
  public final Switch sprinklerSatEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerSatLayout;

  @NonNull
  public final Switch sprinklerSunEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerSunLayout;

  @NonNull
  public final LinearLayout sprinklerTempThresholdLayout;

  @NonNull
  public final TextView sprinklerTempThresholdTv;

  @NonNull
  public final TextView sprinklerTemperatureTv;

  @NonNull
  public final Switch sprinklerThurEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerThurLayout;

  /**
   * The hour and minute parts of the total running time each have their own layout and TextView
   * field; sprinklerClearTotalRunningTimeLayout is stored separately.
   */
  @NonNull
  public final LinearLayout sprinklerTotalRunningTimeHourLayout;

  @NonNull
  public final TextView sprinklerTotalRunningTimeHourTv;

  @NonNull
  public final LinearLayout sprinklerTotalRunningTimeMinLayout;

  @NonNull
  public final TextView sprinklerTotalRunningTimeMinTv;

  @NonNull
  public final Switch sprinklerTuesEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerTuesLayout;

  @NonNull
  public final Switch sprinklerWedEnableSwitch;

  @NonNull
  public final LinearLayout sprinklerWedLayout;

  /**
   * Found under R.id.water_status_image. Its id and that of waterStatusTv are the last two that
   * bind checks.
   */
  @NonNull
  public final ImageView waterStatusImage;

  @NonNull
  public final TextView waterStatusTv;

  /**
   * The parameters are positional and follow the field declaration order. Many share a type, so
   * the call at the end of bind must keep that order exactly, or views end up in the wrong fields
   * without any compile error.
   */
  private LamppostDeviceModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton alarmBtn, @NonNull LamppostAlarmModuleBinding alarmModule,
      @NonNull ImageButton audioBtn, @NonNull LamppostAudioModuleBinding audioModule,
      @NonNull View cameraCoverView, @NonNull LamppostCameraModuleBinding cameraModule,
      @NonNull Button cameraStatusBtn, @NonNull Button dragBtn,
      @NonNull ConstraintLayout knobLayout, @NonNull View lamp1CoverView,
      @NonNull Button lamp1StatusBtn, @NonNull View lamp2CoverView, @NonNull Button lamp2StatusBtn,
      @NonNull Button lamppostBottomSheetCloseBtn,
      @NonNull ConstraintLayout lamppostDeviceLayout,
      @NonNull ConstraintLayout lamppostImageLayout, @NonNull TextView lamppostNameText,
      @NonNull LamppostLedModuleBinding ledModule, @NonNull ImageView pumpStatusImage,
      @NonNull TextView pumpStatusTv, @NonNull View screenCoverView,
      @NonNull LamppostScreenModuleBinding screenModule, @NonNull Button screenStatusBtn,
      @NonNull ImageButton sensorBtn, @NonNull LamppostSensorModuleBinding sensorModule,
      @NonNull ImageButton spinklerOpenStatusKnob, @NonNull ImageButton spinklerRunModeKnob,
      @NonNull LinearLayout sprinklerClearTotalRunningTimeLayout,
      @NonNull LinearLayout sprinklerCoordinatesLayout, @NonNull TextView sprinklerCoordinatesTv,
      @NonNull LinearLayout sprinklerEnvBindLayout, @NonNull GridLayout sprinklerEnvLayout,
      @NonNull TextView sprinklerEnvNameTv, @NonNull Switch sprinklerFriEnableSwitch,
      @NonNull LinearLayout sprinklerFriLayout,
      @NonNull LinearLayout sprinklerHumidityThresholdLayout,
      @NonNull TextView sprinklerHumidityThresholdTv, @NonNull TextView sprinklerHumidityTv,
      @NonNull ImageView sprinklerImg, @NonNull LinearLayout sprinklerIntervalDurationLayout,
      @NonNull TextView sprinklerIntervalDurationTv, @NonNull ConstraintLayout sprinklerLayout,
      @NonNull TextView sprinklerModeTv, @NonNull Switch sprinklerMonEnableSwitch,
      @NonNull LinearLayout sprinklerMonLayout, @NonNull ImageView sprinklerOnlineImage,
      @NonNull TextView sprinklerOnlineTipTv, @NonNull TextView sprinklerOnlineTv,
      @NonNull ImageView sprinklerOpenStatusImage, @NonNull TextView sprinklerOpenStatusTv,
      @NonNull ConstraintLayout sprinklerOverviewLayout,
      @NonNull LinearLayout sprinklerPm10ThresholdLayout,
      @NonNull TextView sprinklerPm10ThresholdTv, @NonNull TextView sprinklerPm10Tv,
      @NonNull LinearLayout sprinklerPm25ThresholdLayout,
      @NonNull TextView sprinklerPm25ThresholdTv, @NonNull TextView sprinklerPm25Tv,
      @NonNull LinearLayout sprinklerPumpEnableLayout,
      @NonNull Switch sprinklerPumpEnableSwitch, @NonNull LinearLayout sprinklerPumpSettingLayout,
      @NonNull LinearLayout sprinklerRunningDurationLayout,
      @NonNull TextView sprinklerRunningDurationTv, @NonNull Switch sprinklerSatEnableSwitch,
      @NonNull LinearLayout sprinklerSatLayout, @NonNull Switch sprinklerSunEnableSwitch,
      @NonNull LinearLayout sprinklerSunLayout,
      @NonNull LinearLayout sprinklerTempThresholdLayout,
      @NonNull TextView sprinklerTempThresholdTv, @NonNull TextView sprinklerTemperatureTv,
      @NonNull Switch sprinklerThurEnableSwitch, @NonNull LinearLayout sprinklerThurLayout,
      @NonNull LinearLayout sprinklerTotalRunningTimeHourLayout,
      @NonNull TextView sprinklerTotalRunningTimeHourTv,
      @NonNull LinearLayout sprinklerTotalRunningTimeMinLayout,
      @NonNull TextView sprinklerTotalRunningTimeMinTv, @NonNull Switch sprinklerTuesEnableSwitch,
      @NonNull LinearLayout sprinklerTuesLayout, @NonNull Switch sprinklerWedEnableSwitch,
      @NonNull LinearLayout sprinklerWedLayout, @NonNull ImageView waterStatusImage,
      @NonNull TextView waterStatusTv) {
    // The constructor only assigns fields and touches no view, so nothing can fail here once bind
    // has gathered all arguments.
    this.rootView = rootView;
    this.alarmBtn = alarmBtn;
    this.alarmModule = alarmModule;
    this.audioBtn = audioBtn;
    this.audioModule = audioModule;
    this.cameraCoverView = cameraCoverView;
    this.cameraModule = cameraModule;
    this.cameraStatusBtn = cameraStatusBtn;
    this.dragBtn = dragBtn;
    this.knobLayout = knobLayout;
    this.lamp1CoverView = lamp1CoverView;
    this.lamp1StatusBtn = lamp1StatusBtn;
    this.lamp2CoverView = lamp2CoverView;
    this.lamp2StatusBtn = lamp2StatusBtn;
    this.lamppostBottomSheetCloseBtn = lamppostBottomSheetCloseBtn;
    this.lamppostDeviceLayout = lamppostDeviceLayout;
    this.lamppostImageLayout = lamppostImageLayout;
    this.lamppostNameText = lamppostNameText;
    // The stored value is the nested binding object, not the raw module view; that view is reached
    // through the nested binding.
    this.ledModule = ledModule;
    this.pumpStatusImage = pumpStatusImage;
    this.pumpStatusTv = pumpStatusTv;
    this.screenCoverView = screenCoverView;
    this.screenModule = screenModule;
    this.screenStatusBtn = screenStatusBtn;
    this.sensorBtn = sensorBtn;
    this.sensorModule = sensorModule;
    this.spinklerOpenStatusKnob = spinklerOpenStatusKnob;
    this.spinklerRunModeKnob = spinklerRunModeKnob;
    this.sprinklerClearTotalRunningTimeLayout = sprinklerClearTotalRunningTimeLayout;
    this.sprinklerCoordinatesLayout = sprinklerCoordinatesLayout;
    this.sprinklerCoordinatesTv = sprinklerCoordinatesTv;
    this.sprinklerEnvBindLayout = sprinklerEnvBindLayout;
    this.sprinklerEnvLayout = sprinklerEnvLayout;
    this.sprinklerEnvNameTv = sprinklerEnvNameTv;
    this.sprinklerFriEnableSwitch = sprinklerFriEnableSwitch;
    this.sprinklerFriLayout = sprinklerFriLayout;
    this.sprinklerHumidityThresholdLayout = sprinklerHumidityThresholdLayout;
    this.sprinklerHumidityThresholdTv = sprinklerHumidityThresholdTv;
    this.sprinklerHumidityTv = sprinklerHumidityTv;
    this.sprinklerImg = sprinklerImg;
    this.sprinklerIntervalDurationLayout = sprinklerIntervalDurationLayout;
    this.sprinklerIntervalDurationTv = sprinklerIntervalDurationTv;
    this.sprinklerLayout = sprinklerLayout;
    this.sprinklerModeTv = sprinklerModeTv;
    this.sprinklerMonEnableSwitch = sprinklerMonEnableSwitch;
    this.sprinklerMonLayout = sprinklerMonLayout;
    this.sprinklerOnlineImage = sprinklerOnlineImage;
    this.sprinklerOnlineTipTv = sprinklerOnlineTipTv;
    this.sprinklerOnlineTv = sprinklerOnlineTv;
    this.sprinklerOpenStatusImage = sprinklerOpenStatusImage;
    this.sprinklerOpenStatusTv = sprinklerOpenStatusTv;
    this.sprinklerOverviewLayout = sprinklerOverviewLayout;
    this.sprinklerPm10ThresholdLayout = sprinklerPm10ThresholdLayout;
    this.sprinklerPm10ThresholdTv = sprinklerPm10ThresholdTv;
    this.sprinklerPm10Tv = sprinklerPm10Tv;
    this.sprinklerPm25ThresholdLayout = sprinklerPm25ThresholdLayout;
    this.sprinklerPm25ThresholdTv = sprinklerPm25ThresholdTv;
    this.sprinklerPm25Tv = sprinklerPm25Tv;
    this.sprinklerPumpEnableLayout = sprinklerPumpEnableLayout;
    this.sprinklerPumpEnableSwitch = sprinklerPumpEnableSwitch;
    this.sprinklerPumpSettingLayout = sprinklerPumpSettingLayout;
    this.sprinklerRunningDurationLayout = sprinklerRunningDurationLayout;
    this.sprinklerRunningDurationTv = sprinklerRunningDurationTv;
    this.sprinklerSatEnableSwitch = sprinklerSatEnableSwitch;
    this.sprinklerSatLayout = sprinklerSatLayout;
    this.sprinklerSunEnableSwitch = sprinklerSunEnableSwitch;
    this.sprinklerSunLayout = sprinklerSunLayout;
    this.sprinklerTempThresholdLayout = sprinklerTempThresholdLayout;
    this.sprinklerTempThresholdTv = sprinklerTempThresholdTv;
    this.sprinklerTemperatureTv = sprinklerTemperatureTv;
    this.sprinklerThurEnableSwitch = sprinklerThurEnableSwitch;
    this.sprinklerThurLayout = sprinklerThurLayout;
    this.sprinklerTotalRunningTimeHourLayout = sprinklerTotalRunningTimeHourLayout;
    this.sprinklerTotalRunningTimeHourTv = sprinklerTotalRunningTimeHourTv;
    this.sprinklerTotalRunningTimeMinLayout = sprinklerTotalRunningTimeMinLayout;
    this.sprinklerTotalRunningTimeMinTv = sprinklerTotalRunningTimeMinTv;
    this.sprinklerTuesEnableSwitch = sprinklerTuesEnableSwitch;
    this.sprinklerTuesLayout = sprinklerTuesLayout;
    this.sprinklerWedEnableSwitch = sprinklerWedEnableSwitch;
    this.sprinklerWedLayout = sprinklerWedLayout;
    this.waterStatusImage = waterStatusImage;
    // This is the last assignment. A new field needs a new parameter and a new assignment here,
    // plus a lookup and an argument in bind.
    this.waterStatusTv = waterStatusTv;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, so callers do not need another
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This shorthand inflates without any container.
   */
  @NonNull
  public static LamppostDeviceModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams, so the
    // root gets none from its XML attributes until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, if attachToParent is true, adds the root to parent, then binds it.
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LamppostDeviceModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs,
    // and not parent. parent is still passed so the root gets LayoutParams that suit that
    // container.
    View root = inflater.inflate(R.layout.lamppost_device_module, parent, false);
    // Attaching by hand keeps the returned view equal to the inflated root. A null parent with
    // attachToParent true throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a lookup fails the root is already in parent and
    // stays there when the exception propagates.
    return bind(root);
  }

  /**
   * Checks each required view beneath rootView in declaration order and returns a filled binding.
   * The caller must pass the root of this layout, because the cast at the end requires a
   * ConstraintLayout.
   */
  @NonNull
  public static LamppostDeviceModuleBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id" for the error message.
    int id;
    // A break leaves this labelled block and skips the return, so control reaches the throw below.
    // The return at the block's end is the only normal exit.
    missingId: {
      // Setting id just before each lookup keeps it equal to the id under test, which is the value
      // the error path reads after a break.
      id = R.id.alarm_btn;
      // The generic return type is inferred from the local's declared type. A view of the wrong
      // class under this id throws ClassCastException here, not the missing-view error.
      ImageButton alarmBtn = ViewBindings.findChildViewById(rootView, id);
      // Only a null result counts as missing. If alarm_btn and water_status_tv are both absent,
      // only alarm_btn is reported, because it is checked first.
      if (alarmBtn == null) {
        break missingId;
      }

      id = R.id.alarmModule;
      // Module views are looked up as plain View, so their class is not checked here; the nested
      // bind receives whatever view has this id.
      View alarmModule = ViewBindings.findChildViewById(rootView, id);
      if (alarmModule == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so a failure inside it
      // surfaces ahead of any missing id that comes after.
      LamppostAlarmModuleBinding binding_alarmModule = LamppostAlarmModuleBinding.bind(alarmModule);

      id = R.id.audio_btn;
      ImageButton audioBtn = ViewBindings.findChildViewById(rootView, id);
      if (audioBtn == null) {
        break missingId;
      }

      id = R.id.audioModule;
      View audioModule = ViewBindings.findChildViewById(rootView, id);
      if (audioModule == null) {
        break missingId;
      }
      // The audio module is bound at its place in the order, between audio_btn and
      // cameraCoverView.
      LamppostAudioModuleBinding binding_audioModule = LamppostAudioModuleBinding.bind(audioModule);

      id = R.id.cameraCoverView;
      View cameraCoverView = ViewBindings.findChildViewById(rootView, id);
      if (cameraCoverView == null) {
        break missingId;
      }

      id = R.id.cameraModule;
      View cameraModule = ViewBindings.findChildViewById(rootView, id);
      if (cameraModule == null) {
        break missingId;
      }
      // An exception from the nested camera binding is not caught here and leaves bind unchanged.
      LamppostCameraModuleBinding binding_cameraModule = LamppostCameraModuleBinding.bind(cameraModule);

      id = R.id.cameraStatusBtn;
      Button cameraStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (cameraStatusBtn == null) {
        break missingId;
      }

      id = R.id.dragBtn;
      Button dragBtn = ViewBindings.findChildViewById(rootView, id);
      if (dragBtn == null) {
        break missingId;
      }

      // This and the other typed container lookups fail with ClassCastException if the layout puts
      // a different class under the id.
      id = R.id.knob_layout;
      ConstraintLayout knobLayout = ViewBindings.findChildViewById(rootView, id);
      if (knobLayout == null) {
        break missingId;
      }

      id = R.id.lamp1CoverView;
      View lamp1CoverView = ViewBindings.findChildViewById(rootView, id);
      if (lamp1CoverView == null) {
        break missingId;
      }

      id = R.id.lamp1StatusBtn;
      Button lamp1StatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (lamp1StatusBtn == null) {
        break missingId;
      }

      id = R.id.lamp2CoverView;
      View lamp2CoverView = ViewBindings.findChildViewById(rootView, id);
      if (lamp2CoverView == null) {
        break missingId;
      }

      id = R.id.lamp2StatusBtn;
      Button lamp2StatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (lamp2StatusBtn == null) {
        break missingId;
      }

      id = R.id.lamppostBottomSheetCloseBtn;
      Button lamppostBottomSheetCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (lamppostBottomSheetCloseBtn == null) {
        break missingId;
      }

      // A child with this id is looked up beneath rootView rather than taken from rootView itself.
      id = R.id.lamppost_device_layout;
      ConstraintLayout lamppostDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lamppostDeviceLayout == null) {
        break missingId;
      }

      id = R.id.lamppostImageLayout;
      ConstraintLayout lamppostImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (lamppostImageLayout == null) {
        break missingId;
      }

      id = R.id.lamppostNameText;
      TextView lamppostNameText = ViewBindings.findChildViewById(rootView, id);
      if (lamppostNameText == null) {
        break missingId;
      }

      id = R.id.ledModule;
      View ledModule = ViewBindings.findChildViewById(rootView, id);
      if (ledModule == null) {
        break missingId;
      }
      // The LED module binding is created here, after lamppostNameText and before the pump status
      // views are checked.
      LamppostLedModuleBinding binding_ledModule = LamppostLedModuleBinding.bind(ledModule);

      id = R.id.pump_status_image;
      ImageView pumpStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (pumpStatusImage == null) {
        break missingId;
      }

      id = R.id.pump_status_tv;
      TextView pumpStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (pumpStatusTv == null) {
        break missingId;
      }

      id = R.id.screenCoverView;
      View screenCoverView = ViewBindings.findChildViewById(rootView, id);
      if (screenCoverView == null) {
        break missingId;
      }

      id = R.id.screenModule;
      View screenModule = ViewBindings.findChildViewById(rootView, id);
      if (screenModule == null) {
        break missingId;
      }
      // The screen module binding is created here, just before screenStatusBtn is checked.
      LamppostScreenModuleBinding binding_screenModule = LamppostScreenModuleBinding.bind(screenModule);

      id = R.id.screenStatusBtn;
      Button screenStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (screenStatusBtn == null) {
        break missingId;
      }

      id = R.id.sensor_btn;
      ImageButton sensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (sensorBtn == null) {
        break missingId;
      }

      id = R.id.sensorModule;
      View sensorModule = ViewBindings.findChildViewById(rootView, id);
      if (sensorModule == null) {
        break missingId;
      }
      // The sensor module binding is the last nested binding built; every later lookup is a direct
      // widget under rootView.
      LamppostSensorModuleBinding binding_sensorModule = LamppostSensorModuleBinding.bind(sensorModule);

      // The id is spelled R.id.spinkler_open_status_knob, and a layout that renames it must keep
      // this lookup in step, or bind reports the old name as missing.
      id = R.id.spinkler_open_status_knob;
      ImageButton spinklerOpenStatusKnob = ViewBindings.findChildViewById(rootView, id);
      if (spinklerOpenStatusKnob == null) {
        break missingId;
      }

      id = R.id.spinkler_run_mode_knob;
      ImageButton spinklerRunModeKnob = ViewBindings.findChildViewById(rootView, id);
      if (spinklerRunModeKnob == null) {
        break missingId;
      }

      id = R.id.sprinkler_clear_total_running_time_layout;
      LinearLayout sprinklerClearTotalRunningTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerClearTotalRunningTimeLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_coordinates_layout;
      LinearLayout sprinklerCoordinatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerCoordinatesLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_coordinates_tv;
      TextView sprinklerCoordinatesTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerCoordinatesTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_env_bind_layout;
      LinearLayout sprinklerEnvBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerEnvBindLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_env_layout;
      // This is the only GridLayout lookup. The inferred type makes a LinearLayout or other class
      // under this id fail with ClassCastException.
      GridLayout sprinklerEnvLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerEnvLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_env_name_tv;
      TextView sprinklerEnvNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerEnvNameTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_fri_enable_switch;
      // The android.widget.Switch type is enforced by the assignment, so a switch widget class
      // that does not extend it makes bind throw ClassCastException.
      Switch sprinklerFriEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerFriEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_fri_layout;
      LinearLayout sprinklerFriLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerFriLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_humidity_threshold_layout;
      LinearLayout sprinklerHumidityThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerHumidityThresholdLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_humidity_threshold_tv;
      TextView sprinklerHumidityThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerHumidityThresholdTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_humidity_tv;
      TextView sprinklerHumidityTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerHumidityTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_img;
      ImageView sprinklerImg = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerImg == null) {
        break missingId;
      }

      id = R.id.sprinkler_interval_duration_layout;
      LinearLayout sprinklerIntervalDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerIntervalDurationLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_interval_duration_tv;
      TextView sprinklerIntervalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerIntervalDurationTv == null) {
        break missingId;
      }

      // This ConstraintLayout is looked up by its own id, separate from the root that the final
      // cast checks.
      id = R.id.sprinkler_layout;
      ConstraintLayout sprinklerLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_mode_tv;
      TextView sprinklerModeTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerModeTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_mon_enable_switch;
      Switch sprinklerMonEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerMonEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_mon_layout;
      LinearLayout sprinklerMonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerMonLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_online_image;
      ImageView sprinklerOnlineImage = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerOnlineImage == null) {
        break missingId;
      }

      id = R.id.sprinkler_online_tip_tv;
      TextView sprinklerOnlineTipTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerOnlineTipTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_online_tv;
      TextView sprinklerOnlineTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerOnlineTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_open_status_image;
      ImageView sprinklerOpenStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerOpenStatusImage == null) {
        break missingId;
      }

      id = R.id.sprinkler_open_status_tv;
      TextView sprinklerOpenStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerOpenStatusTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_overview_layout;
      ConstraintLayout sprinklerOverviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerOverviewLayout == null) {
        break missingId;
      }

      // The threshold lookups check each LinearLayout before its TextView, so a missing layout is
      // reported before a missing text view of the same pair.
      id = R.id.sprinkler_pm10_threshold_layout;
      LinearLayout sprinklerPm10ThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPm10ThresholdLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_pm10_threshold_tv;
      TextView sprinklerPm10ThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPm10ThresholdTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_pm10_tv;
      TextView sprinklerPm10Tv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPm10Tv == null) {
        break missingId;
      }

      id = R.id.sprinkler_pm25_threshold_layout;
      LinearLayout sprinklerPm25ThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPm25ThresholdLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_pm25_threshold_tv;
      TextView sprinklerPm25ThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPm25ThresholdTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_pm25_tv;
      TextView sprinklerPm25Tv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPm25Tv == null) {
        break missingId;
      }

      id = R.id.sprinkler_pump_enable_layout;
      LinearLayout sprinklerPumpEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPumpEnableLayout == null) {
        break missingId;
      }

      // The pump switch is checked between its enable layout and the pump setting layout,
      // following the alphabetical order of the ids.
      id = R.id.sprinkler_pump_enable_switch;
      Switch sprinklerPumpEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPumpEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_pump_setting_layout;
      LinearLayout sprinklerPumpSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerPumpSettingLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_running_duration_layout;
      LinearLayout sprinklerRunningDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerRunningDurationLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_running_duration_tv;
      TextView sprinklerRunningDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerRunningDurationTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_sat_enable_switch;
      Switch sprinklerSatEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerSatEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_sat_layout;
      LinearLayout sprinklerSatLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerSatLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_sun_enable_switch;
      Switch sprinklerSunEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerSunEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_sun_layout;
      LinearLayout sprinklerSunLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerSunLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_temp_threshold_layout;
      LinearLayout sprinklerTempThresholdLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTempThresholdLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_temp_threshold_tv;
      TextView sprinklerTempThresholdTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTempThresholdTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_temperature_tv;
      TextView sprinklerTemperatureTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTemperatureTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_thur_enable_switch;
      Switch sprinklerThurEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerThurEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_thur_layout;
      LinearLayout sprinklerThurLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerThurLayout == null) {
        break missingId;
      }

      // Hour fields come before minute fields, so a layout missing both reports the hour layout
      // first.
      id = R.id.sprinkler_total_running_time_hour_layout;
      LinearLayout sprinklerTotalRunningTimeHourLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTotalRunningTimeHourLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_total_running_time_hour_tv;
      TextView sprinklerTotalRunningTimeHourTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTotalRunningTimeHourTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_total_running_time_min_layout;
      LinearLayout sprinklerTotalRunningTimeMinLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTotalRunningTimeMinLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_total_running_time_min_tv;
      TextView sprinklerTotalRunningTimeMinTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTotalRunningTimeMinTv == null) {
        break missingId;
      }

      id = R.id.sprinkler_tues_enable_switch;
      Switch sprinklerTuesEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTuesEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_tues_layout;
      LinearLayout sprinklerTuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerTuesLayout == null) {
        break missingId;
      }

      id = R.id.sprinkler_wed_enable_switch;
      Switch sprinklerWedEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerWedEnableSwitch == null) {
        break missingId;
      }

      id = R.id.sprinkler_wed_layout;
      LinearLayout sprinklerWedLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinklerWedLayout == null) {
        break missingId;
      }

      id = R.id.water_status_image;
      ImageView waterStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (waterStatusImage == null) {
        break missingId;
      }

      // This is the last check. When every lookup has succeeded, id is left at
      // R.id.water_status_tv and is not read again.
      id = R.id.water_status_tv;
      TextView waterStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (waterStatusTv == null) {
        break missingId;
      }

      // The cast rejects a root that is not a ConstraintLayout. The argument order mirrors the
      // constructor's parameters one for one, and the nested bindings are passed instead of their
      // raw views.
      return new LamppostDeviceModuleBinding((ConstraintLayout) rootView, alarmBtn,
          binding_alarmModule, audioBtn, binding_audioModule, cameraCoverView, binding_cameraModule,
          cameraStatusBtn, dragBtn, knobLayout, lamp1CoverView, lamp1StatusBtn, lamp2CoverView,
          lamp2StatusBtn, lamppostBottomSheetCloseBtn, lamppostDeviceLayout, lamppostImageLayout,
          lamppostNameText, binding_ledModule, pumpStatusImage, pumpStatusTv, screenCoverView,
          binding_screenModule, screenStatusBtn, sensorBtn, binding_sensorModule,
          spinklerOpenStatusKnob, spinklerRunModeKnob, sprinklerClearTotalRunningTimeLayout,
          sprinklerCoordinatesLayout, sprinklerCoordinatesTv, sprinklerEnvBindLayout,
          sprinklerEnvLayout, sprinklerEnvNameTv, sprinklerFriEnableSwitch, sprinklerFriLayout,
          sprinklerHumidityThresholdLayout, sprinklerHumidityThresholdTv, sprinklerHumidityTv,
          sprinklerImg, sprinklerIntervalDurationLayout, sprinklerIntervalDurationTv,
          sprinklerLayout, sprinklerModeTv, sprinklerMonEnableSwitch, sprinklerMonLayout,
          sprinklerOnlineImage, sprinklerOnlineTipTv, sprinklerOnlineTv, sprinklerOpenStatusImage,
          sprinklerOpenStatusTv, sprinklerOverviewLayout, sprinklerPm10ThresholdLayout,
          sprinklerPm10ThresholdTv, sprinklerPm10Tv, sprinklerPm25ThresholdLayout,
          sprinklerPm25ThresholdTv, sprinklerPm25Tv, sprinklerPumpEnableLayout,
          sprinklerPumpEnableSwitch, sprinklerPumpSettingLayout, sprinklerRunningDurationLayout,
          sprinklerRunningDurationTv, sprinklerSatEnableSwitch, sprinklerSatLayout,
          sprinklerSunEnableSwitch, sprinklerSunLayout, sprinklerTempThresholdLayout,
          sprinklerTempThresholdTv, sprinklerTemperatureTv, sprinklerThurEnableSwitch,
          sprinklerThurLayout, sprinklerTotalRunningTimeHourLayout, sprinklerTotalRunningTimeHourTv,
          sprinklerTotalRunningTimeMinLayout, sprinklerTotalRunningTimeMinTv,
          sprinklerTuesEnableSwitch, sprinklerTuesLayout, sprinklerWedEnableSwitch, sprinklerWedLayout,
          waterStatusImage, waterStatusTv);
    }
    // This line is reached only through a break, with id set to the first missing id.
    // getResourceName turns the int into its full resource name, in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only water_status_tv is missing, every earlier lookup succeeds, and the
    // message is the fixed prefix followed by a name ending in id/water_status_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
