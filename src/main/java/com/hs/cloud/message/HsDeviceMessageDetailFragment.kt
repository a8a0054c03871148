/*
 * Shows one alarm message in detail: its picture, device name, time and event type. It also lets
 * the user share, delete or download the picture, and open cloud recordings or start the
 * cloud-service sign-up flow. The ViewModel is scoped to the activity, so the message list, the
 * target message and the playing position are shared with other screens. The message shown is
 * mTargetMessage if set, otherwise the list entry at mCurrentPlayingPosition modulo the list size.
 * showMessageDetail only fills the text fields once both the message and its device are known; the
 * device comes from the cache or from an async fetch. That call also sets mActivateCloud, which
 * the record button reads later. Single-shot LiveData events are handled and then reset to null,
 * so they do not fire again when observed anew.
 */
package com.hs.cloud.message

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.aliyun.iot.ilop.herospeed.pop.LongSeMenuPop
import com.hs.cloud.R
import com.hs.cloud.cloudvideo.HsCloudVideoViewModel
import com.hs.cloud.databinding.FragmentHsMessageDetailBinding
import com.hs.smart.adapter.MenuAdapter
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.cloud.HsFreeCloudData
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.response.HsCloudVideoListItem
import com.hs.smart.dialog.HsFreeCloudDialogCallback
import com.hs.smart.dialog.HsGetServiceFreeDialogV3
import com.hs.smart.dialog.HsSnapshotDialog
import com.hs.smart.entity.MenuItemData
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.FileDownloadTool
import com.hs.smart.util.FileUtils
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.GsonUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ShareUtil
import com.hs.smart.util.ToastUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HsDeviceMessageDetailFragment :
    BaseMVVMFragment<HsCloudVideoViewModel, FragmentHsMessageDetailBinding>() {
    private var mShowMessageInfo: HsCloudVideoListItem? = null
    private var mDevice: HsDevice? = null
    var mDownloadTool: FileDownloadTool? = null
    /**
     * Stays -1 until showMessageDetail runs; while it is -1, tapping the record button does
     * nothing because neither branch of the when matches.
     */
    private var mActivateCloud = -1//0 云录像 1 激活云存储

    private var mMenuPopup: LongSeMenuPop? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val menuDataList: MutableList<MenuItemData> = ArrayList<MenuItemData>()
        menuDataList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_share_2)!!,
                requireActivity().getString(R.string.hs_share_image), 1
            )
        )

        menuDataList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_delete_deep_gray)!!,
                requireActivity().getString(R.string.hs_message_delete), 2
            )
        )
        // Popup menu ids must match the when branches below: 1 shares the picture and 2 deletes
        // the message.
        mMenuPopup = LongSeMenuPop(
            requireActivity(), menuDataList,
            MenuAdapter.OnClickItemListener { menuItemData ->
                if (menuItemData != null) {
                    when (menuItemData.id) {
                        1 -> {
                            mMenuPopup?.dismiss()
                            shareImage()
                        }

                        2 -> {
                            mMenuPopup?.dismiss()
                            // Picks the message the same way as shareImage. With 5 messages and
                            // position 7 it takes index 7 % 5 = 2; takeIf skips an empty list, so
                            // the modulo never divides by zero.
                            val item = mViewModel.mTargetMessage
                                ?: mViewModel.mOriginalMessageListMD.value?.takeIf { it.isNotEmpty() }
                                    ?.let { it[mViewModel.mCurrentPlayingPosition % it.size] }
                            if (item != null) {
                                // Deletes just this one message. The resulting list update reaches
                                // the observer in initView, which reloads the view or leaves the
                                // screen.
                                mViewModel.deleteAlarmMessage(mutableSetOf(item))
                            }
                        }
                    }
                }
            }).createPopup() as LongSeMenuPop
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_device_message_detail, menu)
        // The action-bar delete item stays hidden, so delete is reachable only through the popup.
        val item = menu.findItem(R.id.menu_delete_msg)
        item.isVisible = false
        menu.findItem(R.id.menu_item_share).isVisible = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_share) {
            // Opens the popup next to menuLocation, offset 17dp in each direction. The method
            // returns true for every item id, marking the selection as handled.
            mViewBinding?.let { binding ->
                mMenuPopup?.showAtAnchorView(
                    binding.menuLocation,
                    3,
                    4,
                    ScreenUtil.convertDp2Px(requireContext(), 17f), -ScreenUtil.convertDp2Px(
                        requireContext(), 17f
                    )
                )
            }

        }
        return true
    }

    private fun shareImage() {
        val item =
            mViewModel.mTargetMessage ?: mViewModel
                .mOriginalMessageListMD.value?.takeIf { it.isNotEmpty() }
                ?.let { it[mViewModel.mCurrentPlayingPosition % it.size] }
        item?.let {
            // The callback runs only after the file is saved, so the share sheet gets a local file
            // and not the remote URL.
            downloadImage(it) { file: File ->
                dismissProgressDialog()
                ShareUtil.shareImage(requireContext(), file, null)
            }
        }
    }

    /**
     * Ignores the given owner and uses the activity. This is what lets the message list, position
     * and target message be shared with other fragments in the activity.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudVideoViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_message_detail
    }

    override fun initView() {
        // If the list is empty and no single target message is set, there is nothing to show, so
        // the screen pops back.
        mViewModel.mOriginalMessageListMD.observe(this) { list ->
            if ((list?.size ?: 0) > 0 || mViewModel.mTargetMessage !=null) {
                loadMessage()
            } else {
                findNavController().popBackStack()
            }
        }

        // A message opened from a notification leaves the screen after a deletion. The flag is
        // cleared so later deletions do not pop again.
        mViewModel.mDeletedCloudVideoListMD.observe(this) {
            if (mViewModel.mFromNotification) {
                findNavController().popBackStack()
                mViewModel.mFromNotification = false
            }
        }

        // Delivers the result of getDeviceInfoData from loadMessage. Posting null afterwards keeps
        // a re-subscription from redrawing with the old device.
        mViewModel.deviceInfoLiveData.observe(this) { hsDevice ->
            hsDevice?.let {
                dismissProgressDialog()
                mDevice = it
                showMessageDetail()
                mViewModel.deviceInfoLiveData.postValue(null)
            }
        }
        // Mode 0 opens cloud playback. Mode 1 shows the free-trial offer if the device qualifies,
        // otherwise it checks existing orders; each answer comes back through an observer below.
        mViewBinding?.btnViewRecord?.setOnClickListener {
            when (mActivateCloud) {
                0 -> findNavController().navigate(R.id.action_hsDeviceMessageDetailFragment_to_hsCloudVideoPlayFragment2)
                1 -> {
                    mDevice?.also { dd ->
                        if (dd.canUseFreeCloud()) {
                            mViewModel.getFreeData(dd.getDeviceId(), dd.channel)
                        } else {
                            mViewModel.checkMyOrderState()
                        }
                    }
                }
            }
        }

        mViewModel.mCloudServiceProtocolUrlMD.observe(viewLifecycleOwner) {
            it?.let {
                ActivityJumpUtil.startWebActivity(it, getString(R.string.hs_cloud_storage_protocol))
                mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
            }
        }

        mViewModel.mFreeDateMD.observe(viewLifecycleOwner) {
            it?.let {
                showFreeCloudDialog(it.free_package_info)
                mViewModel.mFreeDateMD.postValue(null)
            }
        }
        mViewModel.mGetFreeDeviceResult.observe(viewLifecycleOwner) {
            it?.let {
                ToastUtils.showToast(
                    requireContext(), getString(R.string.hs_cloud_receive_success), Toast.LENGTH_SHORT
                )
                // The device is stored in the shared cache and the version is bumped before the
                // cloud-service screen opens, so that screen can find which device to activate.
                HsDeviceCaches.mToActivationCloudDevice = mDevice
                HsDeviceCaches.increaseVersion()
                ActivityJumpUtil.startCloudServiceActivity(-1, null, "5")//体验成功 去云存储详情页
                mViewModel.mGetFreeDeviceResult.postValue(null)
            }
        }
        mViewModel.mMyOrderStateMD.observe(viewLifecycleOwner) {
            it?.let {
                // A value of -1 opens no screen. 1 opens the details page ("5") and any other
                // value opens the plan page ("3"); the event is reset in every case.
                if (it.have_effective_order != -1) {
                    HsDeviceCaches.mToActivationCloudDevice = mDevice
                    if (it.have_effective_order == 1) {
                        ActivityJumpUtil.startCloudServiceActivity(
                            -1,
                            null,
                            "5"
                        )//有激活的订单，现在转去云存储详情，否则进入免费套餐页
                    } else {
                        ActivityJumpUtil.startCloudServiceActivity(-1, null, "3")
                    }
                }
                mViewModel.mMyOrderStateMD.postValue(null)
            }
        }
        // Gives the picture a 16:9 box based on screen width.
        mViewBinding?.image?.let { resizeImageView(it, 16, 9) }
    }

    private fun showFreeCloudDialog(packages: HsFreeCloudData) {
        // "Show protocol" fetches the protocol URL, which the observer in initView opens in a web
        // page. "Get free service" claims the trial, falling back to device id "0" when the device
        // is unknown.
        HsGetServiceFreeDialogV3(packages, object : HsFreeCloudDialogCallback {
            override fun showProtocol() {
                mViewModel.getCloudServiceProtocol()
            }

            override fun getFreeService() {
                mViewModel.getFreesCloud(
                    mDevice?.getDeviceId() ?: "0",
                    mDevice?.channel
                )
            }
        }).show(childFragmentManager, "")
    }

    /**
     * Height is screenWidth * heightRatio / widthRatio in integer math. For example, 1080 px wide
     * at 16:9 gives 1080 * 9 / 16 = 607.
     */
    fun resizeImageView(targetView: View, widthRatio: Int, heightRatio: Int) {
        // 1. 获取屏幕宽度信息
        val screenWidth: Int = ScreenUtil.getScreenWidth(requireContext())
        // 2. 获取 targetView 的 LayoutParams
        if (null != mViewBinding) {
            val layoutParams = targetView.getLayoutParams()
            // 3. 按比例设置 targetView 的高度
            layoutParams.height = screenWidth * heightRatio / widthRatio
            targetView.setLayoutParams(layoutParams)
        }
    }

    private fun loadMessage() {
        mViewBinding?.let { binding ->
            val item = mViewModel.mTargetMessage
            // Guards the modulo below: when this returns early the list is empty and there is no
            // target, so the division by size never happens with size 0.
            if ((mViewModel.mOriginalMessageListMD.value?.size
                    ?: 0) < 1 && item == null
            ) {
                findNavController().popBackStack()
                return
            }
            val message = item
                ?: mViewModel.mOriginalMessageListMD.value?.get(
                    mViewModel.mCurrentPlayingPosition % (mViewModel.mOriginalMessageListMD.value?.size
                        ?: 0)
                )
            // alarmTime is in seconds, so it is multiplied by 1000 to get milliseconds. Only the
            // target message gets its formatted time filled in here.
            if (item != null) {
                item.alarmTimeFormat = mViewModel.mSimpleDateFormat.format(item.alarmTime * 1000L)
            }
            message?.let { msg ->
                binding.msg = msg
                mShowMessageInfo = msg
                // Looks up the device in the cache by the message's device id and channel, only if
                // it is not already known.
                if (mDevice == null) {

                    mDevice = HsDeviceCaches.getDeviceByIotIdChannel(msg.device_id, msg.channel)
                    LogUtils.d("AAAAAA2222= " + GsonUtil.objToJson(mDevice))
                }

                GlideUtil.loadImage(requireContext(), msg.pic, binding.image)

                // On a cache miss, the fetch uses the ViewModel's mDeviceId and mDeviceChannel,
                // not the message's own fields. The result returns through deviceInfoLiveData,
                // which then calls showMessageDetail.
                if (mDevice == null) {
                    mViewModel.getDeviceInfoData(
                        mViewModel.mDeviceId, true,
                        mViewModel.mDeviceChannel
                    )
                } else {
                    showMessageDetail()
                }
                binding.tvDownload.setOnClickListener {
                    val pic = msg.pic
                    if (pic != null) {
                        // Only one download runs at a time, so a tap while a download is in
                        // progress does nothing.
                        downloadImage(msg) {
                            this.dismissProgressDialog()
                            val dialog =
                                HsSnapshotDialog.newInstance(getString(R.string.hs_common_download_successfully))
                            dialog.setOnViewBtnClickListener {
                                ActivityJumpUtil.startAlbumActivity(
                                    msg.device_id ?: "",
                                    -1,
                                    it.absolutePath
                                )
                            }
                            dialog.show(
                                parentFragmentManager,
                                HsSnapshotDialog::class.java.name
                            )
                            // Sets the image on the dialog after show() has been called.
                            dialog.setImage(it)
                        }
                    }
                }
                // A tap on the picture opens it full screen, only when the message has a picture
                // URI.
                msg.pic?.let { uri ->
                    binding.image.setOnClickListener {
                        ActivityJumpUtil.startPhotoViewActivity(uri)
                    }
                }
            }
        }
    }

    /**
     * Does nothing until both mDevice and mShowMessageInfo are set. It is reached from loadMessage
     * when the device is cached, or from the device-info observer.
     */
    private fun showMessageDetail() {
        mViewBinding?.let { binding ->
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            mDevice?.let { dd ->
                mShowMessageInfo?.let { msg ->
                    val deviceName = if (dd.isChannel()) {
                        if (dd.isShare()) {
                            "(" + getString(R.string.hs_common_share) + ")" + dd.getChannelName()
                        } else {
                            dd.getChannelName()
                        }
                    } else {
                        if (dd.isShare()) {
                            "(" + getString(R.string.hs_common_share) + ")" + dd.getDeviceName()
                        } else {
                            dd.getDeviceName()
                        }
                    }
                    binding.tvDeviceName.text =
                        getString(R.string.hs_common_device) + ":" + deviceName.ifEmpty { msg.device_name ?: "" }
                    // Shows the date as yyyy-MM-dd from the seconds timestamp, followed by the
                    // message's formatted time.
                    val date = Date(msg.alarmTime * 1000L)
                    val dateStr: String = sdf.format(date)
                    binding.tvDate.text =
                        getString(R.string.hs_common_time) + ":" + dateStr + " " + msg.alarmTimeFormat
                    binding.tvEventType.text =
                        getAlarmMessageType(msg.type.toString())
                    if (dd.isShare()) {
                        // A shared device whose share_permission does not contain "2" has
                        // have_videotape set to 0 on the message, which disables the record button
                        // in the shared branch. A null share_permission leaves the message
                        // unchanged.
                        if (dd.share_permission?.contains("2") == false) {
                            msg.have_videotape = 0
                        }
                    }

                    // Owned devices without cloud replay but able to use cloud storage get
                    // activate mode. Other owned devices get view mode, enabled only when a
                    // recording exists. Shared devices also need cloud_replay 1 and leave
                    // messageCloudFree visibility unchanged.
                    if (!dd.isShare() && dd.cloud_replay == 0 && dd.can_use_cloud_storage == 1) {//没有云录像功能
                        if (dd.canUseFreeCloud()) {
                            binding.messageCloudFree.visibility = View.VISIBLE
                        } else {
                            binding.messageCloudFree.visibility = View.GONE
                        }
                        binding.btnViewRecord.text = getString(R.string.hs_activate_cloud_service)
                        mActivateCloud = 1
                    } else if (!dd.isShare()) {
                        binding.btnViewRecord.setEnabled(msg.have_videotape == 1)
                        binding.btnViewRecord.text = getString(R.string.hs_view_cloud_video)
                        mActivateCloud = 0
                        binding.messageCloudFree.visibility = View.GONE
                    } else {
                        binding.btnViewRecord.setEnabled(msg.have_videotape == 1 && dd.cloud_replay == 1)
                        binding.btnViewRecord.text = getString(R.string.hs_view_cloud_video)
                        mActivateCloud = 0
                    }
                }
            }
        }
    }

    /**
     * Unlisted type codes fall back to the "human appeared" text.
     */
    private fun getAlarmMessageType(type: String): String {
        return when (type) {
            "1" -> requireActivity().getString(R.string.hs_event_type_picture_changes)
            "3" -> requireActivity().getString(R.string.hs_event_type_human_appeared)
            "4" -> requireActivity().getString(R.string.hs_event_type_pet_appeared)
            "13" -> requireActivity().getString(R.string.hs_event_type_car_appeared)
            "15" -> requireActivity().getString(R.string.hs_event_type_car_non_motor_appeared)
            else -> requireActivity().getString(R.string.hs_event_type_human_appeared)
        }
    }

    private fun downloadImage(msg: HsCloudVideoListItem, downloadComplete: (File) -> Unit) {
        // A non-null mDownloadTool marks a download in progress, so a second request is dropped,
        // not queued.
        if (mDownloadTool != null) {//has one task
            return
        }
        // The file name includes the URL's hashCode, so the same picture always maps to the same
        // file name for a given user and device.
        msg.pic?.also { url ->
            val fileName = FileUtils.getLongSeImageFileName(
                LoginHandler.getUserId(),
                msg.device_id,
                url.hashCode().toString()
            )
            val filePath = FileUtils.getDeviceInnerPictureDir(
                LoginHandler.getUserId(),
                msg.device_id
            )
            if (mDownloadTool == null) {
                mDownloadTool = FileDownloadTool(filePath!!, fileName!!).apply {
                    // Both listeners clear mDownloadTool so a new download can start. The error
                    // path also hides the progress dialog, because the completion callback is
                    // never called on error.
                    setDownloadCompleteListener { file ->
                        downloadComplete(file)
                        mDownloadTool = null
                    }
                    setDownloadErrorListener {
                        dismissProgressDialog()
                        mDownloadTool = null
                    }
                }
            }

            mDownloadTool?.let { tool ->
                if (url.isEmpty() || !url.startsWith("http")) {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_common_download_failed),
                        Toast.LENGTH_SHORT
                    )
                } else {
                    if (!tool.isDownloading()) {
                        showProgressDialog(getString(R.string.hs_common_downloading), false)

                        // The download runs on the IO dispatcher in lifecycleScope, so it is
                        // cancelled when the fragment's lifecycle ends.
                        lifecycleScope.launch(Dispatchers.IO) {
                            tool.downloadFile(url, 3)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The activity-scoped ViewModel outlives this fragment. Clearing the target stops a later
        // detail screen from showing this message instead of the list position.
        mViewModel.mTargetMessage = null
    }
}
