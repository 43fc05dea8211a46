/*
 * Reads the hanzi.json asset into a list once, when this file's properties are first used. Also
 * keeps a shared, mutable list of typing units.
 */
package shu.module_sw_signture.data

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils

val basexC0hanziList: MutableList<Hanzi> = run {
    val jsonStr = ResourceUtils.readAssets2String("hanzi.json")
    GsonUtils.getGson().fromJson(jsonStr, GsonUtils.getListType(Hanzi::class.java))
}

var typingCurrentList = mutableListOf<TypingUnit>()
