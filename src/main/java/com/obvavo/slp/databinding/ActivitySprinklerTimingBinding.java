/*
 * Gives typed, non-null references to the views of the activity_sprinkler_timing layout, so
 * callers reach them by field instead of by id lookups. Both inflate paths build the layout and
 * pass its root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * looks up the 41 child views in a fixed order. It either returns a binding holding all of them or
 * throws, naming the first id it could not find. Every field is final and set once, so the binding
 * keeps only the references captured at bind time and no other state.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obvavo.slp.R;
import com.obvavo.slp.widget.LoadingView;
import com.obvavo.slp.widget.TitleBar;

public final class ActivitySprinklerTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eh, em, sh and sm fields form 16 pairs, four numbered pairs per prefix. Each pair is a
   * LinearLayout and a TextView with the same prefix and number, e.g. eh1Layout and eh1Tv from the
   * ids eh1_layout and eh1_tv.
   */
  @NonNull
  public final LinearLayout eh1Layout;

  @NonNull
  public final TextView eh1Tv;

  @NonNull
  public final LinearLayout eh2Layout;

  @NonNull
  public final TextView eh2Tv;

  @NonNull
  public final LinearLayout eh3Layout;

  @NonNull
  public final TextView eh3Tv;

  @NonNull
  public final LinearLayout eh4Layout;

  @NonNull
  public final TextView eh4Tv;

  @NonNull
  public final LinearLayout em1Layout;

  @NonNull
  public final TextView em1Tv;

  @NonNull
  public final LinearLayout em2Layout;

  @NonNull
  public final TextView em2Tv;

  @NonNull
  public final LinearLayout em3Layout;

  @NonNull
  public final TextView em3Tv;

  @NonNull
  public final LinearLayout em4Layout;

  @NonNull
  public final TextView em4Tv;

  @NonNull
  public final LinearLayout enableLayout;

  /**
   * Typed as android.widget.Switch, so the view under enable_switch must be that class or a
   * subclass. Anything else fails with a ClassCastException in bind instead of the missing-view
   * error.
   */
  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final ConstraintLayout loadingLayout;

  /**
   * LoadingView comes from the app's widget package and, like every other field, must be present
   * for bind to succeed.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sh1Layout;

  @NonNull
  public final TextView sh1Tv;

  @NonNull
  public final LinearLayout sh2Layout;

  @NonNull
  public final TextView sh2Tv;

  @NonNull
  public final LinearLayout sh3Layout;

  @NonNull
  public final TextView sh3Tv;

  @NonNull
  public final LinearLayout sh4Layout;

  @NonNull
  public final TextView sh4Tv;

  @NonNull
  public final LinearLayout sm1Layout;

  @NonNull
  public final TextView sm1Tv;

  @NonNull
  public final LinearLayout sm2Layout;

  @NonNull
  public final TextView sm2Tv;

  @NonNull
  public final LinearLayout sm3Layout;

  @NonNull
  public final TextView sm3Tv;

  @NonNull
  public final LinearLayout sm4Layout;

  @NonNull
  public final TextView sm4Tv;

  /**
   * Declared as plain View, so any view class under status_bar is accepted; it is the only field
   * with no narrower type.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout titleLayout;

  private ActivitySprinklerTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eh1Layout, @NonNull TextView eh1Tv, @NonNull LinearLayout eh2Layout,
      @NonNull TextView eh2Tv, @NonNull LinearLayout eh3Layout, @NonNull TextView eh3Tv,
      @NonNull LinearLayout eh4Layout, @NonNull TextView eh4Tv, @NonNull LinearLayout em1Layout,
      @NonNull TextView em1Tv, @NonNull LinearLayout em2Layout, @NonNull TextView em2Tv,
      @NonNull LinearLayout em3Layout, @NonNull TextView em3Tv, @NonNull LinearLayout em4Layout,
      @NonNull TextView em4Tv, @NonNull LinearLayout enableLayout, @NonNull Switch enableSwitch,
      @NonNull ConstraintLayout loadingLayout, @NonNull LoadingView loadingView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout sh1Layout,
      @NonNull TextView sh1Tv, @NonNull LinearLayout sh2Layout, @NonNull TextView sh2Tv,
      @NonNull LinearLayout sh3Layout, @NonNull TextView sh3Tv, @NonNull LinearLayout sh4Layout,
      @NonNull TextView sh4Tv, @NonNull LinearLayout sm1Layout, @NonNull TextView sm1Tv,
      @NonNull LinearLayout sm2Layout, @NonNull TextView sm2Tv, @NonNull LinearLayout sm3Layout,
      @NonNull TextView sm3Tv, @NonNull LinearLayout sm4Layout, @NonNull TextView sm4Tv,
      @NonNull View statusBar, @NonNull TextView tipTv, @NonNull TitleBar titleBar,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.eh1Layout = eh1Layout;
    this.eh1Tv = eh1Tv;
    this.eh2Layout = eh2Layout;
    this.eh2Tv = eh2Tv;
    this.eh3Layout = eh3Layout;
    this.eh3Tv = eh3Tv;
    this.eh4Layout = eh4Layout;
    this.eh4Tv = eh4Tv;
    this.em1Layout = em1Layout;
    this.em1Tv = em1Tv;
    this.em2Layout = em2Layout;
    this.em2Tv = em2Tv;
    this.em3Layout = em3Layout;
    this.em3Tv = em3Tv;
    this.em4Layout = em4Layout;
    this.em4Tv = em4Tv;
    this.enableLayout = enableLayout;
    this.enableSwitch = enableSwitch;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.sh1Layout = sh1Layout;
    this.sh1Tv = sh1Tv;
    this.sh2Layout = sh2Layout;
    this.sh2Tv = sh2Tv;
    this.sh3Layout = sh3Layout;
    this.sh3Tv = sh3Tv;
    this.sh4Layout = sh4Layout;
    this.sh4Tv = sh4Tv;
    this.sm1Layout = sm1Layout;
    this.sm1Tv = sm1Tv;
    this.sm2Layout = sm2Layout;
    this.sm2Tv = sm2Tv;
    this.sm3Layout = sm3Layout;
    this.sm3Tv = sm3Tv;
    this.sm4Layout = sm4Layout;
    this.sm4Tv = sm4Tv;
    this.statusBar = statusBar;
    this.tipTv = tipTv;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same view that was passed to bind. The cast there guarantees it is a
   * ConstraintLayout, so callers get the narrower type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
   * against, and the caller must attach the returned view itself.
   */
  @NonNull
  public static ActivitySprinklerTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprinklerTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // for bind rather than the parent. The parent still supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_sprinkler_timing, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks each id up among the descendants of rootView. The root itself must be a
   * ConstraintLayout, and the cast at the end enforces this with a ClassCastException.
   */
  @NonNull
  public static ActivitySprinklerTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break. The
    // block can only be left without returning through one of those breaks, so the code after it
    // runs only on failure.
    missingId: {
      id = R.id.eh1_layout;
      // findChildViewById is generic, so the expected type comes from the variable. A view of
      // another class under this id throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout eh1Layout = ViewBindings.findChildViewById(rootView, id);
      if (eh1Layout == null) {
        break missingId;
      }

      id = R.id.eh1_tv;
      TextView eh1Tv = ViewBindings.findChildViewById(rootView, id);
      if (eh1Tv == null) {
        break missingId;
      }

      id = R.id.eh2_layout;
      LinearLayout eh2Layout = ViewBindings.findChildViewById(rootView, id);
      if (eh2Layout == null) {
        break missingId;
      }

      id = R.id.eh2_tv;
      TextView eh2Tv = ViewBindings.findChildViewById(rootView, id);
      if (eh2Tv == null) {
        break missingId;
      }

      id = R.id.eh3_layout;
      LinearLayout eh3Layout = ViewBindings.findChildViewById(rootView, id);
      if (eh3Layout == null) {
        break missingId;
      }

      id = R.id.eh3_tv;
      TextView eh3Tv = ViewBindings.findChildViewById(rootView, id);
      if (eh3Tv == null) {
        break missingId;
      }

      id = R.id.eh4_layout;
      LinearLayout eh4Layout = ViewBindings.findChildViewById(rootView, id);
      if (eh4Layout == null) {
        break missingId;
      }

      id = R.id.eh4_tv;
      TextView eh4Tv = ViewBindings.findChildViewById(rootView, id);
      if (eh4Tv == null) {
        break missingId;
      }

      id = R.id.em1_layout;
      LinearLayout em1Layout = ViewBindings.findChildViewById(rootView, id);
      if (em1Layout == null) {
        break missingId;
      }

      id = R.id.em1_tv;
      TextView em1Tv = ViewBindings.findChildViewById(rootView, id);
      if (em1Tv == null) {
        break missingId;
      }

      id = R.id.em2_layout;
      LinearLayout em2Layout = ViewBindings.findChildViewById(rootView, id);
      if (em2Layout == null) {
        break missingId;
      }

      id = R.id.em2_tv;
      TextView em2Tv = ViewBindings.findChildViewById(rootView, id);
      if (em2Tv == null) {
        break missingId;
      }

      id = R.id.em3_layout;
      LinearLayout em3Layout = ViewBindings.findChildViewById(rootView, id);
      if (em3Layout == null) {
        break missingId;
      }

      id = R.id.em3_tv;
      TextView em3Tv = ViewBindings.findChildViewById(rootView, id);
      if (em3Tv == null) {
        break missingId;
      }

      id = R.id.em4_layout;
      LinearLayout em4Layout = ViewBindings.findChildViewById(rootView, id);
      if (em4Layout == null) {
        break missingId;
      }

      id = R.id.em4_tv;
      TextView em4Tv = ViewBindings.findChildViewById(rootView, id);
      if (em4Tv == null) {
        break missingId;
      }

      id = R.id.enable_layout;
      LinearLayout enableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableLayout == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      Switch enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sh1_layout;
      LinearLayout sh1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sh1Layout == null) {
        break missingId;
      }

      id = R.id.sh1_tv;
      TextView sh1Tv = ViewBindings.findChildViewById(rootView, id);
      if (sh1Tv == null) {
        break missingId;
      }

      id = R.id.sh2_layout;
      LinearLayout sh2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sh2Layout == null) {
        break missingId;
      }

      id = R.id.sh2_tv;
      TextView sh2Tv = ViewBindings.findChildViewById(rootView, id);
      if (sh2Tv == null) {
        break missingId;
      }

      id = R.id.sh3_layout;
      LinearLayout sh3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sh3Layout == null) {
        break missingId;
      }

      id = R.id.sh3_tv;
      TextView sh3Tv = ViewBindings.findChildViewById(rootView, id);
      if (sh3Tv == null) {
        break missingId;
      }

      id = R.id.sh4_layout;
      LinearLayout sh4Layout = ViewBindings.findChildViewById(rootView, id);
      if (sh4Layout == null) {
        break missingId;
      }

      id = R.id.sh4_tv;
      TextView sh4Tv = ViewBindings.findChildViewById(rootView, id);
      if (sh4Tv == null) {
        break missingId;
      }

      id = R.id.sm1_layout;
      LinearLayout sm1Layout = ViewBindings.findChildViewById(rootView, id);
      if (sm1Layout == null) {
        break missingId;
      }

      id = R.id.sm1_tv;
      TextView sm1Tv = ViewBindings.findChildViewById(rootView, id);
      if (sm1Tv == null) {
        break missingId;
      }

      id = R.id.sm2_layout;
      LinearLayout sm2Layout = ViewBindings.findChildViewById(rootView, id);
      if (sm2Layout == null) {
        break missingId;
      }

      id = R.id.sm2_tv;
      TextView sm2Tv = ViewBindings.findChildViewById(rootView, id);
      if (sm2Tv == null) {
        break missingId;
      }

      id = R.id.sm3_layout;
      LinearLayout sm3Layout = ViewBindings.findChildViewById(rootView, id);
      if (sm3Layout == null) {
        break missingId;
      }

      id = R.id.sm3_tv;
      TextView sm3Tv = ViewBindings.findChildViewById(rootView, id);
      if (sm3Tv == null) {
        break missingId;
      }

      id = R.id.sm4_layout;
      LinearLayout sm4Layout = ViewBindings.findChildViewById(rootView, id);
      if (sm4Layout == null) {
        break missingId;
      }

      id = R.id.sm4_tv;
      TextView sm4Tv = ViewBindings.findChildViewById(rootView, id);
      if (sm4Tv == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all 41 lookups succeeded. The arguments follow the constructor's
      // parameter order, which lists views alphabetically by id, so two swapped arguments of the
      // same type would still compile but bind the wrong views.
      return new ActivitySprinklerTimingBinding((ConstraintLayout) rootView, eh1Layout, eh1Tv,
          eh2Layout, eh2Tv, eh3Layout, eh3Tv, eh4Layout, eh4Tv, em1Layout, em1Tv, em2Layout, em2Tv,
          em3Layout, em3Tv, em4Layout, em4Tv, enableLayout, enableSwitch, loadingLayout,
          loadingView, refreshLayout, sh1Layout, sh1Tv, sh2Layout, sh2Tv, sh3Layout, sh3Tv,
          sh4Layout, sh4Tv, sm1Layout, sm1Tv, sm2Layout, sm2Tv, sm3Layout, sm3Tv, sm4Layout, sm4Tv,
          statusBar, tipTv, titleBar, titleLayout);
    }
    // id still holds the value from the failed lookup, so the name is the first absent view in
    // lookup order. For example, if eh1_layout and tip_tv were both absent, only eh1_layout is
    // named, because the block stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like ...:id/eh1_layout. Callers get an exception, never a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
