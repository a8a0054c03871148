/*
 * Carries the Alexa account link status as a nullable string.
 */
package com.hs.smart.bean.response

class HsAlexaLinkStatus(
    val link_status: String?,
)
