// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage, which no
// registry reachable here serves. It has only the members the app calls, and a public
// constructor so that a host or test can make a message to deliver.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * A push message: its sender, its data payload and, when it has one, its notification payload.
 */
public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * A null notificationBody makes a data-only message, whose getNotification() is null.
     */
    public RemoteMessage(String from, Map<String, String> data, String notificationBody) {
        this.from = from;
        this.data = data;
        this.notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification payload of a message.
     */
    public static class Notification {

        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
