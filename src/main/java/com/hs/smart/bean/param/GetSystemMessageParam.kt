/*
 * Holds one dsm_id; as a plain class it lacks data-class equals and copy.
 */
package com.hs.smart.bean.param

 class GetSystemMessageParam(
    val dsm_id: Int
)
