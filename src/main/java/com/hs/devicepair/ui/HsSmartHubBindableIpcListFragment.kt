/*
 * Lists the cameras a smart hub reports as bindable and sends the user's choice on toward binding.
 * The view model is created with the activity as owner, so the selection, credentials and address
 * stored on it are shared with the confirm and channel-selection screens. A search runs when the
 * view is set up and again from the refresh menu. Search results, owner lookups and ONVIF checks
 * come back through LiveData observers, and each observer resets its value to null after handling
 * it. A tapped item is saved on the view model first, because gotoBindNearbyHubDevices reads it
 * from there.
 */
package com.hs.devicepair.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hs.devicepair.R
import com.hs.devicepair.databinding.FragmentHsSmartHubSearchBindableIpcBinding
import com.hs.devicepair.ui.adapter.HsSmartHubBindableIpcAdapter
import com.hs.devicepair.ui.viewmodel.HsDevicePairingViewModel
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils

class HsSmartHubBindableIpcListFragment : BaseMVVMFragment<HsDevicePairingViewModel, FragmentHsSmartHubSearchBindableIpcBinding>() {


    private val mAdapter = HsSmartHubBindableIpcAdapter()
    override fun createViewModel(owner: ViewModelStoreOwner): HsDevicePairingViewModel {
        // The given owner is ignored and the activity is passed in its place, so every fragment of
        // this activity that does the same gets the same view model instance.
        return super.createViewModel(this.requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the menu callbacks below are never called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_smart_hub_search_ipc, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        //点击刷新
        if (item.itemId == R.id.menu_refresh) {
            // The refreshed list comes back through the mSmartHubBindAbleIpcListMD observer, not
            // from this call.
            mViewModel.searchBindableIpcListFromSmartHub()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutId(): Int = R.layout.fragment_hs_smart_hub_search_bindable_ipc
    override fun initView() {
        mViewBinding?.let {

            //点击事件
            mAdapter.setOnItemClickListener { _, _ ->

            }

            it.recyclerView.adapter = mAdapter
            it.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            it.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Computed once, when the decoration is created, and then added as bottom spacing
                // under every row.
                val dp12 = ScreenUtil.convertDp2Px(this@HsSmartHubBindableIpcListFragment.requireContext(), 12f)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = dp12
                }
            })
            //点击事件
            mAdapter.setOnItemClickListener { item, _ ->
                mViewModel.mSelectFromNearbyHubDevices = item
                // protocol type 0: check the device's owner before binding
                if (item.channelProtocolType == 0) {
                    // The answer comes back in mSimpleDeviceInfoMD, whose observer chooses between
                    // binding and the confirm screen.
                    mViewModel.getSimpleDeviceInfo(item.deviceId ?: "", 5)
                } else {
                    gotoBindNearbyHubDevices()
                }

            }

            it.tvTips.text = getString(R.string.hs_search_nearby_ipc)
            // Observers are registered before the first search, so its result is not missed.
            initViewModel()
            mViewModel.searchBindableIpcListFromSmartHub()
        }

    }

    private fun initViewModel() {
        //获取搜索添加的IPC
        mViewModel.mSmartHubBindAbleIpcListMD.observe(this) {
            it?.let { itx ->
                mAdapter.submitList(itx.toMutableList())
                // Posting null stops the same list from being delivered again to a later observer,
                // for example after the view is recreated. The null that comes back is skipped by
                // the let.
                mViewModel.mSmartHubBindAbleIpcListMD.postValue(null)
                // An empty result hides both the tips and the list and shows only the empty text.
                if (itx.isEmpty()) {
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

        //onvif返回
        mViewModel.mOnvifCheckMD.observe(this) {
            it?.let { itx ->
                if (itx.result == 0) {
                    findNavController().navigate(R.id.action_hsSmartHubBindableIpcListFragment_to_hsSelectChannelFragment)
                } else {
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_incorrect_account_password), Toast.LENGTH_SHORT)
                }
                mViewModel.mOnvifCheckMD.postValue(null)
            }
        }



        mViewModel.mSimpleDeviceInfoMD.observe(this) {
            it?.let { itx ->

                if (itx.device_owner.isNullOrBlank()) {
                    gotoBindNearbyHubDevices()
                } else {
                    // device already has an owner: 900 if it is another user, 400 if it is the current user
                    if (itx.device_user_id != LoginHandler.getUserId()) {
                        mViewModel.mDeviceConfirmCode = 900
                        findNavController().navigate(R.id.action_hsSmartHubBindableIpcListFragment_to_hsPairConfirmFragment)
                    } else {
                        mViewModel.mDeviceConfirmCode = 400
                        findNavController().navigate(R.id.action_hsSmartHubBindableIpcListFragment_to_hsPairConfirmFragment)
                    }
                }
                mViewModel.mSimpleDeviceInfoMD.postValue(null)
            }
        }
    }

    private fun gotoBindNearbyHubDevices() {
        // Does nothing if no item has been stored as the selection.
        mViewModel.mSelectFromNearbyHubDevices?.let { item ->
            if (item.channelProtocolType == 2) {
                // Protocol type 2 asks for an account and password first. Only after confirm are
                // the device, credentials and address stored and checkOnvifAccount called. Its
                // result then drives navigation through the mOnvifCheckMD observer.
                HsPasswordDialog(object : HsPasswordDialog.OnInputListener {
                    override fun onConfirm(account: String, password: String) {
                        mViewModel.mBoundDeviceDeviceId = item.deviceId
                        mViewModel.mOnvifAccount = account
                        mViewModel.mOnvifPassword = password
                        mViewModel.mProtocolType = item.channelProtocolType
                        mViewModel.mCamIpAddress = item.camIpAddress
                        mViewModel.mCamPort = item.camPort
                        mViewModel.checkOnvifAccount()
                    }
                }).show(childFragmentManager, "")
            } else {
                // Every other protocol type gets a plain confirm dialog. Cancel leaves the view
                // model unchanged.
                showDialog(getString(R.string.hs_device_add_confirm), getString(R.string.hs_smart_hub_bind_ipc_alarm), getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm1)) { _, _ ->
                    mViewModel.mBoundDeviceDeviceId = item.deviceId
                    // For type 0, the address, port and protocol type already on the view model
                    // are left untouched.
                    if (item.channelProtocolType != 0) {
                        mViewModel.mCamIpAddress = item.camIpAddress
                        mViewModel.mCamPort = item.camPort
                        mViewModel.mProtocolType = item.channelProtocolType
                    }
                    // Channel selection reads the device id and address fields that were just set
                    // on the shared view model.
                    findNavController().navigate(R.id.action_hsSmartHubBindableIpcListFragment_to_hsSelectChannelFragment)
                }
            }
        }
    }


}
