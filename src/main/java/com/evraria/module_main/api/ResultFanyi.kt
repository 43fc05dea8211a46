package com.evraria.module_main.api

/**
 * 翻译结果: src 原文, dst 译文, from 原文语言代码, to 译文语言代码
 */
data class ResultFanyi(
    val src: String = "",
    val dst: String = "",
    val from: String = "",
    val to: String = ""
)
