/*
 * Declares an empty class that has no members.
 */
package com.xc.sv360.devicesetting.adapter

class HsDeviceSettingMainBindingAdapter {
}
