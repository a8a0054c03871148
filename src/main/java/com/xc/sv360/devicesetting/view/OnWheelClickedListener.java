/*
 * Callback receiving the WheelView and the index of the item clicked in it.
 */
package com.xc.sv360.devicesetting.view;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
