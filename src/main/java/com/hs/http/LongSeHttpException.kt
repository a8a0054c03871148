/*
 * Runtime exception that carries a numeric code alongside its message.
 */
package com.hs.http

class LongSeHttpException(message: String, val code: Int): RuntimeException(message)
