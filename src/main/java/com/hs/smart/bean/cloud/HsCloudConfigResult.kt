/*
 * Pairs a nullable success flag with a nullable message, and either may be absent.
 */
package com.hs.smart.bean.cloud

class HsCloudConfigResult(val success: Boolean?, val msg: String?) {
}
