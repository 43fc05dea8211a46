/*
 * Immutable record of one video's metadata, with timestamp and date kept as plain strings.
 */
package com.evraria.module_main.data

data class VideoEntity(
    val cover: String,
    val vid: String,
    val title: String,
    val intro: String,
    val author: String,
    val timestamp: String,
    val date: String,
    val number: Int,
    val classify:String,
    val id: Int,
)
