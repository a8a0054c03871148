package com.hs.smart.bean

/**
 * 首页菜单dialog项
 *
 * @property desId Int 描述ID，显示在UI的描述
 * @property resId Int 图标ID，显示在UI的图标
 * @property checked Boolean 是否选中，默认选中
 * @constructor
 */
data class HomeMenuDialogItem(
    val desId: Int,
    val resId: Int,
    var checked: Boolean = true
)
