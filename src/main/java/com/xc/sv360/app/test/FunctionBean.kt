package com.xc.sv360.app.test

//普通数据类
data class FunctionBean(
    val name: String,
    val action: () -> Unit
)
