/*
 * Holds a language code, empty by default, and a country list that stays null until set.
 */
package com.hs.smart.bean.response

class LongSeCountryWrapper {
    var lan: String? = ""
    var list: List<LongSeCountry>? = null
}
