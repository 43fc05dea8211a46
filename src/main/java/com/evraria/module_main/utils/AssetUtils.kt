/*
 * Lists the files directly under the assets folder className and returns their asset paths, for
 * example "cat/a.png" for "cat". A null listing or an IOException gives an empty list.
 */
package com.evraria.module_main.utils

import android.content.Context
import java.io.IOException

fun getClassImages(context: Context,className:String): MutableList<String> {
    val am = context.assets
    val paths = mutableListOf<String>()
    try {
        val fileNames = am.list("$className/")
        if (fileNames != null) {
            for (fileName in fileNames) {
                paths.add("$className/$fileName")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return paths
}
