/*
 * Exercises DetailActivity against the stub server, opening it with a "prod_id" extra or with a
 * shop web link. open waits until a price is shown and then settles, so each test starts from a
 * loaded product; Shop.signIn() turns later-opened activities into a signed-in customer's pages,
 * while earlier ones act as a guest. Effects are checked through the service (cart), through
 * preferences the activity writes (cart_quantity, wish_quantity, key_express_delivery), or on
 * screen with shows, which searches the view tree so that Snackbar and dialog text can be found.
 * Server failures are armed with Shop.server().failNext just before the click they should hit.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsarel.myg.R;
import com.melsarel.myg.Shop;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.ProductDetail;
import com.melsarel.myg.mmd.view.adapter.recyclerview.ProductConfigsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product page as cards, push messages and the shop's links open it: the product, postcode
 * check, stock alert, wishlist heart, cart and buy now, share, and reviews.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Gives the signed-in cus_id and login_token to direct service calls and reads the counters
     * the activity stores; JUnit creates a new test instance, and so a new field, for each test.
     */
    private final PreferencesManager prefs = new PreferencesManager(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        Shop.server();
    }

    static DetailActivity open(Intent intent) {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // A non-empty price is the sign that the product has loaded; settling afterwards lets the
        // work that loading queued finish too.
        Shop.idleUntil(() -> activity.tv_product_price.length() > 0);
        Shop.settle();
        return activity;
    }

    static DetailActivity open(String id) {
        return open(new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("prod_id", id));
    }

    static void click(View view) {
        view.performClick();
        Shop.settle();
    }

    /** Whether a view on the screen (a Snackbar included) shows the text. */
    static boolean shows(View view, String text) {
        // Matches on contains, so part of a longer message is enough; visibility is not checked.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // The search is depth-first and returns at the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the cart back through the service as "name xqty" strings, for example "boAt Rockerz
     * 450 Headphones x2", sorted so that the server's order does not matter; a failed call with no
     * body throws here.
     */
    private String[] cart() throws Exception {
        return new WebClient().getService().viewCartItems(prefs.getString("cus_id"), prefs.getString("login_token"))
                .execute().body().getData().stream().map(d -> d.getProdutName() + " x" + d.getQuantity()).sorted().toArray(String[]::new);
    }

    @Test
    public void loadsProductAndChoosesConfiguration() {
        DetailActivity activity = open("101");
        assertEquals("Samsung Galaxy M31 Black 64 GB", activity.tv_product_name.getText().toString());
        assertEquals("₹16,999.00", activity.tv_product_price.getText().toString());
        assertEquals("11% OFF", activity.tv_offer.getText().toString());
        assertEquals("In stock", activity.tv_out_of_stock.getText().toString());
        // The first product has two specification rows and at least two reviews.
        assertEquals(2, activity.rv_specs.getAdapter().getItemCount());
        assertTrue(activity.rv_reviews.getAdapter().getItemCount() >= 2);

        // The first configuration row holds the colour spinner. Choosing index 1 switches to the
        // Blue 128 GB variant, which is out of stock, so the buy buttons hide and the notify form
        // shows.
        Spinner color = activity.rv_configurations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spinner_config);
        color.setSelection(1);
        Shop.settle();
        assertEquals("Samsung Galaxy M31 Blue 128 GB", activity.tv_product_name.getText().toString());
        assertEquals("Out of stock", activity.tv_out_of_stock.getText().toString());
        assertEquals(View.GONE, activity.buttons_layout.getVisibility());
        assertEquals(View.VISIBLE, activity.layout_notify.getVisibility());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/sony-bravia.html?id=103"));
        // resolveActivity confirms that the manifest routes the shop's ".html?id=" links to this
        // activity, which then loads product 103 from the link.
        assertEquals(DetailActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        DetailActivity linked = open(link);
        assertEquals("Sony Bravia 108 cm Smart TV", linked.tv_product_name.getText().toString());
        assertEquals(2, linked.vp_product_images.getAdapter().getCount());
        assertEquals(2, linked.rv_image_thumbs.getAdapter().getItemCount());
    }

    /** An option row as the server sends it: each value a child's title and sku, option_data the distinct titles. */
    private static String option(String label, String... titles) {
        // The three child skus are fixed, and titles[i] pairs with skus[i], so at least three
        // titles are needed. For example, option("Color","Black","Blue","Black") gives
        // Black/SM-M31-BK-64, Blue/SM-M31-BL-128 and Black/SM-M31-BK-128, with option_data
        // ['Black','Blue'].
        String[] skus = {"SM-M31-BK-64", "SM-M31-BL-128", "SM-M31-BK-128"};
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < skus.length; i++) {
            // Keys are unquoted and strings are single-quoted; Gson's fromJson reads such lenient
            // JSON.
            values.append(i == 0 ? "" : ",").append("{default_title:'").append(titles[i]).append("',sku:'").append(skus[i]).append("'}");
        }
        return "{label:'" + label + "',option_data:['" + titles[0] + "','" + titles[1] + "'],value:[" + values + "]}";
    }

    @Test
    public void threeOptionsEachReportTheirOwnRowAndSku() {
        DetailActivity activity = open("101");
        // Three rows (colour, storage and RAM) over the same three children are parsed into
        // ProductOption objects.
        List<ProductDetail.Data.ProductOption> options = new Gson().fromJson("{product_options:[" + option("Color", "Black", "Blue", "Black")
                + "," + option("Storage", "64 GB", "128 GB", "128 GB") + "," + option("RAM", "4 GB", "6 GB", "6 GB") + "]}",
                ProductDetail.Data.class).getProductOptions();
        List<String> chosen = new ArrayList<>();
        // The callback replaces the list each time, so chosen holds only the latest report: every
        // row's title, then the resolved sku.
        activity.rv_configurations.setAdapter(new ProductConfigsAdapter(activity, options, (rows, sku) -> {
            chosen.clear();
            chosen.addAll(rows);
            chosen.add(sku);
        }));
        Shop.settle();
        // The first binding reports each row's first value, which together match child 0,
        // SM-M31-BK-64.
        assertEquals(Arrays.asList("Black", "64 GB", "4 GB", "SM-M31-BK-64"), chosen);
        ((Spinner) activity.rv_configurations.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.spinner_config)).setSelection(1);
        Shop.settle();
        // Choosing Blue in the first row leaves only SM-M31-BL-128, so the other rows follow to
        // 128 GB and 6 GB, and the sku changes with them.
        assertEquals(Arrays.asList("Blue", "128 GB", "6 GB", "SM-M31-BL-128"), chosen);
    }

    @Test
    public void unknownProductOffersRetry() {
        // The activity is built directly because open would wait for a price that never appears
        // for the unknown id 999.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("prod_id", "999")).setup().get();
        Shop.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Retry"));
        // After the failed load, the name is still empty behind the Retry dialog.
        assertEquals(0, activity.tv_product_name.length());
    }

    @Test
    public void postcodeCheckShowsAnswerAndStoresDelivery() throws Exception {
        DetailActivity activity = open("104");
        click(activity.btn_check);
        // An empty postcode gets a toast, and a five-digit code is refused as invalid.
        assertEquals("Please enter your postcode", ShadowToast.getTextOfLatestToast());
        activity.editText_postcode.setText("68201");
        click(activity.btn_check);
        assertEquals("Sorry invalid postcode!!", ShadowToast.getTextOfLatestToast());

        activity.editText_postcode.setText("682016");
        click(activity.btn_check);
        // A serviceable postcode shows the store's answer in the alert dialog's txt_exp_msg.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Express delivery available from myG Kochi MG Road.",
                ((TextView) dialog.findViewById(R.id.txt_exp_msg)).getText().toString());
        // key_express_delivery holds a JSON array of checks; its first entry records product 104's
        // sku, the postcode and store_id 1.
        JSONObject stored = new JSONArray(prefs.getString("key_express_delivery")).getJSONObject(0);
        assertEquals("BOAT-R450", stored.getString("sku"));
        assertEquals("682016", stored.getString("postcode"));
        assertEquals("1", stored.getString("store_id"));

        activity.editText_postcode.setText("682024");
        click(activity.btn_check);
        activity.editText_postcode.setText("999999");
        click(activity.btn_check);
        assertEquals("Express delivery is not available at 999999.",
                ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_exp_msg)).getText().toString());
        // Three postcodes were checked but only two entries are stored, so not every check adds an
        // entry.
        assertEquals(2, new JSONArray(prefs.getString("key_express_delivery")).length());
    }

    @Test
    public void errorRepliesToChecksNotifyAndReviewShowAMessage() throws Exception {
        // Notify and review are reached only when signed in; as a guest they open registration
        // instead.
        Shop.signIn();
        DetailActivity activity = open("105");
        activity.editText_postcode.setText("682016");
        // The failure is armed right before the click it targets, so loading the product is not
        // affected.
        Shop.server().failNext("expressdelivery", 500);
        click(activity.btn_check);
        // A failed postcode check shows a dialog offering Retry, the same as an unknown product
        // does.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Retry"));

        activity.et_email.setText("asha@example.com");
        Shop.server().failNext("customernotify", 500);
        click(activity.findViewById(R.id.btn_notify));
        // A failed notify request shows "Something went wrong", found by searching the whole
        // window.
        assertTrue(shows(activity.getWindow().getDecorView(), "Something went wrong"));

        DetailActivity reviewed = open("106");
        // Rating, title and review are all filled, so only the armed server failure can stop the
        // submission.
        reviewed.ratingBar_review.setRating(4);
        reviewed.et_title.setText("Title");
        reviewed.et_desc.setText("Sharp picture.");
        Shop.server().failNext("Addreviewproduct", 500);
        click(reviewed.findViewById(R.id.btn_submit_reviews));
        assertTrue(shows(reviewed.getWindow().getDecorView(), "Something went wrong"));
    }

    @Test
    public void notifyWhenBackInStock() throws Exception {
        DetailActivity guest = open("105");
        // Product 105 is out of stock. As a guest, notify opens registration and passes prod_id
        // along with it.
        assertEquals(View.VISIBLE, guest.layout_notify.getVisibility());
        click(guest.findViewById(R.id.btn_notify));
        Intent next = shadowOf(guest).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("105", next.getStringExtra("prod_id"));

        Shop.signIn();
        DetailActivity activity = open("105");
        click(activity.findViewById(R.id.btn_notify));
        assertEquals("Email-id is required", activity.et_email.getError().toString());
        // "asha@example" has no dot after the @ and is refused.
        activity.et_email.setText("asha@example");
        click(activity.findViewById(R.id.btn_notify));
        assertEquals("Email is not valid", activity.et_email.getError().toString());

        // Mixed case, a digit, a hyphen and a domain with several parts are all accepted.
        activity.et_email.setText("asha@Mail-2.example.co.in");
        click(activity.findViewById(R.id.btn_notify));
        assertTrue(shows(activity.getWindow().getDecorView(), "We will mail asha@Mail-2.example.co.in when Samsung 25W Fast Charger is back in stock."));
        // On success, the message names the product and the email, and the field is cleared.
        assertEquals(0, activity.et_email.length());
    }

    @Test
    public void wishlistHeartAddsAndRemoves() throws Exception {
        DetailActivity guest = open("106");
        // As a guest, the heart opens registration.
        click(guest.img_add_wishlist);
        assertEquals(RegistrationActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Shop.signIn();
        JsonObject item = new JsonObject();
        item.addProperty("customer_id", prefs.getString("cus_id"));
        item.addProperty("product_id", "106");
        // The wishlist entry is added through the service before the page opens, so the heart
        // starts filled.
        new WebClient().getService().addWishlist(prefs.getString("login_token"), item).execute();
        DetailActivity activity = open("106");
        // getCreatedFromResId reveals which drawable resource the heart shows.
        assertEquals(R.drawable.wishlist_fill, shadowOf(activity.img_add_wishlist.getDrawable()).getCreatedFromResId());

        click(activity.img_add_wishlist);
        // Each tap toggles the wishlist entry: wish_quantity drops to "0" with an empty heart,
        // then returns to "1" with a filled one.
        assertEquals("0", prefs.getString("wish_quantity"));
        assertEquals(R.drawable.wishlist, shadowOf(activity.img_add_wishlist.getDrawable()).getCreatedFromResId());
        click(activity.img_add_wishlist);
        assertEquals("1", prefs.getString("wish_quantity"));
        assertEquals(R.drawable.wishlist_fill, shadowOf(activity.img_add_wishlist.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addToCartAndBuyNow() throws Exception {
        DetailActivity guest = open("104");
        // As a guest, adding to cart opens registration with prod_id.
        click(guest.findViewById(R.id.btn_add));
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("104", login.getStringExtra("prod_id"));

        Shop.signIn();
        DetailActivity headphones = open("104");
        // Two increments and one decrement add the headphones with quantity 2. cart_quantity
        // counts cart lines, not units, so it reads "1".
        click(headphones.findViewById(R.id.img_add_cart));
        click(headphones.findViewById(R.id.img_add_cart));
        click(headphones.findViewById(R.id.img_remove_cart));
        click(headphones.findViewById(R.id.btn_add));
        assertEquals("added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals("1", prefs.getString("cart_quantity"));

        DetailActivity preOwned = open("102");
        // The pre-owned product asks for confirmation first; saying yes adds a second line.
        click(preOwned.findViewById(R.id.btn_add));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.btn_yes));
        assertEquals("2", prefs.getString("cart_quantity"));

        DetailActivity phone = open("101");
        // Buy now opens the add-on dialog. Ticking the protection plan changes the button label,
        // and proceeding adds the phone and the plan and then opens the cart: four lines, with the
        // badge showing 4.
        click(phone.findViewById(R.id.btn_buy_now));
        AlertDialog addons = ShadowAlertDialog.getLatestAlertDialog();
        click(addons.findViewById(R.id.checkBoxGDP));
        assertEquals("ADD ITEMS TO CART", ((TextView) addons.findViewById(R.id.btn_proceed)).getText().toString());
        click(addons.findViewById(R.id.btn_proceed));
        assertEquals(CartActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        assertEquals("4", prefs.getString("cart_quantity"));
        assertEquals("4", ((TextView) phone.findViewById(R.id.toolbar_cart_badge)).getText().toString());
        // The sorted listing confirms the quantities the server holds, including the headphones'
        // x2.
        assertEquals("[Apple iPhone 11 (Pre-owned) x1, GDOT Protection Plus (12 months) x1, Samsung Galaxy M31 Black 64 GB x1, boAt Rockerz 450 Headphones x2]",
                Arrays.toString(cart()));

        for (int i = 0; i < 2; i++) {
            // Two more increments on the pre-owned item ask for more than the server has, so after
            // confirming, the refusal message shows.
            click(preOwned.findViewById(R.id.img_add_cart));
        }
        click(preOwned.findViewById(R.id.btn_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes));
        assertTrue(shows(preOwned.getWindow().getDecorView(), "We don't have enough quantity"));
    }

    @Test
    public void sharesProductLink() {
        DetailActivity activity = open("104");
        click(activity.img_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps an ACTION_SEND whose text ends in the product's ".html?id=104" link,
        // the same form the link test opens.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(".html?id=104"));
    }

    @Test
    public void writesReviewAndViewsAll() throws Exception {
        DetailActivity guest = open("106");
        // As a guest, submitting a review opens registration.
        click(guest.findViewById(R.id.btn_submit_reviews));
        assertEquals(RegistrationActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        Shop.signIn();
        DetailActivity activity = open("106");
        click(activity.findViewById(R.id.btn_submit_reviews));
        // With nothing filled in, the first message shows; with a title and a review but no
        // rating, the second does.
        assertTrue(shows(activity.getWindow().getDecorView(), "please enter your review"));
        // nanoTime makes each title unique, so the title later found in the list can only be this
        // test's.
        activity.et_title.setText("Title " + System.nanoTime());
        activity.et_desc.setText("Sharp picture.");
        click(activity.findViewById(R.id.btn_submit_reviews));
        assertTrue(shows(activity.getWindow().getDecorView(), "Please give a rating, a title and a review."));

        // Two reviews are added through the service before this one is submitted, and the list
        // must still show the submitted review at position 0.
        for (int i = 0; i < 2; i++) {
            JsonObject review = new JsonObject();
            review.addProperty("productId", "106");
            review.addProperty("rating", 5);
            review.addProperty("title", "Seeded");
            review.addProperty("detail", "Fine.");
            new WebClient().getService().addReviewRating(prefs.getString("login_token"), review).execute();
        }
        String title = "Title " + System.nanoTime();
        activity.ratingBar_review.setRating(4);
        activity.et_title.setText(title);
        click(activity.findViewById(R.id.btn_submit_reviews));
        assertTrue(shows(activity.getWindow().getDecorView(), "Your review is submitted."));
        // After a successful submit, the title field is cleared.
        assertEquals(0, activity.et_title.length());

        // Reopening the page reloads the reviews from the server, with the newest one first.
        DetailActivity again = open("106");
        assertEquals(title, ((TextView) again.rv_reviews.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_product_review_title)).getText().toString());
        click(again.btn_viewall_reviews);
        // View all opens the review list for the same prod_id.
        Intent all = shadowOf(again).getNextStartedActivity();
        assertEquals(ProductReviewActivity.class.getName(), all.getComponent().getClassName());
        assertEquals("106", all.getStringExtra("prod_id"));
    }
}
