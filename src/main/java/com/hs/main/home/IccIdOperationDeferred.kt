/*
 * Fetches operation car records for the given IDs, turning null into an empty list.
 */
package com.hs.main.home

import com.hs.http.Records

suspend fun iccidDeferred(model: MainActivityViewModel, iccIdOperationList: List<String>): List<Records> {
    return model.requestCarInfoOperation(iccIdOperationList).orEmpty()
}
