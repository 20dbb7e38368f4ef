/*
 * Starts the offer listing with only a category id extra, then waits for the server's products to
 * appear in order. For an id the server does not know, it instead waits for a dialog holding a
 * retry button while the list stays empty.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melsarel.myg.R;
import com.melsarel.myg.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The offer listing as a category banner opens it, with only the category id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class OfferProductListingActivityTest {
    private OfferProductListingActivity activity;

    @Before
    public void setUp() {
        Shop.server();
    }

    private void start(String categoryId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferProductListingActivity.class).putExtra("sel_cat_id", categoryId);
        activity = Robolectric.buildActivity(OfferProductListingActivity.class, intent).setup().get();
    }

    /**
     * Reads only the rows the RecyclerView has attached, which is why the class asks for a
     * 2000dp-tall screen: rows below the fold would be missing from the names.
     */
    private List<String> names() {
        RecyclerView list = activity.findViewById(R.id.rv_products);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_product_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void listsTheBannersCategoryPageByPage() {
        start("263");
        // Waits until exactly these three names show in this order, so any extra, missing or
        // reordered row keeps it waiting.
        Shop.idleUntil(() -> names().equals(Arrays.asList("Samsung Galaxy M31", "boAt Rockerz 450 Headphones", "Samsung Crystal 139 cm 4K TV")));
    }

    @Test
    public void unknownCategoryOffersTheRetryAlert() {
        start("999");
        // The alert is found as the latest dialog that is showing and that contains the retry
        // button.
        Shop.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_retry) != null);
        assertTrue(names().isEmpty());
    }
}
