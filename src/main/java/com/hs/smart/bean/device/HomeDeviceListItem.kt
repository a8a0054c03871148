/*
 * Wraps a device for one list row, holding its attached IPC devices and the subset currently
 * shown: collapsed shows only the first IPC, expanded shows all. The add, remove and clear methods
 * rebuild the shown subset in the current mode and clear areContentTheSame, so areContentsTheSame
 * reports a change. conversionChannelList swaps in IPCs parsed from JSON but leaves the shown
 * subset alone.
 */
package com.hs.smart.bean.device

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hs.smart.bean.response.cloudservice.Hs4gOrder
import com.hs.smart.bean.response.cloudservice.HsCloudServiceOrder

/**
 * 设备列表item数据模型
 */
class HomeDeviceListItem(val device: HsDevice) {

  /**
   * Visible subset of ipcList, cleared and refilled on each expand or shrink.
   */
  private val mShownIPCList: MutableList<HsDevice> = mutableListOf()
  val shownIPCList: List<HsDevice> get() = mShownIPCList
  private var mExpandIPCList: Boolean = false
  val isExpandIPCList: Boolean get() = mExpandIPCList
  @get:JvmName("getIPCList")
  val ipcList: MutableList<HsDevice>
    get() {
      // Fetched from the device on every access; nothing is cached here.
      return device.getIPCList()
    }

  var order4gPackage: Hs4gOrder? = null

  var vipServiceOrder: HsCloudServiceOrder? = null
    set(value) {
      field = value
      // Marks the row changed, so areContentsTheSame returns false.
      areContentTheSame = false
    }

  var mChannelJson: String? = null


  /**
  设置扩展ipc列表使能
   */
  fun setExpandIPCListEnable(enable: Boolean) {
    mExpandIPCList = enable
  }

  /**
   * 展开ipc列表，显示全部ipc
   */
  fun expandIPCList() {
    mExpandIPCList = true
    areContentTheSame = false
    mShownIPCList.clear()
    mShownIPCList.addAll(ipcList)
  }

  /**      用通道json替换ipc列表  **/
  fun conversionChannelList() {
    mChannelJson?.let {
      // Expects a JSON array of devices; call expandIPCList or shrinkIPCList afterwards, since the
      // shown list is not rebuilt here.
      val channelList = Gson().fromJson<List<HsDevice>>(
              it, object : TypeToken<List<HsDevice>>() {}.type)

      ipcList.clear()
      ipcList.addAll(channelList)
    }
  }

  fun shrinkIPCList() {
    mExpandIPCList = false
    areContentTheSame = false
    mShownIPCList.clear()
    // With no IPCs the shown list stays empty; with three, only the first is shown.
    if (ipcList.isNotEmpty()) {
      mShownIPCList.add(ipcList.first())
    }
  }

  fun addIPC(hsDevice: HsDevice) {
    this.device.addIPC(hsDevice)
    resetShownIPCList()
    areContentTheSame = false
  }

  fun addIPC(list: List<HsDevice>?) {
    // Null counts as empty, yet the row is still marked changed.
    val devices = list ?: listOf()
    ipcList.addAll(devices)
    resetShownIPCList()
    areContentTheSame = false
  }

  fun removeIPC(hsDevice: HsDevice) {
    // A device with no id is ignored and the changed flag stays as it was.
    hsDevice.getDeviceId()?.let {
      this.device.removeIPC(it)
      resetShownIPCList()
      areContentTheSame = false
    }
  }

  fun clearIPC() {
    device.getIPCList().clear()
    resetShownIPCList()
    areContentTheSame = false
  }

  private fun resetShownIPCList() {
    if (mExpandIPCList) {
      expandIPCList()
    } else {
      shrinkIPCList()
    }
  }

  var areContentTheSame: Boolean = true

  fun areContentsTheSame(): Boolean {
    // True only when nothing changed here and the device also reports no change.
    return areContentTheSame && device.areContentsTheSame()
  }
}
