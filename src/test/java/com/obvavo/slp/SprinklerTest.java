/*
 * Tests the sprinkler panel on HomeActivity, SprinklerTimingActivity and
 * SprinklerPumSettingActivity through Robolectric against the seeded lamp service. Each test logs
 * in, waits for the hub join and the map markers, then opens sprinkler 501's panel by tapping its
 * marker. Views are clicked and input dialogs are filled with answer(). Effects are checked in two
 * places: in views, with idleUntil, and on the server, by polling ApiSprinkler.getInfo in
 * untilStandIn. Child screens are built from the intents that waitForStart captures, and a child's
 * result is handed back to Home by hand with receiveResult.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.Sprinkler;
import com.obvavo.slp.model.response.sprinkler.SprinklerTiming;
import com.obvavo.slp.network.ApiSprinkler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Collections;
import java.util.function.Predicate;

/** J17 to J19: the sprinkler panel on Home, the day timing and the pump settings, against the stand-in. */
public class SprinklerTest extends LampServiceTest {

    /**
     * Device id of the sprinkler under test; marker() uses it to pick this sprinkler among the
     * type-7 markers, and every ApiSprinkler call here targets it.
     */
    private static final int SPRINKLER = 501;

    @Test
    public void panelShowsTheSprinklerAndItsCommandsReachTheStandIn() throws IOException {
        // The expected values are the service's seed data for 501: 126 hours of total running
        // time, sensor BJ-01, temperature threshold 35, Monday enabled and Tuesday not.
        HomeActivity home = openPanel();
        assertEquals("126", text(home, R.id.sprinkler_total_running_time_hour_tv));
        assertTrue(text(home, R.id.sprinkler_env_name_tv).startsWith("BJ-01"));
        assertEquals("35", text(home, R.id.sprinkler_temp_threshold_tv));
        assertTrue(checked(home, R.id.sprinkler_mon_enable_switch));
        assertFalse(checked(home, R.id.sprinkler_tues_enable_switch));

        // The server must report the sprinkler open before the test waits for the status image to
        // switch to the online mipmap.
        home.findViewById(R.id.spinkler_open_status_knob).performClick();
        untilStandIn(s -> s.openStatus);
        idleUntil(() -> image(home, R.id.sprinkler_open_status_image) == R.mipmap.lamp_online);

        home.findViewById(R.id.spinkler_run_mode_knob).performClick();
        // The server's mode is set to 1 here; after the panel is reopened, the mode label is
        // checked again.
        untilStandIn(s -> s.mode == 1);

        // A number too long for the field changes nothing.
        home.findViewById(R.id.sprinkler_interval_duration_layout).performClick();
        // Eleven digits are answered first; only the later value 45 is checked, so the rejected
        // entry must not overwrite what follows.
        answer("99999999999");
        home.findViewById(R.id.sprinkler_interval_duration_layout).performClick();
        answer("45");
        idleUntil(() -> "45".equals(text(home, R.id.sprinkler_interval_duration_tv)));
        home.findViewById(R.id.sprinkler_running_duration_layout).performClick();
        answer("12");
        idleUntil(() -> "12".equals(text(home, R.id.sprinkler_running_duration_tv)));

        home.findViewById(R.id.sprinkler_env_bind_layout).performClick();
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        // Picks the list's second entry (position 1) and confirms it; the server must then bind
        // 501 to sensor 1206.
        pick.getListView().performItemClick(null, 1, 1);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        untilStandIn(s -> s.sensorId == 1206);
        // A live reading of the new sensor repaints the panel, which keeps naming the new sensor.
        event("{\"type\":\"sensor\",\"sensorId\":1206,\"values\":{\"temperature\":19.5}}");
        idleUntil(() -> "19.5".equals(text(home, R.id.sprinkler_temperature_tv)));
        // After the pushed 19.5 °C reading, the name still reads the short BJ-02, so the repaint
        // uses the new binding.
        assertEquals("BJ-02", text(home, R.id.sprinkler_env_name_tv));
        home.findViewById(R.id.sprinkler_temp_threshold_layout).performClick();
        answer("38");
        // Changing only the temperature threshold to 38 must leave both the sensor binding and the
        // PM2.5 limit of 75 unchanged on the server.
        untilStandIn(s -> s.sensorId == 1206 && s.tempMax == 38 && s.pm25Max == 75);

        home.findViewById(R.id.sprinkler_clear_total_running_time_layout).performClick();
        // The clear action asks for confirmation first. Only after its positive button are both
        // the hours and the minutes zero on the server, and the hours field reads 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        untilStandIn(s -> s.totalRunningTimeHour == 0 && s.totalRunningTimeMin == 0);
        idleUntil(() -> "0".equals(text(home, R.id.sprinkler_total_running_time_hour_tv)));

        // Closing and reopening the panel shows everything as the stand-in now has it.
        tapMarker(home);
        // The first tap closes the panel and the second reopens it. The wait is on the long name
        // with its suffix, unlike the bare BJ-02 shown after the sensor event.
        tapMarker(home);
        idleUntil(() -> "BJ-02 环境监测".equals(text(home, R.id.sprinkler_env_name_tv)));
        // Mode 1, set earlier by the knob, appears as this label.
        assertEquals("自动", text(home, R.id.sprinkler_mode_tv));
        assertEquals("45", text(home, R.id.sprinkler_interval_duration_tv));
        assertEquals("12", text(home, R.id.sprinkler_running_duration_tv));
        assertEquals("0", text(home, R.id.sprinkler_total_running_time_min_tv));
        assertEquals("38", text(home, R.id.sprinkler_temp_threshold_tv));
    }

    @Test
    public void dayRowOpensItsTimingWhichIsSavedOnLeavingAndHomesSwitchFollows() {
        HomeActivity home = openPanel();
        // Back before the day's timing has arrived just closes the screen.
        home.findViewById(R.id.sprinkler_mon_layout).performClick();
        // Only create() is run, so the activity never reaches start or resume before back is
        // pressed.
        SprinklerTimingActivity early = Robolectric.buildActivity(SprinklerTimingActivity.class,
                waitForStart(home, SprinklerTimingActivity.class)).create().get();
        early.onBackPressed();
        assertTrue(early.isFinishing());

        home.findViewById(R.id.sprinkler_mon_layout).performClick();
        Intent intent = waitForStart(home, SprinklerTimingActivity.class);
        SprinklerTimingActivity timing = Robolectric.buildActivity(SprinklerTimingActivity.class, intent).setup().get();
        // The loading layout hiding marks the arrival of Monday's timing: start hours 6 and 17,
        // second end minute 30, enabled.
        idleUntil(() -> timing.findViewById(R.id.loading_layout).getVisibility() != View.VISIBLE);
        assertEquals("6", text(timing, R.id.sh1_tv));
        assertEquals("17", text(timing, R.id.sh2_tv));
        assertEquals("30", text(timing, R.id.em2_tv));
        assertTrue(checked(timing, R.id.enable_switch));

        // Turns the day off; the saved timing must later have enable false.
        timing.findViewById(R.id.enable_switch).performClick();
        timing.findViewById(R.id.sh1_layout).performClick();
        // 24 is refused with a range toast and the hour stays 6; the eleven digits are dropped
        // without a change; " 5 " is trimmed and accepted.
        answer("24");
        assertEquals("输入的时间超出范围", ShadowToast.getTextOfLatestToast());
        assertEquals("6", text(timing, R.id.sh1_tv));
        timing.findViewById(R.id.sh1_layout).performClick();
        answer("99999999999");
        assertEquals("6", text(timing, R.id.sh1_tv));
        timing.findViewById(R.id.sh1_layout).performClick();
        answer(" 5 ");
        assertEquals("5", text(timing, R.id.sh1_tv));
        // Leaving with changes saves before the screen finishes; the wait is on finishing, and the
        // success toast is checked afterwards.
        timing.onBackPressed();
        idleUntil(timing::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Day 1 is the Monday row opened above. Only the first slot's start hour changed to 5; the
        // second keeps 17.
        SprinklerTiming saved = queryTiming(1);
        assertFalse(saved.enable);
        assertEquals(5, saved.timing.get(0).startH);
        assertEquals(17, saved.timing.get(1).startH);

        // The two activities were built separately, so the timing screen's result code and intent
        // are fed to Home by hand; Home's Monday switch must then turn off.
        shadowOf(home).receiveResult(intent, shadowOf(timing).getResultCode(), shadowOf(timing).getResultIntent());
        idleUntil(() -> !checked(home, R.id.sprinkler_mon_enable_switch));
    }

    @Test
    public void pumpSettingsEnterConfigurationModeSendEachCommandAndFollowThePushes() {
        HomeActivity home = openPanel();
        home.findViewById(R.id.sprinkler_pump_setting_layout).performClick();
        ActivityController<SprinklerPumSettingActivity> controller = Robolectric.buildActivity(
                SprinklerPumSettingActivity.class, waitForStart(home, SprinklerPumSettingActivity.class)).setup();
        SprinklerPumSettingActivity pump = controller.get();
        // The seeded reset speed shows at once; entering configuration mode is confirmed only by a
        // later toast.
        assertEquals("15.0", text(pump, R.id.reset_speed_tv));
        idleUntil(() -> "已进入配置模式".equals(ShadowToast.getTextOfLatestToast()));

        // The pump status label changes only through the pushed change that Home passes on over EventBus.
        assertEquals("停止", text(pump, R.id.pump_status_tv));
        pump.findViewById(R.id.open_pump_switch).performClick();
        idleUntil(() -> "开启".equals(text(pump, R.id.pump_status_tv)));

        pump.findViewById(R.id.keep_left_switch).performClick();
        // Holding left makes the keep-right switch unclickable, so both sides can't be held at
        // once.
        idleUntil(() -> !pump.findViewById(R.id.keep_right_switch).isClickable());

        // A lone decimal point is no angle and sends nothing.
        pump.findViewById(R.id.left_angle_layout).performClick();
        // After the lone point, setting the point speed to 8 must reach the server while the reset
        // speed stays 15.0.
        answer(".");
        pump.findViewById(R.id.point_speed_layout).performClick();
        answer("8");
        untilStandIn(s -> s.pointSpeed == 8.0 && s.resetSpeed == 15.0);

        View right = pump.findViewById(R.id.point_right_btn);
        // The button is held down until the shown coordinate reaches 8.0, then released with an up
        // event.
        right.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        idleUntil(() -> "8.0".equals(text(pump, R.id.coordinates_tv)));
        right.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        pump.findViewById(R.id.clear_coordinates_layout).performClick();
        // Clearing must zero the coordinate both on the server and in the label.
        untilStandIn(s -> s.coordinates == 0.0);
        idleUntil(() -> "0.0".equals(text(pump, R.id.coordinates_tv)));

        pump.onBackPressed();
        idleUntil(pump::isFinishing);
        assertEquals("已退出配置模式", ShadowToast.getTextOfLatestToast());
        // Runs the rest of the lifecycle on the controller the test kept, after the screen has
        // finished.
        controller.pause().stop().destroy();
    }

    @Test
    public void modeKnobCyclesFromSmartBackToManual() {
        HomeActivity home = homeWithHub();
        // Mode 2 is set through the API before the panel opens, so the panel's first paint shows
        // it; one knob click then wraps the mode to 0.
        ApiSprinkler.setMode(Collections.singletonList(SPRINKLER), 2, null);
        untilStandIn(s -> s.mode == 2);
        showPanel(home);
        assertEquals("智能", text(home, R.id.sprinkler_mode_tv));
        home.findViewById(R.id.spinkler_run_mode_knob).performClick();
        untilStandIn(s -> s.mode == 0);
    }

    @Test
    public void offlineSprinklerLocksThePanelTheTimingAndThePumpSettings() throws Exception {
        // 501 is marked offline by an injected event before the panel opens; the tip shows and
        // each control is disabled.
        event("{\"type\":\"online\",\"deviceId\":" + SPRINKLER + ",\"online\":false}");
        HomeActivity home = openPanel();
        assertEquals(View.VISIBLE, home.findViewById(R.id.sprinkler_online_tip_tv).getVisibility());
        assertFalse(home.findViewById(R.id.spinkler_open_status_knob).isEnabled());
        assertFalse(home.findViewById(R.id.spinkler_run_mode_knob).isEnabled());
        assertFalse(home.findViewById(R.id.sprinkler_interval_duration_layout).isEnabled());
        assertFalse(home.findViewById(R.id.sprinkler_clear_total_running_time_layout).isEnabled());

        // The Wednesday row opens day 3, which is read-only while the sprinkler is offline.
        home.findViewById(R.id.sprinkler_wed_layout).performClick();
        SprinklerTimingActivity timing = Robolectric.buildActivity(SprinklerTimingActivity.class,
                waitForStart(home, SprinklerTimingActivity.class)).setup().get();
        assertEquals(View.VISIBLE, timing.findViewById(R.id.tip_tv).getVisibility());
        assertFalse(timing.findViewById(R.id.sh1_layout).isEnabled());
        assertFalse(timing.findViewById(R.id.enable_switch).isClickable());

        // Leaving unchanged sends nothing and hands the day and its flag straight back.
        idleUntil(() -> "6".equals(text(timing, R.id.sh1_tv)));
        timing.onBackPressed();
        assertTrue(timing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timing).getResultCode());
        assertEquals(3, shadowOf(timing).getResultIntent().getIntExtra("day", 0));
        assertTrue(shadowOf(timing).getResultIntent().getBooleanExtra("enable", false));

        home.findViewById(R.id.sprinkler_pump_setting_layout).performClick();
        SprinklerPumSettingActivity pump = Robolectric.buildActivity(SprinklerPumSettingActivity.class,
                waitForStart(home, SprinklerPumSettingActivity.class)).setup().get();
        assertEquals(View.VISIBLE, pump.findViewById(R.id.tip_tv).getVisibility());
        // The pump screen is locked the same way: its tip shows and its buttons and switch don't
        // respond.
        assertFalse(pump.findViewById(R.id.point_left_btn).isEnabled());
        assertFalse(pump.findViewById(R.id.open_pump_switch).isClickable());
    }

    // ---- helpers ----

    private HomeActivity openPanel() {
        return showPanel(homeWithHub());
    }

    /** Home after login, its first project's posts on the map and its hub joined. */
    private HomeActivity homeWithHub() {
        HomeActivity home = openHome().get();
        // Waits until the service has seen the hub join project 1 and a lamppost marker (type 0)
        // is on the map.
        idleUntil(() -> service.joined(1) && marker(home, 0) != null);
        return home;
    }

    /** Shows the sprinkler layer and opens sprinkler 501's panel from its marker. */
    private static HomeActivity showPanel(HomeActivity home) {
        // Selects the sprinkler layer, then treats the panel as ready once it is visible and shows
        // the seeded interval of 30.
        home.findViewById(R.id.radio_sprinkler).performClick();
        tapMarker(home);
        idleUntil(() -> home.findViewById(R.id.sprinkler_layout).getVisibility() == View.VISIBLE
                && "30".equals(text(home, R.id.sprinkler_interval_duration_tv)));
        return home;
    }

    private static void tapMarker(HomeActivity home) {
        // The marker may appear only after the layer loads; marker() is called again so that the
        // click goes to the current view.
        idleUntil(() -> marker(home, 7) != null);
        marker(home, 7).performClick();
    }

    /** The map's marker view of the given device type (0 a lamppost, 7 sprinkler 501). */
    private static View marker(HomeActivity home, int deviceType) {
        // Each marker view carries its Marker as its tag, and the Marker's object is a Lamppost.
        // For type 7 the id must also be 501; any other type returns the first match in child
        // order.
        ViewGroup map = home.findViewById(R.id.map);
        for (int i = 0; i < map.getChildCount(); i++) {
            Object tag = map.getChildAt(i).getTag();
            if (tag instanceof Marker) {
                Lamppost post = (Lamppost) ((Marker) tag).getObject();
                if (post.deviceType == deviceType && (deviceType != 7 || post.id == SPRINKLER)) return map.getChildAt(i);
            }
        }
        return null;
    }

    /** Types into the input dialog on top and confirms it (the dialog hands the click on through the main looper). */
    private static void answer(String value) {
        // Uses the latest dialog, fills its first EditText and confirms, then idles so that the
        // click, handed on through the main looper, runs before the caller continues.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        find(dialog.getWindow().getDecorView()).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText find(View view) {
        // Depth-first search in child order; returns the first EditText found, or null if the tree
        // has none.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static int image(Activity activity, int id) {
        // Compares by the resource id the drawable was created from, so callers check against ids
        // such as R.mipmap.lamp_online.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static MotionEvent touch(int action) {
        // A single touch at (1, 1) with the current time as both down time and event time, and no
        // meta state.
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0);
    }

    /** Reads sprinkler 501 from the stand-in until the check holds. */
    private static void untilStandIn(Predicate<Sprinkler> check) {
        // Each outer attempt sends a fresh getInfo and waits for its reply before testing it. The
        // outer loop retries every 20 ms for up to 10 s; a reply with no sprinkler makes the inner
        // wait time out.
        idleUntil(() -> {
            Sprinkler[] got = new Sprinkler[1];
            ApiSprinkler.getInfo(SPRINKLER, (ok, message, sprinkler) -> got[0] = sprinkler);
            idleUntil(() -> got[0] != null);
            return check.test(got[0]);
        });
    }

    private static SprinklerTiming queryTiming(int day) {
        SprinklerTiming[] got = new SprinklerTiming[1];
        // The result is copied out of the callback through a one-slot array; the wait ends only on
        // a non-null timing.
        ApiSprinkler.queryTiming(SPRINKLER, day, (ok, message, timing) -> got[0] = timing);
        idleUntil(() -> got[0] != null);
        return got[0];
    }
}
