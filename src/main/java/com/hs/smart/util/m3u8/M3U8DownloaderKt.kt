/*
 * Log tag shared by the downloader's log calls in this package.
 */
package com.hs.smart.util.m3u8

const val TAG = "M3U8Downloader"
