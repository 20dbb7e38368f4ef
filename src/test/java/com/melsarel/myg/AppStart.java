package com.melsarel.myg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarel.myg.mmd.view.activity.SplashActivity;
import com.melsarel.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the stub shop server on 127.0.0.1, then SplashActivity as
 * Android's launcher starts it, then each activity that the app starts, in turn, printing each
 * screen's title and text until a screen waits for the user. -Dtaps=id,id... taps those views, as
 * a user would, on the screens that wait. Not part of the test run:
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("shop.base.url", server.baseUrl());
        System.setProperty("pine.redirect.url", server.baseUrl() + "pine/Purchase_Redirect.php");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        String[] taps = System.getProperty("taps", "").split(",");
        int tap = 0;
        while (activity != null) {
            Intent next = settle(activity);
            print(activity);
            while (next == null && tap < taps.length && !taps[tap].isEmpty()) {
                System.out.println("-> tap " + taps[tap]);
                activity.findViewById(activity.getResources().getIdentifier(taps[tap++], "id", activity.getPackageName())).performClick();
                next = settle(activity);
            }
            activity = null;
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, next).setup().get();
            } else if (next != null) {
                System.out.println("-> outside the app: " + next);
            }
        }
        server.stop();
    }

    /** Runs the main looper while replies come in; returns the activity the screen starts, if any. */
    static Intent settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        printTexts(activity.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            printTexts(dialog.getWindow().getDecorView(), "   | ");
        }
    }

    static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
