/*
 * Holds the url and host returned after uploading a custom audio alarm; both may be null.
 */
package com.hs.smart.bean.response

data class NVRCustomAudioAlarmUploadResult(
    var url: String?,
    var host: String?)
