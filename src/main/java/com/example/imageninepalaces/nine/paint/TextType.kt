package com.example.imageninepalaces.nine.paint

/**
 *  主要用途 : 文字
**/
data class TextType(val list:MutableList<TTEntity>)
