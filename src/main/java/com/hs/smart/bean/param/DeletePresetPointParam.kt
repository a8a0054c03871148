/*
 * Carries a list of string dp ids naming preset points to delete.
 */
package com.hs.smart.bean.param

data class DeletePresetPointParam(
    val dp_ids: List<String>
)
