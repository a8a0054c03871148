/*
 * Wraps Android notification work in static helpers: asking the system whether this app may post
 * notifications, opening the matching settings screen, registering high-importance channels, and
 * building, posting or cancelling call-style notifications. Each method that builds a notification
 * also passes its channel id to createNotificationChannel, because a notification is shown only on
 * a channel that exists. Posting happens only when POST_NOTIFICATIONS is granted, and the class
 * keeps no state beyond its constants.
 */
package com.xc.sv360.push;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Method;

public class NotificationUtil {

    /**
     * 反射需要使用到的方法名
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";

    /**
     * 反射需要使用到字段名
     */
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

    /**
     * Returns isEnableV26 unchanged, including its fallback to true.
     */
    public static boolean isNotifyEnabled(@NonNull Context context){
        return isEnableV26(context);
    }

    /**
     * Calls NotificationManager's getService method by reflection, then calls
     * areNotificationsEnabledForPackage on the returned object with the app's package name and
     * uid. Any exception along the way, such as a missing method, refused access, failed
     * invocation or a null result hitting the boolean cast, is caught and turned into true, so a
     * failed lookup reads as enabled.
     */
    private static boolean isEnableV26(@NonNull Context context){
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean areNotificationsEnabled;
        try {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Ask the system notification service directly via reflection
            Method m = notificationManager.getClass().getDeclaredMethod("getService");
            m.setAccessible(true);
            Object iNM = m.invoke(notificationManager);
            m = iNM.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            m.setAccessible(true);
            areNotificationsEnabled = (boolean) m.invoke(iNM, pkg, uid);
            return areNotificationsEnabled;
        } catch (Exception e) {
            areNotificationsEnabled = true;
        }
        return areNotificationsEnabled;
    }

    /**
     * Opens the per-app notification settings screen for this package. If starting that activity
     * throws, it opens the app details screen instead. The fallback start is outside any try, so
     * an exception from it reaches the caller.
     */
    public static void navigateToNofify(Context context){
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(NotificationUtil.getAppDetailSettingIntent(context));
        }
    }

    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent(@NonNull Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI built from the app's package name tells the details-settings action
        // which app's page to show.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        return localIntent;
    }

    /**
     * Builds the notification and creates the channel with this exact id, dollar sign included,
     * so it exists before the notification is posted.
     */
    public static Notification getKeySpeakNotification(Context context){
        String channelId = "$QUICK_CONVERSATION_FOREGROUND_CHANNEL_ID";

        // Creates the channel before the builder uses its id. The notification is returned without
        // being posted, so the caller decides how it is shown.
        NotificationUtil.createNotificationChannel(context, channelId, "OneKeyCallNotification");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(HsPushConfig.INSTANCE.getAppLogoRes());
        builder.setContentTitle("一键呼叫等待中.").setContentText("一键呼叫等待中");
        return builder.build();
    }

    public static void cancelConversationNotification(Context context){
        // Removes only the notification posted with id 1002 and no tag; one posted under a tag
        // stays, even if its id is 1002.
        NotificationManagerCompat.from(context).cancel(1002);
    }

    public static void cancelAllNotification(Context context){
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void cancelAllNotificationByChannelId(Context context, String groupKey) {
        // Cancels the single notification whose tag is groupKey and whose id is -1. Notifications
        // with that tag but another id are left in place.
        NotificationManagerCompat.from(context).cancel(groupKey, -1);
    }

    public static void showNotification(
            Context context, int type,
            int id,
            String message
    ) {
        // Every call uses this one literal channel id, so all notifications from this method share
        // a channel whatever the type.
        String channelId = "$channelId";
        // Vibration values are milliseconds: wait 500, vibrate 500, pause 500, vibrate 500.
        // setTimeoutAfter(30000) removes the notification after 30 seconds if it is still showing.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(HsPushConfig.INSTANCE.getAppLogoRes())
                .setContentTitle(HsPushConfig.INSTANCE.getAppName())
                .setContentText(message)
                .setVibrate(new long[]{500, 500, 500, 500})
                .setSound(RingtoneManager.getActualDefaultRingtoneUri(context,
                        RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setTicker("Incoming phone call")
                .setTimeoutAfter(30000)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX);

        Notification notification = mBuilder.build();

        // Type 1001 picks PhoneCallNotification and any other type picks
        // PhoneCallInComeNotification. Because the channel id is the same, registering again
        // renames the existing channel rather than adding one.
        String channelName = (type == 1001) ? "PhoneCallNotification" : "PhoneCallInComeNotification";
        NotificationUtil.createNotificationChannel(context, channelId, channelName);
        // Without the POST_NOTIFICATIONS grant, the notification is built but silently dropped.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(id, notification);
        }
    }

    public static void showConversationNotification(
            Context context,
            String channelId,
            int id,
            String iotId,
            Class<?> activity
    ) {
        Intent intent = new Intent(context, activity);
        intent.putExtra("iotid", iotId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes calls for the same activity class reuse
        // one PendingIntent and overwrite its extras. As a result, the latest iotId is delivered
        // even when an older notification is tapped.
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(HsPushConfig.INSTANCE.getAppLogoRes())
                .setContentTitle(HsPushConfig.INSTANCE.getAppName())
                .setContentText("有人呼叫，请接听")
                .setVibrate(new long[]{500, 500, 500, 500})
                .setSound(RingtoneManager.getActualDefaultRingtoneUri(context,
                        RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setTicker("Incoming phone call")
                .setTimeoutAfter(30000)
                .setFullScreenIntent(fullScreenPendingIntent,true)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // Tapping fires the same PendingIntent as the full-screen launch, so both paths open the
        // activity with the same extra.
        mBuilder.setContentIntent(fullScreenPendingIntent);

        Notification notification = mBuilder.build();
        String channelName = (channelId.equals(Integer.valueOf(1001))) ? "PhoneCallNotification" : "PhoneCallInComeNotification";
        NotificationUtil.createNotificationChannel(context, channelId, channelName);

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat.from(context).notify(id, notification);
        }
    }

    /**
     * Registers a channel with high importance, public lock-screen visibility, the same vibration
     * pattern as the notifications and a red light. Registering an id that already exists keeps
     * that channel rather than creating a second one.
     */
    public static void createNotificationChannel(Context context, String id, String name) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        channel.setVibrationPattern(new long[]{500, 500, 500, 500});
        channel.setDescription("OneKeyCall");
        channel.setLightColor(Color.RED);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }
}
