/*
 * Wraps the add-lamppost screen's view tree so callers reach its eleven named views as typed final
 * fields instead of repeated id lookups. Both inflate overloads inflate
 * R.layout.activity_add_lamppost and hand the root to bind. bind also accepts a root inflated
 * elsewhere. bind is the only caller of the private constructor, so a returned object has every
 * field set or no object exists at all.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.TitleBar;

public final class ActivityAddLamppostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView inputNameTipTv;

  @NonNull
  public final RelativeLayout lamppostNameInputLayout;

  @NonNull
  public final MapView locationMapView;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText remarkEditText;

  @NonNull
  public final RelativeLayout remarkInputLayout;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAddLamppostBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView inputNameTipTv,
      @NonNull RelativeLayout lamppostNameInputLayout, @NonNull MapView locationMapView,
      @NonNull TextView locationTextView, @NonNull EditText nameEditText,
      @NonNull EditText remarkEditText, @NonNull RelativeLayout remarkInputLayout,
      @NonNull TextView remarkTv, @NonNull View statusBar, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inputNameTipTv = inputNameTipTv;
    this.lamppostNameInputLayout = lamppostNameInputLayout;
    this.locationMapView = locationMapView;
    this.locationTextView = locationTextView;
    this.nameEditText = nameEditText;
    this.remarkEditText = remarkEditText;
    this.remarkInputLayout = remarkInputLayout;
    this.remarkTv = remarkTv;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLamppostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLamppostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it returns the parent rather
    // than the layout's root, and bind needs the root; attaching is done by addView below instead.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_lamppost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddLamppostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Views are checked in alphabetical order of their field names, and the first absent one ends
    // the block; if both remark_tv and title_bar were absent, the error would name remark_tv.
    missingId: {
      id = R.id.confirm_button;
      // findChildViewById is generic, so assigning to Button casts; a view of another class under
      // this id throws ClassCastException, not the missing-view error.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.input_name_tip_tv;
      TextView inputNameTipTv = ViewBindings.findChildViewById(rootView, id);
      if (inputNameTipTv == null) {
        break missingId;
      }

      id = R.id.lamppost_name_input_layout;
      RelativeLayout lamppostNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lamppostNameInputLayout == null) {
        break missingId;
      }

      id = R.id.location_map_view;
      MapView locationMapView = ViewBindings.findChildViewById(rootView, id);
      if (locationMapView == null) {
        break missingId;
      }

      id = R.id.location_text_view;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.remark_edit_text;
      EditText remarkEditText = ViewBindings.findChildViewById(rootView, id);
      if (remarkEditText == null) {
        break missingId;
      }

      id = R.id.remark_input_layout;
      RelativeLayout remarkInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (remarkInputLayout == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      // Typed as plain View, so any view class under status_bar passes; only its absence fails.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityAddLamppostBinding((ConstraintLayout) rootView, confirmButton,
          inputNameTipTv, lamppostNameInputLayout, locationMapView, locationTextView, nameEditText,
          remarkEditText, remarkInputLayout, remarkTv, statusBar, titleBar);
    }
    // id still holds the failed lookup's id; getResourceName renders it as package:type/entry
    // text, and throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
