package com.melsarel.myg;

import android.content.Context;

import com.google.gson.JsonObject;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.stubs.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the stub shop server, started once in the test JVM with shop.base.url
 * pointing at it, a wait that runs the main looper until the server's replies are in, and a
 * fresh signed-in customer for the jobs that need one.
 */
public final class Shop {
    private static StubServer server;
    private static final AtomicInteger customers = new AtomicInteger();

    private Shop() {
    }

    /**
     * Also switches ButterKnife's click debouncer back on: it waits for a main-looper task that
     * Robolectric drops when a test ends, and would swallow the next test's first click.
     */
    public static synchronized StubServer server() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("shop.base.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for the app");
    }

    /** Runs the main looper for a while, for replies that change nothing a test can wait on. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Registers a new customer on the server, signs in through the app's own web client and
     * stores the session as the login screen does. Returns the customer's email.
     */
    public static String signIn() throws Exception {
        server();
        String email = "customer" + customers.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        JsonObject reg = new JsonObject();
        reg.addProperty("firstname", "Test");
        reg.addProperty("lastname", "Customer");
        reg.addProperty("email", email);
        reg.addProperty("password", "Secret123");
        reg.addProperty("is_subscribed", "0");
        new WebClient().getService().customerRegistration(reg).execute();
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        login.addProperty("password", "Secret123");
        User.Data user = new WebClient().getService().customerLogin(login).execute().body().getData();
        Context context = RuntimeEnvironment.getApplication();
        PreferencesManager preferences = new PreferencesManager(context);
        preferences.setString(PreferencesManager.KEY_LOGIN_TOKEN_STAT, "1");
        preferences.setString(PreferencesManager.KEY_LOGIN_SKIP, "1");
        preferences.setString(PreferencesManager.KEY_IS_FIRST_TIME, "1");
        preferences.setString(PreferencesManager.KEY_LOGIN_TOKEN, user.getToken());
        preferences.setString(PreferencesManager.KEY_CUSTOMER_ID, user.getCustomerId());
        preferences.setString(PreferencesManager.KEY_CUSTOMER_NAME, user.getName());
        preferences.setString(PreferencesManager.KEY_CUSTOMER_EMAIL, email);
        return email;
    }
}
