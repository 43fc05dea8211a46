/*
 * Top-level mutable globals shared across the module: a list of wallpaper strings and a flag.
 */
package com.evraria.module_main.data

var wallpaperShowList: List<String> = mutableListOf<String>()
var showTips = true
