/*
 * Lets implementers queue a block on the main thread; the result reports whether it was queued.
 */
package com.evraria.lib_base.webView

import android.os.Handler
import android.os.Looper

/**
 * 把任务投递到主线程消息队列, 在之后的一条消息里执行.
 */
interface HandlerAction {

    fun post(block: () -> Unit): Boolean = Handler(Looper.getMainLooper()).post { block() }
}
