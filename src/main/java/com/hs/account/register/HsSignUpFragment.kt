/*
 * Runs the sign-up screen. It collects an email or phone account and a password, checks both as
 * they are typed, asks for protocol consent and a country, then has the ViewModel request a
 * verification code and moves to the code screen. The ViewModel is taken from the host activity,
 * so the selected country, registrationMethod, mCheckProtocol and confirmSingUp stay the same
 * across the country-list and code-verify fragments. initView wires the listeners and observers
 * and then opens the country list straight away. onResume reads what the user chose there.
 * LiveData results are set back to null after use, so a later observe does not act on them twice.
 */
package com.hs.account.register

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController

import com.aliyun.iot.ilop.herospeed.pop.PasswordCheckPop2
import com.hs.account.HsAccountViewModel
import com.hs.account.R
import com.hs.account.databinding.FragmentHsSignUpBinding
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.response.LongSeCountry
import com.hs.smart.constants.Constants
import com.hs.smart.dialog.HsProtocolDialog
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.LinkTextViewUtils
import com.hs.smart.util.SimpleTextWatcher
import com.hs.smart.util.StringUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.util.location.LongSeLocateTask

import java.util.regex.Pattern

class HsSignUpFragment : BaseMVVMFragment<HsAccountViewModel, FragmentHsSignUpBinding>() {

    /**
     * Created once by initPasswordCheckPop. On a later view it is reattached to the new password
     * field, not rebuilt. The password watcher updates its length and character-rule marks.
     */
    private var mPasswordCheckPop: PasswordCheckPop2? = null
    /**
     * Labels passed to HsProtocolDialog. initView fills them in order, and the user and privacy
     * protocol titles sit at positions 1 and 3 wrapped in 《》. That matches the index the dialog's
     * link callback checks.
     */
    private val protocolLink = mutableListOf<String>()
    private val protocolLinkContent =
        intArrayOf(
            R.string.hs_protocol_please_read_and_agree,
            R.string.hs_protocol_user_protocol,
            R.string.hs_common_and,
            R.string.hs_protocol_private_protocol
        )

    override fun createViewModel(owner: ViewModelStoreOwner): HsAccountViewModel {
        // Ignores the given owner and scopes the ViewModel to the activity, so sibling fragments
        // share one instance and its fields.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_hs_sign_up
    }

    override fun onResume() {
        super.onResume()
        // Runs only on the resume that follows a country selection. The flag is cleared first, so
        // later resumes skip this block.
        if (mViewModel.formSelectCountry) {
            mViewModel.formSelectCountry = false
            // Leaves sign-up when no country was picked or the choice was not confirmed.
            // popBackStack does not return early, so the country block below still runs.
            if (mViewModel.mSelectedCountry == null || !mViewModel.confirmSingUp) {
                mViewModel.confirmSingUp = false
                findNavController().popBackStack()
            }

            mViewModel.mSelectedCountry?.also {
                // Phone sign-up (registrationMethod 1) is dropped for a country with supportSms 0.
                // It falls back to email and clears the account, because the typed phone number no
                // longer fits.
                if (it.supportSms == 0 && mViewModel.registrationMethod == 1) {
                    mViewModel.registrationMethod = 0
                    mViewBinding?.etAccount?.setText("")
                }

                if(it.supportSms == 1){
                    // Shows the dial prefix, e.g. code "44" becomes "+44".
                    mViewBinding?.numberCode?.text = "+" + it.code
                }
            }
        }


    }

    private fun showRequestLocationPermissionDialog() {
        showDialog(
            "",
            "",
            getString(R.string.hs_common_cancel),
            getString(R.string.hs_common_confirm)
        ) { _, _ ->
            requestLocationPerMission.launch(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
    }

    override fun initView() {
        initViewModel()
        setupProtocolText()
        setCountry()

        // Text labels for HsProtocolDialog, built separately from the PROTOCOL_STRING_RESOURCE ids
        // that setupProtocolText links inline.
        protocolLink.add(getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_protocol_read_and_agree))
        protocolLink.add("《" + getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_protocol_user_protocol) + "》")
        protocolLink.add(getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_common_and))
        protocolLink.add("《" + getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_protocol_private_protocol) + "》")


        mViewBinding?.also {
            it.viewModel = mViewModel
            // Tapping the empty background takes focus away from the inputs. This fires
            // etAccount's focus listener and its format toast.
            rootView.setOnClickListener {
                rootView.requestFocus()
            }

            initPasswordCheckPop()
            it.btnBack.setOnClickListener {
                findNavController().popBackStack()
            }

            setEditTextHelper(it.etPassword, it.btnClearPassword, it.btnShowPassword)

            it.btnNext.setOnClickListener { _ ->
                if (!mViewModel.mCheckProtocol) {
                    HsProtocolDialog(protocolLink, {
                        if (it)
                            mViewModel.mCheckProtocol = true
                    }, {
                        // Link index 1 is the user protocol entry of protocolLink. Any other index
                        // opens the privacy policy.
                        if (it == 1) { //用户协议
                            mViewModel.getUseProtocol()
                        } else { //隐私政策
                            mViewModel.getPrivacyProtocol()
                        }
                    }).show(childFragmentManager, "")
                } else {
                    // A code is requested only once consent is given and a country is set.
                    // Otherwise the user is sent to the country list after acknowledging the
                    // reason.
                    if (mViewModel.mSelectedCountry != null) {
                        mViewModel.requestVerifyCode()
                    } else {
                        showDialog(
                            "",
                            getString(R.string.hs_login_select_country_reason),
                            "",
                            getString(R.string.hs_common_known)
                        ) { _, _ ->
                            findNavController()
                                .navigate(R.id.action_hsSignUpFragment_to_hsCountryListFragment)
                        }

                    }

                }
            }

            // The format error shows only when focus leaves a non-empty account that failed the
            // check for the current method. An empty field never shows a toast.
            it.etAccount.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    val account = it.etAccount.text.toString()
                    if (account.length > 0 && !mViewModel.accountChecked) {
                        if (mViewModel.registrationMethod == 0)
                            ToastUtils.showToast(
                                requireActivity(),
                                getString(R.string.hs_email_format_error), 0
                            )
                        else
                            ToastUtils.showToast(
                                requireActivity(),
                                getString(R.string.hs_phone_format_error), 0
                            )
                    }
                }
            }
            it.etAccount.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    s?.also {
                        super.onTextChanged(s, start, before, count)
                        isEmail = StringUtil.isEmail(s.toString())
                        isPhone = StringUtil.isPhone(s.toString())
                        LogUtils.d("isEmail:${isEmail}  isPhone:${isPhone}")
                        // registrationMethod 0 means email and 1 means phone. Both checks run on
                        // each change, but only the current method's result is stored.
                        mViewModel.accountChecked =
                            if (mViewModel.registrationMethod == 0) isEmail else isPhone
                    }
                }
            })

            // Filters run in array order. The CJK check sees the raw insertion first, and
            // LengthFilter then caps the total at 32 characters.
            it.etPassword.filters =
                arrayOf(
                    InputFilter { source, start, end, dest, dstart, dend ->
                        for (i in start until end) {
                            // If any inserted character is a CJK unified ideograph, the whole
                            // insertion is replaced by an empty string. Returning null keeps the
                            // input unchanged.
                            if (Character.UnicodeBlock.of(
                                    source[i]
                                )
                                == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            ) {
                                return@InputFilter ""
                            }
                        }
                        null
                    }, InputFilter.LengthFilter(32)
                )
            it.etPassword.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    s?.also {
                        // The range is inclusive, so 8 and 32 characters both pass. The length
                        // filter means 32 is also the largest reachable value.
                        mViewModel.passwordLengthChecked = s.length in 8..32
                        mPasswordCheckPop?.setPasswordLengthChecked(mViewModel.passwordLengthChecked)
                        val newPassWordToString = it.toString()
                        // Counts how many of four classes occur: digit, uppercase, lowercase and
                        // listed symbol. "abcdefg1" scores 2 and passes, while "abcdefgh" scores 1
                        // and fails.
                        var count = if (numberPattern.matcher(newPassWordToString).find()) 1 else 0
                        count += if (upperCase.matcher(newPassWordToString)
                                .find()
                        ) 1 else 0
                        count += if (lowerCase.matcher(newPassWordToString)
                                .find()
                        ) 1 else 0
                        count += if (characterPattern.matcher(newPassWordToString)
                                .find()
                        ) 1 else 0
                        mViewModel.passwordCharRuleChecked = count >= 2
                        mPasswordCheckPop?.setPasswordCharRuleChecked(mViewModel.passwordCharRuleChecked)
                    }
                }
            })

            it.ivLocation.setOnClickListener {
                findNavController().navigate(
                    R.id.action_hsSignUpFragment_to_hsCountryListFragment,
                    null,
                    null
                )
            }
            it.tvLocation.setOnClickListener {
                findNavController().navigate(
                    R.id.action_hsSignUpFragment_to_hsCountryListFragment,
                    null,
                    null
                )
            }

            // registrationMethod is changed before the text is cleared. The account watcher then
            // rechecks the empty text against the new method and resets accountChecked.
            it.changeType.setOnClickListener {
                if (mViewModel.registrationMethod == 0) {
                    mViewModel.registrationMethod = 1
                    mViewBinding?.etAccount?.setText("")
                } else {
                    mViewModel.registrationMethod = 0
                    mViewBinding?.etAccount?.setText("")

                }
            }

        }

        // Any non-empty success value closes this screen.
        mViewModel.mSignUpSuccessMD.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                findNavController().popBackStack()
            }
        }

        mViewModel.requestVerifyCodeResult.observe(this) {
            // isResumed stops navigation while another fragment is in front. Resetting to null
            // keeps the shared LiveData from navigating again when it is re-observed.
            if (isResumed && it != null) {
                if (it) {
                    findNavController().navigate(
                        R.id.action_hsSignUpFragment_to_hsCodeVerifyFragment,
                        null,
                        null
                    )
                }
                mViewModel.requestVerifyCodeResult.postValue(null)

            }
        }

        // Opens the country list every time the view is set up. The user's choice is then handled
        // in onResume.
        findNavController().navigate(
            R.id.action_hsSignUpFragment_to_hsCountryListFragment,
            null,
            null
        )
    }

    private fun initViewModel() {
        // Each URL opens a web page once. The value is posted back to null, and the null check
        // skips that cleared value.
        mViewModel.mUserProtocolUrlMD.observe(this) {
            if (it != null) {
                mViewModel.mUserProtocolUrlMD.postValue(null)
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(R.string.hs_protocol_user_protocol)
                )
            }
        }
        mViewModel.mPrivacyProtocolUrlMD.observe(this) {
            if (it != null) {
                mViewModel.mPrivacyProtocolUrlMD.postValue(null)
                ActivityJumpUtil.startWebActivity(
                    it,
                    getString(R.string.hs_protocol_private_protocol)
                )
            }
        }

        // Clears credentials left in the shared ViewModel by an earlier visit.
        mViewModel.mPassword = ""
        mViewModel.mAccount = ""
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is started,
     * as the Activity Result API requires.
     */
    private val requestLocationPerMission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                //用户同意后开启定位
                if (mViewModel.mOriginalCountryList.isEmpty()) {
                    val mCountryListMD = mViewModel.mCountryListMD
                    mCountryListMD.observe(this, Observer { it1 ->
                        if (it1 != null)
                            requestLocation(mViewModel.mOriginalCountryList).also {
                                mViewModel.mCountryListMD.postValue(null)
                            }
                    })
                    mViewModel.getCountryList()
                } else {
                    requestLocation(mViewModel.mOriginalCountryList)
                }
            } else {
                // Without location permission, the user picks the country by hand.
                findNavController().navigate(
                    R.id.action_hsSignUpFragment_to_hsCountryListFragment,
                    null,
                    null
                )
            }
        }

    private fun setupProtocolText() {
        mViewBinding?.tvProtocol?.also {
            val span1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mViewModel.getUseProtocol()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            val span2: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    mViewModel.getPrivacyProtocol()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }
            // Keys 1 and 3 match the user-protocol and privacy-protocol ids at those positions in
            // PROTOCOL_STRING_RESOURCE.
            val spans = mutableMapOf<Int, ClickableSpan>()
            spans.put(1, span1)
            spans.put(3, span2)
            LinkTextViewUtils.linkText(
                it,
                PROTOCOL_STRING_RESOURCE,
                spans,
                R.color.app_main_color
            )
        }
    }

    private fun setCountry() {
        mViewBinding?.tvLocation?.also {
            it.text = mViewModel.mSelectedCountry?.areaName ?: ""
        }

    }

    /**
     * Property initializers run during construction, so this array is already set when initView
     * calls setupProtocolText.
     */
    private val PROTOCOL_STRING_RESOURCE = intArrayOf(
        R.string.hs_protocol_read_and_agree,
        R.string.hs_protocol_user_protocol,
        R.string.hs_common_and,
        R.string.hs_protocol_private_protocol
    )

    private fun initPasswordCheckPop() {
        // On a recreated view, a popup still showing from the old field is dismissed before being
        // bound to the new etPassword.
        if (mPasswordCheckPop == null)
            mPasswordCheckPop = PasswordCheckPop2(requireContext()).createPopup()
        else if (mPasswordCheckPop!!.isShowing)
            mPasswordCheckPop!!.dismiss()

        mViewBinding?.also {
            mPasswordCheckPop?.setListener(it.etPassword)
        }
    }

    private fun setEditTextHelper(
        editText: EditText, btnClear: View, btnShowPassword: View
    ) {
        btnShowPassword.setOnClickListener {
            // The password is shown when the mask is on and hidden otherwise. isSelected is true
            // while it is visible, so the button can show that state.
            if (editText.transformationMethod is PasswordTransformationMethod) {
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                btnShowPassword.isSelected = true
            } else {
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
                btnShowPassword.isSelected = false
            }
            // Keeps the cursor at the end after the transformation switch.
            editText.setSelection(editText.text.length)
        }

        // Clears only the text. Visibility and the checks follow through the password watcher.
        btnClear.setOnClickListener { editText.text.clear() }
    }

    private var mLocateTask: LongSeLocateTask? = null

    internal fun requestLocation(countryList: List<LongSeCountry>) {
        // The task is built only once, so it keeps the country list from the first call even if
        // later calls pass another.
        if (mLocateTask == null) {
            mLocateTask = LongSeLocateTask(requireContext(), countryList,
                object : LongSeLocateTask.LocateHandler.OnLocationListener {
                    override fun onSuccessLocate(result: LongSeCountry?) {
                        dismissProgressDialog()
                        result.also {
                            // A null result leaves the current country unchanged. Failure only
                            // hides the progress dialog.
                            if (it != null) {
                                mViewModel.mSelectedCountry = it
                                mViewBinding?.tvLocation?.text =
                                    mViewModel.mSelectedCountry?.areaName ?: ""
                            }
                        }
                    }

                    override fun onFailLocate() {
                        dismissProgressDialog()
                    }

                    // Does nothing, so the progress dialog stays up while locating continues.
                    override fun onContinuedLocate() {

                    }
                })
        }
        showProgressDialog()
        mLocateTask?.startLocation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.also {
            // Takes only a successful country pick. Null data, other request codes and a "COUNTRY"
            // extra that is not a LongSeCountry are ignored.
            if (requestCode == Constants.REQUEST_CODE_CHOOSE_COUNTRY && resultCode == Activity.RESULT_OK) {
                // 处理返回的数据
                val resultCountry = it.getSerializableExtra("COUNTRY")
                if (resultCountry is LongSeCountry) {
                    mViewModel.mSelectedCountry = resultCountry
                    mViewBinding?.tvLocation?.text = mViewModel.mSelectedCountry?.areaName ?: ""
                }
            }
        }
    }

    /**
     * Written by the account watcher on each change. Outside the watcher, only the log line reads
     * them.
     */
    private var isPhone = false
    private var isEmail = false

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared confirmation flag so a later sign-up screen does not start out
        // confirmed.
        mViewModel.confirmSingUp = false
    }

    /**
     * Together with the three patterns below, used only by the password watcher's class count.
     * Each needs a single match.
     */
    var numberPattern: Pattern = Pattern.compile("\\d")

    var upperCase: Pattern = Pattern.compile("[A-Z]")

    var lowerCase: Pattern = Pattern.compile("[a-z]")

    /**
     * The set of symbols that count as the special-character class. Symbols not listed here add
     * nothing to the count.
     */
    var characterPattern: Pattern = Pattern.compile("[!@#\$%^&*()_+\\\\={};':\"|,.<>/?]")


}
