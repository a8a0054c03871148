/*
 * Carries a cookie string returned by the server.
 */
package com.hs.smart.bean.response

class LongSeCookieBean(val cookie: String)
