/*
 * Checks the two fields, posts them as JSON to customerLogin and passes the returned user data to
 * the host activity. The social buttons hand off to the host, and the forgot-password button
 * starts ForgotPassActivity. Every cast of getActivity() assumes a RegistrationActivity host, and
 * the loading dialog shown before the request is hidden in both callbacks.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.myg.mmd.view.activity.ForgotPassActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;
import com.melsarel.stubs.signin.SignInAccount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in page of RegistrationActivity: email and password login, Google/Facebook login and the
 * way to password reset. A forced logout is reported on tv_message.
 */
public class LoginFragment extends BaseFragment {
    @BindView(R.id.editText_email)
    EditText editText_email;

    @BindView(R.id.editText_pass)
    EditText editText_pass;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void setData() {
        if (((RegistrationActivity) getActivity()).isForced) {
            tv_message.setText(R.string.message_forced_logout);
        }
    }

    @OnClick(R.id.btn_submit)
    public void btn_submit() {
        // The && stops at the first failing check, so with both fields empty only the email field
        // goes through notNullValidation.
        if (notNullValidation(editText_email, getString(R.string.error_message_empty_fields))
                && notNullValidation(editText_pass, getString(R.string.error_message_empty_fields))) {
            callLogin();
        }
    }

    @OnClick(R.id.btn_forgot_password)
    public void btn_forgot_password() {
        startActivity(new Intent(getActivity(), ForgotPassActivity.class));
    }

    /**
     * Both social buttons pass whatever SignInAccount.getSignedInAccount() returns to the host's
     * callSocialLogin.
     */
    @OnClick(R.id.google_btn)
    public void google_btn() {
        ((RegistrationActivity) getActivity()).callSocialLogin(SignInAccount.getSignedInAccount());
    }

    @OnClick(R.id.fb_btn)
    public void fb_btn() {
        ((RegistrationActivity) getActivity()).callSocialLogin(SignInAccount.getSignedInAccount());
    }

    private void callLogin() {
        // Shown before enqueue; onResponse and onFailure each hide it first, so the dialog closes
        // whatever the outcome.
        showLoadingDialog();
        getWebservice().customerLogin(getParamsJSON()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();
                // A failed login (e.g. a wrong password) shows the server's error as a toast.
                if (User.isSuccess(getActivity(), response.body())) {
                    ((RegistrationActivity) getActivity()).onLoginSuccess(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();
                // Retrofit calls onFailure only when no response arrived, such as with no network,
                // so the text here is generic rather than the server's.
                showToaster(getString(R.string.error_message_unable_to_process));
            }
        });
    }

    private JsonObject getParamsJSON() {
        JsonObject object = new JsonObject();
        object.addProperty("email", editText_email.getText().toString().trim());
        object.addProperty("password", editText_pass.getText().toString());
        return object;
    }
}
