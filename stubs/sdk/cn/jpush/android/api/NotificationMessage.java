// Stand-in for the push service's notification message, as handed to the app's receiver.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationChannelId;
    public String notificationTitle;
    public String notificationContent;
    /** JSON object text. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", channel=" + notificationChannelId + ", title="
                + notificationTitle + ", content=" + notificationContent + ", extras=" + notificationExtras + '}';
    }
}
