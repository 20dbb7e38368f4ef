/*
 * Decides where the app goes at launch. onCreate asks the server whether this build must be
 * updated and, in the same pass, prunes stored express-delivery entries that are not from today.
 * Depending on the update reply it shows a blocking update or error dialog or calls
 * procesdFurther, which reads login flags from preferences and opens the tour, main or
 * registration screen; a logged-in user first has the cart fetched, and a rejected token leads
 * through logout to registration. Preferences carry the state between these steps, and every route
 * that opens another screen also finishes this one.
 */
package com.melsarel.myg.mmd.view.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.melsarel.myg.base.preferences.PreferencesManager;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Generic;
import com.melsarel.myg.mmd.pojo.User;
import com.melsarel.myg.mmd.pojo.ViewCart;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkUpdate();
        // When online, checkUpdate only queues its request, so this pruning runs before the update
        // reply is handled.
        checkExpress();
    }

//check weather the date is current or not in express date preference
    private void checkExpress() {
        // The preference is read as a JSON array of objects with a current_date field; any
        // exception, such as text that is not an array, skips the save and leaves the stored value
        // as it was.
        String values = new PreferencesManager(SplashActivity.this).getString("key_express_delivery");
        try {
            JSONArray jsonArray = new JSONArray(values);
            for (int i = 0; i < jsonArray.length(); i++) {
                Log.e("www", "hhh" + jsonArray.get(i));
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.e("www", "rre" + jsonArray.get(i));

                String cur_date = jsonObject.getString("current_date");
                Log.e("www", "def" + cur_date);
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date now = new Date();
                String strDate = sdfDate.format(now);
                // Compares the first 11 characters, which in the yyyy/MM/dd HH:mm:ss pattern are
                // the date and the space after it, so an entry from any other day is removed
                // whatever its time; a stored date shorter than 11 characters throws and ends the
                // pruning unsaved.
                if (!cur_date.substring(0, 11).equals(strDate.substring(0, 11))) {
                    jsonArray.remove(i);
                    // the next entry has shifted into this index
                    i--;
                }
            }
            // The pruned array is written back, so removed entries stay gone on later launches.
            new PreferencesManager(SplashActivity.this).setString("key_express_delivery", jsonArray.toString());

        } catch (Exception e) {


        }
    }


    private void checkUpdate() {
        Log.e("FirebaseMessageService", "Token" + FirebaseInstanceId.getInstance().getToken());
        // Every launch also subscribes this install to the mygtopic messaging topic.
        FirebaseMessaging.getInstance().subscribeToTopic("mygtopic");
        // Offline, the update check is skipped and routing continues at once.
        if (isNetworkAvailable()) {
            WebClient webClient = new WebClient();
            webClient.getService().checkForceUpdate(
                    getParamsJSON()
            ).enqueue(new retrofit2.Callback<Generic>() {
                @Override
                public void onResponse(Call<Generic> call, Response<Generic> response) {
                    if (Generic.isSuccess(SplashActivity.this, response.body())) {

                        // Only a successful reply whose message contains this exact phrase blocks
                        // on the update dialog; any other successful reply continues.
                        if (response.body().getData().getMessage().contains("Updates are available") && SplashActivity.this != null) {
                            showUpdateDialoge();
                        } else {
                            procesdFurther();
                        }

                    } else {
                        // A failed check with a status above 400 stops on the error dialog, and
                        // 400 or lower continues: a 500 shows the dialog, a 400 proceeds.
                        if (response.code() > 400) {
                            showFailureDialog();
                            Log.v("smyg", "force updating failed");
                        } else {
                            procesdFurther();
                        }
                    }

                }

                @Override
                public void onFailure(Call<Generic> call, Throwable t) {
                    Log.v("smyg", "fsdd:: " + t.getMessage());
                    // A network failure also stops on the error dialog, whose only button exits.
                    showFailureDialog();
                }
            });
        } else {
            procesdFurther();
        }
    }

    private void showFailureDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Unexpected error");
        alertDialog.setMessage("\n" + "Error while processing your request, please try again");
        // The dialog cannot be dismissed, so exiting is the only way out.
        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Moves the task to the back, then ends the process so no part of the app
                        // keeps running.
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });


        alertDialog.show();
    }

    private void showUpdateDialoge() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Update Available");
        alertDialog.setMessage("There is a newer version available in Google Play, Please update");
        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Ok opens the store listing, while the negative button ends the process
                        // as the error dialog does.
                        moveToPlaystore();
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(0);
                    }
                });
        alertDialog.show();
    }

    private void moveToPlaystore() {
        final String appPackageName = getPackageName();
        try {
            // The market: scheme opens the store app; when no activity handles it, the web listing
            // is opened instead, and the splash finishes either way.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName + "&hl=en")));
        }
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    private JsonObject getParamsJSON() {

        // Request body for the update check: a fixed version value, two platform fields and the
        // current messaging token.
        JsonObject object = new JsonObject();
        object.addProperty("version", Integer.valueOf(42));
        object.addProperty("platform", "android");
        object.addProperty("fcm", FirebaseInstanceId.getInstance().getToken());
        object.addProperty("type", "Android");
        Log.v("property", "bbbbbb" + object);
        return object;
    }

    public boolean isNetworkAvailable(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network counts as unavailable, as does one that is not yet connected.
        return networkInfo!= null && networkInfo.isConnected();
    }

    public void procesdFurther() {
        Log.v("splashd", "login status: " + new PreferencesManager(this).getString("login_stat") + " skip status: " + new PreferencesManager(this).getString("login_skip"));
        // Order of checks: without a skip flag go to registration; otherwise a first launch
        // goes to the tour, a logged-in user fetches the cart, and anyone else goes to main.
        if (new PreferencesManager(this).getString("login_skip").equalsIgnoreCase("1")) {
             if(!new PreferencesManager(getApplicationContext()).getString("is_first_time").equalsIgnoreCase("1")){
                 gotoProductTour();
             } else if (new PreferencesManager(this).getString("login_stat").equalsIgnoreCase("1")) {
                callViewCart();
            } else {
                gotoMainActivity();
            }
        } else {
            gotoRegistratiion();
        }
        // Written on every call, whichever screen was chosen, so once this has run, even on a
        // launch that went to registration, later launches never pick the tour.
        new PreferencesManager(getApplicationContext()).setString("is_first_time", "1");
    }

    public void callViewCart() {
        new WebClient().getService().viewCartItems(new PreferencesManager(this).getString("cus_id"), new PreferencesManager(this).getString("login_token")).enqueue(new retrofit2.Callback<ViewCart>() {
            @Override
            public void onResponse(Call<ViewCart> call, Response<ViewCart> response) {
                if (ViewCart.isSuccess(SplashActivity.this, response.body())) {
                    // A missing item count is stored as a zero quantity with no cart id; otherwise
                    // the count and cart id from the reply are stored.
                    if (response.body().getMetaInfo().getItems_count() != null) {
                        new PreferencesManager(SplashActivity.this).setString("cart_quantity", "" + response.body().getMetaInfo().getItems_count());
                        new PreferencesManager(SplashActivity.this).setString("cart_id", response.body().getMetaInfo().getCartId());
                    } else {
                        new PreferencesManager(SplashActivity.this).setString("cart_quantity", "0");
                        new PreferencesManager(SplashActivity.this).setString("cart_id", null);
                    }

                    gotoMainActivity();
                } else {
                    try {
                        // Only the invalid token error leads to logout, and other errors still
                        // open main. A reply without a body throws here and ends in the catch,
                        // which shows the error dialog.
                        if (response.body().getError().equals("invalid token")) {
                            callLogout();
                        } else {
                            gotoMainActivity();
                        }
                    } catch (Exception e) {
                        Log.e("gggggggg", "" + e.getMessage());
                        showFailureDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<ViewCart> call, Throwable t) {
                Log.v("responce", "" + t.getMessage());
                    // A network failure on the cart call does not block the user: main opens with
                    // whatever cart values were already stored.
                    gotoMainActivity();
            }
        });

    }

    public void gotoMainActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        intent.putExtra("fromSplash", true);
        startActivity(intent);
        finish();
    }

    public void gotoRegistratiion() {
        startActivity(new Intent(this, RegistrationActivity.class));
        finish();
    }

    public void gotoProductTour() {
        startActivity(new Intent(this, UserGuideActivity.class));
        finish();
    }

    private void callLogout() {
        new WebClient().getService().customerLogout(
                new PreferencesManager(this).getString("cus_id")
        ).enqueue(new retrofit2.Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Success always clears the session. An error does so only for "invalid token" or
                // an error status without a body, as a failure does; any other error leaves this
                // screen showing.
                if (!User.isSuccess(SplashActivity.this, response.body())) {
                    if (response.body() == null || response.body().getError().equals("invalid token")) {
                        cleanUpPreferences();
                        Intent intent = new Intent(SplashActivity.this, RegistrationActivity.class);
                        // Clearing the task removes every other screen of the app from the back
                        // stack before registration opens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("isForced", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    cleanUpPreferences();
                    Intent intent = new Intent(SplashActivity.this, RegistrationActivity.class);
                    // The success path uses CLEAR_TOP alone, which only removes screens above an
                    // existing registration instance in the task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isForced", true);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                cleanUpPreferences();
                Intent intent = new Intent(SplashActivity.this, RegistrationActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("isForced", true);
                startActivity(intent);
                finish();

            }
        });
    }

    /**
     * Sets the login flag, skip flag, cart quantity and selected fragment to 0 and clears the
     * token, customer id, name, email and cart id; with the skip flag at 0, the next
     * procesdFurther routes to registration.
     */
    public void cleanUpPreferences() {
        new PreferencesManager(this).setString("login_stat", "0");
        new PreferencesManager(this).setString("login_token", null);
        new PreferencesManager(this).setString("cus_id", null);
        new PreferencesManager(this).setString("cus_name", null);
        new PreferencesManager(this).setString("cus_email", null);
        new PreferencesManager(this).setString("cart_quantity", "0");
        new PreferencesManager(this).setString("login_skip", "0");
        new PreferencesManager(this).setString("cart_id", null);
        new PreferencesManager(this).setString("sel_fragment", String.valueOf(0));
    }

}
