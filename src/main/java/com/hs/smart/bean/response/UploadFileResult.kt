/*
 * Holds one mutable url string that starts out empty until assigned.
 */
package com.hs.smart.bean.response

class UploadFileResult {
    var url: String = ""
}
