package com.hs.main.home

import com.hs.http.Records

/**
 * Suspends until the records arrive and returns a plain list, not a Deferred.
 */
suspend fun carListDeferred(model: MainActivityViewModel, iccId4GList: List<String>): List<Records> {
    return model.requestCarInfo(iccId4GList)
}
