/*
 * Wraps the dialog_loading layout, a LinearLayout whose one required child is the text view
 * tvLoadingDialog, so callers reach that text view through a field rather than by repeated ID
 * lookups.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadingDialog;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadingDialog) {
    this.rootView = rootView;
    this.tvLoadingDialog = tvLoadingDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's root, not the parent; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail here, so a missing view always reports tv_loading_dialog; a root
    // that is not a LinearLayout throws ClassCastException instead.
    missingId: {
      id = R.id.tv_loading_dialog;
      TextView tvLoadingDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDialog == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, tvLoadingDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
