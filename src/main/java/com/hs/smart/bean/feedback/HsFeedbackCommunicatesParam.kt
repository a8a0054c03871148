/*
 * Query fields where fo_no defaults to null but status must always be passed, even as null.
 */
package com.hs.smart.bean.feedback

data class HsFeedbackCommunicatesParam(
    val fo_no: String? = null,
    val status: Int?,
) {

}
