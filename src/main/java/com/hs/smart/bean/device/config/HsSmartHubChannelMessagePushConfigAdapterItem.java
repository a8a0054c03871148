/*
 * Pairs a device with its channel push config as two public fields.
 */
package com.hs.smart.bean.device.config;

import com.hs.smart.bean.device.HsDevice;

public class HsSmartHubChannelMessagePushConfigAdapterItem {
    public HsDevice hsDevice;
    public HsSmartHubChannelMessagePushConfig pushConfig;
}
