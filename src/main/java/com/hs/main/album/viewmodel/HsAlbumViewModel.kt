/*
 * Holds the album screen's state for one device's locally stored media and exposes it through
 * data-binding properties and LiveData. queryMedia loads the user's media for mDeviceId, sorts it
 * newest first and numbers it by position. fillTitle then filters that list and inserts a date
 * header before each new day, and the result is posted to mMediaResourceMutableListMD. deleteMedia
 * removes files from disk and from originalList, then rebuilds and reposts the list the same way.
 * Turning landscape on hides the detail info shortly afterwards.
 */
package com.hs.main.album.viewmodel

import android.content.Context
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.main.BR
import com.hs.main.R
import com.hs.smart.base.BaseViewModel
import com.hs.smart.entity.FileType
import com.hs.smart.entity.HsMediaResource
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HsAlbumViewModel : BaseViewModel() {
    var mDeviceId: String? = null
    var mEditMode: Boolean = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mEditMode)
        }

    fun switchEditMode() {
        mEditMode = !mEditMode
    }

    fun getEditMode(): Boolean {
        return mEditMode
    }

    fun deleteMedia(
        context: Context,
        hsMediaResource: List<HsMediaResource>
    ) {
        launch {
            var deleteMedia = mutableListOf<HsMediaResource>()
            hsMediaResource.forEach {
                // Entries whose path is null are skipped and stay in originalList.
                it.path?.let { path ->
                    File(path).delete()
                    originalList.remove(it)
                }
            }
            // The list is rebuilt from originalList, so a date header whose day has no files left
            // is not regenerated.
            val fillTitle = fillTitle(originalList)
            mMediaResourceMutableListMD.postValue(fillTitle)
            mDeleteMd.postValue(context.getString(R.string.hs_common_delete_success))
            // After a delete the selection count returns to zero, and its setter notifies bound
            // views.
            mSelectedSize = 0
        }
    }

    var mSelectedSize = 0
        @Bindable
        get() = field

        set(value) {
            field = value
            notifyPropertyChanged(BR.mSelectedSize)
        }
    val mDeletedList = mutableListOf<HsMediaResource>()
    var mListFragment: Boolean = false
    var mDeviceChannel: Int = -1
    var originalList = mutableListOf<HsMediaResource>()
    val mMediaResourceMutableListMD = MutableLiveData<List<HsMediaResource>>(null)
    val mDeleteMd = MutableLiveData<String>(null)
    suspend fun queryMedia() {
        originalList = HsMediaTool.queryLocalMedia(
            LoginHandler.getUserId(),
            mDeviceId ?: ""
        ) as MutableList<HsMediaResource>
        if (originalList.size > 1) {
            originalList.sortByDescending { it.dateAdded }
        }
        // After sorting, ids are overwritten with list positions, so the newest item gets id 0,
        // the same id every generated header uses.
        originalList.forEachIndexed { index, hsMediaResource ->
            hsMediaResource.id = index.toLong()
        }
        val fillTitle = fillTitle(originalList)
        mMediaResourceMutableListMD.postValue(fillTitle)
    }

    fun fillTitle(mediaResources: List<HsMediaResource>): List<HsMediaResource> {
        val result = mutableListOf<HsMediaResource>()
        var title = ""
        mediaResources.forEach {
            // This match is checked before the filename filter, so mSelectedMedia can be set to a
            // file that is left out of the returned list.
            if (it.path == mEntranceFilePath) {
                mSelectedMedia = it
            }
            // Only files whose name has four dot-separated parts are listed, grouped under a date title
            if (it.filename?.split(".")?.size == 4) {
                val zonedDateTime: ZonedDateTime =
                    Instant.ofEpochMilli((it.dateAdded ?: 0L)).atZone(ZoneId.systemDefault())
                // The day is taken in the system time zone, and month and day are not zero-padded,
                // so month 3, day 5 gives a title ending "-3-5".
                val newTitle =
                    zonedDateTime.year.toString() + "-" + zonedDateTime.monthValue + "-" + zonedDateTime.dayOfMonth
                // A header is added only when the day differs from the previous kept file, so the
                // input must already be grouped by day. A day that appears again later, after a
                // different day, gets a second header.
                if (title != newTitle) {
                    LogUtils.d("创建title:" + newTitle)
                    title = newTitle
                    result.add(
                        HsMediaResource(
                            id = 0L,
                            uri = null,
                            filename = title,
                            sizeOrDuration = 0L,
                            type = FileType.SUBTITLE,
                            mimeType = "",
                            path = null,
                            dateAdded = null
                        )
                    )
                }
                result.add(it)
            }
        }
        return result
    }

    var mEntranceFilePath: String? = null

    var mSelectedMedia: HsMediaResource? = null
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mSelectedMedia)
        }
    val mBackMd = MutableLiveData<Boolean>(null)


    var mShowDetailInfo = true
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mShowDetailInfo)
        }


    var mLandscape: Boolean = false
        @Bindable
        get() = field
        set(value) {
            field = value
            if (value) {
                // Nothing here sets mShowDetailInfo back to true when landscape is turned off. The
                // change runs 100 ms later, after the landscape notification below.
                GlobalScope.launch {
                    delay(100)
                    mShowDetailInfo = false
                }
            }

            notifyPropertyChanged(BR.mLandscape)
        }
}
