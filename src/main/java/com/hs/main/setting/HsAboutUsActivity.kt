/*
 * Shows the About Us screen: the app version, links to the user, privacy and cloud-storage
 * protocols, the experience-plan state, and an update check. Protocol clicks ask the view model
 * for a URL. The observers registered in initViewModel open a web page when a non-null URL
 * arrives, then post null to consume it. checkAppVersion fills mAppVersionInfoMD, which is
 * compared with the installed version code to reveal an upgrade entry leading to the store. A
 * hidden tap counter on the version text opens a test route.
 */
package com.hs.main.setting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import com.alibaba.android.arouter.launcher.ARouter
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.main.R
import com.hs.main.databinding.ActivityAboutUsBinding
import com.hs.smart.base.BaseMVVMActivity
import com.hs.smart.bean.response.HsAppVersionInfo
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.PackageManagerUtil

class HsAboutUsActivity : BaseMVVMActivity<HsAboutUsViewModel, ActivityAboutUsBinding>() {
    companion object{
        /**
         * Counts quick taps on the version text. A tap within 1000 ms of the previous one adds
         * one, and a slower tap resets the count to 0. Once the count is 3, the next tap navigates
         * to /app/test whatever time has passed, and resets. Example: after a pause, taps at 0,
         * 400, 800, 1200 and 1600 ms give counts 0, 1, 2, 3 and then open the page.
         */
        private fun onSecretClick(activity: HsAboutUsActivity, v: View?) {
            if (activity.mClickTime == 3) {
                ARouter.getInstance().build("/app/test").navigation()
                activity.mClickTime = 0
            } else {
                val curTIme = System.currentTimeMillis()
                if (curTIme - activity.mLastClickTime < 1000L) {
                    activity.mClickTime++
                } else {
                    activity.mClickTime = 0
                }
                activity.mLastClickTime = curTIme
            }
            LogUtils.d("Click Time " + activity.mClickTime)
        }
    }
    private var mClickTime: Int = 0
    /**
     * This starts at creation time, so a tap within the first second after opening already counts.
     */
    private var mLastClickTime: Long = System.currentTimeMillis()

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the observers that react to the requests triggered by the listeners and by
        // checkAppVersion below.
        initViewModel()
        mViewBinding?.apply {
            setSupportActionBar(toolbar)
            title = getString(R.string.hs_mine_about_us)

            val appVersion = PackageManagerUtil.getversion(this@HsAboutUsActivity)
            tvVersion.text = appVersion
            tvAppVersionContent.text = appVersion
            tvVersion.setOnClickListener { v -> onSecretClick(this@HsAboutUsActivity, v) }

            toolbar.setNavigationOnClickListener { finish() }
            tvPrivacy.setOnClickListener {
                //隐私协议
                mViewModel.getPrivacyProtocol()
            }
            arrowModifyPwdContent.setOnClickListener { v ->
                mViewModel.getPrivacyProtocol()
            }
            tvUserProtocol.setOnClickListener{
                //用户协议
                mViewModel.getUseProtocol()
            }
            experiencePlan.setOnClickListener {
                ARouter.getInstance().build("/Main/user/experience/activity")
                    .navigation()
            }
            experiencePlanState.setOnClickListener {
                ARouter.getInstance().build("/Main/user/experience/activity")
                    .navigation()
            }
            arrowExperiencePlan.setOnClickListener {
                ARouter.getInstance().build("/Main/user/experience/activity")
                    .navigation()
            }
            arrowUserProtocol.setOnClickListener{
                //用户协议
                mViewModel.getUseProtocol()
            }
            //云存协议
            tvCloudServiceProtocol.setOnClickListener {
                mViewModel.getCloudServiceProtocol()
            }
            //云存协议
            arrowCloudService.setOnClickListener {
                mViewModel.getCloudServiceProtocol()
            }
            // This overwrites the version set above with the "latest version" text. The text stays
            // unless the update check finds a higher version code.
            mViewBinding?.tvAppVersionContent?.text =
                getString(R.string.hs_latest_version)
            //检查app更新
            mViewModel.checkAppVersion()

        }
    }

    override fun onResume() {
        super.onResume()
        mViewBinding?.let{
            // The flag is read again on every resume, so the state reflects changes made on the
            // experience page. A missing key defaults to "0" (off), and any value containing "1"
            // counts as on.
            val logEnable = StringCache.getInstance()
                .queryCache(
                    "key_logcat_enable",
                    "0"
                ).contains("1")
            it.experiencePlanState.text = if (logEnable) getString(R.string.hs_common_on)
            else
                getString(R.string.hs_common_off)
        }
    }

    private fun initViewModel(){
        mViewModel.mUserProtocolUrlMD.observe(this){url->
            if(url!=null){//用户协议链接获取成功
                // Posting null consumes the event. The observer runs again with null, and the null
                // check ignores it.
                mViewModel.mUserProtocolUrlMD.postValue(null)
                //本地打开用户协议页面
                ActivityJumpUtil.startWebActivity(url,getString(R.string.hs_protocol_user_protocol))
            }
        }
        mViewModel.mPrivacyProtocolUrlMD.observe(this){url->
            if(url!=null){//隐私协议链接获取成功
                mViewModel.mPrivacyProtocolUrlMD.postValue(null)
                //本地打开隐私协议页面
                ActivityJumpUtil.startWebActivity(url,getString(R.string.hs_protocol_private_protocol))
            }
        }

        mViewModel.mCloudServiceProtocolUrlMD.observe(this){url->
            if(url!=null){//云存协议链接获取成功
                mViewModel.mCloudServiceProtocolUrlMD.postValue(null)
                //本地打开云存协议页面
                ActivityJumpUtil.startWebActivity(url,getString(R.string.hs_cloud_storage_protocol))
            }
        }

        mViewModel.mAppVersionInfoMD.observe(this){appVersionInfo->
            if(appVersionInfo!=null){//app新版本信息获取成果
                appVersionInfo.version_code?.let {version->
                    if(version.isNotBlank()){
                        // A non-integer version_code yields null and skips the comparison. A blank
                        // one is skipped too. In both cases the info is still cleared at the end.
                        val newVersionCode = try {
                            version.toInt()
                        }catch (e:Exception){
                            null
                        }
                        newVersionCode?.let {
                            val currentVersionCode = PackageManagerUtil.getVersionCode(this)
                            // Example: a server value of "120" against an installed 118 shows the
                            // new badge, the arrow and version_name, and makes three views open
                            // the update dialog. A value of "118" or lower hides the arrow and
                            // restores the "latest version" text.
                            if(it>currentVersionCode){//有新版本
                                mViewBinding?.tvNew?.visibility = View.VISIBLE
                                mViewBinding?.arrowAppVersion?.visibility = View.VISIBLE
                                mViewBinding?.tvAppVersionContent?.text = appVersionInfo.version_name
                                mViewBinding?.tvAppVersion?.setOnClickListener {
                                    showAppVersionDialog(appVersionInfo)
                                }
                                mViewBinding?.arrowAppVersion?.setOnClickListener {
                                    showAppVersionDialog(appVersionInfo)
                                }
                                mViewBinding?.tvAppVersionContent?.setOnClickListener {
                                    showAppVersionDialog(appVersionInfo)
                                }
                            }else{
                                mViewBinding?.arrowAppVersion?.visibility = View.GONE
                                mViewBinding?.tvAppVersionContent?.text = getString(R.string.hs_latest_version)
                            }
                        }
                    }
                }
                mViewModel.mAppVersionInfoMD.postValue(null)
            }
        }
    }

    private fun showAppVersionDialog(appVersionInfo:HsAppVersionInfo){
        // The cancel action does nothing. The upgrade action opens the store entry for this app's
        // own package name.
        showDialog(
            getString(R.string.hs_common_app_update_title),
            appVersionInfo.version_name+"\n"+getString(R.string.hs_upgrade_now), getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_upgrade),
            false,false,true,true,{_,_->

            },{_,_->
                //跳转到应用商店
                val uri: Uri = Uri.parse(appVersionInfo.message)
                Intent(
                    Intent.ACTION_VIEW,
                    uri
                )

                //跳转系统应用商店
                val packageName = packageName
                launchAppDetailsPage(packageName = packageName)
            }
        )
    }

    fun launchAppDetailsPage(packageName:String) {
        val uri = "market://details?id=$packageName".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)

        if (intent.resolveActivity(packageManager) != null) {
            this.startActivity(intent)
        } else {
            // 打开 Google Play 网页版
            val webUrl = "https://play.google.com/store/apps/details?id=$packageName".toUri()
            startActivity(Intent(Intent.ACTION_VIEW, webUrl))
        }
    }

}
