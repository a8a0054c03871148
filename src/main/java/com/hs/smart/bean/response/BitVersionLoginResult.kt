/*
 * Holds a login response: user profile, contact details, country, area, tokens and hosts, all
 * read-only and non-null.
 */
package com.hs.smart.bean.response

data class BitVersionLoginResult(
        val user_name:String,
        val user_id:String,
        val nick_name:String,
        val avatar_url:String,
        val phone:String,
        val mail:String,
        val country:String,
        val check_imei:Int,
        val code:String,
        val ali_identity_id:String,
        val token:String,
        val area_id:Int,
        val ali_luya_host:String,
        val iot_token:String,
        val iot_token_expire:Int,
)
