/*
 * Queries InternetConnection once per broadcast, then calls networkAvailable or networkUnavailable
 * on each registered listener in the order the listeners were added.
 */
package com.pelnenix.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives connectivity changes and tells each listener whether the network is now available.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    /**
     * In this plain list a listener added twice is called twice, and removeListener drops one
     * copy. Changing the list from inside a callback throws ConcurrentModificationException.
     */
    private final List<NetworkStateReceiverListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = InternetConnection.checkInternetConnection(context);
        for (NetworkStateReceiverListener listener : listeners) {
            if (connected) {
                listener.networkAvailable();
            } else {
                listener.networkUnavailable();
            }
        }
    }

    public void addListener(NetworkStateReceiverListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }

    public interface NetworkStateReceiverListener {

        void networkAvailable();

        void networkUnavailable();
    }
}
