package com.hs.http

import androidx.annotation.Keep

/**
 * Body of the vendor's batch card query: one record per card it knows.
 */
@Keep
class Hs4gListResponse(val records: List<Records>? = null)
