/*
 * Collects a landline number, amount and account number, lets the user pick a provider, and passes
 * everything to RechargeConfirmationActivity. onCreate starts the getProvider request and then
 * sets a placeholder spinner built from fixed names. Retrofit delivers callbacks on the main
 * thread, so a successful response arrives after onCreate and replaces that adapter with server
 * names that match mList by position. btn_recharge validates the fields in order and calls
 * landlinebill, which reads mList at the selected position.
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

public class RechargeLandlineActivity extends BaseActivity {
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @BindView(R.id.edt_amount)
    EditText edt_amount;

    @BindView(R.id.edt_account_number)
    EditText edt_account_number;

    @BindView(R.id.choose_provider)
    Spinner choose_provider;

    @BindView(R.id.btn_recharge)
    Button btn_recharge;

    View rechargeLayout;

    /**
     * Category string passed to getProvider to pick which providers the server lists.
     */
    private String payment = "landline ";
    private String amount;
    private String number;
    private String accountnumber;
    /**
     * Server providers indexed like the spinner after a successful response. The list is empty
     * before that, which makes the provider check fail.
     */
    public ArrayList<ChooseProvider.Data> mList;
    public ArrayList<ChooseCircle.Data> mCircleList;
    private ArrayList<String> spinnerStringArrayList;
    private ArrayList<String> spinnerCircleArrayList;

    /**
     * String.matches must cover the whole input, so only exactly ten digits pass. For example,
     * "0123456789" passes, while the nine-digit "123456789" and "01234 56789" both fail.
     */
    String MobilePattern = "[0-9]{10}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_landline);
        rechargeLayout = findViewById(R.id.recharge_ll);

        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("LANDLINE BILL PAYMENT");

        getProvider();

        // Placeholder spinner contents shown until the server response replaces the adapter. While
        // mList is empty, none of these positions can pass validation.
        spinnerStringArrayList = new ArrayList<>();
        spinnerStringArrayList.add("Choose Provider");
        spinnerStringArrayList.add("Airtel");
        spinnerStringArrayList.add("Bsnl");
        spinnerStringArrayList.add("Idea");
        spinnerStringArrayList.add("Vodafone");

        spinnerCircleArrayList = new ArrayList<>();
        spinnerCircleArrayList.add("Choose Circle");
        spinnerCircleArrayList.add("kerala");
        spinnerCircleArrayList.add("Jammu");
        spinnerCircleArrayList.add("Delhi");
        spinnerCircleArrayList.add("Mumbai");


        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerStringArrayList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        choose_provider.setAdapter(adapter);

    }

    public void getProvider() {
        mList = new ArrayList<>();
        new WebClient().getService().getProvider("YOUR_API_KEY", payment).enqueue(new Callback<ChooseProvider>() {
            @Override
            public void onResponse(Call<ChooseProvider> call, Response<ChooseProvider> response) {
                hideLoadingDialog();
                if (ViewOrders.isSuccess(RechargeLandlineActivity.this, response.body())) {
                    // A new list is built instead of reusing the placeholder one, so the spinner
                    // ends up holding server names only.
                    spinnerStringArrayList = new ArrayList<>();
                    mList = response.body().getData();
                    Log.e("ffffff", "ggggggg" + response.body().getData().size());
                    Log.e("ffffff", "dsfsdf" + response.body());
                    for (int i = 0; i < response.body().getData().size(); i++) {
                        spinnerStringArrayList.add(response.body().getData().get(i).getOperatorName());
                        Log.e("dsgfdsf", " :" + response.body().getData().get(i).getOperatorName());
                    }
                    Log.e("ffffffgg", "ggggggg" + spinnerStringArrayList.size());
                    // This adapter replaces the placeholder, so spinner position i now matches
                    // mList.get(i).
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(RechargeLandlineActivity.this, android.R.layout.simple_list_item_1, spinnerStringArrayList);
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
        number = edt_mobile.getText().toString().trim();
        // Unlike the number, the amount and account number are not trimmed, so isEmpty tests the
        // raw text.
        amount = edt_amount.getText().toString();
        accountnumber = edt_account_number.getText().toString();

        // The checks run in order: number present, ten-digit format, amount, account number, a
        // provider from the server's list. Only the first failing check shows a toast.
        if (number.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your number", Toast.LENGTH_SHORT).show();
        } else if (!number.matches(MobilePattern)) {
            Toast.makeText(getApplicationContext(), "Invalid mobile number", Toast.LENGTH_SHORT).show();
        } else if (amount.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your amount", Toast.LENGTH_SHORT).show();

        } else if (accountnumber.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your account number", Toast.LENGTH_SHORT).show();
        } else if (choose_provider.getSelectedItemPosition() < 0 || choose_provider.getSelectedItemPosition() >= mList.size()) {
            Toast.makeText(getApplicationContext(), "Please choose your provider", Toast.LENGTH_SHORT).show();
        } else {
            landlinebill();
        }

    }

    public void landlinebill() {
        // Reached only from btn_recharge after validation, so the selected position is a valid
        // mList index.
        Intent i = new Intent(RechargeLandlineActivity.this, RechargeConfirmationActivity.class);
        i.putExtra("type", "landline_recharge");
        i.putExtra("number", number);
        i.putExtra("amount", amount);
        i.putExtra("accountnumber", accountnumber);
        i.putExtra("providerid", mList.get(choose_provider.getSelectedItemPosition()).getOperatorId());
        i.putExtra("provider", mList.get(choose_provider.getSelectedItemPosition()).getOperatorName());
        startActivity(i);
    }
}
