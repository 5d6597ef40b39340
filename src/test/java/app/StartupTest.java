/*
 * Runs the splash screen against the remote-config stub, which treats the file named by the
 * "remoteconfig.file" property as the server's answer. A force_update_version_code of 5 brings up
 * an update dialog whose OK opens the store listing and finishes the splash. A code of 1, or no
 * config at all so that the fetch fails, opens HomeViewPagerActivity instead. A local HttpServer
 * serves JsonFetchTask, which must store its answer under KEY_MORE_APPS_JSON only when it is a
 * JSON array.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import appbuck3t.tinypng.imagecompressor.photominifier.R;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.network.fetch.JsonFetchTask;
import app.storage.PremiumStore;

import calrerex.appstarter.common.ui.HomeViewPagerActivity;
import calrerex.appstarter.common.ui.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * TemporaryFolder deletes the config files it made after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void noServer() {
        // Clearing the property means a later start that passes null finds no config and sees a
        // failed fetch.
        System.clearProperty("remoteconfig.file");
    }

    /** Starts the splash with the given remote config as the server's answer; null: no server. */
    private SplashActivity startWithConfig(String json) throws Exception {
        // With null the property stays unset, so the stub's fetch fails.
        if (json != null) {
            File file = folder.newFile();
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
            System.setProperty("remoteconfig.file", file.getPath());
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the fetch's result and whatever the splash does next run before the screen
        // is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void anUpdateAboveTwoAsksForItAndOkOpensTheStore() throws Exception {
        SplashActivity splash = startWithConfig("{\"force_update_version_code\": 5}");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.warning_app_update), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // While the dialog waits, no other screen is started.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + splash.getPackageName(), shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noUpdateNeededOrAFailedFetchOpensHome() throws Exception {
        // Both cases run in turn, each on a new splash: a required version of 1, and null for a
        // failed fetch.
        for (String config : new String[]{"{\"force_update_version_code\": 1}", null}) {
            SplashActivity splash = startWithConfig(config);
            assertEquals(HomeViewPagerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void moreAppsJsonIsStoredOnlyWhenItIsAnArray() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path /apps answers with an array; any other path answers with an object.
            byte[] body = (exchange.getRequestURI().getPath().equals("/apps") ? "[{\"id\":\"a\"}]" : "{\"id\":\"a\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // get() blocks until the background task ends. The object answer gives null and stores
            // nothing.
            assertNull(new JsonFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, base + "/object").get());
            assertNull(PremiumStore.store.decodeString("KEY_MORE_APPS_JSON"));

            // The returned text ends with a newline that the stored value lacks, so the two are
            // checked separately.
            assertEquals("[{\"id\":\"a\"}]\n", new JsonFetchTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, base + "/apps").get());
            assertEquals("[{\"id\":\"a\"}]", PremiumStore.store.decodeString("KEY_MORE_APPS_JSON"));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
