/*
 * Carries the list of IP cameras found by a bindable-camera search.
 */
package com.hs.smart.bean.response

import com.hs.smart.bean.HsSmartBindableIPC

class HsSearchBindableIpCameraListResult(val cameraList: List<HsSmartBindableIPC>)
