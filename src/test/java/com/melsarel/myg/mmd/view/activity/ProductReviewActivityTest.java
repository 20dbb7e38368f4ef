/*
 * Robolectric tests of the product review list, each opened through open() with a prod_id extra.
 * One test posts four reviews through the web service with the signed-in token. It then reads the
 * first row of the list to check that the review posted last sits on top, with its detail and the
 * reviewer name. The other test opens a product with no reviews to see the empty-state layout,
 * then opens it again with the review request made to fail, where that layout must stay hidden.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * All reviews of a product, as the product page's "view all" opens the screen (prod_id).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductReviewActivityTest {

    @Before
    public void setUp() {
        Shop.server();
    }

    static ProductReviewActivity open(String id) {
        // setup() drives the activity through create, start and resume before returning it, so its
        // start-up work has begun when a test gets it back.
        return Robolectric.buildActivity(ProductReviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProductReviewActivity.class).putExtra("prod_id", id)).setup().get();
    }

    @Test
    public void listsEveryReviewNewestFirst() throws Exception {
        Shop.signIn();
        PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());
        String last = null;
        for (int i = 0; i < 4; i++) {
            JsonObject review = new JsonObject();
            review.addProperty("productId", "107");
            review.addProperty("rating", 4);
            // last is reassigned on each pass, so after the loop it holds the fourth title;
            // nanoTime keeps the titles apart, so only the newest review can match the top row.
            review.addProperty("title", last = "Review " + System.nanoTime());
            review.addProperty("detail", "Good phone.");
            new WebClient().getService().addReviewRating(prefs.getString("login_token"), review).execute();
        }
        ProductReviewActivity activity = open("107");
        // The adapter is only checked for presence here; settle then lets the list lay out its
        // rows so that a view holder exists for position 0, since findViewHolderForAdapterPosition
        // gives null for rows not laid out.
        Shop.idleUntil(() -> activity.rv_reviews.getAdapter() != null);
        Shop.settle();
        // The check is at least four, so reviews already stored for product 107 do not fail it.
        assertTrue(activity.rv_reviews.getAdapter().getItemCount() >= 4);
        View first = activity.rv_reviews.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(last, ((TextView) first.findViewById(R.id.tv_product_review_title)).getText().toString());
        assertEquals("Good phone.", ((TextView) first.findViewById(R.id.tv_product_review)).getText().toString());
        // The reviewer name is not in the posted JSON, which has no name field, so it comes from
        // the account that Shop.signIn() uses.
        assertEquals("Test", ((TextView) first.findViewById(R.id.tv_reviewer_name)).getText().toString());
    }

    @Test
    public void productWithoutReviewsShowsEmptyState() {
        ProductReviewActivity activity = open("102");
        Shop.idleUntil(() -> activity.ll_no_products.getVisibility() == View.VISIBLE);

        // A 500 is arranged for the second screen's productreview request, and the empty layout
        // must stay GONE: a failed load is not shown as an empty list.
        Shop.server().failNext("productreview", 500);
        ProductReviewActivity failed = open("102");
        Shop.settle();
        assertEquals(View.GONE, failed.ll_no_products.getVisibility());
    }
}
