/*
 * Holds push-notification settings. The enable flag, notification type and interval are nullable
 * Integers whose getters read null as 0, alongside an int array of push types and a list of
 * per-channel push configs.
 */
package com.hs.smart.bean.device.config;

import java.util.List;

public class MessagePush {
    private Integer messagePushEnable;
    private Integer notificationType;
    private int[] messagePushType;
    private Integer notificationInterval;

    public List<HsSmartHubChannelMessagePushConfig> getChannelConfig() {
        return channelConfig;
    }

    public void setChannelConfig(List<HsSmartHubChannelMessagePushConfig> channelConfig) {
        this.channelConfig = channelConfig;
    }

    /**
     * Null until setChannelConfig runs; each entry's clone method gives an independent copy of
     * that channel's setting.
     */
    private List<HsSmartHubChannelMessagePushConfig> channelConfig;

    public int getMessagePushEnable() {
        return messagePushEnable == null ? 0 : messagePushEnable;
    }

    public void setMessagePushEnable(int messagePushEnable) {
        this.messagePushEnable = messagePushEnable;
    }

    public int getNotificationType() {
        return notificationType == null ? 0 : notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }

    /**
     * Returns the array itself, not a copy; null until set.
     */
    public int[] getMessagePushType() {
        return messagePushType;
    }

    public void setMessagePushType(int[] messagePushType) {
        this.messagePushType = messagePushType;
    }

    public int getNotificationInterval() {
        return notificationInterval == null ? 0 : notificationInterval;
    }

    public void setNotificationInterval(int notificationInterval) {
        this.notificationInterval = notificationInterval;
    }
}
