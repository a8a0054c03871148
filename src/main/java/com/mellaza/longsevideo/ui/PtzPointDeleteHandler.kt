/*
 * Removes the deleted preset points from the displayed list and then asks the device to delete
 * them. The adapter and mPresetPointSize are updated before the request is sent. On success the
 * callback resets the adapter's and the view model's selection counters; on failure it shows the
 * message as a short toast.
 */
package com.mellaza.longsevideo.ui

import android.widget.Toast
import com.hs.smart.bean.HsPresetPoint
import com.hs.smart.bean.param.EmptyParam
import com.hs.smart.device.api.HsDeviceRequest
import com.hs.smart.device.api.HsDeviceSettingCallback
import com.hs.smart.util.ToastUtils

internal class PtzPointDeleteHandler(
    private val currentPointList: List<HsPresetPoint>,
    private val fragment: HSLiveFragment,
    private val deleteIdList: List<String>,
    private val deletePresetNotList: List<Int>
) : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {
        val pointList = ArrayList<HsPresetPoint>()
        // A point is kept only if it has a non-null dp_id that is absent from deleteIdList, so
        // points without a dp_id are dropped as well.
        currentPointList.forEach { presetPoint ->
            presetPoint.dp_id?.let { dpId ->
                if (!deleteIdList.contains(dpId)){
                    pointList.add(presetPoint)
                }
            }
        }
        fragment.mPresetPointAdapter?.submitList(pointList)
        fragment.mViewModel.mPresetPointSize = pointList.size
        // 调用删除透传接口
        val hsDevice = fragment.mViewModel.mDevice
        // The device receives deletePresetNotList, a separate list of integers, rather than the
        // string ids used for filtering.
        HsDeviceRequest.getInstance()?.deletePtzPoint(deletePresetNotList, hsDevice, object :
            HsDeviceSettingCallback<EmptyParam> {
            override fun onSuccess(t: EmptyParam?) {
                fragment.mPresetPointAdapter?.mSelectedAmount = 0
                fragment.mViewModel.mSelectedPresetPointNum = 0
            }

            override fun onFailed(msg: String?) {
                ToastUtils.showToast(fragment.requireContext(), msg, Toast.LENGTH_SHORT)
            }
        })
    }
}
