/*
 * Drives the two Firebase services directly. The instance-id service's onTokenRefresh has its
 * first request captured as text. The messaging service's onMessageReceived has its posted
 * notification read back from the shadow NotificationManager. tap() builds the data message and
 * returns the saved intent behind the notification, and the tests compare that intent for each
 * payload type.
 */
package com.melsarel.myg.mmd.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.melsarel.myg.Shop;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.ProductListingActivity;
import com.melsarel.myg.mmd.view.activity.SplashActivity;
import com.melsarel.myg.mmd.view.activity.SplashActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: a token refresh sends the version check with the new token; a data message posts a
 * notification whose tap opens the product, the category, the link or the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final NotificationManager manager =
            (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void tokenRefreshSendsVersionCheckWithToken() {
        Shop.server();
        // The captured request is checked as one string: it must begin with the POST line for
        // checkversion and end with the JSON body.
        String request = SplashActivityTest.firstRequestThenDrop(
                () -> Robolectric.buildService(MyFirebaseInstanceIDService.class).create().get().onTokenRefresh());
        assertTrue(request.startsWith("POST " + Shop.server().baseUrl() + "rest/vcached/checkversion "));
        assertTrue(request.endsWith("\"fcm\":\"" + FirebaseInstanceId.getInstance().getToken() + "\",\"type\":\"Android\"}"));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("mygtopic"));
    }

    /** Delivers a data message and returns what tapping its notification opens. */
    private Intent tap(String type, String link) {
        // The title carries <b> markup that the notification must show without tags; the image is
        // empty.
        String data = "{\"title\":\"Big <b>sale</b>\",\"message\":\"Today only\",\"timestamp\":\"1\","
                + "\"payload\":{\"image\":\"\",\"link\":\"" + link + "\",\"type\":\"" + type + "\"}}";
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage("/topics/mygtopic", Collections.singletonMap("data", data), null));
        // Every tap reads id 0, so each new message is expected to replace the previous one under
        // that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Big sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Today only", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent; its saved Intent is what a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessagesOpenProductCategoryLinkOrApp() {
        // Payload types map to screens. A product opens DetailActivity with prod_id, and a
        // category opens ProductListingActivity with sel_cat_id. A web_link gives a VIEW intent on
        // the link, and any other type gives the splash screen.
        Intent product = tap("product", "104");
        assertEquals(DetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("104", product.getStringExtra("prod_id"));

        Intent category = tap("category", "3");
        assertEquals(ProductListingActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("3", category.getStringExtra("sel_cat_id"));

        Intent link = tap("web_link", "https://www.shop.example/offers");
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://www.shop.example/offers"), link.getData());

        assertEquals(SplashActivity.class.getName(), tap("other", "").getComponent().getClassName());
    }
}
