package com.mellaza.longsevideo.player

/**
 * Display modes are compared as plain ints, so a new mode needs its own value.
 */
const val DISPLAY_MODE_SINGLE = 1;
const val DISPLAY_MODE_MULTIPLE = 2;
