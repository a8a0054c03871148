/*
 * Drives the reset-password and change-password screens. Setters recompute the button states
 * whenever the email, code, password or countdown changes. Each network action posts loading,
 * result and error values to LiveData. The reset flow runs in order:
 * requestResetPasswordVerifyCode stores a session id and starts a 60-tick countdown,
 * checkVerifyCode stores the code the server returns, and resetPassword sends both with hashed
 * passwords. The change flow is separate: verifyOldPassword posts a code that changePassword takes
 * back as its argument.
 */
package com.hs.main.account

import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.hs.http.LongSeHttp
import com.hs.main.BR
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.log.LogUtils
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.MD5Util
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

class ResetPasswordViewModel : BaseViewModel() {

    /**
     * Posted true only after the server accepts email plus verifyCode; checkedVerifyCode is set
     * just before it.
     */
    val checkVerifyCodeSuccessMD = MutableLiveData<Boolean>()

    val resetPasswordSuccessMD = MutableLiveData<Boolean>()

    /**
     * Carries the code from a successful verifyOldPassword, which changePassword takes as its code
     * parameter.
     */
    val changePasswordVerifyCodeMD = MutableLiveData<Int>()
    val changePasswordResultMD = MutableLiveData<Boolean>()

    @Bindable
    var sendCodeBtnStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.sendCodeBtnStatus)
        }

    @Bindable
    var verifyEmailBtnStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.verifyEmailBtnStatus)
        }

    @Bindable
    var resetBtnStatus = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.resetBtnStatus)
        }

    /**
     * Seconds left before another code can be requested. The setter re-runs
     * checkSendCodeBtnStatus, so the send button stays off while the value is above zero and can
     * turn on again at 0.
     */
    @Bindable
    var requestingVerifyCodeCountDown = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.requestingVerifyCodeCountDown)
            checkSendCodeBtnStatus()
        }

    @Bindable
    var password = ""
        set(value) {
            field = value
            checkResetPwdBtnStatus()
            notifyPropertyChanged(BR.password)
        }

    @Bindable
    var confirmPassword = ""
        set(value) {
            field = value
            checkResetPwdBtnStatus()
            notifyPropertyChanged(BR.confirmPassword)
        }

    private var mCountDownJob: Job? = null

    /**
     * Holds whatever was typed in the account field, which may be an email address or a phone
     * number. It is not bindable, so it only updates the derived button states.
     */
    var email: String = ""
        set(value) {
            field = value
            checkSendCodeBtnStatus()
            checkSignUpBtnStatus()
        }

    var verifyCode = ""
        set(value) {
            field = value
            checkSignUpBtnStatus()
        }

    /**
     * The code returned by a successful checkVerifyCode, and the one resetPassword sends.
     */
    var checkedVerifyCode = ""

    fun checkSignUpBtnStatus() {
        verifyEmailBtnStatus =
            !TextUtils.isEmpty(email) && !TextUtils.isEmpty(verifyCode)
    }


    @Bindable
    var passwordCharRuleChecked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordCharRuleChecked)
        }

    @Bindable
    var passwordLengthChecked = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordLengthChecked)
        }

    /**
     * Each pattern needs only one match anywhere in password, because find() is used rather than
     * matches().
     */
    var numberPattern = Pattern.compile("\\d")
    var upperCase = Pattern.compile("[A-Z]")
    var lowerCase = Pattern.compile("[a-z]")
    /**
     * Only these ten symbols count as special characters, so '-' or '_' add nothing.
     */
    var characterPattern = Pattern.compile("[!@#\$%^&*()]")

    /**
     * Counts how many of the four character classes occur. For example, "abc1" hits lower and
     * digit for a score of 2 and enables the button, "Abc" also scores 2, and "abcdef" scores 1.
     * Only password is tested, so editing confirmPassword re-runs the same check.
     */
    fun checkResetPwdBtnStatus() {
        //必须要包含上述四种类型中的任意两种
        var checkedCount = 0
        if (numberPattern.matcher(password).find()) {
            checkedCount++
        }
        if (upperCase.matcher(password).find()) {
            checkedCount++
        }
        if (lowerCase.matcher(password).find()) {
            checkedCount++
        }
        if (characterPattern.matcher(password).find()) {
            checkedCount++
        }
        resetBtnStatus = checkedCount >= 2

    }

    /**
     * Set from the send-code response. resetPassword does nothing while it is null, so a code must
     * first be requested through this ViewModel.
     */
    private var mResetPasswordSessionId: String? = null

    /**
     * 检测发送验证码按钮的状态是否可用
     */
    fun checkSendCodeBtnStatus() {
        // Accepts an email or a phone-like string, but only while no countdown is running. For
        // example, a valid address with 12 seconds left stays disabled.
        sendCodeBtnStatus = !TextUtils.isEmpty(email) &&
                (Patterns.EMAIL_ADDRESS.matcher(email).matches() ||
                        Patterns.PHONE.matcher(email).matches()) && requestingVerifyCodeCountDown <= 0
    }

    fun requestResetPasswordVerifyCode() {
        launch {
            mLoadingMD.postValue(HsLoadingType(true, true))
            // The email field picks the endpoint: anything that is not an email address goes to
            // the phone endpoint, and checkSendCodeBtnStatus already limited input to phone-like
            // text.
            val response = if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                LongSeHttp.requestResetPasswordVerifyEmailCode(email).await()
            } else {
                LongSeHttp.requestResetPasswordVerifyPhoneCode(email).await()
            }
            mLoadingMD.postValue(HsLoadingType(false, true))
            if (response.success()) {
                LoginHandler.setTempCookie( response.data?.session_name+"="+response.data?.session_id)
                mResetPasswordSessionId = response.data?.session_id
                // 开始倒计时(60s)
                mCountDownJob?.cancelAndJoin()
                requestingVerifyCodeCountDown = 60
                mCountDownJob = launchBackground {
                    // Each tick decrements and then waits. The first tick drops the counter to 59
                    // at once, it reaches 0 after 59 seconds, and a final one-second delay ends
                    // the job.
                    repeat(60) {
                        LogUtils.d("requestingVerifyCodeCountDown:$requestingVerifyCodeCountDown")
                        requestingVerifyCodeCountDown--
                        delay(1000L)
                    }
                }
            }
            mNetErrorMD.postValue(response.msg)
        }
    }

    fun checkVerifyCode() {
        launch {
            mLoadingMD.postValue(HsLoadingType(true, true))
            val response = LongSeHttp.checkVerifyCode(email, verifyCode).await()
            mLoadingMD.postValue(HsLoadingType(false, true))
            if (response.success()) {
                // Falls back to an empty string when the response carries no code.
                checkedVerifyCode = response.data?.code ?: ""
                checkVerifyCodeSuccessMD.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    fun resetPassword() {
        // Without a session id, the call returns without posting any loading or error value.
        mResetPasswordSessionId?.let {
            launch {
                mLoadingMD.postValue(HsLoadingType(true, true))
                // Both entries are hashed and sent separately; no local comparison happens here.
                val passwordMd5 = MD5Util.getMD5Encoding(password)
                val confirmPasswordMd5 = MD5Util.getMD5Encoding(confirmPassword)
                val response = LongSeHttp.resetPassword(
                    email,passwordMd5,confirmPasswordMd5,it,checkedVerifyCode
                ).await()
                mLoadingMD.postValue(HsLoadingType(false, true))
                if (response.success()) {
                    resetPasswordSuccessMD.postValue(true)
                }
                mNetErrorMD.postValue(response.msg)
            }
        }
    }


    fun verifyOldPassword(oldPassword:String){
        // Loading is posted before launch here, while the reset methods post it inside the
        // coroutine.
        mLoadingMD.postValue(HsLoadingType(true, true))
        launch {
            val md5 = MD5Util.getMD5Encoding(oldPassword)
            val response = LongSeHttp.verifyOldPassword(md5).await()
            mLoadingMD.postValue(HsLoadingType(false, true))
            if (response.success()) {
                // A success that carries no data posts nothing to changePasswordVerifyCodeMD.
                response.data?.let {
                    changePasswordVerifyCodeMD.postValue(it.code)
                }
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }

    /**
     * newPwd is hashed with the same MD5Util call used for the old password before it is sent with
     * code.
     */
    fun changePassword(code:Int,newPwd:String){
        mLoadingMD.postValue(HsLoadingType(true, true))
        launch {
            val md5 = MD5Util.getMD5Encoding(newPwd)
            val response = LongSeHttp.changePassword(code,md5).await()
            mLoadingMD.postValue(HsLoadingType(false, true))
            if (response.success()) {
                changePasswordResultMD.postValue(true)
            } else {
                mNetErrorMD.postValue(response.msg)
            }
        }
    }
}
