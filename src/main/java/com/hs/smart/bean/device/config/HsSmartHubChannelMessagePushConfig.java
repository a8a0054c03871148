/*
 * Holds one channel's push setting as two public ints and can produce a copy of itself.
 */
package com.hs.smart.bean.device.config;

public class HsSmartHubChannelMessagePushConfig implements Cloneable{
    public int channel;
    public int messagePushEnable;
    @Override
    public HsSmartHubChannelMessagePushConfig clone() {
        try {
            // Object.clone copies both int fields, so the copy is fully independent of the
            // original.
            return (HsSmartHubChannelMessagePushConfig) super.clone();
        }catch (CloneNotSupportedException e){
            throw new AssertionError();
        }
    }
}
