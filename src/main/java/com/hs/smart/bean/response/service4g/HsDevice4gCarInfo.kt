package com.hs.smart.bean.response.service4g

/**
 * The 4G card of a device as the 4G service reports it.
 */
class HsDevice4gCarInfo(val iccid: String?)
