package com.hs.smart.iotplayers.view

/**
 * The value is in seconds, so 150 means two and a half minutes.
 */
const val AUT_PAUSE_TIME_SECOND = 150
