/*
 * Adds the bindable flag mInputNoNull to the inherited config commit behavior.
 */
package com.xc.sv360.devicesetting.viewmodel

import androidx.databinding.Bindable

class CustomWatermarkViewModel : BaseSetConfigViewModel() {

    /**输入字符是否不为空*/
    var mInputNoNull = false
        @Bindable get
}
