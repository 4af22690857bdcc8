/*
 * Wraps the lamppost sensor item layout, whose ConstraintLayout root holds a device label, a
 * status view, a refresh button and nine reading labels. inflate builds the tree and gives it to
 * bind, which looks up the twelve children in a fixed order and stores them through the private
 * constructor. The first absent child stops bind with a NullPointerException naming its resource,
 * so every field of a returned binding refers to a live view in that tree.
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

/**
 * Built only by bind; its public fields are final and set once, and it keeps no other state.
 */
public final class LamppostSensorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deviceTypeText;

  /**
   * Typed as plain View, so the lookup accepts any widget with this id, and callers need a cast to
   * use anything beyond View methods.
   */
  @NonNull
  public final View onlineStatusView;

  /**
   * An ImageButton, not a Button, so a Button placed under refresh_btn would fail the typed lookup
   * with ClassCastException.
   */
  @NonNull
  public final ImageButton refreshBtn;

  @NonNull
  public final TextView tvBp;

  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvDewTemperature;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvIllumination;

  @NonNull
  public final TextView tvNoise;

  @NonNull
  public final TextView tvPm10;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvTemperature;

  private LamppostSensorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceTypeText, @NonNull View onlineStatusView,
      @NonNull ImageButton refreshBtn, @NonNull TextView tvBp, @NonNull TextView tvCo2,
      @NonNull TextView tvDewTemperature, @NonNull TextView tvHumidity,
      @NonNull TextView tvIllumination, @NonNull TextView tvNoise, @NonNull TextView tvPm10,
      @NonNull TextView tvPm25, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.deviceTypeText = deviceTypeText;
    this.onlineStatusView = onlineStatusView;
    this.refreshBtn = refreshBtn;
    this.tvBp = tvBp;
    this.tvCo2 = tvCo2;
    this.tvDewTemperature = tvDewTemperature;
    this.tvHumidity = tvHumidity;
    this.tvIllumination = tvIllumination;
    this.tvNoise = tvNoise;
    this.tvPm10 = tvPm10;
    this.tvPm25 = tvPm25;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LamppostSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LamppostSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters for it;
    // false keeps the returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.lamppost_sensor_item, parent, false);
    // true requires a non-null parent; the item is added after the parent's current children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root with all twelve ids resolving beneath it to the declared types;
   * the first failed lookup decides the message.
   */
  @NonNull
  public static LamppostSensorItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Ids are checked in a fixed order, camelCase ones first and then the snake_case ones
      // alphabetically, so with deviceTypeText and tv_noise both absent only deviceTypeText is
      // reported.
      id = R.id.deviceTypeText;
      TextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.onlineStatusView;
      View onlineStatusView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      ImageButton refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.tv_bp;
      TextView tvBp = ViewBindings.findChildViewById(rootView, id);
      if (tvBp == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_dew_temperature;
      TextView tvDewTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDewTemperature == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_illumination;
      TextView tvIllumination = ViewBindings.findChildViewById(rootView, id);
      if (tvIllumination == null) {
        break missingId;
      }

      id = R.id.tv_noise;
      TextView tvNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvNoise == null) {
        break missingId;
      }

      id = R.id.tv_pm10;
      TextView tvPm10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10 == null) {
        break missingId;
      }

      // The resource name tv_pm2_5 maps to the field tvPm25, so an error for this view names
      // tv_pm2_5, not the field.
      id = R.id.tv_pm2_5;
      TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast runs last, so a root of another
      // type fails here with ClassCastException.
      return new LamppostSensorItemBinding((ConstraintLayout) rootView, deviceTypeText,
          onlineStatusView, refreshBtn, tvBp, tvCo2, tvDewTemperature, tvHumidity,
          tvIllumination, tvNoise, tvPm10, tvPm25, tvTemperature);
    }
    // id holds the last lookup tried; a layout without tv_pm2_5 produces "Missing required view
    // with ID: com.obvavo.slp:id/tv_pm2_5".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
