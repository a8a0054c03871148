/*
 * Describes one share record by its ids, channel number and user id.
 */
package com.hs.smart.bean.response

class HsShareResponse(val utr_id:String
, val dr_id:String
, val channel :Int
,val user_id:String
,permission:List<String>)
{
}
