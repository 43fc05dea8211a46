/*
 * Fixes the order of Activity setup: the subclass's binding is created and shown, the view model
 * is created, and only then does initView run, so initView can use both. It also offers helpers
 * for reading Intent extras, short toasts and a DialogX wait dialog.
 */
package com.evraria.lib_base.model

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.kongzue.dialogx.dialogs.WaitDialog

/**
 * Activity 基类: onCreate 里依次创建 binding (并设为内容视图)、viewModel, 再调用 initView.
 */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var binding: VB
    lateinit var viewModel: VM

    protected abstract fun createViewModel(): VM

    protected abstract fun createViewBinding(): VB

    protected abstract fun initView()

    /** true 时根布局 fitsSystemWindows, 内容不延伸到状态栏下. */
    open fun initFitsSystemWindows(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setContentView and before fitsSystemWindows is applied to
        // its root.
        binding = createViewBinding()
        binding.root.fitsSystemWindows = initFitsSystemWindows()
        setContentView(binding.root)
        viewModel = createViewModel()
        initView()
    }

    /** Intent 里 key 对应的字符串, 没有时为 null. */
    fun getString(key: String): String? = intent.getStringExtra(key)

    /** Intent 里 key 对应的整数, 没有时为 default. */
    fun getInt(key: String, default: Int): Int = intent.getIntExtra(key, default)

    fun toastShort(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Gives Java callers a no-argument overload that shows the default loading text.
     */
    @JvmOverloads
    fun showLoadingDialog(msg: String = "加载中...") {
        WaitDialog.show(this, msg)
    }

    fun hideLoadingDialog() {
        WaitDialog.dismiss(this)
    }
}
