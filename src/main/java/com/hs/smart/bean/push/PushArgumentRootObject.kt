/*
 * Groups a nullable title, content, ids and an optional NExtras, while _j_data_ stays a String
 * rather than a JData.
 */
package com.hs.smart.bean.push

data class PushArgumentRootObject(val n_extras: NExtras?, val n_title: String?, val n_content: String?, val msg_id: Long?, val show_type: Int?, val rom_type: Int?, val _j_data_: String?)
