package com.hs.smart.bean.param

/**
 * 删除反馈
 */
data class DeleteFeedbackParam(
    val fb_ids: MutableList<String>
)
