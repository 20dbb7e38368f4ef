package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.CustomerAddress;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ChangeAddressAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the customer's saved addresses (loadaddress) through ChangeAddressAdapter, where one is
 * picked as the default billing ("type" "1") or shipping ("type" "2") address, edited or deleted.
 * The toolbar title comes from the "type_name" extra.
 */
public class ChangeAddressActivity extends BaseActivity implements ChangeAddressAdapter.reloadAdapter {

    @BindView(R.id.rv_address)
    RecyclerView rv_address;

    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        setContentView(R.layout.activity_change_address);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle(getIntent().getStringExtra("type_name"));
    }

    @Override
    public void setData() {
        super.setData();
        rv_address.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void callWebservice() {
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callLoadAddress();
        } else {
            showRetryAlert();
        }
    }

    private void callLoadAddress() {
        new WebClient().getService().viewAddress(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<CustomerAddress>() {
            @Override
            public void onResponse(Call<CustomerAddress> call, Response<CustomerAddress> response) {
                hideLoadingDialog();
                // Without a list (e.g. after the last address was deleted) the rows are cleared.
                if (CustomerAddress.isSuccess(ChangeAddressActivity.this, response.body())) {
                    rv_address.setAdapter(new ChangeAddressAdapter(ChangeAddressActivity.this, response.body(), type, ChangeAddressActivity.this));
                } else {
                    rv_address.setAdapter(null);
                }
            }

            @Override
            public void onFailure(Call<CustomerAddress> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    /**
     * Called by the adapter after a delete.
     */
    @Override
    public void isReloaded() {
        callWebservice();
    }

    /**
     * The adapter opens AddAddressActivity for an edit; the list reloads when it returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callWebservice();
    }
}
