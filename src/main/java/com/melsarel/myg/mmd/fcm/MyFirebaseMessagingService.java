/*
 * Turns incoming Firebase messages into a system notification that opens a screen chosen by the
 * message. A data payload is parsed into title, message, image URL, link and type;
 * sendNotification then downloads the image on the calling thread, builds an intent from type and
 * link, and posts a big-picture notification under one fixed channel and id. Notification payloads
 * are handed to handleNotification, which does nothing.
 */
package com.melsarel.myg.mmd.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melsarel.myg.R;
import com.melsarel.myg.mmd.view.activity.DetailActivity;
import com.melsarel.myg.mmd.view.activity.ProductListingActivity;
import com.melsarel.myg.mmd.view.activity.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    RemoteViews remoteViews;
    Bitmap bitmap;
    private static final String TAG = "FirebaseMessageService";
    Notification.Builder builder;
    NotificationManager manager;

    public static Bitmap getBitmapFromURL(String strURL) {
        // Allows the download to run on the calling thread
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        Bitmap bitmap = null;
        try {
            // On any IOException, including a malformed URL, the error is logged and null is
            // returned; decodeStream also yields null when the bytes are not an image.
            bitmap = BitmapFactory.decodeStream((InputStream) new URL(strURL).getContent());

        } catch (IOException e) {

            Log.e("ash rerro", e.getMessage());
        }

        return bitmap;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;
        // Check if message contains a notification payload
        if (remoteMessage.getNotification() != null) {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification());
            handleNotification(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            try {
                // Any exception while parsing or handling, including one thrown deeper in
                // handleDataMessage, is caught here and only logged.
                handleDataMessage(new JSONObject(remoteMessage.getData().toString()));
            } catch (Exception e) {
                Log.e(TAG, "Exception: " + e.getMessage());
            }
        }
    }

    private void handleNotification(String message) {
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        Log.e("checkkkk", "push json: " + json.toString());
        try {
            // A missing "data" object throws JSONException, which is logged below; missing strings
            // inside it come back as empty strings from optString.
            JSONObject data = json.getJSONObject("data");
            String title = data.optString("title");
            String message= data.optString("message");
            Log.e("dsssdfd","Sdfsdfsdf"+message);
            String timestamp= data.optString("timestamp");
            // optJSONObject returns null when "payload" is absent, and the next line then throws
            // NullPointerException, which is not a JSONException and so reaches the catch in
            // onMessageReceived.
            JSONObject payload = data.optJSONObject("payload");
            Log.e("data", "payload");
            String image = payload.optString("image");
            String link = payload.optString("link");
            String type = payload.optString("type");

            // sendNotification never reads timestamp.
            sendNotification(title,message,image,timestamp,type,link);
        } catch (JSONException e) {
            Log.e("ashhhh", "my erorrrr");
            e.printStackTrace();
        }
    }


    public void sendNotification(final String title, String description, String image,
                                 String timestamp, final String type, String link) {

        Intent intent = null;
        // The type picks the screen: "product" opens DetailActivity with the link as prod_id,
        // "category" opens ProductListingActivity with the link as sel_cat_id and position "2",
        // "web_link" views the link as a URL, and any other value, including an empty one, opens
        // SplashActivity.
        if(type.equals("product"))
        {
            intent = new Intent(MyFirebaseMessagingService.this, DetailActivity.class);
            intent.putExtra("type",type);
            intent.putExtra("prod_id",link);
        }else if(type.equals("category")){
            intent = new Intent(MyFirebaseMessagingService.this, ProductListingActivity.class);
            intent.putExtra("sel_cat_id",link);
            intent.putExtra("selected_position","2");
        }else if(type.equals("web_link")){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        }else {
            intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across messages whose
        // intents match, replacing its extras with the newest ones.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext());
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // The image download blocks this thread, and a failed download leaves the big picture
        // null.
        bigPictureStyle.bigPicture(getBitmapFromURL(image));

        NotificationManager mNotifyMgr = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            // The channel is created only when absent, so its user-visible name is the title of
            // the first message posted on this device; later titles do not rename it.
            if (mNotifyMgr.getNotificationChannel("12") == null) {
                NotificationChannel mChannel = new NotificationChannel(
                        "12", title, importance);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotifyMgr.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(getApplicationContext(), "12");
            notiBuilder.setContentTitle(Html.fromHtml(title)).setSmallIcon(R.drawable.ic_notification_log).setContentText(Html.fromHtml(description))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setStyle(bigPictureStyle)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                            R.drawable.app_logo))
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            // Notification id 0 is shared by every message, so each new notification replaces the
            // one before.
            mNotifyMgr.notify(0, notiBuilder.build());
        }else{
            // Before Android O there are no channels, so high priority stands in for the channel
            // importance used above.
            NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(getApplicationContext(), "12");
            notiBuilder.setContentTitle(Html.fromHtml(title)).setSmallIcon(R.drawable.ic_notification_log).setContentText(Html.fromHtml(description))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),
                            R.drawable.app_logo))
                    .setStyle(bigPictureStyle)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400})
                    .setPriority(Notification.PRIORITY_HIGH);
            mNotifyMgr.notify(0, notiBuilder.build());
        }
    }
}
