package com.xc.sv360.devicesetting.view;

/**
 * The wheel is passed in, so one listener can serve several wheels.
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed.
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
