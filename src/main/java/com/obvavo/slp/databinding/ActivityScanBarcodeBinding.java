/*
 * Binds the activity_scan_barcode layout to typed fields. inflate creates the view tree, bind
 * looks up three image buttons, a CameraX PreviewView and a ScanAnimationView below the root, and
 * the private constructor stores them. A missing id stops bind with a NullPointerException naming
 * that id, so every field of a returned binding is non-null.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;
import com.obvavo.slp.widget.ScanAnimationView;

public final class ActivityScanBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton inputBtn;

  @NonNull
  public final ImageButton openFlashBtn;

  /**
   * Typed as the CameraX PreviewView, so the layout element with id pvCamera must be that class or
   * a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final ScanAnimationView scanAnimationView;

  private ActivityScanBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageButton inputBtn,
      @NonNull ImageButton openFlashBtn, @NonNull PreviewView pvCamera,
      @NonNull ScanAnimationView scanAnimationView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.inputBtn = inputBtn;
    this.openFlashBtn = openFlashBtn;
    this.pvCamera = pvCamera;
    this.scanAnimationView = scanAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand, so bind sees the same
    // root whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_scan_barcode, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; if both back_btn and input_btn were absent, only back_btn
      // would be reported.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.input_btn;
      ImageButton inputBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputBtn == null) {
        break missingId;
      }

      id = R.id.open_flash_btn;
      ImageButton openFlashBtn = ViewBindings.findChildViewById(rootView, id);
      if (openFlashBtn == null) {
        break missingId;
      }

      id = R.id.pvCamera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      id = R.id.scan_animation_view;
      ScanAnimationView scanAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimationView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new ActivityScanBarcodeBinding((ConstraintLayout) rootView, backBtn, inputBtn,
          openFlashBtn, pvCamera, scanAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
