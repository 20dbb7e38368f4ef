/*
 * Gathers what an order needs and then hands off to payment. callWebservice fires three
 * independent requests whose callbacks fill the shared fields address, viewCart and meta and
 * decide whether rb_pinepg is shown and checked; an accepted coupon later swaps meta and sets
 * promocode. Placing an order reads those fields plus the slot adapters built in setAdapter, posts
 * createorder, then fetches gateway parameters and starts the payment activity with an intent
 * built from the same state. The loading dialog stays up from createorder until the parameters
 * call answers.
 */
package com.melsarel.myg.mmd.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.melsarel.myg.mmd.payment.WebViewActivity;
import com.melsarel.myg.mmd.payment.WebViewPineActivity;
import com.melsarel.myg.mmd.payment.utility.Constants;
import com.melsarel.myg.mmd.pojo.CcavenueParams;
import com.melsarel.myg.mmd.pojo.DeliveryStatus;
import com.melsarel.myg.mmd.pojo.OrderDetail;
import com.melsarel.myg.mmd.pojo.CustomerAddress;
import com.melsarel.myg.mmd.pojo.ShippingBillingAddress;
import com.melsarel.myg.mmd.pojo.ViewCart;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CheckoutDateAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CheckoutTimingAdapter;
import com.melsarel.myg.mmd.view.adapter.recyclerview.CheckoutTimingDateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checkout: the default address (defaultaddress, changed in ChangeAddressActivity), a delivery
 * slot for today or a later day, the cart summary (cartdisplay) with a coupon (couponcodecheck),
 * and the payment ways paycash allows. Placing the order (createorder) saves the cart under
 * "my_temp_cart" and opens the CCAvenue or the Pine Labs payment page.
 */
public class CheckoutActivity extends BaseActivity {

    /**
     * Request code that ties the result from ChangeAddressActivity back to a reload of the default
     * address.
     */
    private static final int CHANGE_ADDRESS = 1;
    /**
     * Day-month-year pattern shared by the listed dates and today's date, so both reach the server
     * in one format.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_no_address)
    TextView tv_no_address;
    @BindView(R.id.rb_today)
    RadioButton rb_today;
    @BindView(R.id.rg_delivery_day)
    RadioGroup rg_delivery_day;
    @BindView(R.id.rv_today_slots)
    RecyclerView rv_today_slots;
    @BindView(R.id.ll_other_day)
    View ll_other_day;
    @BindView(R.id.rv_dates)
    RecyclerView rv_dates;
    @BindView(R.id.rv_date_slots)
    RecyclerView rv_date_slots;
    @BindView(R.id.tv_item_count)
    TextView tv_item_count;
    @BindView(R.id.tv_sub_total)
    TextView tv_sub_total;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_free_shipping)
    TextView tv_free_shipping;
    @BindView(R.id.et_coupon)
    EditText et_coupon;
    @BindView(R.id.rb_pinepg)
    RadioButton rb_pinepg;
    @BindView(R.id.btn_place_order)
    Button btn_place_order;

    CheckoutTimingAdapter todayAdapter;
    CheckoutDateAdapter dateAdapter;
    CheckoutTimingDateAdapter dateSlotAdapter;

    /**
     * Null until defaultaddress returns a shipping address with an id, and set back to null on any
     * unsuccessful answer; onClickPlaceOrder refuses to go on while it is null.
     */
    ShippingBillingAddress.Data address;
    /**
     * The cart as last loaded; its rows give the SKUs and cart_items sent to payment, and the
     * whole object is what gets saved as "my_temp_cart".
     */
    ViewCart viewCart;
    /**
     * Totals of the cart, replaced by those of an accepted coupon.
     */
    ViewCart.MetaInfo meta;
    /**
     * Set only by an accepted coupon and sent with createorder; stays empty when none was applied,
     * and a later rejected code leaves the earlier one in place.
     */
    String promocode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        showBackButton(true);
        showAppLogo(false);
        showSearchButton(false);
        showNotificationButton(false);
        showViewMoreButton(false);
        showViewWish(false);
        showViewCart(false);
        setToolbarTitle("Checkout");
    }

    @Override
    public void callWebservice() {
        // The three requests run at once and may answer in any order; each callback hides the
        // loading dialog on its own.
        if (isNetworkAvailable()) {
            super.callWebservice(true);
            callDefaultAddress();
            callCart();
            callDeliveryDetail();
        } else {
            showRetryAlert();
        }
    }

    /**
     * Today's slots are offered only from three hours after now; later days offer every slot.
     */
    @Override
    public void setAdapter() {
        super.setAdapter();
        // Both slot lists use the same string array, so the today list and the later-day list
        // start from the same slots.
        List<String> timeSlots = Arrays.asList(getResources().getStringArray(R.array.delivery_time_slots));
        List<String> dates = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // The day is advanced before formatting, so the six entries run from tomorrow to six days
        // ahead; Calendar carries over month and year ends.
        for (int i = 0; i < 6; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(new SimpleDateFormat(DATE_FORMAT).format(calendar.getTime()));
        }
        // The current time goes in as 24-hour "HH:mm" (a quarter past two in the afternoon is
        // "14:15"); it is read once here and does not move while the screen stays open.
        todayAdapter = new CheckoutTimingAdapter(this, timeSlots, new SimpleDateFormat("HH:mm").format(new Date()));
        dateAdapter = new CheckoutDateAdapter(this, dates);
        dateSlotAdapter = new CheckoutTimingDateAdapter(this, timeSlots);
        rv_today_slots.setLayoutManager(new LinearLayoutManager(this));
        rv_today_slots.setAdapter(todayAdapter);
        // Dates scroll sideways in a single row; both slot lists scroll vertically.
        rv_dates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_dates.setAdapter(dateAdapter);
        rv_date_slots.setLayoutManager(new LinearLayoutManager(this));
        rv_date_slots.setAdapter(dateSlotAdapter);
    }

    @Override
    public void registerUiEvents() {
        super.registerUiEvents();
        rg_delivery_day.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one slot area shows at a time, and onClickPlaceOrder reads the selection
                // from the same side rb_today points to.
                rv_today_slots.setVisibility(rb_today.isChecked() ? View.VISIBLE : View.GONE);
                ll_other_day.setVisibility(rb_today.isChecked() ? View.GONE : View.VISIBLE);
            }
        });
    }

    /********************************** address *********************************/

    private void callDefaultAddress() {
        // Besides the first load, this reruns whenever ChangeAddressActivity returns.
        new WebClient().getService().loadShippingBillingAddress(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<ShippingBillingAddress>() {
            @Override
            public void onResponse(Call<ShippingBillingAddress> call, Response<ShippingBillingAddress> response) {
                hideLoadingDialog();
                if (ShippingBillingAddress.isSuccess(CheckoutActivity.this, response.body())
                        && response.body().getData().getShippingAddress().getAddressId() != null) {
                    address = response.body().getData();
                    tv_address.setText(getAddress(address.getShippingAddress()));
                    tv_address.setVisibility(View.VISIBLE);
                    tv_no_address.setVisibility(View.GONE);
                } else {
                    address = null;
                    tv_address.setVisibility(View.GONE);
                    tv_no_address.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<ShippingBillingAddress> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    private String getAddress(CustomerAddress.Data address) {
        // Builds four lines: name, the street parts joined by spaces, "city, state - postcode",
        // and the phone; street parts "12 Main Rd" and "Block B" become "12 Main Rd Block B".
        return address.getFirstname() + " " + address.getLastname() + "\n"
                + TextUtils.join(" ", address.getStreet()) + "\n"
                + address.getCity() + ", " + address.getState() + " - " + address.getPostcode() + "\n"
                + address.getTelephone();
    }

    /**
     * Picking an address there makes it the default billing and shipping address ("type" "0").
     */
    @OnClick(R.id.btn_change_address)
    public void onClickChangeAddress() {
        Intent intent = new Intent(this, ChangeAddressActivity.class);
        intent.putExtra("type", "0");
        intent.putExtra("type_name", "Change Address");
        startActivityForResult(intent, CHANGE_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code, so backing out of the list still refreshes the address
        // shown.
        if (requestCode == CHANGE_ADDRESS)
            callDefaultAddress();
    }

    /********************************** cart and coupon *********************************/

    private void callCart() {
        new WebClient().getService().viewCartItems(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<ViewCart>() {
            @Override
            public void onResponse(Call<ViewCart> call, Response<ViewCart> response) {
                hideLoadingDialog();
                if (ViewCart.isSuccess(CheckoutActivity.this, response.body())) {
                    viewCart = response.body();
                    // Counts cart rows, not units: two rows of three units each show "2 Items".
                    tv_item_count.setText(viewCart.getData().size() + " Items");
                    showTotals(viewCart.getMetaInfo());
                    // The only place the button is enabled, after viewCart and meta are set, which
                    // callCreateOrder and getPaymentIntent read.
                    btn_place_order.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<ViewCart> call, Throwable t) {
                hideLoadingDialog(true);
            }
        });
    }

    private void showTotals(ViewCart.MetaInfo metaInfo) {
        // Later reads of meta, for the discount and amount sent at order time, see whichever
        // totals were shown last.
        meta = metaInfo;
        // Amounts are shown as the server formats them; plain() strips them only when they are
        // sent.
        tv_sub_total.setText(meta.getActualAmount());
        tv_discount.setText(meta.getDiscount());
        tv_total_price.setText(meta.getCartTotalAmount());
    }

    @OnClick(R.id.btn_apply_coupon)
    public void onClickApplyCoupon() {
        final String coupon = et_coupon.getText().toString().trim();
        // The input is trimmed, so a code of only spaces is rejected here without a request.
        if (coupon.isEmpty()) {
            et_coupon.setError("Enter a coupon code");
            return;
        }
        showLoadingDialog();
        new WebClient().getService().couponCheck(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token"), coupon).enqueue(new Callback<ViewCart>() {
            @Override
            public void onResponse(Call<ViewCart> call, Response<ViewCart> response) {
                hideLoadingDialog();
                if (ViewCart.isSuccess(CheckoutActivity.this, response.body())) {
                    // promocode is saved only on success, so the code sent with the order is one
                    // the server accepted.
                    promocode = coupon;
                    showTotals(response.body().getMetaInfo());
                    Toast.makeText(CheckoutActivity.this, "Coupon applied", Toast.LENGTH_SHORT).show();
                } else {
                    // On rejection the totals and any earlier promocode stay as they were, and the
                    // server's message shows on the field.
                    et_coupon.setError(response.body().getError());
                }
            }

            @Override
            public void onFailure(Call<ViewCart> call, Throwable t) {
                // A failed request changes neither totals nor promocode.
                hideLoadingDialog();
                Toast.makeText(CheckoutActivity.this, R.string.error_message_unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /********************************** payment *********************************/

    private void callDeliveryDetail() {
        new WebClient().getService().getDeliveryDetail(new PreferencesManager(this).getString("cus_id"),
                new PreferencesManager(this).getString("login_token")).enqueue(new Callback<DeliveryStatus>() {
            @Override
            public void onResponse(Call<DeliveryStatus> call, Response<DeliveryStatus> response) {
                hideLoadingDialog();
                if (DeliveryStatus.isSuccess(CheckoutActivity.this, response.body())) {
                    // Pine Labs is offered, and picked, only when paycash allows it.
                    boolean pinepg = response.body().getData().getPinepg() == 1;
                    rb_pinepg.setVisibility(pinepg ? View.VISIBLE : View.GONE);
                    // When pinepg is not 1 the option is hidden and unchecked, so callCreateOrder
                    // and getPaymentIntent take the "ccavenue" path.
                    rb_pinepg.setChecked(pinepg);
                    // The free-shipping note shows only when free_shipping is 1.
                    tv_free_shipping.setVisibility(response.body().getData().getFree_shipping() == 1 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<DeliveryStatus> call, Throwable t) {
                // No retry here; rb_pinepg then keeps whatever state the layout gave it.
                hideLoadingDialog();
            }
        });
    }

    @OnClick(R.id.btn_place_order)
    public void onClickPlaceOrder() {
        // Date and time come from whichever side rb_today selects; today's date is formatted with
        // DATE_FORMAT to match the listed dates.
        String date = rb_today.isChecked() ? new SimpleDateFormat(DATE_FORMAT).format(new Date()) : dateAdapter.getSelectedDate();
        String time = rb_today.isChecked() ? todayAdapter.getSelectedTime() : dateSlotAdapter.getSelectedTime();
        if (address == null) {
            Toast.makeText(this, "Please add a delivery address", Toast.LENGTH_SHORT).show();
        } else if (date.equals("0") || time.equals("0")) {
            Toast.makeText(this, "Please select a delivery date and time", Toast.LENGTH_SHORT).show();
        } else {
            callCreateOrder(date, time);
        }
    }

    private void callCreateOrder(String date, String time) {
        showLoadingDialog();
        // createorder gets the token as a Bearer value, the order JSON, the discount as plain
        // digits, the promocode (empty if none) and the gateway name chosen by rb_pinepg.
        new WebClient().getService().createOrder("Bearer " + new PreferencesManager(this).getString("login_token"),
                getOrderData(date, time), plain(meta.getDiscount()), promocode, rb_pinepg.isChecked() ? "pinepg" : "ccavenue").enqueue(new Callback<OrderDetail>() {
            @Override
            public void onResponse(Call<OrderDetail> call, Response<OrderDetail> response) {
                // On success the dialog is left up; callPaymentParams hides it when it answers.
                if (OrderDetail.isSuccess(CheckoutActivity.this, response.body())) {
                    // Kept so a cancelled payment can put the items back in the cart.
                    PreferencesManager preferencesManager = new PreferencesManager(CheckoutActivity.this);
                    preferencesManager.setString("my_temp_cart", new Gson().toJson(viewCart));
                    // cart_quantity is reset to "0" as soon as the order exists, before payment is
                    // tried.
                    preferencesManager.setString("cart_quantity", "0");
                    callPaymentParams(response.body().getData().getOrderId());
                } else {
                    // Nothing is saved when createorder does not succeed.
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<OrderDetail> call, Throwable t) {
                hideLoadingDialog();
                Toast.makeText(CheckoutActivity.this, R.string.error_message_unable_to_process, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns a one-line JSON string with customer_id, cart_id, both address ids, delivery_date in
     * DATE_FORMAT and delivery_time as the adapter gave it.
     */
    private String getOrderData(String date, String time) {
        JsonObject orderData = new JsonObject();
        orderData.addProperty("customer_id", new PreferencesManager(this).getString("cus_id"));
        orderData.addProperty("cart_id", meta.getCartId());
        orderData.addProperty("shipping_address_id", address.getShippingAddress().getAddressId());
        // Billing falls back to shipping, so both ids are the same when there is no default
        // billing address.
        orderData.addProperty("billing_address_id", getBillingAddress().getAddressId());
        orderData.addProperty("delivery_date", date);
        orderData.addProperty("delivery_time", time);
        return orderData.toString();
    }

    /**
     * The default billing address, or the shipping address when there is none.
     */
    private CustomerAddress.Data getBillingAddress() {
        return address.getBillingAddress().getAddressId() != null ? address.getBillingAddress() : address.getShippingAddress();
    }

    /**
     * An amount as the server shows it ("₹1,499.00") as plain digits ("1499.00").
     */
    private static String plain(String amount) {
        // Null becomes "0"; every character but digits and dots is removed, so a leading minus
        // goes too ("-₹50.00" becomes "50.00").
        return amount == null ? "0" : amount.replaceAll("[^0-9.]", "");
    }

    private void callPaymentParams(final String orderId) {
        // Runs only after createorder succeeded, so the order id already exists on the server.
        new WebClient().getService().getParams("YOUR_API_KEY").enqueue(new Callback<CcavenueParams>() {
            @Override
            public void onResponse(Call<CcavenueParams> call, Response<CcavenueParams> response) {
                hideLoadingDialog();
                if (CcavenueParams.isSuccess(CheckoutActivity.this, response.body())) {
                    // The payment activity starts on top without finishing checkout, so going back
                    // returns here.
                    startActivity(getPaymentIntent(response.body().getData(), orderId));
                }
            }

            @Override
            public void onFailure(Call<CcavenueParams> call, Throwable t) {
                // The order created before this call stays, and the cart was already saved under
                // "my_temp_cart".
                hideLoadingDialog(true);
            }
        });
    }

    private Intent getPaymentIntent(CcavenueParams.Data params, String orderId) {
        // Same fallback as getOrderData, so the billing details sent to payment match the billing
        // id in the order.
        CustomerAddress.Data billing = getBillingAddress();
        CustomerAddress.Data shipping = address.getShippingAddress();
        List<String> skus = new ArrayList<>();
        for (ViewCart.Data item : viewCart.getData()) {
            skus.add(item.getSku());
        }
        // The same rb_pinepg check chose the gateway name in createorder, so the order and the
        // payment page agree.
        Intent intent = new Intent(this, rb_pinepg.isChecked() ? WebViewPineActivity.class : WebViewActivity.class);
        intent.putExtra("access_code", params.getAccess_code());
        // Concatenation turns the merchant id into a String extra whatever type the response
        // holds.
        intent.putExtra("merchant_id", "" + params.getMerchant_id());
        intent.putExtra("currency", params.getCurrency());
        intent.putExtra("order_id", orderId);
        // Total after any accepted coupon, as digits only.
        intent.putExtra("amount", plain(meta.getCartTotalAmount()));
        intent.putExtra("from", "checkout");
        // SKUs joined by commas, e.g. "A1,B2" for two rows.
        intent.putExtra("sku", TextUtils.join(",", skus));

        intent.putExtra("billing_name", billing.getFirstname() + " " + billing.getLastname());
        intent.putExtra("billing_address", TextUtils.join(" ", billing.getStreet()));
        // The country is always sent as "India"; no country from the address is used.
        intent.putExtra("billing_country", "India");
        intent.putExtra("billing_state", billing.getState());
        intent.putExtra("billing_city", billing.getCity());
        intent.putExtra("billing_zip", billing.getPostcode());
        intent.putExtra("billing_tel", billing.getTelephone());
        intent.putExtra("billing_email", new PreferencesManager(this).getString("cus_email"));

        intent.putExtra("redirect_url", Constants.REDIRECT_URL);
        // Redirect and cancel both go to the same URL.
        intent.putExtra("cancel_url", Constants.REDIRECT_URL);
        // The order id is appended to the RSA key URL, so each key request names its order.
        intent.putExtra("rsa_key_url", Constants.RSA_URL + orderId);

        // Phone and pincode here come from the shipping address, while the billing_* extras come
        // from billing, which may be the same address.
        intent.putExtra("mobile_number", shipping.getTelephone());
        intent.putExtra("pincode", shipping.getPostcode());
        // The full cart rows as JSON, alongside the SKU list.
        intent.putExtra("cart_items", new Gson().toJson(viewCart.getData()));
        return intent;
    }
}
