package com.evraria.module_main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evraria.module_main.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Drives the app as a user would: from the launcher activity, by tapping what the screen shows. */
object AppDriver {

    fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Runs what is due on the main looper, and lets the clock move so delayed posts and taps go through. */
    fun idle(millis: Long = 0) {
        if (millis > 0) ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS) else shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits (really) until [done] holds, idling the main looper: for work on background threads. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            idle(20)
        }
    }

    /** Taps the main screen's entry named [name] and starts the screen it opens. */
    fun <T : Activity> openFromMain(main: Activity, name: String, type: Class<T>): ActivityController<T> {
        click(findText(main.window.decorView, name)!!)
        return startNext(main, type)
    }

    fun <T : Activity> startNext(from: Activity, type: Class<T>): ActivityController<T> {
        val intent: Intent = shadowOf(from).nextStartedActivity
        check(intent.component?.className == type.name) { "opened ${intent.component?.className}" }
        return Robolectric.buildActivity(type, intent).setup().also { idle() }
    }

    fun click(view: View) {
        idle(600) // past the fast-click guard
        check(view.performClick())
        idle()
    }

    fun findText(root: View, text: String): View? = views(root).firstOrNull {
        it is TextView && it.text.toString() == text && it.isShown
    }

    fun views(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The texts the screen shows, in layout order. */
    fun texts(activity: Activity): List<String> = views(activity.window.decorView)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Draws the screen into target/screen-<name>.png. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return File("target/screen-$name.png").also { f -> f.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
