/*
 * Lists installed apps in a three-column grid and returns the tapped one to the caller as an
 * activity result. initView filters PackageManager's installed applications and feeds them to a
 * lazily built adapter on binding.rv, whose cells show each app's label and icon.
 */
package com.evraria.module_main.activity

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.recyclerview.widget.GridLayoutManager
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.bindAdapter
import com.evraria.lib_base.utils.glide
import com.evraria.module_main.databinding.ActivitySelectAppBinding
import com.evraria.module_main.databinding.ItemRvTwoBinding

class SelectAppActivity : BaseViewModelActivity<ActivitySelectAppBinding, BaseViewModel>() {
    override fun createViewModel() = BaseViewModel()

    override fun createViewBinding() = ActivitySelectAppBinding.inflate(layoutInflater)
    /**
     * Built on first access from initView, which also binds the grid adapter to binding.rv.
     */
    private val adapter by lazy {
        binding.rv.bindAdapter<ApplicationInfo, ItemRvTwoBinding>(this@SelectAppActivity) {
            onBindView { adapterBinding, itemData, _, _ ->
                adapterBinding.appName.text = packageManager.getApplicationLabel(itemData).toString()
                // The icon is looked up by package name, and this overload throws
                // NameNotFoundException if that package is gone by bind time.
                glide(
                    adapterBinding.appIcon,
                    packageManager.getApplicationIcon(itemData.packageName)
                )
                adapterBinding.root.setOnClickListener {
                    // Callers must check RESULT_FIRST_USER, not RESULT_OK, and read the
                    // ApplicationInfo under the "APP" key.
                    setResult(RESULT_FIRST_USER, Intent().putExtra("APP", itemData))
                    finish()
                }
            }
            layoutManger = GridLayoutManager(this@SelectAppActivity, 3)
        }
    }

    override fun initView() {
        adapter.refreshData(getInstalledApps().toMutableList())
    }

    private fun getInstalledApps(): List<ApplicationInfo> {
        // An app is kept only when its FLAG_SYSTEM bit is clear, it has a launch activity
        // component, and its name field is non-null. The infix `and` binds tighter than `==`, so
        // the flag is masked before the comparison with zero.
        return packageManager.getInstalledApplications(PackageManager.GET_META_DATA).filter {
            it.flags and ApplicationInfo.FLAG_SYSTEM == 0// 仅安装的应用
                    && packageManager.getLaunchIntentForPackage(it.packageName)?.component?.className != null
                    && it.name != null
        }
    }

}
