/*
 * Wraps the list of share records returned in one response.
 */
package com.hs.smart.bean.response

class HsShareResponseData(val list:List<HsShareResponse>) {
}
