/*
 * Loads, edits and saves a customer's shopping preferences. callWebservice starts a chain: the
 * category and brand lists are fetched into categoryBrand, then the saved choice is fetched.
 * bindChoice copies the saved choice into the two selection lists and the form, and only after
 * that are the list adapters built. The adapters report check changes through the listener
 * methods, which edit selectedCategories and selectedBrands. btn_save reads those lists and the
 * form through getChoiceJSON, and the loading dialog is hidden at whichever step ends the chain.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.CategoryBrand;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.ViewCustomerChoice;
import com.melsarel.myg.mmd.view.adapter.recyclerview.BrandRVAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CategoryBrandRVAdapter;
import com.yahoo.mobile.client.android.util.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "My choice": the categories and brands the customer likes (from customerchoice), gender,
 * birthday and anniversary, offer mails, the dream-phone switch and a price range, filled from the
 * saved choice (viewcustomerchoice) and saved with updatecustomerchoice. The price range travels
 * as "min-max", dates as "dd-MM-yyyy", the flags as "1" / "0".
 */
public class MyAccountSpecialActivity extends BaseActivity implements CategoryBrandRVAdapter.CheckedListener, BrandRVAdapter.CheckedListener {

    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_anniversary)
    TextView tv_anniversary;
    @BindView(R.id.checkbox_about_offers)
    CheckBox checkbox_about_offers;
    @BindView(R.id.switch_account)
    SwitchCompat switch_dreamphone;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.list_categories)
    RecyclerView list_categories;
    @BindView(R.id.list_brand)
    RecyclerView list;
    @BindView(R.id.minValprice)
    TextView minValprice;
    @BindView(R.id.maxValprice)
    TextView maxValprice;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.rangeSeekbar)
    RangeSeekBar<Integer> rangeSeekbar;
    @BindView(R.id.myRadioGroup)
    RadioGroup myRadioGroup;
    @BindView(R.id.radioButtonMale)
    RadioButton radioButtonMale;
    @BindView(R.id.radioButtonFemale)
    RadioButton radioButtonFemale;

    /**
     * Absolute bounds given to the price slider in setData.
     */
    private static final int MIN_PRICE = 0;
    private static final int MAX_PRICE = 100000;
    /**
     * The selected names; the adapters read these lists and report changes through the listeners.
     */
    ArrayList<String> selectedCategories = new ArrayList<>();
    ArrayList<String> selectedBrands = new ArrayList<>();
    /**
     * The full lists from the first request. The field stays null until that request succeeds and
     * is read when the adapters are built.
     */
    CategoryBrand.Data categoryBrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_special);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("My Choice");
    }

    @Override
    public void setData() {
        super.setData();
        list_categories.setLayoutManager(new LinearLayoutManager(this));
        list.setLayoutManager(new LinearLayoutManager(this));
        rangeSeekbar.setRangeValues(MIN_PRICE, MAX_PRICE);
        // Notifying while dragging keeps the min and max labels in step with the thumbs, not only
        // on release.
        rangeSeekbar.setNotifyWhileDragging(true);
        rangeSeekbar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                showPriceRange();
            }
        });
        // Fills the labels once before any drag.
        showPriceRange();
    }

    private void showPriceRange() {
        minValprice.setText(String.valueOf(rangeSeekbar.getSelectedMinValue()));
        maxValprice.setText(String.valueOf(rangeSeekbar.getSelectedMaxValue()));
    }

    @Override
    public void callWebservice() {
        // Without a network no request is made and the retry alert is shown instead.
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callCategoryBrand();
        } else {
            showRetryAlert();
        }
    }

    /**
     * The full lists come first; the saved choice is read after them.
     */
    private void callCategoryBrand() {
        new WebClient().getService().getCategoryBrand().enqueue(new Callback<CategoryBrand>() {
            @Override
            public void onResponse(Call<CategoryBrand> call, Response<CategoryBrand> response) {
                // On an unsuccessful answer the chain stops here: the saved choice is never
                // requested and no adapters are set.
                if (CategoryBrand.isSuccess(MyAccountSpecialActivity.this, response.body())) {
                    categoryBrand = response.body().getData();
                    callViewCustomerChoice();
                } else {
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<CategoryBrand> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    /**
     * The lists are shown whether or not a saved choice comes back.
     */
    private void callViewCustomerChoice() {
        // The saved choice is requested with the stored customer id and login token.
        new WebClient().getService().viewCustomerChoice(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<ViewCustomerChoice>() {
            @Override
            public void onResponse(Call<ViewCustomerChoice> call, Response<ViewCustomerChoice> response) {
                hideLoadingDialog();
                if (ViewCustomerChoice.isSuccess(MyAccountSpecialActivity.this, response.body())) {
                    bindChoice(response.body().getData());
                }
                // The adapters get the selection lists filled by bindChoice, with this activity as
                // the listener for check changes.
                list_categories.setAdapter(new CategoryBrandRVAdapter(selectedCategories, categoryBrand.getCategories(), MyAccountSpecialActivity.this, MyAccountSpecialActivity.this));
                list.setAdapter(new BrandRVAdapter(selectedBrands, categoryBrand.getBrands(), MyAccountSpecialActivity.this, MyAccountSpecialActivity.this));
            }

            @Override
            public void onFailure(Call<ViewCustomerChoice> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    private void bindChoice(ViewCustomerChoice.Data choice) {
        // Clearing first means a repeated load does not add the same names twice.
        selectedCategories.clear();
        for (ViewCustomerChoice.Categories category : choice.getCategories()) {
            // Boolean.TRUE.equals treats a null selected flag as not selected.
            if (Boolean.TRUE.equals(category.getSelected()))
                selectedCategories.add(category.getCategory());
        }
        selectedBrands.clear();
        for (ViewCustomerChoice.Brands brand : choice.getBrands()) {
            if (Boolean.TRUE.equals(brand.getSelected()))
                selectedBrands.add(brand.getBrand());
        }
        // Gender matches without regard to case; any other value, such as an empty string, leaves
        // both buttons unchecked.
        radioButtonMale.setChecked("male".equalsIgnoreCase(choice.getGender()));
        radioButtonFemale.setChecked("female".equalsIgnoreCase(choice.getGender()));
        tv_birthday.setText(choice.getBirthdate());
        tv_anniversary.setText(choice.getAnniversarydate());
        // Only the exact string "1" checks the box; "0", null or anything else unchecks it.
        checkbox_about_offers.setChecked("1".equals(choice.getOffers()));
        switch_dreamphone.setChecked("1".equals(choice.getDreamphone()));
        // A range such as "500-20000" splits into "500" and "20000", and each part sets one thumb.
        // A value without a hyphen leaves the slider as it was.
        if (choice.getPricerange() != null && choice.getPricerange().contains("-")) {
            String[] range = choice.getPricerange().split("-");
            rangeSeekbar.setSelectedMinValue(Integer.parseInt(range[0].trim()));
            rangeSeekbar.setSelectedMaxValue(Integer.parseInt(range[1].trim()));
            showPriceRange();
        }
    }

    @Override
    public void itemChecked(String category) {
        // Adds the name without a duplicate check. The remove in itemUnChecked drops only the
        // first equal name.
        selectedCategories.add(category);
    }

    @Override
    public void itemUnChecked(String category) {
        selectedCategories.remove(category);
    }

    @Override
    public void itemCheckedBrand(String selectedBrand) {
        selectedBrands.add(selectedBrand);
    }

    @Override
    public void itemUnCheckedBrand(String selectedBrand) {
        selectedBrands.remove(selectedBrand);
    }

    @OnClick(R.id.tv_birthday)
    public void tv_birthday() {
        showDatePicker(tv_birthday);
    }

    @OnClick(R.id.tv_anniversary)
    public void tv_anniversary() {
        showDatePicker(tv_anniversary);
    }

    /**
     * Opens on today's date and writes the picked one into textView as "dd-MM-yyyy".
     */
    private void showDatePicker(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        // The picker's month is zero-based, hence month + 1: day 5 with month index 2 becomes
        // "05-03-" followed by the four-digit year. Locale.ENGLISH keeps the digits ASCII whatever
        // the device locale.
        new DatePickerDialog(this, (view, year, month, dayOfMonth) ->
                textView.setText(String.format(Locale.ENGLISH, "%02d-%02d-%04d", dayOfMonth, month + 1, year)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.btn_save)
    public void btn_save() {
        showLoadingDialog();
        // The body is built when the button is pressed, from the current lists and form state.
        new WebClient().getService().updateCustomerChoice(getChoiceJSON()).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {
                hideLoadingDialog();
                if (Generic.isSuccess(MyAccountSpecialActivity.this, response.body())) {
                    Toast.makeText(MyAccountSpecialActivity.this, "Your choice has been saved", Toast.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(btn_save, response.body().getError(), Snackbar.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {
                hideLoadingDialog();
                Snackbar.make(btn_save, R.string.error_message_unable_to_process, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The same keys as the saved choice, with the selected category and brand names as arrays.
     */
    private JsonObject getChoiceJSON() {
        JsonObject object = new JsonObject();
        // customer_id comes from the stored preferences, not from the saved choice.
        object.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        // Gson turns each list into a JSON array of strings, such as ["A","B"].
        object.add("categories", new Gson().toJsonTree(selectedCategories));
        object.add("brands", new Gson().toJsonTree(selectedBrands));
        // If neither button is checked, gender is sent as an empty string.
        object.addProperty("gender", radioButtonMale.isChecked() ? "male" : radioButtonFemale.isChecked() ? "female" : "");
        // Dates are sent as the text views show them, in the "dd-MM-yyyy" form the picker writes.
        object.addProperty("birthdate", tv_birthday.getText().toString());
        object.addProperty("anniversarydate", tv_anniversary.getText().toString());
        object.addProperty("offers", checkbox_about_offers.isChecked() ? "1" : "0");
        // Written in the same "min-max" form that bindChoice parses, such as "0-100000" for an
        // untouched slider.
        object.addProperty("pricerange", rangeSeekbar.getSelectedMinValue() + "-" + rangeSeekbar.getSelectedMaxValue());
        object.addProperty("dreamphone", switch_dreamphone.isChecked() ? "1" : "0");
        return object;
    }

    /**
     * Shares the app's Play Store link as plain text.
     */
    @OnClick(R.id.img_share)
    public void img_share() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "MyG");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser asks the user for a target app each time.
        startActivity(Intent.createChooser(sendIntent, "Share text to..."));
    }
}
