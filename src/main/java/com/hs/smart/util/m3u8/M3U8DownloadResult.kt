package com.hs.smart.util.m3u8

/**
 * Outcome of a cloud video download: code 200 with the saved MP4 path, or an error code.
 */
class M3U8DownloadResult(val code: Int, val mp4Path: String)
