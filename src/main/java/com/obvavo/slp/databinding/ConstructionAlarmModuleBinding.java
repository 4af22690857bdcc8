/*
 * Binds the construction_alarm_module layout, a LinearLayout with a count TextView and a
 * NonScrollListView. inflate builds the layout and hands its root to bind. bind resolves
 * alarm_count_text_view, then alarm_list_view, and either returns a binding with both or throws,
 * naming the first id not found.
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

public final class ConstructionAlarmModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alarmCountTextView;

  @NonNull
  public final NonScrollListView alarmListView;

  private ConstructionAlarmModuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alarmCountTextView, @NonNull NonScrollListView alarmListView) {
    this.rootView = rootView;
    this.alarmCountTextView = alarmCountTextView;
    this.alarmListView = alarmListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstructionAlarmModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstructionAlarmModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, reaches bind. Passing attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.construction_alarm_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstructionAlarmModuleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alarm_count_text_view;
      TextView alarmCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (alarmCountTextView == null) {
        break missingId;
      }

      id = R.id.alarm_list_view;
      // The variable's type sets the expected class, so the view under alarm_list_view must be a
      // NonScrollListView or a subclass, or this line throws ClassCastException.
      NonScrollListView alarmListView = ViewBindings.findChildViewById(rootView, id);
      if (alarmListView == null) {
        break missingId;
      }

      return new ConstructionAlarmModuleBinding((LinearLayout) rootView, alarmCountTextView,
          alarmListView);
    }
    // id holds the lookup that failed. If alarm_count_text_view is absent, the list view is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
