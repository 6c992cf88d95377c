/*
 * Posts a notification whose tap opens a chosen screen. A caller makes a GT_Notification, sets the
 * id and channel fields with the chained setters, then calls sendNotification. That call reads all
 * four fields, registers the channel on Android O and later, wraps the target screen in a pending
 * intent and posts the notification under the id.
 */
package com.milavia.store.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

/**
 * Notifications of the app.
 */
public class NotifyUtils {

    /**
     * One notification: its id and channel, then sendNotification posts it. Tapping it opens the
     * target screen.
     */
    public static class GT_Notification {
        private final Context context;
        /**
         * Stays 0 unless set. It keys both the posted notification and its pending intent, so
         * reusing an id replaces the earlier notification.
         */
        private int notificationId;
        private String channelId;
        private String channelName;
        private String channelDescription;

        public GT_Notification(Context context) {
            this.context = context;
        }

        public GT_Notification setNotificationId(int notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public GT_Notification setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public GT_Notification setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public GT_Notification setChannelDescription(String channelDescription) {
            this.channelDescription = channelDescription;
            return this;
        }

        /**
         * @param priority   NotificationCompat.PRIORITY_*, 0 is the default
         * @param autoCancel whether a tap removes it
         * @param alert      whether it sounds, vibrates and lights as the defaults say
         * @param extras     extras for the target screen, or null
         * @param target     the screen a tap opens
         */
        public void sendNotification(int icon, String title, String text, int priority, boolean autoCancel,
                                     boolean alert, Bundle extras, Class<?> target) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from O, and there a notification sent to a channel that was
            // never created is not shown. Creating an existing channel id again updates its name
            // and description but keeps its first importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(channelDescription);
                manager.createNotificationChannel(channel);
            }
            Intent intent = new Intent(context, target);
            // NEW_TASK lets the activity start even when context is not an Activity, such as an
            // application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (extras != null) {
                intent.putExtras(extras);
            }
            // notificationId is also the request code, so each id gets its own pending intent.
            // With a repeated id, FLAG_UPDATE_CURRENT replaces the earlier intent's extras.
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(icon)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setPriority(priority)
                    .setAutoCancel(autoCancel)
                    .setContentIntent(contentIntent);
            // DEFAULT_ALL asks for the default sound, vibration and lights. On O and later the
            // channel's settings decide these instead.
            if (alert) {
                builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            }
            manager.notify(notificationId, builder.build());
        }
    }
}
