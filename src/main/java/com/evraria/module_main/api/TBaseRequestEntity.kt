package com.evraria.module_main.api

/**
 * tianapi 通用返回: code 200 成功, 其他为错误码 (msg 说明原因, result 可能为 null)
 */
data class TBaseRequestEntity<T>(
    val code: Int,
    val msg: String,
    val result: T
)
