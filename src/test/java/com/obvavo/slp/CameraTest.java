/*
 * Robolectric tests for the camera screens, built on helpers inherited from LampServiceTest. Each
 * flow opens Home, taps a post's marker to reach its camera list, then drives EZPlayActivity,
 * EZPlayBackListActivity or AlarmPlayerActivity through touches and clicks. Each activity a screen
 * starts is captured with waitForStart and built by hand from its intent. Private state such as
 * mStatus, mEZPlayer, displayRegion and released is read through ReflectionHelpers. The SDK token
 * is cleared before each test, so only flows that pass through Home hold one, and the no-token
 * test depends on that.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.obvavo.slp.model.Lamppost;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.util.LocalInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Calendar;

/**
 * The tests treat mStatus 3 as playing, and 2 as the value seen when nothing plays or after
 * hang-up.
 */
public class CameraTest extends LampServiceTest {
    /** Post 11's camera as HomeActivity hands it to EZPlayActivity. */
    private static final String CAMERA_11 =
            "{\"deviceSerial\":\"CAM110001\",\"channel\":1,\"validateCode\":\"ABCDEF\",\"online\":true}";

    /**
     * Also grants the microphone and audio-settings permissions, so talk can start. The offline
     * test later denies RECORD_AUDIO again.
     */
    @Before
    public void noVideoAccountYet() {
        // the SDK is a process-wide singleton: each test starts without the token that HomeActivity hands it
        EZOpenSDK.getInstance().setAccessToken(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
    }

    /** Opens Home, taps the marker of the post and waits for its device sheet and for the camera account's token. */
    private HomeActivity homeWithPost(int postId) {
        HomeActivity home = openHome().get();
        ViewGroup map = home.findViewById(R.id.map);
        View[] marker = new View[1];
        // Polls until a child of the map view carries a Marker tag whose Lamppost has the wanted
        // id. If several match, the last one wins.
        idleUntil(() -> {
            for (int i = 0; i < map.getChildCount(); i++) {
                Object tag = map.getChildAt(i).getTag();
                if (tag instanceof Marker && ((Lamppost) ((Marker) tag).getObject()).id == postId) {
                    marker[0] = map.getChildAt(i);
                }
            }
            return marker[0] != null;
        });
        marker[0].performClick();
        ListView cameras = home.findViewById(R.id.lamppostCameraListView);
        // Waits both for the camera list's adapter and for the SDK's private accessToken field,
        // which the Home flow fills.
        idleUntil(() -> cameras.getAdapter() != null
                && ReflectionHelpers.getField(EZOpenSDK.getInstance(), "accessToken") != null);
        return home;
    }

    private static View row(Activity activity, int listId) {
        ListView list = activity.findViewById(listId);
        // Always builds row 0 fresh from the adapter; the tests use the first camera of the post.
        return list.getAdapter().getView(0, null, list);
    }

    private static void touch(View v, int action, float x, float y, long time) {
        // Down time and event time are the same; the event is recycled after dispatch because
        // obtain takes it from a pool.
        MotionEvent e = MotionEvent.obtain(time, time, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    private static void press(View v, int action) {
        // Presses at (1,1) at the current uptime, which falls inside any view larger than one
        // pixel.
        touch(v, action, 1, 1, SystemClock.uptimeMillis());
    }

    private static int background(View v) {
        // Compares backgrounds by the resource id they were created from, as recorded by the
        // Robolectric shadow.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The title bar is on screen, on a background that its white text can be read on. */
    private static void assertTitleShown(View bar) {
        assertOnScreen(bar);
        // The cast requires a ColorDrawable background, and a white one would hide the bar's white
        // title text.
        assertNotEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
    }

    private static int status(Activity player) {
        return ReflectionHelpers.getField(player, "mStatus");
    }

    @Test
    public void cameraRowPlaysLiveWithPtzTalkZoomAndSound() {
        HomeActivity home = homeWithPost(11);
        row(home, R.id.lamppostCameraListView).findViewById(R.id.play_btn).performClick();
        // waitForStart returns the intent Home started, and the player is built from it so its
        // extras match the tapped row.
        ActivityController<EZPlayActivity> controller =
                Robolectric.buildActivity(EZPlayActivity.class, waitForStart(home, EZPlayActivity.class)).setup();
        EZPlayActivity play = controller.get();
        idleUntil(() -> status(play) == 3);
        assertEquals(View.INVISIBLE, play.findViewById(R.id.offlineTipView).getVisibility());
        assertTitleShown(play.findViewById(R.id.title_bar_portrait));
        for (int id : new int[]{R.id.ptz_top_btn, R.id.ptz_left_btn, R.id.ptz_flip_btn, R.id.ptz_right_btn, R.id.ptz_bottom_btn}) {
            assertOnScreen(play.findViewById(id));
        }

        // PTZ: the pad lights the held direction and goes back when it is released
        View up = play.findViewById(R.id.ptz_top_btn);
        View pad = play.findViewById(R.id.ptz_control_ly);
        // Holding up swaps the pad's background to ptz_up_sel, and releasing it restores ptz_bg.
        press(up, MotionEvent.ACTION_DOWN);
        assertEquals(R.mipmap.ptz_up_sel, background(pad));
        press(up, MotionEvent.ACTION_UP);
        assertEquals(R.mipmap.ptz_bg, background(pad));

        // talk: holding the button opens the talk channel and shows the ring; a release before it opens ends it
        View talk = play.findViewById(R.id.realplay_full_talk_btn);
        press(talk, MotionEvent.ACTION_DOWN);
        press(talk, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, play.findViewById(R.id.talkback_rv).getVisibility());
        // A held press shows the ring at once. The toast waited on below appears once the channel
        // is open, and the button stays enabled while held.
        press(talk, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, play.findViewById(R.id.talkback_rv).getVisibility());
        idleUntil(() -> "开始对讲".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(talk.isEnabled());
        press(talk, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, play.findViewById(R.id.talkback_rv).getVisibility());

        // zoom: a double tap in the middle shows the middle half of the 1280x720 picture, the next one all of it
        View video = play.findViewById(R.id.surfaceView);
        float x = video.getWidth() / 2f, y = video.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two down/up pairs at the same point, 150 ms apart, form a double tap.
        touch(video, MotionEvent.ACTION_DOWN, x, y, t);
        touch(video, MotionEvent.ACTION_UP, x, y, t + 50);
        touch(video, MotionEvent.ACTION_DOWN, x, y, t + 150);
        touch(video, MotionEvent.ACTION_UP, x, y, t + 200);
        // Taken before the restart further down, so the final release check targets this player
        // instance.
        Object player = ReflectionHelpers.getField(play, "mEZPlayer");
        // The middle half of 1280x720 spans x 320 to 960 and y 180 to 540: a 640x360 region around
        // the center.
        assertArrayEquals(new int[]{320, 180, 960, 540}, ReflectionHelpers.getField(player, "displayRegion"));

        // sound toggle
        boolean sound = LocalInfo.getInstance().isSoundOpen();
        // The click flips LocalInfo's sound setting, and the button then shows the selector for
        // the new state; for example, sound that was on gives play_voice_off_selector.
        play.findViewById(R.id.realplay_sound_btn).performClick();
        assertEquals(!sound, LocalInfo.getInstance().isSoundOpen());
        assertEquals(sound ? R.drawable.play_voice_off_selector : R.drawable.play_voice_on_selector,
                background(play.findViewById(R.id.realplay_sound_btn)));

        // back from the background, with a new surface: the old player is released, a new one plays
        controller.pause().stop().restart().start().resume();
        play.surfaceCreated(((SurfaceView) video).getHolder());
        idleUntil(() -> status(play) == 3);
        assertTrue(ReflectionHelpers.getField(player, "released"));
    }

    @Test
    public void playbackButtonListsTheRecordingsOfAPickedDayAndPlaysOne() {
        HomeActivity home = homeWithPost(12);
        // Post 12's camera status button is visible and opens the player directly.
        assertOnScreen(home.findViewById(R.id.cameraStatusBtn));
        home.findViewById(R.id.cameraStatusBtn).performClick();
        EZPlayActivity play = Robolectric.buildActivity(EZPlayActivity.class, waitForStart(home, EZPlayActivity.class))
                .setup().get();
        play.findViewById(R.id.playback_btn).performClick();
        Intent intent = waitForStart(play, EZPlayBackListActivity.class);
        // The hour is read before the list loads, so today's files include at least one for each
        // hour begun up to then.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        EZPlayBackListActivity list = Robolectric.buildActivity(EZPlayBackListActivity.class, intent).setup().get();
        ListView files = list.findViewById(R.id.listView_device);
        idleUntil(() -> list.findViewById(R.id.loadingTextView).getVisibility() == View.GONE);
        // today: a file for each hour begun so far
        assertTrue(files.getAdapter().getCount() >= hour + 1);
        // The hour is read again as an upper bound, in case the clock crossed an hour while
        // loading.
        assertTrue(files.getAdapter().getCount() <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1);

        // another day, picked on the title's date dialog: a file for each of its hours
        assertTitleShown(list.findViewById(R.id.title));
        list.findViewById(R.id.title).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picks January 15 of the previous year, a fully past day, for which the test expects all
        // 24 hourly files.
        dialog.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.JANUARY, 15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> files.getAdapter().getCount() == 24);
        View second = files.getAdapter().getView(1, null, files);
        // Row 1 is the second hour, shown as start - end in HH:mm:ss.
        assertEquals("01:00:00 - 02:00:00", ((TextView) second.findViewById(android.R.id.text1)).getText().toString());

        files.performItemClick(second, 1, 1);
        View controls = list.findViewById(R.id.control_area);
        idleUntil(() -> controls.getVisibility() == View.VISIBLE);
        // Playing a row shows the controls, with that file's end time and no loading indicator.
        assertEquals("02:00:00", ((TextView) list.findViewById(R.id.end_time_tv)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.loading_pb_ly).getVisibility());
        list.findViewById(R.id.remote_playback_pause_btn).performClick();
        // After pausing, the button shows the play image.
        assertEquals(R.drawable.remote_list_play_btn_selector,
                shadowOf(((android.widget.ImageButton) list.findViewById(R.id.remote_playback_pause_btn)).getDrawable())
                        .getCreatedFromResId());
        list.findViewById(R.id.exit_btn).performClick();
        // Exit hides the whole playback area.
        assertEquals(View.GONE, list.findViewById(R.id.remote_playback_area).getVisibility());
    }

    @Test
    public void alarmButtonOpensVideoAndTalkAndHangUpEndsIt() {
        HomeActivity home = homeWithPost(11);
        home.findViewById(R.id.alarm_btn).performClick();
        ActivityController<AlarmPlayerActivity> controller = Robolectric.buildActivity(AlarmPlayerActivity.class,
                waitForStart(home, AlarmPlayerActivity.class)).setup();
        AlarmPlayerActivity call = controller.get();
        // The alarm flow waits both for playing to start and for the toast saying talk is on.
        idleUntil(() -> status(call) == 3 && "对讲已开启，按住麦克风讲话".equals(ShadowToast.getTextOfLatestToast()));
        assertTitleShown(call.findViewById(R.id.title_bar_portrait));
        AudioManager audio = (AudioManager) call.getSystemService(Context.AUDIO_SERVICE);
        // Half a second of main-looper time passes before the microphone state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(audio.isMicrophoneMute());

        View talk = call.findViewById(R.id.realplay_full_talk_btn);
        press(talk, MotionEvent.ACTION_DOWN);
        // In the alarm call the microphone is unmuted only while the talk button is held.
        assertFalse(audio.isMicrophoneMute());
        assertEquals(View.VISIBLE, call.findViewById(R.id.talkback_rv).getVisibility());
        press(talk, MotionEvent.ACTION_UP);
        assertTrue(audio.isMicrophoneMute());
        assertEquals(View.GONE, call.findViewById(R.id.talkback_rv).getVisibility());

        // back from the background: the old player is released, a new one plays
        Object player = ReflectionHelpers.getField(call, "mEZPlayer");
        controller.pause().stop().restart().start().resume();
        call.surfaceCreated(((SurfaceView) call.findViewById(R.id.surfaceView)).getHolder());
        idleUntil(() -> status(call) == 3);
        assertTrue(ReflectionHelpers.getField(player, "released"));

        call.findViewById(R.id.hang_up_btn).performClick();
        assertTrue(call.isFinishing());
        // Hang-up finishes the activity and leaves mStatus at 2.
        assertEquals(2, status(call));
    }

    @Test
    public void withoutTheVideoAccountTokenNothingPlaysAndTheRecordingSearchFails() {
        // Built directly with the camera extra, skipping Home, so the SDK still has no token after
        // the reset in @Before.
        EZPlayActivity play = Robolectric.buildActivity(EZPlayActivity.class,
                new Intent().putExtra("camera", CAMERA_11)).setup().get();
        idleUntil(() -> status(play) == 2);

        play.findViewById(R.id.playback_btn).performClick();
        EZPlayBackListActivity list = Robolectric.buildActivity(EZPlayBackListActivity.class,
                waitForStart(play, EZPlayBackListActivity.class)).setup().get();
        idleUntil(() -> list.findViewById(R.id.query_exception_ly).getVisibility() == View.VISIBLE);
        // The failed search leaves the file list empty and shows the exception layout and the
        // failure toast.
        assertEquals(0, ((ListView) list.findViewById(R.id.listView_device)).getAdapter().getCount());
        assertEquals(list.getString(R.string.remoteplayback_searchfile_fail_for_device), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineCameraShowsTheTipAndRefusedMicrophoneAsksForSettings() throws Exception {
        // Sends an online=false event for device 1107 before Home loads. The test then expects
        // post 11's camera to open in its offline state.
        event("{\"type\":\"online\",\"deviceId\":1107,\"online\":false}");
        HomeActivity home = homeWithPost(11);
        row(home, R.id.lamppostCameraListView).findViewById(R.id.play_btn).performClick();
        Intent intent = waitForStart(home, EZPlayActivity.class);
        EZPlayActivity offline = Robolectric.buildActivity(EZPlayActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, offline.findViewById(R.id.offlineTipView).getVisibility());
        // An offline camera creates no player at all.
        assertNull(ReflectionHelpers.getField(offline, "mEZPlayer"));
        // neither the surface's arrival nor a talk press or double tap plays or talks
        AlarmPlayerActivity call = Robolectric.buildActivity(AlarmPlayerActivity.class, new Intent().putExtra("alarm",
                "{\"deviceSerial\":\"ALM110001\",\"lamppostName\":\"BJ-01\",\"online\":false}")).setup().get();
        // Both an offline live view and an offline alarm call get a surface, a talk press and a
        // double tap, and still have no player afterwards.
        for (Activity player : new Activity[]{offline, call}) {
            SurfaceView video = player.findViewById(R.id.surfaceView);
            ((SurfaceHolder.Callback) player).surfaceCreated(video.getHolder());
            press(player.findViewById(R.id.realplay_full_talk_btn), MotionEvent.ACTION_DOWN);
            press(player.findViewById(R.id.realplay_full_talk_btn), MotionEvent.ACTION_UP);
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i < 4; i++) {
                // Four touches alternating down and up, 50 ms apart, make a double tap at the
                // corner.
                touch(video, i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, 1, 1, t + i * 50);
            }
            assertNull(ReflectionHelpers.getField(player, "mEZPlayer"));
        }

        // an online camera, with the microphone refused: the talk asks for it, and a refusal offers the settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // This player starts with RECORD_AUDIO denied, reversing the grant from @Before.
        EZPlayActivity play = Robolectric.buildActivity(EZPlayActivity.class,
                new Intent().putExtra("camera", CAMERA_11)).setup().get();
        idleUntil(() -> status(play) == 3);
        press(play.findViewById(R.id.realplay_full_talk_btn), MotionEvent.ACTION_DOWN);
        // Pressing talk without the permission starts the system permission request, which
        // Robolectric records as a started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(play).getNextStartedActivity().getAction());
        // The denial is fed back by hand with request code 1000, and it brings up a dialog.
        play.onRequestPermissionsResult(1000, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming that dialog opens this app's details page in the system settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(play).getNextStartedActivity().getAction());
    }
}
