/*
 * Bundle keys for the picker dialog's start and end hours.
 */
@file:JvmName("Time24HourPickerDialogKt")

package com.hs.smart.view

const val START = "START"
const val END = "END"
