package com.melsarel.myg.mmd.payment;

import android.content.Intent;
import android.webkit.WebView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.mmd.view.activity.CheckoutActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Pine Labs redirect page as checkout opens it when paycash allows Pine Labs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewActivityTest.PostingWebView.class)
public class WebViewPineActivityTest {

    @Before
    public void setUp() {
        System.setProperty("pine.redirect.url", Shop.server().baseUrl() + "pine/Purchase_Redirect.php");
    }

    @Test
    public void postsTheFormToThePineRedirectSetting() throws Exception {
        Intent intent = CheckoutActivityTest.placeOrder(true);
        assertEquals(WebViewPineActivity.class.getName(), intent.getComponent().getClassName());
        WebViewPineActivity activity = Robolectric.buildActivity(WebViewPineActivity.class, intent).setup().get();
        WebViewActivityTest.PostingWebView form = Shadow.extract(activity.findViewById(R.id.webview));
        assertEquals(Shop.server().baseUrl() + "pine/Purchase_Redirect.php", form.url);
        assertTrue(form.data, form.data.contains("&ppc_MerchantID=100001&ppc_UniqueMerchantTxnID=" + intent.getStringExtra("order_id")
                + "&ppc_Product_Code=BOAT-R450&ppc_Amount=1499.00&"));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
