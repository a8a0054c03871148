/*
 * Holds every feedback type in a list that is declared non-nullable.
 */
package com.hs.smart.bean.response

data class HsFeedbackTypeList(
    val list: List<HsFeedbackType>
)
