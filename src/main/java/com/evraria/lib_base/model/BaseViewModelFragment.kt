/*
 * Creates the subclass's binding and view model in onCreateView and calls initView once the view
 * exists. Its toast, loading-dialog and post helpers can be called from any thread or after
 * detaching: they switch to the main thread or fall back when no Activity is attached.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.evraria.lib_base.BaseApplication
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Fragment 基类: onCreateView 创建 binding 和 viewModel, onViewCreated 调用 initView.
 */
abstract class BaseViewModelFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    protected abstract fun createViewBinding(): VB

    protected abstract fun initView(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both are recreated each time the Fragment's view is created, so a view model made here
        // does not outlive the view.
        binding = createViewBinding()
        viewModel = createViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun toastShort(msg: String?) {
        // 下载回调等在工作线程调用时转到主线程 (Toast 只能在有 Looper 的线程弹出).
        if (Looper.myLooper() != Looper.getMainLooper()) return post { toastShort(msg) }
        // 已脱离 Activity 时 (例如异步回调晚到) 用 Application 弹出.
        Toast.makeText(context ?: BaseApplication.getApplication(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmOverloads
    fun showLoadingDialog(msg: String = "加载中...") {
        activity?.let { WaitDialog.show(it, msg) }
    }

    fun hideLoadingDialog() {
        // With no Activity attached, falls back to WaitDialog.dismiss() with no argument.
        activity?.let { WaitDialog.dismiss(it) } ?: WaitDialog.dismiss()
    }

    /** 在主线程执行 block (可从任意线程调用). */
    fun post(block: () -> Unit) {
        // Even on the main thread, block runs in a later message, not immediately.
        Handler(Looper.getMainLooper()).post { block() }
    }
}
