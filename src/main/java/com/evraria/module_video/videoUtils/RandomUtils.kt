package com.evraria.module_video.videoUtils

import java.util.Random

/**
 * 由日期、key 和 id 得到 [min, max] 里的一个整数: 同样的输入永远得到同样的数
 * (种子取自这些输入拼成的字符串, 与进程和运行次数无关). min 大于 max 时两者互换.
 */
fun getRandomNumber(year: Int, month: Int, day: Int, key: String, id: Int, min: Int, max: Int): Int {
    val low = minOf(min, max)
    val high = maxOf(min, max)
    // FNV-1a 64 位散列, 只依赖字符串内容
    var seed = -0x340d631b7bdddcdbL
    for (c in "$year-$month-$day|$key|$id") {
        seed = (seed xor c.code.toLong()) * 0x100000001b3L
    }
    val range = high.toLong() - low.toLong() + 1
    return (low + Math.floorMod(Random(seed).nextLong(), range)).toInt()
}
