// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging, which
// no registry reachable here serves. It has only the members the app calls.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Records the topics the app subscribes to, for the life of the process. Nothing is sent anywhere.
 */
public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /**
     * The topics subscribed to so far, for a host or test to read.
     */
    public Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(topics);
    }
}
