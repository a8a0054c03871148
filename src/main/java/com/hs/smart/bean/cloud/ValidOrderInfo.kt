/*
 * Carries one nullable end_time; null means the value was not supplied.
 */
package com.hs.smart.bean.cloud

class ValidOrderInfo(val end_time: Long?)
