// Stand-in for Google Cast's com.google.android.gms.cast.CastRemoteDisplayLocalService, which no
// registry reachable here serves. It has only the two members that zzaa (same package) calls.
package com.google.android.gms.cast;

import android.util.Log;

/**
 * Remote display service; the stand-in only logs what it is told.
 */
public class CastRemoteDisplayLocalService {

    private static final String TAG = "CastRemoteDisplayLocalService";

    void zzdn(String message) {
        Log.d(TAG, message);
    }

    /**
     * Called with null once the remote display has stopped; the stand-in holds nothing to clear.
     */
    static void access$4400(CastRemoteDisplayLocalService service, Object value) {
    }
}
