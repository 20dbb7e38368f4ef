/*
 * Shows a confirmation screen for one of five recharge types, chosen by the intent's "type" extra,
 * then starts a payment through a chain of asynchronous calls. onCreate fills the matching panel
 * and the shared fields such as amount, providerid and circle. It also sends a billing-address
 * request whose callback fills the Billing_* fields. The pay button checks the connection, then
 * compares the available balance with amount, then inserts a recharge record; electricity uses its
 * own payload and every other type uses the mobile one. The returned order id is used to fetch
 * payment parameters and open WebViewActivity. Each step starts the next only from its success
 * callback, so a failed step stops the chain, in most steps with a toast.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.view.activity.BaseActivity;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.payment.WebViewActivity;
import com.melsarel.myg.mmd.pojo.AthervaCheckBalancModel;
import com.melsarel.myg.mmd.pojo.AthervaCheckConnectionModel;
import com.melsarel.myg.mmd.pojo.CcavenueParams;
import com.melsarel.myg.mmd.pojo.RechargeInsertDBModel;
import com.melsarel.myg.mmd.pojo.ShippingBillingAddress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeConfirmationActivity extends BaseActivity {

    /**
     * This state is read across the async callbacks. amount feeds the balance check, both insert
     * payloads and the payment intent; providerid and circle go to the mobile payload and the
     * intent; email and phonenumber are read only by the electricity payload; accountnumber is
     * read only by the mobile payload. Which of these are set depends on the type branch taken in
     * onCreate.
     */
    String amount,customerid,providerid,circle,email,accountnumber,landnumber,phonenumber;

    @BindView(R.id.view_mobilerecharge)
    LinearLayout view_mobilerecharge;
    @BindView(R.id.no_mobile_rchconf)
    TextView no_mobile_rchconf;
    @BindView(R.id.operator_mobile_rchconf)
    TextView operator_mobile_rchconf;
    @BindView(R.id.plan_mobile_rchconf)
    TextView plan_mobile_rchconf;
    /**
     * This view is looked up with findViewById in onCreate, not through the binding class, so
     * unbind does not clear it.
     */
    View rechargeLayout;
    @BindView(R.id.btn_proceedtopay)
    Button btn_proceedtopay;
    @BindView(R.id.tv_payamount)
    TextView tv_payamount;
    /**
     * Written only by the callback in callBillingAddress, either from the server reply or from
     * fixed fallback values, and read by getParamsMobile when it builds the payment intent.
     */
    String Billing_Name,Billing_Address,Billing_Street,Billing_State,Billing_City,Billing_pin;

    @BindView(R.id.view_electric_rechconf)
    LinearLayout view_electric_rechconf;
    @BindView(R.id.name_electricity_rchconf)
    TextView name_electricity_rchconf;
    @BindView(R.id.number_electricity_rchconf)
    TextView number_electricity_rchconf;
    @BindView(R.id.billno_electricity_rchconf)
    TextView billno_electricity_rchconf;
    @BindView(R.id.secname_electricity_rchconf)
    TextView secname_electricity_rchconf;
    @BindView(R.id.duedate_electricity_rchconf)
    TextView duedate_electricity_rchconf;
    @BindView(R.id.discdate_electricity_rchconf)
    TextView discdate_electricity_rchconf;

    @BindView(R.id.view_landlinerecharge)
    LinearLayout view_landlinerecharge;

    @BindView(R.id.view_dthrecharge)
    LinearLayout view_dthrecharge;
    @BindView(R.id.name_dth_rchconf)
    TextView name_dth_rchconf;
    @BindView(R.id.no_dth_rchconf)
    TextView no_dth_rchconf;
    @BindView(R.id.plan_dth_rchconf)
    TextView plan_dth_rchconf;

    @BindView(R.id.view_broadbandrecharge)
    LinearLayout view_broadbandrecharge;
    @BindView(R.id.name_broadband_rchconf)
    TextView name_broadband_rchconf;
    @BindView(R.id.no_broadband_rchconf)
    TextView no_broadband_rchconf;
    @BindView(R.id.plan_broadband_rchconf)
    TextView plan_broadband_rchconf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_confirmation);
        // The address request is answered asynchronously. Its result has to be in place before
        // getParamsMobile reads the Billing_* fields, which happens only after a button press and
        // three further round trips.
        callBillingAddress();

        rechargeLayout = findViewById(R.id.recharge_ll);
        showBackButton(true);
        showNotificationButton(false);
        showAppLogo(true);
        showSearchButton(false);
        showViewCart(false);
        showViewWish(false);
        showViewMoreButton(false);
        BillingAddress();

        // proceedToPay and the payload builders read this same extra again, so the branch chosen
        // here also decides which insert call runs later.
        String pagetype = getIntent().getStringExtra("type");
        providerid = getIntent().getStringExtra("providerid");
        switch (pagetype) {
            case "mobile_recharge":

                operator_mobile_rchconf.setText(getIntent().getStringExtra("provider"));
                circle = getIntent().getStringExtra("circle");
                amount = getIntent().getStringExtra("amount");

                no_mobile_rchconf.setText(getIntent().getStringExtra("mobile_number"));
                plan_mobile_rchconf.setText(getIntent().getStringExtra("plan"));
                tv_payamount.setText("₹ "+amount);

                view_mobilerecharge.setVisibility(View.VISIBLE);

                break;
            case "electricity_recharge":

                // Email and mobile are kept only for the electricity insert payload; this branch
                // does not copy anything into the mobile fields.
                email = getIntent().getStringExtra("email");
                phonenumber = getIntent().getStringExtra("mobile");

                number_electricity_rchconf.setText(getIntent().getStringExtra("consumerNumber"));
                name_electricity_rchconf.setText(getIntent().getStringExtra("consumerName"));
                billno_electricity_rchconf.setText(getIntent().getStringExtra("billNo"));
                secname_electricity_rchconf.setText(getIntent().getStringExtra("sectionName"));
                duedate_electricity_rchconf.setText(getIntent().getStringExtra("dueDate"));
                discdate_electricity_rchconf.setText(getIntent().getStringExtra("disconnectionDate"));
                // The electricity amount comes from the "dueAmount" extra, unlike the other types,
                // which read "amount".
                amount = getIntent().getStringExtra("dueAmount");
                tv_payamount.setText("₹ "+amount);

                view_electric_rechconf.setVisibility(View.VISIBLE);
                break;
            case "landline_recharge":
                landnumber = getIntent().getStringExtra("number");
                amount = getIntent().getStringExtra("amount");
                accountnumber = getIntent().getStringExtra("accountnumber");
                circle = getIntent().getStringExtra("circle");
                // The payment chain reads the number and operator from the mobile fields.
                no_mobile_rchconf.setText(landnumber);
                operator_mobile_rchconf.setText(getIntent().getStringExtra("provider"));

                view_landlinerecharge.setVisibility(View.VISIBLE);

                break;
            case "dth_recharge":
                customerid = getIntent().getStringExtra("customerid");
                amount = getIntent().getStringExtra("amount");
                no_dth_rchconf.setText(customerid);
                name_dth_rchconf.setText(getIntent().getStringExtra("provider"));
                no_mobile_rchconf.setText(customerid);
                operator_mobile_rchconf.setText(getIntent().getStringExtra("provider"));

                view_dthrecharge.setVisibility(View.VISIBLE);

                break;
            case "broadband_recharge":
                phonenumber = getIntent().getStringExtra("number");
                amount = getIntent().getStringExtra("amount");
                circle = getIntent().getStringExtra("circle");
                no_broadband_rchconf.setText(phonenumber);
                name_broadband_rchconf.setText(getIntent().getStringExtra("provider"));
                no_mobile_rchconf.setText(phonenumber);
                operator_mobile_rchconf.setText(getIntent().getStringExtra("provider"));

                view_broadbandrecharge.setVisibility(View.VISIBLE);
                break;

        }
        // Sets the pay label for every branch, including landline, DTH and broadband, whose cases
        // do not set it; for example, amount "199" shows as "₹ 199".
        tv_payamount.setText("₹ "+amount);
    }

    private void BillingAddress() {

        Log.e("Billingaddress","abababab" );


    }

    private void callBillingAddress() {

        Log.e("Billingaddress","abab" );

        // The customer id and login token are read from preferences under "cus_id" and
        // "login_token". The callback runs later on the main thread, as Retrofit's Android
        // callbacks do.
        new WebClient().getService().loadShippingBillingAddress(new PreferencesManager(this).getString("cus_id"),new PreferencesManager(this).getString("login_token")).enqueue(new Callback<ShippingBillingAddress>() {

            @Override
            public void onResponse(Call<ShippingBillingAddress> call, Response<ShippingBillingAddress> response) {
                // When isSuccess reports false, the callback returns early and the Billing_*
                // fields keep whatever they held before.
                if (!ShippingBillingAddress.isSuccess(RechargeConfirmationActivity.this, response.body()))
                    return;
                Log.e("Billingaddress","aaaa" +response.body().getData().getBillingAddress() );

                // A null first name switches all six billing fields to fixed fallback values, so
                // they never mix server data with defaults.
                if(response.body().getData().getBillingAddress().getFirstname()!=null) {
                    // First and last name are joined with a tab character between them.
                    Billing_Name = response.body().getData().getBillingAddress().getFirstname() + "\t" + response.body().getData().getBillingAddress().getLastname();

                    Billing_Address = response.body().getData().getBillingAddress().getCompany();

                    // Takes the street value's text form and removes its square brackets; for
                    // example, text printed as "[12 Main, Block B]" becomes "12 Main, Block B".
                    Billing_Street = response.body().getData().getBillingAddress().getStreet().toString().replace("[", "").replace("]", "");

                    Billing_State = response.body().getData().getBillingAddress().getState();

                    Billing_City = response.body().getData().getBillingAddress().getCity();

                    Billing_pin = response.body().getData().getBillingAddress().getPostcode();

                }else{
                    Billing_Name = "Examplemart";

                    Billing_Address = "12 Sample Road Example Nagar";

                    Billing_Street = "Sample Road";

                    Billing_State ="Example State";

                    Billing_City = "Example City";

                    Billing_pin = "000000";
                }
            }

            @Override
            public void onFailure(Call<ShippingBillingAddress> call, Throwable t) {
                Log.e("Billingaddress","aaaaaa" +t );
            }
        });
    }

    /**
     * Wired through the binding class, which calls this on a debounced click.
     */
    @OnClick(R.id.btn_proceedtopay)
    public void btn_proceedtopay(){
        checkAthervaConnectionApi();
    }

    // api call to check connection details

    private void checkAthervaConnectionApi() {
        // Only a body with success equal to 1 moves on to the balance check; every other outcome
        // shows the same toast and logs the value or HTTP code.
        new WebClient().getService().getAthervaConnection("YOUR_API_KEY").enqueue(new Callback<AthervaCheckConnectionModel>() {
            @Override
            public void onResponse(Call<AthervaCheckConnectionModel> call, Response<AthervaCheckConnectionModel> response) {
                // An error status leaves body() null, and is shown like a failed check.
                if (response.body() != null && response.body().getSuccess()==1){
                    checkAthervaBalanceApi();
                }
                else{
                    Toast.makeText(RechargeConfirmationActivity.this, "Something error happened please contact Examplemart care",Toast.LENGTH_SHORT).show();
                    Log.e("api_atherva_connection","on Succcess :"+(response.body() != null ? response.body().getSuccess() : response.code()));
                }
            }

            @Override
            public void onFailure(Call<AthervaCheckConnectionModel> call, Throwable t) {
                Toast.makeText(RechargeConfirmationActivity.this, "Something error happened please contact Examplemart care",Toast.LENGTH_SHORT).show();
                Log.e("api_atherva_connection","on error :"+t);
            }
        });
    }

    //api call to check balance from atherva

    private void checkAthervaBalanceApi(){
        new WebClient().getService().getAthervaBalance("YOUR_API_KEY").enqueue(new Callback<AthervaCheckBalancModel>() {
            @Override
            public void onResponse(Call<AthervaCheckBalancModel> call, Response<AthervaCheckBalancModel> response) {
                if (response.body() != null && response.body().getSuccess()==1){
                    try {
                        // The balance is taken from the first data entry. An empty list, or an
                        // amount or balance that is not a number, throws and is caught below,
                        // showing the same toast.
                        String balance = response.body().getData().get(0).getAvailableBalance();

                        // The comparison is strict: amount "100" against balance "250.50"
                        // proceeds, because 100 < 250.5, while an amount equal to the balance is
                        // refused.
                        if (Float.parseFloat(amount) < Float.parseFloat(balance)){
                            //proceed to payment page
                            proceedToPay();
                        }
                        else{
                            Toast.makeText(RechargeConfirmationActivity.this, "Something error happened please contact Examplemart care",Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e){
                        Toast.makeText(RechargeConfirmationActivity.this, "Something error happened please contact Examplemart care",Toast.LENGTH_SHORT).show();
                        Log.e("api_atherva_connection","on Succcess :"+e);
                    }

                }
                else{
                    Toast.makeText(RechargeConfirmationActivity.this, "Something error happened please contact Examplemart care",Toast.LENGTH_SHORT).show();
                    Log.e("api_atherva_connection","on Succcess :"+(response.body() != null ? response.body().getSuccess() : response.code()));
                }
            }

            @Override
            public void onFailure(Call<AthervaCheckBalancModel> call, Throwable t) {
                Toast.makeText(RechargeConfirmationActivity.this, "Something error happened please contact Examplemart care",Toast.LENGTH_SHORT).show();
                Log.e("api_atherva_connection","on error :"+t);
            }
        });
    }

    private void proceedToPay(){
        String pagetype = getIntent().getStringExtra("type");
        // The type is read again from the intent, so it matches the branch onCreate took.
        // Electricity has its own insert; every other type takes the mobile chain.
        switch (pagetype) {
            case "electricity_recharge":
                rechargeElectricityInsDB();
                break;
            default:
                rechargeMobileInsDB();
                break;

        }
    }

    private void rechargeMobileInsDB(){
        // On success the server's order id is handed to getParamsMobile; any other reply or a
        // network failure shows the insertion toast and stops.
        new WebClient().getService().rechargeinserttoDB(createJsonMobileRechInsDb()).enqueue(new Callback<RechargeInsertDBModel>() {
            @Override
            public void onResponse(Call<RechargeInsertDBModel> call, Response<RechargeInsertDBModel> response) {

                    if (response.body() != null && response.body().getSuccess()==1){
                        getParamsMobile(response.body().getData().getOrderid());
                    }
                    else{
                        Toast.makeText(RechargeConfirmationActivity.this, "DB insertion failed please try after some time",Toast.LENGTH_SHORT).show();
                    }
            }

            @Override
            public void onFailure(Call<RechargeInsertDBModel> call, Throwable t) {
                Toast.makeText(RechargeConfirmationActivity.this, "DB insertion failed please try after some time",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the payload shared by mobile, landline, DTH and broadband. The number and plan are
     * read back from the mobile text views rather than from the intent.
     */
    private JsonObject createJsonMobileRechInsDb(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerid",new PreferencesManager(this).getString("cus_id"));
        // The type suffix is stripped, so "dth_recharge" becomes "dth" and "landline_recharge"
        // becomes "landline".
        jsonObject.addProperty("rechargetype",getIntent().getStringExtra("type").replace("_recharge", ""));

        jsonObject.addProperty("number",no_mobile_rchconf.getText().toString());
        jsonObject.addProperty("plan",plan_mobile_rchconf.getText().toString());
        // Only landline recharges have an account number; the others send it empty.
        jsonObject.addProperty("accnumber",accountnumber == null ? "" : accountnumber);

        jsonObject.addProperty("amount",amount);
        jsonObject.addProperty("operator",providerid);
        // circle is never assigned for DTH, so Gson adds it as a JSON null.
        jsonObject.addProperty("circle",circle);
        jsonObject.addProperty("plateform","android");

        jsonObject.addProperty("apikey","YOUR_API_KEY");

        return jsonObject;
    }

    /**
     * Electricity success goes to the same getParamsMobile step as the other types.
     */
    private void rechargeElectricityInsDB(){
        new WebClient().getService().rechargeinserttoDB(createJsonElectricityRechInsDb()).enqueue(new Callback<RechargeInsertDBModel>() {
            @Override
            public void onResponse(Call<RechargeInsertDBModel> call, Response<RechargeInsertDBModel> response) {
                if (response.body() != null && response.body().getSuccess()==1)
                    getParamsMobile(response.body().getData().getOrderid());
                else
                    Toast.makeText(RechargeConfirmationActivity.this, "DB insertion failed please try after some time",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<RechargeInsertDBModel> call, Throwable t) {
                Toast.makeText(RechargeConfirmationActivity.this, "DB insertion failed please try after some time",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Consumer and bill details are read back from the electricity text views filled in onCreate;
     * tariffCode is read straight from the intent because no view shows it.
     */
    private JsonObject createJsonElectricityRechInsDb(){
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("customerid",new PreferencesManager(this).getString("cus_id"));
        jsonObject.addProperty("rechargetype","electricity");

        jsonObject.addProperty("consumerNumber",number_electricity_rchconf.getText().toString());
        jsonObject.addProperty("consumerName",name_electricity_rchconf.getText().toString());

        jsonObject.addProperty("billNo",billno_electricity_rchconf.getText().toString());
        jsonObject.addProperty("sectionName",secname_electricity_rchconf.getText().toString());
        jsonObject.addProperty("tariffCode",getIntent().getStringExtra("tariffCode"));

        jsonObject.addProperty("paymentAmount",amount);

        jsonObject.addProperty("email",email);
        jsonObject.addProperty("mobileNumber",phonenumber);

        jsonObject.addProperty("plateform","android");

        jsonObject.addProperty("apikey","YOUR_API_KEY");

        return jsonObject;
    }

    /**
     * Builds the payment intent from four sources: the parameters response, the order id from the
     * insert step, the Billing_* fields and preferences. The number and operator come from the
     * mobile text views, so for landline, DTH and broadband they carry the values copied there in
     * onCreate.
     */
    public void getParamsMobile(String orderid) {
        new WebClient().getService().getParams("YOUR_API_KEY").enqueue(new Callback<CcavenueParams>() {
            @Override
            public void onResponse(Call<CcavenueParams> call, Response<CcavenueParams> ccavenueParamsResponse) {
                //cancel the dialog
                hideLoadingDialog();
                // If isSuccess reports false, nothing is opened and no message is shown from here.
                if (ShippingBillingAddress.isSuccess(RechargeConfirmationActivity.this, ccavenueParamsResponse.body())) {
                    Intent intent = new Intent(RechargeConfirmationActivity.this, WebViewActivity.class);
                    intent.putExtra("access_code", ccavenueParamsResponse.body().getData().getAccess_code());
                    // Concatenating with "" turns the merchant id into a String whatever its type;
                    // a null value becomes the text "null".
                    intent.putExtra("merchant_id", "" + ccavenueParamsResponse.body().getData().getMerchant_id());
                    intent.putExtra("order_id", "" + orderid);
                    intent.putExtra("currency", ccavenueParamsResponse.body().getData().getCurrency());
                    intent.putExtra("amount", amount);
                    intent.putExtra("from", "recharge");

                    intent.putExtra("billing_name", Billing_Name);
                    intent.putExtra("billing_address", Billing_Address);
                    intent.putExtra("billing_country", "India");
                    intent.putExtra("billing_state", Billing_State);
                    intent.putExtra("billing_city", Billing_City);
                    intent.putExtra("billing_zip", Billing_pin);
                    intent.putExtra("billing_tel", no_mobile_rchconf.getText().toString());
                    intent.putExtra("billing_email", new PreferencesManager(RechargeConfirmationActivity.this).getString("cus_email"));

                    intent.putExtra("operator_name",operator_mobile_rchconf.getText().toString());
                    intent.putExtra("operator_id",providerid);
                    intent.putExtra("mob_amount",amount);
                    intent.putExtra("circle",circle);
                    intent.putExtra("number",no_mobile_rchconf.getText().toString());
                    intent.putExtra("operator_type",plan_mobile_rchconf.getText().toString());
                    // Uses the same suffix stripping as the insert payload, so the payment screen
                    // and the database record agree on the type name.
                    intent.putExtra("recharge_type",getIntent().getStringExtra("type").replace("_recharge", ""));

                    // The redirect and cancel URLs point to the same handler under BASE_URL.
                    intent.putExtra("redirect_url", WebClient.BASE_URL + "paymentkit/ccavResponseHandler.php");
                    intent.putExtra("cancel_url", WebClient.BASE_URL + "paymentkit/ccavResponseHandler.php");

                    // The order id is passed as a query parameter, so the key is fetched for this
                    // particular order.
                    intent.putExtra("rsa_key_url", WebClient.BASE_URL + "rest/V1/getrsa?orderId="+ orderid);

                    startActivity(intent);
                }
            }
            @Override
            public void onFailure(Call<CcavenueParams> call, Throwable t) {

            }
        });
    }
}
