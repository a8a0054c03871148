/*
 * Runs the sign-in screen: account and password login, plus WeChat and Google sign-in, each gated
 * on the protocol agreement checkbox or an accept in the protocol dialog. initView builds the
 * protocol texts, registers with EventBus, shows the tip for the last saved login method and wires
 * the click listeners, then initViewModel subscribes to the view model's LiveData. Login requests
 * go to the view model, and results return on mLoginResultMD, where the fragment routes to country
 * selection, account binding or loginSuccess. Google results come back through onActivityResult
 * and WeChat results through an EventBus event. Each observer posts null after handling a value,
 * and its null guard skips that cleared value.
 */
package com.hs.account.login

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentHsSignInBinding
import com.hs.http.LongSeHttp
import com.fenlenia.lsplat.core.sapi.sharedPreferences.StringCache
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.WechatAuthEvent
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.bean.enums.HsThirdAccountType
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.bean.response.LongSeLoginResult
import com.hs.smart.dialog.HsProtocolDialog
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.LinkTextViewUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.PackageManagerUtil
import com.hs.smart.util.SPUtils
import com.hs.smart.util.ToastUtils
import com.xc.sv360.hswechatcommon.HsWechatLogin
import com.xc.sv360.hswechatcommon.UnInstallCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Shares one HsAccountViewModel with the screens it navigates to, so fields such as mSignSource,
 * mLoginAccountInfo and mThirdCountryCode carry state between them.
 */
class HsSignInFragment : BaseMVVMFragment<HsAccountViewModel, FragmentHsSignInBinding>() {

    /**
     * Four display strings, filled in initView in the order read-and-agree, user protocol, "and",
     * privacy protocol, and handed to every HsProtocolDialog this fragment shows.
     */
    private val protocolLink = mutableListOf<String>()
    /**
     * Resource ids for LinkTextViewUtils.linkText; the map keys 1 and 3 in initView pick the user
     * protocol and privacy protocol entries by their index in this array.
     */
    private val protocolLinkContent = intArrayOf(
        R.string.hs_protocol_please_read_and_agree,
        R.string.hs_protocol_user_protocol,
        R.string.hs_common_and,
        R.string.hs_protocol_private_protocol
    )
    /**
     * Set each time Google sign-in starts in loginFinal; logoutGoogle builds its own client rather
     * than reusing this one.
     */
    private var googleSignInClient: GoogleSignInClient? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_sign_in
    }

    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        // Passes the host activity instead of the given owner as the store owner, so the model is
        // tied to the activity rather than to this fragment.
        return super.createViewModel(requireActivity())
    }

    override fun initView() {
        setStatusHeight()
        // The two protocol titles are wrapped in 《》 brackets, so the dialog shows them as titles.
        protocolLink.add(
            getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_protocol_read_and_agree)
        )
        protocolLink.add("《" + getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_protocol_user_protocol) + "》")
        protocolLink.add(
            getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_common_and)
        )
        protocolLink.add("《" + getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_protocol_private_protocol) + "》")

        // Must stay paired with the unregister in onDestroy, or onWechatLoginResult will not
        // receive WeChat results.
        EventBus.getDefault().register(this)

        initAccountEditText()
        // The saved login method decides which "last used" tip is shown below and whether history
        // accounts are loaded at the end of initView.
        val signLoginType = SPUtils.getInstance(requireContext()).getInt(KEY_LOGIN_METHOD)
        mViewBinding?.apply {
            if (PackageManagerUtil.isWechatInstalled(requireActivity())) {
                weChatLogin.visibility = View.VISIBLE
            } else {
                weChatLogin.visibility = View.GONE
            }
            googleLogin.visibility = View.VISIBLE

            // Only the tip and icon matching the saved third-party type are shown; any other
            // value, including account login, hides both pairs.
            if (signLoginType == HsThirdAccountType.GOOGLE.value) {
                floatTipMessageGoogle.visibility = View.VISIBLE
                google.visibility = View.VISIBLE

                floatTipMessageWeChat.visibility = View.GONE
                weChat.visibility = View.GONE


            }
            else if (signLoginType == HsThirdAccountType.WECHAT.value) {
                floatTipMessageGoogle.visibility = View.GONE
                google.visibility = View.GONE

                floatTipMessageWeChat.visibility = View.VISIBLE
                weChat.visibility = View.VISIBLE
            } else {
                floatTipMessageGoogle.visibility = View.GONE
                google.visibility = View.GONE

                floatTipMessageWeChat.visibility = View.GONE
                weChat.visibility = View.GONE
            }
            line1.visibility = View.GONE
            tvMore.visibility = View.GONE
            line3.visibility = View.GONE
            weChatLogin.visibility = View.VISIBLE
            googleLogin.visibility = View.VISIBLE

            // With the box ticked, account login starts at once; otherwise the protocol dialog
            // opens, and accepting it starts the login and ticks the box so the next tap skips the
            // dialog.
            loginBtn.setOnClickListener {
                if (checkProtocolCheckboxChecked()) {
                    // mSignSource is recorded before each login so that later code, such as the
                    // Google sign-out in onResume, knows which path was used.
                    mViewModel.mSignSource = HsThirdAccountType.ACCOUNT.value
                    mViewModel.loginLongSe(requireActivity())
                } else {
                    HsProtocolDialog(
                        protocolLink,
                        { isOk: Boolean ->
                            if (isOk) {
                                mViewModel.mSignSource = HsThirdAccountType.ACCOUNT.value
                                mViewModel.loginLongSe(requireActivity())
                                mViewBinding?.cbProtocol?.isChecked = true
                            }
                        },
                        { type ->
                            if (type == 1) {
                                mViewModel.getUseProtocol()
                            } else {
                                mViewModel.getPrivacyProtocol()
                            }
                        }).show(childFragmentManager, "")
                }

            }

            btnResetPassword.text = "${getString(R.string.hs_login_forget_password)}?"

            btnThirdLoginWeChat.setOnClickListener {
                mViewModel.mSignSource = HsThirdAccountType.WECHAT.value
                loginThird(HsThirdAccountType.WECHAT.value)
            }

            btnThirdLoginGoogle.setOnClickListener {
                mViewModel.mSignSource = HsThirdAccountType.GOOGLE.value
                loginThird(HsThirdAccountType.GOOGLE.value)
            }

            viewModel = mViewModel
            passwordShowBtn.setOnClickListener {
                passwordShowAction()
            }
            btnSignup.setOnClickListener {
                // Clears any pending login result and the temporary cookie before moving to
                // sign-up, so nothing left over from this screen is handled after navigation.
                mViewModel.mLoginResultMD.postValue(null)
                LoginHandler.setTempCookie("")
                findNavController().navigate(R.id.action_hsSignInFragment_to_hsSignUpFragment)
            }
            btnResetPassword.setOnClickListener {
                ActivityJumpUtil.startResetPasswordActivity(requireActivity())
            }
            // Makes entries 1 and 3 of protocolLinkContent clickable in app_main_color with no
            // underline, opening the user and privacy protocols.
            LinkTextViewUtils.linkText(
                tvProtocol,
                protocolLinkContent,
                mapOf(
                    1 to object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            mViewModel.getUseProtocol()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    },
                    3 to object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            mViewModel.getPrivacyProtocol()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    },
                ),
                com.hs.account.R.color.app_main_color
            )
        }
        initViewModel()
        // History accounts are loaded only when the last saved method was account login; observers
        // are already registered by this point.
        if (signLoginType == HsThirdAccountType.ACCOUNT.value)
            mViewModel.loadHistoryAccount()
    }

    private fun loginThird(type: Int) {
        mViewBinding?.apply {
            // When the checkbox exists and is unticked, the dialog is shown and the method
            // returns; loginFinal then runs only from the dialog's accept callback.
            if (cbProtocol != null && !cbProtocol.isChecked) {
                HsProtocolDialog(protocolLink,
                    { isOk: Boolean ->
                        if (isOk) loginFinal(type)
                    },
                    { type ->
                        if (type == 1) {
                            mViewModel.getUseProtocol()
                        } else {
                            mViewModel.getPrivacyProtocol()
                        }
                    }).show(childFragmentManager, "")
                return
            }
        }
        loginFinal(type)
    }

    private fun loginFinal(type: Int) {
        // WeChat login is asynchronous; a missing app triggers the toast callback, and the auth
        // result comes back through onWechatLoginResult.
        if (type == HsThirdAccountType.WECHAT.value) {
            HsWechatLogin.setInstallListener(object : UnInstallCallback {
                override fun wxUnInstall() {
                    ToastUtils.showToast(
                        requireContext(),
                        getString(R.string.hs_install_wechat),
                        Toast.LENGTH_SHORT
                    )
                }
            }).login()
        } else if (type == HsThirdAccountType.GOOGLE.value) {
            // The progress dialog stays up while the Google activity is open; onActivityResult
            // dismisses it for RC_SIGN_IN, and onResume dismisses it on any return.
            showProgressDialog()
            // Configure sign-in to request the user's ID, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(GoogleTokenId)
                .requestEmail()
                .build()
            googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
            // Starting from the fragment routes the result to this fragment's onActivityResult
            // under RC_SIGN_IN; nothing starts if the client or its intent is null.
            googleSignInClient?.signInIntent?.let { startActivityForResult(it, RC_SIGN_IN) }
        }
    }


    private fun onAccountItemClick(
        binding: FragmentHsSignInBinding,
        adapterView: AdapterView<*>,
        view: View?,
        i: Int,
        l: Long
    ) {
        val account = adapterView.getItemAtPosition(i) as String
        binding.account.setText(account)
        binding.account.dismissDropDown()
    }

    private fun initAccountEditText() {
    }


    private fun checkProtocolCheckboxChecked(): Boolean {
        // Returns false when the binding or the checkbox is null, which sends the caller down the
        // dialog path.
        return mViewBinding?.cbProtocol?.isChecked == true
    }

    private fun initViewModel() {
        // Each protocol URL opens a web page titled with that protocol's name; posting null
        // afterwards stops the same URL from opening again when the observer is called once more.
        mViewModel.mUserProtocolUrlMD.observe(this) {
            it?.apply {
                mViewModel.mUserProtocolUrlMD.postValue(null)
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(com.hs.account.R.string.hs_protocol_user_protocol)
                )
                mViewModel.mUserProtocolUrlMD.postValue(null)
            }
        }
        mViewModel.mPrivacyProtocolUrlMD.observe(this) {
            it?.apply {
                mViewModel.mUserProtocolUrlMD.postValue(null)
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(com.hs.account.R.string.hs_protocol_private_protocol)
                )
                mViewModel.mPrivacyProtocolUrlMD.postValue(null)
            }
        }
        // Routing example: a Google result with is_bind_account 1 and an empty country goes to the
        // country list, one with is_bind_account 0 saves its country and goes to the bind screen,
        // and an account login that has a country goes straight to loginSuccess.
        mViewModel.mLoginResultMD.observe(this) {
            it?.apply {
                //记录登录的账号信息（包括第三方账户）
                mViewModel.mLoginAccountInfo = it
                // The coroutine captures it, so the null posted just after it launches does not
                // change which route this result takes.
                lifecycleScope.launch(Dispatchers.Main) {
                    mViewModel.mLoadingMD.postValue(HsLoadingType(false, true))
                    if (it.loginMethod != HsThirdAccountType.ACCOUNT.value) {
                        if (it.is_bind_account == 1) {
                            if (it.country.isNullOrEmpty()) {
                                // This flag marks the country list as opened from login, so its
                                // choice returns through mSetUserCountryMD below.
                                mViewModel.mLoginSelectedCountry = true
                                //选择国家
                                findNavController().navigate(R.id.hsCountryListFragment)
                            } else {
                                loginSuccess(it)
                            }
                        } else {
                            //第三方没有绑定
                        mViewModel.mThirdCountryCode = it.country
                            findNavController().navigate(R.id.action_hsSignInFragment_to_hsBindAccountFragment)
                        }
                    } else {
                        if (it.country.isNullOrEmpty()) {
                            mViewModel.mLoginSelectedCountry = true
                            //选择国家
                            findNavController().navigate(R.id.hsCountryListFragment)
                        } else {
                            loginSuccess(it)
                        }
                    }
                }
                mViewModel.mLoginResultMD.postValue(null)
            }
        }
        mViewModel.mLoginFailMD.observe(this) {
            it?.apply {
                // The failure value is the login type; a Google failure signs out of the Google
                // client so the next attempt does not reuse that account.
                if (this == HsThirdAccountType.GOOGLE.value)
                    logoutGoogle()
                mViewModel.mLoginFailMD.postValue(null)
            }
        }
        mViewModel.mSetUserCountryMD.observe(this) {
            it?.apply {
                // Completes the login held in mLoginAccountInfo using the country chosen on the
                // list screen; if no login info is stored, the value is only cleared.
                val info = mViewModel.mLoginAccountInfo
                info?.country = it
                if (info != null)//选择国家，重新解析用户数据
                    loginSuccess(info)
                mViewModel.mSetUserCountryMD.postValue(null)
            }
        }
    }

    internal fun loginSuccess(it: LongSeLoginResult) {
        // Hands the finished result to the view model's mLogin LiveData; it is internal so other
        // code in the module can finish a login the same way.
        mViewModel.mLogin.postValue(it)
    }

    private fun logoutGoogle() {
        // Uses the same options as loginFinal so the client signs out of the account that sign-in
        // used.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(GoogleTokenId)
            .requestEmail()
            .build()
        GoogleSignIn.getClient(requireActivity(), gso).signOut()
    }

    override fun onResume() {
        super.onResume()
        //退出登录记得清除缓存
        HsDeviceCaches.mAccountInfo = null
        dismissProgressDialog()
        LoginHandler.setTempCookie("")
        LoginHandler.setMyUserInfo(null)
        if (mViewModel.mSignSource == HsThirdAccountType.GOOGLE.value)
            logoutGoogle()
        //重置连接地址
        launch {
            val host: String = "https://www.api-host.example/"
            StringCache.getInstance().addCacheSync(
                KEY_ALI_HOST,
                host
            )
            LongSeHttp.resetHttp()
        }
    }

    private fun passwordShowAction() {
        mViewBinding?.apply {
            // Any method other than HideReturnsTransformationMethod counts as hidden, so the first
            // tap reveals the password; setSelection puts the cursor back at the end after each
            // switch.
            if (password.transformationMethod != HideReturnsTransformationMethod.getInstance()) {
                passwordShowBtn.isSelected = true
                password.transformationMethod = HideReturnsTransformationMethod.getInstance()
                password.setSelection(password.text.length)
            } else {
                passwordShowBtn.isSelected = false
                password.transformationMethod = PasswordTransformationMethod.getInstance()
                password.setSelection(password.text.length)
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled Google sign-in lands in the else branch, and the
        // progress dialog is dismissed later in onResume.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //国家选择回调
                REQ_SIGN_COUNTRY -> {
                    val country =
                        data?.getSerializableExtra(KEY_COUNTRY) as LongSeCountry
                    // The chosen country is only logged here.
                    LogUtils.d(country.toString())
                }
                //注册成功返回账号
                REQ_SIGN_REGISTER -> {
                    val account = data?.getStringExtra(KEY_ACCOUNT)
                    account?.apply {
                        // Fills the view model's account with the one just registered, so the user
                        // can sign in with it.
                        mViewModel.mAccount = this
                    }
                }
                RC_SIGN_IN -> {
                    dismissProgressDialog()
                    // getResult throws ApiException when sign-in failed, and the catch below turns
                    // that into a failure toast and a log entry.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    try {
                        // Google Sign In was successful
                        val signInAccount =
                            task.getResult(ApiException::class.java)

                        val idToken = signInAccount.idToken
                        val Id = signInAccount.id
                        // Without an ID token there is nothing to send to the server, since
                        // requestIdToken was asked for in loginFinal.
                        if (idToken == null) {
                            LogUtils.e("Google signInResult:failed No token request")
                            ToastUtils.showToast(
                                requireContext(),
                                getString(R.string.hs_login_failed),
                                Toast.LENGTH_SHORT
                            )
                        } else {
                            //检测网络
                            if (HsDeviceCaches.mNetMobile == -1) {
                                ToastUtils.showToast(
                                    requireContext(),
                                    getString(R.string.hs_network_error),
                                    Toast.LENGTH_SHORT
                                )
                                //退出google登录
                                logoutGoogle()
                            } else {
                                // The token and account id go to googleLoginToLongSe, and its
                                // outcome arrives through mLoginResultMD or mLoginFailMD.
                                mViewModel.mGoogleTokenId = idToken
                                mViewModel.googleLoginToLongSe(idToken,Id)
                            }
                        }
                    } catch (e: ApiException) {
                        // The ApiException status code indicates the detailed failure reason.
                        // Please refer to the GoogleSignInStatusCodes class reference for more information.
                        ToastUtils.showToast(requireContext(), getString(R.string.hs_login_failed),Toast.LENGTH_SHORT)
                        LogUtils.e("Google signInResult:failed ${e.message} code:${e.statusCode}")
                    }
                }
            }
        } else {
            LogUtils.w("onActivityResult Not Ok")
        }
    }

    /**
     * 微信登录结果EventBus回调
     */
    @Subscribe
    fun onWechatLoginResult(event: WechatAuthEvent) {
        LogUtils.d("微信登录Code = ${event.code}")
        // Code 0 means the auth code can be exchanged with the server; any other code only closes
        // the progress dialog.
        if (event.code == 0) {
            mViewModel.mWechatAuthCode = event.authCode
            mViewModel.wechatLoginToLongSe(requireActivity(), event.authCode)
        } else {
            dismissProgressDialog()
        }
    }

    private fun setStatusHeight() {
        mViewBinding?.apply {
            // Uses the safe top distance when it is non-zero and otherwise the status bar height,
            // so the spacer view covers the top inset.
            val safeTopDistance = getSafeTopDistance()
            val statusHeight: Int = if (safeTopDistance == 0) {
                getStatusHeight()
            } else {
                safeTopDistance
            }
            (viewSystemBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                height += statusHeight
                viewSystemBar.layoutParams = this
            }
            viewSystemBar.layoutParams.apply {
                height = statusHeight
                viewSystemBar.layoutParams = this
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in initView and releases the WeChat login helper when the fragment
        // goes away.
        EventBus.getDefault().unregister(this)
        HsWechatLogin.destroy()
        LoginHandler.setTempCookie("")
    }

    /**
     * The request codes tell results apart in onActivityResult, KEY_LOGIN_METHOD is the preference
     * read in initView, and KEY_ALI_HOST is the cache key written in onResume.
     */
    companion object {
        private const val GoogleTokenId = "YOUR_GOOGLE_WEB_CLIENT_ID"
        private const val REQ_SIGN_COUNTRY = 10086
        private const val REQ_SIGN_REGISTER = 10087
        private const val RC_SIGN_IN = 10088
        private const val KEY_COUNTRY = "COUNTRY"
        private const val KEY_ACCOUNT = "ACCOUNT"
        private const val KEY_LOGIN_METHOD = "login_method"
        private const val KEY_ALI_HOST = "key_ali_host"
    }
}
