/*
 * Returns full asset paths for the "font", "backimage" and "img" folders. The "img" list can also
 * be paged nine entries at a time or counted. Listing errors are printed and give empty results.
 * getAssetImagesDraw asks getAssetImagesDrawSize for the end of the last page, which lists the
 * folder a second time.
 */
package shu.module_sw_signture.util

import android.content.Context
import java.io.IOException

/***
 * 描述:文件的加载与获取的工具类
 */


fun getAssetText(context: Context): MutableList<String> {
    val am = context.assets
    val paths = mutableListOf<String>()
    try {
        val imageNames = am.list("font")
        if (imageNames != null) {
            for (fileName in imageNames) {
                paths.add("font/$fileName")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return paths.toMutableList()
}

/**
 * The evraria util package has a function with the same name that reads "img" subfolders; imports
 * decide which one a caller gets.
 */
fun getAssetImages(context: Context): MutableList<String> {
    val am = context.assets
    val paths = mutableListOf<String>()
    try {
        val imageNames = am.list("backimage")
        if (imageNames != null) {
            for (fileName in imageNames) {
                paths.add("backimage/$fileName")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return paths.toMutableList()
}

/**
 * When isLast is false, the list needs at least start + 9 entries, or subList throws
 * IndexOutOfBoundsException.
 */
fun getAssetImagesDraw(context: Context, start: Int, isLast: Boolean = false): MutableList<String> {
    val am = context.assets
    val paths = mutableListOf<String>()
    try {
        val imageNames = am.list("img")
        if (imageNames != null) {
            for (fileName in imageNames) {
                paths.add("img/$fileName")
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    // a page holds 9 images; the last page runs to the end of the list
    return if (!isLast) {
        paths.subList(start, start + 9).toMutableList()
    } else {
        // For example, with 20 images and start 18, this returns the entries at indices 18 and 19.
        paths.subList(start, getAssetImagesDrawSize(context)).toMutableList()
    }
}

/**
 * Counts the listed entries one by one and returns 0 if listing fails or returns null.
 */
fun getAssetImagesDrawSize(context: Context): Int {
    val am = context.assets
    var size = 0
    try {
        val imageNames = am.list("img")
        if (imageNames != null) {
            for (fileName in imageNames) {
                size++
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return size
}
