/*
 * Reacts to a refreshed Firebase messaging token by subscribing the device to a fixed topic and
 * sending the token to the force-update web call. The request body is built from a fixed app
 * version, the platform name and the current token, and the reply and any failure are both
 * ignored.
 */
package com.melsarel.myg.mmd.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.melsarel.myg.base.webservice.WebClient;
import com.melsarel.myg.mmd.pojo.Generic;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Displaying token on logcat
        Log.e(TAG, "Refreshed token: " + refreshedToken);

        checkUpdate();
    }

    private void checkUpdate() {
        FirebaseMessaging.getInstance().subscribeToTopic("mygtopic");
        // Both callbacks are empty, so neither a reply nor an error changes anything in the app.
        new WebClient().getService().checkForceUpdate(getParamsJSON()).enqueue(new Callback<Generic>() {
            @Override
            public void onResponse(Call<Generic> call, Response<Generic> response) {

            }

            @Override
            public void onFailure(Call<Generic> call, Throwable t) {

            }
        });
    }

    private JsonObject getParamsJSON() {
        JsonObject paramObject = new JsonObject();
        paramObject.addProperty("version", 42);
        paramObject.addProperty("platform", "android");
        // The token is read again from FirebaseInstanceId rather than passed in from
        // onTokenRefresh.
        paramObject.addProperty("fcm", FirebaseInstanceId.getInstance().getToken());
        paramObject.addProperty("type", "Android");
        Log.v("property", "bbbbbb" + paramObject);

        return paramObject;
    }
}
