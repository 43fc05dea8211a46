/*
 * Checks the asset helpers against the img and editor_img folders. Both listing functions must
 * return "folder/name.png" paths in the order shown. The draw helper must page through the ten img
 * files, returning up to nine paths from a given start.
 */
package shu.module_sw_signture.util

import com.evraria.module_main.util.getTypeImages
import com.evraria.module_main.utils.getClassImages
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetUtilTest {
    @Test
    fun listFoldersAndPageByNine() {
        val ctx = RuntimeEnvironment.getApplication()
        val img = listOf("大树", "太阳", "小猫", "小鱼", "房子", "星星", "月亮", "气球", "爱心", "花朵").map { "img/$it.png" }
        val editor = (1..4).map { "editor_img/editor_$it.png" }
        assertEquals(img, getTypeImages(ctx, "img"))
        assertEquals(editor, getTypeImages(ctx, "editor_img"))
        assertEquals(editor, getClassImages(ctx, "editor_img"))
        assertEquals(10, getAssetImagesDrawSize(ctx))
        // Start 0 gives the first nine paths and start 1 gives entries two through ten.
        assertEquals(img.take(9), getAssetImagesDraw(ctx, 0))
        assertEquals(img.subList(1, 10), getAssetImagesDraw(ctx, 1))
        // With true, start 9 gives the one remaining path and start 4 the last six.
        assertEquals(img.drop(9), getAssetImagesDraw(ctx, 9, true))
        assertEquals(img.drop(4), getAssetImagesDraw(ctx, 4, true))
    }
}
