/*
 * Binds the activity_sprinkler_pum_setting layout to 29 typed view fields plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each id
 * below the root in alphabetical field order, from clear_coordinates_layout to title_layout. It
 * stops at the first id it cannot find with a NullPointerException naming it. Only when all 29
 * lookups succeed does bind call the private constructor, so every public field of a binding is
 * non-null and never reassigned. Many fields pair by name, a LinearLayout ending in Layout beside
 * a Switch or TextView with the same stem, but bind looks up each id independently.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;
import com.obvavo.slp.widget.LoadingView;
import com.obvavo.slp.widget.TitleBar;

/**
 * Holds only view references; it keeps no other state and registers no listeners, so the behaviour
 * of these controls lives in whatever code uses the fields.
 */
public final class ActivitySprinklerPumSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clearCoordinatesLayout;

  @NonNull
  public final TextView coordinatesTv;

  @NonNull
  public final LinearLayout keepLeftLayout;

  @NonNull
  public final Switch keepLeftSwitch;

  @NonNull
  public final LinearLayout keepRightLayout;

  @NonNull
  public final Switch keepRightSwitch;

  @NonNull
  public final LinearLayout leftAngleLayout;

  @NonNull
  public final TextView leftAngleTv;

  /**
   * A nested ConstraintLayout distinct from rootView; since both share a type, code that wants the
   * outer root must use getRoot, not this field.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout openPumpLayout;

  @NonNull
  public final Switch openPumpSwitch;

  @NonNull
  public final Button pointLeftBtn;

  @NonNull
  public final Button pointRightBtn;

  @NonNull
  public final LinearLayout pointSpeedLayout;

  @NonNull
  public final TextView pointSpeedTv;

  @NonNull
  public final LinearLayout pumpEnableLayout;

  @NonNull
  public final Switch pumpEnableSwitch;

  @NonNull
  public final TextView pumpStatusTv;

  @NonNull
  public final LinearLayout resetSpeedLayout;

  @NonNull
  public final TextView resetSpeedTv;

  @NonNull
  public final LinearLayout rightAngleLayout;

  @NonNull
  public final TextView rightAngleTv;

  @NonNull
  public final LinearLayout runSpeedLayout;

  @NonNull
  public final TextView runSpeedTv;

  /**
   * Declared as a plain View, so whatever view class the layout uses under status_bar is accepted
   * without a cast failure.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tipTv;

  /**
   * Its id is R.id.titleBar, in camelCase unlike the snake_case ids around it; renaming either the
   * id or the reference breaks the lookup at compile time.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Takes the root followed by 29 views in the same order as the fields; bind's call must keep
   * that order, because many parameters share a type and a swap would still compile.
   */
  private ActivitySprinklerPumSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clearCoordinatesLayout, @NonNull TextView coordinatesTv,
      @NonNull LinearLayout keepLeftLayout, @NonNull Switch keepLeftSwitch,
      @NonNull LinearLayout keepRightLayout, @NonNull Switch keepRightSwitch,
      @NonNull LinearLayout leftAngleLayout, @NonNull TextView leftAngleTv,
      @NonNull ConstraintLayout loadingLayout, @NonNull LoadingView loadingView,
      @NonNull LinearLayout openPumpLayout, @NonNull Switch openPumpSwitch,
      @NonNull Button pointLeftBtn, @NonNull Button pointRightBtn,
      @NonNull LinearLayout pointSpeedLayout, @NonNull TextView pointSpeedTv,
      @NonNull LinearLayout pumpEnableLayout, @NonNull Switch pumpEnableSwitch,
      @NonNull TextView pumpStatusTv, @NonNull LinearLayout resetSpeedLayout,
      @NonNull TextView resetSpeedTv, @NonNull LinearLayout rightAngleLayout,
      @NonNull TextView rightAngleTv, @NonNull LinearLayout runSpeedLayout,
      @NonNull TextView runSpeedTv, @NonNull View statusBar, @NonNull TextView tipTv,
      @NonNull TitleBar titleBar, @NonNull LinearLayout titleLayout) {
    // Each field is assigned exactly once here, as final requires; there are no setters, so a new
    // view means a new field, parameter, lookup and argument.
    this.rootView = rootView;
    this.clearCoordinatesLayout = clearCoordinatesLayout;
    this.coordinatesTv = coordinatesTv;
    this.keepLeftLayout = keepLeftLayout;
    this.keepLeftSwitch = keepLeftSwitch;
    this.keepRightLayout = keepRightLayout;
    this.keepRightSwitch = keepRightSwitch;
    this.leftAngleLayout = leftAngleLayout;
    this.leftAngleTv = leftAngleTv;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.openPumpLayout = openPumpLayout;
    this.openPumpSwitch = openPumpSwitch;
    this.pointLeftBtn = pointLeftBtn;
    this.pointRightBtn = pointRightBtn;
    this.pointSpeedLayout = pointSpeedLayout;
    this.pointSpeedTv = pointSpeedTv;
    this.pumpEnableLayout = pumpEnableLayout;
    this.pumpEnableSwitch = pumpEnableSwitch;
    this.pumpStatusTv = pumpStatusTv;
    this.resetSpeedLayout = resetSpeedLayout;
    this.resetSpeedTv = resetSpeedTv;
    this.rightAngleLayout = rightAngleLayout;
    this.rightAngleTv = rightAngleTv;
    this.runSpeedLayout = runSpeedLayout;
    this.runSpeedTv = runSpeedTv;
    this.statusBar = statusBar;
    this.tipTv = tipTv;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the outer root passed to bind, never loadingLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySprinklerPumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprinklerPumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root; the
    // branch below does any attaching.
    View root = inflater.inflate(R.layout.activity_sprinkler_pum_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, and the root is added as its last child
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySprinklerPumSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // With 29 required ids, a layout that lacks several of them reports only the earliest in this
    // order; for example, missing keep_left_switch and tip_tv yields a message for
    // keep_left_switch alone.
    missingId: {
      id = R.id.clear_coordinates_layout;
      LinearLayout clearCoordinatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCoordinatesLayout == null) {
        break missingId;
      }

      id = R.id.coordinates_tv;
      TextView coordinatesTv = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesTv == null) {
        break missingId;
      }

      // Row layouts and their switches are separate lookups; the binding does not check that
      // keep_left_switch sits inside keep_left_layout.
      id = R.id.keep_left_layout;
      LinearLayout keepLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (keepLeftLayout == null) {
        break missingId;
      }

      id = R.id.keep_left_switch;
      Switch keepLeftSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keepLeftSwitch == null) {
        break missingId;
      }

      id = R.id.keep_right_layout;
      LinearLayout keepRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (keepRightLayout == null) {
        break missingId;
      }

      id = R.id.keep_right_switch;
      Switch keepRightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (keepRightSwitch == null) {
        break missingId;
      }

      id = R.id.left_angle_layout;
      LinearLayout leftAngleLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftAngleLayout == null) {
        break missingId;
      }

      id = R.id.left_angle_tv;
      TextView leftAngleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftAngleTv == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // This lookup is typed ConstraintLayout, so the element with id loading_layout must be that
      // class or a subclass, or the assignment throws ClassCastException.
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.open_pump_layout;
      LinearLayout openPumpLayout = ViewBindings.findChildViewById(rootView, id);
      if (openPumpLayout == null) {
        break missingId;
      }

      id = R.id.open_pump_switch;
      Switch openPumpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (openPumpSwitch == null) {
        break missingId;
      }

      // point_left_btn and point_right_btn are both Button, and only the ids tell them apart, so a
      // swapped id would silently bind each field to the other view.
      id = R.id.point_left_btn;
      Button pointLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (pointLeftBtn == null) {
        break missingId;
      }

      id = R.id.point_right_btn;
      Button pointRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (pointRightBtn == null) {
        break missingId;
      }

      id = R.id.point_speed_layout;
      LinearLayout pointSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointSpeedLayout == null) {
        break missingId;
      }

      id = R.id.point_speed_tv;
      TextView pointSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (pointSpeedTv == null) {
        break missingId;
      }

      id = R.id.pump_enable_layout;
      LinearLayout pumpEnableLayout = ViewBindings.findChildViewById(rootView, id);
      if (pumpEnableLayout == null) {
        break missingId;
      }

      id = R.id.pump_enable_switch;
      Switch pumpEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pumpEnableSwitch == null) {
        break missingId;
      }

      id = R.id.pump_status_tv;
      TextView pumpStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (pumpStatusTv == null) {
        break missingId;
      }

      id = R.id.reset_speed_layout;
      LinearLayout resetSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetSpeedLayout == null) {
        break missingId;
      }

      id = R.id.reset_speed_tv;
      TextView resetSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (resetSpeedTv == null) {
        break missingId;
      }

      id = R.id.right_angle_layout;
      LinearLayout rightAngleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightAngleLayout == null) {
        break missingId;
      }

      id = R.id.right_angle_tv;
      TextView rightAngleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightAngleTv == null) {
        break missingId;
      }

      id = R.id.run_speed_layout;
      LinearLayout runSpeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (runSpeedLayout == null) {
        break missingId;
      }

      id = R.id.run_speed_tv;
      TextView runSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (runSpeedTv == null) {
        break missingId;
      }

      // The status_bar and titleBar ids also appear in ActivityLocationBinding; each bind searches
      // only below its own root, so the shared ids do not collide.
      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means none of the 29 ids was missing.
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement for the whole layout.
      return new ActivitySprinklerPumSettingBinding((ConstraintLayout) rootView,
          clearCoordinatesLayout, coordinatesTv, keepLeftLayout, keepLeftSwitch, keepRightLayout,
          keepRightSwitch, leftAngleLayout, leftAngleTv, loadingLayout, loadingView, openPumpLayout,
          openPumpSwitch, pointLeftBtn, pointRightBtn, pointSpeedLayout, pointSpeedTv,
          pumpEnableLayout, pumpEnableSwitch, pumpStatusTv, resetSpeedLayout, resetSpeedTv,
          rightAngleLayout, rightAngleTv, runSpeedLayout, runSpeedTv, statusBar, tipTv, titleBar,
          titleLayout);
    }
    // The int id left by the last break becomes its full resource name, such as one ending in
    // id/tip_tv, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
