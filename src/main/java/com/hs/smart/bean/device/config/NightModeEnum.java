/*
 * Lists four night modes, each with an int code from 0 to 3 that equals its ordinal.
 */
package com.hs.smart.bean.device.config;

public enum NightModeEnum {
    INFRARED(0),  //红外
    FULLCOLOR(1), //全彩
    DUALLIGHT(2), //双光
    STARLIGHT(3); //星光
    private int value;
    NightModeEnum(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

}
