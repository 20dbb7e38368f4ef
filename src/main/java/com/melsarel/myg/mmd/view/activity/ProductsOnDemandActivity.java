/*
 * Lists on-demand products for the current customer. callWebservice first checks connectivity, and
 * when offline it shows a retry prompt without calling the server. Otherwise it requests the
 * products using the stored customer id. A successful reply fills the list and shows or hides the
 * empty-state layout by the adapter's item count.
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
import com.melsarel.myg.mmd.pojo.ProductDemand;
import com.melsarel.myg.mmd.view.adapter.recyclerview.DemandProductsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsOnDemandActivity extends BaseActivity {

    @BindView(R.id.rv_products)
    RecyclerView rv_products;

    @BindView(R.id.ll_no_products)
    LinearLayout ll_no_products;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_on_demand);
        showBackButton(true);
        showAppLogo(false);
        showSearchButton(false);
        setToolbarTitle("Products On Demand");
        setCartBadgeCount();
    }

    @Override
    public void callWebservice() {
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callFeaturedProducts();
        } else
            showRetryAlert();
    }

    private void callFeaturedProducts() {
        // The customer id is read from preferences under "cus_id" and sent with a fixed second
        // argument of 0.
        new WebClient().getService().productsFeatured(new PreferencesManager(this).getString("cus_id"), 0).enqueue(new Callback<ProductDemand>() {
            @Override
            public void onResponse(Call<ProductDemand> call, Response<ProductDemand> response) {
                hideLoadingDialog();
                if (ProductDemand.isSuccess(ProductsOnDemandActivity.this, response.body())) {
                    rv_products.setLayoutManager(new LinearLayoutManager(ProductsOnDemandActivity.this));
                    rv_products.setAdapter(new DemandProductsAdapter(ProductsOnDemandActivity.this, response.body()));
                    // Visibility follows the adapter's count. For example, a reply with zero
                    // products shows the empty layout, and any count above zero hides it.
                    ll_no_products.setVisibility(rv_products.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ProductDemand> call, Throwable t) {
                hideLoadingDialog();
                // A reply that isSuccess rejects leaves the screen unchanged, but a transport
                // failure offers the retry prompt.
                showRetryAlert();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
