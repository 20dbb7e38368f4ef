/*
 * Collects an address, validates it and posts it as JSON. onCreate reads the extras into type and
 * address, setData prefills the fields when address is set, and callWebservice loads the state
 * names into the spinner. onClickSave then checks the form, builds the body with getParamsJSON and
 * sends either the add call or the update call, and SaveCallback handles both replies. Saving
 * needs the state list to have loaded, because an empty spinner fails validation.
 */
package com.melsarel.myg.mmd.view.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.base.webservice.pojo.BasePojo;
import com.melsarel.myg.mmd.model.CustomerAddressModel;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.StateList;
import com.melsarel.myg.mmd.pojo.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Address form. Without the "address" extra (a CustomerAddressModel) it adds a new address
 * (customeraddressadd); with it, it edits that one (updateaddress). "type" sets which defaults the
 * address becomes, as in ChangeAddressAdapter: "0" both, "1" billing, "2" shipping. The states
 * come from statelist. Finishes with RESULT_OK once saved.
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.editText_fname)
    EditText editText_fname;
    @BindView(R.id.editText_lname)
    EditText editText_lname;
    @BindView(R.id.editText_company)
    EditText editText_company;
    @BindView(R.id.editText_street)
    EditText editText_street;
    @BindView(R.id.editText_city)
    EditText editText_city;
    @BindView(R.id.spinner_state)
    Spinner spinner_state;
    @BindView(R.id.editText_postcode)
    EditText editText_postcode;
    @BindView(R.id.editText_country)
    EditText editText_country;
    @BindView(R.id.editText_telephone)
    EditText editText_telephone;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Read from the intent and compared with equals in getParamsJSON, so the starting screen must
     * pass a non-null "type" for saving to work.
     */
    String type;
    /**
     * Null selects add mode: it decides which call onClickSave makes and whether address_id goes
     * into the body.
     */
    CustomerAddressModel address;
    /**
     * The content view, used as the anchor for every Snackbar here.
     */
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        address = (CustomerAddressModel) getIntent().getSerializableExtra("address");
        setContentView(R.layout.activity_add_address);
        rootView = findViewById(android.R.id.content);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        // The toolbar title is whatever the caller passes as "type_name".
        setToolbarTitle(getIntent().getStringExtra("type_name"));
    }

    @Override
    public void setData() {
        super.setData();
        // Runs only in edit mode. The street lines are joined with single spaces, so ["12 Main
        // St", "Flat 3"] becomes "12 Main St Flat 3", and saving sends that joined text back as
        // one street.
        if (address != null) {
            editText_fname.setText(address.getFirstname());
            editText_lname.setText(address.getLastname());
            editText_company.setText(address.getCompany());
            editText_street.setText(TextUtils.join(" ", address.getStreet()));
            editText_city.setText(address.getCity());
            editText_postcode.setText(address.getPostcode());
            editText_country.setText(address.getCountryId());
            editText_telephone.setText(address.getTelephone());
        }
    }

    @Override
    public void callWebservice() {
        // Offline, the states are never fetched and the spinner stays empty, so saves fail
        // validation until a retry loads them.
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callStateList();
        } else {
            showRetryAlert();
        }
    }

    /**
     * Fills the state spinner by name and selects the edited address's state.
     */
    private void callStateList() {
        new WebClient().getService().getStatesList().enqueue(new Callback<StateList>() {
            @Override
            public void onResponse(Call<StateList> call, Response<StateList> response) {
                // Hidden on every response, including an unsuccessful one.
                hideLoadingDialog();
                if (StateList.isSuccess(AddAddressActivity.this, response.body())) {
                    ArrayList<String> states = new ArrayList<>();
                    // Spinner entries are state names in the server's order; the name, not an id,
                    // is what getParamsJSON sends.
                    for (StateList.Data state : response.body().getData()) {
                        states.add(state.getStateName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AddAddressActivity.this, android.R.layout.simple_spinner_item, states);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_state.setAdapter(adapter);
                    // This is an exact, case-sensitive match. If the saved state is absent, the
                    // spinner keeps its first item, so a saved "kerala" is not selected against a
                    // listed "Kerala".
                    if (address != null && states.contains(address.getState()))
                        spinner_state.setSelection(states.indexOf(address.getState()));
                }
            }

            @Override
            public void onFailure(Call<StateList> call, Throwable t) {
                // The spinner stays without an adapter, so getSelectedItem returns null and saving
                // is blocked.
                hideLoadingDialog(true);
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onClickSave() {
        // Company is optional; a state must be picked from the loaded list.
        if (isEmpty(editText_fname) || isEmpty(editText_lname) || isEmpty(editText_street) || isEmpty(editText_city)
                || isEmpty(editText_postcode) || isEmpty(editText_country) || isEmpty(editText_telephone)
                || spinner_state.getSelectedItem() == null) {
            // Returns before the loading dialog is shown, so nothing is sent.
            Snackbar.make(rootView, R.string.error_message_empty_fields, Snackbar.LENGTH_LONG).show();
            return;
        }
        showLoadingDialog();
        if (address == null) {
            // Add sends only the body and the token, with the customer id carried inside the body;
            // update also passes cus_id as its own argument. The replies have different types
            // (User and Generic), but both are BasePojo, so one callback class handles them.
            new WebClient().getService().addAddress(getParamsJSON(), new PreferencesManager(this).getString("login_token")).enqueue(new SaveCallback<User>());
        } else {
            new WebClient().getService().updateAddress(new PreferencesManager(this).getString("cus_id"),
                    new PreferencesManager(this).getString("login_token"), getParamsJSON()).enqueue(new SaveCallback<Generic>());
        }
    }

    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * The keys of ChangeAddressAdapter's updateaddress body, plus customer_id; address_id only
     * when editing.
     */
    private JsonObject getParamsJSON() {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        if (address != null)
            object.addProperty("address_id", address.getAddressId());
        object.addProperty("firstname", editText_fname.getText().toString().trim());
        object.addProperty("lastname", editText_lname.getText().toString().trim());
        object.addProperty("countryid", editText_country.getText().toString().trim());
        object.addProperty("postcode", editText_postcode.getText().toString().trim());
        object.addProperty("city", editText_city.getText().toString().trim());
        // onClickSave has already rejected a null selection, so an item is present here.
        object.addProperty("state", spinner_state.getSelectedItem().toString());
        object.addProperty("telephone", editText_telephone.getText().toString().trim());
        // The form has no fax field, so fax is always sent empty.
        object.addProperty("fax", "");
        object.addProperty("company", editText_company.getText().toString().trim());
        object.addProperty("street", editText_street.getText().toString().trim());
        // For example, type "1" gives defaultbilling 1 and defaultshipping 0, "0" gives 1 and 1,
        // and any value other than "0", "1" or "2" gives 0 and 0.
        object.addProperty("defaultbilling", type.equals("0") || type.equals("1") ? 1 : 0);
        object.addProperty("defaultshipping", type.equals("0") || type.equals("2") ? 1 : 0);
        return object;
    }

    /**
     * Both saves end alike: RESULT_OK and finish on success, the server's error otherwise.
     */
    private class SaveCallback<T extends BasePojo> implements Callback<T> {
        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            hideLoadingDialog();
            if (BasePojo.isSuccess(AddAddressActivity.this, response.body())) {
                // Sets RESULT_OK before finishing, so the starting screen can tell that a save
                // happened.
                setResult(RESULT_OK);
                finish();
            } else {
                // Shows the error text the server returned in the body.
                Snackbar.make(rootView, response.body().getError(), Snackbar.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // On a transport failure the dialog closes and the form keeps its input, so the user
            // can tap save again.
            hideLoadingDialog();
            Snackbar.make(rootView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
        }
    }
}
