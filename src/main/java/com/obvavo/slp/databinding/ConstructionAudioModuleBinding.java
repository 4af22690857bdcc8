/*
 * Wraps the construction_audio_module layout in one object whose final fields hold a count text
 * view and a NonScrollListView. Both inflate overloads end in bind, which finds the two children
 * by id and builds the binding only when both exist. Otherwise bind throws an exception naming the
 * first id it could not find.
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
import com.obvavo.slp.widget.NonScrollListView;

public final class ConstructionAudioModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioCountTextView;

  @NonNull
  public final NonScrollListView audioListView;

  private ConstructionAudioModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioCountTextView, @NonNull NonScrollListView audioListView) {
    this.rootView = rootView;
    this.audioCountTextView = audioCountTextView;
    this.audioListView = audioListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionAudioModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionAudioModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the module root rather than the parent; when
    // attachToParent is true, parent must not be null below.
    View root = inflater.inflate(R.layout.construction_audio_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionAudioModuleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.audio_count_text_view;
      TextView audioCountTextView = ViewBindings.findChildViewById(rootView, id);
      // The count view is checked first, so when both views are missing, the exception names
      // audio_count_text_view.
      if (audioCountTextView == null) {
        break missingId;
      }

      id = R.id.audio_list_view;
      NonScrollListView audioListView = ViewBindings.findChildViewById(rootView, id);
      if (audioListView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ConstructionAudioModuleBinding((LinearLayout) rootView, audioCountTextView,
          audioListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
