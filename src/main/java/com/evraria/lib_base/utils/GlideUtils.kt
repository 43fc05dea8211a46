package com.evraria.lib_base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 用 Glide 把 model 加载进 imageView (model 类型见 ImageGlideUtils).
 * 与 ImageView.glide 同名同 JVM 签名, 所以分在两个文件.
 */
fun glide(imageView: ImageView, model: Any?) {
    Glide.with(imageView).loadModel(model).into(imageView)
}
