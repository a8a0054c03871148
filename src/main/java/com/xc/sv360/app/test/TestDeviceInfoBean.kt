/*
 * Holds one title and content row for the device info list.
 */
package com.xc.sv360.app.test

data class TestDeviceInfoBean(
    val title: String,
    val content: String
)
