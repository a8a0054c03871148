/*
 * Paging input for feedback records; callers passing only page get 20 items.
 */
package com.hs.smart.bean.param

data class GetFeedbackRecordParam(
        /**
         * 页码
         */
        val page: Int,

        /**
         * 每页显示的项数
         */
        val size: Int = 20
)
