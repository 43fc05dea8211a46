/*
 * Tests for the wallpaper pager, reached by tapping a cell of a main-screen RecyclerView or by
 * building it with image_tag and image_path extras. They cover the swipe tip, likes stored as
 * MapData rows through mapDataViewModel, downloads to DCIM and the album, setting the system
 * wallpaper, and URL wallpapers served by a local HttpServer. The process-wide showTips and
 * wallpaperShowList are set before a pager opens, so the pager reads them when it starts. Pages
 * are ViewPager2 fragments found by the tag "f" plus their position.
 */
package com.evraria.module_main.activity

import android.Manifest
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.AppDriver
import com.evraria.module_main.data.showTips
import com.evraria.module_main.data.wallpaperShowList
import com.example.imageninepalaces.nine.room.MapData
import com.example.imageninepalaces.nine.room.mapDataViewModel
import com.sun.net.httpserver.HttpServer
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
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class WallpaperPagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Launched on first use only, so tests that build the pager directly never start the main
     * screen.
     */
    private val main by lazy { AppDriver.launchMain().get() }

    /**
     * Grants both media read permissions before each test, so a permission check on them passes.
     */
    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)

    /** Taps cell [n] of section [s] on the main screen and starts the pager it opens. */
    private fun open(s: Int, n: Int): BasexF003WallpaperPageListActivity {
        // s indexes RecyclerViews in the order AppDriver.views returns them, and n is a laid-out
        // child, not an adapter position.
        AppDriver.click(AppDriver.views(main.window.decorView).filterIsInstance<RecyclerView>()[s].getChildAt(n))
        return AppDriver.startNext(main, BasexF003WallpaperPageListActivity::class.java).get()
    }

    /**
     * The cast throws if no fragment has been created yet for position i. The default position is
     * the current page.
     */
    private fun page(p: BasexF003WallpaperPageListActivity, i: Int = p.binding.vpViewPager.currentItem) =
        p.supportFragmentManager.findFragmentByTag("f$i") as BasexF003WallpaperDetailsFragment

    /** All MapData rows; the query also lets earlier selectAll observers get their rows. */
    private fun rows(): List<MapData> {
        var v: List<MapData>? = null
        val o = Observer<List<MapData>> { v = it }
        // The observer is removed after the first value, so it does not keep receiving later
        // updates.
        mapDataViewModel.selectAll().apply { observeForever(o); AppDriver.waitFor { v != null }; removeObserver(o) }
        return v!!
    }

    /**
     * Waits rather than asserts, because these toasts follow background network work.
     */
    private fun toast(t: String) = AppDriver.waitFor { ShadowToast.getTextOfLatestToast() == t }

    /**
     * The !! fails the test if nothing was set as the system wallpaper.
     */
    private fun wallpaper() = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM)!!

    private fun tap(v: View) = AppDriver.click(v)

    @Test
    fun missingExtrasToastAndClose() {
        // Either extra alone is not enough: the pager toasts a missing-parameter message and
        // finishes.
        for (extra in listOf("image_path", "image_tag")) {
            val i = Intent(app, BasexF003WallpaperPageListActivity::class.java).putExtra(extra, "海贼王")
            val a = Robolectric.buildActivity(BasexF003WallpaperPageListActivity::class.java, i).setup().get()
            assertEquals("缺少参数", ShadowToast.getTextOfLatestToast())
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun swipeTipHidesForTheProcessAndStaysHiddenOnceDismissed() {
        showTips = true
        val first = open(0, 2)
        AppDriver.waitFor { first.binding.rlTips.visibility == View.VISIBLE }
        assertTrue(AppDriver.texts(first).contains("左右滑动可以切换壁纸"))
        // Tapping the tip hides it, and the test name says the tip stays hidden for the rest of
        // the process.
        tap(first.binding.rlTips)
        assertEquals(View.GONE, first.binding.rlTips.visibility)
        val second = open(1, 3)
        // Runs a MapData query first, so any row-driven visibility decision in the new pager has
        // had its turn before the check.
        rows()
        assertEquals(View.GONE, second.binding.rlTips.visibility)

        showTips = true
        val third = open(1, 5)
        AppDriver.waitFor { third.binding.rlTips.visibility == View.VISIBLE }
        // This button also stores a MapData row with this mapKey and mapNote. The fourth pager
        // then stays hidden even though showTips was set to true again.
        tap(third.binding.tvBuzaitishi)
        assertEquals(View.GONE, third.binding.rlTips.visibility)
        AppDriver.waitFor { rows().any { it.mapKey == "不再提示滑动可以切换壁纸" && it.mapNote == "F003 -> 提示信息" } }
        showTips = true
        val fourth = open(0, 0)
        rows()
        assertEquals(View.GONE, fourth.binding.rlTips.visibility)
    }

    @Test
    fun likeAddsTheRowAndUnlikeRemovesIt() {
        val pager = open(1, 7)
        // A like is keyed by the current wallpaper's imgBig path, under the note that liked
        // filters on.
        val path = pager.wallpaperList[pager.binding.vpViewPager.currentItem].imgBig
        val liked = { rows().filter { it.mapNote == "F003 -> 虾仁壁纸收藏" && it.mapKey == path } }
        val b = page(pager).binding
        assertEquals("收藏", b.tvLike.text)
        tap(b.llLike)
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertTrue(b.ivLike.isSelected)
        AppDriver.waitFor { liked().size == 1 }

        val again = open(1, 7)
        val b2 = page(again).binding
        AppDriver.waitFor { b2.tvLike.text == "取消收藏" }
        // A neighbouring page must not show liked. The value 14 matches the number of wallpapers
        // per tag, so from page 13 this wraps to page 0.
        assertEquals("收藏", page(again, (again.binding.vpViewPager.currentItem + 1) % 14).binding.tvLike.text)
        tap(b2.llLike)
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertFalse(b2.ivLike.isSelected)
        assertEquals("收藏", b2.tvLike.text)
        AppDriver.waitFor { liked().isEmpty() }
    }

    @Test
    fun pagerComesBackAfterRecreation() {
        AppDriver.click(AppDriver.views(main.window.decorView).filterIsInstance<RecyclerView>()[0].getChildAt(4))
        val c = AppDriver.startNext(main, BasexF003WallpaperPageListActivity::class.java)
        val path = c.get().wallpaperList[c.get().binding.vpViewPager.currentItem].imgBig
        // After the activity is recreated, the pager and its page fragment must come back, and
        // liking still writes the same path.
        c.recreate()
        AppDriver.idle()
        tap(page(c.get()).binding.llLike)
        AppDriver.waitFor { rows().any { it.mapNote == "F003 -> 虾仁壁纸收藏" && it.mapKey == path } }
    }

    @Test
    fun downloadCopiesTheAssetWallpaperAndSavesItToTheAlbum() {
        val pager = open(0, 6)
        val path = pager.wallpaperList[pager.binding.vpViewPager.currentItem].imgBig
        // Robolectric's media provider refuses utilcode's "image/*" (a device takes it): catch the album write instead
        ShadowContentResolver.registerProviderInternal("media", null)
        // A mounted state lets the app write to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val album = ByteArrayOutputStream()
        // album captures whatever the app writes to the image row ending in /1 under the external
        // images URI.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), album)
        tap(page(pager).binding.llDownload)
        AppDriver.idle(1000)
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
        // Exactly one copy lands in the app's own DCIM dir, byte-identical to the asset.
        val copy = pager.getExternalFilesDir(Environment.DIRECTORY_DCIM)!!.listFiles()!!.single()
        assertTrue(copy.readBytes().contentEquals(app.assets.open(path).readBytes()))
        val row = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("DCIM/" + app.packageName, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // Compares decoded pixels, not bytes, because the album copy may be encoded again.
        assertTrue(BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size()).sameAs(BitmapFactory.decodeFile(copy.path)))
    }

    @Test
    fun setAsWallpaperSendsTheAssetBitmap() {
        val pager = open(1, 1)
        val path = pager.wallpaperList[pager.binding.vpViewPager.currentItem].imgBig
        tap(page(pager).binding.llSet)
        assertEquals("已设置为壁纸", ShadowToast.getTextOfLatestToast())
        val set = wallpaper()
        assertTrue(set.sameAs(BitmapFactory.decodeStream(app.assets.open(path))))
    }

    @Test
    fun urlWallpaperDownloadsAndSetsOverHttpAndFailsOverHttps() {
        // A 7x5 PNG, whose width later identifies it as the set wallpaper.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { o -> o.write(png) } }
        server.start()
        try {
            // Binds a free port and closes it at once, so nothing listens there and a request to
            // it fails.
            val shut = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort }
            // The first entry uses http even though its path contains "https:", and the test
            // expects it to download and set. The second is https to the closed port.
            wallpaperShowList = listOf("http://127.0.0.1:${server.address.port}/https:/a.png", "https://127.0.0.1:$shut/b.png")
            val i = Intent(app, BasexF003WallpaperPageListActivity::class.java)
                .putExtra("image_tag", "assets").putExtra("image_path", wallpaperShowList[1])
            val pager = Robolectric.buildActivity(BasexF003WallpaperPageListActivity::class.java, i).setup().get()
            assertEquals(1, pager.binding.vpViewPager.currentItem)
            tap(page(pager, 0).binding.llDownload)
            toast("下载成功")
            val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            assertTrue(dcim.listFiles()!!.single { it.name.endsWith(".png") }.readBytes().contentEquals(png))
            tap(page(pager, 0).binding.llSet)
            toast("设置成功")
            assertEquals(7, wallpaper().width)

            // Both actions on the https page must toast the failure. The toasts are reset before
            // each tap, so the wait sees a new toast rather than the previous one.
            for (v in listOf(page(pager, 1).binding.llDownload, page(pager, 1).binding.llSet)) {
                ShadowToast.reset()
                tap(v)
                toast("下载失败")
            }
        } finally {
            // Stops the server even when an assertion fails.
            server.stop(0)
        }
    }
}
