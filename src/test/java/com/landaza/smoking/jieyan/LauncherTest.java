/*
 * Runs the launcher against a local HTTP server listening on the port of AppConstants.BASE_URL.
 * The server answers from a temporary file that each test rewrites through serve, keyed by package
 * name or by the key named in the three-id list. After each launch the tests read the static
 * AdConfig fields that the answer set, so one test can chain several launches with different
 * answers. serve must run before launch, and stopServer shuts down whatever server the test
 * started.
 */
package com.landaza.smoking.jieyan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.ViewGroup;

import com.landaza.smoking.jieyan.activity.LauncherActivity;
import com.landaza.smoking.jieyan.activity.MainActivity;
import com.landaza.smoking.jieyan.ad.AdConfig;
import com.landaza.smoking.jieyan.common.AppConstants;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The launcher against the config server stand-in, which answers from a file that each test writes.
 */
public class LauncherTest extends AppTest {
    /**
     * The name is already quoted so it can be spliced in directly as a JSON key.
     */
    private static final String PACKAGE = "\"com.landaza.smoking.jieyan\"";
    /**
     * The list is left open on purpose. Callers append the last item and the closing quote, e.g.
     * IDS + "1\"" gives "5000001,887000001,946000001,946000002,1".
     */
    private static final String IDS = "\"5000001,887000001,946000001,946000002,";
    private static final int PORT = URI.create(AppConstants.BASE_URL).getPort();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private File answers;

    /**
     * The file and server are created on the first call only. Later calls just rewrite the file,
     * so one server answers several launches with different content.
     */
    private void serve(String json) throws Exception {
        if (server == null) {
            answers = folder.newFile();
            server = ConfigServer.start(PORT, answers);
        }
        Files.write(answers.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** One answer: code, obj entries, closeAd, vacation. */
    private static String answer(int code, String obj, int closeAd, int vacation) {
        // answer(200, null, 1, 0) gives {"code":200,"closeAd":1,"vacation":0}, because a null obj
        // leaves out the obj key entirely.
        return "{\"code\":" + code + (obj == null ? "" : ",\"obj\":{" + obj + "}") + ",\"closeAd\":" + closeAd
                + ",\"vacation\":" + vacation + "}";
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Launches as the app does and waits until it moves on to the home screen. */
    private <T extends LauncherActivity> T launch(Class<T> type) throws Exception {
        T launcher = start(type);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNext(MainActivity.class);
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    private void launchWithAppConfig(String obj, int closeAd, int vacation) throws Exception {
        serve("{" + PACKAGE + ":" + answer(200, obj, closeAd, vacation) + "}");
        launch(LauncherActivity.class);
    }

    private static void assertAds(boolean closeAd, int vacation, int primaryLimit, int secondaryLimit) {
        assertEquals(closeAd, AdConfig.closeAd);
        assertEquals(vacation, AdConfig.vacation);
        assertEquals(primaryLimit, AdConfig.primaryAdLimit);
        assertEquals(secondaryLimit, AdConfig.secondaryAdLimit);
    }

    @Test
    public void shippedConfigShowsSplashThenHome() throws Exception {
        // The path is relative to the working directory the tests run in.
        serve(new String(Files.readAllBytes(new File("stubs/configserver/config.json").toPath()), StandardCharsets.UTF_8));
        LauncherActivity launcher = start(LauncherActivity.class);
        ViewGroup splash = launcher.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() > 0);
        // While the splash ad is showing, nothing else has started yet.
        assertNull(shadowOf(app).peekNextStartedActivity());
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertNext(MainActivity.class);
        assertEquals("887000001", AdConfig.getSplashId());
        // The shipped config keeps ads on, with limits of 10 and 8.
        assertAds(false, 0, 10, 8);
    }

    @Test
    public void adsOffGoesStraightHome() throws Exception {
        // A "1.2" entry under yingyongbao turns ads off even with closeAd 0, while the banner id
        // is still taken from the three list.
        launchWithAppConfig("\"yingyongbao\":\"1.2\",\"three\":" + IDS + "1\"", 0, 0);
        assertTrue(AdConfig.closeAd);
        assertEquals("946000001", AdConfig.getBannerId());
    }

    @Test
    public void appConfigRules() throws Exception {
        // another channel's "1.2" entry leaves this one's ads on; vacation 1 gives 4/3 here
        launchWithAppConfig("\"huawei\":\"1.2\",\"three\":" + IDS + "1\"", 1, 1);
        assertAds(false, 1, 4, 3);
        launchWithAppConfig("\"three\":" + IDS + "1\"", 0, 2);
        // Vacation 2 drops both limits to 1.
        assertAds(false, 2, 1, 1);
        // status "0" resets the limits; meizu overrides the first, a non-numeric baidu is ignored
        launchWithAppConfig("\"status\":\"0\",\"meizu\":\"6\",\"baidu\":\"x\",\"three\":" + IDS + "1\"", 0, 2);
        assertAds(false, 0, 6, 8);
        // no splash id: ads off
        launchWithAppConfig("\"three\":\"5000001\"", 0, 0);
        assertTrue(AdConfig.closeAd);
    }

    @Test
    public void adConfigRules() throws Exception {
        // Dropping the leading quote and ending the list with "ad2" makes the launcher look up its
        // answer under the "ad2" key, as the following serve calls show.
        AdConfig.setThreeConfig(IDS.substring(1) + "ad2");
        String ok = "\"status\":\"1\",\"yingyongbao\":\"1.0\"";
        serve("{\"ad2\":" + answer(200, ok, 0, 1) + "}");
        launch(LauncherActivity.class);
        // Here vacation 1 gives 3/3, unlike the 4/3 that the app-config answer gave.
        assertAds(false, 1, 3, 3);
        serve("{\"ad2\":" + answer(200, "\"status\":\"0\",\"yingyongbao\":\"1.2\",\"baidu\":\"2\"", 0, 1) + "}");
        launch(LauncherActivity.class);
        // Status "0" with a yingyongbao "1.2" entry closes ads. The first limit resets to 10,
        // baidu's 2 becomes the second limit, and vacation reads 0 although the answer sent 1.
        assertAds(true, 0, 10, 2);
        serve("{\"ad2\":" + answer(200, null, 1, 0) + "}");
        launch(LauncherActivity.class);
        // An answer with no obj and closeAd 1 turns ads off.
        assertTrue(AdConfig.closeAd);
        // an unknown key gets a non-200 code: closeAd 0 keeps ads on
        serve("{}");
        launch(LauncherActivity.class);
        assertFalse(AdConfig.closeAd);
    }

    /** The same launcher on the huawei channel, where the server's closeAd decides. */
    public static class HuaweiLauncher extends LauncherActivity {
        private Resources resources;

        @Override
        public Resources getResources() {
            if (resources == null) {
                Resources base = super.getResources();
                resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public String getString(int id) {
                        return id == R.string.channel ? "huawei" : super.getString(id);
                    }
                };
            }
            return resources;
        }
    }

    @Test
    public void huaweiFollowsCloseAd() throws Exception {
        serve("{" + PACKAGE + ":" + answer(200, "\"three\":" + IDS + "1\"", 1, 0) + "}");
        launch(HuaweiLauncher.class);
        assertTrue(AdConfig.closeAd);
        // The default channel ignores the same closeAd 1 answer.
        launch(LauncherActivity.class);
        assertFalse(AdConfig.closeAd);
    }

    @Test
    public void networkErrorsRetryTwiceThenGoOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // The server is assigned to the field so stopServer still shuts it down. It answers every
        // request with 500 and no body.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        launch(LauncherActivity.class);
        // Three requests are the first try plus two retries. After that, the launcher turns ads
        // off and still opens home.
        assertEquals(3, requests.get());
        assertTrue(AdConfig.closeAd);
    }
}
