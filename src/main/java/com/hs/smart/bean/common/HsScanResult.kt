package com.hs.smart.bean.common

/**
 * What a scanned pairing QR code gave, kept for the screen that opened the scanner.
 */
class HsScanResult(
    val channel: Int,
    val deviceId: String,
    val deviceType: Int,
    val pairMode: Int,
    val errorCode: String,
    val online: String?
)
