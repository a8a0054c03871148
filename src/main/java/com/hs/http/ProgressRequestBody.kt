/*
 * Delegates type and length to the wrapped body and counts the bytes as they pass through a
 * forwarding sink.
 */
package com.hs.http

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/**
 * Wraps a request body and reports the bytes written so far and the total as it is sent.
 */
class ProgressRequestBody(
    private val body: RequestBody,
    private val listener: (written: Long, total: Long) -> Unit,
) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Each writeTo gets a new counter, so a body written again starts counting from zero.
        val counting = object : ForwardingSink(sink) {
            var written = 0L
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // written is cumulative. total is the wrapped body's length, which is -1 when that
                // length is unknown.
                listener(written, contentLength())
            }
        }.buffer()
        body.writeTo(counting)
        // The counting sink is buffered, so without this flush the last bytes would stay unwritten
        // and unreported.
        counting.flush()
    }
}
