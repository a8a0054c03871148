/*
 * Builds the "mine" tab: the signed-in user's profile, the cloud service card with its unpaid tip,
 * and entries that open other screens. Two LiveData observers on the view model are registered
 * when the view is set up. The requests behind them run in onStart and on pull-to-refresh, and
 * user info is re-read in onResume. The order-state observer writes isActivated and noConfigId,
 * and the cloud click handlers read them later to choose the mode they pass. Both observers skip
 * null and post null once they have handled a value, so each result is applied only once.
 */
package com.hs.main.home

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hs.main.R
import com.hs.main.databinding.FragmentHomeMineBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.interfaces.HttpApi
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.GlideUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MultiLanguageUtil

class HomeMineFragment : BaseMVVMFragment<MainActivityViewModel, FragmentHomeMineBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_mine
    }

    /**
     * Stays false until the first order state arrives, so a cloud tap before that takes the
     * not-activated branch.
     */
    private var isActivated = false
    /**
     * Holds -1 unless the last order state listed exactly one unconfigured order id.
     */
    private var noConfigId = -1

    override fun initView() {
        // Observers are registered with this fragment as lifecycle owner before any request is
        // sent, so the replies from onStart reach them.
        initMdListener()
        mViewBinding?.let {
            //用户信息
            it.homeMineHeadConst.setOnClickListener {
                //进入用户信息
                ActivityJumpUtil.startUserInfoActivity(0)
            }
            it.tvUserName.setOnClickListener {
                //进入用户信息
                ActivityJumpUtil.startUserInfoActivity(0)
            }
            //我的订单
            it.mineOrderCel.setOnClickListener {
                ActivityJumpUtil.startVipServiceActivity("", "5", -1)
            }
            //我的相册
            it.mineAlbumCel.setOnClickListener {
                ActivityJumpUtil.startLocalAlbumActivity(-1)
            }
            //系统设置
            it.mineSystemSettingCel.setOnClickListener {
                //进入用户信息里的系统设置
                ActivityJumpUtil.startUserInfoActivity(1)
            }
            //常见问题
            var lang = "en"
            // The language is read once, here, so the FAQ link keeps the language from when the
            // view was built.
            if (MultiLanguageUtil.currentSystemLanguageIsZh()) {
                lang = "cn"
            }
            it.mineNormalQuestionCel.setOnClickListener {
                ActivityJumpUtil.startWebActivity(
                    HttpApi.getBaseApi() + "common/agreement/faq?language=$lang&app_id=166",
                    getString(R.string.hs_common_question)
                )
            }
            //意见反馈
            it.mineFeedbackCel.setOnClickListener {
                ActivityJumpUtil.startFeedbackActivity()
            }
            //关于我们
            it.mineAboutUsCel.setOnClickListener {
                ARouter.getInstance().build("/Main/aboutus/activity").navigation()
            }
            //下拉刷新
            it.mineSwipeRefreshLayout.setOnRefreshListener {
                // The spinner is turned off only by the order-state observer, not by the feedback
                // reply.
                mViewModel.getMineOrder(null)
                mViewModel.getFeedbackRedPoint()
            }
            //云服务
            it.mineCloudActivate.setOnClickListener {
                gotoCloudService()
            }
            //云服务
            it.userCloudCar.setOnClickListener {
                gotoCloudService()
            }
            //云服务
            it.cloudPackageStatusTips.setOnClickListener {
                //跳转激活界面 欠费
                if (noConfigId == -1) {
                    // With no single id, mode "2" is sent without an id; otherwise that id is sent
                    // with mode "4".
                    ActivityJumpUtil.startCloudServiceActivity(-1, null, "2")
                } else {
                    ActivityJumpUtil.startCloudServiceActivity(noConfigId, null, "4")
                }
            }

            //app分享配置功能
            it.mineShareSettingCel.setOnClickListener {

            }

            //WiFi智能硬件
            it.mineSmartCel.setOnClickListener {

            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the card is reloaded whenever the tab becomes visible again.
        getMineCloudOrder()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on resume so that edits made in the user info screen show when the user comes
        // back.
        initUserInfo()
    }

    private fun gotoCloudService() {
        // Mode chosen here: activated gives "2"; not activated with a bound shelf device gives
        // "3"; otherwise "1".
        if (isActivated) {
            ActivityJumpUtil.startCloudServiceActivity(-1, null, "2")
        } else {
            if (HsDeviceCaches.hasBindShelfDevice()) {
                //激活
                ActivityJumpUtil.startCloudServiceActivity(-1, null, "3")
            } else {
                //扫码激活
                ActivityJumpUtil.startCloudServiceActivity(-1, null, "1")
            }
        }
    }

    private fun initUserInfo() {
        mViewBinding?.let {
            val userInfo: HsUserInfo? = LoginHandler.getUserInfo()
            // With no logged-in user the views keep whatever they showed before.
            if (userInfo != null) {
                it.tvUserName.text = userInfo.nickName
                it.tvUserId.text = "ID:${userInfo.userId}"
                GlideUtil.loadRoundImage(requireContext(), userInfo.headIconImgUrl, it.ivHeadset)
            }
        }
    }

    private fun initMdListener() {
        // The null posted after handling also stops a later observer from replaying an old state.
        mViewModel.mMyOrderStateMD.observe(this) { hsOrderSate ->
            hsOrderSate?.let {
                mViewBinding?.let {
                    it.mineSwipeRefreshLayout.isRefreshing = false
                    it.userCloudCar.visibility = View.VISIBLE
                    //有没有开通云服务
                    if (hsOrderSate.have_effective_order == -1 || hsOrderSate.have_effective_order == 0) {
                        //没开通
                        it.mineCloudActivate.text = getString(R.string.hs_open_rightnow)
                        // Any have_effective_order other than -1 or 0 counts as opened; for
                        // example 2 takes the else branch.
                        isActivated = false
                        //隐藏提示激活
                        it.cloudPackageStatusTips.visibility = View.GONE
                    } else {
                        //开通了
                        isActivated = true
                        //显示欠费状态
                        if (hsOrderSate.no_configure_num > 0) {
                            it.cloudPackageStatusTips.visibility = View.VISIBLE
                            // Example: no_configure_num 1 with ids [42] gives noConfigId 42; two
                            // orders, two ids or a null list gives -1.
                            if (hsOrderSate.no_configure_num == 1 && hsOrderSate.no_configure_cso_ids?.size == 1) {
                                noConfigId = hsOrderSate.no_configure_cso_ids!![0]
                            } else {
                                noConfigId = -1
                            }
                        } else {
                            //隐藏欠费状态
                            it.cloudPackageStatusTips.visibility = View.GONE
                        }
                        it.mineCloudActivate.text = getString(R.string.hs_cloud_mine_service)
                    }
                    //刷新云服务block高度
                    it.userCloudCar.postDelayed({
                        // Run after a 200 ms delay so the card has been laid out with its new text
                        // and tip; the background is then set to the card's height, and only when
                        // its params are FrameLayout params.
                        if (it.userCloudBg.layoutParams is FrameLayout.LayoutParams) {
                            val layoutParams = (it.userCloudBg.layoutParams as FrameLayout.LayoutParams)
                            layoutParams.height = it.userCloudCar.height
                            it.userCloudBg.layoutParams = layoutParams
                        }
                    }, 200)
                }
                //reset
                mViewModel.mMyOrderStateMD.postValue(null)
            }
        }
        mViewModel.mFeedBackRedPointMD.observe(this, Observer {
            it?.let {
                val hasUnRead = it
                // The same unread flag also drives the dot on MainActivity when that is the host.
                mViewBinding?.ivRedDot?.visibility = if (hasUnRead) View.VISIBLE else View.GONE
                val activity = requireActivity()
                if (activity is MainActivity) {
                    activity.setDotVisibility(hasUnRead)
                }
                mViewModel.mFeedBackRedPointMD.postValue(null)
            }
        })
    }

    private fun getMineCloudOrder(){
        // These are the same two requests that pull-to-refresh sends.
        mViewModel.getMineOrder(null)
        mViewModel.getFeedbackRedPoint()
    }
}
