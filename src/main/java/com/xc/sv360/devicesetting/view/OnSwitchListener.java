/*
 * Listener with two index-plus-flag callbacks, for switching on or off and for cancelling.
 */
package com.xc.sv360.devicesetting.view;

public interface OnSwitchListener {

    void onTurnOn(int index, boolean turnOn);

    void cancelSwitch(int index, boolean cancel);
}
