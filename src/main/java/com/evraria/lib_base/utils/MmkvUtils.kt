/*
 * Reads and writes key-value pairs in MMKV's default instance, choosing the typed encode call from
 * the value's runtime type.
 */
package com.evraria.lib_base.utils

import com.tencent.mmkv.MMKV

/**
 * 键值存储 (MMKV 默认实例).
 */
object MmkvUtils {

    /**
     * Fetched on each access; it needs MMKV.initialize to have run first, as
     * BaseApplication.onCreate does.
     */
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    fun get(key: String, default: Boolean): Boolean = mmkv.decodeBool(key, default)

    /** 支持 Boolean, Int, Long, Float, String. */
    fun save(key: String, value: Any) {
        // Any other type, such as Double, throws IllegalArgumentException.
        when (value) {
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("MmkvUtils.save: unsupported type ${value.javaClass.name}")
        }
    }
}
