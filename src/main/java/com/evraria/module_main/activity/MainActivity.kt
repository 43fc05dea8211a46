/*
 * Hosts the wallpaper fragment, adds one button per entries pair that starts the paired Activity,
 * and listens on the default EventBus. Registration happens at the end of onCreate and is undone
 * in onDestroy, so events arrive only while the Activity exists. An event with code 200 opens the
 * online translation page; other codes are ignored.
 */
package com.evraria.module_main.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.evraria.lib_base.entity.EventEntity
import com.evraria.module_main.R
import com.evraria.module_main.fragment.MainThreeFragment
import com.example.imageninepalaces.nine.activity.ArticleActivity
import com.example.imageninepalaces.nine.activity.BasexA2ImagBackupActivity
import com.example.imageninepalaces.nine.activity.BasexA2TypingActivity01
import com.example.imageninepalaces.nine.activity.EditorImageActivity
import com.example.imageninepalaces.nine.activity.ImageNinePalacesActivity
import com.example.imageninepalaces.nine.activity.PattiingListActivity
import com.example.imageninepalaces.nine.activity.PinYinZhuanActivity
import com.example.imageninepalaces.nine.activity.TransActivity
import com.example.imageninepalaces.nine.activity.YinBiaoActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 启动页: 壁纸 (MainThreeFragment) 和其他页面的入口; 收到 "在线翻译" 事件时打开在线翻译.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Buttons are added in this order, each labeled by the first item and starting the second.
     */
    private val entries = listOf(
        "英语文章" to ArticleActivity::class.java,
        "在线翻译" to TransActivity::class.java,
        "汉字转拼音" to PinYinZhuanActivity::class.java,
        "泰语音标" to YinBiaoActivity::class.java,
        "打字测试" to BasexA2TypingActivity01::class.java,
        "图片备份" to BasexA2ImagBackupActivity::class.java,
        "涂色画板" to PattiingListActivity::class.java,
        "图片编辑" to EditorImageActivity::class.java,
        "九宫格切图" to ImageNinePalacesActivity::class.java,
        "更换图标" to ChangeIconActivity::class.java,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fl_main, MainThreeFragment()).commit()
        }
        val llEntries = findViewById<LinearLayout>(R.id.ll_entries)
        entries.forEach { (name, clazz) ->
            llEntries.addView(Button(this).apply {
                text = name
                setOnClickListener { startActivity(Intent(this@MainActivity, clazz)) }
            })
        }
        EventBus.getDefault().register(this)
    }

    /**
     * MAIN delivers the event on the main thread, whatever thread posted it, so startActivity is
     * called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventEntity) {
        if (event.code == 200) {
            startActivity(Intent(this, TransActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event is handled during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
