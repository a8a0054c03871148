/*
 * Decides where the app goes after the launcher step by loading the latest stored user from the
 * database. A record without a session id or user name, or no record at all, sends the user to
 * sign-in. Otherwise the user is restored in LoginHandler, the cached HTTP server address and
 * ports are refreshed, the BV platform login runs and MainActivity opens whatever its outcome. The
 * hosting activity is finished in both branches.
 */
package com.hs.main.launcher

import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.http.LongSeHttp
import com.hs.main.R
import com.hs.main.databinding.FragmentHsLauncherBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.HsUserInfo
import com.hs.smart.db.HsDBUtil
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.LoginHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HsLauncherFragment : BaseMVVMFragment<HsLauncherViewModel, FragmentHsLauncherBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_launcher
    }

    override fun initView() {
        launch {
            //启动页面先检查是否有用户登录
            //获取数据库中的用户对象
            val codeDao : HsUserInfo? = HsDBUtil.getMyUserInfoDao()?.getLatest()
            val userSessionId = codeDao?.sessionId
            val userName = codeDao?.userName
            // A session counts as present only when the record, its session id and its user name
            // are all non-empty.
            if(codeDao==null||userSessionId.isNullOrEmpty()||userName.isNullOrEmpty()){
                //没有用户登陆，前往登录页面
                LogUtils.d("未登录aliluya")
                ActivityJumpUtil.startSignIn()
                requireActivity().finish()
                return@launch
            }else{
                LogUtils.d("已登录aliluya:$codeDao")
                // The record becomes the in-memory current user before any network call.
                LoginHandler.setMyUserInfo(codeDao)

                //重新获取http的服务ip和端口并缓存
                LongSeHttp.getUserServiceIp().await().data.also {
                    StringCache.getInstance()
                        .addCacheSync("http_req_server_ip", it?.user_server_ip)
                    StringCache.getInstance().addCacheSync("http_req_server_port", it?.user_server_port)
                    StringCache.getInstance().addCacheSync("http_req_server_tcp_port", it?.tcp_user_server_port)
                }

                // The BV login result is only logged and never blocks navigation.
                launch(Dispatchers.Main) {
                    //使用凭证登录bv平台，无论结果如何都进入主页
                    val pass = mViewModel.loginBvPlatform(
                        userId = codeDao.bvPlatformLoginCertificate
                    )
                    LogUtils.d("BV登录結果${if (pass) "成功" else "失敗"}：进入主页")
                    // Navigation and finish run only after loginBvPlatform returns.
                    launch(Dispatchers.Main) {
                        gotoMainActivity()
                        requireActivity().finish()
                    }
                }
            }
        }
    }

    fun gotoMainActivity() {
        ActivityJumpUtil.startMainActivity()
    }
}
