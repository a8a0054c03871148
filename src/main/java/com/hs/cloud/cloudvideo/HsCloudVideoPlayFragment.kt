package com.hs.cloud.cloudvideo

/**
 * Top-level public constant, visible to any code that imports this package.
 */
const val CHANGE_ORIENTATION = 10086
