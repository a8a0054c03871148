/*
 * Lists the hub devices found on the local network and routes the user to the right pairing step
 * for the one they tap. The view model comes from the activity, so values such as
 * mBoundDeviceDeviceId and mDeviceConfirmCode stay available to the screens this fragment
 * navigates to. initView registers the observers and then starts the first "HUB" query; the
 * refresh menu item repeats that query. A tap asks the view model for the device's info, and the
 * mSimpleDeviceInfoMD observer picks the next screen from the online state, the bind state and the
 * bound user.
 */
package com.hs.devicepair.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsSearchLanDeviceBinding
import com.hs.devicepair.ui.adapter.HsSearchLocalDeviceListAdapter
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsSimpleDeviceInfo
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ScreenUtil

class HsSearchLanDeviceFragment :
    BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsSearchLanDeviceBinding>() {
    /**
     * Created once per fragment instance and reused each time the view is built. It receives the
     * device lists delivered by getMLocalDeviceMD.
     */
    private val mAdapter = HsSearchLocalDeviceListAdapter()
    /**
     * Ignores the given owner and passes the activity instead. This makes the fragment share one
     * view model with the other pairing fragments.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        return super.createViewModel(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment's refresh menu is never inflated.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_smart_hub_search_ipc, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Re-runs the same query that initView starts, showing a progress dialog first. The call
        // still falls through to super, so the base result is returned for every item.
        if (item.itemId == R.id.menu_refresh) {
            showProgressDialog()
            mViewModel.queryLocalDevice(false, "HUB")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_search_lan_device
    }

    override fun initView() {
        // The list setup, the observers and the first query all run only when a binding exists.
        mViewBinding?.let { viewBinding ->
            viewBinding.recyclerView.adapter = mAdapter
            viewBinding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Converted to pixels once per decoration instance, not on every layout pass.
                private val dp12 = ScreenUtil.convertDp2Px(requireContext(), 12f)
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Only the bottom edge is set, so each row, including the last, gets a 12dp
                    // gap below it.
                    outRect.bottom = dp12
                }
            })
            // The click only requests the device info. Any navigation happens later, in the
            // mSimpleDeviceInfoMD observer.
            mAdapter.setOnItemClickListener { resultBean, position ->
                mViewModel.getSimpleDeviceInfo(resultBean.device_id)
            }
            // Observers are registered before the query is issued, so its result is delivered to
            // them.
            initViewModel()
            mViewModel.queryLocalDevice(false, "HUB")
        }
    }

    private fun gotoAddDevicePage(deviceInfo: HsSimpleDeviceInfo) {
        // The next screen reads the device id from the shared view model rather than from
        // navigation arguments.
        mViewModel.mBoundDeviceDeviceId = deviceInfo.device_id
        findNavController().navigate(R.id.action_hsSearchLanDeviceFragment_to_hsDevicePairSmartHubInitPasswordFragment)
    }

    private fun initViewModel() {
        mViewModel.mSimpleDeviceInfoMD.observe(this) { deviceInfo ->
            if (deviceInfo != null) {
                // Three cases are handled. A device bound to the current user goes to the confirm
                // page with code 400. A device bound to another user goes to the bound page, which
                // receives the info as "DEVICE_INFO". An unbound device goes to the password setup
                // page.
                if (deviceInfo.isOnLine()) {
                    if (deviceInfo.is_bind) {
                        if (deviceInfo.device_user_id == LoginHandler.getUserId())
                        {
                            mViewModel.mBoundDeviceDeviceId = deviceInfo.device_id
                            mViewModel.mDeviceConfirmCode = 400
                            findNavController().navigate(R.id.action_hsSearchLanDeviceFragment_to_hsPairConfirmFragment)
                        } else {
                            mViewModel.mBoundDeviceDeviceId = deviceInfo.device_id
                            findNavController().navigate(
                                R.id.action_hsSearchLanDeviceFragment_to_hsDevicePairSmartHubBoundFragment,
                                bundleOf("DEVICE_INFO" to deviceInfo)
                            )
                        }
                    } else {
                        //未绑定 开始去配网
                        gotoAddDevicePage(deviceInfo)
                    }
                } else {
                    // An offline device only shows an informational dialog. Its click handler does
                    // nothing, and the user stays on the list.
                    showDialog(
                        getString(R.string.hs_device_offline),
                        getString(R.string.hs_device_connect_failed_retry_tips),
                        "",
                        getString(R.string.hs_common_known)
                    ) { _, _ ->
                    }
                }
                // Resets the value after handling it. The observer skips null, so a stored result
                // cannot trigger the navigation again when the observer re-attaches.
                mViewModel.mSimpleDeviceInfoMD.postValue(null)
            }
        }
        mViewModel.getMLocalDeviceMD().observe(this) { result ->
            if (result != null) {
                // A fresh mutable copy of the result is handed to the adapter.
                mAdapter.submitList(result.toMutableList())
                // With an empty result, the empty text replaces both the tips and the list.
                if (result.isEmpty()) {
                    mViewBinding?.tvEmpty?.visibility = View.VISIBLE
                    mViewBinding?.tvTips?.visibility = View.GONE
                    mViewBinding?.recyclerView?.visibility = View.GONE
                } else {
                    mViewBinding?.tvEmpty?.visibility = View.GONE
                    mViewBinding?.tvTips?.visibility = View.VISIBLE
                    mViewBinding?.recyclerView?.visibility = View.VISIBLE
                }
            }
        }
    }
}
