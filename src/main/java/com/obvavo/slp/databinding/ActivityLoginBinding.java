/*
 * Wraps the views of the activity_login layout so callers reach them through typed fields instead
 * of id lookups. inflate builds the view tree and passes it to bind, which finds eight views below
 * the root in a fixed order: one image button, two check boxes, two text fields and three image
 * views. If any is absent, bind throws at once with the name of the first missing id, so a binding
 * that exists holds every view. getRoot returns the ConstraintLayout root it was bound to.
 */
package com.obvavo.slp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvavo.slp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnLogin;

  @NonNull
  public final CheckBox checkBoxLogin;

  @NonNull
  public final CheckBox checkBoxPassword;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imgAccount;

  @NonNull
  public final ImageView imgPw;

  @NonNull
  public final ImageView ivSeePassword;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnLogin,
      @NonNull CheckBox checkBoxLogin, @NonNull CheckBox checkBoxPassword,
      @NonNull EditText etAccount, @NonNull EditText etPassword, @NonNull ImageView imgAccount,
      @NonNull ImageView imgPw, @NonNull ImageView ivSeePassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.checkBoxLogin = checkBoxLogin;
    this.checkBoxPassword = checkBoxPassword;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.imgAccount = imgAccount;
    this.imgPw = imgPw;
    this.ivSeePassword = ivSeePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the caller must place getRoot into a window or
    // view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent is honored by the addView
    // below, and bind then runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_login;
      ImageButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      // The two CheckBox lookups share a type and differ only by id, so swapping these ids would
      // still compile and bind the wrong box.
      id = R.id.checkBox_login;
      CheckBox checkBoxLogin = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLogin == null) {
        break missingId;
      }

      id = R.id.checkBox_password;
      CheckBox checkBoxPassword = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPassword == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_account;
      ImageView imgAccount = ViewBindings.findChildViewById(rootView, id);
      if (imgAccount == null) {
        break missingId;
      }

      id = R.id.img_pw;
      ImageView imgPw = ViewBindings.findChildViewById(rootView, id);
      if (imgPw == null) {
        break missingId;
      }

      id = R.id.iv_see_password;
      ImageView ivSeePassword = ViewBindings.findChildViewById(rootView, id);
      if (ivSeePassword == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (two CheckBox, two EditText, three
      // ImageView), so their order must match the constructor's parameter list exactly.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, checkBoxLogin,
          checkBoxPassword, etAccount, etPassword, imgAccount, imgPw, ivSeePassword);
    }
    // getResourceName turns the int id into its full resource name; for example, a missing
    // et_password gives a message ending in id/et_password, and views found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
