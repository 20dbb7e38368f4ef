// Stand-in for Firebase Instance ID's com.google.firebase.iid.FirebaseInstanceId, which no
// registry reachable here serves. It has only the members the app calls.
package com.google.firebase.iid;

import java.util.UUID;

/**
 * Gives the app's push token: a random one, made once and kept for the life of the process.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
