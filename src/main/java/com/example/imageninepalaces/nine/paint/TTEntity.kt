package com.example.imageninepalaces.nine.paint

/**
 *  主要用途 : 一段文字（内容、颜色、大小、位置）
**/
data class TTEntity(val text: String, val color: Int, val size: Float, val x: Float, val y: Float)
