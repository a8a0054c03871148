/*
 * Holds three nullable strings: the cso_id, the cso_no and a pay_url.
 */
package com.hs.smart.bean.response

class V5PayOrder(val cso_id: String?, val cso_no: String?, val pay_url: String?)
