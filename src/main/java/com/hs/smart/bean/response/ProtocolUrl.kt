package com.hs.smart.bean.response

/**
 * Address of an agreement page (user agreement, privacy policy, service terms).
 */
class ProtocolUrl(val url: String)
