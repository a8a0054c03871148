/*
 * Handles push notifications through the two IPushInterceptor hooks: one runs when a message
 * arrives and one runs when the user taps it. Each returns true to tell the push layer that it has
 * handled the message itself. Both parse notificationExtras as JSON and branch on push_type and on
 * Constants.isActive. On arrival, only a type-3 (call) message is intercepted, and only while the
 * app is in the foreground. On tap, the extras are stored in HsDeviceCaches and the app is
 * relaunched so the screen it opens can read them.
 */
package com.hs.main.message

import android.content.Context
import android.content.Intent
import android.util.Log
import com.hs.main.home.MainActivity
import com.hs.main.launcher.HsLauncherActivity
import com.hs.smart.constants.Constants
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.xc.sv360.push.IPushInterceptor
import com.xc.sv360.push.NotificationUtil
import org.json.JSONObject

class HsDefaultPushMessageHandler : IPushInterceptor {
    override fun processMessageOnArrived(
        ctx: Context?,
        channelId: String,
        messageId: String,
        title: String,
        content: String,
        notificationExtras: String
    ): Boolean {
        Log.d(
            "LongSe",
            "接收到通知：channelId:" + channelId + ", messageId:" + messageId + " title:" + title + " content:" + content + "  notificationExtras:" + notificationExtras
        )
        var intercept = false
        // The org.json constructor throws JSONException when notificationExtras is not valid JSON,
        // so a malformed payload ends this method with an exception instead of a false result.
        val jsonObject = JSONObject(notificationExtras)
        // A missing or non-numeric push_type falls back to 0, which takes the non-intercepting
        // path.
        val notificationType = jsonObject.optInt("push_type", 0)
        if (notificationType == 3) {
            //如果是呼叫通知
            if (Constants.isActive) {
                LogUtils.d("应用在前台，启动呼叫页面")
                val deviceId = jsonObject.optString("device_id")
                val expTime = jsonObject.optInt("push_expire_time")
                // Example: extras {"push_type":3,"device_id":"A","push_expire_time":30} arriving
                // in the foreground open the incoming-call screen for device A with 30. A missing
                // field becomes "" or 0.
                ActivityJumpUtil.startCallIncomeActivity(deviceId, expTime, -1)
                //拦截后不要动作
                intercept = true
                //关闭所有通知
                NotificationUtil.cancelAllNotification(ctx)
            } else {
                // intercept stays false here, so the push layer shows the call notification
                // itself.
                LogUtils.d("应用在后台，弹出呼叫通知")
            }
        }
        return intercept
    }

    override fun processedMessageOnOpened(
        ctx: Context?,
        channelId: String,
        messageId: String,
        title: String,
        content: String,
        notificationExtras: String
    ): Boolean {
        // When not logged in, the tap is swallowed: nothing is cached and no screen opens.
        if (!LoginHandler.isLogin()) {
            return true
        }
        var intercept = false
        Log.d(
            "LongSe",
            "点击通知：$channelId, $messageId $title $content  $notificationExtras"
        )
        val notificationJson = JSONObject(notificationExtras)
        val mNotificationType = notificationJson.optInt("push_type",0)
        val mNotificationDeviceId = notificationJson.optString("device_id")
        val mNotificationDeviceChannel = notificationJson.optInt("channel")
        val mNotificationAlarmId = notificationJson.optString("am_id")
        val mNotificationTime = notificationJson.optInt("push_expire_time")

        // The values are cached before any activity starts, so the started screen can tell which
        // device, channel, alarm and type the tap refers to.
        HsDeviceCaches.notificationDeviceId = mNotificationDeviceId
        HsDeviceCaches.notificationDeviceChannel = mNotificationDeviceChannel
        HsDeviceCaches.notificationType = mNotificationType
        HsDeviceCaches.notificationTime = mNotificationTime
        HsDeviceCaches.notificationAlarmId = mNotificationAlarmId

        //跳转页面
        if(Constants.isActive) {//app在前台
            val notificationIntent = Intent(ctx, MainActivity::class.java)
            // NEW_TASK is required when ctx is not an Activity, and CLEAR_TASK drops the existing
            // back stack. When ctx is null, no activity starts but true is still returned.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ctx?.startActivity(notificationIntent)
        }else{//app不在前台
            //跳转到启动页
            val notificationIntent = Intent(ctx, HsLauncherActivity::class.java)
            // In the background, the app goes through the launcher screen instead of straight to
            // MainActivity.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ctx?.startActivity(notificationIntent)
        }
        //拦截不跳转和拉起
        intercept = true
        // Once logged in, this is always true, so the push layer never performs its own open
        // action.
        return intercept
    }

}
