/*
 * Checks a consumer number, mobile number and email, then asks the bill service for that
 * consumer's bill. btn_recharge stores the trimmed inputs in fields, and fetchBill sends the
 * request. On success, electricityBill copies the bill together with the stored mobile and email
 * into extras for RechargeConfirmationActivity. The callback reads those fields only when the
 * response arrives, so it sends on the values stored by the most recent tap.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.RechargeElectricityDataModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects a consumer number, mobile number and email, fetches the electricity bill for the
 * consumer number and passes it to RechargeConfirmationActivity with type "electricity_recharge".
 */
public class RechargeElectricityActivity extends BaseActivity {

    @BindView(R.id.edit_email_id)
    EditText edit_email_id;

    @BindView(R.id.edit_mobile_number)
    EditText edit_mobile_number;

    @BindView(R.id.edit_consumer_number)
    EditText edit_consumer_number;

    @BindView(R.id.btn_pay_bill)
    Button btn_pay_bill;

    /**
     * matches() must cover the whole string, so this needs exactly ten digits.
     */
    String MobilePattern = "[0-9]{10}";

    /**
     * Written by btn_recharge before any request and read later by fetchBill and electricityBill.
     */
    private String consumer, mobile, email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_electricity);

        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("ELECTRICITY BILL PAYMENT");
    }

    /**
     * The checks run in order and stop at the first failure, so each toast names one problem. For
     * example, "98765" passes the empty check but fails the ten-digit pattern. The email is only
     * checked for being non-empty.
     */
    @OnClick(R.id.btn_pay_bill)
    public void btn_recharge() {
        consumer = edit_consumer_number.getText().toString().trim();
        mobile = edit_mobile_number.getText().toString().trim();
        email = edit_email_id.getText().toString().trim();
        if (consumer.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your consumer number", Toast.LENGTH_SHORT).show();
        } else if (mobile.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your mobile number", Toast.LENGTH_SHORT).show();
        } else if (!mobile.matches(MobilePattern)) {
            Toast.makeText(getApplicationContext(), "Invalid mobile number", Toast.LENGTH_SHORT).show();
        } else if (email.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your email id", Toast.LENGTH_SHORT).show();
        } else {
            fetchBill();
        }
    }

    private void fetchBill() {
        showLoadingDialog();
        // Only the consumer number from the inputs goes to the bill service; mobile and email wait
        // until the confirmation screen.
        new WebClient().getService().fetchElectricityBill("YOUR_API_KEY", consumer).enqueue(new Callback<RechargeElectricityDataModel>() {
            @Override
            public void onResponse(Call<RechargeElectricityDataModel> call, Response<RechargeElectricityDataModel> response) {
                hideLoadingDialog();
                // A body with success 1 counts as a bill. Any other value shows the body's error
                // text, and a missing body, as Retrofit gives for an HTTP error status, shows the
                // generic message.
                if (response.body() != null && response.body().getSuccess() == 1) {
                    electricityBill(response.body().getData());
                } else {
                    Toast.makeText(RechargeElectricityActivity.this, response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RechargeElectricityDataModel> call, Throwable t) {
                hideLoadingDialog();
                // Covers network errors or a body that could not be parsed, which never reach the
                // success check.
                Toast.makeText(RechargeElectricityActivity.this, R.string.error_message_unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the bill's fields together with the email and mobile stored by btn_recharge; the type
     * extra tells the confirmation screen which kind of payment it is handling.
     */
    public void electricityBill(RechargeElectricityDataModel.Data bill) {
        Intent i = new Intent(RechargeElectricityActivity.this, RechargeConfirmationActivity.class);
        i.putExtra("type", "electricity_recharge");
        i.putExtra("email", email);
        i.putExtra("mobile", mobile);
        i.putExtra("consumerNumber", bill.getConsumerNumber());
        i.putExtra("consumerName", bill.getConsumerName());
        i.putExtra("billNo", bill.getBillNo());
        i.putExtra("sectionName", bill.getSectionName());
        i.putExtra("dueDate", bill.getDueDate());
        i.putExtra("disconnectionDate", bill.getDisconnectionDate());
        i.putExtra("dueAmount", bill.getDueAmount());
        i.putExtra("tariffCode", bill.getTariffCode());
        startActivity(i);
    }
}
