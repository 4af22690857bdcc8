/*
 * Wraps the my_page layout, giving typed access to its avatar image, user name text and five
 * buttons. Both inflate overloads build the tree and route it through bind. bind resolves all
 * seven children in a fixed order and throws on the first one absent, before calling the private
 * constructor. Every public field is therefore non-null, and getRoot returns the top
 * ConstraintLayout for the caller to display.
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

public final class MyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button constructionBtn;

  @NonNull
  public final Button currenVersionBtn;

  @NonNull
  public final Button debugBtn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final Button upgradeBtn;

  /**
   * Private so that only bind, after checking each child, can build an instance.
   */
  private MyPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImg,
      @NonNull Button btnLogout, @NonNull Button constructionBtn, @NonNull Button currenVersionBtn,
      @NonNull Button debugBtn, @NonNull TextView tvUserName, @NonNull Button upgradeBtn) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.btnLogout = btnLogout;
    this.constructionBtn = constructionBtn;
    this.currenVersionBtn = currenVersionBtn;
    this.debugBtn = debugBtn;
    this.tvUserName = tvUserName;
    this.upgradeBtn = upgradeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params only. Attaching happens in the if below, where a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.my_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and the break happens at the first null. So with both avatar_img
    // and upgrade_btn absent, the error names avatar_img.
    missingId: {
      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.construction_btn;
      Button constructionBtn = ViewBindings.findChildViewById(rootView, id);
      if (constructionBtn == null) {
        break missingId;
      }

      id = R.id.curren_version_btn;
      Button currenVersionBtn = ViewBindings.findChildViewById(rootView, id);
      if (currenVersionBtn == null) {
        break missingId;
      }

      id = R.id.debug_btn;
      Button debugBtn = ViewBindings.findChildViewById(rootView, id);
      if (debugBtn == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.upgrade_btn;
      Button upgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeBtn == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // after all seven lookups have passed.
      return new MyPageBinding((ConstraintLayout) rootView, avatarImg, btnLogout, constructionBtn,
          currenVersionBtn, debugBtn, tvUserName, upgradeBtn);
    }
    // Reached only through a break, with id left at the failed lookup; its package:id/entry name
    // goes into the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
