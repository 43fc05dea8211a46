/*
 * Drives the app's picture screens end to end under Robolectric: image backup, the
 * media-permission prompt before picking, the image editor and the nine-grid cutter. Each test
 * opens its screen from the main activity through AppDriver. It then feeds picks in one of two
 * ways: straight into the PictureSelector config's result listener, or as shadow activity results.
 * Afterwards it checks toasts, the Room table, files on disk and what reached the Album provider.
 * setUp must run before each test, because it grants media access, resets the picker's click guard
 * and registers Album, which is where media-store saves land as readable files.
 */
package com.example.imageninepalaces.nine.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PermissionGroupInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapFactory.decodeFile
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evraria.module_main.AppDriver
import com.example.imageninepalaces.nine.room.ActiveDataBaseMan
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.permissionx.guolindev.R
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PicturePickTest {
    /** The system's media store: keeps each inserted picture as a file named by its _display_name. */
    class Album : ContentProvider() {
        /**
         * Backing list of inserted files; an entry's index is the id appended to the Uri that
         * insert returns, so tests read saves back in insertion order.
         */
        val files = mutableListOf<File>()
        /**
         * Each call appends a file in cacheDir named by the _display_name value and returns the
         * base Uri with id files.size - 1, so the third insert gets id 2; a null ContentValues or
         * a missing context throws on the force-unwraps.
         */
        override fun insert(u: Uri, v: ContentValues?): Uri {
            files += File(context!!.cacheDir, v!!.getAsString("_display_name"))
            return ContentUris.withAppendedId(u, files.size - 1L)
        }
        /**
         * Parses the id back out of the Uri and opens that list entry in the mode the caller asked
         * for, so the app's writes go straight into the cache file; an id never issued throws
         * IndexOutOfBoundsException.
         */
        override fun openFile(u: Uri, m: String) =
            ParcelFileDescriptor.open(files[ContentUris.parseId(u).toInt()], ParcelFileDescriptor.parseMode(m))
        /**
         * Always reports one row updated whatever the values; query and getType return null and
         * delete reports zero rows.
         */
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 1
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(u: Uri) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
    }

    /**
     * A getter, so each use fetches the running test's application instead of keeping one across
     * tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var album: Album

    @Before
    fun setUp() {
        // Both the full and the user-selected media permissions are granted so picker taps go
        // ahead without a prompt; the permission test denies them again itself.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        // Sets the static lastClickTime of the picker library's DoubleUtils through reflection,
        // far in the past, so its repeated-click check never swallows a test's first tap.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
        // Registers Album under the "media" authority, the one MediaStore Uris use, so the app's
        // inserts into the media store reach it.
        album = Robolectric.setupContentProvider(Album::class.java, "media")
    }

    /**
     * Launches the main activity, opens the entry labelled name from it and returns the started
     * activity of the given type.
     */
    private fun <T : Activity> open(name: String, type: Class<T>) = AppDriver.openFromMain(AppDriver.launchMain().get(), name, type).get()

    /**
     * Writes a w×h PNG whose pixel (x, y) is rgb(x, y, 200), so copies and crops can be compared
     * pixel by pixel; the file is named by width alone, so png(30, 20) writes in30.png and a later
     * call with width 30 overwrites it.
     */
    private fun png(w: Int, h: Int): String {
        val bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        for (x in 0 until w) for (y in 0 until h) bm.setPixel(x, y, Color.rgb(x, y, 200))
        return File(app.cacheDir, "in$w.png").apply { outputStream().use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) } }.path
    }

    /**
     * Marks the path as a PNG in both path and realPath whatever the file really holds, which is
     * how a text file gets past the picker step.
     */
    private fun media(f: String) = LocalMedia.create().apply { path = f; realPath = f; mimeType = "image/png" }

    /**
     * nextStartedActivity removes the intent from the queue, so each call checks the next started
     * activity and asserts that it is the picker host.
     */
    private fun picker(a: Activity): Intent = shadowOf(a).nextStartedActivity.also {
        assertEquals(PictureSelectorSupporterActivity::class.java.name, it.component!!.className)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun tap(a: Activity, text: String) = AppDriver.click(AppDriver.findText(a.window.decorView, text)!!)

    /**
     * Blocks for the first emission of the DAO's selectAll flow and keeps only rows noted "图片备份",
     * so rows written by other screens don't count.
     */
    private fun backups() = runBlocking { ActiveDataBaseMan.getDataBase().mapDataDao().selectAll().first() }.filter { it.mapNote == "图片备份" }

    @Test
    fun imageBackup() {
        // Room refuses clearAllTables on the main thread, so the wipe runs on a worker thread;
        // join makes it finish before the screen loads.
        Thread { ActiveDataBaseMan.getDataBase().clearAllTables() }.apply { start(); join() }
        // Marks external storage as mounted for the later save to the public Pictures folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val a = open("图片备份", BasexA2ImagBackupActivity::class.java)
        AppDriver.waitFor { a.binding.llNull.isShown }
        // Named .png but holding text, so decoding fails: the backup must toast a failure and
        // leave neither a row nor a copy.
        val text = File(app.cacheDir, "note.png").apply { writeText("not a picture") }.path
        AppDriver.click(a.binding.viewTitlebar.rightView)
        picker(a)
        // Delivers the pick straight to the listener set in the selector config, skipping the
        // picker's UI; destroy drops the config so the next pick starts fresh.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media(text)))
        SelectorProviders.getInstance().destroy()
        assertEquals("备份失败", toast())
        // The images folder must exist, since list()!! throws otherwise, and must be empty.
        assertTrue(backups().isEmpty() && File(app.filesDir, "images").list()!!.isEmpty())
        val f = png(30, 20)
        AppDriver.click(a.binding.viewTitlebar.rightView)
        picker(a)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media(f)))
        SelectorProviders.getInstance().destroy()
        AppDriver.waitFor { a.binding.rvList.isShown && a.binding.rvList.childCount == 1 }
        assertEquals("已备份", toast())
        // single() also asserts there is exactly one backup row; its key is the source path and
        // its value the path of the copy.
        val row = backups().single()
        val copy = File(row.mapValue)
        assertEquals(f, row.mapKey)
        assertEquals(File(app.filesDir, "images"), copy.parentFile)
        // sameAs compares size and every pixel, so the copy decodes to the same picture as its
        // source.
        assertTrue(decodeFile(copy.path).sameAs(decodeFile(f)))

        tap(a, "保存到相册")
        assertEquals("图片已保存到相册", toast())
        // The saved file must be byte-identical to the backup copy, keep its name under
        // Pictures/YourAppFolderName, and be announced by exactly one media-scanner broadcast.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "YourAppFolderName/" + copy.name)
        assertTrue(saved.readBytes().contentEquals(copy.readBytes()))
        assertEquals(Uri.fromFile(saved), shadowOf(app).broadcastIntents.single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.data)

        tap(a, "删除")
        // After deletion the placeholder returns and both the copied file and its row are gone.
        AppDriver.waitFor { a.binding.llNull.isShown && !a.binding.rvList.isShown }
        assertFalse(copy.exists())
        assertTrue(backups().isEmpty())
    }

    @Test
    fun backupPicksOnlyOnceMediaAccessIsGiven() {
        // Order matters: perms[1], the user-selected permission, is the one granted in the second
        // round.
        val perms = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        shadowOf(app).denyPermissions(*perms)
        // Registers the media visual permission group with a label and an icon, giving the
        // explanation dialog something to resolve for that group.
        shadowOf(app.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.READ_MEDIA_VISUAL"; labelRes = android.R.string.untitled; icon = android.R.drawable.ic_dialog_info
        })
        // Round one refuses everything and round two grants only the user-selected permission; the
        // picker must open only in round two.
        for (partial in listOf(false, true)) {
            val a = open("图片备份", BasexA2ImagBackupActivity::class.java)
            AppDriver.click(a.binding.viewTitlebar.rightView)
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("需要\"存储空间\"权限用于\"选择图片\"", dialog.findViewById<TextView>(R.id.messageText).text)
            AppDriver.click(dialog.findViewById(R.id.positiveBtn))
            // Robolectric does not answer permission requests, so the request made by the dialog's
            // button is answered by hand below.
            val req = shadowOf(a).lastRequestedPermission
            // Also granted in the shadow, so later permission checks agree with the result array
            // passed in.
            if (partial) shadowOf(app).grantPermissions(perms[1])
            // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED; only the user-selected permission
            // gets 0, and only in the partial round.
            a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) {
                if (partial && req.requestedPermissions[it] == perms[1]) 0 else -1
            })
            AppDriver.idle()
            if (!partial) assertEquals("缺少必要权限", toast())
            // Drains every activity started this round, so the check doesn't depend on their order
            // and the next round starts with an empty queue.
            val started = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className }.toList()
            assertEquals(partial, PictureSelectorSupporterActivity::class.java.name in started)
        }
        // Drops the picker config left behind by the partial round.
        SelectorProviders.getInstance().destroy()
    }

    /**
     * DOWN at the left edge, MOVE at the centre and UP at the right edge, all at half height;
     * width 200 gives x 0, 100 and 200.
     */
    private fun swipe(v: View) = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, act ->
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, act, v.width * i / 2f, v.height / 2f, 0))
    }

    @Test
    fun imageEditor() {
        val a = open("图片编辑", EditorImageActivity::class.java)
        val edv = a.binding.edv
        // Saving before any picture is loaded only toasts a prompt.
        AppDriver.click(a.binding.tb.rightView)
        assertEquals("选择图片", toast())
        AppDriver.click(a.binding.bSelImg)
        // A pick that points at a missing file must toast a load failure and still leave nothing
        // to save.
        val gone = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(gone.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(app.cacheDir, "gone.png"))))
        assertEquals("图片加载失败", toast())
        AppDriver.click(a.binding.tb.rightView)
        assertEquals("选择图片", toast())

        val names = app.assets.list("editor_img")!!
        // One list item per file in the editor_img assets; tapping the fourth places that asset in
        // the editor.
        assertEquals(names.size, a.binding.rv.adapter!!.itemCount)
        AppDriver.click(a.binding.rv.getChildAt(3))
        val asset = BitmapFactory.decodeStream(app.assets.open("editor_img/" + names[3]))
        val placed = (edv.drawable as BitmapDrawable).bitmap
        assertEquals(asset.width to asset.height, placed.width to placed.height)
        // The placed bitmap keeps the asset's size; its top-left pixel is fully transparent and
        // its centre matches the asset.
        assertEquals(0, Color.alpha(placed.getPixel(0, 0)))
        assertEquals(asset.getPixel(asset.width / 2, asset.height / 2), placed.getPixel(placed.width / 2, placed.height / 2))

        AppDriver.click(a.binding.bSelImg)
        val req = shadowOf(a).nextStartedActivityForResult
        // Picking goes through a system ACTION_PICK intent, answered here with a file Uri.
        assertEquals(Intent.ACTION_PICK, req.intent.action)
        val f = png(240, 160)
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(f))))
        // The swipe draws across the middle, so the saved 240×160 picture is red at its centre
        // (120, 80) but keeps the source pixel at (3, 3).
        swipe(edv)
        AppDriver.click(a.binding.tb.rightView)
        // The save finishes off the main loop, so the loop is idled for up to 1000 ms before the
        // toast is read.
        AppDriver.idle(1000)
        assertEquals("保存成功", toast())
        // single() asserts that the save inserted exactly one file into Album.
        val out = decodeFile(album.files.single().path)
        assertEquals(240 to 160, out.width to out.height)
        assertEquals(decodeFile(f).getPixel(3, 3), out.getPixel(3, 3))
        assertEquals(Color.RED, out.getPixel(120, 80))
    }

    @Test
    fun nineGridCut() {
        val a = open("九宫格切图", ImageNinePalacesActivity::class.java)
        AppDriver.click(a.binding.btnSave)
        assertEquals("请先选择图片", toast())

        AppDriver.click(a.binding.btnSelect)
        // Runs the real picker activity with the intent it was started with, adds a 50×30
        // selection and starts cropping from its first PictureCommonFragment.
        val picker = Robolectric.buildActivity(PictureSelectorSupporterActivity::class.java, picker(a)).setup().get()
        val cfg = SelectorProviders.getInstance().selectorConfig
        cfg.addSelectResult(media(png(50, 30)))
        picker.supportFragmentManager.fragments.filterIsInstance<PictureCommonFragment>().first().onCrop(cfg.selectedResult)
        val req = shadowOf(picker).nextStartedActivityForResult
        // Runs UCropActivity on the picker's crop request and hands its result back to the picker,
        // which delivers the cropped picture to the nine-grid screen.
        val crop = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, req.intent).setup().get())
        shadowOf(picker).receiveResult(req.intent, crop.resultCode, crop.resultIntent)
        val nine = a.binding.ninePalacesView
        AppDriver.waitFor { nine.drawable != null }
        val shown = (nine.drawable as BitmapDrawable).bitmap
        // The shown picture is square and split 3×3 by default.
        assertEquals(shown.width, shown.height)
        assertEquals(9, nine.bitmapTiles.size)

        // Tab 3 splits 5×5 into 25 tiles; tab 0 gives the four tiles that the save then writes.
        AppDriver.click(a.binding.tabLayout.getTabAt(3)!!.view)
        assertEquals(25, nine.bitmapTiles.size)
        AppDriver.click(a.binding.tabLayout.getTabAt(0)!!.view)
        val tiles = nine.bitmapTiles
        AppDriver.click(a.binding.btnSave)
        AppDriver.waitFor { toast() == "图片保存成功！" }
        // Files are named nine_<8 digits>_<6 digits>-k.png for k from 1 to 4; the stamp taken from
        // the first file must be shared by all four, in tile order.
        val stamp = album.files[0].name.removeSuffix("-1.png")
        assertTrue(stamp, stamp.matches(Regex("nine_\\d{8}_\\d{6}")))
        assertEquals((1..4).map { "$stamp-$it.png" }, album.files.map { it.name })
        // Each saved file must decode to the same pixels as the tile at the same index.
        album.files.forEachIndexed { i, it -> assertTrue(decodeFile(it.path).sameAs(tiles[i])) }
    }
}
