/*
 * Supplies the coroutine body that downloads the country list, sorts it for the current language
 * and stores it in the shared cache. A failed request or a missing list leaves the cache as it
 * was.
 */
package com.hs.main.home

import com.hs.http.LongSeHttp
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.MultiLanguageUtil
import kotlinx.coroutines.CoroutineScope

/**
 * The work MainActivityViewModel.getCountry launches.
 */
fun MainActivityViewModel.getCountryTask(): suspend CoroutineScope.() -> Unit = { loadCountryList() }

private suspend fun MainActivityViewModel.loadCountryList() {
    val response = LongSeHttp.requestCountryList().await()
    if (!response.success()) {
        return
    }
    val countries = ArrayList(response.data?.list ?: return)
    val tag = MultiLanguageUtil.getLanguageSimple()!!
    // A language tag containing cn or zh sorts by pinyin; any other tag sorts by area name.
    val isCN = tag.contains("cn") || tag.contains("zh")
    countries.sortWith { o1, o2 ->
        if (isCN) {
            o1.pinyin.compareTo(o2.pinyin)
        } else {
            o1.areaName.compareTo(o2.areaName)
        }
    }
    HsDeviceCaches.mLongSeCountryWrapper = countries
}
