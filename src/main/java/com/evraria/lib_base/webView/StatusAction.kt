package com.evraria.lib_base.webView

import android.content.Context

/**
 * 通过 getStatusLayout() 提供的 StatusLayout 切换加载中 / 完成 / 出错三种状态.
 */
interface StatusAction {

    fun getStatusLayout(): StatusLayout

    fun showLoading() {
        getStatusLayout().showLoading()
    }

    fun showComplete() {
        getStatusLayout().showComplete()
    }

    /** 显示出错提示, 点击后回到加载中并执行 retry. context 是发起页面. */
    fun showError(context: Context, retry: () -> Unit) {
        getStatusLayout().showError(retry)
    }
}
