package com.evraria.lib_base.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Glide 加载图片: model 可以是路径/URL 字符串、Uri、File、Drawable、Bitmap 或资源 id.
 */
object ImageGlideUtils {

    fun glideLoad(context: Context, model: Any?, imageView: ImageView) {
        Glide.with(context).loadModel(model).into(imageView)
    }
}

/** 按 model 的类型选 Glide 的 load 重载 (资源 id、Drawable、Bitmap 各有专门处理). */
internal fun RequestManager.loadModel(model: Any?): RequestBuilder<Drawable> = when (model) {
    is Int -> load(model)
    is Drawable -> load(model)
    is Bitmap -> load(model)
    else -> load(model)
}
