/*
 * Lets a user ask for a password-reset email. Tapping reset checks the typed address against a
 * regex and checks connectivity, then posts the address as JSON to the forgot-password service. A
 * matching success message swaps the form for a confirmation panel, while other outcomes show an
 * inline error, a snackbar or a retry alert. The back-to-login button just finishes the activity.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPassActivity extends BaseActivity {

    @BindView(R.id.editText_email)
    EditText editText_email;
    @BindView(R.id.tv_success_msg)
    TextView tv_success_msg;
    @BindView(R.id.forgot_pass_form)
    LinearLayout forgot_pass_form;
    @BindView(R.id.pass_reset_confirmed)
    LinearLayout pass_reset_confirmed;
    @BindView(R.id.image_banner)
    ImageView image_banner;

    /**
     * Anchor view for snackbars, found by id after the content view is set.
     */
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);

        rootView = findViewById(R.id.layout_activity_forgot_pass);
    }

    @OnClick(R.id.btn_reset_pass)
    public void onClickReset() {
        if (!editText_email.getText().toString().equals("") && editText_email.getText().toString().matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
            if (isNetworkAvailable()) {
                callResetPass();
            } else {
                Snackbar.make(rootView, R.string.error_message_no_connection, Snackbar.LENGTH_LONG).show();
            }
        } else {
            editText_email.setError("email is not valid");
            editText_email.requestFocus();
        }
    }

    @OnClick(R.id.btn_goto_login)
    public void onClickGotoLogin() {
        finish();
    }

    private void callResetPass() {
        showLoadingDialog();

        // The request runs asynchronously; both callbacks hide the loading dialog shown just
        // above.
        new WebClient().getService().customerForgotPass(customerEmailJSON()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();
                // Success needs User.isSuccess and also a message that contains the exact reset
                // phrase; a successful response without that phrase marks the address as invalid.
                if (User.isSuccess(ForgotPassActivity.this, response.body())) {
                    if(response.body().getData().getMessage().contains("Reset email is send to your mail")){
                        forgot_pass_form.setVisibility(View.GONE);
                        pass_reset_confirmed.setVisibility(View.VISIBLE);
                        tv_success_msg.setText("We have just sent an email to "+ editText_email.getText().toString());
                    }else{
                        editText_email.setError("email is not valid");
                        editText_email.requestFocus();
                    }
                } else {
                    // The server's error text is shown when it is present and non-empty; a null
                    // body or a blank error falls back to the generic message.
                    if (response.body() != null && response.body().getError() != null && !response.body().getError().equalsIgnoreCase("")) {
                        Snackbar.make(rootView, response.body().getError(), Snackbar.LENGTH_LONG).show();
                    } else {
                        Snackbar.make(rootView, R.string.error_message_something_wrong, Snackbar.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();
                // A transport failure ends in the base class's retry alert rather than a snackbar.
                showRetryAlert();
            }
        });
    }

    /**
     * Builds the request body {"email": typed text}, reading the field when the call is made.
     */
    private JsonObject customerEmailJSON() {
        JsonObject object = new JsonObject();
        object.addProperty("email", editText_email.getText().toString());
        return object;
    }
}
