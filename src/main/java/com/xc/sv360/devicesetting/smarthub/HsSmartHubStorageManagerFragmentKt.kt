/*
 * Tick limit the storage format timer reaches before failing the format.
 */
@file:JvmName("HsSmartHubStorageManagerFragmentKt")

package com.xc.sv360.devicesetting.smarthub

const val FORMAT_TIME_OUT = 90
