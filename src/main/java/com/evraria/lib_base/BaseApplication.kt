package com.evraria.lib_base

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.kongzue.dialogx.DialogX
import com.tencent.mmkv.MMKV

/**
 * 应用入口: 保存 Application 供全局取用, 并初始化各个库 (utilcode, DialogX, MMKV).
 */
open class BaseApplication : Application() {

    companion object {
        private lateinit var application: Application

        /** 全局 Application (onCreate 之后可用). */
        @JvmStatic
        fun getApplication(): Application = application
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        Utils.init(this)
        DialogX.init(this)
        MMKV.initialize(this)
    }
}
