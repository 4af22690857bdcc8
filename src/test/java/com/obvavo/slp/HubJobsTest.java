/*
 * Robolectric tests for what reaches HomeActivity through its hub connection: alarm messages,
 * pushed device state, audio alarm beeps, debug info and hold-to-talk broadcast. Most tests call
 * home(), which waits until the service reports the connection has joined project 1's group. They
 * then push events with event and wait for list rows, badges, sheet rows, marker status and
 * drawables to change. awaitMarker compares against a drawable captured before the push, so
 * callers keep it before sending the event. The MediaPlayer and AudioRecord are shadowed:
 * beepLastingAnHour gives the beep an hour-long length so it keeps playing, and clearMicrophone
 * drops the AudioRecord source after each test.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.google.gson.Gson;
import com.obvavo.slp.common.Common;
import com.obvavo.slp.enums.LamppostStatus;
import com.obvavo.slp.model.Alarm;
import com.obvavo.slp.model.AlarmMessage;
import com.obvavo.slp.model.DebugInfo;
import com.obvavo.slp.model.Lamppost;
import com.obvavo.slp.model.request.InstallDeviceRequest;
import com.obvavo.slp.model.response.ConstructionDeviceResponse;
import com.obvavo.slp.network.Api;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Arrays;

/** Messages, live alarms, live device state and hold-to-talk (J12 to J15), through the stand-in's hub. */
public class HubJobsTest extends LampServiceTest {

    /**
     * Set by home() or directly by a test; marker, layer and row read views from it, so it must be
     * set before they are used.
     */
    private HomeActivity home;

    @After
    public void clearMicrophone() {
        // The AudioRecord source is static, so it would otherwise carry into the next test.
        ShadowAudioRecord.clearSource();
    }

    /** Logs in, opens Home and waits until its hub connection has joined the first project's group. */
    private HomeActivity home() {
        home = openHome().get();
        // Waiting for the group join means pushed events cannot arrive before Home can receive
        // them.
        idleUntil(() -> service.joined(1));
        return home;
    }

    /** The map's marker view of a post (or sprinkler), or null. */
    private ImageView marker(int id) {
        ViewGroup map = home.findViewById(R.id.map);
        for (int k = 0; k < map.getChildCount(); k++) {
            Object tag = map.getChildAt(k).getTag();
            // The first marker whose Lamppost has this id, or null when none does.
            if (tag instanceof Marker && post(map.getChildAt(k)).id == id) return (ImageView) map.getChildAt(k);
        }
        return null;
    }

    private static Lamppost post(View marker) {
        return (Lamppost) ((Marker) marker.getTag()).getObject();
    }

    /** Picks a map layer and waits for its markers (deviceType as the layer sets it). */
    private ImageView layer(int radioId, int deviceType, int id) {
        home.findViewById(radioId).performClick();
        // The same post ids appear on every layer, so the deviceType carried by the marker shows
        // the new layer's markers are in place.
        idleUntil(() -> marker(id) != null && post(marker(id)).deviceType == deviceType);
        return marker(id);
    }

    /** Waits until the marker shows the status, drawn anew. */
    private void awaitMarker(int id, LamppostStatus status, Drawable before) {
        // The drawable is compared by identity, so the status alone is not enough: the icon must
        // also be a new object.
        idleUntil(() -> post(marker(id)).status == status && marker(id).getDrawable() != before);
    }

    /** A row of a list as laid out on screen. */
    private View row(int listId, int position) {
        ListView list = home.findViewById(listId);
        // Waits until the row exists, since the list fills only after its adapter is set and laid
        // out.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int resId(Drawable d) {
        return shadowOf(d).getCreatedFromResId();
    }

    /** Taps post 11 on the lamppost layer and waits for its device sheet. */
    private void openSheetOf11() {
        idleUntil(() -> marker(11) != null);
        marker(11).performClick();
        // A first audio row means the sheet's device lists for post 11 have loaded.
        row(R.id.lamppostAudioListView, 0);
    }

    /** Installs a device from the stock on post 11, through the app's Api. */
    private static void installOn11(int categoryId, int deviceId) {
        InstallDeviceRequest request = new InstallDeviceRequest();
        request.projectId = 1;
        request.lamppostId = 11;
        request.deviceCategoryId = categoryId;
        request.deviceId = deviceId;
        boolean[] installed = {false};
        // The callback stores only ok, so a failed install never sets the flag and the wait cannot
        // pass.
        Api.installDevice(request, (ok, msg, along) -> installed[0] = ok);
        idleUntil(() -> installed[0]);
    }

    private static Alarm alarmOf(android.content.Intent intent) {
        // The player receives the alarm as JSON in the alarm extra, which Gson turns back into an
        // Alarm.
        return new Gson().fromJson(intent.getStringExtra("alarm"), Alarm.class);
    }

    @Test
    public void messageListShowsTheWeeksAlarmsNewestFirstAndOpensOne() throws IOException {
        home();
        home.findViewById(R.id.action_message).performClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.message_page).getVisibility());
        ListView list = home.findViewById(R.id.message_list_view);
        idleUntil(() -> list.getAdapter().getCount() == 4);
        int[] ids = new int[4];
        for (int k = 0; k < 4; k++) ids[k] = ((AlarmMessage) list.getAdapter().getItem(k)).id;
        // The newest message comes first, so ids ascend from 1.
        assertEquals("[1, 2, 3, 4]", Arrays.toString(ids)); // message 6 is 200 h old, 5 is another project's

        View first = row(R.id.message_list_view, 0);
        assertEquals("报警柱一键求助", text(first, R.id.message_text));
        ImageView picture = first.findViewById(R.id.message_image);
        // A bitmap 16 pixels wide means the picture was actually downloaded, not just a
        // placeholder.
        idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 16);

        first.findViewById(R.id.open_message_button).performClick();
        assertEquals(1108, alarmOf(waitForStart(home, AlarmPlayerActivity.class)).id);

        // An audio alarm, which has no picture, takes the first row: its picture goes.
        beepLastingAnHour();
        event("{\"type\":\"audioAlarm\",\"lamppostId\":11,\"message\":\"一\"}");
        idleUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals("一", text(row(R.id.message_list_view, 0), R.id.message_text));
        assertNull(((ImageView) row(R.id.message_list_view, 0).findViewById(R.id.message_image)).getDrawable());
    }

    @Test
    public void whileTheHubCannotConnectMessagePicturesStillLoad() throws IOException {
        // Binding and then closing a socket leaves a port with nothing listening, so the hub can
        // never connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("slp.hubUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/ws/notificationHub");
        }
        ShadowPausedAsyncTask.overrideExecutor(null); // AsyncTask's own executors, as on a device
        home = openHome().get();
        home.findViewById(R.id.action_message).performClick();
        ImageView picture = row(R.id.message_list_view, 0).findViewById(R.id.message_image);
        idleUntil(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void liveAlarmsReachListBadgeTipMarkerAndAudioAlarmBeeps() throws IOException {
        beepLastingAnHour();
        home();
        // Alarm markers carry deviceType 6, and tapping post 12's marker opens its sheet.
        layer(R.id.radio_alarm, 6, 12).performClick();
        row(R.id.lamppostAlarmListView, 0);
        // Kept before the push so awaitMarker can see the icon redrawn.
        Drawable before = marker(12).getDrawable();
        ListView list = home.findViewById(R.id.message_list_view);
        idleUntil(() -> list.getAdapter().getCount() == 4);

        event("{\"type\":\"alarm\",\"alarmId\":1208,\"message\":\"有人求助\"}");
        idleUntil(() -> list.getAdapter().getCount() == 5);
        AlarmMessage top = (AlarmMessage) list.getAdapter().getItem(0);
        assertEquals("有人求助", top.message);
        assertEquals(1208, top.alarmId);
        View badge = home.findViewById(R.id.action_message).findViewById(R.id.badge_text_view);
        // One unread alarm puts 1 on the message tab's badge.
        assertEquals("1", ((TextView) badge).getText().toString());
        View tip = home.findViewById(R.id.alarm_tip_btn);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(R.mipmap.alarm_abnormal, resId(((ImageView) home.findViewById(R.id.alarm_btn)).getDrawable()));
        awaitMarker(12, LamppostStatus.ABNORMAL, before);

        // Tapping the tip hides it at once and opens the player for alarm 1208.
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());
        assertEquals(1208, alarmOf(waitForStart(home, AlarmPlayerActivity.class)).id);

        event("{\"type\":\"audioAlarm\",\"lamppostId\":11,\"isOperation\":false,\"message\":\"广播区域有异常\"}");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("广播警报", ((TextView) dialog.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("广播区域有异常", ((TextView) dialog.findViewById(R.id.content_tv)).getText().toString());
        assertEquals(1, ((AlarmMessage) list.getAdapter().getItem(0)).type);
        // The beep plays from raw resource beep1 while the dialog shows.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(home.audioAlarmTipMediaPlayer).getState());
        assertEquals(R.raw.beep1, shadowOf(home.audioAlarmTipMediaPlayer).getSourceResId());
    }

    @Test
    public void aSecondAudioAlarmWhileTheBeepPlaysBeepsAgain() throws IOException {
        beepLastingAnHour();
        home();
        ListView list = home.findViewById(R.id.message_list_view);
        idleUntil(() -> list.getAdapter().getCount() == 4);
        event("{\"type\":\"audioAlarm\",\"lamppostId\":11,\"message\":\"一\"}");
        idleUntil(() -> list.getAdapter().getCount() == 5);
        assertTrue(home.audioAlarmTipMediaPlayer.isPlaying());
        // from here the player refuses calls in the wrong state, as a device's does
        shadowOf(home.audioAlarmTipMediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        event("{\"type\":\"audioAlarm\",\"lamppostId\":12,\"message\":\"二\"}");
        idleUntil(() -> list.getAdapter().getCount() == 6);
        // With EMULATE, a call in the wrong state would move the player out of STARTED, so this
        // shows the second beep restarts it properly.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(home.audioAlarmTipMediaPlayer).getState());
        // Two audio alarms are unread, so the badge counts 2.
        assertEquals("2", text(home.findViewById(R.id.action_message), R.id.badge_text_view));
    }

    @Test
    public void commandsAndSensorReadingsComeBackThroughTheHubToSheetAndMarker() throws IOException {
        home();
        installOn11(3, 905); // a second screen, closed, and a second speaker, stopped: the sheet's buttons show the first
        installOn11(4, 906);
        openSheetOf11();

        // layer returns post 11's LED-layer marker, whose drawable is kept for awaitMarker.
        Drawable before = layer(R.id.radio_led, 1, 11).getDrawable();
        View lamp1 = home.findViewById(R.id.lamp1StatusBtn);
        assertEquals(R.mipmap.lamp_open, resId(lamp1.getBackground()));
        lamp1.performClick();
        // The lamp button's background changes only when the command's result comes back through
        // the hub.
        idleUntil(() -> resId(lamp1.getBackground()) == R.mipmap.lamp_off);
        awaitMarker(11, LamppostStatus.GREY, before);

        before = layer(R.id.radio_screen, 2, 11).getDrawable();
        View screen = home.findViewById(R.id.screenStatusBtn);
        screen.performClick();
        idleUntil(() -> resId(screen.getBackground()) == R.drawable.btn_gray_selector);
        assertEquals("屏幕状态： 关闭", text(row(R.id.lamppostScreenListView, 0), R.id.statusText));
        awaitMarker(11, LamppostStatus.GREY, before);
        // The push only changes the second screen, 905: its row turns open while the sheet's
        // button, which follows the first screen, stays grey.
        event("{\"type\":\"online\",\"deviceId\":905,\"values\":{\"opened\":true}}");
        idleUntil(() -> text(row(R.id.lamppostScreenListView, 1), R.id.statusText).equals("屏幕状态： 开启"));
        assertEquals(R.drawable.btn_gray_selector, resId(screen.getBackground()));

        before = layer(R.id.radio_audio, 4, 11).getDrawable();
        ImageView speaker = home.findViewById(R.id.audio_btn);
        assertEquals(R.mipmap.audio_working, resId(speaker.getDrawable()));
        speaker.performClick();
        idleUntil(() -> resId(speaker.getDrawable()) == R.mipmap.audio_normal);
        awaitMarker(11, LamppostStatus.GREY, before);
        // Likewise the second speaker, 906, shows playing in its row while the sheet's button
        // keeps the first speaker's state.
        event("{\"type\":\"online\",\"deviceId\":906,\"values\":{\"status\":1}}");
        idleUntil(() -> text(row(R.id.lamppostAudioListView, 1), R.id.playStatusText).equals("正在播放"));
        assertEquals(R.mipmap.audio_normal, resId(speaker.getDrawable()));

        before = layer(R.id.radio_sensor, 5, 11).getDrawable();
        // The reading updates the sensor row, and the offline flag turns the marker grey.
        event("{\"type\":\"sensor\",\"sensorId\":1106,\"online\":false,\"values\":{\"temperature\":31.5}}");
        idleUntil(() -> text(row(R.id.lamppostSensorListView, 0), R.id.tv_temperature).equals("温度： 31.5 ℃"));
        awaitMarker(11, LamppostStatus.GREY, before);

        layer(R.id.radio_sprinkler, 7, 501).performClick();
        ImageView open = home.findViewById(R.id.sprinkler_open_status_image);
        idleUntil(() -> home.findViewById(R.id.sprinkler_layout).getVisibility() == View.VISIBLE
                && resId(open.getDrawable()) == R.mipmap.lamp_off);
        Drawable closed = marker(501).getDrawable();
        assertEquals(LamppostStatus.GREY, post(marker(501)).status);
        // Opening the sprinkler with its knob moves its marker from GREY to NORMAL.
        home.findViewById(R.id.spinkler_open_status_knob).performClick();
        idleUntil(() -> resId(open.getDrawable()) == R.mipmap.lamp_online);
        awaitMarker(501, LamppostStatus.NORMAL, closed);
    }

    @Test
    public void holdingTheSpeakersMicBroadcastsRecordedAudioThroughTheHub() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // Every byte read is 7, so the broadcast audio can be checked byte for byte; returning
        // size reports a full read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                Arrays.fill(data, offset, offset + size, (byte) 7);
                try {
                    Thread.sleep(size / 32); // 16 kHz, 16-bit mono: 32 bytes a millisecond
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        home();
        openSheetOf11();
        View mic = row(R.id.lamppostAudioListView, 0).findViewById(R.id.mic_btn);

        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, home.findViewById(R.id.talkback_rv).getVisibility());
        // More than 10,000 bytes at 32 bytes a millisecond is over 312 ms of audio, so recording
        // and sending have been running for a while.
        idleUntil(() -> service.broadcasting("SPK-11") && service.broadcastAudio("SPK-11").length > 10_000);
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> !service.broadcasting("SPK-11"));

        assertEquals(View.GONE, home.findViewById(R.id.talkback_rv).getVisibility());
        byte[] kept = service.broadcastAudio("SPK-11");
        // Every byte is still 7, so the audio reached the service unchanged.
        for (byte b : kept) assertEquals(7, b);
        // Only post 11's speaker, SPK-11, received audio.
        assertEquals(0, service.broadcastAudio("SPK-12").length);

        // A gesture taken over (the list scrolls) ends the broadcast as a release does.
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idleUntil(() -> service.broadcasting("SPK-11"));
        mic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        idleUntil(() -> !service.broadcasting("SPK-11"));
        assertEquals(View.GONE, home.findViewById(R.id.talkback_rv).getVisibility());
    }

    @Test
    public void wholeNumbersPushedAsDoublesLand() throws IOException {
        home();
        openSheetOf11();
        event("{\"type\":\"online\",\"deviceId\":1104,\"values\":{\"width\":1920,\"height\":640}}");
        // The expected text has no decimal part, so the pushed numbers must be shown as whole
        // numbers.
        idleUntil(() -> text(row(R.id.lamppostScreenListView, 0), R.id.sizeText).equals("宽： 1920   高： 640"));

        layer(R.id.radio_sprinkler, 7, 501).performClick();
        TextView mode = home.findViewById(R.id.sprinkler_mode_tv);
        idleUntil(() -> home.findViewById(R.id.sprinkler_layout).getVisibility() == View.VISIBLE);
        assertEquals("手动", mode.getText().toString());
        // The run-mode knob moves the sprinkler from manual to automatic mode, and the label
        // follows.
        home.findViewById(R.id.spinkler_run_mode_knob).performClick();
        idleUntil(() -> mode.getText().toString().equals("自动"));
    }

    @Test
    public void debugInfoFollowsOnlyTheDeviceUnderDebug() throws IOException {
        home();
        DebugInfo screen = debugging(3, 1104);
        // This push is for another device, so it must leave the screen's debug info online.
        event("{\"type\":\"online\",\"deviceId\":1108,\"online\":false}"); // an alarm column: not this device
        event("{\"type\":\"online\",\"deviceId\":1104,\"values\":{\"opened\":false}}");
        idleUntil(() -> Boolean.FALSE.equals(screen.opened));
        assertTrue(screen.online);

        DebugInfo speaker = debugging(4, 1105);
        event("{\"type\":\"online\",\"deviceId\":1105,\"online\":false}");
        idleUntil(() -> !speaker.online);

        // The alarm column is device 1108, the same id pushed earlier while the screen was under
        // debug; now it is followed.
        DebugInfo alarm = debugging(30, 1108);
        event("{\"type\":\"online\",\"deviceId\":1108,\"online\":false}");
        idleUntil(() -> !alarm.online);
    }

    private static DebugInfo debugging(int category, int deviceId) {
        ConstructionDeviceResponse device = new ConstructionDeviceResponse();
        device.deviceCategoryId = category;
        device.deviceId = deviceId;
        DebugInfo info = new DebugInfo(device);
        // Starting online means an offline push shows up as a change.
        info.online = true;
        Common.getInstance().debugInfo = info;
        return info;
    }

    private static void beepLastingAnHour() {
        // MediaInfo gives the beep a length of 3,600,000 ms (one hour) and no preparation delay,
        // so it is still playing when the test checks it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.beep1), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }
}
