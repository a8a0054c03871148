/*
 * Checks the string cache against real preferences under Robolectric. A default comes back until a
 * value is added, again after that value is deleted, and again once a value's lifetime has run
 * out. A second cache class keeps its own store.
 */
package com.hs.smart.util

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The string cache that holds the agreement flag, the language and other settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HsStringCacheTest {

    @Test
    fun valuesAreKeptUntilDeletedOrExpired() {
        // The singleton is given the application context before use, as it is at start-up.
        val cache = HsStringCache.getInstance()
        cache.init(ApplicationProvider.getApplicationContext())
        assertEquals("false", cache.queryCache("is_agrees_server", "false"))
        cache.addCache("is_agrees_server", "true")
        assertEquals("true", cache.queryCache("is_agrees_server", "false"))
        cache.delCache("is_agrees_server")
        assertEquals("false", cache.queryCache("is_agrees_server", "false"))

        cache.addCache("code", "1234", 1, TimeUnit.HOURS)
        assertEquals("1234", cache.queryCache("code", ""))
        // A negative lifetime makes the new value already expired. It overwrites the unexpired
        // 1234, so the default comes back rather than the older value.
        cache.addCache("code", "5678", -1, TimeUnit.SECONDS)
        assertEquals("", cache.queryCache("code", ""))
        // The second cache is a separate store.
        StringCacheUtil.getInstance().init(ApplicationProvider.getApplicationContext())
        assertEquals("", StringCacheUtil.getInstance().queryCache("code", ""))
    }
}
