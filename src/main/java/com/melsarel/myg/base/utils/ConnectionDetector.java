/*
 * Reports whether any network listed by the ConnectivityManager is in the CONNECTED state. Its
 * three variants differ in where the Context comes from and whether a "No Internet connection"
 * toast is shown on failure. All three write their answer to the shared connection field and
 * return it. So a call that cannot reach the manager returns whatever the previous call left
 * there.
 */
package com.melsarel.myg.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class ConnectionDetector {
    /**
     * Last computed result; it starts false and is reset only when a ConnectivityManager is
     * obtained.
     */
    boolean connection;
    private Context _context;private Context contexter;

    public ConnectionDetector(Context context) {
        this._context = context;contexter=context;
    }

    /**
     * Checking for all possible internet providers
     **/
    public boolean isConnectingToInternet() {
        // Ignores the constructor's context and uses the application context from
        // ApplicationContext instead.
        _context = ApplicationContext.getInstance().getApplicationContext();
        ConnectivityManager connectivity = null;
        try {
            connectivity = (ConnectivityManager) _context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (_context == null) {
            _context = ApplicationContext.getInstance()
                    .getApplicationContext();
        }
        if (connectivity != null) {
            android.net.NetworkInfo[] netInfo = null;

            netInfo = connectivity.getAllNetworkInfo();


            connection = false;
            if (netInfo != null)
                for (int i = 0; i < netInfo.length; i++) {
                    // One connected network of any type is enough; the loop does not stop early,
                    // so later entries can only leave the result true.
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connection = true;
                    }
                }
        }
        // The toast also appears when no manager was obtained and the stored value is still false.
        if (!connection) {
            Toast.makeText(_context,
                    "No Internet connection", Toast.LENGTH_SHORT)
                    .show();
        }
        return connection;
    }

    public boolean isConnectingToInternet_noToast() {

        // Uses the constructor's context; any exception, including one from a null context, is
        // swallowed and the stored result is returned unchanged.
        try {
            ConnectivityManager connectivity = (ConnectivityManager) _context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                android.net.NetworkInfo[] netInfo = null;

                netInfo = connectivity.getAllNetworkInfo();


                connection = false;
                if (netInfo != null)
                    for (int i = 0; i < netInfo.length; i++) {
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            connection = true;
                        }
                    }
            }
        } catch (Exception e) {

        }
        return connection;
    }

    public boolean isConnectingToInternet_toastnormal() {

        // Falls back to the static application context only when the constructor was given null.
        if (_context == null) {
            _context = ApplicationContext
                    .getAppContext();
        }
        ConnectivityManager connectivity = (ConnectivityManager) _context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            android.net.NetworkInfo[] netInfo = null;

            netInfo = connectivity.getAllNetworkInfo();


            connection = false;
            if (netInfo != null)
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        connection = true;
                    }
                }
        }
        if (!connection) {
            Toast.makeText(_context,
                    "No Internet connection", Toast.LENGTH_SHORT)
                    .show();
        }
        return connection;
    }
}
