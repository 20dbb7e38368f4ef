/*
 * Shows a care request form and, when send is tapped, checks that all eight text fields hold
 * non-blank text before building a JSON body and posting it through the WebClient service. The
 * spinner's entries come from a string array resource set in setAdapter. careJSON reads the
 * selected item and the trimmed text of each field, so it relies on the check in onClickSend
 * having passed. A loading dialog is shown when the request starts and hidden in both the response
 * and the failure callback.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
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
 * Care request form: the request type from spr_type and the customer and product fields are
 * posted to mygcare. The toolbar title comes from the "type_name" extra.
 */
public class MygCareActivity extends BaseActivity {

    /**
     * Each EditText below is assigned by ButterKnife from the view with the matching id, and all
     * eight must be filled before the request is sent.
     */
    @BindView(R.id.editText_firstName)
    EditText editText_firstName;
    @BindView(R.id.editText_lastName)
    EditText editText_lastName;
    @BindView(R.id.editText_email)
    EditText editText_email;
    @BindView(R.id.editText_mobile)
    EditText editText_mobile;
    @BindView(R.id.editText_brand)
    EditText editText_brand;
    @BindView(R.id.editText_address)
    EditText editText_address;
    @BindView(R.id.editText_model)
    EditText editText_model;
    @BindView(R.id.editText_complaint)
    EditText editText_complaint;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.spinner_type)
    Spinner spr_type;

    /**
     * Only the back button is enabled in the toolbar; without a type_name extra, getStringExtra
     * returns null and that null goes to setToolbarTitle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myg_care);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle(getIntent().getStringExtra("type_name"));
    }

    /**
     * Fills the type spinner from the care_request_types array using the platform's simple item
     * layouts; with a non-empty array the first entry starts selected, so careJSON has an item to
     * read.
     */
    @Override
    public void setAdapter() {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.care_request_types, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spr_type.setAdapter(adapter);
    }

    @OnClick(R.id.btn_send)
    public void onClickSend() {
        // A single blank field, including one holding only spaces, stops the request and shows one
        // generic error toast; the spinner is not checked here.
        if (isEmpty(editText_firstName) || isEmpty(editText_lastName) || isEmpty(editText_email)
                || isEmpty(editText_mobile) || isEmpty(editText_brand) || isEmpty(editText_address)
                || isEmpty(editText_model) || isEmpty(editText_complaint)) {
            Toast.makeText(this, R.string.error_message_empty_fields, Toast.LENGTH_SHORT).show();
        } else {
            callMygCare();
        }
    }

    /**
     * Trims before testing, so "   " counts as empty, which matches the trimmed values careJSON
     * sends.
     */
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * The keys are the names the mygcare call receives, and each text value is trimmed; type is
     * the spinner's displayed text rather than its position.
     */
    private JsonObject careJSON() {
        JsonObject object = new JsonObject();
        object.addProperty("type", spr_type.getSelectedItem().toString());
        object.addProperty("firstname", editText_firstName.getText().toString().trim());
        object.addProperty("lastname", editText_lastName.getText().toString().trim());
        object.addProperty("email", editText_email.getText().toString().trim());
        object.addProperty("mobile", editText_mobile.getText().toString().trim());
        object.addProperty("brand", editText_brand.getText().toString().trim());
        object.addProperty("address", editText_address.getText().toString().trim());
        object.addProperty("model", editText_model.getText().toString().trim());
        object.addProperty("complaint", editText_complaint.getText().toString().trim());
        return object;
    }

    /**
     * enqueue returns at once, and Retrofit later delivers the result to exactly one of the two
     * callbacks on the main thread.
     */
    private void callMygCare() {
        showLoadingDialog();
        new WebClient().getService().mygCareForm(careJSON()).enqueue(new Callback<MygCare>() {
            @Override
            public void onResponse(Call<MygCare> call, Response<MygCare> response) {
                hideLoadingDialog();
                // On failure isSuccess itself shows the server's error text.
                if (MygCare.isSuccess(MygCareActivity.this, response.body())) {
                    Toast.makeText(MygCareActivity.this, R.string.care_request_success, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MygCare> call, Throwable t) {
                // Reached on network errors or a body that cannot be read; a server that rejects
                // the request still answers through onResponse.
                hideLoadingDialog();
                Toast.makeText(MygCareActivity.this, R.string.error_message_unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
