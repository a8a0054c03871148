/*
 * Holds camIpAddress, camPort, channelSn, account and password as read-only nullable fields set
 * from the constructor.
 */
package com.hs.smart.bean.param

class HsCheckOnvifParam(camIpAddress: String?, camPort: Int?, channelSn: String?, account: String?, password: String?) {

    val camIpAddress = camIpAddress

    val camPort = camPort

    val channelSn = channelSn

    val account = account

    val password = password

}
