/*
 * Verifies a mobile number with a four-digit one-time code. The number comes from the intent extra
 * "mobile" and is sent in both the verify and resend request bodies. Four single-digit fields move
 * focus forward when text changes and back when delete is pressed. A five-minute countdown hides
 * the resend link until it finishes. Verify checks each digit, joins them and posts the code: if
 * the response carries a customer id, the screen closes; otherwise the digits are cleared. Resend
 * posts the number and restarts the countdown.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.CustomerReg;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPActivity extends BaseActivity {

    @BindView(R.id.et_digit_1)
    EditText et_digit_1;

    @BindView(R.id.et_digit_2)
    EditText et_digit_2;

    @BindView(R.id.et_digit_3)
    EditText et_digit_3;

    @BindView(R.id.et_digit_4)
    EditText et_digit_4;

    @BindView(R.id.tv_resend_otp)
    TextView tv_resend_otp;

    @BindView(R.id.tv_otp_timer)
    TextView tv_otp_timer;

    @BindView(R.id.tv_mob)
    TextView tv_mob;

    @BindView(R.id.editText_mobile)
    EditText editText_mobile;

    @BindView(R.id.mobile_verify_form)
    LinearLayout mobile_verify_form;

    @BindView(R.id.otp_verify_form)
    LinearLayout otp_verify_form;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Read once in onCreate. It is used for the display text and for every request body.
     */
    String mobile_no;

    private View layoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        // layoutView is the root layout and the anchor for every Snackbar on this screen.
        layoutView = findViewById(R.id.layout_activity_otp);
        mobile_no = getIntent().getStringExtra("mobile");
        // The number is shown with a fixed +91- prefix, but the requests send mobile_no without
        // it.
        tv_mob.setText("+91-"+mobile_no);
        // Html.fromHtml renders the trailing Resend Code part in bold and color inside the same
        // TextView.
        tv_resend_otp.setText(Html.fromHtml("Didn't receive code ?" + "<font color='#4baf4f'><b>" + " Resend Code" + "</b></font>"));
        // The countdown starts as soon as the screen opens, so the resend link stays hidden for
        // the first five minutes.
        showCounter();

        et_digit_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged fires on any change, including a programmatic setText("") on
                // this field. Clearing it from et_digit_2's delete handler briefly moves focus
                // here to et_digit_2, and the handler's own requestFocus then moves it back.
                et_digit_2.requestFocus();
            }
        });


        et_digit_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_digit_3.requestFocus();
            }
        });


        et_digit_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_digit_4.requestFocus();
            }
        });


        et_digit_2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // onKey is called for both the key-down and the key-up event, so this block runs
                // twice per press. Each run clears the previous digit and focuses it.
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    et_digit_1.setText("");
                    et_digit_1.requestFocus();
                }
                // Returning false leaves the event unconsumed, so the field still handles the
                // delete key itself.
                return false;
            }
        });

        et_digit_3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    et_digit_2.setText("");
                    et_digit_2.requestFocus();
                }
                return false;
            }
        });

        et_digit_4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL){
                    et_digit_3.setText("");
                    et_digit_3.requestFocus();
                }
                return false;
            }
        });

    }


    public void showCounter(){
       tv_resend_otp.setVisibility(View.GONE);
       tv_otp_timer.setVisibility(View.VISIBLE);
       // The timer runs 300000 ms (300 s) and ticks every 1000 ms. Integer division truncates, so
       // 299500 ms remaining shows as 299sec.
       new CountDownTimer(300000, 1000){
         public void onTick(long millisUntilFinished) {
             tv_otp_timer.setText("Your code expires in " + millisUntilFinished / 1000 + "sec");
         }
         // The resend link becomes visible only here, so it cannot be tapped while a countdown is
         // running.
         public void onFinish() {
          tv_otp_timer.setVisibility(View.GONE);
          tv_resend_otp.setVisibility(View.VISIBLE);
         }
      }.start();
    }


    @OnClick(R.id.btn_verify)
    public void onClickVerify() {
     // The && chain stops at the first field that fails. Only that field's Snackbar appears, and
     // no request is sent.
     if ( validateEditText(et_digit_1) &&
             validateEditText(et_digit_2) &&
             validateEditText(et_digit_3) &&
             validateEditText(et_digit_4)){

         String otp = et_digit_1.getText().toString() +
                 et_digit_2.getText().toString() +
                 et_digit_3.getText().toString() +
                 et_digit_4.getText().toString();

         if(otp.trim().length() == 4) {
             // The dialog is shown before the request, and both verify callbacks hide it again.
             showLoadingDialog();
             callVerifyOTP(otp);
         }else
             Snackbar.make(layoutView, "code is invalid", Snackbar.LENGTH_LONG).show();

     }
    }


    @OnClick(R.id.tv_resend_otp)
    public void onClickResend() {
        showLoadingDialog();
        callResendOTP();
    }


    public void callVerifyOTP(String otp){
        new WebClient().getService().verifyOTP(getParamsJSON(otp)).enqueue(new Callback<CustomerReg>() {
            @Override
            public void onResponse(Call<CustomerReg> call, Response<CustomerReg> response) {
                hideLoadingDialog();
                // response.body() can be null on an HTTP error. The else branch guards against
                // that by falling back to a generic message string.
                if (CustomerReg.isSuccess(OTPActivity.this, response.body())) {
                    // A successful response without a customer id counts as a wrong code: the
                    // digits are cleared and the user can type again.
                    if (response.body().getData().getCustomerId() != null) {
                        // The toast is shown just before finish, so it stays visible after this
                        // screen closes.
                        Toast.makeText(OTPActivity.this, "Your account has been created successfully.\nPlease login to access", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        et_digit_1.setText("");
                        et_digit_2.setText("");
                        et_digit_3.setText("");
                        et_digit_4.setText("");
                        // Each setText("") above fires its field's watcher and moves focus
                        // forward. This last call runs after them, so focus ends on the first
                        // digit.
                        et_digit_1.requestFocus();
                        Snackbar.make(layoutView, R.string.error_message_failed, Snackbar.LENGTH_LONG).show();
                    }
                }else
                    Snackbar.make(layoutView,response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<CustomerReg> call, Throwable t) {
                hideLoadingDialog();
                Snackbar.make(layoutView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Builds the verify body from the mobile number and the joined code under the keys the service
     * reads. For example, digits 1,2,3,4 give the code "1234".
     */
    private JsonObject getParamsJSON(String otp){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("themecafeMobilenumber",mobile_no);
        jsonObject.addProperty("otpcode",otp);
        return jsonObject;
    }


    /**
     * The resend body holds only the mobile number, under the same key that getParamsJSON uses.
     */
    private JsonObject getMobileJSON(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("themecafeMobilenumber",mobile_no);
        return jsonObject;
    }


    /************************* resend activation OTP FUNCTIONS *************************/

    private void callResendOTP(){
        new WebClient().getService().resendOTP(getMobileJSON()).enqueue(new Callback<CustomerReg>() {
            @Override
            public void onResponse(Call<CustomerReg> call, Response<CustomerReg> response) {
                hideLoadingDialog();
                if (CustomerReg.isSuccess(OTPActivity.this,response.body())){
                    // A successful resend restarts the countdown, which hides the resend link
                    // again.
                    showCounter();
                }else {
                    Snackbar.make(layoutView, response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerReg> call, Throwable t) {
                hideLoadingDialog();
                // A network failure on resend shows the retry alert, whereas a verify failure
                // shows a Snackbar.
                showRetryAlert();
            }
        });
    }

    /**
     * Accepts exactly one digit. Blank or whitespace-only text gives the empty-field message;
     * anything else that is not a single 0-9 character, such as "a", "12" or " 7", gives invalid
     * OTP.
     */
    private boolean validateEditText(EditText editText){
        if (editText.getText().toString().trim().equalsIgnoreCase("") || editText.getText().toString()==null){
            Snackbar.make(layoutView,R.string.error_message_empty_fields, Snackbar.LENGTH_LONG).show();
            return false;
        }else if (!editText.getText().toString().matches("[0-9]")){
            Snackbar.make(layoutView,"invalid OTP", Snackbar.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    private boolean validateEditText(EditText editText, boolean mobile){
        if(editText.getText().toString().trim().length() == 10) {
            return true;
        }else {
            editText.setError("mobile number invalid");
            editText.requestFocus();
            return false;
        }
    }
}
