/*
 * Shows the user's effective cloud service orders in a pull-to-refresh list and routes to the
 * other cloud service screens through the navigation controller. All state goes through
 * HsCloudServiceViewModelV2. onResume either consumes a one-shot serviceIntent to jump to another
 * screen or loads the order list. LiveData observers registered in initView react to list,
 * redeem-code and back results. Before each navigate call the fragment writes the values the next
 * screen reads onto the view model, so those writes must stay ahead of the navigate. Each one-shot
 * observer posts null after handling its value, and every observer ignores null.
 */
package com.xc.sv360.vip.version2

import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.ilop.herospeed.pop.LongSeMenuPop
import com.hs.smart.adapter.MenuAdapter
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.entity.MenuItemData
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.EditFriendNameDialog
import com.hs.smart.view.EditInputDialog
import com.xc.sv360.vip.R
import com.xc.sv360.vip.databinding.FragmentCloudServiceBinding
import com.xc.sv360.vip.version2.adapter.HsCloudServiceAdapter
import com.xc.sv360.vip.version2.interfaces.HsCloudServiceListener
import com.xc.sv360.vip.version2.viewmodel.HsCloudServiceViewModelV2

/**
 * Acts as the HsCloudServiceListener handed to HsCloudServiceAdapter, so item actions in the list
 * call back into configOrder, renewOrder and slidePosition.
 */
class HsMyCloudServiceFragment : BaseMVVMFragment<HsCloudServiceViewModelV2, FragmentCloudServiceBinding>(),
    HsCloudServiceListener {

    /**
     * Redeem-code input dialog. showInputDialog creates it lazily and reuses it across shows, and
     * it is set back to null once a redeem result navigates away.
     */
    private var editInputDialog: EditFriendNameDialog? = null
    private var mAdapter: HsCloudServiceAdapter? = null
    /**
     * Title-bar menu popup, built once in initView and shown from the right title button.
     */
    private var mMenuPopup: LongSeMenuPop? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud_service
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModelV2 {
        // Hands the hosting activity to the base factory instead of the given owner, so the values
        // written before each navigate sit on that activity-level model rather than in the
        // navigation bundle.
        return super.createViewModel(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // serviceIntent is read once: any value picks a start screen, and it is cleared at the end
        // of the block so the next resume just reloads the list. For example, "5" sets
        // mStartFirstId to fragmentDeviceService and navigates there without loading orders, while
        // an unmatched value such as "1" marks this screen as the start and loads the list.
        if (mViewModel.serviceIntent != null) {
            when (mViewModel.serviceIntent) {
                "3" -> {
                    mViewModel.mStartFirstId = null
                    this.findNavController()
                        .navigate(R.id.action_fragmentMineService_to_fragmentPackage)
                }

                "4" -> {
                    mViewModel.mStartFirstId = null
                    this.findNavController()
                        .navigate(R.id.action_fragmentMineService_to_fragmentConfig)
                }

                "5" -> {
                    mViewModel.mStartFirstId = R.id.fragmentDeviceService
                    this.findNavController()
                        .navigate(R.id.action_fragmentMineService_to_fragmentDeviceService)
                }

                else -> {
                    mViewModel.mStartFirstId = R.id.fragmentMineService
                    mViewModel.getEffectiveOrderList(false)
                }
            }
            mViewModel.serviceIntent = null
        } else {
            mViewModel.getEffectiveOrderList(false)
        }
    }

    override fun renewOrder(id: String) {

    }

    override fun configOrder(id: String) {
        // The order id is stored on the view model for the config screen to read, and the bundle
        // records this screen as the origin.
        mViewModel.mConfigCsoId = id
        this.findNavController().navigate(
            R.id.action_fragmentMineService_to_fragmentConfig,
            bundleOf("fragemnt_from" to R.id.fragmentMineService)
        )
    }

    override fun slidePosition(position: Int) {
        // Does nothing if the binding is null when the adapter calls back.
        mViewBinding?.mineServiceList?.scrollToPosition(position)
    }

    override fun initView() {
        // Observers are registered before the views and adapter are set up, so they reach both
        // through null-safe calls on mViewBinding and mAdapter.
        initViewModelListener()
        //弹窗菜单
        val menuList: MutableList<MenuItemData> = ArrayList()
        // Each item carries an id (1, 2 or 3) that the click listener below switches on; the
        // drawables are asserted non-null with !!.
        menuList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_cloud_order_icon)!!,
                requireActivity().getString(R.string.hs_cloud_my_order),
                1
            )
        )
        menuList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_cloud_exchange_icon)!!,
                requireActivity().getString(R.string.hs_RedemptionCode),
                2
            )
        )
        menuList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_cloud_subscription_icon)!!,
                requireActivity().getString(R.string.hs_sub_manage),
                3
            )
        )

        mMenuPopup =
            LongSeMenuPop(
                requireActivity(),
                menuList,
                MenuAdapter.OnClickItemListener { data ->
                    data?.let {
                        // The popup closes before any action runs, so the redeem dialog or the
                        // next screen does not appear under it.
                        mMenuPopup?.dismiss()
                        when (data.id) {
                            1 -> {
                                // Resets mCurrentType to -1 and mCurrentIndex to 0, so the order
                                // screen starts from these values instead of whatever an earlier
                                // visit left.
                                mViewModel.mCurrentType = -1
                                mViewModel.mCurrentIndex = 0
                                this.findNavController().navigate(
                                    R.id.action_fragmentMineService_to_fragmentOrder,
                                    bundleOf("fragemnt_from" to R.id.fragmentMineService)
                                )
                            }

                            2 -> {
                                showInputDialog()
                            }

                            3 -> {
                                this.findNavController().navigate(
                                    R.id.action_fragmentMineService_to_fragmentSubscriptionManager,
                                    bundleOf("fragemnt_from" to R.id.fragmentMineService)
                                )
                            }
                        }
                    }
                }).createPopup() as LongSeMenuPop
        mViewBinding?.apply {
            cloudMineServiceTitle.setTitleBackground(R.color.color_F5F5F5)
            cloudMineServiceTitle.setRightImg(R.drawable.ic_title_bar_menu)
            cloudMineServiceTitle.setTitle(getString(R.string.hs_cloud_mine_service))
            cloudMineServiceTitle.setStatus(R.color.color_transparent, false)
            cloudMineServiceTitle.setLeftButtonOnClickListener {
                // Back goes through mServiceBackListenerMd instead of finishing directly; its
                // observer clears the value and finishes the activity.
                mViewModel.mServiceBackListenerMd.postValue(true)
            }
            mineServiceList.layoutManager =
                LinearLayoutManager(
                    this@HsMyCloudServiceFragment.requireContext(),
                    RecyclerView.VERTICAL,
                    false
                )
            mAdapter = HsCloudServiceAdapter(this@HsMyCloudServiceFragment)
            mineServiceList.adapter = mAdapter
            mineServiceExpand.setOnClickListener {
                this@HsMyCloudServiceFragment.findNavController().navigate(
                    R.id.action_fragmentMineService_to_fragmentPackage,
                    bundleOf("fragemnt_from" to R.id.fragmentMineService)
                )
            }
            //弹窗点击
            cloudMineServiceTitle.setRightOnClickListener {
                mMenuPopup?.showAtAnchorView(cloudMineServiceTitle, 0, 4, 0, 0)
            }
            myServiceRefresh.setOnRefreshListener {
                // Posting null first clears the held list so a stale value is not redelivered. The
                // observer skips null, so the current items stay on screen until the new result
                // arrives and turns the spinner off.
                mViewModel.mEffectiveOrderMD.postValue(null)
                mViewModel.getEffectiveOrderList(true)
            }
        }
    }

    private fun initViewModelListener() {
        mViewModel.mEffectiveOrderMD
            .observe(this@HsMyCloudServiceFragment) {
                // A real list stops the refresh indicator and is handed to the adapter as a fresh
                // mutable copy.
                it?.let {
                    mViewBinding?.apply {
                        myServiceRefresh.isRefreshing = false
                        mAdapter?.submitList(it.toMutableList())
                    }
                }
            }

        mViewModel.mRedeemCodeOrderMD
            .observe(this@HsMyCloudServiceFragment) {
                it?.let {
                    // On failure the error text is toasted and the dialog stays open for another
                    // try.
                    if (!it.success) {
                        ToastUtils.showToast(this@HsMyCloudServiceFragment.requireContext(), it.error,Toast.LENGTH_SHORT)
                    }else{
                        // On success the device cache version is bumped, the dialog is dropped,
                        // and the order id is stored as both mConfigCsoId and mPayOrderId; a null
                        // orderId becomes "0".
                        HsDeviceCaches.increaseVersion()
                        editInputDialog?.dismiss()
                        editInputDialog = null
                        mViewModel.mConfigCsoId = it.orderId?.toString() ?: "0"
                        mViewModel.mPayOrderId = it.orderId?.toString() ?: "0"
                        //兑换完直接跳转支付结果
                        mViewModel.mOpenMethod = 3
                        this@HsMyCloudServiceFragment.findNavController().navigate(
                            R.id.action_fragmentMineService_to_fragmentPayResult,
                            bundleOf("fragemnt_from" to R.id.fragmentMineService)
                        )
                    }
                    // Cleared after either branch so the same result is not handled twice if the
                    // observer receives the value again.
                    mViewModel.mRedeemCodeOrderMD.postValue(null)
                }
            }

        mViewModel.mRedeemCodeSelectDeviceMD
            .observe(this@HsMyCloudServiceFragment) {
                // The redeem code needs a device chosen, so the code is stored with mExchangeFrom
                // = 2 before navigating to device selection.
                it?.let {
                    editInputDialog?.dismiss()
                    editInputDialog = null
                    mViewModel.mRedeemCode = it.redeemCode
                    mViewModel.mExchangeFrom = 2
                    this@HsMyCloudServiceFragment.findNavController().navigate(
                        R.id.action_fragmentMineService_to_fragmentSelectDevice,
                        bundleOf("fragemnt_from" to R.id.fragmentMineService)
                    )
                    mViewModel.mRedeemCodeSelectDeviceMD.postValue(null)
                }
            }

        mViewModel.mServiceBackListenerMd
            .observe(this@HsMyCloudServiceFragment) {
                it?.let {
                    // Cleared before finishing so the stored true is not delivered again to a
                    // later observer of this shared view model.
                    mViewModel.mServiceBackListenerMd.postValue(null)
                    requireActivity().finish()
                }
            }
    }

    private fun showInputDialog() {
        // One dialog instance is reused, so its title, hint, button text and confirm listener are
        // set again on every show.
        if (editInputDialog == null) {
            editInputDialog = EditFriendNameDialog(false, true)
        }
        editInputDialog?.setTitleText(getString(R.string.hs_RedemptionCode))
        editInputDialog?.setHintText(getString(R.string.hs_enterCode))
        editInputDialog?.setRightText(getString(R.string.hs_redeemNow))
        editInputDialog?.setEmail("")
        // Confirm passes the typed text to checkRedeemCode; the outcome comes back through
        // mRedeemCodeOrderMD or mRedeemCodeSelectDeviceMD, observed above.
        editInputDialog?.setOnConfirmListener { content ->
            mViewModel.checkRedeemCode(content)
        }
        editInputDialog?.show(
            childFragmentManager,
            EditInputDialog::class.java.simpleName
        )
    }
}
