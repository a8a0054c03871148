/*
 * Wraps a single dsm_id string as a data class parameter.
 */
package com.hs.smart.bean.response

data class SetMessageReadParam(val dsm_id: String)
