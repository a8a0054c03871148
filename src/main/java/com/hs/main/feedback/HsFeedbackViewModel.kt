/*
 * Backs the feedback screens: it pages through the user's feedback orders, loads and sorts one
 * order's messages, uploads attached files and submits either a new order or a follow-up message,
 * closes an order and saves downloaded media to the album. Each network call runs in a coroutine
 * from launch or launchBackground. Results reach the screens only through the LiveData fields and
 * mNetErrorMD. The UI must fill the form fields (question, contact number, type, device, file
 * list) before calling createFeedBackOrder, which reads them. Only getFeedbackOrderList changes
 * the paging state held in mCurrentPage and mLoadingData.
 */
package com.hs.main.feedback

import android.os.Build
import android.text.TextUtils
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hs.http.LongSeHttp
import com.hs.main.BR
import com.hs.smart.base.BaseApplication
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.HsFeedbackFile
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.feedback.HsAddFeedbackParam
import com.hs.smart.bean.feedback.HsFeedbackCommunicates
import com.hs.smart.bean.feedback.HsFeedbackContent
import com.hs.smart.bean.feedback.HsFeedbackOrder
import com.hs.smart.bean.response.HsFeedbackListItem
import com.hs.smart.bean.response.HsFeedbackType
import com.hs.smart.entity.FileType
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.FileUtils
import com.hs.smart.util.HsMediaTool
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.OkHttpUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType

class HsFeedbackViewModel: BaseViewModel() {

    var mFeedbackType: HsFeedbackType? = null

    var mFeedbackDevice: HsDevice? = null

    var mScrollFirst: Boolean? = null

    var mRefreshFeedbackDetail: Boolean? = null

    var mFeedbackItem: HsFeedbackListItem? = null

    var mCurrentOrderFoNo: String? = null

    /**
     * Starts with one entry of type -1; createFeedBackOrder uploads only entries whose uri names
     * an existing file, so entries that do not do so are skipped.
     */
    var mFeedbackFileList = mutableListOf<HsFeedbackFile>(HsFeedbackFile(-1, ""))

    @get:Bindable
    var mQuestionContent = ""
        set(value) {
            // Notifying BR.mQuestionContent lets the bound view refresh when code, not the user,
            // changes the text.
            field = value
            notifyPropertyChanged(BR.mQuestionContent)
        }

    @get:Bindable
    var mContactNumber = ""

    @get:Bindable
    var mFeedbackImageNum = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.mFeedbackImageNum)
        }

    @get:Bindable
    var isWorkOrder = false

    val mFeedbackOrderListMD = MutableLiveData<MutableList<HsFeedbackListItem>>()

    val mFeedbackCommunicatesListMD = MutableLiveData<List<HsFeedbackCommunicates>>()

    var mDownloadResultMD = MutableLiveData<Boolean>()

    val mFinishOrderMD = MutableLiveData<Boolean>()

    var mCommitFeedbackResultMD = MutableLiveData<Boolean>()

    /**
     * Holds the next page to request, starting at 1; Int.MAX_VALUE marks that a short page has
     * already been received.
     */
    private var mCurrentPage = 1

    /**
     * Set while a page request runs, and for 500 ms after it, so overlapping pull-to-refresh or
     * scroll triggers are dropped.
     */
    private var mLoadingData = false

    fun hasMoreData() : Boolean {
        // Turns false once a short page sets the sentinel, and stays false until a refresh resets
        // the page to 1.
        return mCurrentPage != Int.MAX_VALUE
    }

    fun finishOrder() {
        showLoading()
        launch {
            // When no order number has been set, false is posted without sending any request.
            if (mCurrentOrderFoNo == null) {
                mFinishOrderMD.postValue(false)
            } else {
                // Status 3 is sent for the current order; the posted result is just whether the
                // server reported success.
                val response = LongSeHttp.updateOrder(mCurrentOrderFoNo!!, 3).await()
                mFinishOrderMD.postValue(response.success())
            }
            dismissLoading()
        }
    }

    fun getOrderCommunicates(foNo: String) {
        showLoading()
        launch {
            val response = LongSeHttp.getFeedbackCommunicates(foNo).await()
            dismissLoading()
            if (response.success()) {
                val communicates = ArrayList<HsFeedbackCommunicates>()
                response.data?.forEach {
                    communicates.add(it)
                }
                // Sorts newest first by the absolute value of add_time parsed as an Int; with
                // times 100 and 250 the comparator returns 150 for (100, 250), so 250 comes first.
                // add_time must be a decimal string that fits in an Int.
                communicates.sortWith { o1, o2 ->
                    return@sortWith Math.abs(Integer.parseInt(o2.add_time)) - Math.abs(Integer.parseInt(o1.add_time))
                }
                mFeedbackCommunicatesListMD.postValue(communicates)
            } else {
                // An empty list is posted so an observer still clears its view when the request
                // fails.
                mFeedbackCommunicatesListMD.postValue(ArrayList())
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun getFeedbackOrderList(refreshView: SwipeRefreshLayout?, refresh: Boolean, size: Int) {
        // Without refresh there is nothing left to fetch, so only the spinner is stopped.
        if (!hasMoreData() && !refresh) {
            if (refreshView != null) {
                refreshView.isRefreshing = false
            }
            return
        }
        if (mLoadingData) {
            if (refreshView != null) {
                refreshView.isRefreshing = false
            }
            return
        }
        showLoading()
        launch {
            mLoadingData = true
            if (refresh) {
                mCurrentPage = 1
                // Clears the held list in place before page 1 is fetched, so a refresh replaces
                // rather than appends.
                mFeedbackOrderListMD.value?.clear()
            }
            val response = LongSeHttp.getFeedbackOrderList(mCurrentPage, size).await()
            if (response.success()) {
                // A full page means more may follow: with size 10, ten items move to the next
                // page, while seven (or null data, counted as 0) set Int.MAX_VALUE.
                mCurrentPage = if (response.data?.size ?: 0 == size) {
                    mCurrentPage + 1
                } else {
                    Int.MAX_VALUE
                }
                // A copy is posted so observers receive a new list instance instead of the one
                // being mutated.
                val orderList = mFeedbackOrderListMD.value?.toMutableList() ?: mutableListOf()
                if (!response.data.isNullOrEmpty()) orderList.addAll(response.data!!)
                mFeedbackOrderListMD.postValue(orderList)
            } else {
                // On failure the list held so far is posted again, so pages already loaded stay
                // shown.
                mFeedbackOrderListMD.postValue(mFeedbackOrderListMD.value?.toMutableList() ?: mutableListOf())
                mNetErrorMD.postValue(response.msg)
            }
            dismissLoading()
            // Keeps mLoadingData set for 500 ms after the result is posted, throttling the next
            // request.
            delay(500)
            mLoadingData = false
        }
    }

    /**
     * isOrder true creates a new order; false adds the uploaded content as a follow-up message to
     * order foNo. Files are uploaded one after another before either request is sent.
     */
    fun createFeedBackOrder(isOrder: Boolean, foNo: String?) {
        showLoading(false)
        launch {
            val imageList = ArrayList<String>()
            val videoList = ArrayList<String>()
            val otherList = ArrayList<String>()
            mFeedbackFileList.forEach {
                val file = File(it.uri)
                if (file.exists()) {
                    // file type 0 is an image, 1 a video
                    val mediaType = when (it.fileType) {
                        0 -> {
                            "image/*"
                        }
                        1 -> {
                            "video/*"
                        }
                        else -> {
                            "*/*"
                        }
                    }
                    // Every file type goes to this one upload endpoint; only the media type sent
                    // with it differs.
                    val remoteUrl = HttpApi.getBaseApi() + "common/image/upload-image"
                    val response = LongSeHttp.postFileAsync(remoteUrl, file, mediaType.toMediaType()).await()
                    LogUtils.d("上传文件结束：")
                    // A failed upload, or one that returns an empty URL, is only logged, so the
                    // order is still submitted without that file.
                    if (response.success() && !TextUtils.isEmpty(response.data)) {
                        when (it.fileType) {
                            0 -> {
                                imageList.add(response.data!!)
                            }
                            1 -> {
                                videoList.add(response.data!!)
                            }
                            else -> {
                                otherList.add(response.data!!)
                            }
                        }
                    } else {
                        LogUtils.d(response.msg)
                    }
                }
            }
            val content = HsFeedbackContent(mQuestionContent, imageList, videoList, otherList)
            // The type defaults to 3 when none was chosen, and the device id defaults to an empty
            // string; the phone model and the current millisecond time are sent as text.
            val order = HsFeedbackOrder(mFeedbackType?.type ?: 3, mQuestionContent, mFeedbackDevice?.getDeviceId() ?: "",
                if (mContactNumber.isNotEmpty()) mContactNumber else "", Build.MODEL, content,
                System.currentTimeMillis().toString(), "", foNo)
            if (!isOrder) {
                val param = HsAddFeedbackParam(foNo, content)
                val response = LongSeHttp.addFeedback(param).await()
                dismissLoading()
                if (response.success()) {
                    // Flags the detail screen to reload so the new message shows up.
                    mRefreshFeedbackDetail = true
                    mCommitFeedbackResultMD.postValue(true)
                } else {
                    mNetErrorMD.postValue(response.msg)
                }
            } else {
                val response = LongSeHttp.createFeedbackOrder(order).await()
                dismissLoading()
                if (response.success()) {
                    mCommitFeedbackResultMD.postValue(true)
                } else {
                    mNetErrorMD.postValue(response.msg)
                }
            }
        }
    }

    fun clearDot(foNo: String?) {
        // A null order number does nothing; otherwise the request is sent and its result ignored.
        foNo?.let { no ->
            launch {
                LongSeHttp.clearFeedbackDot(no)
            }
        }
    }

    fun downloadFile(resourceType: Int, url: String?) {
        showLoading(false)
        // Runs on a background coroutine because the private overload downloads and writes the
        // file synchronously. A null url posts no result, only dismissing the loading view.
        launchBackground {
            url?.let {
                // Resource type 0 is saved as an image; any other value is treated as a video.
                if (resourceType == 0) {
                    downloadFile(FileType.IMAGE, it)
                } else {
                    downloadFile(FileType.VIDEO, it)
                }
            }
            dismissLoading()
        }
    }

    /**
     * Downloads url into the inner cache directory, copies it to the album and posts true only
     * when the album save returns a uri.
     */
    private fun downloadFile(type: FileType, url: String) {
        val extension = FileUtils.getFileNameFromUrl(url)
        val dir = FileUtils.getInnerCacheDir(BaseApplication.getInstance())
        OkHttpUtils.getInstance().getData(url)?.use { data ->
            if (!data.isSuccessful) {
                mDownloadResultMD.postValue(false)
                return
            }
            // A missing body returns without posting any result, unlike an unsuccessful response,
            // which posts false.
            val stream = data.body?.byteStream() ?: return
            // The name is built from the url's hashCode plus the value from getFileNameFromUrl, so
            // downloading the same url again overwrites the same cache file.
            val file = File(dir + File.separator + url.hashCode() + extension)
            try {
                FileOutputStream(file).use { fileOut ->
                    val byte = ByteArray(1024)
                    // Copies the stream in 1024-byte chunks until read returns -1 at end of
                    // stream.
                    var read = stream.read(byte)
                    while (read != -1) {
                        fileOut.write(byte, 0, read)
                        read = stream.read(byte)
                    }
                    fileOut.flush()
                }
            } catch (e: IOException) {
                mDownloadResultMD.postValue(false)
                return
            }
            val uri = if (type == FileType.VIDEO) {
                // The device id passed to the album is parsed from the same value taken from the
                // url.
                HsMediaTool.saveVideoToAlbum(BaseApplication.getInstance(), file.absolutePath,
                    LoginHandler.getUserId(), HsMediaTool.getDeviceIdFromFileName(extension))
            } else {
                HsMediaTool.saveImageToAlbum(BaseApplication.getInstance(), file,
                    LoginHandler.getUserId(), HsMediaTool.getDeviceIdFromFileName(extension))
            }
            if (uri != null) {
                mDownloadResultMD.postValue(true)
            } else {
                mDownloadResultMD.postValue(false)
            }
        }
    }
}
