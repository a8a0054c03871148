/*
 * Carries system message ids; data-class equality compares this array by reference.
 */
package com.hs.smart.bean.param

data class DeleteSystemMessageParam(
    val dsm_ids: Array<String>
)
