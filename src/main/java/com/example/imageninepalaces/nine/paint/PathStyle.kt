package com.example.imageninepalaces.nine.paint

/**
 *  主要用途 : 对path的修饰
**/
data class PathStyle(val color:Int, val strokeWidth:Float)
