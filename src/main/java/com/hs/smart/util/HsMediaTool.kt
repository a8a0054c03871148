package com.hs.smart.util

import android.os.Environment

/**
 * These are directory type names for the shared Pictures and Movies folders, not full paths.
 */
val PICTURE_DIR = Environment.DIRECTORY_PICTURES

val VIDEO_DIR = Environment.DIRECTORY_MOVIES
