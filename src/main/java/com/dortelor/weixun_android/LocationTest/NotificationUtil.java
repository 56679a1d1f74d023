/*
 * Wraps the system NotificationManager to build, post and remove one low-importance notification
 * that brings the calling activity back when tapped. All setup happens in the constructor: on
 * Android 8.0 and later it registers the channel first, then builds the notification against that
 * same channel id. getNotification, showNotification and cancelNotification only read the manager
 * and notification fixed there.
 */
package com.dortelor.weixun_android.LocationTest;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Builds one notification at construction; show and cancel both use NOTIFICATION_ID, so two
 * instances replace each other's notification.
 */
public class NotificationUtil {
    /**
     * Kept as an Activity because its runtime class becomes the target of the tap intent.
     */
    private Activity ctx = null;
    private NotificationManager notificationManager = null;
    private Notification notification = null;
    private PendingIntent pendingIntent = null;
    public static final int NOTIFICATION_ID = 1;

    public NotificationUtil(Activity context, int iconResId, String title,
                            String text, String channelId, String channelName) {
        ctx = context;
        notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);

        //android 8.0才引入了 channel这个属性，所以只有在android8.0以上版本进行渠道的创建
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建渠道对象
            NotificationChannel channel = new NotificationChannel(channelId, channelName
                    , NotificationManager.IMPORTANCE_LOW);

//设置绕过免打扰模式
            channel.canBypassDnd();
            // All channel settings have to be made before createNotificationChannel below, since
            // the system keeps a channel's behaviour from the first registration of that id.
            channel.setBypassDnd(true);

//设置锁屏
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

            //桌面Launcher消息角标
            channel.canShowBadge();

            //获取消息渠道组
            channel.getGroup();

            // This runs before the builder so that the channel exists when the notification is
            // posted; on 8.0 and later the system drops a notification whose channel doesn't
            // exist.
            notificationManager.createNotificationChannel(channel);
        }


        // Before 8.0 NotificationCompat ignores the channel id, so the same builder works on every
        // version.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        // Ongoing keeps the user from swiping the notification away, while auto-cancel removes it
        // once its content intent is tapped.
        mBuilder.setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(iconResId)
                .setAutoCancel(true)
                .setOngoing(true);

        // Targets the caller's own class with the launcher action and category, so a tap brings
        // that activity back.
        Intent intent = new Intent(ctx, ctx.getClass());
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // With request code 0 and FLAG_UPDATE_CURRENT, a matching pending intent already held by
        // the system is updated in place rather than a second one being made.
        pendingIntent = PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(pendingIntent);
        notification = mBuilder.build();
    }

    /**
     * Never null after construction, because the constructor always assigns it.
     */
    public Notification getNotification() {
        return notification;
    }

    public void showNotification() {
        // Posting again with the same id replaces the shown notification instead of adding
        // another.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Removes whichever notification from this app has id 1, whether or not this instance posted
     * it.
     */
    public void cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID);
    }
}
