/*
 * Collects a DTH customer id and amount, lets the user pick a provider from a list fetched from
 * the server, and passes all of them to RechargeConfirmationActivity. onCreate sets up the toolbar
 * and then calls getProvider. getProvider's asynchronous callback fills both mList and the spinner
 * from the same response. The btn_recharge click handler validates the inputs and then calls
 * dthrecharge, which reads mList at the spinner's selected position. This works only because
 * spinner positions and mList indexes refer to the same providers.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.ChooseProvider;
import com.melsarel.myg.mmd.pojo.ViewOrders;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeDthActivity extends BaseActivity {

    @BindView(R.id.edt_customer_id)
    EditText edt_customer_id;

    @BindView(R.id.edt_amount)
    EditText edt_amount;

    @BindView(R.id.choose_provider)
    Spinner choose_provider;

    @BindView(R.id.btn_recharge)
    Button btn_recharge;

    View rechargeLayout;

    /**
     * Category string sent to getProvider to choose which providers the server returns.
     */
    private String payment = "dth";
    private String amount;
    private String number;
    /**
     * Provider records in the same order as the spinner entries. getProvider resets the list to
     * empty, so the size check in btn_recharge rejects every click until a successful response has
     * arrived.
     */
    public ArrayList<ChooseProvider.Data> mList;

    private ArrayList<String> spinnerStringArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_dth);
        rechargeLayout = findViewById(R.id.recharge_ll);

        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("DTH RECHARGE");
        getProvider();

    }

    public void getProvider() {
        // Reset before the request is sent, so a failed or rejected call leaves an empty list and
        // not stale entries.
        mList = new ArrayList<>();
        new WebClient().getService().getProvider("YOUR_API_KEY", payment).enqueue(new Callback<ChooseProvider>() {
            @Override
            public void onResponse(Call<ChooseProvider> call, Response<ChooseProvider> response) {
                hideLoadingDialog();
                // The list and the spinner are replaced only when ViewOrders.isSuccess accepts the
                // body. Otherwise mList stays empty.
                if (ViewOrders.isSuccess(RechargeDthActivity.this, response.body())) {
                    spinnerStringArrayList = new ArrayList<>();
                    mList = response.body().getData();
                    // Names are added in response order, so spinner position i always describes
                    // mList.get(i).
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        spinnerStringArrayList.add(response.body().getData().get(i).getOperatorName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(RechargeDthActivity.this, android.R.layout.simple_list_item_1, spinnerStringArrayList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    choose_provider.setAdapter(adapter);

                }

            }

            @Override
            public void onFailure(Call<ChooseProvider> call, Throwable t) {

            }
        });
    }

    @OnClick(R.id.btn_recharge)
    public void btn_recharge() {
        number = edt_customer_id.getText().toString().trim();
        amount = edt_amount.getText().toString().trim();
        // Checks run in this order: customer id, amount, provider index. Only the first failure
        // shows a toast. The provider check rejects position -1, which means no selection, and any
        // position at or beyond mList.size().
        if (number.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your customer id", Toast.LENGTH_SHORT).show();
        } else if (amount.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your amount", Toast.LENGTH_SHORT).show();

        } else if (choose_provider.getSelectedItemPosition() < 0 || choose_provider.getSelectedItemPosition() >= mList.size()) {
            Toast.makeText(getApplicationContext(), "Please choose your provider", Toast.LENGTH_SHORT).show();
        } else {
            dthrecharge();
        }
    }

    public void getParams_2() {

    }


    public void dthrecharge() {
        // Called only after btn_recharge has validated the inputs, so both mList lookups below use
        // an index known to be in range.
        Intent i = new Intent(RechargeDthActivity.this, RechargeConfirmationActivity.class);
        // The customer id travels under the key "customerid", and the "type" value "dth_recharge"
        // labels what kind of request the confirmation screen receives.
        i.putExtra("type", "dth_recharge");
        i.putExtra("customerid", number);
        i.putExtra("providerid", mList.get(choose_provider.getSelectedItemPosition()).getOperatorId());
        i.putExtra("provider", mList.get(choose_provider.getSelectedItemPosition()).getOperatorName());
        i.putExtra("amount",amount);
        startActivity(i);
    }



}
