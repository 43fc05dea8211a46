package com.evraria.lib_base.listener

import android.os.Bundle

/**
 * 从 Bundle (通常是 Intent 的 extras) 读取参数.
 */
interface BundleAction {

    fun getBundle(): Bundle?

    /** key 对应的字符串; 没有 Bundle 或没有该 key 时为 null. */
    fun getString(key: String): String? = getBundle()?.getString(key)
}
