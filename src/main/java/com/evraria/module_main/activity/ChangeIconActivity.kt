/*
 * Lets the user pick a target app and an icon, then asks the launcher to pin a shortcut that opens
 * that app under a chosen label. Two activity-result launchers and a picture picker fill shared
 * fields (label, package, launch class, icon resource id or picture path), and the ok button reads
 * them into createShortcut. The appSelected and iconSelected flags gate that button. Until the
 * "TS" preference is true, the ok button shows a settings help dialog instead, and either of its
 * buttons sets the flag.
 */
package com.evraria.module_main.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.BitmapFactory
import android.graphics.drawable.Icon
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts

import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.model.BaseViewModel
import com.evraria.lib_base.model.BaseViewModelActivity
import com.evraria.lib_base.model.setOnFastClickListener
import com.evraria.lib_base.utils.glide
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.module_main.databinding.ActivityChangeIconBinding
import com.evraria.module_main.R
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.picture.select.selectPicture
import com.umeng.commonsdk.statistics.common.DeviceConfig

/**
 * 更换图标
 */
class ChangeIconActivity : BaseViewModelActivity<ActivityChangeIconBinding, BaseViewModel>() {
    override fun createViewModel() = BaseViewModel()
    override fun createViewBinding() = ActivityChangeIconBinding.inflate(layoutInflater)
    /**
     * Becomes true only after a non-cancelled app result; nothing here sets it back to false.
     */
    private var appSelected = false
    private var iconSelected = false
    override fun initView() {
        binding.button.setOnClickListener {
            // A picked picture sets appIconPath but leaves appIconRes alone; createShortcut
            // prefers a non-empty path.
            selectPicture(selectImageLauncher = {
                glide(binding.iv2, it[0].cutPath)
                appIconPath = it[0].cutPath
                if (!iconSelected) {
                    iconSelected = true
                }
            })
        }
        binding.cv1.setOnFastClickListener {
            selectAppLauncher.launch(Intent(this, SelectAppActivity::class.java))
        }
        binding.cv2.setOnFastClickListener {
            selectImageLauncher.launch(Intent(this, SelectImageActivity::class.java))
        }
        binding.ok.setOnClickListener {

            // First use goes to the help dialog; later taps, after the flag is saved, reach the
            // shortcut code.
            if (MmkvUtils.get("TS", false)) {
                if (!appSelected) {
                    toastShort("请选择应用")
                    return@setOnClickListener
                }
                if (!iconSelected) {
                    toastShort("请选择图标")
                    return@setOnClickListener
                }
                // Blank input keeps the selected app's label.
                val appNameLocal = binding.etName.text.toString().trim()
                if (appNameLocal != "") {
                    appName = appNameLocal
                }
                showLoadingDialog()
                // Keeps the loading dialog up for 800 ms, then builds the shortcut on the main
                // thread and hides the dialog.
                binding.root.postDelayed({
                    createShortcut(
                        this, appName, appIconRes, appIconPath, appPackage, appClass
                    )
                    hideLoadingDialog()
                }, 800)


            } else {
                val dialog = MessageDialog.show("提示", "权限设置帮助", null, null)
                dialog.setCustomView(
                    object : OnBindView<MessageDialog>(R.layout.dialog_tips) {
                        override fun onBind(dialog: MessageDialog, v: View) {
                            v.findViewById<TextView>(R.id.confirm).setOnClickListener {
                                val intent =
                                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                intent.setData(Uri.parse("package:" + DeviceConfig.getPackageName(this@ChangeIconActivity)))
                                startActivity(intent)
                                // Saving here means the next ok tap skips the dialog, even if the
                                // user changes nothing in settings.
                                MmkvUtils.save("TS", true)
                            }
                            v.findViewById<TextView>(R.id.cancel).setOnClickListener {
                                MmkvUtils.save("TS", true)
                                dialog.dismiss()
                            }
                        }
                    })
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val selectAppLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_CANCELED) {
                return@registerForActivityResult
            }
            // A non-cancelled result must carry an ApplicationInfo under "APP"; the non-null
            // assertion throws otherwise.
            val item = it?.data?.getParcelableExtra<ApplicationInfo>("APP")
            LogUtils.json(item)
            item!!.apply {
                appName = packageManager.getApplicationLabel(this).toString()
                appPackage = packageName
                // The package must have a launcher activity; a null launch intent or component
                // throws here.
                appClass = packageManager.getLaunchIntentForPackage(packageName)?.component?.className!!
                glide(binding.iv1, packageManager.getApplicationIcon(this))
                binding.tvName1.text = packageManager.getApplicationLabel(this).toString()
                if (!appSelected) {
                    appSelected = true
                }
            }
            LogUtils.json("appName = $appName   \nappIconRes = $appIconRes   \nappPackage = $appPackage   \nappClass = $appClass   \nappIconPath = $appIconPath   \n")
        }

    private val selectImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_CANCELED) {
                return@registerForActivityResult
            }
            // -1 marks no resource id; a real id replaces any picture path so the resource is
            // used.
            val item = it?.data?.getIntExtra("IMG", -1)
            if (item != -1) {
                glide(binding.iv2, item!!)
                appIconRes = item
                appIconPath = ""
            }
            if (!iconSelected) {
                iconSelected = true
            }
        }
    private var appName = ""
    /**
     * Read only when appIconPath is empty at shortcut time.
     */
    private var appIconRes: Int = 1
    private var appPackage = ""
    private var appClass = ""
    var appIconPath = ""
    private fun createShortcut(
        context: Context,
        appName: String,
        appIconResourceId: Int,
        appIconPath: String,
        appPackage: String,
        appClass: String,
    ) {
        LogUtils.json("$appName === $appClass")
        val shortcutManager = context.getSystemService(ShortcutManager::class.java)

        // Pinning needs both the service and launcher support; otherwise only an error is logged.
        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported) {

            // An explicit intent by package and class name, so the shortcut starts exactly the
            // activity stored in appClass.
            val intent = Intent(Intent.ACTION_MAIN).apply {

                setClassName(appPackage, appClass)

            }
            // Example: a path of "" gives the resource icon; a path whose decode returns null logs
            // an error and also falls back to the resource icon.
            val icon = if (appIconPath.isEmpty()) {
                Icon.createWithResource(context, appIconResourceId)
            } else {
                val bitmap = BitmapFactory.decodeFile(appIconPath)
                bitmap?.let {
                    Icon.createWithBitmap(it)
                }
                    ?: LogUtils.e(
                        "ShortcutCreator",
                        "Failed to decode bitmap from file-从文件解码位图失败: $appIconPath"
                    ).let {
                        Icon.createWithResource(context, appIconResourceId)
                    }
            }
            // The label doubles as the shortcut id, so two requests with the same label share one
            // id.
            val shortcutInfo = ShortcutInfo.Builder(context, appName)
                .setShortLabel(appName)
                .setIcon(icon)
                .setIntent(intent)
                .build()
            // The immutable broadcast PendingIntent with request code 0 is the callback the system
            // fires once the shortcut is pinned. A true return only means the request was sent,
            // since the launcher may still ask the user to confirm.
            if (!shortcutManager.requestPinShortcut(
                    shortcutInfo, PendingIntent.getBroadcast(
                        context,
                        0,
                        shortcutManager.createShortcutResultIntent(shortcutInfo),
                        PendingIntent.FLAG_IMMUTABLE
                    ).intentSender
                )
            ) {
                LogUtils.e(
                    "ShortcutCreator",
                    "Failed to request pin shortcut-请求引脚快捷方式失败"
                )
            } else {
                LogUtils.i(
                    "ShortcutCreator",
                    "Shortcut requested successfully-请求快捷方式成功"
                )
            }
        } else {
            LogUtils.e(
                "ShortcutCreator",
                "ShortcutManager is not available or not supported-快捷管理器不可用或不受支持"
            )
        }
    }


}
