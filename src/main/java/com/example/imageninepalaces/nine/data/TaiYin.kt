package com.example.imageninepalaces.nine.data

/**
 * 一个泰语辅音 (assets 泰语音标.json 的一项): 字母, 国际音标, 中文拼音近似音,
 * 辅音类别 (中/高/低, 界面显示为 "${bihua}辅音") 和例词.
 */
data class TaiYin(
    val word: String,
    val yinbiao: String,
    val pinyin: String,
    val bihua: String,
    val shi: String
)
