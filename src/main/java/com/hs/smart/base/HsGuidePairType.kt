/*
 * Holds an integer type value paired with a description string.
 */
package com.hs.smart.base

class HsGuidePairType(val typeVale: Int, val des: String) {

}
