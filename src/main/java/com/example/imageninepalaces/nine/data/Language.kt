package com.example.imageninepalaces.nine.data

/**
 * 翻译语言: name 显示名称, code tianapi (百度) 语言代码
 */
data class LanguageEntity(val name: String, val code: String)

/**
 * Index 0 is "auto" (source only); index 9 is 中文, TransActivity's default target.
 */
val languageList: List<LanguageEntity> = listOf(
    LanguageEntity("自动检测", "auto"),
    LanguageEntity("英语", "en"),
    LanguageEntity("日语", "jp"),
    LanguageEntity("韩语", "kor"),
    LanguageEntity("法语", "fra"),
    LanguageEntity("德语", "de"),
    LanguageEntity("西班牙语", "spa"),
    LanguageEntity("俄语", "ru"),
    LanguageEntity("葡萄牙语", "pt"),
    LanguageEntity("中文", "zh"),
    LanguageEntity("繁体中文", "cht"),
    LanguageEntity("粤语", "yue"),
    LanguageEntity("文言文", "wyw"),
    LanguageEntity("意大利语", "it"),
    LanguageEntity("泰语", "th"),
    LanguageEntity("越南语", "vie"),
    LanguageEntity("阿拉伯语", "ara")
)
