/*
 * Builds a debounced coroutine body that filters the view model's original country list by keyword
 * and posts the result to mCountryListMD. It waits 500 ms and continues only if still active, so a
 * caller that cancels the previous job drops the older search.
 */
package com.hs.account

import android.text.TextUtils
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.log.LogUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/*
 * @Description: 搜索地区
 */
internal fun filterByKeywordsWork(keyword: String, viewModel: HsAccountViewModel): suspend CoroutineScope.() -> Unit = {
    // 延迟 500ms 再执行搜索选择
    delay(500)
    // 并判断当前协程是否处于活动状态
    if (isActive) {
        LogUtils.d("filterByKeywords：$keyword")
        // An empty keyword posts the whole original list, after insertPrefixToList, including
        // entries without an isoCode.
        if (TextUtils.isEmpty(keyword)) {
            // 如果关键词为空，则返回原始国家列表
            viewModel.mCountryListMD.postValue(viewModel.insertPrefixToList(viewModel.mOriginalCountryList))
        } else {
            // 将关键词转成小写方便判断
            val lowerCaseKeywords = keyword.lowercase(Locale.getDefault())

            // 过滤国家列表，找出包含关键词的国家
            val filteredList = viewModel.mOriginalCountryList.filter {
                // 判断国家名字是否包含关键词
                (!TextUtils.isEmpty(it.isoCode)) &&
                    ((it.areaName.lowercase(Locale.getDefault())).contains(lowerCaseKeywords))
            }
            // 更新过滤后的数据给LiveData
            LogUtils.d ("过滤结果：${filteredList.size}")
            // filteredList keeps countries with a non-empty isoCode whose lowercased areaName
            // contains the lowercased keyword, so "chi" matches "China". Both branches pass
            // through insertPrefixToList before posting.
            val realData = viewModel.insertPrefixToList(filteredList)
            viewModel.mCountryListMD.postValue(realData)
        }
    }
}
