/*
 * Drives the construction screens end to end under Robolectric against the server set up by
 * LampServiceTest. Each step clicks a control, catches the started intent with waitForStart,
 * builds the child activity from that intent by hand, and hands its result back with returnResult,
 * since Robolectric records started activities but neither runs them nor returns their results.
 * What reached the server is then read back through the app's own Api, with await polling until
 * the callback answers. Dialogs are found by their title. In the title bar, the first child is the
 * title text and the second child holds the right button.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.model.DebugInfo;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;
import com.obvavo.slp.model.response.LamppostDeviceCountResponse;
import com.obvavo.slp.network.Api;
import com.obvavo.slp.network.OkHttpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Construction (J20 to J23): the project's posts, a post's form and place, its devices, debugging. */
public class ConstructionTest extends LampServiceTest {
    /**
     * Index of the positive button, used to confirm every dialog these tests answer.
     */
    private static final int OK = AlertDialog.BUTTON_POSITIVE;

    @Test
    public void constructionListsThePostsAndAddsEditsAndDeletesThem() {
        HomeActivity home = home();
        home.findViewById(R.id.construction_btn).performClick();
        // The password dialog must be answered before Home starts the construction screen.
        password("<construction-password>");
        Intent intent = waitForStart(home, ConstructionActivity.class);
        ConstructionActivity c = Robolectric.buildActivity(ConstructionActivity.class, intent).setup().get();
        ListView list = c.findViewById(R.id.lamppost_list_view);
        // The list fills in asynchronously, so the test waits until all three of project 1's posts
        // are loaded before checking the title's count.
        idleUntil(() -> list.getCount() == 3);
        assertEquals("灯杆列表(3)", title(c));
        View row = row(list, 0);
        assertEquals("BJ-01", text(row, R.id.name_tv));
        // Every device badge of the first post is on screen, and the LED and controller badges
        // carry counts of 2 and 1.
        for (int badge : new int[]{R.id.led_layout, R.id.dtu_layout, R.id.camera_layout, R.id.audio_layout,
                R.id.sensor_layout, R.id.screen_layout, R.id.alarm_layout}) {
            assertOnScreen(row.findViewById(badge));
        }
        assertEquals("2", text(row, R.id.led_tv));
        assertEquals("1", text(row, R.id.dtu_tv));
        // The edit and delete buttons stay hidden until the row is clicked.
        assertEquals(View.GONE, row.findViewById(R.id.operation_layout).getVisibility());

        // Each pass creates a post from the title bar's right button. New posts go to the top, so
        // after BJ-04 and then BJ-05 the count reads 5, BJ-05 is row 0 and it carries the new
        // mark.
        for (String name : new String[]{"BJ-04", "BJ-05"}) {
            rightButton(c).performClick();
            Intent create = waitForStart(c, AddLamppostActivity.class);
            AddLamppostActivity add = Robolectric.buildActivity(AddLamppostActivity.class, create).setup().get();
            ((EditText) add.findViewById(R.id.name_edit_text)).setText(name);
            add.findViewById(R.id.confirm_button).performClick();
            returnResult(c, create, add);
        }
        assertEquals("灯杆列表(5)", title(c));
        assertEquals("BJ-05", text(row(list, 0), R.id.name_tv));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.new_tip_image).getVisibility());

        // The two added posts pushed BJ-01 down from row 0 to row 2. Clicking it opens its
        // operation layout, and its edit form comes up filled with the current name.
        shadowOf(list).performItemClick(2);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.operation_layout).getVisibility());
        row(list, 2).findViewById(R.id.edit_btn).performClick();
        Intent edit = waitForStart(c, AddLamppostActivity.class);
        AddLamppostActivity add = Robolectric.buildActivity(AddLamppostActivity.class, edit).setup().get();
        EditText name = add.findViewById(R.id.name_edit_text);
        assertEquals("BJ-01", name.getText().toString());
        name.setText("BJ-01A");
        add.findViewById(R.id.confirm_button).performClick();
        returnResult(c, edit, add);
        assertEquals("BJ-01A", text(row(list, 2), R.id.name_tv));

        // Deleting asks for confirmation first. After the OK the list drops to 4 rows and the
        // title follows.
        row(list, 2).findViewById(R.id.delete_btn).performClick();
        dialog("提示").getButton(OK).performClick();
        idleUntil(() -> list.getCount() == 4);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("灯杆列表(4)", title(c));
        List<String> names = new ArrayList<>();
        // The server's list for project 1 holds neither BJ-01 nor BJ-01A, so the delete reached
        // the server and not only the screen.
        for (LamppostDeviceCountResponse p : posts(1)) names.add(p.name);
        assertEquals(List.of("BJ-02", "BJ-03", "BJ-04", "BJ-05"), names);
    }

    @Test
    public void aNewPostTakesThePointPickedOnTheMap() {
        // Without the location permission the picker could not ask for the device's position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ConstructionActivity c = construction(2);
        rightButton(c).performClick();
        Intent create = waitForStart(c, AddLamppostActivity.class);
        AddLamppostActivity add = Robolectric.buildActivity(AddLamppostActivity.class, create).setup().get();
        add.findViewById(R.id.location_map_view).performClick();
        Intent pick = waitForStart(add, LocationActivity.class);

        // No point yet: the map locates the device, but not while the screen is paused.
        ActivityController<LocationActivity> picker = Robolectric.buildActivity(LocationActivity.class, pick).setup();
        LocationActivity location = picker.get();
        // The screen is paused before a last known position exists. Idling 3 s gives any location
        // work time to run, and a longitude still at 0 shows that a paused picker does not locate.
        picker.pause();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.546);
        here.setLongitude(113.958);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, location.mLongitude, 0);

        // Back on screen it centres on the device's location; a drag to the right moves the point west.
        picker.resume();
        // Once resumed, the picker shows a loading dialog while it locates. Its closing marks the
        // point being centred on the GPS position.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(113.958, location.mLongitude, 1e-9);
        // The drag is horizontal, so latitude stays at 22.546 while longitude falls below
        // 113.9575, more than 0.0005 degrees west. The exact value is kept to compare against what
        // gets saved.
        drag(location.findViewById(R.id.location_map_view), 100);
        assertEquals(22.546, location.mLatitude, 1e-6);
        assertTrue(location.mLongitude < 113.9575);
        double longitude = location.mLongitude;
        location.findViewById(R.id.confirm_button).performClick();
        returnResult(add, pick, location);

        ((EditText) add.findViewById(R.id.name_edit_text)).setText("KJ-05");
        ((EditText) add.findViewById(R.id.remark_edit_text)).setText("南路新增");
        add.findViewById(R.id.confirm_button).performClick();
        returnResult(c, create, add);
        assertEquals("灯杆列表(5)", title(c));
        // The new post is the fifth on project 2's server list. Its remark comes back in the
        // location field, and its coordinates are the ones picked on the map.
        LamppostDeviceCountResponse saved = posts(2).get(4);
        assertEquals("KJ-05 南路新增", saved.name + " " + saved.location);
        assertEquals(22.546, saved.latitude, 1e-6);
        assertEquals(longitude, saved.longitude, 1e-9);
    }

    @Test
    public void devicesAreInstalledByTypedCodeLinkedToTheDtuAndRemoved() {
        // The camera permission lets the scanner open. The following test shows that without it,
        // nothing starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ConstructionActivity c = construction(2);
        ListView list = c.findViewById(R.id.lamppost_list_view);
        // Clicking row 3 (KJ-04) opens its buttons, including device management.
        shadowOf(list).performItemClick(3);
        assertEquals("KJ-04", text(row(list, 3), R.id.name_tv));
        row(list, 3).findViewById(R.id.device_manage_btn).performClick();
        Intent intent = waitForStart(c, LamppostDeviceManageActivity.class);
        LamppostDeviceManageActivity manage = Robolectric.buildActivity(LamppostDeviceManageActivity.class, intent).setup().get();
        // The management screen loads the post's devices behind a dialog. The sensor section stays
        // hidden while the post has no sensor.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("KJ-04", title(manage));
        View root = manage.getWindow().getDecorView();
        assertEquals(View.GONE, manage.findViewById(R.id.sensor_layout).getVisibility());

        // A sensor before any controller can't be linked yet.
        install(manage, "ENV-S904");
        // The sensor section appears once the sensor is installed. Linking is refused with a
        // toast, because the post has no controller yet.
        idleUntil(() -> manage.findViewById(R.id.sensor_layout).getVisibility() == View.VISIBLE);
        row(manage.findViewById(R.id.sensor_list_view), 0).findViewById(R.id.link_dtu_button).performClick();
        assertEquals("灯杆尚未安装控制器", ShadowToast.getTextOfLatestToast());

        // The controller brings its two lamps along; then the sensor links to it.
        install(manage, "DTU-S901");
        // Installing the controller also installs its two lamps. Waiting for the LED count to read
        // 2 waits for the reload after installing, and the lamp rows show the controller as their
        // parent.
        idleUntil(() -> "2".equals(text(root, R.id.led_count_text_view)));
        assertEquals("安装成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(root, R.id.dtu_count_text_view));
        assertEquals("DTU-S901", text(row(manage.findViewById(R.id.led_list_view), 1), R.id.dtu_uuid_text_view));
        row(manage.findViewById(R.id.sensor_list_view), 0).findViewById(R.id.link_dtu_button).performClick();
        // Linking is asynchronous, so the test waits for the toast that says the first controller
        // was linked. The sensor row then shows that controller's code.
        idleUntil(() -> "已自动关联第一个控制器".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("DTU-S901", text(row(manage.findViewById(R.id.sensor_list_view), 0), R.id.dtu_uuid_text_view));

        // Removing a lamp asks for confirmation, and the LED count drops to 1.
        row(manage.findViewById(R.id.led_list_view), 1).findViewById(R.id.delete_button).performClick();
        dialog("提示").getButton(OK).performClick();
        idleUntil(() -> "1".equals(text(root, R.id.led_count_text_view)));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // The server's list for lamppost id 24 is read as code>parent. The controller has no
        // parent, which prints as null, and both the remaining lamp and the sensor hang under it.
        assertEquals(List.of("DTU-S901>null", "LED-S901-1>DTU-S901", "ENV-S904>DTU-S901"), devices(24));

        // Back: the row's badges follow.
        manage.onBackPressed();
        returnResult(c, intent, manage);
        View row = row(list, 3);
        assertEquals("1 1 1", text(row, R.id.led_tv) + " " + text(row, R.id.dtu_tv) + " " + text(row, R.id.sensor_tv));
    }

    @Test
    public void debugFollowsTheTypedDeviceAndOpensAndClosesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = home();
        home.findViewById(R.id.debug_btn).performClick();
        // A wrong password only shows an error toast and starts nothing, so the button must be
        // clicked again with the right one.
        password("1234");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.debug_btn).performClick();
        password("<construction-password>");
        Intent intent = waitForStart(home, DebugActivity.class);
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        View root = debug.getWindow().getDecorView();
        // Before a device is picked, the hint is visible and the open and close buttons are
        // invisible.
        idleUntil(() -> root.findViewById(R.id.tip_text_view).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, root.findViewById(R.id.operation_layout).getVisibility());

        scan(debug, "DTU-11");
        // The typed code can match several devices. OK picks the first, and the screen then shows
        // its status, code, type and online state.
        dialog("根据编码查询的设备，选择一项进行调试").getButton(OK).performClick();
        idleUntil(() -> "已打开".equals(text(root, R.id.status_text_view)));
        assertEquals("DTU-11 控制器 在线", text(root, R.id.uuid_text_view) + " "
                + text(root, R.id.device_category_text_view) + " " + text(root, R.id.online_status_text_view));

        // The stand-in switches the lamps and pushes the change to Home; the 2 s refresh shows it.
        debug.findViewById(R.id.close_btn).performClick();
        idleUntil(() -> "已关闭".equals(text(root, R.id.status_text_view)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        debug.findViewById(R.id.open_btn).performClick();
        idleUntil(() -> "已打开".equals(text(root, R.id.status_text_view)));

        // Leaving while the status of a newly picked device is still on its way: the late reply is dropped.
        scan(debug, "DTU-11");
        // The current debug info is kept so its replacement can be seen. Main looper tasks are run
        // one at a time until a different object (or null) takes its place, which stops the screen
        // while the new device's status request is still running.
        DebugInfo shown = Common.getInstance().debugInfo;
        dialog("根据编码查询的设备，选择一项进行调试").getButton(OK).performClick();
        while (Common.getInstance().debugInfo == shown) shadowOf(Looper.getMainLooper()).runOneTask();
        debug.onBackPressed();
        assertTrue(debug.isFinishing());
        // Waiting until OkHttp has no running calls lets the late reply arrive. Idling the main
        // looper then runs any callback it posted, so the null check covers that reply.
        idleUntil(() -> OkHttpUtil.getInstance().getHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Common.getInstance().debugInfo);
    }

    @Test
    public void aPostNeedsAName() {
        // A blank Lamppost passed as JSON opens the form for a new post. Confirm stays disabled
        // for an empty or all-space name and is enabled once the name has text besides spaces.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), AddLamppostActivity.class)
                .putExtra("lamppost", new Gson().toJson(new Lamppost()));
        AddLamppostActivity add = Robolectric.buildActivity(AddLamppostActivity.class, create).setup().get();
        View confirm = add.findViewById(R.id.confirm_button);
        assertFalse(confirm.isEnabled());
        ((EditText) add.findViewById(R.id.name_edit_text)).setText("   ");
        assertFalse(confirm.isEnabled());
        ((EditText) add.findViewById(R.id.name_edit_text)).setText(" KJ-06 ");
        assertTrue(confirm.isEnabled());
    }

    @Test
    public void codesThatFindNoFreeDeviceInstallNothing() {
        ConstructionActivity c = construction(2);
        // The management screen is built straight from an intent for project 2's fourth post,
        // without going through the list.
        Intent intent = new Intent(c, LamppostDeviceManageActivity.class).putExtra("lamppost", new Gson().toJson(posts(2).get(3)));
        LamppostDeviceManageActivity manage = Robolectric.buildActivity(LamppostDeviceManageActivity.class, intent).setup().get();

        // Without the camera permission the scanner doesn't open.
        rightButton(manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manage).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An empty code finds nothing, and the toast ends right after its prefix. A code already
        // installed elsewhere is refused with a toast naming BJ-01, and the post keeps no devices.
        scan(manage, "");
        idleUntil(() -> "未找到设备：".equals(ShadowToast.getTextOfLatestToast()));
        scan(manage, "DTU-11");
        idleUntil(() -> "设备已安装在BJ-01".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), devices(24));
    }

    /** Home after login, its first project on the map, its hub connected and its my page shown. */
    private HomeActivity home() {
        HomeActivity home = openHome().get();
        // The map is ready once it has a child view, and service.joined(1) must also hold. The my
        // page is selected because it holds the construction and debug buttons that the tests
        // click.
        idleUntil(() -> ((ViewGroup) home.findViewById(R.id.map)).getChildCount() > 0 && service.joined(1));
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_me);
        return home;
    }

    /**
     * Types into the first EditText of the password dialog, confirms, and idles so the check and
     * any started activity take effect before the caller goes on.
     */
    private static void password(String password) {
        AlertDialog dialog = dialog("提示");
        find(dialog.getWindow().getDecorView(), EditText.class).setText(password);
        dialog.getButton(OK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A project's construction list, started as Home starts it after a login, once loaded. */
    private ConstructionActivity construction(int projectId) {
        // Waiting for Home to start proves the login finished before the construction screen asks
        // the server for posts. The title ends with ")" only once the count has been filled in.
        waitForStart(login("admin", "123456"), HomeActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConstructionActivity.class).putExtra("projectId", projectId);
        ConstructionActivity c = Robolectric.buildActivity(ConstructionActivity.class, intent).setup().get();
        idleUntil(() -> title(c).endsWith(")"));
        return c;
    }

    /** Types the code on the scanner, then installs the first device found. */
    private static void install(LamppostDeviceManageActivity manage, String code) {
        scan(manage, code);
        // The confirm of the result dialog selects the first device listed.
        dialog("根据编码查询的设备，选择其中一项进行安装").getButton(OK).performClick();
    }

    /** Opens the scanner from the title bar and types the code through its input button. */
    private static void scan(Activity from, String code) {
        rightButton(from).performClick();
        Intent scan = waitForStart(from, ScanBarcodeActivity.class);
        // The scanner is built by hand like the other children. Its input button opens a dialog
        // for typing the code instead of scanning a camera image.
        ScanBarcodeActivity scanner = Robolectric.buildActivity(ScanBarcodeActivity.class, scan).setup().get();
        scanner.findViewById(R.id.input_btn).performClick();
        AlertDialog input = dialog("添加设备");
        find(input.getWindow().getDecorView(), EditText.class).setText(code);
        input.getButton(OK).performClick();
        returnResult(from, scan, scanner);
    }

    /** Waits until the child finishes, then hands its result to the parent that started it with request. */
    private static void returnResult(Activity parent, Intent request, Activity child) {
        // The child must have finished first, or its result code and intent would not be set yet.
        // Idling afterwards runs the work the parent does in onActivityResult.
        idleUntil(child::isFinishing);
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends down, two moves and up, 50 ms apart, all at y 40. Since x is 40 + dx times min(i, 2) /
     * 2, dx 100 gives x values of 40, 90, 140 and 140, so the view sees a 100 px drag to the
     * right.
     */
    private static void drag(View view, float dx) {
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, actions[i], 40 + dx * Math.min(i, 2) / 2, 40, 0));
        }
    }

    /** The project's posts on the stand-in, through the app's Api. */
    private static List<LamppostDeviceCountResponse> posts(int projectId) {
        // Only the page's list is returned. The ok flag and message are ignored.
        return await(k -> Api.getLamppostAndDeviceCount(projectId, 0, 30, (ok, msg, page) -> k.accept(page.list)));
    }

    /** The post's devices on the stand-in, as uuid>parent uuid. */
    private static List<String> devices(int lamppostId) {
        return await(k -> Api.getLamppostAllDevices(lamppostId, (ok, msg, list) -> {
            List<String> out = new ArrayList<>();
            // A device without a parent prints as code>null, because string concatenation turns
            // null into "null".
            for (ConstructionDeviceResponse d : list) out.add(d.uuid + ">" + d.parentDeviceUuid);
            k.accept(out);
        }));
    }

    /**
     * The callback stores its answer in a list that idleUntil polls until it is non-empty. Only
     * the first answer is returned, so later callbacks are ignored.
     */
    private static <T> T await(Consumer<Consumer<T>> call) {
        List<T> answer = new ArrayList<>();
        call.accept(answer::add);
        idleUntil(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private static AlertDialog dialog(String title) {
        // The latest alert dialog has to be showing and carry the given title. String.valueOf
        // turns a missing title into "null", so an untitled dialog never matches.
        idleUntil(() -> {
            AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static View row(ListView list, int position) {
        // Populating the items creates the list's child views, so getChildAt can reach the row
        // that was asked for.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String title(Activity a) {
        // The title text is the first child of the title bar.
        return ((TextView) ((ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(0)).getText().toString();
    }

    private static View rightButton(Activity a) {
        // The right button is the first child of the title bar's second child.
        return ((ViewGroup) ((ViewGroup) a.findViewById(R.id.title_bar)).getChildAt(1)).getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth-first, returning the root itself if it matches, and otherwise the first match
     * among its children in order, or null when nothing matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
