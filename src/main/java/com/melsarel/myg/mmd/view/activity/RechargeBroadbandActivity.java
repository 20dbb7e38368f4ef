/*
 * Collects a broadband number, an amount and a provider, then opens the recharge confirmation
 * screen with them. onCreate shows a fixed placeholder provider list and starts an asynchronous
 * provider request. When that request succeeds, its operator names replace the spinner's items and
 * mList holds the matching operator records, so one spinner position indexes both. The recharge
 * button validates the inputs in order and passes the chosen operator's id and name on through the
 * intent. Until the provider request succeeds, mList is empty, so every recharge attempt stops at
 * the provider check.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.melsarel.myg.mmd.pojo.ChooseCircle;
import com.melsarel.myg.mmd.pojo.ChooseProvider;
import com.melsarel.myg.mmd.pojo.ViewOrders;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeBroadbandActivity extends BaseActivity {

    View rechargeLayout;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_amount)
    EditText edt_amount;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;
    @BindView(R.id.choose_provider_recharge)
    Spinner choose_provider;
    private String payment = "landline";
    /**
     * Filled only by a successful provider response. After that response replaces the adapter, its
     * positions match the spinner's entries.
     */
    public ArrayList<ChooseProvider.Data> mList;
    public ArrayList<ChooseCircle.Data> mCircleList;
    private ArrayList<String> spinnerStringArrayList, spinnerCircleArrayList;

    /**
     * String.matches must match the whole input, so only exactly ten digits pass; "12345678901" or
     * "98765 43210" fails.
     */
    String MobilePattern = "[0-9]{10}";

    private String number, amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_broadband);
        rechargeLayout = findViewById(R.id.recharge_ll);

        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("BROADBAND BILL PAYMENT");
        // The request is only queued here, and its reply arrives after onCreate returns. The user
        // first sees the placeholder adapter set below, which the reply later replaces.
        getProvider();
        spinnerStringArrayList = new ArrayList<String>();
        spinnerStringArrayList.add("Choose Provider");
        spinnerStringArrayList.add("Airtel");
        spinnerStringArrayList.add("Bsnl");
        spinnerStringArrayList.add("Idea");
        spinnerStringArrayList.add("Vodafone");

        spinnerCircleArrayList = new ArrayList<String>();
        spinnerCircleArrayList.add("Choose Circle");
        spinnerCircleArrayList.add("kerala");
        spinnerCircleArrayList.add("Jammu");
        spinnerCircleArrayList.add("Delhi");
        spinnerCircleArrayList.add("Mumbai");

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, spinnerStringArrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choose_provider.setAdapter(arrayAdapter);

    }

    @OnClick(R.id.btn_recharge)
    public void btn_recharge() {
        number = edt_mobile.getText().toString().trim();
        amount = edt_amount.getText().toString().trim();
        // The first failing check shows its toast and stops, so an empty number is reported even
        // when the amount is empty too. The amount is only checked for being empty, not for being
        // numeric.
        if (number.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your mobile number", Toast.LENGTH_SHORT).show();
        } else if (!number.matches(MobilePattern)) {
            Toast.makeText(getApplicationContext(), "Invalid mobile number", Toast.LENGTH_SHORT).show();
        } else if (amount.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your amount", Toast.LENGTH_SHORT).show();
        } else if (choose_provider.getSelectedItemPosition() < 0 || choose_provider.getSelectedItemPosition() >= mList.size()) {
            Toast.makeText(getApplicationContext(), "Please choose your provider", Toast.LENGTH_SHORT).show();
        } else {
            broadband_recharge();

        }

    }

    public void broadband_recharge() {
        Intent mIntent = new Intent(RechargeBroadbandActivity.this, RechargeConfirmationActivity.class);
        mIntent.putExtra("type", "broadband_recharge");
        mIntent.putExtra("number", number);
        mIntent.putExtra("amount", amount);
        // When reached from btn_recharge, the position was just checked against mList's size, so
        // get stays in range.
        mIntent.putExtra("providerid", mList.get(choose_provider.getSelectedItemPosition()).getOperatorId());
        mIntent.putExtra("provider", mList.get(choose_provider.getSelectedItemPosition()).getOperatorName());
        startActivity(mIntent);
    }

    public void getProvider() {
        // Reset before the request, so a failed or rejected reply leaves mList empty and the
        // provider check refuses to recharge.
        mList = new ArrayList<>();
        new WebClient().getService().getProvider("YOUR_API_KEY", payment).enqueue(new Callback<ChooseProvider>() {
            @Override
            public void onResponse(Call<ChooseProvider> call, Response<ChooseProvider> response) {
                hideLoadingDialog();
                if (ViewOrders.isSuccess(RechargeBroadbandActivity.this, response.body())) {
                    // The new list has no "Choose Provider" entry, so position 0 becomes the first
                    // operator and positions line up one-to-one with mList.
                    spinnerStringArrayList = new ArrayList<String>();
                    mList = response.body().getData();
                    Log.e("ffffff", "ggggggg" + response.body().getData().size());
                    Log.e("ffffff", "dsfsdf" + response.body());
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        spinnerStringArrayList.add(response.body().getData().get(i).getOperatorName());
                        Log.e("dsgfdsf", " :" + response.body().getData().get(i).getOperatorName());
                    }
                    Log.e("ffffffgg", "ggggggg" + spinnerStringArrayList.size());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(RechargeBroadbandActivity.this, android.R.layout.simple_list_item_1, spinnerStringArrayList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    choose_provider.setAdapter(arrayAdapter);
                }
            }

            @Override
            public void onFailure(Call<ChooseProvider> call, Throwable t) {

            }
        });
    }

}
