/*
 * Robolectric tests for the launch screen against the stub server. launch() starts SplashActivity
 * the way the launcher does and waits until it queues the next screen. The tests set up
 * preferences and server answers, then check which screen opens and what preferences remain. Those
 * cases cover a fresh install, a live session, an expired token, a skipped login and pruning of
 * stale express-delivery entries. A second path checks the dialogs shown by the version check, and
 * it captures the check's raw request through a local proxy that drops the connection.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launch: express-entry pruning, the version check against the stub server and the routing
 * that follows it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PreferencesManager preferences = new PreferencesManager(context);

    @Before
    public void setUp() {
        Shop.server();
    }

    /** Starts the app as the launcher does and returns the screen it opens. */
    private static Intent launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Polls until an intent is queued, then consumes it, so each launch returns only the
        // screen that this launch opened.
        Shop.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void freshInstallOpensRegistration() {
        Intent next = launch();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        // The launch also subscribes to the mygtopic messaging topic.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("mygtopic"));
    }

    @Test
    public void prunesExpressEntriesOfOtherDays() throws Exception {
        // Uses the format in which the entries store current_date, so today's entry matches what
        // the launch compares.
        String today = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        // There are three entries and only the middle one is dated today. The two from 2001 fall
        // on other days and are removed, so one entry is left.
        preferences.setString(PreferencesManager.KEY_EXPRESS_DELIVERY, "[{\"current_date\":\"2001/01/01 10:00:00\"},"
                + "{\"current_date\":\"" + today + "\"},{\"current_date\":\"2001/01/02 10:00:00\"}]");
        launch();
        JSONArray left = new JSONArray(preferences.getString(PreferencesManager.KEY_EXPRESS_DELIVERY));
        assertEquals(1, left.length());
        assertEquals(today, left.getJSONObject(0).getString("current_date"));
    }

    @Test
    public void loggedInFetchesCartThenOpensMain() throws Exception {
        Shop.signIn();
        JsonObject item = new JsonObject();
        item.addProperty("sku", "BOAT-R450");
        item.addProperty("qty", "1");
        // Adds one item directly through the web service using the stored session, so the launch
        // finds a cart with quantity "1" to copy into preferences.
        new WebClient().getService().addToCart(preferences.getString("cus_id"), preferences.getString("login_token"), item).execute();

        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromSplash", false));
        assertEquals("1", preferences.getString("cart_quantity"));
        assertFalse(preferences.getString("cart_id").isEmpty());
    }

    @Test
    public void invalidTokenLogsOutToRegistration() throws Exception {
        Shop.signIn();
        // An unknown token makes the session invalid. The launch logs out, resets both login flags
        // to "0" and opens registration with isForced.
        preferences.setString("login_token", "expired");
        Intent next = launch();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isForced", false));
        assertEquals("0", preferences.getString("login_stat"));
        assertEquals("0", preferences.getString("login_skip"));
    }

    @Test
    public void logoutErrorReplyAfterInvalidTokenStillOpensRegistration() throws Exception {
        Shop.signIn();
        preferences.setString("login_token", "expired");
        // Even when the logout call fails with 500, the launch still clears the login flag and
        // opens registration.
        Shop.server().failNext("customerlogout", 500);
        Intent next = launch();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isForced", false));
        assertEquals("0", preferences.getString("login_stat"));
    }

    @Test
    public void notFirstTimeOpensProductTour() {
        // A skipped login opens the product tour and marks is_first_time as "1".
        preferences.setString("login_skip", "1");
        Intent next = launch();
        assertEquals(UserGuideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", preferences.getString("is_first_time"));
    }

    @Test
    public void versionCheckAnswersShowDialogs() {
        try {
            // The stub reports a newer version, "43", which yields the update dialog. An
            // unparseable "none" yields the error dialog. Restoring "42" in finally keeps other
            // tests on the version the app reports.
            Shop.server().setAppVersion("43");
            assertEquals("Update Available", dialogTitle(SplashActivityTest::start));
            Shop.server().setAppVersion("none");
            assertEquals("Unexpected error", dialogTitle(SplashActivityTest::start));
        } finally {
            Shop.server().setAppVersion("42");
        }
        // A one-element array lets the lambda store the captured request, because a lambda can
        // assign only to elements of an effectively final local.
        String[] request = new String[1];
        assertEquals("Unexpected error", dialogTitle(() -> request[0] = firstRequestThenDrop(SplashActivityTest::start)));
        // The request line carries the absolute URL, as HTTP clients send it to a proxy, and the
        // JSON body follows the headers.
        assertTrue(request[0].startsWith("POST " + Shop.server().baseUrl() + "rest/vcached/checkversion "));
        assertTrue(request[0].endsWith("{\"version\":42,\"platform\":\"android\",\"fcm\":\""
                + FirebaseInstanceId.getInstance().getToken() + "\",\"type\":\"Android\"}"));
    }

    private static void start() {
        // Starts the activity without the launcher intent; it is used only where the dialog, not
        // the next screen, is checked.
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    /** Does what starts the app and returns the title of the dialog it shows. */
    private static String dialogTitle(Runnable start) {
        // Remembers the dialog shown before the start, so the wait ends on a new dialog and not on
        // one left by an earlier start.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        start.run();
        Shop.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
    }

    /**
     * Runs the action with the app's HTTP going through a local proxy that reads the first request
     * and then drops the connection, a network failure; returns that request and its body.
     */
    public static String firstRequestThenDrop(Runnable action) {
        ProxySelector original = ProxySelector.getDefault();
        // Port 0 takes any free loopback port, and the backlog of 1 is enough for the one
        // connection expected.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ProxySelector.setDefault(new ProxySelector() {
                @Override
                public List<Proxy> select(URI uri) {
                    // Sends every URI to the local socket, for clients that consult the default
                    // ProxySelector.
                    return Collections.singletonList(new Proxy(Proxy.Type.HTTP, proxy.getLocalSocketAddress()));
                }

                @Override
                public void connectFailed(URI uri, SocketAddress address, IOException e) {
                }
            });
            // The action runs before accept; the client's connection waits in the backlog because
            // the socket is already listening.
            action.run();
            // If nothing connects within 10 seconds, accept throws a timeout, which becomes the
            // AssertionError below.
            proxy.setSoTimeout(10000);
            try (Socket socket = proxy.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                StringBuilder request = new StringBuilder();
                int length = 0;
                // Reads header lines up to the blank line that ends them. "content-length:" has 15
                // characters, so "Content-Length: 57" gives substring " 57", trimmed to 57.
                for (String line = in.readLine(); !line.isEmpty(); line = in.readLine()) {
                    request.append(line).append('\n');
                    if (line.toLowerCase().startsWith("content-length:")) {
                        length = Integer.parseInt(line.substring(15).trim());
                    }
                }
                char[] body = new char[length];
                // read may return fewer characters than asked for, so it loops until the whole
                // body has arrived.
                for (int n = 0; n < length; ) {
                    n += in.read(body, n, length - n);
                }
                // Returning closes the accepted socket without any reply, so the client sees a
                // dropped connection.
                return request.append(body).toString();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        } finally {
            // Restores the previous selector even when reading fails, so later tests are not
            // routed to the closed proxy.
            ProxySelector.setDefault(original);
        }
    }
}
