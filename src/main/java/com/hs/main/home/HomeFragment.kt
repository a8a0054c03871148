/*
 * Runs the home screen's device list. It renders the list held by the activity-scoped
 * MainActivityViewModel. Taps on list items and on a two-item popup open pairing, QR scanning,
 * live preview, cloud, 4G top-up, settings and message screens. Each view model result is handled
 * by a LiveData observer that acts on it and then posts null back, so the result is handled once.
 * Results from other screens come back through HsDeviceCaches and are read in onResume, where a
 * cache version change or a "refresh_home" EventBus event also becomes a new device-list request.
 * The inValid flag is true only between onResume and onPause, and it decides whether a finished
 * login is shown now or left for the next onResume.
 */
package com.hs.main.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.ilop.herospeed.pop.LongSeMenuPop
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.hs.main.R
import com.hs.main.adapter.HomeDeviceListAdapter
import com.hs.main.databinding.FragmentHomeFragmentBinding
import com.hs.main.dialog.HomeDeviceOptDialog
import com.hs.main.dialog.HomeDeviceOptDialog2
import com.hs.smart.adapter.MenuAdapter
import com.hs.smart.base.BaseActivity
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.EventResult
import com.hs.smart.bean.cloud.HsFreeCloudData
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.CODE_BIND_FAIL_INVALID
import com.hs.smart.bean.device.CODE_BIND_FAIL_OVERDUE
import com.hs.smart.bean.device.CODE_BIND_SUCCESS
import com.hs.smart.bean.device.CODE_SCAN_CODE_LOGIN_SUCCESS
import com.hs.smart.bean.device.CODE_SCAN_UNKNOWN_DEVICE
import com.hs.smart.bean.response.HsAppVersionInfo
import com.hs.smart.bean.response.cloudservice.Hs4gOrder
import com.hs.smart.dialog.HsDialogGuide1
import com.hs.smart.dialog.HsFreeCloudDialogCallback
import com.hs.smart.dialog.HsGetServiceFreeDialogV3
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.hs.smart.entity.MenuItemData
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.JumpPermissionUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.PackageManagerUtil
import com.hs.smart.util.PermissionUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.bluetooth.HsBluetoothManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseMVVMFragment<MainActivityViewModel, FragmentHomeFragmentBinding>() {
  /**
   * The currently open per-device options dialog. It is kept so that a failed notification toggle
   * can be rolled back inside it, and its dismiss listener sets it back to null.
   */
  private var homeDeviceOptDialog: HomeDeviceOptDialog2? = null

  /**
   * The delayed notification-permission check started in onCreate. It is cancelled in onDestroy so
   * it cannot run after the fragment is destroyed.
   */
  private var mRequestNotificationJob: Job? = null

  private var mMenuPopup: LongSeMenuPop? = null

  /**
   * Set by gotoSmartHubManager when a channel is being added to a hub. startScan reads it once
   * camera permission is granted, to open pairing for that hub.
   */
  private var mHubDeviceId: String? = null

  /**
   * true:扫码绑定Hub通道
   * false:扫码直接绑定设备
   */
  private var isBinHubChannel: Boolean = false


  /**
   * Set by a "refresh_home" event or by a cache version change. The next onResume consumes it and
   * resets it.
   */
  private var mRefreshDeviceList: Boolean = false
  /**
   * Snapshot of HsDeviceCaches.version. If onResume finds the cache holds a different value, the
   * list reloads and the new value is stored. For example, a stored 3 against a cache value of 4
   * (after increaseVersion) gives one request and stores 4.
   */
  private var mDeviceCacheVersion = HsDeviceCaches.version

  /**
   * 返回主页时，更新位置
   */
  private var mPositionToPreview: Int = -1

  /**
   * Created on first use; both initView and onResume reach it.
   */
  private val mDeviceListAdapter: HomeDeviceListAdapter by lazy { HomeDeviceListAdapter() }

  /**
   * Milliseconds of the last accepted preview tap or of the last onResume. gotoPreviewPage ignores
   * taps that come within 1000 ms of this value.
   */
  private var mLastPreviewTime = 0L

  /**
   * Registered as a field so the launcher exists before the fragment starts. If the user grants
   * permission, startScan continues and uses whatever isBinHubChannel holds at that moment. If the
   * user refuses, a dialog appears whose right button opens the app's system settings.
   */
  private val requestPermissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
      if (isGranted) {
        startScan()
      } else {
        showDialog(
          String.format(
            getString(R.string.hs_device_require_camera_permission_title_android),
            getString(R.string.hs_app_name)
          ),
          String.format(
            getString(R.string.hs_camera_permission_content_android),
            getString(R.string.hs_app_name)
          ),
          getString(R.string.hs_common_cancel),
          getString(R.string.hs_go_to_settings),
          { dialog, _ -> },
          { dialog, _ ->
            JumpPermissionUtils.GoToSetting(requireActivity())
          })
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered for the whole span from onCreate to onDestroy, so refresh events still arrive
    // while another screen covers this one.
    EventBus.getDefault().register(this)
    // Waits 500 ms and checks only if the job is still active. requestNotificationAndroid13 also
    // requires the fragment to be added.
    mRequestNotificationJob = launch {
      delay(500)
      if (isActive) {
        requestNotificationAndroid13()
      }
    }

    // The popup matches items by their id: 1 opens device pairing with empty arguments and 2
    // starts QR scanning.
    val menuList = mutableListOf<MenuItemData>()
    menuList.add(
      MenuItemData(
        requireActivity().getDrawable(R.drawable.ic_menu_add_device)!!,
        requireActivity().getString(R.string.hs_device_bind_device),
        1
      )
    )
    menuList.add(
      MenuItemData(
        requireActivity().getDrawable(R.drawable.ic_menu_scan)!!,
        requireActivity().getString(R.string.hs_scan),
        2
      )
    )
    mMenuPopup = LongSeMenuPop(requireActivity(), menuList, object : MenuAdapter.OnClickItemListener {
      override fun onClickItem(itemData: MenuItemData?) {
        when (itemData?.id) {
          1 -> {
            mMenuPopup?.dismiss()
            ActivityJumpUtil.startPairDeviceActivity("", "", -1, -1, 0, null, "0")
          }

          2 -> {
            mMenuPopup?.dismiss()
            // Scanning from the menu always pairs a device directly. The hub flag left over from
            // an earlier hub tap must be cleared before startScan reads it.
            isBinHubChannel = false

            // Without camera permission, requestCameraPermission is called; it checks again and
            // shows the explanation dialog before the system prompt.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
              requestCameraPermission()
            } else {
              startScan()
            }
          }
        }
      }
    }).createPopup() as LongSeMenuPop
  }

  /**
   * Picks the target from isBinHubChannel. With the flag set, it opens pairing for mHubDeviceId
   * with the argument 5, and does nothing if no hub id is stored. With the flag cleared, it opens
   * the scanner.
   */
  private fun startScan() {
    if (isBinHubChannel) {
      val hubDeviceId = mHubDeviceId
      if (hubDeviceId != null) {
        ActivityJumpUtil.startPairDeviceActivity(hubDeviceId, "", -1, 5, 0, null, "0")
      }
    } else {
      ActivityJumpUtil.startScan("1")
    }

  }

  private fun requestCameraPermission() {
    if (ContextCompat.checkSelfPermission(
        requireActivity(),
        Manifest.permission.CAMERA
      ) != PackageManager.PERMISSION_GRANTED
    ) {
      showPermissionDescDialog()
    } else {
      startScan()
    }
  }

  /**
   * Explains why the camera is needed before the system prompt. The confirm button checks the
   * permission again, because it may have been granted in the meantime, then either launches the
   * system request or goes straight to scanning.
   */
  private fun showPermissionDescDialog() {
    showDialog(
      String.format(
        getString(R.string.hs_device_require_camera_permission_title_android),
        getString(R.string.hs_app_name)
      ),
      String.format(
        getString(R.string.hs_camera_permission_content_android),
        getString(R.string.hs_app_name)
      ),

      getString(R.string.hs_common_cancel),
      getString(R.string.hs_common_confirm),
      true,
      true,
      false,
      true,
      { dialog, _ ->

      },
      { dialog, _ ->
        if (ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
          ) != PackageManager.PERMISSION_GRANTED
        ) {
          requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
          startScan()
        }
      }
    )
  }


  override fun onPause() {
    super.onPause()
    // From here until onResume, a login that finishes is stored in mLoginSuccess instead of
    // opening live view.
    inValid = false
    LogUtils.d("主页 onPause")
  }


  override fun onResume() {
    super.onResume()
    LogUtils.d("主页 onResume")
    inValid = true
    // Resetting this makes gotoPreviewPage ignore taps in the first second after returning to this
    // screen.
    mLastPreviewTime = System.currentTimeMillis()

    // Position saved by gotoPreviewPage or gotoCloudVideoPage. The adapter updates that item once
    // on return, and -1 then marks that nothing is pending.
    if (mPositionToPreview != -1) {
      mDeviceListAdapter.updatePosition(mPositionToPreview)
      mPositionToPreview = -1
    }

    if (mDeviceCacheVersion != HsDeviceCaches.version) {
      mDeviceCacheVersion = HsDeviceCaches.version
      mRefreshDeviceList = true
    }

    // Shows the refresh spinner before the request starts. The currentShownDeviceListMD observer
    // hides it when the new list arrives.
    if (mRefreshDeviceList) {
      mViewBinding?.swipeRefreshLayout?.setRefreshing(true)
      mViewModel.requestDeviceList(requireContext(), false)
      mRefreshDeviceList = false
    }

    // Shows the list the view model already holds again, without a network request, by passing a
    // new copy to the adapter. The local flag is then cleared so this happens only once.
    if (HsDeviceCaches.isRefreshLocalList()) {
      val currentShownDeviceList = mViewModel.currentShownDeviceListMD.value
      if (currentShownDeviceList != null) {
        mDeviceListAdapter.submitList(currentShownDeviceList.toMutableList())
      }
      HsDeviceCaches.setRefreshLocal(false)
    }

    analysisScanResult()

    HsBluetoothManager.getInstance().destroyManager()

    // A login that finished while the screen was paused, stored by gotoPreviewPage. Its progress
    // dialog is closed here, a failure is shown as a toast, and null marks it as handled. A
    // success does not open live view from here.
    mViewModel.mLoginSuccess?.apply {
      dismissProgressDialog()
      if (!this) {
        ToastUtils.showToast(
          requireContext(), getString(R.string.hs_login_failed), 0
        )
      }
      mViewModel.mLoginSuccess = null
    }

  }

  /**
   * Reads the one-shot scan or bind result stored in HsDeviceCaches. Each known code leads to a
   * toast or a one-button dialog, and any other code shows the result's own message (or empty
   * text). The value is cleared afterwards so each result is shown once.
   */
  private fun analysisScanResult() {
    HsDeviceCaches.scanResultCode?.apply {
      when (code) {
        CODE_BIND_SUCCESS -> {
          ToastUtils.showToast(requireActivity(), getString(R.string.hs_friends_add_success), 0)
        }

        // Shows the message carried with the result, or empty text if it has none.
        CODE_BIND_FAIL_OVERDUE -> {
          ToastUtils.showToast(
            requireActivity(),
            HsDeviceCaches.scanResultCode?.msg ?: "",
            0
          )
        }


        CODE_BIND_FAIL_INVALID -> {
          showDialog(
            "",
            getString(R.string.hs_common_qrcode_is_invalid),
            "",
            getString(R.string.hs_common_known)
          ) { _, _ -> }
        }

        CODE_SCAN_UNKNOWN_DEVICE -> {
          showDialog(
            "", getString(R.string.hs_invalid_module_type), "", getString(R.string.hs_common_known)
          ) { dialog, _ -> {} }
        }

        // The literal codes 2144 and 2164 each show their own fixed text.
        2144 -> {
          showDialog(
            "", getString(R.string.hs_qrExpired), "", getString(R.string.hs_common_known)
          ) { dialog, _ -> {} }
        }

        CODE_SCAN_CODE_LOGIN_SUCCESS -> {
          ToastUtils.showToast(
            requireActivity(), getString(R.string.hs_login_successful), 0
          )
        }

        2164 -> {
          showDialog(
            "", getString(R.string.hs_sharing_limit_exceeded),
            "", getString(R.string.hs_common_known)
          ) { dialog, which -> {} }
        }

        else -> {
          showDialog(
            "",
            HsDeviceCaches.scanResultCode?.msg ?: "",
            "",
            getString(R.string.hs_common_known)
          ) { _, _ -> }
        }
      }
      HsDeviceCaches.scanResultCode = null
    }
  }

  /**
   * Creates the view model with the activity instead of the given owner, so this fragment shares
   * one instance with the activity.
   */
  override fun createViewModel(owner: ViewModelStoreOwner): MainActivityViewModel {
    return super.createViewModel(requireActivity())
  }

  override fun onDestroy() {
    super.onDestroy()
    mRequestNotificationJob?.cancel()
    mRequestNotificationJob = null
    EventBus.getDefault().unregister(this)
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_home_fragment
  }

  /**
   * Only "refresh_home" marks the list as stale. The reload itself waits for onResume, so several
   * events before returning lead to a single request.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEventMainThread(event: EventResult?) {
    if (event != null) {
      if (event.requestUrl == "refresh_home") {
        mRefreshDeviceList = true
      }
    }
  }

  /**
   * The adapter is attached first, then the observers are set up and the first load starts, so the
   * first list arrives in a RecyclerView that is ready for it.
   */
  override fun initView() {
    setStatusHeight()
    mViewBinding?.apply {
      viewModel = mViewModel
      //默认的列表
      deviceRecyclerView.adapter = mDeviceListAdapter
      deviceRecyclerView.itemAnimator = null

      // In a grid, even positions (0, 2, 4, …) get an 8 dp right gap and odd positions keep the
      // default offsets. In any other layout both sides are 0. Every item gets a 12 dp bottom gap.
      deviceRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
        // Pixel sizes are computed once, when the decoration is created.
        val dp8 = ScreenUtil.convertDp2Px(requireContext(), 8F)
        val dp12 = ScreenUtil.convertDp2Px(requireContext(), 12F)
        override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
        ) {
          super.getItemOffsets(outRect, view, parent, state)
          if (parent.layoutManager is GridLayoutManager) {
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition % 2 == 0) {
              outRect.left = 0
              outRect.right = dp8
            }
          } else {
            outRect.left = 0
            outRect.right = 0
          }
          outRect.bottom = dp12
        }
      })

      deviceRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
      // A vertical linear layout is set here, so the grid branch of the decoration only takes
      // effect if the layout manager is changed later.
      deviceRecyclerView.layoutManager =
        LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
      // Returning true means the list can still scroll up, so a downward pull scrolls the list and
      // refresh starts only at the top. Without a binding this returns false.
      swipeRefreshLayout.setOnChildScrollUpCallback { parent, child ->
        if (mViewBinding != null) {
          mViewBinding?.deviceRecyclerView?.canScrollVertically(-1) ?: false
        } else {
          false
        }
      }

      // Pull-to-refresh passes showLocalDevice and netError as true only when offline. The first
      // load in initData always passes showLocalDevice = true.
      swipeRefreshLayout.setOnRefreshListener {
        // An activity that is not a BaseActivity is treated as connected.
        val isNetConnect =
          if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).isNetConnect() else true
        mViewModel.requestDeviceList(
          requireContext(), showLocalDevice = !isNetConnect, netError = !isNetConnect
        )

      }

      addDeviceBtn.setOnClickListener {
        showAddDevicePop()
      }

      // viewId says which part of the row was tapped. order is the row's service order and is
      // passed to gotoCloudServicePage.
      mDeviceListAdapter.setFunctionIconClickListener { viewId, deviceBean, index, order ->
        when (viewId) {
          R.id.ivMore -> {
            showDeviceOptMenuDialog(deviceBean, index)
          }

          R.id.previewIvContainer -> {
            gotoPreviewPage(deviceBean, index)
          }

          R.id.ivDeviceService, R.id.tvServiceDes -> {
            gotoCloudServicePage(deviceBean, order)
          }

          R.id.tvIPCAmount -> {
            gotoSmartHubManager(deviceBean, false)
          }

          // Taps on shared hubs are ignored. An owned hub must be online before a channel can be
          // added.
          R.id.flHubNoIPC -> {
            if (!deviceBean.isShare()) {
              if (deviceBean.isOnLine()) {
                gotoSmartHubManager(deviceBean, true)
              } else {
                ToastUtils.showToast(
                  requireContext(), getString(R.string.hs_device_offline), 0
                )
              }
            }
          }
        }
      }
    }
    initViewModel()
    initData()
    // The answer arrives through mAppVersionInfoMD, which initViewModel has already observed.
    mViewModel.checkAppVersion()
    showGuideView()
  }

  /**
   * Runs once per install. The "user_guide" flag is saved before the dialog opens, so the guide
   * will not show again even if it is never closed. Both buttons leave guide mode, and only
   * skipping clears the show-guide flag.
   */
  private fun showGuideView() {
    if (!SPUtils.getInstance(requireContext()).getBoolean("user_guide")) {
      mViewModel.mGuideMode = true
      HsDeviceCaches.setShowGuide1(true)
      SPUtils.getInstance(requireContext()).put("user_guide", true)
      HsDialogGuide1(1).setClickListener { tag, data ->
        mViewModel.mGuideMode = false
        ActivityJumpUtil.startPairDeviceActivity("", "", -1, -1, 0, null, "0")
      }.setJumpOverClickListener { tag, data ->
        mViewModel.mGuideMode = false
        HsDeviceCaches.setShowGuide1(false)
        SPUtils.getInstance(requireContext()).put("user_guide", true)
      }.show(childFragmentManager, "")
    }

  }


  /**
   * Acts only on hubs that have an id. With addChannel, it stores the hub and sets the hub flag so
   * the permission flow can resume at startScan, or opens pairing directly with the argument 5 if
   * permission is already granted. Without addChannel, it clears the flag and opens the hub
   * manager.
   */
  private fun gotoSmartHubManager(hsDevice: HsDevice, addChannel: Boolean) {
    if (hsDevice.isHub()) {
      hsDevice.getDeviceId()?.apply {

        if (addChannel) {
          mHubDeviceId = this
          this@HomeFragment.isBinHubChannel = true
          if (ContextCompat.checkSelfPermission(
              requireActivity(),
              Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
          ) {
            requestCameraPermission()
          } else {
            ActivityJumpUtil.startPairDeviceActivity(this, "", -1, 5, 0, null, "0")
          }
        } else {
          this@HomeFragment.isBinHubChannel = false

          ActivityJumpUtil.startSmartHubManagerActivity(this, -1)
        }
      }
    }
  }

  private fun refreshLocalList() {
    val currentShownDeviceList = mViewModel.currentShownDeviceListMD.value
    currentShownDeviceList?.apply {
      mViewBinding?.apply {
        dismissProgressDialog()
        tvAllDevice.text =
          requireActivity().getString(R.string.hs_device_all_camera) + "(" + currentShownDeviceList.size + ")"
        mDeviceListAdapter.submitList(currentShownDeviceList)
        showEmptyView(currentShownDeviceList.isEmpty())
        mViewModel.mScrollStatusMD.postValue(1)
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false)
          deviceRecyclerView.postDelayed({
            deviceRecyclerView.scrollToPosition(0)
          }, 100)
        }
      }
    }
  }

  /**
   * True only between onResume and onPause. gotoPreviewPage reads it when login finishes.
   */
  private var inValid = false

  private fun initViewModel() {

    mViewModel.mAppVersionInfoMD.observe(this) { appVersionInfo ->
      appVersionInfo?.apply {
        // A blank or non-numeric version_code is ignored. For example, "120" against an installed
        // version of 118 shows the dialog, while "118" does not.
        val apkVersion = version_code?.takeIf { it.isNotBlank() }?.toIntOrNull()
        apkVersion?.let {
          val appVersion = PackageManagerUtil.getVersionCode(requireContext())
          val match = it > appVersion
          if (match) {
            //1.版本显示
            showAppVersionDialog(this@apply)
          }
        }
        // Posting null consumes the value, so observing again later does not show the dialog
        // twice.
        mViewModel.mAppVersionInfoMD.postValue(null)
      }
    }

    // Renders each new list. The title shows the count (five devices give "(5)"), the adapter gets
    // a copy, the empty view is toggled and the spinner stopped. The list scrolls to the top 100
    // ms later, after the new items are laid out.
    mViewModel.currentShownDeviceListMD.observe(this) {
      mViewBinding?.apply {
        dismissProgressDialog()
        tvAllDevice.text =
          requireActivity().getString(R.string.hs_device_all_camera) + "(" + it.size + ")"
        mDeviceListAdapter.submitList(it.toMutableList())
        showEmptyView(it.isEmpty())
        mViewModel.mScrollStatusMD.postValue(1)
        if (swipeRefreshLayout.isRefreshing()) {
          swipeRefreshLayout.setRefreshing(false)
        }
        deviceRecyclerView.postDelayed({
          deviceRecyclerView.scrollToPosition(0)
        }, 100)
      }
    }

    // mCurrentStatus starts at -1, so only the first 1 starts a smooth scroll. Every later 1
    // equals mCurrentStatus and is ignored.
    mViewModel.mScrollStatusMD.observe(this) {
      if (it != null && it == 1 && it != mCurrentStatus) {
        mCurrentStatus = it
        mViewBinding?.deviceRecyclerView?.smoothScrollToPosition(0)
      }
    }

    // false means the toggle failed, so the open dialog's switch is rolled back. If the dialog has
    // been dismissed, the field is null and nothing is rolled back.
    mViewModel.mToggleNotificationPushResult.observe(this) {
      it?.apply {
        mViewModel.mToggleNotificationPushResult.postValue(null)
        if (!this) {
          homeDeviceOptDialog?.rollbackNotificationStatus()
        }
      }
    }

    // -1 opens nothing. 1 opens cloud service with "5" and any other value opens it with "3". Both
    // paths first store the device in mToActivationCloudDevice for that screen.
    mViewModel.mMyOrderStateMD.observe(this) { orderState ->
      orderState?.apply {
        if (have_effective_order != -1) {
          if (have_effective_order == 1) {
            HsDeviceCaches.mToActivationCloudDevice = device
            ActivityJumpUtil.startCloudServiceActivity(
              -1, null, intent = "5"
            )
          } else {
            HsDeviceCaches.mToActivationCloudDevice = device
            ActivityJumpUtil.startCloudServiceActivity(
              -1, null, intent = "3"
            )
          }

        }
        mViewModel.mMyOrderStateMD.postValue(null)
      }
    }

    // source 1 passes the API host and a path template to recharge4G, 2 opens VIP service for the
    // device id, and 3 fills the server's url with the iccid. Any other source shows the
    // unsupported-SIM dialog.
    mViewModel.mCarTypeMD.observe(this) {
      it?.apply {
        when (source) {
          1 -> {
            val apiHost = HttpApi.getBaseApi()
            recharge4G(
              this, apiHost, "mobile/pages/recharge/home/index?iccid=%s&lang=%s&sessionId=%s&user_id=%s&appId=%s&pId=%s&type=%s&version=%s&deviceId=%s&statusBarHeight=%s", "166", "20", false
            )
          }

          2 -> {
            ActivityJumpUtil.startVipServiceActivity(this.deviceId.toString(), "3", -1)
          }

          3 -> {
            url?.apply {
              val format = String.format(this, iccid)
              ActivityJumpUtil.startWebActivity(format, getString(R.string.hs_device_data_top_up))
            }
          }

          else -> {
            showDialog(
              "",
              getString(R.string.hs_sim_not_supported),
              getString(R.string.hs_common_cancel),
              getString(R.string.hs_common_confirm),
              { _, _ -> },
              { _, _ -> }
            )
          }
        }

        mViewModel.mCarTypeMD.postValue(null)
      }
    }

    mViewModel.mFreeDateMD.observe(this) {
      it?.apply {
        showFreeCloudDialog(free_package_info)
        mViewModel.mFreeDateMD.postValue(null)
      }
    }

    mViewModel.mCloudServiceProtocolUrlMD.observe(this) {
      it?.apply {
        mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
        ActivityJumpUtil.startWebActivity(
          it, getString(R.string.hs_cloud_storage_protocol)
        )
      }
    }

    // A successful claim bumps the cache version so the next onResume reloads the list. The device
    // to activate is then looked up by id and channel before cloud service opens with "5".
    mViewModel.mGetFreeDeviceResult.observe(this) {
      it?.apply {
        ToastUtils.showToast(
          requireContext(), getString(R.string.hs_cloud_receive_success), 0
        )

        HsDeviceCaches.increaseVersion()
        HsDeviceCaches.mToActivationCloudDevice = HsDeviceCaches.getDeviceByIotIdChannel(getDeviceId(), channel)
        ActivityJumpUtil.startCloudServiceActivity(
          -1, null, "5"
        )
        mViewModel.mGetFreeDeviceResult.postValue(null)
      }
    }
  }

  fun interceptToucheEvent(deviceBean: HsDevice, positionInAdapter: Int): Boolean {
    deviceBean.isUpgrading()
    return false
  }

  /**
   * Ignored during a pull refresh, and also within 1000 ms of the last accepted tap or onResume.
   * For example, taps at 0 ms and 800 ms open one preview, and a tap at 1200 ms passes.
   */
  private fun gotoPreviewPage(deviceBean: HsDevice, positionInAdapter: Int) {
    if (mViewBinding?.swipeRefreshLayout?.isRefreshing == true) {
      return
    }
    if (interceptToucheEvent(deviceBean, positionInAdapter)) {
      return
    }

    val currentTimeMillis = System.currentTimeMillis()
    if (currentTimeMillis - mLastPreviewTime > 1000) {
      mLastPreviewTime = currentTimeMillis
    } else {
      return
    }

    // Saved before the network and login checks, so the row is still updated on return even if
    // those checks stop the jump.
    mPositionToPreview = positionInAdapter

    // When mNetMobile is -1, only a network-error toast is shown.
    if (HsDeviceCaches.mNetMobile == -1) {
      ToastUtils.showToast(
        requireContext(), getString(R.string.hs_network_error), 0
      )
      return
    }
    // If the video platform is not logged in, it first waits for a pending login result and only
    // then logs in with the stored certificate. The coroutine runs on the view model's scope, so
    // it can finish after this screen is paused.
    if (!PlatformManager.getInstance().isLogin()) {
      showProgressDialog()
      mViewModel.launch {
        var loginResult = mViewModel.waitLoginResult()
        //需要登录视频平台
        if (!loginResult) {
          loginResult =
            mViewModel.loginBvPlatform(LoginHandler.getBVPlatformLoginCertificate())
        }
        if (inValid) {
          dismissProgressDialog()
          if (loginResult) {
            ActivityJumpUtil.startLiveActivity(deviceBean)
          } else {
            ToastUtils.showToast(
              requireContext(),
              getString(R.string.hs_login_failed),
              0
            )
          }
        } else {
          // Left for onResume, which closes the progress dialog and shows a toast on failure.
          mViewModel.mLoginSuccess = loginResult
        }
      }
    } else {
      ActivityJumpUtil.startLiveActivity(deviceBean)
    }
  }


  private fun gotoCloudVideoPage(deviceBean: HsDevice, positionInAdapter: Int) {
    if (interceptToucheEvent(deviceBean, positionInAdapter)) {
      return
    }
    // Remembered so onResume updates this row when the user returns.
    mPositionToPreview = positionInAdapter
    ActivityJumpUtil.startCloudVideoActivity(
      requireActivity(),
      deviceBean.getDeviceId() ?: "",
      false,
      deviceBean.channel ?: -1
    )
  }

  private fun gotoSharePage(deviceBean: HsDevice) {
    ActivityJumpUtil.startDeviceShareActivity(
      deviceBean.getDeviceId()!!, null, deviceBean.channel ?: -1
    )
  }

  /**
   * Only one options dialog is open at a time, so any previous one is dismissed first. A shared
   * device passes its share_permission list and an owned device passes null. Items can report
   * either a string or a drawable resource id, so both are matched.
   */
  private fun showDeviceOptMenuDialog(deviceBean: HsDevice, positionInAdapter: Int) {
    homeDeviceOptDialog?.dismiss()

    var shares: List<String>? = null

    if (deviceBean.isShare()) {
      shares = deviceBean.share_permission
    }

    val dialog = HomeDeviceOptDialog2.getInstance(shares, deviceBean.getDeviceId()!!, deviceBean.channel ?: -1)
    dialog.setOnItemClickListener {
      when (it) {
        R.string.hs_home_share_device, R.drawable.ic_share_2 -> {
          gotoSharePage(deviceBean)
        }

        R.string.hs_cloud_playback, R.drawable.ic_cloud_playback -> {
          gotoCloudVideoPage(deviceBean, positionInAdapter)
        }

        R.string.hs_common_setting, R.drawable.ic_setting_stroke_black -> {
          gotoSettingPage(deviceBean, positionInAdapter)
        }

        R.string.hs_alarm_message, R.drawable.ic_alarm_message -> {
          gotoMessageListPage(deviceBean)
        }

        R.string.hs_common_device_on_top, R.drawable.ic_on_top -> {
          pinDeviceToTop(deviceBean)
        }

        // 4G top-up needs a SIM. When the iccid is empty, the tip opens from the options dialog's
        // child manager, on top of that dialog.
        R.string.hs_service_4g_charge, R.drawable.ic_charge_4g -> {
          if (deviceBean.device_info_extend?.iccid.isNullOrEmpty()) {
            HsOneButtonTipDialog.getInstance(
              "", dialog.getString(R.string.hs_insert_sim), dialog.getString(R.string.hs_common_known)
            ).setButtonClickListener { }
              .show(dialog.childFragmentManager, "")
          } else {
            mViewModel.get4gCarType(deviceBean)
          }
        }
      }
    }
    // Only changes with fromUser true reach the view model.
    dialog.setOnNotificationSwitchListener { fromUser, check ->
      if (fromUser) {
        switchDevicePushNotification(deviceBean, check)
      }
    }
    homeDeviceOptDialog = dialog
    // Clearing the field on dismiss means a toggle result that arrives later rolls back nothing.
    homeDeviceOptDialog?.dialog?.setOnDismissListener { it ->
      LogUtils.d("HomeDeviceOptDialog2 ： onDismiss")
      homeDeviceOptDialog = null
    }
    homeDeviceOptDialog?.show(parentFragmentManager, HomeDeviceOptDialog::class.java.name)
  }

  private fun switchDevicePushNotification(deviceBean: HsDevice, check: Boolean) {
    if (deviceBean.getDeviceId() != null) {
      mViewModel.toggleNotificationPush(deviceBean, check)
    }
  }

  private fun gotoSettingPage(deviceBean: HsDevice, positionInAdapter: Int) {
    if (interceptToucheEvent(deviceBean, positionInAdapter)) {
      return
    }
    ActivityJumpUtil.startDeviceSettingActivity(
      deviceBean.getDeviceId() ?: "", null, deviceBean.channel ?: -1
    )
  }

  private fun pinDeviceToTop(deviceBean: HsDevice) {
    mViewModel.devicePinToTop(deviceBean, requireContext())
  }

  private fun gotoMessageListPage(deviceBean: HsDevice) {
    deviceBean.getDeviceId()?.apply {
      ActivityJumpUtil.startMessageListActivity(this, "", deviceBean.channel ?: -1)
    }
  }

  /**
   * The last scroll status the mScrollStatusMD observer acted on.
   */
  private var mCurrentStatus = -1

  /**
   * getTargetIntent chooses the action. 1 opens cloud playback, and 2 starts 4G top-up after the
   * SIM check. 3 asks for the order state, answered through mMyOrderStateMD. 5 asks for free cloud
   * data, answered through mFreeDateMD. Other values do nothing.
   */
  private fun gotoCloudServicePage(deviceBean: HsDevice, hsCloudServiceOrder: Hs4gOrder?) {
    when (mViewModel.getTargetIntent(deviceBean, hsCloudServiceOrder)) {
      1 -> {
        deviceBean.getDeviceId()?.apply {
          ActivityJumpUtil.startCloudVideoActivity(
            requireActivity(), this, false, deviceBean.channel ?: -1
          )
        }
      }

      2 -> {
        if (deviceBean.device_info_extend?.iccid.isNullOrEmpty()) {
          HsOneButtonTipDialog.getInstance(
            "", getString(R.string.hs_insert_sim), getString(R.string.hs_common_known)
          ).setButtonClickListener { }
            .show(childFragmentManager, "")
        } else {
          mViewModel.get4gCarType(deviceBean)
        }
      }

      3 -> {
        mViewModel.getMineOrder(deviceBean)
      }

      5 -> {
        mViewModel.getFreeData(deviceBean.getDeviceId(), deviceBean.channel)
      }
    }
  }

  /**
   * The first load always asks for local devices. netError is true only when the activity reports
   * no connection.
   */
  fun initData() {
    val isNetConnect =
      if (requireActivity() is BaseActivity) (requireActivity() as BaseActivity).isNetConnect() else true
    mViewModel.requestDeviceList(
      requireContext(), showLocalDevice = true, netError = !isNetConnect
    )
  }

  private fun showEmptyView(empty: Boolean) {
    mViewBinding?.apply {
      if (empty) {
        ivEmpty.visibility = View.VISIBLE
        tvNoDevice.visibility = View.VISIBLE
        tvAddNow.visibility = View.VISIBLE
        // The empty-state button opens the same pairing screen as popup item 1.
        tvAddNow.setOnClickListener {
          ActivityJumpUtil.startPairDeviceActivity("", "", -1, -1, 0, null, "0")
        }
      } else {
        ivEmpty.visibility = View.GONE
        tvNoDevice.visibility = View.GONE
        tvAddNow.visibility = View.GONE
      }
    }
  }


  private fun showAddDevicePop() {
    mViewBinding?.apply {
      // Anchors the popup to the add button, shifted by 17 dp on both axes in opposite directions.
      mMenuPopup?.showAtAnchorView(
        addDeviceBtn, 3, 4,
        ScreenUtil.convertDp2Px(requireContext(), 17F),
        -ScreenUtil.convertDp2Px(requireContext(), 17F)
      )
    }

  }

  private fun requestNotificationAndroid13() {
    if (isAdded) {
      PermissionUtil.checkNotificationAndroid13(requireActivity())
    }
  }

  /**
   * The confirm button opens the store page for this app's own package through
   * launchAppDetailsPage.
   */
  private fun showAppVersionDialog(appVersionInfo: HsAppVersionInfo) {
    showDialog(
      getString(R.string.hs_common_app_update_title),
      appVersionInfo.version_name + "\n" + getString(R.string.hs_upgrade_now),
        getString(R.string.hs_common_cancel),
      getString(R.string.hs_common_upgrade),
      false,
      false,
      true,
      true,
      { dialog, _ -> },
      { dialog, which ->
        val uri = Uri.parse(appVersionInfo.message)
        Intent(Intent.ACTION_VIEW, uri)
        var packageName = requireActivity().packageName
        launchAppDetailsPage(packageName)
      },
    )
  }

  private fun showFreeCloudDialog(packages: HsFreeCloudData?) {
    HsGetServiceFreeDialogV3(packages, object : HsFreeCloudDialogCallback {
      override fun showProtocol() {
        mViewModel.getCloudServiceProtocol()
      }

      override fun getFreeService() {
        mViewModel.getFreesCloud(packages?.device_id, packages?.channel)
      }
    }).show(childFragmentManager, "")
  }

  /**
   * Tries a market: URI first. If no installed app can handle it, it opens the web store page for
   * the same package instead.
   */
  fun launchAppDetailsPage(packageName: String) {
    val uri = Uri.parse("market://details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri)

    if (intent.resolveActivity(requireActivity().packageManager) != null) {
      startActivity(intent)
    } else {
      val webUri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
      val webIntent = Intent(Intent.ACTION_VIEW, webUri)
      startActivity(webIntent)
    }
  }

  private fun setStatusHeight() {
    // Uses getSafeTopDistance when it is non-zero, and the status bar height otherwise.
    var safeTopDistance = getSafeTopDistance()
    if (safeTopDistance == 0) {
      safeTopDistance = getStatusHeight()
    }
    mViewBinding?.apply {
      var layoutParams: ViewGroup.LayoutParams = viewSystemBar.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.height += safeTopDistance
      viewSystemBar.layoutParams = layoutParams

      layoutParams = viewSystemBar.layoutParams
      // After both assignments, the bar's height is exactly safeTopDistance.
      viewSystemBar.layoutParams = layoutParams.apply { height = safeTopDistance }
    }
  }
}
