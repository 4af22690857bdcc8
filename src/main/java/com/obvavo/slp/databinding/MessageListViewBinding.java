/*
 * Wraps the message_list_view layout, exposing its list view and a text view as typed fields.
 * inflate builds the tree and passes it to bind. bind checks both children and only then creates
 * the object, so both fields are non-null on any instance.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class MessageListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView messageListView;

  @NonNull
  public final TextView noMessageTipTv;

  private MessageListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView messageListView, @NonNull TextView noMessageTipTv) {
    this.rootView = rootView;
    this.messageListView = messageListView;
    this.noMessageTipTv = noMessageTipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that parent only lends layout params. addView then does the
    // attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The list view is checked first, so if both children are absent, the exception names
    // message_list_view rather than no_message_tip_tv.
    missingId: {
      id = R.id.message_list_view;
      ListView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.no_message_tip_tv;
      TextView noMessageTipTv = ViewBindings.findChildViewById(rootView, id);
      if (noMessageTipTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MessageListViewBinding((ConstraintLayout) rootView, messageListView,
          noMessageTipTv);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
