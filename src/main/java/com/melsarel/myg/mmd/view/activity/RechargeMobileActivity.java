/*
 * Two requests started in onCreate fill mList and mCircleList and the two spinners built from
 * them, so a spinner position is also an index into its list. Typing exactly ten digits sends a
 * lookup whose reply moves both spinner selections. Any selection change, by the user or by that
 * lookup, reloads the plan lists through one shared listener. Tapping a plan comes back through
 * itemClick and writes its amount into the amount field. The recharge button checks the form in a
 * fixed order and stores number and amount in fields; only then does mobileRecharge build the
 * intent from those fields and the two selected list entries.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.AutoProviderRecharge;
import com.melsarel.myg.mmd.pojo.ChooseCircle;
import com.melsarel.myg.mmd.pojo.ChooseProvider;
import com.melsarel.myg.mmd.pojo.PlanList;
import com.melsarel.myg.mmd.pojo.ViewOrders;
import com.melsarel.myg.mmd.view.adapter.recyclerview.RechargePlanRecyclerAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.RechargeTypeRecycleAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Collects a mobile number, operator, circle, prepaid or postpaid and an amount, then passes them
 * to RechargeConfirmationActivity with type "mobile_recharge". A ten-digit number selects its
 * operator and circle; the plans of the selected operator and circle are listed by type, and a
 * tapped plan fills the amount.
 */
public class RechargeMobileActivity extends BaseActivity implements RechargePlanRecyclerAdapter.Onclick {

    @BindView(R.id.rb_postpaid)
    RadioButton rb_postpaid;

    @BindView(R.id.edt_mobile)
    EditText edt_mobile;

    @BindView(R.id.choose_provider)
    Spinner choose_provider;

    @BindView(R.id.choose_circle)
    Spinner choose_circle;

    @BindView(R.id.edt_amount)
    EditText edt_amount;

    @BindView(R.id.rv_recharge_type)
    RecyclerView rv_recharge_type;

    @BindView(R.id.rv_plans)
    RecyclerView rv_plans;

    @BindView(R.id.btn_recharge)
    Button btn_recharge;

    /**
     * Sent as the second argument of both the operator and circle requests, so both lists are
     * fetched for the same service kind.
     */
    private String payment = "mobile";
    /**
     * Set only by btn_recharge, after trimming and validation; mobileRecharge reads number and
     * amount, so it must run after btn_recharge has filled them.
     */
    private String amount;
    private String number;
    /**
     * Replaced wholesale by each successful operator reply, just before the spinner adapter is
     * rebuilt from it, so spinner row i and mList.get(i) stay the same operator; getAutoProvider,
     * getPlans and mobileRecharge all index it by spinner position.
     */
    public ArrayList<ChooseProvider.Data> mList = new ArrayList<>();
    /**
     * Same pairing for circles: it is rebuilt together with the circle spinner and read by
     * position in getAutoProvider, getPlans and mobileRecharge.
     */
    public ArrayList<ChooseCircle.Data> mCircleList = new ArrayList<>();

    /**
     * matches() must cover the whole string, so this needs exactly ten digits.
     */
    String MobilePattern = "[0-9]{10}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_mobile);

        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(false);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        setToolbarTitle("MOBILE RECHARGE");
        // Both requests run at once and may answer in either order; until both spinners have rows,
        // getPlans sees a position of -1 and returns early, so no plans load from a half-filled
        // form.
        getProvider();
        getCircle();
    }

    @Override
    public void setAdapter() {
        // Plan types scroll sideways in one row; the plans themselves scroll vertically.
        rv_recharge_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_plans.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void registerUiEvents() {
        edt_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit of the raw, untrimmed text, so a lookup goes out each time
                // the field holds exactly ten digits: nine or eleven digits send nothing, and
                // neither do ten digits with a leading space.
                if (s.toString().matches(MobilePattern))
                    getAutoProvider(s.toString());
            }
        });
        // One listener serves both spinners, so changing either the operator or the circle
        // refetches plans for the current pair. Setting an adapter with rows also selects its
        // first row and the spinner reports it, so the lists filling in can start a load without a
        // tap.
        AdapterView.OnItemSelectedListener planLoader = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                getPlans();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        choose_provider.setOnItemSelectedListener(planLoader);
        choose_circle.setOnItemSelectedListener(planLoader);
    }

    /**
     * Fills the operator spinner; spinner row i is mList.get(i).
     */
    public void getProvider() {
        // The reply arrives later on the main thread through the callback, so the spinner stays
        // empty until then; a failed call leaves it empty, and btn_recharge then stops at the
        // operator check.
        new WebClient().getService().getProvider("YOUR_API_KEY", payment).enqueue(new Callback<ChooseProvider>() {
            @Override
            public void onResponse(Call<ChooseProvider> call, Response<ChooseProvider> response) {
                // When isSuccess returns false, mList and the spinner keep whatever they held
                // before.
                if (ViewOrders.isSuccess(RechargeMobileActivity.this, response.body())) {
                    mList = response.body().getData();
                    ArrayList<String> names = new ArrayList<>();
                    for (ChooseProvider.Data data : mList) {
                        names.add(data.getOperatorName());
                    }
                    // names is built in mList order, which is what keeps spinner rows and list
                    // indices aligned.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(RechargeMobileActivity.this, android.R.layout.simple_list_item_1, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    choose_provider.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ChooseProvider> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the circle spinner; spinner row i is mCircleList.get(i).
     */
    public void getCircle() {
        // Same flow as getProvider, for circles; if this call fails, the circle spinner stays
        // empty and btn_recharge can stop at the circle check.
        new WebClient().getService().getCircle("YOUR_API_KEY", payment).enqueue(new Callback<ChooseCircle>() {
            @Override
            public void onResponse(Call<ChooseCircle> call, Response<ChooseCircle> response) {
                if (ViewOrders.isSuccess(RechargeMobileActivity.this, response.body())) {
                    mCircleList = response.body().getData();
                    ArrayList<String> names = new ArrayList<>();
                    for (ChooseCircle.Data data : mCircleList) {
                        names.add(data.getStateName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(RechargeMobileActivity.this, android.R.layout.simple_list_item_1, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    choose_circle.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<ChooseCircle> call, Throwable t) {

            }
        });
    }

    /**
     * Looks up the number's operator and circle and selects them in the spinners; the user can
     * still change either.
     */
    public void getAutoProvider(String mobile) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", mobile);
        jsonObject.addProperty("apikey", "YOUR_API_KEY");
        new WebClient().getService().autoprovider(jsonObject).enqueue(new Callback<AutoProviderRecharge>() {
            @Override
            public void onResponse(Call<AutoProviderRecharge> call, Response<AutoProviderRecharge> response) {
                // A reply whose success is not 1, or that has no data, changes nothing, so the
                // user's current choices stay.
                if (response.body() != null && response.body().getSuccess() == 1 && response.body().getData() != null) {
                    String provider = response.body().getData().getProvider();
                    String circle = response.body().getData().getCircle();
                    // The reply may name the operator and circle by id/code or by name.
                    for (int i = 0; provider != null && i < mList.size(); i++) {
                        // The loop does not stop at a match, so if several entries match, the last
                        // one is selected; if mList is still empty because operators have not
                        // loaded, nothing is selected. A setSelection that changes the position
                        // fires the shared listener and reloads plans.
                        if (provider.equalsIgnoreCase(mList.get(i).getOperatorId()) || provider.equalsIgnoreCase(mList.get(i).getOperatorName()))
                            choose_provider.setSelection(i);
                    }
                    for (int i = 0; circle != null && i < mCircleList.size(); i++) {
                        // Selecting the operator and then the circle can each start a getPlans
                        // request; the second one is for the final pair.
                        if (circle.equalsIgnoreCase(mCircleList.get(i).getStateCode()) || circle.equalsIgnoreCase(mCircleList.get(i).getStateName()))
                            choose_circle.setSelection(i);
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoProviderRecharge> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the plans of the selected operator and circle. The type list gets one row per plan
     * group (its first plan's type) and the plan list every plan, group after group.
     */
    public void getPlans() {
        // A position of -1 means that spinner has no rows yet, either because its list has not
        // arrived or because it came back empty; without this check, mList.get(-1) would throw.
        if (choose_provider.getSelectedItemPosition() < 0 || choose_circle.getSelectedItemPosition() < 0)
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operator", mList.get(choose_provider.getSelectedItemPosition()).getOperatorId());
        jsonObject.addProperty("circle", mCircleList.get(choose_circle.getSelectedItemPosition()).getStateCode());
        jsonObject.addProperty("apikey", "YOUR_API_KEY");
        // The dialog is hidden in whichever callback runs.
        showLoadingDialog();
        new WebClient().getService().offerList(jsonObject).enqueue(new Callback<PlanList>() {
            @Override
            public void onResponse(Call<PlanList> call, Response<PlanList> response) {
                hideLoadingDialog();
                if (PlanList.isSuccess(RechargeMobileActivity.this, response.body())) {
                    ArrayList<PlanList.Datum_> types = new ArrayList<>();
                    ArrayList<PlanList.Datum_> plans = new ArrayList<>();
                    // Example: groups holding 3, 0 and 2 plans give 2 type rows (the first plan of
                    // the first and the third group) and 5 plan rows, in reply order; null or
                    // empty groups add nothing to either list.
                    for (PlanList.Datum group : response.body().getData()) {
                        if (group.getData() != null && !group.getData().isEmpty()) {
                            types.add(group.getData().get(0));
                            plans.addAll(group.getData());
                        }
                    }
                    rv_recharge_type.setAdapter(new RechargeTypeRecycleAdapter(RechargeMobileActivity.this, types));
                    // Passing this activity as the click listener is what routes a tapped plan
                    // back to itemClick.
                    rv_plans.setAdapter(new RechargePlanRecyclerAdapter(RechargeMobileActivity.this, plans, RechargeMobileActivity.this));
                }
            }

            @Override
            public void onFailure(Call<PlanList> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * A tapped plan fills the amount field.
     */
    @Override
    public void itemClick(String amount) {
        // Overwrites anything typed in the amount field with the string the plan list passes, as
        // it is.
        edt_amount.setText(amount);
    }

    @OnClick(R.id.btn_recharge)
    public void btn_recharge() {
        number = edt_mobile.getText().toString().trim();
        amount = edt_amount.getText().toString().trim();
        // Checks run in order and only the first failure shows a toast: an empty field gives the
        // empty-number message, "12345" gives the invalid message, and a valid number with no
        // operator rows gives the operator message.
        if (number.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your mobile number", Toast.LENGTH_SHORT).show();
        } else if (!number.matches(MobilePattern)) {
            Toast.makeText(getApplicationContext(), "Invalid mobile number", Toast.LENGTH_SHORT).show();
        } else if (choose_provider.getSelectedItemPosition() < 0) {
            Toast.makeText(getApplicationContext(), "Please choose your operator", Toast.LENGTH_SHORT).show();
        } else if (choose_circle.getSelectedItemPosition() < 0) {
            Toast.makeText(getApplicationContext(), "Please choose your circle", Toast.LENGTH_SHORT).show();
        } else if (amount.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter your amount", Toast.LENGTH_SHORT).show();
        } else {
            mobileRecharge();
        }
    }

    public void mobileRecharge() {
        // Both positions are at least 0 here because btn_recharge checked them first.
        ChooseProvider.Data provider = mList.get(choose_provider.getSelectedItemPosition());
        Intent i = new Intent(RechargeMobileActivity.this, RechargeConfirmationActivity.class);
        i.putExtra("type", "mobile_recharge");
        // providerid carries the operator id and provider its display name; circle carries the
        // state code, not the name shown in the spinner.
        i.putExtra("providerid", provider.getOperatorId());
        i.putExtra("provider", provider.getOperatorName());
        i.putExtra("circle", mCircleList.get(choose_circle.getSelectedItemPosition()).getStateCode());
        i.putExtra("amount", amount);
        i.putExtra("mobile_number", number);
        // An unchecked postpaid button is sent as prepaid.
        i.putExtra("plan", rb_postpaid.isChecked() ? "postpaid" : "prepaid");
        startActivity(i);
    }
}
