/*
 * Static helpers that build a hash and a text form for a class from an ordered array of its
 * component values.
 */
package com.hs.smart.util.bluetooth;

import java.util.Arrays;

public final class HsBleDevice$$ExternalSyntheticRecord0 {
    public static int combineHash(Class clazz, Object[] objArr) {
        return (Arrays.hashCode(objArr) * 31) + clazz.hashCode();
    }

    public static String formatRecord(Object[] objArr, Class clazz, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(clazz.getSimpleName()).append("[");
        // Names are separated by ';' and matched to values by position: "name;mode" with
        // {"a","BLE"} for HsBleDevice gives "HsBleDevice[name=a, mode=BLE]", and an empty string
        // gives "HsBleDevice[]".
        String[] split = str.length() == 0 ? new String[0] : str.split(";");
        for (int i = 0; i < split.length; i++) {
            sb.append(split[i]).append("=").append(objArr[i]);
            if (i != split.length - 1) {
                sb.append(", ");
            }
        }
        return sb.append("]").toString();
    }
}
