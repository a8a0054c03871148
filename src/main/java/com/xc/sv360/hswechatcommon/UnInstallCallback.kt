/*
 * Called by HsWechatLogin.login when the WeChat app is not installed.
 */
package com.xc.sv360.hswechatcommon

interface UnInstallCallback {
    fun wxUnInstall()
}
