package com.example.imageninepalaces.nine.global

object Constant {
    /**
     * 保存到相册的图片文件名前缀, 后面接时间和序号, 例如 "nine_20240101_120000-1.png".
     */
    const val IMAGE_PATH = "nine_"
}
