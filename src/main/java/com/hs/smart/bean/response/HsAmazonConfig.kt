package com.hs.smart.bean.response

/**
 * Every field is nullable, so check each one before using it for Alexa account linking.
 */
class HsAmazonConfig(
    /**
     * 亚马逊appKey
     */
    val client_id: String?,
    /**
     * 亚马逊重定向 uri
     */
    val redirect_uri: String?,
    /**
     * 亚马逊授权 state
     */
    val state: String?,
    /**
     * 亚马逊 skill id
     */
    val skill_id: String?,
    /**
     * 亚马逊 alexa 的 app URL
     */
    val alexa_app_url: String?,
    /**
     * alexa URL
     */
    val lwa_fallback_url: String?,
)
