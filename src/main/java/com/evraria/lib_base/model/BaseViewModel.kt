/*
 * Gives each ViewModel its own coroutine scope on Dispatchers.IO under a SupervisorJob, and
 * cancels that scope in onCleared so launched work stops with the ViewModel.
 */
package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel 兼协程作用域: 协程默认跑在 IO 线程 (Room 不允许在主线程做阻塞调用);
 * 一个子协程失败不影响其他子协程.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    override fun onCleared() {
        super.onCleared()
        cancel()
    }
}
