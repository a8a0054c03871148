/*
 * Holds only the device id that the pairing token resolves to.
 */
package com.hs.smart.bean.response;

import java.io.Serializable;

/**
 * The device a pairing token belongs to (BindDeviceInfo).
 */
public class DeviceInfoForToken implements Serializable {
    public String device_id;
}
