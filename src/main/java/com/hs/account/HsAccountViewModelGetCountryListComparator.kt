/*
 * Orders countries by pinyin when isCN is true, otherwise by areaName, using plain String
 * compareTo, so the order is case-sensitive.
 */
package com.hs.account

import com.hs.smart.bean.response.LongSeCountry

internal class HsAccountViewModelGetCountryListComparator(private val isCN: Boolean) : (LongSeCountry, LongSeCountry) -> Int {
    override fun invoke(p1: LongSeCountry, p2: LongSeCountry): Int =
        if (this.isCN) {
            p1.pinyin.compareTo(p2.pinyin)
        } else {
            p1.areaName.compareTo(p2.areaName)
        };

}
