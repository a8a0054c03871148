/*
 * Carries the one feedback ID needed to fetch that feedback's details.
 */
package com.hs.smart.bean.param

data class GetFeedbackDetailParam(
        //反馈ID
        val fb_id:String
)
