/*
 * Manages linking and unlinking of WeChat and Google accounts for the signed-in user. Tapping a
 * row asks to confirm an unbind when the account is bound. Otherwise it starts a sign-in: Google
 * sends its result back through onActivityResult, and WeChat sends an auth code back as an
 * EventBus WechatAuthEvent. Both results feed the view model's bind calls. The bind and unbind
 * LiveData results patch the cached user, clear HsDeviceCaches.mAccountInfo and refetch user info.
 * loadAccountInfo renders that user info and sets the mWechatBound and mGoogleBound flags that the
 * click handlers read.
 */
package com.hs.main.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.hs.main.R
import com.hs.main.databinding.FragmentHsThirdPartyLoginManagerBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.WechatAuthEvent
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.response.ThirdAccount
import com.hs.smart.constants.Constants
import com.hs.smart.log.LogUtils
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.ToastUtils
import com.xc.sv360.hswechatcommon.HsWechatLogin
import com.xc.sv360.hswechatcommon.UnInstallCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HsThirdPartyLoginManagerFragment : BaseMVVMFragment<HsUserInfoViewModel, FragmentHsThirdPartyLoginManagerBinding>() {

    /**
     * Rebuilt on each Google bind attempt and used only to obtain the sign-in intent.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_third_party_login_manager
    }

    override fun initView() {
        // Must stay paired with the unregister in onDestroy, since EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this)
        initViewModel()
        mViewBinding?.let {

            it.thirdWechat.visibility = View.VISIBLE
            it.thirdGoogle.visibility = View.VISIBLE

            it.thirdWechat.setOnClickListener {
                // The flag reflects the last loadAccountInfo call, so a tap confirms an unbind
                // when the account is shown as bound and starts a new sign-in otherwise.
                if (mViewModel.mWechatBound) {
                    unbindTipThird(HsThirdAccountType.WECHAT.value)
                } else {
                    binThird(HsThirdAccountType.WECHAT.value)
                }
            }
            it.thirdGoogle.setOnClickListener {
                if (mViewModel.mGoogleBound) {
                    unbindTipThird(HsThirdAccountType.GOOGLE.value)
                } else {
                    binThird(HsThirdAccountType.GOOGLE.value)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the Google sign-in activity or from WeChat
        // also refreshes the account rows.
        mViewModel.getUserInfo()
    }

    /**
     * Only sources present in the list are touched, and a null list changes nothing. For example,
     * [{source 2, is_bind 1, nick_name "A"}] shows "A" on the WeChat row and sets mWechatBound to
     * true, leaving the Google row and flag as they were.
     */
    private fun loadAccountInfo(thirdAccountList: List<ThirdAccount>?) {
        mViewBinding?.let {
            thirdAccountList?.forEach { ac ->
                // source 2 is WeChat, source 3 is Google
                when (ac.source) {
                    2 -> {
                        mViewModel.mWechatBound = ac.is_bind == 1
                        if (ac.is_bind == 1) {
                            it.tvWechat.text = ac.nick_name
                        } else {
                            it.tvWechat.text = getString(R.string.hs_common_unbound)
                        }
                    }
                    3 -> {
                        mViewModel.mGoogleBound = ac.is_bind == 1
                        if (ac.is_bind == 1) {
                            it.tvGoogle.text = ac.nick_name
                        } else {
                            it.tvGoogle.text = getString(R.string.hs_common_unbound)
                        }
                    }
                    else -> {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed activity result only logs a warning, and other request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_GOOGLE_SIGN) {
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in failed, which is caught below;
                    // the !! turns a null account into a NullPointerException, which is not
                    // caught.
                    val account = task.getResult(ApiException::class.java)!!
                    val acToken = account.idToken
                    val openId = account.id
                    // The bind goes ahead only when an ID token is present; openId comes from
                    // account.id and is passed along as is.
                    if (acToken != null) {
                        mViewModel.bindGoogle(acToken, openId)
                    } else {
                        LogUtils.e("Google signInResult:failed No token request")
                        ToastUtils.showToast(requireContext(), getString(R.string.hs_login_failed), 0)
                    }
                } catch (e: ApiException) {
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_login_failed), 0)
                    LogUtils.e("Google signInResult:failed ${e.message} code:${e.statusCode}")
                }
            }
        } else {
            LogUtils.w("onActivityResult Not Ok")
        }
    }

    /**
     * method takes an HsThirdAccountType value; any value other than GOOGLE or WECHAT does
     * nothing.
     */
    private fun binThird(method: Int) {
        if (method == HsThirdAccountType.GOOGLE.value) {
            val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                    .requestEmail()
                    .build()
            // logoutGoogle builds the same options for its own client.
            googleSignInClient = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
            googleSignInClient?.let {
                // If the client yields no sign-in intent, nothing is launched.
                val signInIntent = it.signInIntent ?: return@let
                startActivityForResult(signInIntent, Constants.REQUEST_CODE_GOOGLE_SIGN)
            }
        } else if (method == HsThirdAccountType.WECHAT.value) {
            // The progress dialog stays up until the WeChat event arrives or WeChat turns out
            // not to be installed. Both paths dismiss it.
            showProgressDialog()
            // Only the not-installed case is handled here; success or failure comes back through
            // onWechatLoginResult.
            HsWechatLogin.setInstallListener(object : UnInstallCallback {
                override fun wxUnInstall() {
                    dismissProgressDialog()
                    ToastUtils.showToast(requireContext(), getString(R.string.hs_install_wechat), 0)
                }
            }).login()
        }
    }

    /**
     * Signs out of the locally cached Google account after a failed bind or a successful Google
     * unbind.
     */
    private fun logoutGoogle() {
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_SERVER_CLIENT_ID")
                .requestEmail()
                .build()
        val client = GoogleSignIn.getClient(requireActivity(), googleSignInOptions)
        client.signOut()
    }

    private fun unbindTipThird(source: Int) {
        // Any source other than WeChat gets the Google wording.
        val tipStr = if (source == HsThirdAccountType.WECHAT.value) {
            getString(R.string.hs_mine_unbind_third_login_confirm)
        } else {
            getString(R.string.hs_mine_unbind_third_login_confirm_google)
        }
        // Cancel does nothing. Confirm calls unBindThirdLogin, whose result arrives through
        // mUnBindThirdResultMD.
        showDialog("", tipStr, getString(R.string.hs_common_cancel), getString(R.string.hs_common_unbind), { _, _ ->
        }, { _, _ ->
            mViewModel.unBindThirdLogin(source)
        })
    }

    private fun initViewModel() {
        // On success, the matching entry in LoginHandler's cached user is patched and saved with
        // insertLoginRecord, then the account info is refetched. On a failed Google bind, the user
        // is signed out of Google.
        mViewModel.mBindThirdResultMD.observe(this, Observer {
            it?.let { result ->
                if (result.success) {
                    LoginHandler.getUserInfo()?.let { userIfon ->
                        userIfon.third_account_list?.forEach { data ->
                            if (data.source == result.source) {
                                data.is_bind = 1
                                data.nick_name = result.nick_name
                            }
                        }
                        LoginHandler.insertLoginRecord()
                    }
                    // Reset together with the refetch so the cached account info no longer carries
                    // the old binding state.
                    HsDeviceCaches.mAccountInfo = null
                    mViewModel.getUserInfo()
                } else {
                    if (result.source == HsThirdAccountType.GOOGLE.value) {
                        logoutGoogle()
                    }
                }
                // The null is delivered asynchronously; the it?.let check makes the observer skip
                // it, so a handled result is not processed twice.
                mViewModel.mBindThirdResultMD.postValue(null)
            }
        })

        mViewModel.mUnBindThirdResultMD.observe(this, Observer {
            it?.let { unBindResult ->
                if (unBindResult.success) {
                    LoginHandler.getUserInfo()?.let { userIfon ->
                        userIfon.third_account_list?.forEach { data ->
                            if (data.source == unBindResult.source) {
                                data.is_bind = 0
                            }
                        }
                        LoginHandler.insertLoginRecord()
                    }
                    // Only Google gets a local sign-out on unbind; WeChat has none here.
                    if (unBindResult.source == HsThirdAccountType.GOOGLE.value) {
                        logoutGoogle()
                    }
                    HsDeviceCaches.mAccountInfo = null
                    mViewModel.getUserInfo()
                }
                mViewModel.mUnBindThirdResultMD.postValue(null)
            }
        })

        // This is the only path that updates the rows and the bound flags. The value is cleared
        // even when the binding is gone and nothing is rendered.
        mViewModel.mAccountInfo.observe(this, Observer {
            it?.let { accountInfo ->
                if (mViewBinding != null) {
                    loadAccountInfo(accountInfo.third_account_list)
                }
                mViewModel.mAccountInfo.postValue(null)
            }
        })
    }

    /**
     * With EventBus's default thread mode, this runs on whichever thread posts the event. Code 0
     * binds with authCode; any other code only closes the progress dialog.
     */
    @Subscribe
    fun onWechatLoginResult(event: WechatAuthEvent) {
        if (event.code == 0) {
            dismissProgressDialog()
            mViewModel.bindWechat(event.authCode)

        } else {
            dismissProgressDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases HsWechatLogin and undoes the EventBus registration made in initView.
        HsWechatLogin.destroy()
        EventBus.getDefault().unregister(this)
    }

}
