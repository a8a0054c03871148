package com.hs.smart.entity

import android.graphics.drawable.Drawable

/**
 *  item  bean
 *  drawable 左侧图标
 *  text 文本
 *  id item id
 */
class MenuItemData(val drawable: Drawable,val text:String,val id:Int)
