/*
 * Robolectric tests that drive HomeActivity against the REST and hub service held in the inherited
 * service field. Each test logs in and opens Home, then taps markers, layer radios, sheet buttons,
 * list rows and dialogs. It checks the views and reads device state back over HTTP, which shows
 * that each command reached the service. Markers are found among the MapView's children tagged
 * with a Marker and matched to Lamppost names by position; colours are compared by sampling one
 * pixel from the marker bitmap and one from the expected mipmap. Replies are awaited through
 * idleUntil or runUntil, and dialogs are answered through ShadowAlertDialog's latest dialog, so
 * each confirm or slide must come right after the click that opened its dialog.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.microsoft.signalr.HubConnectionState;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.model.Lamppost;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.videogo.openapi.EZOpenSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HomeActivityTest extends LampServiceTest {
    /**
     * Device-list paths for posts 11 and 12, passed to values so that a check reads what the
     * service now stores for that post's devices.
     */
    private static final String POST11 = "lamppost/getDevices?lamppostId=11", POST12 = "lamppost/getDevices?lamppostId=12";

    @Test
    public void startShowsTheUserTheFirstProjectsPostsAndJoinsItsHub() throws Exception {
        // The SDK's access token is set to null by reflection before start. The later wait can
        // then only pass if Home sets a token while starting; a token left over from an earlier
        // test would let it pass at once.
        Field token = EZOpenSDK.class.getDeclaredField("accessToken");
        token.setAccessible(true);
        token.set(EZOpenSDK.getInstance(), null);
        HomeActivity home = start();
        assertEquals("管理员", text(home, R.id.tv_user_name));
        assertEquals(List.of("BJ-01", "BJ-02", "BJ-03"), names(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.lamp_operations_view).getVisibility());
        // read wraps the reflective get, so an access failure ends the test as an AssertionError
        // instead of a checked exception.
        idleUntil(() -> "stub-access-token".equals(read(token)));

        // Joined project 1's group: an event of one of its devices reaches this connection.
        AtomicInteger pushed = new AtomicInteger();
        // The handler is added on a live connection. The event is then re-posted every 500 ms,
        // because one post could arrive before this connection is in the group; the loop ends once
        // the handler has received sensor id 1106.
        idleUntil(() -> home.hub.getConnectionState() == HubConnectionState.CONNECTED);
        home.hub.on("OnSensorChanged", (id, values) -> pushed.set(id), Integer.class, HashMap.class);
        // A one-element array, so the lambda can update it. It holds the earliest time for the
        // next post; it starts at 0, so the first check posts at once.
        long[] next = {0};
        idleUntil(() -> {
            if (System.currentTimeMillis() > next[0]) {
                next[0] = System.currentTimeMillis() + 500;
                // A null token makes post send no Authorization header.
                post(service.baseUrl() + "/stub/event", "{\"type\":\"sensor\",\"sensorId\":1106,\"values\":{}}", null);
            }
            return pushed.get() == 1106;
        });
    }

    @Test
    public void aLayerShowsThatTypesMarkersStatusIconsAndOperationBar() {
        HomeActivity home = start();
        home.findViewById(R.id.radio_screen).performClick();
        // Waiting on one marker's colour shows the layer's icons have been redrawn; the asserts
        // that follow then check the other markers and bars without waiting.
        idleUntil(() -> iconColor(home, "BJ-03") == color(home, R.mipmap.led_gray));
        assertEquals(color(home, R.mipmap.led_cyan), iconColor(home, "BJ-01"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.screen_operations_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.lamp_operations_view).getVisibility());

        home.findViewById(R.id.radio_audio).performClick();
        idleUntil(() -> iconColor(home, "BJ-01") == color(home, R.mipmap.audio_point));
        assertEquals(color(home, R.mipmap.audio_point_closed), iconColor(home, "BJ-02"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.audio_operations_view).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.screen_operations_view).getVisibility());

        home.findViewById(R.id.radio_sprinkler).performClick();
        // The sprinkler layer replaces the posts with sprinklers, so the marker names shrink to
        // one entry.
        idleUntil(() -> names(home).equals(List.of("滨江喷淋1号")));
        assertEquals(color(home, R.mipmap.sprinkler_point_close), iconColor(home, "滨江喷淋1号"));
        assertEquals(View.GONE, home.findViewById(R.id.audio_operations_view).getVisibility());
    }

    @Test
    public void tappingAMarkerOpensTheSheetWithThePostsDevices() {
        HomeActivity home = openSheet(start(), "BJ-02");
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(home, R.id.lamppostBottomSheet).getState());
        assertEquals("2", text(home, R.id.lamppostLedCountText));
        // BJ-02 has one device of each of these kinds, so each counter shows 1.
        for (int id : new int[]{R.id.lamppostScreenCountText, R.id.lamppostAudioCountText, R.id.lamppostSensorCountText,
                R.id.lamppostCameraCountText, R.id.lamppostAlarmCountText}) {
            assertEquals("1", text(home, id));
        }
        // BJ-02's first lamp is on, its second one offline.
        assertEquals(R.mipmap.lamp_open, shadowOf(home.findViewById(R.id.lamp1StatusBtn).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.lamp_alarm, shadowOf(home.findViewById(R.id.lamp2StatusBtn).getBackground()).getCreatedFromResId());
        assertEquals(color(home, R.mipmap.lamppost_point_selected), iconColor(home, "BJ-02"));
    }

    @Test
    public void lampsSwitchFromTheSheetTheLedRowAndProjectWideAndDim() {
        HomeActivity home = openSheet(start(), "BJ-01");
        // Both lamp buttons must be laid out on screen before they are clicked.
        assertOnScreen(home.findViewById(R.id.lamp2StatusBtn));
        assertOnScreen(home.findViewById(R.id.lamp1StatusBtn));
        home.findViewById(R.id.lamp1StatusBtn).performClick();
        // The expected text has one dimLightPercent per LED of post 11; here both read zero after
        // the first lamp button is tapped.
        idleUntil(() -> values(POST11, "leds", "dimLightPercent").equals("[0.0,0.0]"));
        row(home, R.id.lamppostLedListView).findViewById(R.id.openLampBtn).performClick();
        idleUntil(() -> values(POST11, "leds", "dimLightPercent").equals("[100.0,100.0]"));

        // Clearing earlier toasts means showedToast can only match a toast raised after the
        // project-wide command.
        ShadowToast.reset();
        home.findViewById(R.id.map_close_lamp_btn).performClick();
        confirm();
        // The reply (which resets the slider's start) must be in before the slider is used; the row's reply may
        // come after it, so its toast is looked for among all those shown.
        idleUntil(() -> ShadowToast.showedToast("发送成功"));
        // Project 1's six LEDs, across its posts, all read zero.
        assertEquals("[0.0,0.0,0.0,0.0,0.0,0.0]", values("map/ledsByProject?projectId=1", null, "dimLightPercent"));
        home.findViewById(R.id.map_adjust_light_btn).performClick();
        // A start of 0 checks that the slider opens at the level the off command left, then sends
        // 40.
        slide(0, 40);
        idleUntil(() -> values("map/ledsByProject?projectId=1", null, "dimLightPercent").equals("[40.0,40.0,40.0,40.0,40.0,40.0]"));
        // Project 2's LEDs still hold their own levels, which shows the project-wide commands only
        // touched project 1.
        assertEquals("[100.0,100.0,100.0,100.0,50.0,50.0]", values("map/ledsByProject?projectId=2", null, "dimLightPercent"));
        // The slider opens at the last value sent.
        home.findViewById(R.id.map_adjust_light_btn).performClick();
        slide(40, 40);
    }

    @Test
    public void screensSwitchFromTheSheetTheRowAndProjectWideWithBrightnessAndVolume() {
        HomeActivity home = openSheet(start(), "BJ-01");
        assertOnScreen(home.findViewById(R.id.screenStatusBtn));
        home.findViewById(R.id.screenStatusBtn).performClick();
        // Post 11 has one screen, so the array holds one opened flag.
        idleUntil(() -> values(POST11, "screens", "opened").equals("[false]"));
        row(home, R.id.lamppostScreenListView).findViewById(R.id.openBtn).performClick();
        idleUntil(() -> values(POST11, "screens", "opened").equals("[true]"));

        home.findViewById(R.id.radio_screen).performClick();
        home.findViewById(R.id.map_close_screen_btn).performClick();
        confirm();
        idleUntil(() -> values("map/screensByProject?projectId=1", null, "opened").equals("[false,false,false]"));
        home.findViewById(R.id.map_screen_adjust_light_btn).performClick();
        // A start of -1 skips the check on where the slider opens.
        slide(-1, 30);
        idleUntil(() -> values("map/screensByProject?projectId=1", null, "brightness").equals("[30,30,30]"));
        home.findViewById(R.id.map_screen_adjust_volume_btn).performClick();
        slide(-1, 20);
        idleUntil(() -> values("map/screensByProject?projectId=1", null, "volume").equals("[20,20,20]"));
    }

    @Test
    public void speakersPlayPauseStopAndVolumeFromTheSheetAndProjectWide() {
        HomeActivity home = openSheet(start(), "BJ-02");
        home.findViewById(R.id.audio_btn).performClick();
        // The status values expected after play, pause and stop are 1, 2 and 0, one entry per
        // speaker.
        idleUntil(() -> values(POST12, "audios", "status").equals("[1]"));
        row(home, R.id.lamppostAudioListView).findViewById(R.id.pause_btn).performClick();
        idleUntil(() -> values(POST12, "audios", "status").equals("[2]"));
        row(home, R.id.lamppostAudioListView).findViewById(R.id.adjust_volume_btn).performClick();
        slide(-1, 35);
        idleUntil(() -> values(POST12, "audios", "volume").equals("[35]"));

        home.findViewById(R.id.radio_audio).performClick();
        home.findViewById(R.id.map_audio_stop_btn).performClick();
        confirm();
        idleUntil(() -> values("map/audiosByProject?projectId=1", null, "status").equals("[0,0,0]"));
        home.findViewById(R.id.map_audio_adjust_volume_btn).performClick();
        // The project-wide volume slider opens at 35, the value last sent from the row's slider.
        slide(35, 45);
        idleUntil(() -> values("map/audiosByProject?projectId=1", null, "volume").equals("[45,45,45]"));
    }

    @Test
    public void aSensorRowAsksForAFreshReading() {
        HomeActivity home = openSheet(start(), "BJ-01");
        row(home, R.id.lamppostSensorListView).findViewById(R.id.refresh_btn).performClick();
        // The sensor refresh reports through a toast, so the latest toast's text is the only sign
        // checked.
        idleUntil(() -> "发送完成".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void searchFindsAPostByPartOfItsNameAndAHitOpensItsSheet() {
        HomeActivity home = start();
        ((SearchView) home.findViewById(R.id.searchView)).setQuery("j-02", true);
        ListView hits = home.findViewById(R.id.searchResponseListView);
        // The adapter is checked first, because the results list has none until the first search
        // answers.
        idleUntil(() -> hits.getAdapter() != null && hits.getChildCount() == 1);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet(home, R.id.searchBottomSheet).getState());
        assertEquals("BJ-02", ((TextView) hits.getChildAt(0).findViewById(R.id.nameText)).getText().toString());
        hits.performItemClick(hits.getChildAt(0), 0, 0);
        idleUntil(() -> "BJ-02".equals(text(home, R.id.lamppostNameText)) && "2".equals(text(home, R.id.lamppostLedCountText)));
    }

    @Test
    public void theListPagePagesRefreshesLoadsMoreAndARowOpensItsSheet() {
        // Logs in over REST directly to get a jwtToken that insertPost can send.
        String token = JsonParser.parseString(post(service.apiUrl() + "user/login",
                "{\"account\":\"admin\",\"password\":\"123456\"}", null)).getAsJsonObject().get("jwtToken").getAsString();
        // Thirty extra posts, added to project 1's three, make 33, more than the 30 rows of the
        // first page.
        for (int k = 1; k <= 30; k++) insertPost(token, "P-" + k);
        HomeActivity home = start();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_lamppost);
        ListView list = home.findViewById(R.id.lamppost_list_view);
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh_layout);
        idleUntil(() -> list.getAdapter().getCount() == 30);
        assertEquals("灯杆列表(33)", title(home));

        // autoLoadMore returns true only when it starts a load. runUntil moves the clock so the
        // layout's animation ends and its state goes back to None.
        assertTrue(refresh.autoLoadMore());
        runUntil(() -> list.getAdapter().getCount() == 33 && refresh.getState() == RefreshState.None);
        // Once all 33 rows are in, another load-more is refused.
        assertFalse("no more rows to load", refresh.autoLoadMore());

        insertPost(token, "P-31");
        // A refresh reloads only the first page, so the title shows 34 while the list holds 30
        // rows; one more load-more brings all 34.
        assertTrue(refresh.autoRefresh());
        runUntil(() -> "灯杆列表(34)".equals(title(home)) && refresh.getState() == RefreshState.None);
        assertEquals(30, list.getAdapter().getCount());
        assertTrue(refresh.autoLoadMore());
        runUntil(() -> list.getAdapter().getCount() == 34);

        // The list's second row is BJ-02, so tapping it opens that post's sheet.
        list.performItemClick(list.getChildAt(1), 1, 1);
        idleUntil(() -> "BJ-02".equals(text(home, R.id.lamppostNameText)) && "2".equals(text(home, R.id.lamppostLedCountText)));
    }

    @Test
    public void myPageShowsTheUpgradeBadgeOpensTheSiteAndLogoutStopsTheHub() {
        HomeActivity home = start();
        BottomNavigationView nav = home.findViewById(R.id.bottomNavigationView);
        // The me tab shows a badge once the upgrade check answers; selecting the tab removes it.
        idleUntil(() -> nav.findViewById(R.id.action_me).findViewById(R.id.badge_text_view) != null);
        nav.setSelectedItemId(R.id.action_me);
        assertEquals(View.VISIBLE, home.findViewById(R.id.my_page).getVisibility());
        assertNull(nav.findViewById(R.id.action_me).findViewById(R.id.badge_text_view));
        assertEquals(View.VISIBLE, home.findViewById(R.id.upgrade_btn).getVisibility());
        home.findViewById(R.id.upgrade_btn).performClick();
        // The upgrade button opens an https address through an ACTION_VIEW intent rather than an
        // in-app page.
        Intent site = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https", site.getData().getScheme());

        idleUntil(() -> home.hub.getConnectionState() == HubConnectionState.CONNECTED);
        home.findViewById(R.id.btn_logout).performClick();
        // Logout both finishes the activity and disconnects the hub.
        idleUntil(() -> home.isFinishing() && home.hub.getConnectionState() == HubConnectionState.DISCONNECTED);
    }

    @Test
    public void theSelectedMarkerTurnsBlueAndASecondTapOrAMapTapClosesTheSheet() {
        HomeActivity home = openSheet(start(), "BJ-01");
        assertEquals(color(home, R.mipmap.lamppost_point_selected), iconColor(home, "BJ-01"));
        // A second tap on the selected marker hides the sheet and puts the plain icon back.
        markerView(home, "BJ-01").performClick();
        idleUntil(() -> sheet(home, R.id.lamppostBottomSheet).getState() == BottomSheetBehavior.STATE_HIDDEN);
        assertEquals(color(home, R.mipmap.lamppost_point), iconColor(home, "BJ-01"));

        openSheet(home, "BJ-03");
        home.findViewById(R.id.map).performClick();
        idleUntil(() -> sheet(home, R.id.lamppostBottomSheet).getState() == BottomSheetBehavior.STATE_HIDDEN);
        // Only the selected colour is ruled out here; the icon's exact colour after a map tap is
        // not checked.
        assertNotEquals(color(home, R.mipmap.lamppost_point_selected), iconColor(home, "BJ-03"));
    }

    @Test
    public void aListRowForAPostThatIsNotOnTheCurrentLayerOpensNothing() {
        HomeActivity home = start();
        // On the sprinkler layer the list page still lists the three posts, but none of them has a
        // marker, so a row tap must leave the sheet hidden.
        home.findViewById(R.id.radio_sprinkler).performClick();
        idleUntil(() -> names(home).equals(List.of("滨江喷淋1号")));
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.action_lamppost);
        ListView list = home.findViewById(R.id.lamppost_list_view);
        idleUntil(() -> list.getChildCount() == 3);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Idling runs anything the tap posted before the sheet state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet(home, R.id.lamppostBottomSheet).getState());
    }

    @Test
    public void whenTheServiceIsGoneTheSheetHidesEveryDeviceAreaAndCommandsReportFailure() {
        HomeActivity home = openSheet(start(), "BJ-01");
        assertEquals(View.VISIBLE, home.findViewById(R.id.sensor_btn).getVisibility());
        // With the service stopped, tapping BJ-02 still shows its name, but its device counts fall
        // to zero.
        service.stop();
        markerView(home, "BJ-02").performClick();
        idleUntil(() -> "BJ-02".equals(text(home, R.id.lamppostNameText)) && "0".equals(text(home, R.id.lamppostLedCountText)));
        for (int id : new int[]{R.id.ledModule, R.id.screenModule, R.id.cameraModule, R.id.alarmModule, R.id.sensorModule,
                R.id.audioModule, R.id.alarm_btn, R.id.sensor_btn, R.id.audio_btn}) {
            // The resource name is the assert message, so a failure names the view left visible.
            assertNotEquals(home.getResources().getResourceEntryName(id), View.VISIBLE, home.findViewById(id).getVisibility());
        }
        home.findViewById(R.id.map_open_lamp_btn).performClick();
        confirm();
        // The project-wide command fails, and the latest toast reports it.
        idleUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anAccountWithoutProjectsOpensHomeWhereProjectWideCommandsAndLayersDoNothing() {
        // The Intent that the guest's login started is given to a fresh controller, so Home opens
        // for an account with no projects.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                waitForStart(login("guest", "123456"), HomeActivity.class)).setup().get();
        // A non-null projects field, read by reflection, means the project load has finished, even
        // though it found no projects.
        idleUntil(() -> ReflectionHelpers.getField(home, "projects") != null);
        assertEquals("访客", text(home, R.id.tv_user_name));
        for (int id : new int[]{R.id.map_adjust_light_btn, R.id.map_screen_adjust_light_btn,
                R.id.map_screen_adjust_volume_btn, R.id.radio_led}) {
            home.findViewById(id).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // An empty fragment list shows none of the clicks opened anything.
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aSliderOpenWhenHomeIsRecreatedStillSendsItsValue() {
        ActivityController<HomeActivity> controller = openHome();
        idleUntil(() -> !markers(controller.get()).isEmpty());
        controller.get().findViewById(R.id.map_screen_adjust_volume_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate swaps the activity while the slider dialog is open. controller.get then returns
        // the new instance, which the waits below use.
        controller.recreate();
        homes.add(controller.get());
        idleUntil(() -> !markers(controller.get()).isEmpty());
        // The dialog opened before recreate is still the latest one, and confirming it must still
        // reach the service.
        slide(-1, 20);
        idleUntil(() -> values("map/screensByProject?projectId=1", null, "volume").equals("[20,20,20]"));
    }

    // ---- helpers ----

    /** Logs in, opens Home and waits for the first project's posts on the map. */
    private HomeActivity start() {
        // Home is returned only once markers exist, so callers can look markers up by name
        // straight away.
        HomeActivity home = openHome().get();
        idleUntil(() -> !markers(home).isEmpty());
        return home;
    }

    private static HomeActivity openSheet(HomeActivity home, String name) {
        markerView(home, name).performClick();
        // A non-empty LED list means the sheet's device lists have loaded, not just the post's
        // name.
        idleUntil(() -> name.equals(text(home, R.id.lamppostNameText))
                && ((ListView) home.findViewById(R.id.lamppostLedListView)).getChildCount() > 0);
        return home;
    }

    /** Runs the main looper with the clock moving (for the refresh layout's animations) until the condition holds. */
    private static void runUntil(BooleanSupplier condition) {
        idleUntil(() -> {
            // idleFor moves the clock 100 ms on each check, which idling alone does not do.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Answers the latest OK/cancel dialog with OK. */
    private static void confirm() {
        // Idling first lets the dialog opened by the preceding click be shown, so it is the latest
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Checks where the latest slider dialog starts (unless from is -1), moves it to value and confirms. */
    private static void slide(int from, int value) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = dialog.findViewById(R.id.seek_bar);
        // A from of -1, or any negative, skips the check on where the slider starts.
        if (from >= 0) assertEquals(from, bar.getProgress());
        bar.setProgress(value);
        // The dialog's label must follow the bar, so a value set in code is shown as typed.
        assertEquals(String.valueOf(value), ((TextView) dialog.findViewById(R.id.progress_tv)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String title(HomeActivity home) {
        // The title is the first child of the title bar.
        return ((TextView) ((ViewGroup) home.findViewById(R.id.title_bar)).getChildAt(0)).getText().toString();
    }

    private static BottomSheetBehavior<View> sheet(HomeActivity home, int id) {
        return BottomSheetBehavior.from(home.findViewById(id));
    }

    private static View row(HomeActivity home, int listId) {
        // The first visible row of the list, or null when the list has no rows laid out.
        return ((ListView) home.findViewById(listId)).getChildAt(0);
    }

    private static List<View> markers(HomeActivity home) {
        MapView map = home.findViewById(R.id.map);
        List<View> list = new ArrayList<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Only children tagged with a Marker count, so other views inside the map are skipped.
            if (map.getChildAt(i).getTag() instanceof Marker) list.add(map.getChildAt(i));
        }
        return list;
    }

    private static List<String> names(HomeActivity home) {
        List<String> names = new ArrayList<>();
        // Each marker's object is its Lamppost, so names stay in the same order as markers.
        for (View v : markers(home)) names.add(((Lamppost) ((Marker) v.getTag()).getObject()).name);
        return names;
    }

    private static View markerView(HomeActivity home, String name) {
        // indexOf gives -1 for a name with no marker, so get throws rather than returning a wrong
        // view.
        return markers(home).get(names(home).indexOf(name));
    }

    /** The colour in the middle of a marker's icon (the icon stands at the top of the marker). */
    private static int iconColor(HomeActivity home, String name) {
        Bitmap b = ((BitmapDrawable) ((ImageView) markerView(home, name)).getDrawable()).getBitmap();
        // The sample is taken half-way across and 12 dp down, scaled by the screen density, so it
        // lands inside the icon at any density.
        return b.getPixel(b.getWidth() / 2, (int) (12 * home.getResources().getDisplayMetrics().density));
    }

    private static int color(HomeActivity home, int res) {
        Bitmap b = BitmapFactory.decodeResource(home.getResources(), res);
        // The mipmap itself is sampled at its centre, which matches the point inside the drawn
        // icon.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    private static Object read(Field field) {
        try {
            return field.get(EZOpenSDK.getInstance());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** One field of each device that the stand-in's REST API lists (list null: data is the list), as JSON text. */
    private String values(String path, String list, String field) {
        // Sends the logged-in user's jwtToken, so the read sees the same data as the app.
        Request request = new Request.Builder().url(service.apiUrl() + path)
                .header("Authorization", Common.getInstance().userInfo.jwtToken).build();
        JsonElement data = JsonParser.parseString(call(request)).getAsJsonObject().get("data");
        // A null list means data is itself the array of devices; otherwise the named array inside
        // data is read.
        JsonArray devices = list == null ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray(list);
        JsonArray out = new JsonArray();
        devices.forEach(d -> out.add(d.getAsJsonObject().get(field)));
        return out.toString();
    }

    private void insertPost(String token, String name) {
        // Every inserted post goes to project 1 at the same coordinates.
        post(service.apiUrl() + "lamppost/InsertLamppost",
                "{\"projectId\":1,\"name\":\"" + name + "\",\"longitude\":113.94,\"latitude\":22.53}", token);
    }

    private static String post(String url, String json, String token) {
        Request.Builder request = new Request.Builder().url(url).post(RequestBody.create(json, MediaType.get("application/json")));
        // Without a token the request goes out with no Authorization header.
        return call(token == null ? request.build() : request.header("Authorization", token).build());
    }

    private static String call(Request request) {
        // try-with-resources closes the response once its body has been read into a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            // IO errors become AssertionErrors, so helpers need no throws clause.
            throw new AssertionError(e);
        }
    }
}
