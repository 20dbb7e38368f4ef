/*
 * Shows the signed-in customer's profile and lets them edit their names, change the password,
 * manage billing and shipping addresses and log out. callWebservice loads the customer info, and a
 * successful load fills the name and email fields and then fetches both addresses, while an
 * "invalid token" error starts a forced logout. The edit icons unlock a name field and swap the
 * logout button for the update button, and a successful update reloads the data and swaps them
 * back. Address screens are opened for a result, and any return reloads the addresses. Every
 * request reads the customer id or login token from PreferencesManager and reports back through
 * Retrofit callbacks.
 */
package com.melsarel.myg.mmd.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.fragment.BaseFragment;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.CustomerInfo;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ShippingBillingAddress;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.myg.mmd.view.activity.AddAddressActivity;
import com.melsarel.myg.mmd.view.activity.ChangeAddressActivity;
import com.melsarel.myg.mmd.view.activity.RegistrationActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends BaseFragment {
    View view;
    @BindView(R.id.editText_fname) EditText editText_fname;
    @BindView(R.id.editText_lname) EditText editText_lname;
    @BindView(R.id.editText_email) EditText editText_email;
    @BindView(R.id.editText_address) EditText editText_address;
    @BindView(R.id.editText_s_address) EditText editText_s_address;
    @BindView(R.id.img_edit_item_s_address) ImageView img_edit_item_s_address;
    @BindView(R.id.img_edit_item_address) ImageView img_edit_item_address;
    @BindView(R.id.btn_logout) Button btn_logout;
    @BindView(R.id.btn_update) Button btn_update;
    @BindView(R.id.tv_no_s_address) TextView tv_no_s_address;
    @BindView(R.id.tv_no_address) TextView tv_no_address;
    @BindView(R.id.tv_myLocation) EditText tv_myLocation;

    /**
     * Request codes for the address screens; onActivityResult does not tell them apart.
     */
    private static final int ADD_ADDRESS = 44;
    private static final int EDIT_BILLING = 1;
    private static final int EDIT_SHIPPING = 2;
    /**
     * The container passed to onCreateView; every Snackbar in this class is attached to it.
     */
    private View snackbarAnchor;
    /**
     * alertDialog and progress are set each time the password dialog opens, and the callbacks in
     * callChangePass use them, so they always refer to the most recently opened dialog.
     */
    AlertDialog alertDialog;
    ProgressBar progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        snackbarAnchor = container;
        // Kept in a field so that callWebservice and the customer-info failure path can pass it to
        // showErrorView.
        view = getViewWithErrorView(R.layout.fragment_profile, inflater, container, savedInstanceState);

        return view;
    }


    @Override
    public void setData() {
        super.setData();
        tv_myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Without a network only the error view is shown and no request is made; otherwise the
     * inherited call runs first and then the customer info is requested.
     */
    @Override
    public void callWebservice() {
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callCustomerInfo();
        } else showErrorView(view);
    }

    /**
     * Asks for confirmation first; only "Yes" shows the loading dialog and starts a user-chosen
     * logout, whose callbacks hide that dialog again.
     */
    @OnClick(R.id.btn_logout)
    public void onClickLogout() {

        AlertDialog.Builder alerDialog = new AlertDialog.Builder(getContext());
        alerDialog.setMessage("Are you sure to you want to Logout ?");
        alerDialog.setCancelable(true);
        alerDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                showLoadingDialog();
                callLogout(false);
            }
        });
        alerDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        alerDialog.create().show();
    }

    /**
     * Both names must be non-blank; because of the short-circuit, a blank first name stops the
     * check, so only that field gets the error and focus.
     */
    @OnClick(R.id.btn_update)
    public void onClickUpdate() {

        if (validateData(editText_fname) && validateData(editText_lname)) {
            showLoadingDialog();
            // Locks the name fields again; getJSONparams reads their text synchronously inside
            // callUpdateProfile, so the request carries the text as it was at the moment of the
            // click.
            disableEditTexts();
            callUpdateProfile();

        } else {
            Snackbar.make(snackbarAnchor, R.string.error_message_empty_fields, Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Exactly one of the two buttons is visible at a time: update while editing, logout otherwise.
     */
    public void showUpdateButton(boolean show) {
        if (show) {
            btn_update.setVisibility(View.VISIBLE);
            btn_logout.setVisibility(View.GONE);
        } else {
            btn_update.setVisibility(View.GONE);
            btn_logout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Unlocks the first-name field; disableEditTexts turns the same three flags back off.
     */
    @OnClick(R.id.img_edit_item_fname)
    public void onClickEditFName() {
        showUpdateButton(true);
        editText_fname.requestFocus();
        editText_fname.setFocusable(true);
        editText_fname.setCursorVisible(true);
        editText_fname.setFocusableInTouchMode(true);
    }

    /**
     * The "type" extra is "1" for billing, "2" for shipping and "0" for a new address, each sent
     * together with a title for the opened screen.
     */
    @OnClick(R.id.img_edit_item_address)
    public void onClickEditAddress() {
        Intent updateAddress = new Intent(getContext(), ChangeAddressActivity.class);
        updateAddress.putExtra("type", "1");
        updateAddress.putExtra("type_name", "Edit Billing Address");
        startActivityForResult(updateAddress, EDIT_BILLING);
    }

    @OnClick(R.id.img_edit_item_s_address)
    public void onClickEditSAddress() {
        Intent updateAddress = new Intent(getContext(), ChangeAddressActivity.class);
        updateAddress.putExtra("type", "2");
        updateAddress.putExtra("type_name", "Edit Shipping Address");
        startActivityForResult(updateAddress, EDIT_SHIPPING);

    }

    /**
     * Reloads the addresses after any return, whatever the request or result code, including a
     * cancelled screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callLoadAddress();
    }

    @OnClick(R.id.img_edit_item_lname)
    public void onClickEditLName() {
        showUpdateButton(true);
        editText_lname.requestFocus();
        editText_lname.setFocusable(true);
        editText_lname.setCursorVisible(true);
        editText_lname.setFocusableInTouchMode(true);
    }

    /**
     * Builds a dialog with three password fields and its own button, and does not close it on the
     * button press; only a successful change dismisses it.
     */
    @OnClick(R.id.img_edit_item_password)
    public void onClickEditPassword() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_change_password, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle("Change Password");
        final EditText oldPass = dialogView.findViewById(R.id.edt_oldpass);
        final EditText newPass = dialogView.findViewById(R.id.edt_newpass);
        final EditText confNewPass = dialogView.findViewById(R.id.edt_c_newpass);
        progress = dialogView.findViewById(R.id.progressBar2);
        Button button = dialogView.findViewById(R.id.btn_change_pass);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, which marks its own field:
                // old password blank, new password failing the pattern, confirmation blank, then
                // mismatch. For example, new "abcdefg1!" with confirmation "abcdefg1?" passes the
                // first three checks and fails on the mismatch, which marks the new-password
                // field.
                if (validateData(oldPass)) {
                    if (isPasswordValid(newPass)) {

                        if (validateData(confNewPass)) {

                            if (newPass.getText().toString().equals(confNewPass.getText().toString())) {
                                progress.setVisibility(View.VISIBLE);
                                callChangePass(oldPass.getText().toString(), newPass.getText().toString());
                            } else {
                                newPass.setError("passwords does not match");
                                newPass.requestFocus();
                            }

                        }

                    }
                }
            }
        });

    }

    /**
     * The pattern needs at least 8 non-whitespace characters, including a digit, a lowercase
     * letter and a character from the bracketed symbol class. For example, "abcdefg1!" matches,
     * while "ABCDEFG1!" has no lowercase letter and "abcdefgh!" has no digit. Every failed check
     * ends with the same error text and focus.
     */
    private boolean isPasswordValid(EditText newPass) {

        Pattern pattern;
        Matcher matcher;
        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[~!@#$%^&-_+=*])(?=\\S+$).{8,}$";
        pattern = Pattern.compile(PASSWORD_PATTERN);
        // The matcher is created from the text before any check runs, and matches() is called only
        // after the earlier checks pass.
        matcher = pattern.matcher(newPass.getText());

        if (notNullValidation(newPass, "password cannot be empty")) {
            // check for regex minimum 8 length and must contain 1 letter, 1 numeric and 1 special charter

            if (newPass.length() > 4 || newPass.length() < 20) {

                if (newPass.getText() != null) {
                    if (matcher.matches()) {
                        return true;
                    }
                }
            }

        }
        newPass.setError("Password must be minimum 8 character contain atleast one number, letter and special character");
        newPass.requestFocus();
        return false;
    }

    /**
     * The token is sent as its own argument and the passwords as the JSON body. Any unsuccessful
     * body is reported as an invalid current password, and the dialog stays open so the user can
     * try again.
     */
    private void callChangePass(String old_pass, String new_pass) {
        new WebClient().getService().changePass(new PreferencesManager(getActivity()).getString("login_token"), getChangePassJSONparams(old_pass, new_pass)).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                if (Generic.isSuccess(getActivity(), response.body())) {
                    Toast.makeText(getContext(), "password changed successfully", Toast.LENGTH_SHORT).show();
                    progress.setVisibility(View.INVISIBLE);
                    alertDialog.dismiss();

                } else {
                    progress.setVisibility(View.INVISIBLE);
                    Toast.makeText(getContext(), "current password invalid", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                progress.setVisibility(View.INVISIBLE);
                Snackbar.make(snackbarAnchor, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();

            }
        });
    }

    /**
     * Besides the two passwords, the body carries the customer id read from preferences at call
     * time.
     */
    private JsonObject getChangePassJSONparams(String oldPass, String newPass) {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", new PreferencesManager(getActivity()).getString("cus_id"));
        object.addProperty("current_password", oldPass);
        object.addProperty("new_password", newPass);
        return object;
    }

    /**
     * Reverses onClickEditFName and onClickEditLName for both name fields at once.
     */
    public void disableEditTexts() {
        editText_fname.setFocusable(false);
        editText_fname.setFocusableInTouchMode(false);
        editText_fname.setCursorVisible(false);
        editText_lname.setFocusable(false);
        editText_lname.setFocusableInTouchMode(false);
        editText_lname.setCursorVisible(false);

    }

    /**
     * Both address ids must be present for either address to be shown; if either is null, both
     * addresses and their edit icons are hidden and both "no address" labels appear.
     */
    private void callLoadAddress() {
        new WebClient().getService().loadShippingBillingAddress(new PreferencesManager(getContext()).getString("cus_id"),
                new PreferencesManager(getContext()).getString("login_token")).enqueue(new Callback<ShippingBillingAddress>() {
            @Override
            public void onResponse(Call<ShippingBillingAddress> call, Response<ShippingBillingAddress> response) {
                if (ShippingBillingAddress.isSuccess(getContext(), response.body())) {
                    if (response.body().getData().getShippingAddress().getAddressId() != null && response.body().getData().getBillingAddress().getAddressId() != null) {
                        editText_address.setText(getBillingAddress(response.body().getData()));
                        editText_s_address.setText(getShippingAddress(response.body().getData()));
                        editText_address.setVisibility(View.VISIBLE);
                        tv_no_address.setVisibility(View.GONE);
                        editText_s_address.setVisibility(View.VISIBLE);
                        img_edit_item_address.setVisibility(View.VISIBLE);
                        img_edit_item_s_address.setVisibility(View.VISIBLE);
                        tv_no_s_address.setVisibility(View.GONE);
                    } else {
                        editText_address.setVisibility(View.GONE);
                        tv_no_address.setVisibility(View.VISIBLE);
                        editText_s_address.setVisibility(View.GONE);
                        img_edit_item_address.setVisibility(View.GONE);
                        img_edit_item_s_address.setVisibility(View.GONE);
                        tv_no_s_address.setVisibility(View.VISIBLE);

                    }
                }

            }

            // A network failure changes nothing, so the address views keep whatever state they
            // already had.
            @Override
            public void onFailure(Call<ShippingBillingAddress> call, Throwable t) {

            }
        });
    }


    /**
     * Joins the shipping fields as "First Last", then the company, then each street followed by a
     * space, then "City - Postcode, Country" and the telephone, each part on its own line. A null
     * field appears as the text "null", because StringBuilder appends null that way.
     */
    public String getShippingAddress(ShippingBillingAddress.Data addresses) {
        StringBuilder stringBuilder = new StringBuilder("");
        Log.d("tag", "getAddress: " + addresses.getBillingAddress().getAddressId());
        stringBuilder.append(addresses.getShippingAddress().getFirstname()).append(" ");
        stringBuilder.append(addresses.getShippingAddress().getLastname()).append("\n");
        stringBuilder.append(addresses.getShippingAddress().getCompany()).append("\n");

        for (String street : addresses.getShippingAddress().getStreet()) {
            stringBuilder.append(street).append(" ");
        }
        stringBuilder.append("\n").
                append(addresses.getShippingAddress().getCity()).
                append(" - ").append(addresses.getShippingAddress().getPostcode()).
                append(", ").append(addresses.getShippingAddress().getCountryId()).
                append("\n").
                append(addresses.getShippingAddress().getTelephone());

        return stringBuilder.toString();
    }

    /**
     * Uses the same layout as getShippingAddress, but reads from the billing address.
     */
    public String getBillingAddress(ShippingBillingAddress.Data addresses) {
        StringBuilder stringBuilder = new StringBuilder("");
        Log.d("tag", "getAddress: " + addresses.getBillingAddress().getAddressId());
        stringBuilder.append(addresses.getBillingAddress().getFirstname()).append(" ");
        stringBuilder.append(addresses.getBillingAddress().getLastname()).append("\n");
        stringBuilder.append(addresses.getBillingAddress().getCompany()).append("\n");

        for (String street : addresses.getBillingAddress().getStreet()) {
            stringBuilder.append(street).append(" ");
        }
        stringBuilder.append("\n").
                append(addresses.getBillingAddress().getCity()).
                append(" - ").append(addresses.getBillingAddress().getPostcode()).
                append(", ").append(addresses.getBillingAddress().getCountryId()).
                append("\n").
                append(addresses.getBillingAddress().getTelephone());

        return stringBuilder.toString();
    }

    /**
     * The loading view is hidden in every outcome. The address request starts only after the
     * profile loads successfully, so a failed profile load leaves the addresses unloaded. An error
     * other than "invalid token" shows nothing.
     */
    private void callCustomerInfo() {
        new WebClient().getService().loadProfile(new PreferencesManager(getActivity()).getString("cus_id"), new PreferencesManager(getActivity()).getString("login_token")).enqueue(new Callback<CustomerInfo>() {
            @Override
            public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                hideLoadingView();
                if (CustomerInfo.isSuccess(getActivity(), response.body())) {
                    bindview(response.body().getData());
                    callLoadAddress();
                } else if (response.body() != null && response.body().getError().equals("invalid token")) {
                    callLogout(true);
                }

            }

            @Override
            public void onFailure(Call<CustomerInfo> call, Throwable t) {
                hideLoadingView();
                showErrorView(view);
            }
        });
    }

    /**
     * On success the whole profile is fetched again through reloadData, and the buttons return to
     * the logout state.
     */
    private void callUpdateProfile() {
        new WebClient().getService().updateProfile(new PreferencesManager(getActivity()).getString("login_token"), getJSONparams()).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(getActivity(), response.body())) {
                    reloadData();
                    showUpdateButton(false);
                } else {
                    // The server's error text is shown as it is; an error status without a body
                    // shows the general message.
                    Snackbar.make(snackbarAnchor, response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog();

                Snackbar.make(snackbarAnchor, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The email is sent from its field even though no edit icon unlocks it, so it goes back as it
     * was loaded.
     */
    private JsonObject getJSONparams() {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", new PreferencesManager(getActivity()).getString("cus_id"));
        object.addProperty("firstname", editText_fname.getText().toString());
        object.addProperty("lastname", editText_lname.getText().toString());
        object.addProperty("email", editText_email.getText().toString());
        return object;
    }


    /**
     * forced is true for a logout after an invalid token. Then the "isForced" extra is added,
     * and neither the toast nor a failure Snackbar is shown.
     */
    private void callLogout(final boolean forced) {
        // The logout request sends only the customer id, not the login token.
        new WebClient().getService().customerLogout(new PreferencesManager(getActivity()).getString("cus_id")).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();

                if (User.isSuccess(getActivity(), response.body())) {
                    // Clears the stored session: the token, id, name and email are set to null,
                    // and the login state and selected tab are set to "0".
                    new PreferencesManager(getActivity()).setString("login_stat", "0");
                    new PreferencesManager(getActivity()).setString("login_token", null);
                    new PreferencesManager(getActivity()).setString("cus_id", null);
                    new PreferencesManager(getActivity()).setString("cus_name", null);
                    new PreferencesManager(getActivity()).setString("cus_email", null);
                    new PreferencesManager(getActivity()).setString("is_first_time", "0");
                    new PreferencesManager(getActivity()).setString("sel_fragment", String.valueOf(0));
                    Intent intent = new Intent(getActivity(), RegistrationActivity.class);
                    // Starts the registration screen with CLEAR_TOP and then finishes the hosting
                    // activity, so the profile screen is not left behind.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (forced)
                        intent.putExtra("isForced", true);
                    else
                        Toast.makeText(getActivity(), "Logged out !", Toast.LENGTH_LONG).show();
                    startActivity(intent);
                    getActivity().finish();
                } else if (!forced)
                    Snackbar.make(snackbarAnchor, R.string.error_message_failed, Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();

                Snackbar.make(snackbarAnchor, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads only the first entry of the returned list.
     */
    private void bindview(List<CustomerInfo.Data> resultCustomer) {
        editText_fname.setText(resultCustomer.get(0).getFirstname());
        editText_lname.setText(resultCustomer.get(0).getLastname());
        editText_email.setText(resultCustomer.get(0).getEmail());
    }

    @OnClick(R.id.btn_add_address)
    public void onClickAddNewAddress() {
        Intent addAddress = new Intent(getActivity(), AddAddressActivity.class);
        addAddress.putExtra("type", "0");
        addAddress.putExtra("type_name", "Add new address");
        startActivityForResult(addAddress, ADD_ADDRESS);
    }


    /**
     * Calls the inherited one-argument callWebservice with false, not the no-argument override in
     * this class.
     */
    public void reloadData() {
        callWebservice(false);
    }

    /**
     * Whitespace-only text counts as empty, because the text is trimmed before the comparison.
     */
    public boolean validateData(EditText editText) {
        if (editText.getText().toString() == null || editText.getText().toString().trim().equalsIgnoreCase("")) {
            editText.setError("field cannot be empty");
            editText.requestFocus();
            return false;
        }
        return true;
    }
}
