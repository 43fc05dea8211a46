/*
 * Builds lists of image asset paths. One function reads each subfolder of "img" and returns
 * "dir/file" entries. The other lists one named asset folder and returns "type/file" entries. Both
 * print any IOException and return whatever was collected, which is empty if the top-level listing
 * fails.
 */
package com.evraria.module_main.util

import android.content.Context
import java.io.IOException

fun getAssetImages(context: Context): MutableList<String> {
    val am = context.assets
    val paths = mutableListOf<String>()
    try {
        val imageNames =
            am.list("img")
        if (imageNames != null) {
            for (dirName in imageNames) {
                val fileNames = am.list("img/$dirName")
                if (fileNames != null) {
                    for (fileName in fileNames) {
                       // Entries leave out the "img/" prefix, so callers must add it before
                       // opening the asset.
                       paths.add("$dirName/$fileName")
                    }
                }
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return paths.toMutableList()
}

fun getTypeImages(context: Context,typeName:String): MutableList<String> {
    val am = context.assets
    val paths = mutableListOf<String>()
    try {
        // typeName is both the folder to list and the prefix on each entry, so the returned paths
        // open directly.
        val fileNames = am.list(typeName)
        if (fileNames != null) {
            for (fileName in fileNames) {
                paths.add("$typeName/$fileName")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return paths
}
