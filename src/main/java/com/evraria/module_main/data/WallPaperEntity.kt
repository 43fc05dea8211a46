/*
 * Immutable record for one wallpaper entry, made of four string fields.
 */
package com.evraria.module_main.data

data class WallPaperEntity(
    val titleurl:String,
    val img:String,
    val type:String,
    val imgBig:String
)
