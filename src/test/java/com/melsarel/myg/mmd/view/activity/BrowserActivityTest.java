/*
 * Checks which URL BrowserActivity loads into its WebView for a given set of intent extras, and
 * the toolbar title it shows. Precedence is traced case by case: a page name maps to a path under
 * WebClient.BASE_URL, a news_url replaces that path, and a custom_url alone is loaded as given.
 * The activity field holds the last screen built by open so title reads from the same one.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.webservice.WebClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages that the drawer, the overflow menu, the banners and the news teaser open.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {
    private BrowserActivity activity;

    @Before
    public void setUp() {
        Shop.server();
    }

    /** Opens the page with the extras (name, value pairs) and returns the URL its WebView loads. */
    private String open(String... extras) {
        Intent intent = new Intent();
        // Expects an even number of arguments, read as a name followed by its value.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        activity = Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
        // Robolectric's shadow records the last URL loaded, which is read right after setup.
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void loadsTheGivenUrlElseTheNewsUrlElseTheNamedShopPage() {
        String privacy = RuntimeEnvironment.getApplication().getString(R.string.action_privacy);
        // The privacy and terms titles each map to a fixed path under WebClient.BASE_URL.
        assertEquals(WebClient.BASE_URL + "privacy-policy", open("type_name", privacy));
        assertEquals(privacy, title());
        String terms = RuntimeEnvironment.getApplication().getString(R.string.action_terms);
        assertEquals(WebClient.BASE_URL + "terms-and-conditions", open("type_name", terms));
        assertEquals(WebClient.BASE_URL + "news-and-events", open("type_name", "News And Events"));
        assertEquals("News And Events", title());

        // With both extras present the news_url is loaded instead of the named page.
        String news = Shop.server().baseUrl() + "blog/post/summer-sale";
        assertEquals(news, open("type_name", "News And Events", "news_url", news));
        String banner = Shop.server().baseUrl() + "media/banner/offer";
        assertEquals(banner, open("custom_url", banner));
    }
}
