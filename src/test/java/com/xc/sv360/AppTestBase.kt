/*
 * Gives each app test a fresh cloud server on a free port, and resets after each test the
 * process-wide state that the app keeps. Tests use waitFor to pump the main looper while network
 * calls finish on other threads. Each @After clears one static holder: pending HTTP calls and the
 * default EventBus, the WeChat API holder, and ARouter's flags and route tables. That way the next
 * test's Application starts from scratch.
 */
package com.xc.sv360

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.http.LongSeNetClient
import com.xc.sv360.hswechatcommon.HsWechatApi
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cloud.CloudServer
import java.time.Duration

/**
 * Base of the tests that run the app: Robolectric (its host, sdk and shadows from
 * robolectric.properties) with ARouter reset after each test, since its statics outlive the
 * Application that each test creates. Each test also gets a fresh stand-in cloud on a free port, and
 * the setting "cloud.url" points every host the app names at it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    /**
     * Set in startCloud before each test body runs.
     */
    lateinit var cloud: CloudServer

    @Before
    fun startCloud() {
        // Port 0 lets the system pick a free port.
        cloud = CloudServer.start(0)
        System.setProperty("cloud.url", cloud.url())
    }

    /**
     * Runs the main looper until [condition] holds, moving its clock on by [step] each round for the
     * work the screens delay; fails after [seconds] of real time, naming [what] and its [detail].
     */
    fun waitFor(what: String, step: Duration = Duration.ZERO, seconds: Long = 15, detail: () -> String = { "" },
                condition: () -> Boolean) {
        // The deadline is in wall-clock time, because idleFor moves only the looper's own clock.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // With the default zero step, this runs only the tasks already due. A positive step
            // also advances the looper's clock, which fires delayed work.
            shadowOf(Looper.getMainLooper()).idleFor(step)
            if (condition()) return
            // The condition is tested before the deadline, so a condition that first holds in the
            // last round still passes.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what${detail()}" }
            // Gives background threads, such as network calls, real time to progress between
            // rounds.
            Thread.sleep(20)
        }
    }

    @After
    fun stopCloud() {
        System.clearProperty("cloud.url")
        cloud.stop()
    }

    /**
     * Drops the requests still on their way and gives the next test a fresh EventBus, so that a
     * finished test's answers (a session refresh failing at the next test's cloud) don't reach the
     * screens it left registered.
     */
    @After
    fun dropFinishedWork() {
        // Cancels every queued and running call on the client that the app's requests share.
        LongSeNetClient.okHttpClient.dispatcher.cancelAll()
        // With the static field cleared, the next EventBus.getDefault() builds a new bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** The WeChat API holder is process-wide too, with a receiver on this test's Application. */
    @After
    fun releaseWechatApi() {
        HsWechatApi.destroy()
    }

    @After
    fun resetARouter() {
        // Both the public ARouter class and its internal _ARouter keep a hasInit flag. Clearing
        // both lets the next ARouter.init run in full.
        for ((owner, field) in listOf(ARouter::class.java to "hasInit",
            Class.forName("com.alibaba.android.arouter.launcher._ARouter") to "hasInit")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.setBoolean(null, false)
        }
        // Empties the route tables that the previous init loaded.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
    }
}
