/*
 * Shows a sign-in screen whose account, password, remember-password and auto-login choices persist
 * in the "setting" preferences store. onCreate requests permissions, registers a launcher for the
 * home screen, binds views and listeners, then initData fills the fields from saved values and may
 * sign in at once. login checks both fields and calls Api.login. On a response with code 1 it
 * saves the checkbox choices, puts a UserInfo into the Common singleton and launches HomeActivity;
 * returning from there hides the loading dialog. onCheckedChanged keeps the two checkboxes
 * consistent, since auto-login implies remember-password.
 */
package com.obvavo.slp;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.obvavo.slp.common.Common;
import com.obvavo.slp.model.UserInfo;
import com.obvavo.slp.model.response.LoginResponse;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.network.ResultCallback;
import com.obvavo.slp.utils.Base64Util;
import com.obvavo.slp.utils.PermissionUtil;
import com.obvavo.slp.utils.SharedPreferencesUtil;
import com.obvavo.slp.utils.StatusBarUtil;
import com.obvavo.slp.widget.LoadingDialog;

import okhttp3.Call;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private EditText et_name, et_password;
    private ImageButton mLoginBtn;
    private ImageView iv_see_password;
    private CheckBox checkBox_password, checkBox_login;
    private LoadingDialog mLoadingDialog;

    /**
     * Registered in onCreate, which the activity result API needs before the activity starts;
     * login launches the home screen through it.
     */
    private ActivityResultLauncher<Intent> loginSucceedLauncher;

    private boolean isLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setStatusBar(this, false, false);
        // Request code 1 is the one onRequestPermissionsResult checks for.
        PermissionUtil.requestPermissions(this, 1);

        // Runs when the launched HomeActivity returns here; the loading dialog shown at login may
        // still be up until this point.
        loginSucceedLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            hideLoading();
            isLogout = true;
        });

        // Order matters: initData reads the views and may call login, so views and listeners must
        // exist first. Because listeners are attached before initData, its setChecked calls also
        // pass through onCheckedChanged.
        initViews();
        setupEvents();
        initData();
    }

    @Override
    public void onBackPressed() {  //禁用back键
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // Only the first grant result decides the toast; an empty array, as for a cancelled
            // request, shows nothing.
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "您拒绝了部分权限，可能导致APP不能正常使用。", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initData() {
        // firstLogin writes defaults on the first run, so rememberPassword and autoLogin read
        // false below and only the empty saved name is filled in.
        if (firstLogin()) {  //第一次登陆
            //设置是否保存登陆状态和是否自动登陆的选择框
            checkBox_password.setChecked(false);
            checkBox_login.setChecked(false);
        }

        //读取保存的登录名
        if (rememberPassword()) {
            checkBox_password.setChecked(true);
            setTextNameAndPassword();
        } else {
            setTextName();
        }

        // Auto-login runs during onCreate, using the password that the remember branch above put
        // into the field.
        if (autoLogin()) {
            checkBox_login.setChecked(true);
            login();
        }
    }

    public void setTextNameAndPassword() {
        et_name.setText(getLocalName());
        et_password.setText(getLocalPassword());
    }


    public void setTextName() {
        et_name.setText(getLocalName());
    }

    public String getLocalName() {
        SharedPreferencesUtil util = new SharedPreferencesUtil(this, "setting");
        return util.getString("name");
    }

    /**
     * Reverses the Base64 encoding that loadCheckBoxState applies when it saves the password.
     */
    public String getLocalPassword() {
        SharedPreferencesUtil util = new SharedPreferencesUtil(this, "setting");
        return Base64Util.decodeToString(util.getString("password"));
    }

    private boolean autoLogin() {
        return new SharedPreferencesUtil(this, "setting").getBoolean("autoLogin", false);
    }

    private boolean rememberPassword() {
        return new SharedPreferencesUtil(this, "setting").getBoolean("rememberPassword", false);
    }

    private void initViews() {
        mLoginBtn = findViewById(R.id.btn_login);
        et_name = findViewById(R.id.et_account);
        et_password = findViewById(R.id.et_password);
        checkBox_password = findViewById(R.id.checkBox_password);
        checkBox_login = findViewById(R.id.checkBox_login);
        iv_see_password = findViewById(R.id.iv_see_password);
    }

    private void setupEvents() {
        mLoginBtn.setOnClickListener(this);
        checkBox_password.setOnCheckedChangeListener(this);
        checkBox_login.setOnCheckedChangeListener(this);
        iv_see_password.setOnClickListener(this);
    }

    /**
     * Has a side effect: a missing "first" key reads as true, so the first call writes all
     * defaults with first=false and returns true; every later call returns false.
     */
    private boolean firstLogin() {
        SharedPreferencesUtil util = new SharedPreferencesUtil(this, "setting");
        boolean first = util.getBoolean("first", true);
        if (first) {
            util.putValues(
                    new SharedPreferencesUtil.ContentValue("first", false),
                    new SharedPreferencesUtil.ContentValue("rememberPassword", false),
                    new SharedPreferencesUtil.ContentValue("autoLogin", false),
                    new SharedPreferencesUtil.ContentValue("name", ""),
                    new SharedPreferencesUtil.ContentValue("password", "")
            );

            return true;
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_login) {
            // The name is saved before the request, so it is kept even if the login fails.
            loadUserName();
            login();
        } else if (id == R.id.iv_see_password) {
            setPasswordVisibility();
        }
    }

    private void login() {
        et_name.clearFocus();
        et_password.clearFocus();

        // Inputs are trimmed first; for example, an account of three spaces counts as empty, shows
        // a toast and sends no request.
        if (getAccount().isEmpty()) {
            showToast("你输入的账号为空！");
            return;
        }

        if (getPassword().isEmpty()) {
            showToast("你输入的密码为空！");
            return;
        }

        // Each failure path below hides this dialog; on success it stays up until the launcher
        // callback or onStop hides it.
        showLoading();

        Api.login(getAccount(), getPassword(), new ResultCallback<LoginResponse>() {
            @Override
            public void onStart() {
                // The button is disabled while the request runs and re-enabled in onFinish, so
                // repeated taps cannot send parallel logins.
                setLoginBtnClickable(false);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                e.printStackTrace();

                showToast("登录失败");
                hideLoading();
            }

            @Override
            public void onSuccess(LoginResponse loginResponse) {
                if (loginResponse == null) {
                    showToast("登录失败");
                    hideLoading();
                    return;
                }

                // Code 1 is the only success value; any other code shows the server's message
                // after the failure text.
                if (loginResponse.code != 1) {
                    showToast("登录失败, " + loginResponse.message);
                    hideLoading();
                    return;
                }

                // Checkbox choices and the password are saved only after a successful login, so a
                // failed attempt leaves the stored values unchanged.
                loadCheckBoxState();

                UserInfo userInfo = new UserInfo();
                userInfo.userId = loginResponse.userId;
                userInfo.avatar = loginResponse.avatar;
                userInfo.userName = loginResponse.userName;
                userInfo.customerId = loginResponse.customerId;
                userInfo.jwtToken = loginResponse.jwtToken;
                userInfo.roleId = loginResponse.roleId;
                userInfo.roleLevel = loginResponse.roleLevel;
                userInfo.customerName = loginResponse.customerName;

                // The session lives in the Common singleton, where other screens can read the
                // token and role.
                Common.getInstance().userInfo = userInfo;

                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                loginSucceedLauncher.launch(intent);
            }

            @Override
            public void onFinish() {
                setLoginBtnClickable(true);
            }
        });
    }

    public void loadUserName() {
        // 获取 EditText输入框中的内容，防止用户没有命名直接点登录按钮
        if (!getAccount().equals("") && !getAccount().equals("请输入登录账号")) {
            SharedPreferencesUtil util = new SharedPreferencesUtil(this, "setting");
            SharedPreferencesUtil.ContentValue values = new SharedPreferencesUtil.ContentValue("name", getAccount());
            util.putValues(values);
        }
    }

    private void setPasswordVisibility() {
        // The icon's selected state records whether the password is shown; each tap flips it and
        // switches the input type to match.
        if (iv_see_password.isSelected()) {
            iv_see_password.setSelected(false);
            et_password.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        } else {
            iv_see_password.setSelected(true);
            et_password.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        }
    }

    public String getAccount() {
        // Trimmed, so leading and trailing spaces are dropped both from the request and from what
        // gets saved.
        return et_name.getText().toString().trim();
    }

    public String getPassword() {
        return et_password.getText().toString().trim();
    }

    private void loadCheckBoxState() {
        loadCheckBoxState(checkBox_password, checkBox_login);
    }

    /**
     * Three cases. Auto-login saves the password and both flags true; no remember-password clears
     * the password and both flags; remember-password alone saves the password with autoLogin
     * false. onCheckedChanged keeps remember checked whenever auto-login is, so the first branch
     * never meets an unchecked savePassword.
     */
    public void loadCheckBoxState(CheckBox savePassword, CheckBox autoLogin) {
        SharedPreferencesUtil util = new SharedPreferencesUtil(this, "setting");

        if (autoLogin.isChecked()) {  //保存密码，自动登录
            SharedPreferencesUtil.ContentValue contentValue1 = new SharedPreferencesUtil.ContentValue("rememberPassword", true);
            SharedPreferencesUtil.ContentValue contentValue2 = new SharedPreferencesUtil.ContentValue("autoLogin", true);
            SharedPreferencesUtil.ContentValue contentValue3 = new SharedPreferencesUtil.ContentValue("password", Base64Util.encodeToString(getPassword()));

            util.putValues(contentValue1, contentValue2, contentValue3);
        } else if (!savePassword.isChecked()) {  //不保存密码
            SharedPreferencesUtil.ContentValue contentValue1 = new SharedPreferencesUtil.ContentValue("rememberPassword", false);
            SharedPreferencesUtil.ContentValue contentValue2 = new SharedPreferencesUtil.ContentValue("autoLogin", false);
            SharedPreferencesUtil.ContentValue contentValue3 = new SharedPreferencesUtil.ContentValue("password", "");

            util.putValues(contentValue1, contentValue2, contentValue3);
        } else if (savePassword.isChecked()) {  //保存密码，不自动登录
            SharedPreferencesUtil.ContentValue contentValue1 = new SharedPreferencesUtil.ContentValue("rememberPassword", true);
            SharedPreferencesUtil.ContentValue contentValue2 = new SharedPreferencesUtil.ContentValue("autoLogin", false);
            SharedPreferencesUtil.ContentValue contentValue3 = new SharedPreferencesUtil.ContentValue("password", Base64Util.encodeToString(getPassword()));

            util.putValues(contentValue1, contentValue2, contentValue3);
        }
    }

    public void setLoginBtnClickable(boolean clickable) {
        mLoginBtn.setClickable(clickable);
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            // Created once on first use and reused for later logins.
            mLoadingDialog = new LoadingDialog(this, getString(R.string.loading), false);
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        // Posted to the UI thread so network callbacks and the result callback can call it; a
        // dialog never created needs nothing hidden.
        runOnUiThread(() -> {
            if (mLoadingDialog != null) {
                mLoadingDialog.hide();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Example: unchecking remember-password also unchecks auto-login, and checking auto-login
        // also checks remember-password. The nested setChecked re-enters this listener for the
        // other box but changes nothing further.
        if (button == checkBox_password) {
            if (!isChecked) {  //没有选中保存密码,自动登录也不会选中
                checkBox_login.setChecked(false);
            }
        } else if (button == checkBox_login) {
            if (isChecked) {
                //自动登录，默认保存密码
                checkBox_password.setChecked(true);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the dialog once this screen is no longer visible, for example after HomeActivity
        // has been launched over it.
        hideLoading();
    }

    public void showToast(String msg){
        // Posted to the UI thread so the login callbacks can show messages.
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

}
