/*
 * Runs the app's login-then-home flow in one Robolectric test. The intent produced by the login
 * click is the one used to build the home screen. For each screen, show runs the main looper's
 * pending work, then walks the view tree depth-first for its texts, and writes a PNG of the decor
 * view only under native graphics.
 */
package com.obvavo.slp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in lamp service, then the app's launcher activity in Robolectric
 * pointed at it, logs in as -Dslp.account/-Dslp.password (the seeded user by default), and prints what each
 * screen shows; with Robolectric's native graphics (-Drobolectric.graphicsMode=NATIVE, x86-64 only) it also saves a
 * picture of it to target/screens/. Run alone: mvn -B test -Dtest=StartApp
 */
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StartApp extends LampServiceTest {

    @Test
    public void start() throws Exception {
        System.out.println("lamp service at " + service.baseUrl());
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached before findViewById looks up the fields filled below.
        Activity login = Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
        show(login, "1-login");
        ((EditText) login.findViewById(R.id.et_account)).setText(System.getProperty("slp.account", "admin"));
        ((EditText) login.findViewById(R.id.et_password)).setText(System.getProperty("slp.password", "123456"));
        login.findViewById(R.id.btn_login).performClick();
        Intent next = waitForStart(login, HomeActivity.class);
        // The home screen is built from the intent that waitForStart returned after the click, so
        // any extras the login screen put in it reach HomeActivity.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewGroup map = home.findViewById(R.id.map);
        // With one child or none the map is not treated as ready; the screen is shown only after a
        // further child has been added.
        idleUntil(() -> map.getChildCount() > 1);
        show(home, "2-home");
    }

    private static void show(Activity activity, String name) throws Exception {
        // Running the main looper's pending tasks first lets posted layout passes and callbacks
        // finish before the screen is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) return;
        // The size comes from the laid-out decor view: 400 by 800 dp at xhdpi (density 2) is about
        // 800 by 1600 px. A view of zero size would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    private static void printTexts(View view) {
        // A view that is not visible hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText and Button extend TextView, so typed values and button labels print too; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
