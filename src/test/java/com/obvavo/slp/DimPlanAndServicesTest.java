/*
 * Covers three paths: Home's lighting-rule button listing dim plans, RecorderService capturing
 * playback audio through a media projection and handing it to a bound caller, and the manifest
 * declaring the push SDK's service so that it binds. Audio capture is faked at two points. A
 * shadow of AudioManager accepts audio policy registration, and ShadowAudioRecord's source
 * provider supplies the samples. The @After hook clears that provider after each test. The
 * projection consent is built by hand, as an intent holding a binder whose proxy counts stop
 * calls.
 */
package com.obvavo.slp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.audiopolicy.AudioPolicy;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.IInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioRecord;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.android.service.JCommonService;

/**
 * Puts the AudioManager shadow in place for every test in the class.
 */
@Config(shadows = DimPlanAndServicesTest.ShadowAudioPolicyService.class)
public class DimPlanAndServicesTest extends LampServiceTest {

    /** Robolectric's audio service answers no policy registration; the device's registers a capture policy. */
    @Implements(AudioManager.class)
    public static class ShadowAudioPolicyService extends ShadowAudioManager {
        @Implementation
        protected static int registerAudioPolicyStatic(AudioPolicy policy) {
            // Each policy gets a registration id of its own, through its identity hash, and
            // success is reported.
            policy.setRegistration("capture-" + System.identityHashCode(policy));
            return AudioManager.SUCCESS;
        }
    }

    @After
    public void clearAudioSource() {
        // The source provider is static, so clearing it keeps a later test from reading this
        // test's samples.
        ShadowAudioRecord.clearSource();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void lightingRuleButtonListsTheCustomersDimPlans() {
        HomeActivity home = openHome().get();
        home.findViewById(R.id.map_lighting_rule_btn).performClick();
        Intent intent = waitForStart(home, DimPlanActivity.class);

        DimPlanActivity plans = Robolectric.buildActivity(DimPlanActivity.class, intent).setup().get();
        ListView list = plans.findViewById(R.id.dim_plan_list_view);
        idleUntil(() -> list.getAdapter() != null);
        // The customer has two plans. The second row, built straight from the adapter, shows
        // serial 2 and its name.
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2", text(row, R.id.serial_number_tv));
        assertEquals("定时开关", text(row, R.id.name_tv));
    }

    /**
     * The media-projection consent a device's capture dialog returns: an intent holding the projection token.
     * The token's projection allows audio and counts its stop() calls.
     */
    private static Intent projectionConsent(AtomicInteger stops) {
        Binder token = new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) {
                Binder self = this;
                // The proxy answers asBinder with the token, counts stop, and reports true for
                // canProjectAudio and isValid. Every other method returns 0, false or null by its
                // return type, because a proxy that returns null for an int or boolean method
                // throws on unboxing.
                return (IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                        new Class<?>[]{IMediaProjection.class}, (p, m, args) -> {
                            switch (m.getName()) {
                                case "asBinder": return self;
                                case "stop": stops.incrementAndGet(); return null;
                                case "canProjectAudio": case "isValid": return true;
                                default: return m.getReturnType() == int.class ? 0
                                        : m.getReturnType() == boolean.class ? false : null;
                            }
                        });
            }
        };
        Intent consent = new Intent();
        android.os.Bundle extras = new android.os.Bundle();
        // The token goes under the extra key that the framework reads the projection binder from.
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", token);
        return consent.putExtras(extras);
    }

    @Test
    public void recorderServiceHandsCapturedPlaybackAudioToTheBoundCallerUntilStop() throws InterruptedException {
        AtomicInteger source = new AtomicInteger();
        AtomicBoolean silent = new AtomicBoolean(true);
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(record -> {
            // The provider records the source the recorder asked for. Each read sleeps 5 ms and
            // fills zeros while silent, or else bytes i + 1 counting from 1, so the byte at index
            // 1 of a loud read is 2.
            source.set(record.getAudioSource());
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    for (int i = 0; i < size; i++) data[offset + i] = silent.get() ? 0 : (byte) (i + 1);
                    reads.incrementAndGet();
                    return size;
                }
            };
        });
        AtomicInteger stops = new AtomicInteger();
        Context app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, RecorderService.class).setAction("AudioCaptureService:Start")
                .putExtra("AudioCaptureService:Extra:ResultData", projectionConsent(stops));
        ServiceController<RecorderService> controller = Robolectric.buildService(RecorderService.class, start).create();
        // The service is reached through its binder, as a bound caller would reach it.
        RecorderService service = ((RecorderService.Binder) controller.get().onBind(start)).getService();
        List<byte[]> chunks = new ArrayList<>();
        // Chunks are kept as copies, so the checks don't depend on the service leaving the array
        // untouched. The list is locked because the callback and the assertions may run on
        // different threads.
        service.setCallback(bytes -> {
            synchronized (chunks) {
                chunks.add(bytes.clone());
            }
        });
        controller.startCommand(0, 1);
        // Starting the capture puts the service in the foreground with a notification that has a
        // small icon.
        assertNotNull(shadowOf(service).getLastForegroundNotification().getSmallIcon());

        // playback audio is captured; silence is not handed on, sound is
        idleUntil(() -> reads.get() > 3);
        assertEquals(MediaRecorder.AudioSource.REMOTE_SUBMIX, source.get());
        synchronized (chunks) {
            assertTrue(chunks.isEmpty());
        }
        silent.set(false);
        idleUntil(() -> {
            synchronized (chunks) {
                return !chunks.isEmpty();
            }
        });
        synchronized (chunks) {
            assertEquals(2, chunks.get(0)[1]);
        }

        // The Stop action makes the service stop itself and stop the projection once. The read
        // count is taken after that, and idling the looper adds no further reads.
        controller.withIntent(new Intent(app, RecorderService.class).setAction("AudioCaptureService:Stop"))
                .startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1, stops.get());
        int count = reads.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(count, reads.get());

        // a capture whose service is destroyed without the Stop action ends as well
        ServiceController<RecorderService> other = Robolectric.buildService(RecorderService.class, start).create();
        other.startCommand(0, 1);
        idleUntil(() -> reads.get() > count + 3);
        other.destroy();
        assertEquals(2, stops.get());
        int last = reads.get();
        Thread.sleep(50);
        assertEquals(last, reads.get());
    }

    @Test
    public void jgCommServiceIsDeclaredForThePushSdkAndBinds() {
        Context app = RuntimeEnvironment.getApplication();
        // The query is limited to this app's package, so the first service found for the push
        // SDK's action must be JGCommService. Binding it returns a binder.
        Intent push = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(push, 0);
        assertEquals(JGCommService.class.getName(), found.get(0).serviceInfo.name);

        JCommonService service = Robolectric.buildService(JGCommService.class, push).create().bind().get();
        assertNotNull(service.onBind(push));
    }
}
