/*
 * Backs a device-sharing screen. It loads the friends a device is shared with, checks whether an
 * account is registered, shares and unshares the device, sets permissions, sends registration
 * invites and requests a QR-code share token. Each network call runs in a coroutine started by
 * launch or launchBackground and awaits a LongSeHttp response. Results go out through
 * MutableLiveData fields or bindable properties, and most failures post the server message to
 * mNetErrorMD. mDeviceChannel must be assigned before mDeviceId, because the mDeviceId setter
 * resolves mDevice using whatever channel is current.
 */
package com.xc.sv360.devicesetting.share

import android.util.Log
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.BVHttpResponse
import com.hs.http.LongSeHttp
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.HsFriend
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.ShareDeviceInfo
import com.hs.smart.bean.param.ShareTokenParam
import com.hs.smart.bean.response.ShareDeviceResponse
import com.hs.smart.bean.response.ShareTokenResponse
import com.hs.smart.util.HsDeviceCaches
import com.xc.sv360.devicesetting.BR

class HsDeviceShareViewModel : BaseViewModel() {
    var canRefresh = true

    var mDevice: HsDevice? = null
    var mDeviceId: String? = null
        set(value) {
            field = value
            // The lookup uses the value and the channel as they stand at this moment, so changing
            // mDeviceChannel afterwards does not refresh mDevice.
            mDevice = HsDeviceCaches.getDeviceByIotIdChannel(value, mDeviceChannel)
        }
    /**
     * Stays -1 until a caller assigns a channel, and that -1 is what the mDeviceId lookup receives
     * if none was set first.
     */
    var mDeviceChannel: Int = -1
    val mSharedFriend = MutableLiveData<List<HsFriend>>(arrayListOf())
    val mCanSharedPermission = MutableLiveData<ShareDeviceResponse>(null)
    var mShareResultMD = MutableLiveData<HsFriend>(null)
    var mChannelSelectAll = MutableLiveData<Boolean>(null)
    var mChannelSelectAllClick = MutableLiveData<Boolean>(null)
    var mCheckAccountStatusResultMD = MutableLiveData<Boolean>(null)
    var mAddFromTokenMD = MutableLiveData<BVHttpResponse<String>>(null)
    /**
     * Sent together with mAccount by both shareDeviceToFriend and inviteRegister.
     */
    var mShareType: Int = 1
    var mFriend: HsFriend? = null
    var mSharedFriendNumber: Int = 0
        /**
         * Each setter calls notifyPropertyChanged so that data-bound views redraw when the value
         * changes.
         */
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mSharedFriendNumber)
        }
    var mAccount: String = ""
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mAccount)
        }
    var mAccountChecked: Boolean = false
        @Bindable
        get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.mAccountChecked)
        }
    var shareIntent: String? = null

    var mPermissionChannel: HsDevice? = null

    var mSelectedChannelNoList:List<Int>? = null

    val mDeleteFriendResult = MutableLiveData<HsFriend>(null)

    val mDeleteHubFriendResult = MutableLiveData<HsFriend>(null)

    val mInviteRegisterMD = MutableLiveData<Boolean>(null)


    val mShareTokenMD = MutableLiveData<ShareTokenResponse>(null)

    /**
     * Does nothing when mDevice is null. Hub devices use a separate endpoint. The loading
     * indicator shown here is hidden either by the failure branch or later by
     * queryCanSharedPermission.
     */
    fun querySharedFriends() {
        mDevice?.let { device ->
            showLoading()
            launch {
                val response = if (!device.isHub()) {
                    LongSeHttp.getDeviceSharedFriends(device.getDeviceId()!!).await()
                }else {
                    LongSeHttp.getSmartHubSharedFriends(device.getDeviceId()!!).await()
                }
                if (response.success()) {
                    mSharedFriend.postValue(response.data?.list ?: arrayListOf())
                    // Resolves to 0 when either data or its list is null, and to the list size
                    // otherwise.
                    mSharedFriendNumber = if (response.data != null) {
                        response.data?.list?.size ?: 0
                    } else {
                        0
                    }
                    // On success the loading indicator stays up until the permission request
                    // chained here completes.
                    queryCanSharedPermission()
                } else {
                    mSharedFriend.postValue(arrayListOf())
                    dismissLoading()
                    mNetErrorMD.postValue(response.msg)
                }
            }
        }
    }


    private fun queryCanSharedPermission() {
        mDevice?.let {
            launch {
                val response = LongSeHttp.getDeviceCanSharePermission(it.getDeviceId()).await()
                dismissLoading()
                if (response.success()) {
                    mCanSharedPermission.postValue(response.data)
                } else {
                    mNetErrorMD.postValue(response.msg)
                }
            }
        }
    }

    fun checkAccountRegisterStatus(account: String, accountType: Int) {
        showLoading()
        launch {
            val response = LongSeHttp.checkAccountRegisterStatus(account, accountType).await()
            dismissLoading()
            if (response.success()) {
                // The result is true only when is_register equals 1, so a null data object or any
                // other value gives false.
                mCheckAccountStatusResultMD.postValue(response.data?.is_register == 1)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    fun shareDeviceToFriend(deviceId: String, channels: List<Int>?) {
        showLoading()
        launch {
            val response =
                LongSeHttp.shareDeviceToFriend(deviceId, mShareType, mAccount, channels).await()
            dismissLoading()
            if (response.success()) {
                // Only the first friend in the returned list is published.
                mShareResultMD.postValue(response.data?.list?.first())
            } else {
                // Code 2034 is reported as false on the account-status LiveData rather than as an
                // error message, so the observer of checkAccountRegisterStatus handles this case
                // too.
                if (response.code == 2034) {
                    mCheckAccountStatusResultMD.postValue(false)
                } else {
                    mNetErrorMD.postValue(response.msg)
                }


            }
        }
    }

    fun addShareDeviceFromToken() {
        launchBackground {
            // No loading indicator is shown here, and the whole response is posted whether it
            // succeeded or failed, so the observer must inspect it.
            val response = LongSeHttp.addDeviceFromToken(mAccount).await()
            mAddFromTokenMD.postValue(response)
        }
    }

    fun configureSharePermission(
        utrId: String,
        permissionList: List<String>,
        callback: (Boolean) -> Unit
    ) {
        showLoading()
        launch {
            val response =
                LongSeHttp.configShareDevicePermission(utrId, permissionList).await()
            dismissLoading()
            // The callback reports the outcome, and on failure the message is also posted to
            // mNetErrorMD.
            if (response.success()) {
                callback(true)
            } else {
                callback(false)
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun deleteShareRelationship(hsFriend: HsFriend) {
        showLoading()
        launch {
            val response = LongSeHttp.deleteSharedDevice(hsFriend.utr_id).await()
            dismissLoading()
            if (response.success()) {
                mDeleteFriendResult.postValue(hsFriend)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    fun deleteHubShareRelationship(hsFriend: HsFriend) {
        showLoading()
        launch {
            val list =  ArrayList<String>()
            // Gathers the utr_id of every channel entry so that all of them are removed in a
            // single request.
            hsFriend.channel_list!!.forEach {
                Log.d("firend::",it.utr_id)
                list.add(it.utr_id)
            }
            val response = LongSeHttp.deleteMuiltSharedDevice(list).await()
            dismissLoading()
            if (response.success()) {
                mDeleteHubFriendResult.postValue(hsFriend)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun inviteRegister() {
        showLoading()
        launch {
            val response =
                LongSeHttp.inviteRegister(mShareType, mAccount).await()
            dismissLoading()
            if (response.success()) {
                mInviteRegisterMD.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    /**
     * Builds one ShareDeviceInfo per selected channel, each with its own permission-code array.
     * The code "6" is added when that channel's device reports supportPTZSupport. For example,
     * with selected channels [0, 2] where only channel 2 supports it, the entries are (0,
     * [1,2,3,5]) and (2, [1,2,3,5,6]).
     */
    fun getQrCodeToken() {
        val list = ArrayList<ShareDeviceInfo>()
        var per = arrayListOf("1")
        var arr = arrayOf("1", "2", "3", "5")
        val device = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, mDeviceChannel)
        // This check on the device at mDeviceChannel decides the codes only when no channel
        // entries are added below.
        if (device != null && device.supportPTZSupport()) {
            arr = arrayOf("1", "2", "3", "5", "6")
        }
        mSelectedChannelNoList?.let {
            for (index in it) {
                val channelNo = index.toInt()
                val channelDevice = HsDeviceCaches.getDeviceByIotIdChannel(mDeviceId, channelNo)
                arr = arrayOf("1", "2", "3", "5")
                if (channelDevice != null && channelDevice.supportPTZSupport()) {
                    arr = arrayOf("1", "2", "3", "5", "6")
                }
                // Every entry takes dr_id from the device at mDeviceChannel, not from the
                // channel's own device.
                list.add(ShareDeviceInfo(device?.dr_id, mDeviceId, channelNo,arr))
            }
        }
        // With no selection, or an empty one, a single entry for channel 0 is sent instead.
        if(list.isEmpty()){
            list.add(ShareDeviceInfo(device?.dr_id, mDeviceId, 0,arr))
        }
        val bean  = ShareTokenParam(list)
        launchBackground {
            // The indicator is shown from inside the background coroutine and hidden after either
            // outcome.
            showLoading()
            val response =
                LongSeHttp.getShareQrCodeToken(bean).await()

            if (response.success()) {
                mShareTokenMD.postValue(response.data)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
            dismissLoading()
        }

    }


}
