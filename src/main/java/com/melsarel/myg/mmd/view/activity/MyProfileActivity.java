/*
 * Loads the customer's profile, then both default addresses and the privilege points. The user can
 * edit the names and mobile, change the password, verify the phone, manage addresses and log out.
 * callWebservice fetches the profile: a successful answer binds the fields and starts the address
 * and points requests, while an "invalid token" answer forces a logout. An edit icon unlocks a
 * field and swaps the logout button for update; update locks the fields before sending, and on
 * success reloads the profile and swaps the buttons back. Address screens are started for a
 * result, and every return reloads the addresses.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.CustomerInfo;
import com.melsarel.myg.mmd.pojo.CustomerReg;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.PrivilegePointGetModel;
import com.melsarel.myg.mmd.pojo.CustomerAddress;
import com.melsarel.myg.mmd.pojo.ShippingBillingAddress;
import com.melsarel.myg.mmd.pojo.User;

import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The customer's account screen, opened from the drawer: name, email, mobile, default billing and
 * shipping addresses and privilege points, with editing, password change, phone verification and
 * logout. Does the jobs of ProfileFragment; every request reads "cus_id" and "login_token" from
 * PreferencesManager.
 */
public class MyProfileActivity extends BaseActivity {

    @BindView(R.id.editText_fname)
    EditText editText_fname;
    @BindView(R.id.editText_lname)
    EditText editText_lname;
    @BindView(R.id.editText_email)
    EditText editText_email;
    @BindView(R.id.editText_mob)
    EditText editText_mob;
    @BindView(R.id.editText_address)
    EditText editText_address;
    @BindView(R.id.editText_s_address)
    EditText editText_s_address;
    @BindView(R.id.img_edit_item_s_address)
    ImageView img_edit_item_s_address;
    @BindView(R.id.img_edit_item_address)
    ImageView img_edit_item_address;
    @BindView(R.id.tv_previlagepoint)
    TextView tv_previlagepoint;
    @BindView(R.id.lnr_check_prevpoint)
    LinearLayout lnr_check_prevpoint;
    @BindView(R.id.btn_verify_phone)
    Button btnUpdatePhone;
    @BindView(R.id.tv_no_s_address)
    TextView tv_no_s_address;
    @BindView(R.id.tv_no_address)
    TextView tv_no_address;
    @BindView(R.id.btn_logout)
    Button btn_logout;
    @BindView(R.id.btn_update)
    Button btn_update;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Request codes for the address screens. onActivityResult reloads the addresses for any of
     * them.
     */
    private static final int ADD_ADDRESS = 44;
    private static final int EDIT_BILLING = 1;
    private static final int EDIT_SHIPPING = 2;
    private View layoutView;
    /**
     * The open change-password dialog and its spinner. Both are replaced each time the dialog
     * opens and are read by callChangePass's callbacks.
     */
    AlertDialog alertDialog;
    ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("My Account");
        // The content root is the anchor for every Snackbar on this screen.
        layoutView = findViewById(android.R.id.content);
    }

    @Override
    public void callWebservice() {
        // Without a network no request is made and the retry alert is shown instead.
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callCustomerInfo();
        } else {
            showRetryAlert();
        }
    }

    /**
     * Closes the screen without setting a result.
     */
    public void onClickBackBtn() {
        finish();
    }

    @OnClick(R.id.btn_logout)
    public void onClickLogout() {
        // Logout runs only after the user confirms.
        AlertDialog.Builder alerDialog = new AlertDialog.Builder(this);
        alerDialog.setMessage("Are you sure to you want to Logout ?");
        // Being cancelable lets back or an outside tap close the dialog, with the same effect as
        // No.
        alerDialog.setCancelable(true);
        alerDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The confirm dialog closes before the loading dialog opens; callLogout hides the
                // loading dialog in both of its callbacks.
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

    @OnClick(R.id.btn_update)
    public void onClickUpdate() {
        // First and last name must be non-blank. The fields are locked before the request.
        if (validateData(editText_fname) && validateData(editText_lname)) {
            showLoadingDialog();
            // Locking before the request keeps the sent values from being edited while it runs.
            // After a failed update the fields stay locked until an edit icon is tapped again.
            disableEditTexts();
            callUpdateProfile();
        } else {
            Snackbar.make(layoutView, R.string.error_message_empty_fields, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Update and logout buttons are never visible together: true shows update, false shows logout.
     */
    public void showUpdateButton(boolean show) {
        btn_update.setVisibility(show ? View.VISIBLE : View.GONE);
        btn_logout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.img_edit_item_fname)
    public void onClickEditFName() {
        enableEditText(editText_fname);
    }

    @OnClick(R.id.img_edit_item_lname)
    public void onClickEditLName() {
        enableEditText(editText_lname);
    }

    @OnClick(R.id.img_edit_item_mobile)
    public void onClickEditPhoneNum() {
        enableEditText(editText_mob);
    }

    /**
     * Switches to the update button, then makes the field editable.
     */
    private void enableEditText(EditText editText) {
        // Only the three edit icons call this, so first name, last name and mobile are the only
        // fields unlocked here.
        showUpdateButton(true);
        editText.requestFocus();
        editText.setFocusable(true);
        editText.setCursorVisible(true);
        editText.setFocusableInTouchMode(true);
    }

    public void disableEditTexts() {
        // The same three fields that enableEditText unlocks; email is not among them.
        for (EditText editText : new EditText[]{editText_fname, editText_lname, editText_mob}) {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setCursorVisible(false);
        }
    }

    /**
     * Sends a code to the number in editText_mob (resendotp), then opens OTPActivity with it as
     * the "mobile" extra to enter that code.
     */
    @OnClick(R.id.btn_verify_phone)
    public void btnActionUpdatePhone() {
        final String mobile = editText_mob.getText().toString().trim();
        // Only the trimmed length is checked, so a 9-digit entry is rejected with an inline error
        // and no request is sent.
        if (mobile.length() != 10) {
            editText_mob.setError("enter a valid 10 digit mobile number");
            editText_mob.requestFocus();
            return;
        }
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("themecafeMobilenumber", mobile);
        new WebClient().getService().resendOTP(object).enqueue(new Callback<CustomerReg>() {
            @Override
            public void onResponse(Call<CustomerReg> call, Response<CustomerReg> response) {
                hideLoadingDialog();
                if (CustomerReg.isSuccess(MyProfileActivity.this, response.body())) {
                    // The same checked number that was sent for the code is passed on.
                    startActivity(new Intent(MyProfileActivity.this, OTPActivity.class).putExtra("mobile", mobile));
                } else {
                    // A null body falls back to the generic error string.
                    Snackbar.make(layoutView, response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerReg> call, Throwable t) {
                hideLoadingDialog();
                Snackbar.make(layoutView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.img_edit_item_address)
    public void onClickEditAddress() {
        // The "type" extra matches the request code: "1" for billing, "2" for shipping.
        Intent updateAddress = new Intent(this, ChangeAddressActivity.class);
        updateAddress.putExtra("type", "1");
        updateAddress.putExtra("type_name", "Edit Billing Address");
        startActivityForResult(updateAddress, EDIT_BILLING);
    }

    @OnClick(R.id.img_edit_item_s_address)
    public void onClickEditSAddress() {
        Intent updateAddress = new Intent(this, ChangeAddressActivity.class);
        updateAddress.putExtra("type", "2");
        updateAddress.putExtra("type_name", "Edit Shipping Address");
        startActivityForResult(updateAddress, EDIT_SHIPPING);
    }

    @OnClick(R.id.btn_add_address)
    public void onClickAddNewAddress() {
        Intent addAddress = new Intent(this, AddAddressActivity.class);
        addAddress.putExtra("type", "0");
        addAddress.putExtra("type_name", "Add new address");
        // Returning from this screen also triggers the address reload in onActivityResult.
        startActivityForResult(addAddress, ADD_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads both addresses after any returning activity, whatever the result.
        callLoadAddress();
    }

    @OnClick(R.id.img_edit_item_password)
    public void onClickEditPassword() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Inflated with a null parent, because the dialog supplies its own container.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_change_password, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setTitle("Change Password");
        final EditText oldPass = dialogView.findViewById(R.id.edt_oldpass);
        final EditText newPass = dialogView.findViewById(R.id.edt_newpass);
        final EditText confNewPass = dialogView.findViewById(R.id.edt_c_newpass);
        // Kept in a field so the request callbacks can hide it; opening the dialog again replaces
        // it.
        progress = dialogView.findViewById(R.id.progressBar2);
        Button button = dialogView.findViewById(R.id.btn_change_pass);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // The listener sits on the layout's own button, not on a dialog button, so the dialog
        // stays open after a failed check or request.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old password non-blank, new password rule, confirmation non-blank, then match.
                if (validateData(oldPass) && isPasswordValid(newPass) && validateData(confNewPass)) {
                    // The match is checked only after all three fields pass, so one error shows at
                    // a time, and a mismatch is flagged on the new-password field.
                    if (newPass.getText().toString().equals(confNewPass.getText().toString())) {
                        progress.setVisibility(View.VISIBLE);
                        callChangePass(oldPass.getText().toString(), newPass.getText().toString());
                    } else {
                        newPass.setError("passwords does not match");
                        newPass.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * At least 8 characters with no whitespace, including a digit, a lowercase letter and one
     * character from the listed class, e.g. "abc1234!".
     */
    private boolean isPasswordValid(EditText newPass) {
        // Each lookahead requires one character of its class somewhere in the text, (?=\\S+$)
        // forbids whitespace, and .{8,} sets the minimum length; "abcdefgh" fails for lacking a
        // digit.
        final String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[~!@#$%^&-_+=*])(?=\\S+$).{8,}$";
        // matches() requires the whole text to fit the pattern, not just a part of it.
        if (Pattern.compile(PASSWORD_PATTERN).matcher(newPass.getText()).matches()) {
            return true;
        }
        newPass.setError("Password must be minimum 8 character contain atleast one number, letter and special character");
        newPass.requestFocus();
        return false;
    }

    private void callChangePass(String old_pass, String new_pass) {
        // The token goes as its own argument, while the customer id travels inside the body.
        new WebClient().getService().changePass(new PreferencesManager(this).getString("login_token"), getChangePassJSONparams(old_pass, new_pass)).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                // The spinner is hidden on both paths before the result is shown.
                progress.setVisibility(View.INVISIBLE);
                // Any non-success answer is shown as an invalid current password; the dialog
                // stays open.
                if (Generic.isSuccess(MyProfileActivity.this, response.body())) {
                    Toast.makeText(MyProfileActivity.this, "password changed successfully", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(MyProfileActivity.this, "current password invalid", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                progress.setVisibility(View.INVISIBLE);
                // After a transport failure the dialog stays open with its input.
                Snackbar.make(layoutView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private JsonObject getChangePassJSONparams(String oldPass, String newPass) {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        object.addProperty("current_password", oldPass);
        object.addProperty("new_password", newPass);
        return object;
    }

    private void callCustomerInfo() {
        new WebClient().getService().loadProfile(new PreferencesManager(this).getString("cus_id"), new PreferencesManager(this).getString("login_token")).enqueue(new Callback<CustomerInfo>() {
            @Override
            public void onResponse(Call<CustomerInfo> call, Response<CustomerInfo> response) {
                // The loading dialog is hidden before the follow-up requests, which then run
                // without it.
                hideLoadingDialog();
                // Addresses and points load after the profile. An "invalid token" error forces a
                // logout instead.
                if (CustomerInfo.isSuccess(MyProfileActivity.this, response.body())) {
                    bindview(response.body().getData());
                    callLoadAddress();
                    callPrivilegePoint();
                } else if (response.body() != null && response.body().getError().equals("invalid token")) {
                    callLogout(true);
                }
            }

            @Override
            public void onFailure(Call<CustomerInfo> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    /**
     * Only the first element is used.
     */
    private void bindview(List<CustomerInfo.Data> resultCustomer) {
        editText_fname.setText(resultCustomer.get(0).getFirstname());
        editText_lname.setText(resultCustomer.get(0).getLastname());
        editText_email.setText(resultCustomer.get(0).getEmail());
        editText_mob.setText(resultCustomer.get(0).getMobile());
        // The header shows both names joined by one space.
        tv_name.setText(resultCustomer.get(0).getFirstname() + " " + resultCustomer.get(0).getLastname());
    }

    private void callLoadAddress() {
        // Both the billing and shipping address come back in one answer.
        new WebClient().getService().loadShippingBillingAddress(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<ShippingBillingAddress>() {
            @Override
            public void onResponse(Call<ShippingBillingAddress> call, Response<ShippingBillingAddress> response) {
                // An unsuccessful answer leaves the previous address views in place.
                if (ShippingBillingAddress.isSuccess(MyProfileActivity.this, response.body())) {
                    showAddress(response.body().getData().getBillingAddress(), editText_address, img_edit_item_address, tv_no_address);
                    showAddress(response.body().getData().getShippingAddress(), editText_s_address, img_edit_item_s_address, tv_no_s_address);
                }
            }

            // A failed request leaves the address views as they were.
            @Override
            public void onFailure(Call<ShippingBillingAddress> call, Throwable t) {
            }
        });
    }

    /**
     * An address with an id fills the field and shows its edit icon; without one, the "no
     * address" label shows instead.
     */
    private void showAddress(CustomerAddress.Data address, EditText editText, ImageView edit, TextView noAddress) {
        // A null address id means no saved address. The field's old text is then hidden but not
        // cleared.
        boolean hasAddress = address.getAddressId() != null;
        if (hasAddress)
            editText.setText(getAddress(address));
        editText.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        edit.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        noAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
    }

    /**
     * Output shape: "first last\ncompany\nstreet1 street2 \ncity - postcode, country\nphone".
     */
    public String getAddress(CustomerAddress.Data address) {
        // Each street part is followed by a space, so streets ["A", "B"] give the line "A B "
        // before the newline.
        StringBuilder stringBuilder = new StringBuilder("");
        stringBuilder.append(address.getFirstname()).append(" ");
        stringBuilder.append(address.getLastname()).append("\n");
        stringBuilder.append(address.getCompany()).append("\n");
        for (String street : address.getStreet()) {
            stringBuilder.append(street).append(" ");
        }
        stringBuilder.append("\n").
                append(address.getCity()).
                append(" - ").append(address.getPostcode()).
                append(", ").append(address.getCountryId()).
                append("\n").
                append(address.getTelephone());
        return stringBuilder.toString();
    }

    /**
     * Shows the first entry's points and keeps them under "cus_privilege" for the drawer.
     */
    private void callPrivilegePoint() {
        new WebClient().getService().getUserPrivilegePoint(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<PrivilegePointGetModel>() {
            @Override
            public void onResponse(Call<PrivilegePointGetModel> call, Response<PrivilegePointGetModel> response) {
                // Success is tested directly as success == 1 with a non-empty list, not through an
                // isSuccess helper, so an unsuccessful answer shows nothing.
                if (response.body() != null && response.body().getSuccess() == 1
                        && response.body().getData() != null && !response.body().getData().isEmpty()) {
                    String points = response.body().getData().get(0).getPrivilegePoint();
                    tv_previlagepoint.setText(points);
                    new PreferencesManager(MyProfileActivity.this).setString(PreferencesManager.KEY_CUSTOMER_PRIVILEGE, points);
                }
            }

            @Override
            public void onFailure(Call<PrivilegePointGetModel> call, Throwable t) {
            }
        });
    }

    private void callUpdateProfile() {
        // The login token goes as its own argument, and the profile fields go in the body.
        new WebClient().getService().updateProfile(new PreferencesManager(this).getString("login_token"), getJSONparams()).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                // On success the profile is fetched again and the logout button comes back.
                if (Generic.isSuccess(MyProfileActivity.this, response.body())) {
                    callCustomerInfo();
                    showUpdateButton(false);
                } else {
                    Snackbar.make(layoutView, response.body() != null ? response.body().getError() : getString(R.string.error_message_something_wrong), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog();
                Snackbar.make(layoutView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private JsonObject getJSONparams() {
        JsonObject object = new JsonObject();
        object.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        // Values are sent as typed, without the trim that onClickUpdate applied when it checked
        // them.
        object.addProperty("firstname", editText_fname.getText().toString());
        object.addProperty("lastname", editText_lname.getText().toString());
        object.addProperty("email", editText_email.getText().toString());
        object.addProperty("mobile", editText_mob.getText().toString());
        return object;
    }

    /**
     * forced is true for a forced logout after an invalid token: the "isForced" extra is added, and
     * neither the toast nor a failure Snackbar is shown.
     */
    private void callLogout(final boolean forced) {
        // Logout sends only the stored customer id.
        new WebClient().getService().customerLogout(new PreferencesManager(this).getString("cus_id")).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                hideLoadingDialog();
                if (User.isSuccess(MyProfileActivity.this, response.body())) {
                    // Session preferences are cleared before RegistrationActivity starts.
                    PreferencesManager preferences = new PreferencesManager(MyProfileActivity.this);
                    preferences.setString("login_stat", "0");
                    preferences.setString("login_token", null);
                    preferences.setString("cus_id", null);
                    preferences.setString("cus_name", null);
                    preferences.setString("cus_email", null);
                    preferences.setString("cus_privilege", null);
                    preferences.setString("is_first_time", "0");
                    preferences.setString("sel_fragment", String.valueOf(0));
                    Intent intent = new Intent(MyProfileActivity.this, RegistrationActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                    // RegistrationActivity in the task, and finish() then closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (forced)
                        intent.putExtra("isForced", true);
                    else
                        Toast.makeText(MyProfileActivity.this, "Logged out !", Toast.LENGTH_LONG).show();
                    startActivity(intent);
                    finish();
                } else if (!forced)
                    Snackbar.make(layoutView, R.string.error_message_failed, Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideLoadingDialog();
                // A transport failure shows the Snackbar even when the logout was forced.
                Snackbar.make(layoutView, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    public boolean validateData(EditText editText) {
        // Empty or whitespace-only text fails; the field gets an error and takes focus.
        if (editText.getText().toString().trim().equalsIgnoreCase("")) {
            editText.setError("field cannot be empty");
            editText.requestFocus();
            return false;
        }
        return true;
    }
}
