package com.hs.smart.bean.param

/**
 * Holds nullable phone, district, country and mail fields plus a required is_new and type, and as
 * a plain class it gets no generated equals.
 */
class RequestBindCodeParam(
    val phone: String?,
    val district: String?,
    val country: String?,
    val is_new: Boolean,
    val type: Int,
    val mail: String?,
)
