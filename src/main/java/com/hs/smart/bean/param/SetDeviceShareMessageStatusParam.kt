/*
 * Wraps a single utrm_id string in a plain class compared by reference.
 */
package com.hs.smart.bean.param

class SetDeviceShareMessageStatusParam(val utrm_id: String)
