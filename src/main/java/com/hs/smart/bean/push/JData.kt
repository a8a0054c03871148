/*
 * Holds three non-null integers, and every one must be given at construction.
 */
package com.hs.smart.bean.push

data class JData(val data_msgtype: Int, val push_type: Int, val is_vip: Int)
