/*
 * Wraps the message_item_view layout so callers reach its six child views through typed fields
 * instead of repeated id lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each child and fails fast with the name of the first one absent. Only when
 * all six are found does it call the private constructor. Because instances come only from bind,
 * every public field is non-null once an object exists, and getRoot returns the top
 * ConstraintLayout.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class MessageItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button deleteMessageButton;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button openMessageButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeImage;

  /**
   * Private so that bind is the only way to create an instance, which keeps the guarantee that
   * every field was found.
   */
  private MessageItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button deleteMessageButton, @NonNull ImageView messageImage,
      @NonNull TextView messageText, @NonNull Button openMessageButton,
      @NonNull TextView timeText, @NonNull ImageView typeImage) {
    this.rootView = rootView;
    this.deleteMessageButton = deleteMessageButton;
    this.messageImage = messageImage;
    this.messageText = messageText;
    this.openMessageButton = openMessageButton;
    this.timeText = timeText;
    this.typeImage = typeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params;
    // the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent only supplies layout params. Attaching is done by
    // addView below, where attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.message_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null, id already names
    // the view that failed. The order below decides which id is reported when several are absent.
    missingId: {
      id = R.id.delete_message_button;
      Button deleteMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteMessageButton == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.open_message_button;
      Button openMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (openMessageButton == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.type_image;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // even when all six children exist.
      return new MessageItemViewBinding((ConstraintLayout) rootView, deleteMessageButton,
          messageImage, messageText, openMessageButton, timeText, typeImage);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so a missing time_text
    // yields a message ending in id/time_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
