/*
 * Runs the app from its launcher activity through up to ten activities that the app starts by
 * itself, then draws the last one's window into a PNG. Each round idles the main looper and takes
 * the next started intent, first from the current activity and otherwise from the application. It
 * then builds and resumes that activity, and the loop ends when neither has started one.
 */
package com.xc.sv360

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.hs.main.launcher.HsLauncherActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The README's start command (not one of the tests): starts the stand-in cloud and the app from its
 * launcher under Robolectric, follows the screens the app opens by itself, and leaves a screenshot
 * of the screen reached in target/screenshot.png.
 *
 *     mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTestBase() {

    @Test
    fun start() {
        println("Stand-in cloud: ${cloud.url()}")
        var activity: Activity = Robolectric.buildActivity(HsLauncherActivity::class.java).setup().get()
        // Ten rounds at most, so screens that keep starting each other still end the run.
        for (step in 0 until 10) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(activity).nextStartedActivity
                ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            // The intent's class is loaded by name and checked to be an Activity. A class that
            // isn't one makes asSubclass throw ClassCastException.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className)
                .asSubclass(Activity::class.java), next).setup().get()
        }
        ShadowLooper.idleMainLooper()
        println("Screen reached: ${activity.javaClass.name}")
        val view: View = activity.window.decorView
        // createBitmap rejects a zero width or height, so a window that was never laid out gives a
        // 1×1 image instead of an exception.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
