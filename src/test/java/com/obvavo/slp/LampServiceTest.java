package com.obvavo.slp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.obvavo.slp.common.Common;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import lampservice.LampService;

/** Starts a fresh stand-in lamp service for each test and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class LampServiceTest {

    protected LampService service;
    protected final List<HomeActivity> homes = new ArrayList<>();

    @Before
    public void startService() throws Exception {
        service = LampService.start(0);
        System.setProperty("slp.apiBaseUrl", service.apiUrl());
        System.setProperty("slp.hubUrl", service.hubUrl());
        Common.getInstance().userInfo = null;
        Common.getInstance().debugInfo = null;
        // Home's hub join waits for a connection in an AsyncTask; one left by an earlier test whose stand-in has
        // stopped would hold AsyncTask's serial executor for good.
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // A fresh default EventBus: one whose main-thread delivery was pending when the last test's looper was
        // reset would never deliver again.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @After
    public void stopService() {
        // Home's hub would otherwise keep reconnecting to this stopped service for the rest of the run.
        for (HomeActivity home : homes) {
            home.needSignalRReconnected = false;
            if (home.hub != null) home.hub.stop().blockingAwait(5, TimeUnit.SECONDS);
        }
        service.stop();
    }

    /** Injects a device event into the stand-in, as the devices would raise it. */
    protected void event(String json) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(service.baseUrl() + "/stub/event").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":1"));
    }

    /** Runs the paused main looper until the condition holds (replies arrive on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Asserts that the view has an area on the screen (400x800 dp) that a user can see and tap. */
    protected static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect area = new Rect();
        assertTrue(view.getResources().getResourceEntryName(view.getId()) + " is on screen",
                view.getGlobalVisibleRect(area) && area.width() > 0 && area.height() > 0);
    }

    /** Logs in through the launcher activity as the seeded user and returns the login screen. */
    protected LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Waits until the activity starts another one of the given class, and returns that intent. */
    protected static Intent waitForStart(Activity from, Class<?> target) {
        Intent[] next = new Intent[1];
        idleUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) next[0] = i;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Logs in as the seeded user and starts the HomeActivity that the login opens. */
    protected ActivityController<HomeActivity> openHome() {
        Intent intent = waitForStart(login("admin", "123456"), HomeActivity.class);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        assertNotNull(home.get());
        homes.add(home.get());
        return home;
    }
}
