// Stand-in for the second push service's pass-through text message.
package com.tencent.android.tpush;

/**
 * Immutable holder of a pass-through message's id, channel, title, content and custom content;
 * toString omits the channel.
 */
public class XGPushTextMessage {
    private final long msgId;
    private final int pushChannel;
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushTextMessage(long msgId, int pushChannel, String title, String content, String customContent) {
        this.msgId = msgId;
        this.pushChannel = pushChannel;
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + '}';
    }
}
