/*
 * Fetches car records for the given ID list, turning null into an empty mutable list.
 */
package com.hs.main.home

import com.hs.http.Records

suspend fun carListDeferred(model: MainActivityViewModel, iccId4GList: List<String>): MutableList<Records> {
    return model.requestCarInfo(iccId4GList).orEmpty().toMutableList()
}
