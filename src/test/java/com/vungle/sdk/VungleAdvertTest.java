/*
 * Drives the advert activity end to end under Robolectric. Before each test a local HTTP server on
 * a free port records every request path, and ad() writes ad.properties pointing target and report
 * at it, then re-runs init. Requests leave on the executor's thread, so received polls the shared
 * buffer instead of checking at once.
 */
package com.vungle.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.vungle.sdk.a.a.f;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

import java.io.*;
import java.net.*;
import java.util.concurrent.*;

@RunWith(RobolectricTestRunner.class)
public class VungleAdvertTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * StringBuffer, because the server's thread appends while the test thread reads and clears it.
     */
    private final StringBuffer requests = new StringBuffer();
    private HttpServer server;
    private String host;

    @Before
    public void serveAnAd() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.append(exchange.getRequestURI()).append(' ');
            // Status 204 with length -1 sends no body, so each request the SDK opens ends at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        // The default ad names all three media and asks for a post-roll of 3 columns and 2 rows.
        ad("video=v\npage=p\nimage=i\ncolumns=3\nrows=2");
    }

    @After
    public void stop() { server.stop(0); }

    private void ad(String settings) throws Exception {
        new File(app.getFilesDir(), "vungle").mkdir();
        try (FileWriter out = new FileWriter(new File(app.getFilesDir(), "vungle/ad.properties"))) {
            // Target and report are appended after the given settings, so every ad here points at
            // this server.
            out.write(settings + "\ntarget=" + host + "/target\nreport=" + host + "/report");
        }
        // Re-running init reloads aj's static ad for activities shown afterwards.
        VunglePub.init(app);
    }

    private void received(String request) throws Exception {
        // Up to 100 checks 50 ms apart, about 5 s, then fails with the awaited request as the
        // message.
        for (int n = 0; n < 100 && requests.indexOf(request) < 0; n++) Thread.sleep(50);
        assertTrue(request, requests.indexOf(request) >= 0);
    }

    private ActivityController<VungleAdvert> show() {
        // setup runs create through resume and makes the activity visible, but gives it no window
        // focus.
        return Robolectric.buildActivity(VungleAdvert.class).setup();
    }

    private String opened(VungleAdvert advert) {
        return shadowOf(advert).getNextStartedActivity().getDataString();
    }

    private boolean key(VungleAdvert advert, int code) {
        return advert.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }

    private VungleAdvert endVideo(VungleAdvert advert) {
        // Fakes a 2500 ms video stopped at 2000 ms, then fires completion as the player would.
        shadowOf((x) advert.a).setDuration(2500);
        ((x) advert.a).seekTo(2000);
        shadowOf((x) advert.a).getOnCompletionListener().onCompletion(null);
        return advert;
    }

    @Test
    public void playsEachStageThenCloses() throws Exception {
        VungleAdvert advert = endVideo(show().get());
        // The post-roll page loads from the ad folder as a file URL with the grid from the
        // settings.
        assertEquals("file://" + app.getFilesDir() + "/vungle/p?rows=2&columns=3", shadowOf((y) advert.a).getLastLoadedUrl());
        ((y) advert.a).d();
        // After s.b, the stage now showing opens the configured target on click and closes the
        // activity.
        advert.a.a().performClick();
        assertEquals(host + "/target", opened(advert));
        assertTrue(advert.isFinishing());
        ad("image=i");
        assertTrue(show().get().a instanceof w);
    }

    @Test
    public void reportsTheViewNowOrWhenOnline() throws Exception {
        VungleAdvert advert = endVideo(show().windowFocusChanged(true).get());
        key(advert, KeyEvent.KEYCODE_BACK);
        // Back key, three idled seconds, then onBackPressed; the report's time then begins with
        // 30.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        advert.onBackPressed();
        received("/report?time=30");
        received(":2000:2500&actions=back");
        Intent heard = shadowOf(app).getBroadcastIntents().get(0);
        // The broadcast gives seconds, 2500 ms as 2.5 and 2000 ms as 2.0; string concatenation
        // compares action and both extras at once.
        assertEquals(e.t + 2.5 + 2.0, heard.getAction() + heard.getDoubleExtra("length", 0) + heard.getDoubleExtra("watched", 0));

        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network ba.e is false, so closing saves the report instead of sending it.
        shadowOf(network).setActiveNetworkInfo(null);
        requests.setLength(0);
        show().get().onBackPressed();
        shadowOf(network).setActiveNetworkInfo(online);
        ShadowLooper.idleMainLooper(299, TimeUnit.SECONDS);
        // Nothing goes out in the first 299 s; the retry lands at 300 s, matching c = 5 minutes in
        // al.c.
        assertEquals("", requests.toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        received("/report?time=");
    }

    @Test
    public void backOutsideThePostRollReportsAndCloses() throws Exception {
        // Back during the video, before any post-roll, closes the activity and still sends a
        // report.
        VungleAdvert advert = show().get();
        advert.onBackPressed();
        assertTrue(advert.isFinishing());
        received("/report?time=");
    }

    @Test
    public void postRollPassesVolumeKeysAndAllowedBack() {
        VungleAdvert advert = endVideo(show().get());
        // Volume keys return false so the system still handles them, while a key such as A is
        // consumed.
        assertFalse(key(advert, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(key(advert, KeyEvent.KEYCODE_A));
        ak.D = true;
        assertTrue(key(advert, KeyEvent.KEYCODE_BACK));
        // With ak.D set back is consumed and g becomes 2; with it cleared another back makes g 3.
        assertEquals(2, advert.g);
        ak.D = false;
        key(advert, KeyEvent.KEYCODE_BACK);
        assertEquals(3, advert.g);
    }

    @Test
    public void stageRunsOnlyWhileResumedAndFocused() throws Exception {
        ActivityController<VungleAdvert> controller = show();
        ShadowVideoView video = shadowOf((x) controller.get().a);
        // The video has not started, as the window has no focus yet.
        assertNotEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.windowFocusChanged(true);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        // Pausing also shut the request executor, so queuing throws until resume makes a new one.
        assertThrows(RejectedExecutionException.class, () -> f.a(host));
        controller.resume();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        f.a(host);
    }

    @Test
    public void recreationKeepsStageAndStart() throws Exception {
        ActivityController<VungleAdvert> controller = show();
        endVideo(controller.get());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        controller.recreate().get().onBackPressed();
        // The recreated activity gives g 2 on back, as on the post-roll, and its report time still
        // counts from the first start.
        assertEquals(2, controller.get().g);
        received("/report?time=30");
    }

    @Test
    public void closesAnAdThatIsNotCached() {
        // Deleting the settings and re-running init leaves no cached ad, so no stage is built and
        // the activity finishes.
        new File(app.getFilesDir(), "vungle/ad.properties").delete();
        VunglePub.init(app);
        VungleAdvert advert = show().get();
        assertNull(advert.a);
        assertTrue(advert.isFinishing());
    }

    /**
     * Throws from setContentView to make the activity's start fail.
     */
    public static class Failing extends VungleAdvert {
        @Override
        public void setContentView(View view) {
            throw new IllegalStateException("broken");
        }
    }

    @Test
    public void failureWhileStartingIsReportedAndCloses() throws Exception {
        // The failure is logged under the VungleAdvert tag with its exception, the activity
        // finishes, and a report is still sent.
        assertTrue(Robolectric.setupActivity(Failing.class).isFinishing());
        assertEquals("broken", ShadowLog.getLogsForTag("VungleAdvert").get(0).throwable.getMessage());
        received("/report?time=");
    }

    @Test
    public void clickOpensGivenThenReplacementThenDefaultTarget() throws Exception {
        VungleAdvert advert = show().get();
        // A given link wins; with null the ad's target is used, and the replacement once the ad
        // has one.
        VungleAdvert.openTarget(advert, "http://given");
        assertEquals("http://given", opened(advert));
        VungleAdvert.openTarget(advert, null);
        assertEquals(host + "/target", opened(advert));
        ad("replacement=http://replacement");
        VungleAdvert.openTarget(advert, null);
        assertEquals("http://replacement", opened(advert));
        // Besides the started activity, the server also receives a request for the target.
        received("/target");
    }
}
