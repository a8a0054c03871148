/*
 * Immutable Bluetooth device description whose kind is decided by case-insensitive substring tests
 * of its mode against the HUB and BLE constants.
 */
package com.hs.smart.util.bluetooth;

public final  record HsBleDevice(String name, String mode,String type) {


    public final static String MODE_HUB = "HUB";
    public final static String MODE_BLE = "BLE";
    public final static String MODE_OTHER = "other";

    public final static String DEVICE_TYPE_HUB = "TYPE_HUB";
    public final static String DEVICE_TYPE_IPC = "TYPE_IPC";


    public boolean isHub() {
        // mode must not be null; "ble-hub" upper-cases to "BLE-HUB", so both isHub and
        // isBlueToothDevice return true.
        return mode.toUpperCase().contains(MODE_HUB);
    }

    public boolean isBlueToothDevice() {
        return mode.toUpperCase().contains(MODE_BLE);
    }

    public String getName() {
        return name;
    }
}
