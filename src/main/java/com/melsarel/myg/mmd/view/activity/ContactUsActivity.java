/*
 * Collects four contact fields, checks that none is blank and posts them as a JSON body through
 * the web client, then shows the outcome in a toast and in tv_result. onClickSend gates the
 * request and contactJSON builds the body from the trimmed text. callContactUs opens a loading
 * dialog, and each of its callbacks hides it.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.MygCare;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Contact form: name, email, mobile and message are posted to mygcontactus, and the server's
 * answer is shown below the form. The toolbar title comes from the "type_name" extra.
 */
public class ContactUsActivity extends BaseActivity {

    @BindView(R.id.editText_name)
    EditText editText_name;
    @BindView(R.id.editText_email)
    EditText editText_email;
    @BindView(R.id.editText_mobile)
    EditText editText_mobile;
    @BindView(R.id.editText_message)
    EditText editText_message;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.tv_result)
    TextView tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Only the back button stays in the toolbar; every other toolbar item is hidden.
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle(getIntent().getStringExtra("type_name"));
    }

    @OnClick(R.id.btn_send)
    public void onClickSend() {
        // The check stops at the first blank field, and whitespace-only text counts as blank: "  "
        // trims to "".
        if (isEmpty(editText_name) || isEmpty(editText_email) || isEmpty(editText_mobile) || isEmpty(editText_message)) {
            Toast.makeText(this, R.string.error_message_empty_fields, Toast.LENGTH_SHORT).show();
        } else {
            callContactUs();
        }
    }

    private boolean isEmpty(EditText editText) {
        // The text is trimmed before the test, so a field holding only spaces is empty.
        return editText.getText().toString().trim().isEmpty();
    }

    private JsonObject contactJSON() {
        JsonObject object = new JsonObject();
        // Values are trimmed here too, so the server gets the same text the blank check tested.
        object.addProperty("name", editText_name.getText().toString().trim());
        object.addProperty("email", editText_email.getText().toString().trim());
        object.addProperty("mobile", editText_mobile.getText().toString().trim());
        object.addProperty("message", editText_message.getText().toString().trim());
        return object;
    }

    private void callContactUs() {
        showLoadingDialog();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers the
        // callbacks on the main thread, so views can be updated inside them.
        new WebClient().getService().contactUs(contactJSON()).enqueue(new Callback<MygCare>() {
            @Override
            public void onResponse(Call<MygCare> call, Response<MygCare> response) {
                hideLoadingDialog();
                // A failure's error text is shown as a toast by isSuccess and kept below the form.
                if (MygCare.isSuccess(ContactUsActivity.this, response.body())) {
                    tv_result.setText(R.string.contact_us_success);
                    Toast.makeText(ContactUsActivity.this, R.string.contact_us_success, Toast.LENGTH_SHORT).show();
                } else {
                    // A null body, as with an error HTTP status, falls back to the generic error
                    // string.
                    tv_result.setText(response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong));
                }
            }

            @Override
            public void onFailure(Call<MygCare> call, Throwable t) {
                // onFailure covers network and parsing failures. The form keeps its text, so the
                // user can send it again.
                hideLoadingDialog();
                Toast.makeText(ContactUsActivity.this, R.string.error_message_unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
