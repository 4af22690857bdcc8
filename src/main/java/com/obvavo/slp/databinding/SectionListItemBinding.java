/*
 * Wraps the section_list_item layout, whose root is a LinearLayout, and exposes its 26 child views
 * as typed fields. These are header views, a more text with its LinearLayout, a layout container,
 * and seven kinds of view numbered 1 to 3: checkbox, image, image area, alarm image, container,
 * time text and text. Both inflate overloads build the tree and pass it to bind. bind resolves the
 * children in a fixed order, throws naming the first one absent, and only then calls the private
 * constructor. So every public field is non-null on any instance.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class SectionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Numbered fields come in threes, and index n always comes from an id ending in n, e.g. check2
   * from R.id.check2 and localTimePart2 from R.id.local_time_part2.
   */
  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerParent;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final FrameLayout imgArea1;

  @NonNull
  public final FrameLayout imgArea2;

  @NonNull
  public final FrameLayout imgArea3;

  /**
   * layout is a descendant found by the id layout; the root LinearLayout is held separately in
   * rootView and returned by getRoot.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layoutMoreLy;

  @NonNull
  public final ImageView localAlarm1;

  @NonNull
  public final ImageView localAlarm2;

  @NonNull
  public final ImageView localAlarm3;

  @NonNull
  public final LinearLayout localL1;

  @NonNull
  public final LinearLayout localL2;

  @NonNull
  public final LinearLayout localL3;

  @NonNull
  public final TextView localTimePart1;

  @NonNull
  public final TextView localTimePart2;

  @NonNull
  public final TextView localTimePart3;

  @NonNull
  public final TextView moreBtn;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Argument order must match the call at the end of bind. Many parameters share a type, so
   * swapping two of the same type would still compile yet wire the wrong view to a field.
   */
  private SectionListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull CheckBox check3, @NonNull TextView header,
      @NonNull RelativeLayout headerParent, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull FrameLayout imgArea1, @NonNull FrameLayout imgArea2,
      @NonNull FrameLayout imgArea3, @NonNull LinearLayout layout,
      @NonNull LinearLayout layoutMoreLy, @NonNull ImageView localAlarm1,
      @NonNull ImageView localAlarm2, @NonNull ImageView localAlarm3, @NonNull LinearLayout localL1,
      @NonNull LinearLayout localL2, @NonNull LinearLayout localL3,
      @NonNull TextView localTimePart1, @NonNull TextView localTimePart2,
      @NonNull TextView localTimePart3, @NonNull TextView moreBtn, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.header = header;
    this.headerParent = headerParent;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imgArea1 = imgArea1;
    this.imgArea2 = imgArea2;
    this.imgArea3 = imgArea3;
    this.layout = layout;
    this.layoutMoreLy = layoutMoreLy;
    this.localAlarm1 = localAlarm1;
    this.localAlarm2 = localAlarm2;
    this.localAlarm3 = localAlarm3;
    this.localL1 = localL1;
    this.localL2 = localL2;
    this.localL3 = localL3;
    this.localTimePart1 = localTimePart1;
    this.localTimePart2 = localTimePart2;
    this.localTimePart3 = localTimePart3;
    this.moreBtn = moreBtn;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so only parent's layout params are used. Attaching is left to addView below,
    // which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.section_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the constructor's parameter order. For example, with check3 and text1 both
    // absent, check1 and check2 pass, the break happens at check3, and id still holds R.id.check3,
    // so that is the view reported.
    missingId: {
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      CheckBox check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_parent;
      RelativeLayout headerParent = ViewBindings.findChildViewById(rootView, id);
      if (headerParent == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img_area1;
      FrameLayout imgArea1 = ViewBindings.findChildViewById(rootView, id);
      if (imgArea1 == null) {
        break missingId;
      }

      id = R.id.img_area2;
      FrameLayout imgArea2 = ViewBindings.findChildViewById(rootView, id);
      if (imgArea2 == null) {
        break missingId;
      }

      id = R.id.img_area3;
      FrameLayout imgArea3 = ViewBindings.findChildViewById(rootView, id);
      if (imgArea3 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Each id here maps to its field by dropping underscores and capitalising the next letter.
      // So layout_more_ly becomes layoutMoreLy, and img_area1 becomes imgArea1.
      id = R.id.layout_more_ly;
      LinearLayout layoutMoreLy = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreLy == null) {
        break missingId;
      }

      id = R.id.local_alarm1;
      ImageView localAlarm1 = ViewBindings.findChildViewById(rootView, id);
      if (localAlarm1 == null) {
        break missingId;
      }

      id = R.id.local_alarm2;
      ImageView localAlarm2 = ViewBindings.findChildViewById(rootView, id);
      if (localAlarm2 == null) {
        break missingId;
      }

      id = R.id.local_alarm3;
      ImageView localAlarm3 = ViewBindings.findChildViewById(rootView, id);
      if (localAlarm3 == null) {
        break missingId;
      }

      id = R.id.local_l1;
      LinearLayout localL1 = ViewBindings.findChildViewById(rootView, id);
      if (localL1 == null) {
        break missingId;
      }

      id = R.id.local_l2;
      LinearLayout localL2 = ViewBindings.findChildViewById(rootView, id);
      if (localL2 == null) {
        break missingId;
      }

      id = R.id.local_l3;
      LinearLayout localL3 = ViewBindings.findChildViewById(rootView, id);
      if (localL3 == null) {
        break missingId;
      }

      // The time text views come after the checkboxes, header views, images, image areas, layouts,
      // alarm images and containers. So a layout lacking local_time_part1 fails only after 19
      // earlier lookups succeed.
      id = R.id.local_time_part1;
      TextView localTimePart1 = ViewBindings.findChildViewById(rootView, id);
      if (localTimePart1 == null) {
        break missingId;
      }

      id = R.id.local_time_part2;
      TextView localTimePart2 = ViewBindings.findChildViewById(rootView, id);
      if (localTimePart2 == null) {
        break missingId;
      }

      id = R.id.local_time_part3;
      TextView localTimePart3 = ViewBindings.findChildViewById(rootView, id);
      if (localTimePart3 == null) {
        break missingId;
      }

      // moreBtn is held as a TextView, so only TextView methods are reachable through the field
      // without a further cast.
      id = R.id.more_btn;
      TextView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Passes all 26 views in constructor order. The cast expects a LinearLayout root and throws
      // ClassCastException otherwise.
      return new SectionListItemBinding((LinearLayout) rootView, check1, check2, check3, header,
          headerParent, image1, image2, image3, imgArea1, imgArea2, imgArea3, layout, layoutMoreLy,
          localAlarm1, localAlarm2, localAlarm3, localL1, localL2, localL3, localTimePart1,
          localTimePart2, localTimePart3, moreBtn, text1, text2, text3);
    }
    // Only reached by a break. For example, a missing more_btn leaves id at R.id.more_btn, and the
    // message ends with that id in package:id/more_btn form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
