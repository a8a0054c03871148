/*
 * Shared base for screen tests that need a media store. MediaStoreProvider is a content provider
 * registered under the "media" authority and keeps its rows in memory. Picker results the tests
 * build can be queried from it, and files the app saves to the album land as real files in the
 * cache directory. Before each test, agreed marks the terms as agreed, resets the HTTP client,
 * reruns the application's init and registers the provider. The helpers advance the main looper
 * until a condition holds, build the activity the app last started, and reach the current
 * navigation fragment, list rows, the latest toast and a dialog's confirm button.
 */
package com.hs.main

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.ilop.herospeed.HSApplication
import com.hs.http.LongSeHttp
import com.hs.smart.util.HsStringCache
import com.xc.sv360.AppTestBase
import java.io.File
import java.time.Duration
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The album and feedback screens under test: the device's media store, which the system picker
 * points into and saving to the album adds to, and ways to reach and drive the screens.
 */
abstract class MediaScreenTestBase : AppTestBase() {
    lateinit var media: MediaStoreProvider

    class MediaStoreProvider : ContentProvider() {
        /**
         * Rows are keyed by content URI and kept in insertion order. The row count also numbers
         * new URIs.
         */
        val rows = LinkedHashMap<Uri, MutableMap<String, Any?>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            // Returns a one-row cursor for the exact URI; getValue throws for a URI with no row.
            // With no projection, every stored column is returned in the row's key order.
            val row = rows.getValue(uri)
            val columns = projection ?: row.keys.toTypedArray()
            return MatrixCursor(columns).apply { addRow(columns.map { row[it] }) }
        }
        override fun getType(uri: Uri) = rows[uri]?.get(MediaStore.MediaColumns.MIME_TYPE) as String?
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Each new id is the insert URI plus rows.size + 1; for example, the first insert into
            // ".../images" gets ".../images/1". The same number names the backing file in the
            // cache directory. DATA is set to that file's path, and a stream supplier is
            // registered so that opening an output stream on the new URI writes into the file.
            // Tests can then read back what was saved.
            val id = Uri.withAppendedPath(uri, "${rows.size + 1}")
            val file = File(context!!.cacheDir, "media${rows.size + 1}")
            rows[id] = values!!.keySet().associateWith { values.get(it) }.toMutableMap().apply { put(MediaStore.MediaColumns.DATA, file.absolutePath) }
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(id) { file.outputStream() }
            return id
        }
        /**
         * Neither call changes any row. update reports one row changed.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 1
    }

    @Before
    fun agreed() {
        // The terms are agreed: the app sets itself up as agreeing does.
        HsStringCache.getInstance().addCache("is_agrees_server", "true")
        LongSeHttp.resetHttp()
        (RuntimeEnvironment.getApplication() as HSApplication).init()
        media = Robolectric.buildContentProvider(MediaStoreProvider::class.java).create("media").get()
    }

    /** Lets the main thread run, its clock included, until [condition] holds (background work goes on meanwhile). */
    fun idleUntil(condition: () -> Boolean) {
        // Each pass advances the main looper's clock by 50 ms, running whatever falls due, and
        // then checks the condition. A 10 ms real sleep between passes lets background threads
        // make progress. After 5 s of wall time without the condition holding, check throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The screen the app started last. */
    fun started(): FragmentActivity {
        // Consumes the next intent the application started, then builds and fully sets up the
        // activity named in its component. It fails if no activity was started.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
    }

    /**
     * The current screen is the primary navigation fragment inside the nav host, or null if there
     * is none.
     */
    fun FragmentActivity.screen(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    fun Fragment.list(id: Int = R.id.recyclerView): RecyclerView = requireView().findViewById(id)

    fun RecyclerView.row(position: Int): View {
        // A view holder exists only once the row has been laid out and bound, so this waits for
        // it.
        idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun latestToast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvContent).text.toString()

    fun confirmDialog() {
        // Waits until a dialog is showing, then clicks its tvRight view.
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRight).performClick()
    }
}
