/*
 * Shows the reviews and ratings for one product as a list. callWebservice reads the product id
 * from the launching intent and then requests the reviews with the stored login token. The
 * asynchronous reply either fills the recycler view or, when the server reports no reviews,
 * reveals the empty-state layout.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.ViewReview;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ReviewsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductReviewActivity extends BaseActivity {

    @BindView(R.id.rv_reviews)
    RecyclerView rv_reviews;
    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;
    /**
     * Set from the "prod_id" intent extra. It is null when the launcher left that extra out, and
     * it is sent to the server as is.
     */
    private String prID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_review);
        showBackButton(true);
        showAppLogo(false);
        showSearchButton(false);
        setToolbarTitle("Reviews and Rating");
    }

    @Override
    public void callWebservice() {
        super.callWebservice(true);
        // Must be read before callReviews, because the request is built from it.
        prID = getIntent().getStringExtra("prod_id");
        callReviews();
    }

    private void callReviews() {
        // Retrofit runs the call off the main thread and delivers onResponse or onFailure on the
        // main thread, so both can touch views directly.
        new WebClient().getService().loadReviewRating(new PreferencesManager(ProductReviewActivity.this).getString("login_token"), prID).enqueue(new Callback<ViewReview>() {
            @Override
            public void onResponse(Call<ViewReview> call, Response<ViewReview> response) {
                hideLoadingDialog();
                if (ViewReview.isSuccess(ProductReviewActivity.this, response.body())) {
                    rv_reviews.setLayoutManager(new LinearLayoutManager(ProductReviewActivity.this));
                    rv_reviews.setAdapter(new ReviewsAdapter(ProductReviewActivity.this,response.body(), 0));
                } else {
                    // Only an error text containing "no reviews" shows the empty layout. A null
                    // body or any other error leaves the screen as it was.
                    if (response.body() != null && response.body().getError() != null && response.body().getError().contains("no reviews")) {
                        ll_no_products.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewReview> call, Throwable t) {
                // A failed call only hides the dialog, with no retry and no message.
                hideLoadingDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
