/*
 * Validates the form, posts it as JSON to customerRegistration and leaves the rest of the flow to
 * the host RegistrationActivity, which every cast of getActivity() assumes. Submitting runs the
 * empty-field checks, then the password match, then the request. It stops at the first failure.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;
import com.melsarel.stubs.signin.SignInAccount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up page of RegistrationActivity. A successful registration switches the hub to the sign-in
 * page and shows the server's message.
 */
public class SignupFragment extends BaseFragment {
    @BindView(R.id.editText_firstname)
    EditText FirstName;

    @BindView(R.id.editText_lastname)
    EditText LastName;

    @BindView(R.id.editText_email)
    EditText Email;

    @BindView(R.id.editText_pass)
    EditText Password;

    @BindView(R.id.editText_confirm_pass)
    EditText ConfirmPassword;

    @BindView(R.id.cb_newsletter)
    CheckBox cb_newsletter;

    @BindView(R.id.btn_register)
    Button Register;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signup, container, false);
    }

    @OnClick(R.id.btn_register)
    public void btn_submit() {
        String message = getString(R.string.error_message_empty_fields);
        // The checks run in screen order and share one message. They stop at the first that fails,
        // so later fields are not checked on that tap.
        if (notNullValidation(FirstName, message) && notNullValidation(LastName, message)
                && notNullValidation(Email, message) && notNullValidation(Password, message)
                && notNullValidation(ConfirmPassword, message)) {
            // This is an exact, case-sensitive match of the untrimmed text: "Secret1" and "Secret1
            // " count as different.
            if (Password.getText().toString().equals(ConfirmPassword.getText().toString())) {
                callRegistration();
            } else {
                // The error sits on the confirm field and focus moves there; no request is sent.
                ConfirmPassword.setError(getString(R.string.error_message_password_mismatch));
                ConfirmPassword.requestFocus();
            }
        }
    }

    @OnClick(R.id.google_btn)
    public void google_btn() {
        ((RegistrationActivity) getActivity()).callSocialLogin(SignInAccount.getSignedInAccount());
    }

    @OnClick(R.id.fb_btn)
    public void fb_btn() {
        ((RegistrationActivity) getActivity()).callSocialLogin(SignInAccount.getSignedInAccount());
    }

    private void callRegistration() {
        showLoadingDialog();
        // Each callback hides the dialog opened just above before any navigation or toast.
        getWebservice().customerRegistration(getParamsJSON()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();
                // The host switches to sign-in before the toast, and the toast text comes from the
                // response's data message, not from a local string.
                if (User.isSuccess(getActivity(), response.body())) {
                    ((RegistrationActivity) getActivity()).onClickSignIn();
                    showToaster(response.body().getData().getMessage());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();
                // Only a call that got no response lands here, so the message is generic.
                showToaster(getString(R.string.error_message_unable_to_process));
            }
        });
    }

    /**
     * Names and email are trimmed; the password is sent as typed, as LoginFragment also sends it.
     */
    private JsonObject getParamsJSON() {
        JsonObject object = new JsonObject();
        object.addProperty("firstname", FirstName.getText().toString().trim());
        object.addProperty("lastname", LastName.getText().toString().trim());
        object.addProperty("email", Email.getText().toString().trim());
        object.addProperty("password", Password.getText().toString());
        // The newsletter choice is sent as "1" (subscribe) or "0".
        object.addProperty("is_subscribed", cb_newsletter.isChecked() ? "1" : "0");
        return object;
    }
}
