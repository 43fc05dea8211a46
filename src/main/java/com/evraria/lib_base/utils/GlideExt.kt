package com.evraria.lib_base.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * 用 Glide 把 model 加载进这个 ImageView (model 类型见 ImageGlideUtils).
 */
fun ImageView.glide(model: Any?) {
    Glide.with(this).loadModel(model).into(this)
}
