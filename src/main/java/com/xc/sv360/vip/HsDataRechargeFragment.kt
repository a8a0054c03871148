/*
 * Shows an IoT SIM card's current data plan and remaining traffic, lists data packages that can be
 * bought for it, and pays for the chosen one through WeChat. onResume calls refreshData, which
 * picks a start point from the view model's mIccId and mDeviceId. Results then come back through
 * the LiveData observers registered in initViewModelListener: device info sets the ICCID and
 * requests the card package, the card package list renders the header and requests the package
 * list, and the package list fills the adapter. Order data reaching getWechat4gOrderMD() starts
 * the payment, and onWechatPayResult handles the outcome. State such as refreshView, mIccId,
 * mDeviceId and mCurrentSelectedServicePackage lives on the view model, not on the fragment.
 */
package com.xc.sv360.vip

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.iot.ilop.herospeed.pop.LongSeMenuPop
import com.hs.smart.adapter.MenuAdapter
import com.hs.smart.bean.response.cloudservice.CloudServicePackageDetail
import com.hs.smart.dialog.HsOneButtonTipDialog
import com.hs.smart.entity.MenuItemData
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.StringUtil
import com.hs.smart.util.TimeUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.SpacesItemDecoration
import com.xc.sv360.vip.databinding.FragmentDataRechargeBinding

class HsDataRechargeFragment :
    HsBasePlayFragment<HsCloudServiceViewModel, FragmentDataRechargeBinding>() {

    /**
     * The owner argument is ignored and the hosting activity is passed to super instead, so the
     * view model is requested with the activity as its store owner.
     */
    override fun createViewModel(owner: ViewModelStoreOwner): HsCloudServiceViewModel {
        val hsCloudViewModel =
            super.createViewModel(requireActivity()) as HsCloudServiceViewModel
        return hsCloudViewModel
    }

    /**
     * Built in initView and null before it; each menu action dismisses it before navigating.
     */
    private var menuPopWindow: LongSeMenuPop? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_data_recharge
    }

    override fun onResume() {
        super.onResume()
        // refreshData runs on every resume but only does work while the view model's refreshView
        // flag is true.
        refreshData()
    }

    /**
     * Picks one of three paths. With a known ICCID it loads the card package directly and labels
     * the device from the cache. With only a non-empty device id it requests device info, which
     * the getDeviceIotInfo observer turns into an ICCID. Otherwise it navigates to the number
     * recharge screen.
     */
    private fun refreshData() {
        mViewModel.apply {
            if (refreshView) {
                if (mIccId != null) {
                    hasSim = true
                    mViewBinding?.viewModel = this
                    getCardPackage()
                    // The device is looked up by ICCID; when its id is null the label falls back
                    // to "--".
                    val device = HsDeviceCaches.getDeviceByIccId(mIccId)
                    if (device.getDeviceId() != null) {
                        mViewBinding?.iotDeviceNameTv?.text =
                            "${device.getDeviceName()}(${device.getDeviceId()})"
                    } else {
                        mViewBinding?.iotDeviceNameTv?.text = "--"
                    }
                } else {
                    if (mDeviceId != null && mDeviceId!!.isNotEmpty()) {
                        getIotDeviceInfo()
                    } else {
                        findNavController().navigate(R.id.action_hsDataRechargeFragment_to_hsNumberRechargeFragment)
                    }
                }
                // Cleared on every path, including after navigating away, so later resumes do
                // nothing until refreshView is set true again.
                refreshView = false
            }
        }
    }

    override fun initView() {
        // The ids 1 and 2 given here are the values matched by the when block in the click
        // listener below.
        val menuItemList: MutableList<MenuItemData> = ArrayList()
        menuItemList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_play_recharge)!!,
                requireActivity().getString(R.string.hs_recharge_by_number),
                1
            )
        )
        menuItemList.add(
            MenuItemData(
                requireActivity().getDrawable(R.drawable.ic_vip_service_history)!!,
                requireActivity().getString(R.string.hs_order_history),
                2
            )
        )
        menuPopWindow =
            LongSeMenuPop(requireActivity(),
                menuItemList,
                MenuAdapter.OnClickItemListener { data ->
                    if (data != null) {
                        when (data.id) {
                            1 -> {
                                menuPopWindow?.dismiss()
                                // The flag is set on the view model before navigating, so it is
                                // already in place when the number recharge screen opens.
                                mViewModel.isRecharge4gByNumber = true
                                findNavController().navigate(R.id.action_hsDataRechargeFragment_to_hsNumberRechargeFragment)
                            }
                            2 -> {
                                menuPopWindow?.dismiss()
                                findNavController().navigate(R.id.action_hsDataRechargeFragment_to_hsCloudOrderHistoryFragment2)
                            }
                        }
                    }
                }).createPopup() as LongSeMenuPop

        mViewBinding?.let {
            it.viewModel = mViewModel

            // Starts empty; the get4gPackageList observer replaces its list when packages arrive.
            mAdapter = HsCloudServicePackageAdapter(listOf())
            // Checking a package makes it the selection that Pay Now and a failed payment retry
            // both use.
            mAdapter?.setOnCheckListener {
                mViewModel.canPlay = true
                mViewModel.mCurrentSelectedServicePackage = it
            }


            it.dataRechargeBack.setOnClickListener {
                requireActivity().finish()
            }

            it.dataRechargeMenu.setOnClickListener {
                menuPopWindow?.showAtAnchorView(it, 0, 4, 0, 0)
            }

            it.iotNumberCopyIv.setOnClickListener {
                // If the clipboard service is unavailable the click returns without copying or
                // showing a toast.
                val cm =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                        ?: return@setOnClickListener
                // Spaces are stripped before copying, so a displayed "8986 0012" is copied as
                // "89860012".
                val clipData = ClipData.newPlainText(
                    "label",
                    mViewBinding?.iotCardNumber?.text.toString().replace(" ", "")
                )
                cm.setPrimaryClip(clipData)
                ToastUtils.showToast(
                    requireContext(),
                    this@HsDataRechargeFragment.getString(R.string.hs_copysuccess),
                    Toast.LENGTH_SHORT
                )
            }

            it.cb4gProtocol.setOnClickListener {
                // Reads the checkbox after the click, so agree mirrors its new checked state.
                mViewModel.agree = mViewBinding!!.cb4gProtocol.isChecked
            }

            // Nothing happens when no package is selected. The service agreement must always be
            // checked. The auto-renew agreement is required only when automaticRenewal is true; a
            // null value counts as false.
            it.btnPayNow.setOnClickListener {
                mViewModel.mCurrentSelectedServicePackage?.apply {
                    if (!mViewBinding!!.cb4gProtocol.isChecked) {
                        ToastUtils.showToast(
                            requireContext(),
                            String.format(
                                getString(R.string.hs_common_read_and_agree_protocol_holder_android),
                                this@HsDataRechargeFragment.getString(R.string.hs_data_service_agreement)
                            ),
                            Toast.LENGTH_SHORT
                        )
                        return@setOnClickListener
                    }
                    // The infix and evaluates both operands; the result is true only when renewal
                    // is on and the box is unchecked.
                    if ((automaticRenewal == true) and !mViewBinding!!.cb4gAutoRenewProtocol.isChecked) {
                        ToastUtils.showToast(
                            requireContext(),
                            String.format(
                                getString(R.string.hs_common_read_and_agree_protocol_holder_android),
                                this@HsDataRechargeFragment.getString(R.string.hs_auto_renew_agreement)
                            ),
                            Toast.LENGTH_SHORT
                        )
                        return@setOnClickListener
                    }
                    // The true argument marks this as a first payment attempt; onWechatPayResult
                    // passes false after a failure.
                    showPlayDialog(true, this)
                }
            }

            // 设置协议文本和可点击部分
            setProtocolText(
                mViewBinding!!.tv4gProtocol,
                getString(R.string.hs_protocol_read_and_agree_holder_android),
                getString(R.string.hs_data_service_agreement)
            )
            // Same holder string as the service agreement line above, filled with the auto-renew
            // agreement name.
            setProtocolText(
                mViewBinding!!.tv4gAutoRenewProtocol,
                getString(R.string.hs_protocol_read_and_agree_holder_android),
                getString(R.string.hs_auto_renew_agreement)
            )

            // The list is vertical, with a 12dp gap between items.
            mViewBinding?.dataRechargeList?.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mViewBinding?.dataRechargeList?.addItemDecoration(
                SpacesItemDecoration(
                    ScreenUtil.convertDp2Px(
                        requireContext(),
                        12F
                    )
                )
            )
            mViewBinding?.dataRechargeList?.adapter = mAdapter

            // Only requests the agreement URL; the mCloudServiceProtocolUrlMD observer in
            // getCarPackageInfo opens the web page once it arrives.
            mViewBinding!!.tv4gProtocol.setOnClickListener {
                mViewModel.get4gServiceProtocol()
            }
        }
        // The observers are registered only after the adapter and views exist, because every
        // observer writes to them.
        initViewModelListener()
    }

    /**
     * Set by the card package observer and read at the end of that observer to decide whether the
     * package list is fetched.
     */
    private var isUnlimited: Boolean = false // 当前套餐是否为无限流量

    private var mAdapter: HsCloudServicePackageAdapter? = null

    // csp_id of the package the current pending order was created for.
    private var mOrderCspId: Any? = null

    /**
     * Each observer uses the fragment as lifecycle owner, so callbacks stop when the fragment is
     * destroyed.
     */
    private fun initViewModelListener() {
        getDeviceIotInfo()
        getCarPackageInfo()
        get4gPackageList()
        getWechat4gOrder()
    }

    /**
     * WeChat counts as installed only when its package has a launch intent.
     */
    private fun isWeChatInstalled(): Boolean {
        val packageManager = requireActivity().packageManager
        return packageManager.getLaunchIntentForPackage("com.tencent.mm") != null
    }

    private fun getCarPackageInfo() {
        mViewModel.mCloudServiceProtocolUrlMD.observe(this) { url ->
            url?.apply {
                // The value is reset to null before the page opens, so the same URL is not handled
                // twice; the null itself is skipped by the safe call.
                mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
                // Inside apply, this is the URL string, passed with the agreement title.
                ActivityJumpUtil.startWebActivity(
                    this, getString(R.string.hs_data_service_agreement)
                )
            }
        }

        // The observer walks the whole list. Each entry with status 0 rewrites the header, so when
        // several match, the last one is shown.
        mViewModel.getCarPackageMD().observe(this) { carPackageList ->
            var isCurrentPackage = false // 标记是否有当前套餐
            carPackageList?.apply {
                for (carPackage in this) {
                    if (carPackage.status != null && carPackage.status == 0) { // 当前套餐
                        isCurrentPackage = true
                        mViewBinding?.apply {
                            // Carrier codes 1, 2 and 3 each pick a logo; any other value leaves
                            // the previous image in place.
                            when (carPackage.carrierOperator) {
                                2 -> {
                                    iotCardTypeIv.setImageResource(R.drawable.ic_iot_logo_unicom)
                                }
                                3 -> {
                                    iotCardTypeIv.setImageResource(R.drawable.ic_iot_logo_telecom)
                                }
                                1 -> {
                                    iotCardTypeIv.setImageResource(R.drawable.ic_iot_logo_move)
                                }
                            }
                            // The display name is preferred, then the package name, then an empty
                            // string.
                            val displayPackageName =
                                carPackage.displayPackageName ?: carPackage.packageName ?: ""
                            // The end time is parsed with the full "yyyy-MM-dd HH:mm:ss" pattern
                            // and shown as date only.
                            val endTime = TimeUtil.stampToTime(
                                TimeUtil.timeToStamp(
                                    carPackage.packageEndTime, "yyyy-MM-dd HH:mm:ss"
                                ), "yyyy-MM-dd"
                            )
                            // 流量
                            val packageTraffic: Int? = carPackage.packageTraffic
                            val useTraffic: Double? = carPackage.useTraffic

                            // Only -1 marks unlimited traffic; a null packageTraffic still counts
                            // as limited here.
                            mViewModel.isLimitedTraffic = packageTraffic != -1
                            val unit = carPackage.unit
                            // 流量不为空且使用流量不为空，渲染流量模块
                            if (packageTraffic != null && useTraffic != null) {
                                // Int minus Double gives a Double. For example, 10 minus 3.456
                                // leaves 6.544, which is shown as "6.54" plus the unit.
                                val surplusTraffic = packageTraffic - useTraffic
                                val surplusTrafficStr =
                                    String.format("%.2f", surplusTraffic)
                                // Zero or overdrawn traffic is shown as "0.00" plus the unit, not
                                // as a negative number.
                                if (surplusTraffic <= 0) {
                                    mViewBinding?.dataAllowance?.text = "0.00${unit}"
                                } else {
                                    mViewBinding?.dataAllowance?.text =
                                        "${surplusTrafficStr}${unit}"
                                }
                                // Both values are scaled by 1000 so the integer progress bar keeps
                                // three decimals: 10 becomes max 10000 and 6.544 becomes progress
                                // 6544.
                                dataAllowanceProgress.max = packageTraffic * 1000
                                dataAllowanceProgress.progress =
                                    (surplusTraffic * 1000).toInt()
                                dataAllowanceCar.visibility = View.VISIBLE
                            }
                            dataRechargeCurrent.text = displayPackageName
                            // 计费方式为 2 且有效期为 2000 时视为永久有效
                            if (carPackage.settlementMode == 2 && carPackage.validityDuration == 2000) {
                                dataRechargeTerm.text = getString(R.string.hs_permanent)

                                unlimitedIcon.visibility = View.VISIBLE
                                llBottom.visibility = View.GONE
                                dataRechargeTitle.visibility = View.GONE
                                isUnlimited = true
                                dataAllowanceCar.visibility = View.GONE
                            } else {
                                unlimitedIcon.visibility = View.GONE
                                llBottom.visibility = View.VISIBLE
                                dataRechargeTitle.visibility = View.VISIBLE
                                isUnlimited = false
                                // If the end time cannot be converted, the term text keeps
                                // whatever it showed before.
                                if (endTime != null) {
                                    dataRechargeTerm.text = endTime
                                }
                            }

                            this.viewModel = mViewModel
                        }
                    }
                }
            }

            // 没有当前套餐或为无限流量时隐藏流量模块
            if (!isCurrentPackage || isUnlimited) {
                mViewBinding?.apply {
                    dataAllowanceCar.visibility = View.GONE
                }
            }

            if (isCurrentPackage) {
                mViewBinding?.apply {
                    iotCardTypeIv.visibility = View.VISIBLE
                }
            } else {
                mViewBinding?.apply {
                    this.dataRechargeCurrent.text = "--"
                    dataRechargeTerm.text = "--"
                    iotCardTypeIv.visibility = View.GONE
                }
            }

            // hasSim is recomputed from mIccId each time a card package list arrives, not from the
            // list contents.
            mViewModel.hasSim = mViewModel.mIccId != null
            if (mViewModel.mIccId == null) {
                mViewBinding?.apply {
                    iotCardNumber.text = getString(R.string.hs_no_sim)
                }
            } else {
                mViewBinding?.apply {
                    iotCardNumber.text =
                        mViewModel.mIccId
                }
            }

            // An unlimited plan empties the adapter and hides the list without any request. Any
            // other result asks for the package list, which arrives in the get4gPackageList
            // observer.
            if (isUnlimited) {
                mAdapter?.mServicePackageList = listOf()
                val adapter = mAdapter
                adapter?.apply {
                    notifyDataSetChanged()
                }
                mViewBinding?.dataRechargeList?.visibility = View.GONE
                dismissProgressDialog()
            } else {
                mViewModel.get4gServicePackageList(false)
                mViewBinding?.llBottom?.visibility = View.VISIBLE
                mViewBinding?.unlimitedIcon?.visibility = View.GONE
            }
        }
    }

    private fun getWechat4gOrder() {
        mViewModel.getWechat4gOrderMD().observe(this) {
            // Every value is passed on, including the null posted by clearOrder and
            // passBackWechatOrder.
            gotoWechatPay(it)
        }
    }

    private fun getDeviceIotInfo() {
        // A null value, such as the one posted at the end of this observer, is skipped.
        mViewModel.getDeviceInfoMD().observe(this) {
            it?.apply {
                mViewModel.mDevice = this
                mViewBinding?.iotDeviceNameTv?.text = "${it.getDeviceName()}(${it.getDeviceId()})"
                // A missing or empty ICCID clears the SIM state, stops the progress dialog and
                // shows a notice whose button does nothing beyond closing it.
                if (it.device_info_extend?.iccid.isNullOrEmpty()) {
                    mViewModel.mIccId = null
                    mViewModel.hasSim = false
                    dismissProgressDialog()
                    HsOneButtonTipDialog.getInstance(
                        "",
                        getString(R.string.hs_insert_sim),
                        getString(R.string.hs_common_known)
                    )
                        .setButtonClickListener {
                        }
                        .show(childFragmentManager, "")
                } else {
                    // The ICCID passes through StringUtil.getNumber before being stored;
                    // getCardPackage then feeds getCarPackageMD().
                    mViewModel.mIccId =
                        StringUtil.getNumber(it.device_info_extend?.iccid)
                    // Setting the ICCID and hasSim before getCardPackage makes the card package
                    // observer see the SIM as present.
                    mViewModel.hasSim = true
                    mViewModel.getCardPackage()
                }
                mViewBinding?.viewModel = mViewModel
                // 清空获取成功的数据
                mViewModel.getDeviceInfoMD().postValue(null)
            }
        }
    }

    private fun get4gPackageList() {
        mViewModel.get4gServicePackageListMD().observe(this) {
            it?.apply {
                if (isNotEmpty()) {
                    mViewBinding?.dataRechargeTitle?.visibility = View.VISIBLE
                    mViewBinding?.dataRechargeList?.visibility = View.VISIBLE
                    // The first package is preselected and canPlay is set, so Pay Now works
                    // without a tap on the list.
                    mViewModel.mCurrentSelectedServicePackage = it[0]
                    mViewModel.canPlay = true
                    mAdapter?.mServicePackageList = it
                    val adapter = mAdapter
                    adapter?.apply {
                        notifyDataSetChanged()
                    }
                    mViewBinding?.llBottom?.visibility = View.VISIBLE
                } else {
                    // An empty result hides the title and the bottom bar but leaves the list
                    // view's visibility unchanged.
                    mAdapter?.mServicePackageList = listOf()
                    val adapter = mAdapter
                    adapter?.apply {
                        notifyDataSetChanged()
                    }
                    mViewBinding?.dataRechargeTitle?.visibility = View.GONE
                    mViewBinding?.llBottom?.visibility = View.GONE
                }

                // 清空已处理的套餐列表数据
                mViewModel.get4gServicePackageListMD().postValue(null)
            }
        }
    }

    /**
     * Posts null only when the 4G order LiveData currently holds a value.
     */
    private fun passBackWechatOrder() {
        if (mViewModel.getWechat4gOrderMD().value != null) {
            mViewModel.getWechat4gOrderMD().postValue(null)
        }
    }

    override fun startWechatPay(checkedPackage: CloudServicePackageDetail) {
        // Without WeChat, only a toast is shown; no order is created and no existing order is
        // used.
        if (!isWeChatInstalled()) {
            ToastUtils.showToast(
                requireActivity(),
                getString(R.string.hs_install_wechat),
                Toast.LENGTH_SHORT
            )
            return
        }
        // 若有保存的订单数据，则直接调起微信支付
        val orderWechat = mViewModel.getWechat4gOrderMD().value
        // An order already held in getWechat4gOrderMD() for this package is reused, so a retry after a
        // failed payment does not create a second order.
        if (orderWechat != null && mOrderCspId == checkedPackage.csp_id) {
            gotoWechatPay(orderWechat)
            return
        }
        // 未生成微信订单，执行如下流程
        checkedPackage.apply {
            // If csp_id or mDeviceId is null, nothing is requested and no feedback is shown. A
            // generated order comes back through getWechat4gOrderMD(), whose observer starts the
            // payment.
            csp_id?.apply packageId@{
                // mOrderCspId is recorded before the request, so a retry for the same package
                // matches the order that comes back.
                mViewModel.mDeviceId?.apply {
                    mOrderCspId = this@packageId
                    mViewModel.generate4gWeChatOrder(
                        this,
                        this@packageId,
                    )
                }
            }
        }
    }

    /**
     * The progress dialog is dismissed first, for any result code, including null.
     */
    override fun onWechatPayResult(code: Int?, msg: String?) {
        dismissProgressDialog()
        when (code) {
            // A null code changes nothing else; the stored order is kept.
            null -> {}

            0 -> {
                // 支付成功，进行刷新相关操作
                clearOrder()
                passBackWechatOrder()
                // The first button calls refreshData, which only reloads while refreshView is
                // true. The second button opens the order history.
                showDialog("",
                    getString(R.string.hs_order_payment_success),
                    getString(R.string.hs_common_known),
                    getString(R.string.hs_common_view_orders),
                    { dialog, which ->
                        refreshData()
                    },
                    { dialog, which ->
                        findNavController().navigate(R.id.action_hsDataRechargeFragment_to_hsCloudOrderHistoryFragment2)
                    })
                // 更新 4G 剩余时长
                mViewModel.mCurrentSelectedServicePackage?.apply {
                    // getServiceTimeMilli() is converted to seconds, e.g. 2592000000 ms becomes 2592000
                    // s.
                    HsDeviceCaches.setDevice4GState(mViewModel.mDeviceId, 1, getServiceTimeMilli() / 1000)
                }
                HsDeviceCaches.increaseVersion()
            }

            else -> {
                // 支付失败，可进行重新支付
                mViewModel.mCurrentSelectedServicePackage?.apply {
                    // Failure reopens the pay dialog with false for the same package; the stored
                    // order is kept, so startWechatPay can reuse it.
                    showPlayDialog(false, this)
                }
            }
        }
    }

    /**
     * Posts null to both the general WeChat order LiveData and the 4G one; the null reaches the
     * getWechat4gOrder observer as well.
     */
    override fun clearOrder() {
        mViewModel.mWechatOrderMD.postValue(null)
        mViewModel.getWechat4gOrderMD().postValue(null)
    }

}
