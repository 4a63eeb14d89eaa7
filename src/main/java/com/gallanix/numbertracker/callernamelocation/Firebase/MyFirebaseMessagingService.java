/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived passes any
 * message with a non-empty data map to sendNotification, which reads the "type" key and hands the
 * message to one of four builders. Each builder reads "title", "text", "icon" or "url" from that
 * same map and builds a NotificationCompat notification on the channel named by the app_name
 * string. It then creates that channel on Android 8.0 and later and posts the notification under a
 * random ID. getBitmapFromURL downloads the image that the three custom-layout builders place in
 * their views.
 */
package com.gallanix.numbertracker.callernamelocation.Firebase;

import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.gallanix.numbertracker.callernamelocation.R;
import com.gallanix.numbertracker.callernamelocation.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("onMessageReceived", "true");
        // Messages with an empty data map post nothing, because the "type" key that picks every
        // branch lives in this map.
        if (remoteMessage.getData().size() > 0) {
            sendNotification(remoteMessage);
        }
    }

    @SuppressLint("MissingPermission")
    private void sendNotification(RemoteMessage remoteMessage) {

        // Matched ignoring case against four fixed labels; any other type value, or none, posts
        // no notification.
        String notificationtype = remoteMessage.getData().get("type");

        if (notificationtype == null) {
            return;
        } else if (notificationtype.equalsIgnoreCase("Banner App Promotion")) {

            bannerappnotification(remoteMessage);

        } else if (notificationtype.equalsIgnoreCase("App Promotion")) {

            appnotification(remoteMessage);

        } else if (notificationtype.equalsIgnoreCase("Text")) {

            textnotification(remoteMessage);

        } else if (notificationtype.equalsIgnoreCase("Banner Notification")) {

            bannernotification(remoteMessage);
        }

    }

    /**
     * Banner with a link: the collapsed view shows only the downloaded image, the expanded view
     * adds the title, and tapping opens the "url" value through ACTION_VIEW.
     */
    private void bannerappnotification(RemoteMessage remoteMessage) {
        // The download blocks until the image arrives or fails; on failure this is null, and that
        // null is what both image views receive.
        Bitmap bitmap = getBitmapFromURL(remoteMessage.getData().get("icon"));
        // The app name doubles as the channel ID; the builder below passes the same string, so the
        // notification lands on the channel created further down.
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);

        // RemoteViews is used to use the content of
        // some different layout apart from the current activity layout
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_large);
        // Both views inflate the same layout, so hiding the title only here keeps the collapsed
        // banner image-only while the expanded one still shows it.
        contentView.setViewVisibility(R.id.tv_title, View.GONE);
        contentView.setImageViewBitmap(R.id.iv_image, bitmap);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_large);
        bigContentView.setImageViewBitmap(R.id.iv_image, bitmap);

        bigContentView.setTextViewText(R.id.tv_title, remoteMessage.getData().get("title"));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(remoteMessage.getData().get("url")));
        // Request code 0 with FLAG_UPDATE_CURRENT means an existing PendingIntent for an equal
        // intent is reused and given this intent's extras, instead of a new one being made.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomBigContentView(bigContentView)
                .setContent(contentView)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Random random = new Random();
        // A random ID stops each post from replacing an earlier one, since notify with an ID
        // already showing updates that notification; two posts still collide if nextInt repeats a
        // value.
        int notificationId = random.nextInt();

        // checking if android version is greater than oreo(API 26) or not
        // to set channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel whose ID already exists leaves a single channel, so repeating
            // this for every message does not pile up channels.
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notification);

    }

    /**
     * Promotion with an icon: the collapsed notification_small view and the expanded
     * notification_logo view both show the image, title and text, and tapping opens "url" in
     * whatever app handles ACTION_VIEW for it.
     */
    private void appnotification(RemoteMessage remoteMessage) {
        Bitmap bitmap = getBitmapFromURL(remoteMessage.getData().get("icon"));
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);

        // RemoteViews is used to use the content of
        // some different layout apart from the current activity layout
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_small);
        // Missing "title" or "text" keys give null here, which leaves those text views without
        // text.
        contentView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        contentView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
        contentView.setImageViewBitmap(R.id.imageView2, bitmap);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_logo);
        bigContentView.setImageViewBitmap(R.id.imageView2, bitmap);

        bigContentView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        bigContentView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(remoteMessage.getData().get("url")));
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContent(contentView)
                .setCustomBigContentView(bigContentView)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Random random = new Random();
        int notificationId = random.nextInt();

        // checking if android version is greater than oreo(API 26) or not
        // to set channel
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Builds the same collapsed and expanded views as appnotification, but tapping launches
     * SplashActivity instead of a link, so "url" is never read.
     */
    private void bannernotification(RemoteMessage remoteMessage) {
        Bitmap bitmap = getBitmapFromURL(remoteMessage.getData().get("icon"));
        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);

        // RemoteViews is used to use the content of
        // some different layout apart from the current activity layout
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_small);
        contentView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        contentView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));
        contentView.setImageViewBitmap(R.id.imageView2, bitmap);
        RemoteViews bigContentView = new RemoteViews(getPackageName(), R.layout.notification_logo);
        bigContentView.setImageViewBitmap(R.id.imageView2, bitmap);

        bigContentView.setTextViewText(R.id.tv_title2, remoteMessage.getData().get("title"));
        bigContentView.setTextViewText(R.id.tv_sub2, remoteMessage.getData().get("text"));

        // An explicit intent to this app's own splash screen, so no data from the message reaches
        // the tap action.
        Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                .setSmallIcon(R.drawable.notification_icon)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setContent(contentView)
                .setCustomBigContentView(bigContentView)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true).build();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Random random = new Random();
        int notificationId = random.nextInt();

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Plain notification with no custom views and no download: just title and text, the default
     * notification sound and maximum priority, and a tap opens SplashActivity.
     */
    private void textnotification(RemoteMessage remoteMessage) {
        Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, 0);

        String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(remoteMessage.getData().get("title"))
                        .setContentText(remoteMessage.getData().get("text"))
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final int NOTIFY_ID = new Random().nextInt(); // ID of notification
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(NOTIFY_ID, builder.build());
    }


    /**
     * Fetches and decodes an image synchronously over HTTP(S). A null or malformed URL, a
     * connection failure or a read error ends in the catch and yields null. Exceptions other than
     * IOException are not caught here.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // BitmapFactory also returns null when the bytes are not a decodable image, so callers
            // get null for both network and format failures.
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

}
