/*
 * Wraps a nullable list of 4G service packages as one response.
 */
package com.hs.smart.bean.response.service4g

data class Hs4gService(val list: List<Hs4gServicePackage>?)
