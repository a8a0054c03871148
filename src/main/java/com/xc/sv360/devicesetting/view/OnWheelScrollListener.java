/*
 * Callback pair that brackets a WheelView scroll, one at its start and one at its finish.
 */
package com.xc.sv360.devicesetting.view;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);

}
