/*
 * Turns Chinese text into pinyin with tone marks using pinyin4j. getPinyin walks the text one char
 * at a time and looks up each Han character with the shared lowercase tone-mark format. It
 * rewrites breve vowels to caron vowels and keeps every other char unchanged. It adds spaces only
 * between a syllable and a neighbouring letter, digit or syllable.
 */
package com.example.imageninepalaces.nine.util

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

object StringUtils {
    // 小写, 带声调符号 (带声调符号时 ü 必须用 Unicode 字符)
    private val format = HanyuPinyinOutputFormat().apply {
        caseType = HanyuPinyinCaseType.LOWERCASE
        toneType = HanyuPinyinToneType.WITH_TONE_MARK
        vCharType = HanyuPinyinVCharType.WITH_U_UNICODE
    }

    // pinyin4j 的第三声用短音符 (ă), 拼音的第三声应是抑扬符 (ǎ)
    private fun fixThirdTone(pinyin: String): String = pinyin
        .replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ')

    /**
     * 汉字转拼音: 每个汉字换成它的 (第一个) 读音, 音节之间用空格隔开, 例如 "汉字" -> "hàn zì".
     * 其它字符原样保留; 音节与相邻的字母/数字之间也加一个空格, 例如 "我有2个" -> "wǒ yǒu 2 gè".
     */
    fun getPinyin(text: String): String {
        val sb = StringBuilder()
        var lastWasPinyin = false
        // The loop runs over UTF-16 chars, so a Han character outside the BMP arrives as two
        // surrogates; neither has script HAN, so both are appended unchanged.
        for (c in text) {
            val pinyin = if (Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN) {
                try {
                    // Only the first reading of a character with several readings is used. A null
                    // or empty array, or an exception from pinyin4j, leaves the character as it
                    // is.
                    PinyinHelper.toHanyuPinyinStringArray(c, format)?.firstOrNull()?.let(::fixThirdTone)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            if (pinyin != null) {
                // This looks at the last char already written, not at the flag. Two syllables get
                // one space between them ("汉字" -> "hàn zì"), and a syllable after a letter gets
                // one too ("a汉" -> "a hàn"). After punctuation or a space, no space is added.
                if (sb.isNotEmpty() && sb.last().isLetterOrDigit()) {
                    sb.append(' ')
                }
                sb.append(pinyin)
                lastWasPinyin = true
            } else {
                // After a syllable, only a letter or digit gets a space; "汉,a" -> "hàn,a", because
                // the comma resets the flag.
                if (lastWasPinyin && c.isLetterOrDigit()) {
                    sb.append(' ')
                }
                sb.append(c)
                lastWasPinyin = false
            }
        }
        return sb.toString()
    }
}
