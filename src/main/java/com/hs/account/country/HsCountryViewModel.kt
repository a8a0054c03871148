/*
 * Loads, sorts, searches and groups the country list for a country picker. getCountryList fetches
 * the list and sorts it by pinyin or area name according to the app language. It keeps the sorted
 * list in mOriginalCountryList and posts a copy with letter headers to mCountryListMD.
 * filterByKeywords waits out a debounce, fuzzy-matches keywords against that stored list and posts
 * the matches, again with headers. Both paths go through insertPrefixToList, which also repoints
 * selectedCountry to the matching object in the new list.
 */
package com.hs.account.country

import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.account.BR
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.log.LogUtils
import com.hs.smart.util.MultiLanguageUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import me.xdrop.fuzzywuzzy.FuzzySearch
import java.util.ArrayList
import java.util.Collections

class HsCountryViewModel : BaseViewModel() {

    /**
     * Holds the displayed list, header entries included, while mOriginalCountryList keeps the
     * plain sorted list that searches run against.
     */
    val mCountryListMD = MutableLiveData<ArrayList<LongSeCountry>>()

    /**
     * Kept so that each new search can cancel the one still pending.
     */
    private var mLastSearchJob: Job? = null

    var mOriginalCountryList = arrayListOf<LongSeCountry>()

    /**
     * The setter calls notifyPropertyChanged so data-bound views refresh whenever the selection
     * changes.
     */
    @get:Bindable
    var selectedCountry: LongSeCountry? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.selectedCountry)
        }

    fun getCountryList() {
        mLoadingMD.postValue(
            HsLoadingType(
                true,
                true
            )
        )
        launchBackground {
            val result = LongSeHttp.requestCountryList().await()
            mLoadingMD.postValue(
                HsLoadingType(
                    false,
                    true
                )
            )
            // On failure the current list stays as it is, and loading has already been switched
            // off above.
            if (!result.success()) {
                return@launchBackground
            }

            val dataList = result.data?.list
            dataList?.let {
                val currentLanguage = MultiLanguageUtil.getLanguageSimple()
                val isChinese = currentLanguage.contains("cn") || currentLanguage.contains("zh")
                // Chinese UI sorts by pinyin, other languages by area name
                Collections.sort(dataList
                ) { o1, o2 ->
                    if (isChinese) {
                        o1.pinyin.compareTo(o2.pinyin)
                    } else {
                        o1.areaName.compareTo(o2.areaName)
                    }
                }
                mOriginalCountryList = dataList as ArrayList<LongSeCountry>
                val listWithPrefix = insertPrefixToList(mOriginalCountryList)
                mCountryListMD.postValue(listWithPrefix)
            }
        }
    }

    // Inserts a header entry holding the first letter before each new letter group
    private fun insertPrefixToList(countryList: List<LongSeCountry>): ArrayList<LongSeCountry> {
        val resultList = arrayListOf<LongSeCountry>()
        var currentPrefix = ' '
        val currentLanguage = MultiLanguageUtil.getLanguageSimple()
        val isChinese = currentLanguage.contains("cn") || currentLanguage.contains("zh")
        // A group starts whenever the first character changes, and the space start value makes the
        // first country always open one. For example, Albania, Algeria, Brazil becomes A, Albania,
        // Algeria, B, Brazil. Characters are compared exactly, so an unsorted input repeats
        // headers.
        for (country in countryList) {
            if (isChinese) {
                val firstLetter = country.pinyin.first()
                if (currentPrefix != firstLetter) {
                    val distance = LongSeCountry()
                    distance.areaName = firstLetter.toString()
                    resultList.add(distance)
                    currentPrefix = firstLetter
                }
            } else {
                val firstLetter = country.areaName.first()
                if (currentPrefix != firstLetter) {
                    val distance = LongSeCountry()
                    distance.areaName = firstLetter.toString()
                    resultList.add(distance)
                    currentPrefix = firstLetter
                }
            }
            // Swaps the selection for the object in this list with the same isoCode, so it refers
            // to an entry of the newest list.
            if (country.isoCode == selectedCountry?.isoCode) {
                selectedCountry = country
            }
            resultList.add(country)
        }
        return resultList
    }

    fun filterByKeywords(keywords: String, isChinese: Boolean) {
        // Together with the delay below, a keystroke within 500 ms of the previous one drops the
        // earlier search.
        mLastSearchJob?.cancel()
        mLastSearchJob = launchBackground {
            // Debounce: only the latest keyword input is searched
            delay(500)
            // Checks cancellation again after the wait, before any filtering work starts.
            if (isActive) {
                LogUtils.d("filterByKeywords：$keywords")
                // An empty keyword brings back the full sorted list with its headers.
                if (TextUtils.isEmpty(keywords)) {
                    mCountryListMD.postValue(insertPrefixToList(mOriginalCountryList))
                } else {
                    val searchList = mOriginalCountryList.filter {
                        if (isChinese) {
                            // In Chinese mode, keywords made only of ASCII letters are matched
                            // against pinyin and anything else against area name. A score above 20
                            // keeps the entry and stores the score in searchRatio for ranking.
                            val isLetter =
                                keywords.toCharArray().all { c -> (c in 'a'..'z' || c in 'A'..'Z') }
                            val name = if (isLetter) {
                                it.pinyin
                            } else {
                                it.areaName
                            }
                            val ratio = FuzzySearch.ratio(keywords, name)
                            LogUtils.d("$keywords:$name -> $ratio")
                            if (ratio > 20) {
                                it.searchRatio = ratio
                                return@filter true
                            }
                            return@filter false
                        } else {
                            // Other languages use weightedRatio with a stricter cutoff of 80 and
                            // leave searchRatio unchanged.
                            val ratio = FuzzySearch.weightedRatio(keywords, it.areaName)
                            LogUtils.d("$keywords:${it.areaName} -> $ratio")
                            return@filter (ratio > 80)
                        }
                    }
                    // Matches are ordered by score, not alphabetically, so headers are added per
                    // run of equal first letters in score order and one letter can head several
                    // groups.
                    val sortList = ArrayList(searchList)
                    sortList.sortByDescending { it.searchRatio }
                    LogUtils.d("过滤结果：" + sortList.size)
                    val listWithPrefix = insertPrefixToList(sortList)
                    mCountryListMD.postValue(listWithPrefix)
                }
            }
        }
    }

}
