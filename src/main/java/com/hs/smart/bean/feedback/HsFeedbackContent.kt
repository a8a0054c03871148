/*
 * Holds feedback text plus optional image, video and log URL lists, each possibly null.
 */
package com.hs.smart.bean.feedback

data class HsFeedbackContent(
    val text: String,
    val imageURLs: List<String>?,
    val videoURLs: List<String>?,
    val logURLs: List<String>?,
)
