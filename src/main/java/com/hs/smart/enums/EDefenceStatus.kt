/*
 * Defence states with integer codes 0 to 3, including opening and closing transitions.
 */
package com.hs.smart.enums

enum class EDefenceStatus(val value: Int) {
    /**
     * 禁用
     */
    DISABLE(0),

    /**
     * 启用
     */
    ENABLE(1),

    /**
     * 正在启用
     */
    OPENING(2),

    /**
     * 正在关闭
     * */
    CLOSING(3),
}
