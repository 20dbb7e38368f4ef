// Stand-in for Firebase Instance ID's com.google.firebase.iid.FirebaseInstanceIdService, which no
// registry reachable here serves. It has only the members the app calls.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service told of token refreshes. Nothing here refreshes the token: a host or test delivers a
 * refresh by calling {@link #onTokenRefresh()} on the service.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
