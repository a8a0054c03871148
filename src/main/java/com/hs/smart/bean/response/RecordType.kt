/*
 * Pairs a description with an integer type; equality and hashing use only typeValue, so des is
 * ignored.
 */
package com.hs.smart.bean.response

data class RecordType(
    val des: String,
    val typeValue: Int
) {
    override fun equals(other: Any?): Boolean = other is RecordType && other.typeValue == typeValue
    override fun hashCode(): Int {
        return typeValue.hashCode()
    }
    override fun toString(): String {
        return "[$des:$typeValue]"
    }
}
