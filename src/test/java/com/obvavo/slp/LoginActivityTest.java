/*
 * Each test drives LoginActivity through Robolectric against the lamp service that the base class
 * starts fresh, with Common's user info cleared beforehand. The tests cover launcher resolution,
 * refusal of an empty field, a login that fills Common's user info, the server's rejection
 * message, remembered credentials with auto-login on the next start, and the password eye toggle.
 * Server replies arrive on other threads, so results are awaited with idleUntil or waitForStart,
 * which pump the main looper.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

import com.obvavo.slp.common.Common;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class LoginActivityTest extends LampServiceTest {

    @Test
    public void launcherOpensLoginAndEmptyAccountIsRefused() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only activities in this app's package are asked for; the first match must be
        // LoginActivity, and an empty list would fail on get(0) rather than on the assertion.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);

        // The toast is read right after the click without idling the looper, so the empty-field
        // checks have to show their toast synchronously.
        login("", "123456");
        assertEquals("你输入的账号为空！", ShadowToast.getTextOfLatestToast());
        login("admin", "");
        assertEquals("你输入的密码为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginOpensHomeWithTheUsersData() {
        // User info is read only once HomeActivity's start intent has been seen, which is after
        // the login reply has been handled.
        waitForStart(login("admin", "123456"), HomeActivity.class);
        assertEquals("管理员", Common.getInstance().userInfo.userName);
        assertFalse(Common.getInstance().userInfo.jwtToken.isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login("admin", "wrong");
        // The server's message comes back asynchronously, so the test polls for it; user info
        // stays null because the base class cleared it before the test.
        idleUntil(() -> "登录失败, 密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, Common.getInstance().userInfo);
    }

    @Test
    public void rememberedPasswordAndAutoLoginComeBackOnTheNextStart() {
        // Built by hand instead of with login() so that the auto-login box can be ticked before
        // the click.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_account)).setText("admin");
        ((EditText) first.findViewById(R.id.et_password)).setText("123456");
        ((CheckBox) first.findViewById(R.id.checkBox_login)).setChecked(true);
        // The test never ticks the remember-password box itself, so it must already be checked
        // here, either by default or as a result of ticking auto-login.
        assertTrue(((CheckBox) first.findViewById(R.id.checkBox_password)).isChecked());
        first.findViewById(R.id.btn_login).performClick();
        waitForStart(first, HomeActivity.class);

        // Clearing user info means the later user-name check can only pass if the second start
        // logs in again.
        Common.getInstance().userInfo = null;
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", ((EditText) next.findViewById(R.id.et_account)).getText().toString());
        assertEquals("123456", ((EditText) next.findViewById(R.id.et_password)).getText().toString());
        // No click here: with auto-login stored, the second LoginActivity must start HomeActivity
        // on its own.
        waitForStart(next, HomeActivity.class);
        assertEquals("管理员", Common.getInstance().userInfo.userName);
    }

    @Test
    public void eyeButtonShowsAndHidesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.et_password);
        // Each click flips the type: the first turns on the visible-password variation, the second
        // goes back to the password variation.
        login.findViewById(R.id.iv_see_password).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        login.findViewById(R.id.iv_see_password).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType());
    }
}
