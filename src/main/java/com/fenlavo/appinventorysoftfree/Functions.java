/*
 * Posts one notification whose title counts the given lines and which opens NotificationView when
 * tapped. The lines themselves reach that screen through the static messageNotification, not
 * through the Intent.
 */
package com.fenlavo.appinventorysoftfree;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class Functions {
    // The lines that NotificationView shows.
    public static String[] messageNotification = new String[0];

    public static void showNotification(Context context, String[] lines) {
        // The lines are replaced, not appended, so NotificationView shows only the most recent
        // batch.
        messageNotification = lines;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // This runs on every call, and creating a channel whose id already exists does not add a
        // second one.
        manager.createNotificationChannel(new NotificationChannel("articoli",
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                new Intent(context, NotificationView.class), PendingIntent.FLAG_IMMUTABLE);
        // Because the id is always 1, each new notification replaces the previous one, and
        // setAutoCancel removes it once tapped.
        manager.notify(1, new Notification.Builder(context, "articoli")
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(R.string.articles_loaded, lines.length))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build());
    }
}
