/*
 * Wraps the lamppost list item layout in an object that holds a typed reference to each of its
 * named child views, so callers read fields instead of searching the view tree. Callers start from
 * one of the two inflate methods or from bind: inflate builds the tree and hands it to bind, which
 * looks up every required child, and the private constructor stores them only once all are found.
 * A missing child ends bind with a NullPointerException naming that view's resource, so a returned
 * binding never holds a null field. The object keeps no state beyond these final references.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

/**
 * Instances can only come from bind, because the constructor is private, and each binding stays
 * tied to the one view tree it was built from.
 */
public final class LamppostListItemBinding implements ViewBinding {
  /**
   * The root passed to bind; it has to be a LinearLayout, because bind casts it to that type
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once from a lookup in bind that was checked for
   * null, so callers can use it without null checks.
   */
  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final LinearLayout alarmLayout;

  @NonNull
  public final TextView alarmTv;

  @NonNull
  public final ImageView audioImage;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final AppCompatButton deleteBtn;

  @NonNull
  public final AppCompatButton deviceManageBtn;

  @NonNull
  public final ImageView dtuImage;

  @NonNull
  public final LinearLayout dtuLayout;

  @NonNull
  public final TextView dtuTv;

  @NonNull
  public final AppCompatButton editBtn;

  @NonNull
  public final LinearLayout iconLy;

  @NonNull
  public final ImageView ledImage;

  @NonNull
  public final LinearLayout ledLayout;

  @NonNull
  public final TextView ledTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView newTipImage;

  @NonNull
  public final LinearLayout operationLayout;

  @NonNull
  public final ImageView screenImage;

  @NonNull
  public final LinearLayout screenLayout;

  @NonNull
  public final TextView screenTv;

  @NonNull
  public final ImageView sensorImage;

  @NonNull
  public final LinearLayout sensorLayout;

  @NonNull
  public final TextView sensorTv;

  @NonNull
  public final TextView serialNumberTv;

  /**
   * Only stores the references it is given; bind, its only caller, has already checked each one
   * for null and for its declared type.
   */
  private LamppostListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView alarmImage,
      @NonNull LinearLayout alarmLayout, @NonNull TextView alarmTv, @NonNull ImageView audioImage,
      @NonNull LinearLayout audioLayout, @NonNull TextView audioTv, @NonNull ImageView cameraImage,
      @NonNull LinearLayout cameraLayout, @NonNull TextView cameraTv,
      @NonNull AppCompatButton deleteBtn, @NonNull AppCompatButton deviceManageBtn,
      @NonNull ImageView dtuImage, @NonNull LinearLayout dtuLayout, @NonNull TextView dtuTv,
      @NonNull AppCompatButton editBtn, @NonNull LinearLayout iconLy, @NonNull ImageView ledImage,
      @NonNull LinearLayout ledLayout, @NonNull TextView ledTv, @NonNull TextView nameTv,
      @NonNull ImageView newTipImage, @NonNull LinearLayout operationLayout,
      @NonNull ImageView screenImage, @NonNull LinearLayout screenLayout,
      @NonNull TextView screenTv, @NonNull ImageView sensorImage,
      @NonNull LinearLayout sensorLayout, @NonNull TextView sensorTv,
      @NonNull TextView serialNumberTv) {
    this.rootView = rootView;
    this.alarmImage = alarmImage;
    this.alarmLayout = alarmLayout;
    this.alarmTv = alarmTv;
    this.audioImage = audioImage;
    this.audioLayout = audioLayout;
    this.audioTv = audioTv;
    this.cameraImage = cameraImage;
    this.cameraLayout = cameraLayout;
    this.cameraTv = cameraTv;
    this.deleteBtn = deleteBtn;
    this.deviceManageBtn = deviceManageBtn;
    this.dtuImage = dtuImage;
    this.dtuLayout = dtuLayout;
    this.dtuTv = dtuTv;
    this.editBtn = editBtn;
    this.iconLy = iconLy;
    this.ledImage = ledImage;
    this.ledLayout = ledLayout;
    this.ledTv = ledTv;
    this.nameTv = nameTv;
    this.newTipImage = newTipImage;
    this.operationLayout = operationLayout;
    this.screenImage = screenImage;
    this.screenLayout = screenLayout;
    this.screenTv = screenTv;
    this.sensorImage = sensorImage;
    this.sensorLayout = sensorLayout;
    this.sensorTv = sensorTv;
    this.serialNumberTv = serialNumberTv;
  }

  /**
   * Returns the exact view that bind received, typed as LinearLayout to fit the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters built for a container and stays
   * detached; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static LamppostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout parameters suited to that parent, while
   * attaching is decided separately by attachToParent.
   */
  @NonNull
  public static LamppostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the item root rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.lamppost_list_item, parent, false);
    // attachToParent true requires a non-null parent; the item is appended after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided its root is a LinearLayout and all 29 child
   * ids resolve beneath it to views of the declared types.
   */
  @NonNull
  public static LamppostListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, while id
    // keeps the last id tried, so the message names exactly the view that was absent.
    missingId: {
      // Lookups run in alphabetical order of resource name, so when several views are absent only
      // the first is reported: with both alarm_image and dtu_tv missing, the error names
      // alarm_image. A view that has this id but another class fails the assignment with
      // ClassCastException instead.
      id = R.id.alarm_image;
      ImageView alarmImage = ViewBindings.findChildViewById(rootView, id);
      if (alarmImage == null) {
        break missingId;
      }

      id = R.id.alarm_layout;
      LinearLayout alarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (alarmLayout == null) {
        break missingId;
      }

      id = R.id.alarm_tv;
      TextView alarmTv = ViewBindings.findChildViewById(rootView, id);
      if (alarmTv == null) {
        break missingId;
      }

      id = R.id.audio_image;
      ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
      if (audioImage == null) {
        break missingId;
      }

      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = ViewBindings.findChildViewById(rootView, id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.camera_image;
      ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = R.id.camera_layout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_tv;
      TextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.device_manage_btn;
      AppCompatButton deviceManageBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceManageBtn == null) {
        break missingId;
      }

      id = R.id.dtu_image;
      ImageView dtuImage = ViewBindings.findChildViewById(rootView, id);
      if (dtuImage == null) {
        break missingId;
      }

      id = R.id.dtu_layout;
      LinearLayout dtuLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtuLayout == null) {
        break missingId;
      }

      id = R.id.dtu_tv;
      TextView dtuTv = ViewBindings.findChildViewById(rootView, id);
      if (dtuTv == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.icon_ly;
      LinearLayout iconLy = ViewBindings.findChildViewById(rootView, id);
      if (iconLy == null) {
        break missingId;
      }

      id = R.id.led_image;
      ImageView ledImage = ViewBindings.findChildViewById(rootView, id);
      if (ledImage == null) {
        break missingId;
      }

      id = R.id.led_layout;
      LinearLayout ledLayout = ViewBindings.findChildViewById(rootView, id);
      if (ledLayout == null) {
        break missingId;
      }

      id = R.id.led_tv;
      TextView ledTv = ViewBindings.findChildViewById(rootView, id);
      if (ledTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.new_tip_image;
      ImageView newTipImage = ViewBindings.findChildViewById(rootView, id);
      if (newTipImage == null) {
        break missingId;
      }

      id = R.id.operation_layout;
      LinearLayout operationLayout = ViewBindings.findChildViewById(rootView, id);
      if (operationLayout == null) {
        break missingId;
      }

      id = R.id.screen_image;
      ImageView screenImage = ViewBindings.findChildViewById(rootView, id);
      if (screenImage == null) {
        break missingId;
      }

      id = R.id.screen_layout;
      LinearLayout screenLayout = ViewBindings.findChildViewById(rootView, id);
      if (screenLayout == null) {
        break missingId;
      }

      id = R.id.screen_tv;
      TextView screenTv = ViewBindings.findChildViewById(rootView, id);
      if (screenTv == null) {
        break missingId;
      }

      id = R.id.sensor_image;
      ImageView sensorImage = ViewBindings.findChildViewById(rootView, id);
      if (sensorImage == null) {
        break missingId;
      }

      id = R.id.sensor_layout;
      LinearLayout sensorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorLayout == null) {
        break missingId;
      }

      id = R.id.sensor_tv;
      TextView sensorTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorTv == null) {
        break missingId;
      }

      id = R.id.serial_number_tv;
      TextView serialNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberTv == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast runs last, so a root of another
      // type fails with ClassCastException after the child checks pass.
      return new LamppostListItemBinding((LinearLayout) rootView, alarmImage, alarmLayout, alarmTv,
          audioImage, audioLayout, audioTv, cameraImage, cameraLayout, cameraTv, deleteBtn,
          deviceManageBtn, dtuImage, dtuLayout, dtuTv, editBtn, iconLy, ledImage, ledLayout, ledTv,
          nameTv, newTipImage, operationLayout, screenImage, screenLayout, screenTv, sensorImage,
          sensorLayout, sensorTv, serialNumberTv);
    }
    // Reached only through a break. The name has the package:type/entry form, for example
    // "com.obvavo.slp:id/alarm_image".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without device_manage_btn passes the first ten lookups, breaks on the
    // eleventh and throws with the message "Missing required view with ID:
    // com.obvavo.slp:id/device_manage_btn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
