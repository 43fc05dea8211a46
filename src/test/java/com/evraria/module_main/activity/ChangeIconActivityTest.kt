/*
 * Robolectric tests for the icon-changing screen, which pins a launcher shortcut to a chosen app
 * with a chosen icon and name. install registers fake packages through the shadow PackageManager,
 * and open reaches the screen from the main activity. pickApp and pickIcon launch
 * SelectAppActivity or SelectImageActivity, tap a row, and feed the picker's result back. The ok
 * button then pins the shortcut, which pinned reads from ShortcutManager. The boolean "TS" in
 * MmkvUtils decides whether the first ok press shows the help dialog instead of validating.
 */
package com.evraria.module_main.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Icon
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evraria.lib_base.utils.MmkvUtils
import com.evraria.module_main.AppDriver
import com.evraria.module_main.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChangeIconActivityTest {
    /**
     * The Robolectric application, whose package manager, shortcut service and cache dir the tests
     * use.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds one fake package. A null name, a FLAG_SYSTEM flag or launcher = false each make a
     * package that the app list must leave out.
     */
    private fun install(pkg: String, label: String, name: String? = "$pkg.App", launcher: Boolean = true, flags: Int = 0) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().also { it.packageName = pkg; it.name = name; it.flags = flags; it.nonLocalizedLabel = label }
        })
        // Both the new package and this app get an icon drawable, so any icon lookup for either
        // finds one.
        pm.setApplicationIcon(pkg, ColorDrawable(0))
        pm.setApplicationIcon(app.packageName, ColorDrawable(0))
        // The launcher activity is always pkg.Home, and the first test expects the pinned
        // shortcut's intent to name exactly this component.
        if (launcher) ComponentName(pkg, "$pkg.Home").let {
            pm.addActivityIfNotPresent(it)
            pm.addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    /**
     * Consumes the next intent `from` started for a result, so it must come right after the tap
     * that launched the picker. It builds the picker from that intent, taps the view chosen by
     * `tap`, and hands the picker's result code and intent back to `from`.
     */
    private fun <T : Activity> pick(from: Activity, type: Class<T>, tap: (T) -> View) {
        val req = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, req.intent.component!!.className)
        val a = Robolectric.buildActivity(type, req.intent).setup().get()
        AppDriver.idle()
        AppDriver.click(tap(a))
        // The result goes back to the caller by hand, because the picker was built apart from it.
        shadowOf(from).receiveResult(req.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
        AppDriver.idle()
    }

    private fun ChangeIconActivity.tap(id: Int) = AppDriver.click(findViewById(id))
    private fun ChangeIconActivity.text(t: String) = AppDriver.findText(window.decorView, t)
    /**
     * single() throws unless exactly one shortcut is pinned. The icon test pins twice and still
     * expects one, so a second pin must update the first rather than add another.
     */
    private fun pinned() = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts.single()

    /**
     * With tsSeen true, TS is stored before launch, so ok validates at once. With false, the first
     * ok press opens the help dialog.
     */
    private fun open(tsSeen: Boolean = true): ChangeIconActivity {
        if (tsSeen) MmkvUtils.save("TS", true)
        val main = AppDriver.launchMain().get()
        return AppDriver.openFromMain(main, "更换图标", ChangeIconActivity::class.java).get()
    }

    private fun ChangeIconActivity.pickApp(label: String) {
        tap(R.id.cv1)
        // The tapped view is the parent of the text showing the label, that is, the whole row.
        pick(this, SelectAppActivity::class.java) { AppDriver.findText(it.window.decorView, label)!!.parent as View }
    }

    private fun ChangeIconActivity.pickIcon(i: Int) {
        tap(R.id.cv2)
        // Takes the i-th laid-out child. In these tests child 2 gives icon_builtin_3 and child 4
        // gives icon_builtin_5.
        pick(this, SelectImageActivity::class.java) { it.findViewById<RecyclerView>(R.id.rv).getChildAt(i) }
    }

    @Test
    fun pinsShortcutToChosenAppWithChosenIconAndName() {
        install("org.sample.ledger", "记账本")
        val a = open(tsSeen = false)
        // TS is unset, so this press only opens the help dialog and shows no toast.
        a.tap(R.id.ok)
        assertNull(ShadowToast.getTextOfLatestToast())
        // Cancelling still stores TS and closes the dialog, so later presses of ok validate.
        AppDriver.click(a.text("取消")!!)
        assertTrue(MmkvUtils.get("TS", false))
        assertNull(a.text("取消"))

        a.tap(R.id.ok)
        assertEquals("请选择应用", ShadowToast.getTextOfLatestToast())
        a.pickApp("记账本")
        assertEquals("记账本", a.findViewById<TextView>(R.id.tvName1).text.toString())
        a.tap(R.id.ok)
        assertEquals("请选择图标", ShadowToast.getTextOfLatestToast())

        a.pickIcon(2)
        // The surrounding spaces are trimmed, so the label is expected without them.
        a.findViewById<EditText>(R.id.etName).setText("  我的账本 ")
        a.tap(R.id.ok)
        AppDriver.idle(800)
        val s = pinned()
        assertEquals("我的账本", s.shortLabel)
        assertEquals(ComponentName("org.sample.ledger", "org.sample.ledger.Home"), s.intent!!.component)
        assertEquals(R.drawable.icon_builtin_3, s.icon.resId)
    }

    @Test
    fun appListLeavesOutSystemAppsAndAppsWithoutLauncherOrName() {
        install("org.sample.notes", "便签")
        install("org.sample.sys", "系统钟", flags = ApplicationInfo.FLAG_SYSTEM)
        install("org.sample.svc", "后台服务", launcher = false)
        install("org.sample.anon", "无名", name = null)
        val a = open()
        a.tap(R.id.cv1)
        // Builds the picker straight from the intent, because this test only reads its rows and
        // taps nothing.
        val req = shadowOf(a).nextStartedActivityForResult
        val s = Robolectric.buildActivity(SelectAppActivity::class.java, req.intent).setup().get()
        AppDriver.idle()
        val shown = AppDriver.texts(s)
        assertTrue(shown.toString(), "便签" in shown)
        listOf("系统钟", "后台服务", "无名").forEach { assertFalse(it, it in shown) }
    }

    @Test
    fun latestOfBuiltInIconAndCroppedPictureWinsAndBlankNameKeepsAppName() {
        install("org.sample.map", "地图", name = "org.sample.map.MapApp")
        val a = open()
        a.pickApp("地图")
        a.pickIcon(0)
        // A 40x40 PNG in the cache dir serves as path, realPath and cutPath of the picked media.
        val f = File(app.cacheDir, "cut.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        // Reflection writes -1_000_000 into DoubleUtils' static lastClickTime, so any check
        // against it sees the last click as long past.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        a.tap(R.id.button)
        // Calls the selector's registered result listener directly with one picked image, instead
        // of driving the selector screens.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(
            arrayListOf(LocalMedia.create().apply { path = f; realPath = f; cutPath = f; mimeType = "image/png" }))
        SelectorProviders.getInstance().destroy()
        a.tap(R.id.ok)
        AppDriver.idle(800)
        // The cropped picture became a bitmap icon. etName was left blank, so the label falls back
        // to the app's own label.
        assertEquals(Icon.TYPE_BITMAP, pinned().icon.type)
        assertEquals("地图", pinned().shortLabel)

        // The built-in icon chosen later replaces the cropped picture.
        a.pickIcon(4)
        a.tap(R.id.ok)
        AppDriver.idle(800)
        assertEquals(R.drawable.icon_builtin_5, pinned().icon.resId)
    }

    @Test
    fun settingsButtonOfHelpDialogOpensThisAppsDetailsAndStoresTs() {
        val a = open(tsSeen = false)
        a.tap(R.id.ok)
        AppDriver.click(a.text("去设置")!!)
        val i = shadowOf(a).nextStartedActivity
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.action)
        assertEquals("package:" + app.packageName, i.dataString)
        assertTrue(MmkvUtils.get("TS", false))
    }
}
