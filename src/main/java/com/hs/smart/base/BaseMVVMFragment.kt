/*
 * Generic base fragment that binds a data-binding layout to a view model found by reflection, and
 * adds permission requests, argument reading and a web page jump for recharging. Reading
 * mViewModel for the first time calls createViewModel, which looks up the class from the generic
 * superclass, fetches it from a ViewModelProvider and passes it to initCommonMutableLiveData. That
 * method routes the view model's error and loading live data to toasts, dialogs and a progress
 * dialog. The fragment is also a main-thread coroutine scope, which is cancelled in onDestroy.
 */
package com.hs.smart.base

import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.bean.response.service4g.HsCarType
import com.hs.smart.log.LogUtils
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.LoginHandler
import com.hs.smart.util.PackageManagerUtil
import com.hs.smart.util.ToastUtils
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseMVVMFragment<VM : BaseViewModel, VDB : ViewDataBinding> :
    BaseFragment(),
    CoroutineScope by MainScope() {

    var mViewBinding: VDB? = null

    /**
     * Holds the callback for the current permission request; checkPermissions sets it and the
     * result handler clears it.
     */
    private var mRequestPermissionCallback: ((Boolean) -> Unit)? = {}

    private val mRequestMultiplePermissionContract =
        this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // The combined result is true only when every requested permission was granted, so
            // {CAMERA: true, LOCATION: false} gives false and an empty map gives true.
            var superResult = true
            it.forEach { (_, permissionGranted) ->
                if (!permissionGranted) {
                    superResult = false
                }
            }
            mRequestPermissionCallback?.invoke(superResult)
            // Cleared so a stored callback runs at most once.
            mRequestPermissionCallback = null
        }

    fun checkPermissions(permissions: Array<String>, block: (isGranted: Boolean) -> Unit) {
        mRequestMultiplePermissionContract.launch(permissions)
        mRequestPermissionCallback = block
    }

    val mViewModel: VM by lazy {
        createViewModel()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        resource: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View? {
        // Inflates getLayoutId() with attachToRoot false, whatever resource and attachToRoot were
        // passed in, and keeps the binding in mViewBinding.
        val imageViewRoot = DataBindingUtil.inflate<VDB>(inflater,getLayoutId(), root, false)
        mViewBinding = imageViewRoot
        return mViewBinding?.root
    }

    fun initCommonMutableLiveData(vm: VM) {
        LogUtils.d("${javaClass.simpleName} initCommonMutableLiveData ")
        // Each observer is tied to this fragment's lifecycle. A non-empty message is shown once
        // and then reset to null, so a redelivered value is skipped by the isEmpty check.
        vm.mNetErrorMD.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                mViewModel.runOnMainThread {
                    ToastUtils.showToast(requireActivity(), it, 0)
                    vm.mNetErrorMD.postValue(null)
                }
            }
        }

        vm.mNetErrorShowInDialogMD.observe(this) {
            if (!TextUtils.isEmpty(it)) {
                mViewModel.runOnMainThread {
                    showDialog(
                        "",
                        it,
                        "",
                        getString(com.fenlenia.lsapp.bitdogbro.common.R.string.hs_common_confirm),
                        null)
                    vm.mNetErrorShowInDialogMD.postValue(null)
                }
            }
        }

        vm.mLoadingMD.observe(this) {
            // Skips the event while the fragment is not attached, because the progress dialog
            // needs a host.
            if (!isAdded) {
                return@observe
            }

            if (it.showLoading) {
                showProgressDialog(it.cancelEnable)
            } else {
                dismissProgressDialog()
            }
        }
        // Posts a hidden state so loading starts out dismissed.
        vm.mLoadingMD.postValue(HsLoadingType(showLoading = false, cancelEnable = true))
    }


    /**
     * Resolves the view model class from the first type argument of the subclass's generic superclass.
     */
    open fun createViewModel(owner: ViewModelStoreOwner = this): VM {
        LogUtils.d("${javaClass.simpleName} createViewModel ${owner.javaClass.simpleName}")
        val genericSuperclass = this.javaClass.genericSuperclass
        val type = genericSuperclass as ParameterizedType
        val clazz = type.actualTypeArguments[0] as Class<VM>
        // The provider is scoped to owner, so the same owner returns the same instance. Each call
        // still registers a new set of observers on it.
        val provider = ViewModelProvider(owner)[clazz]
        initCommonMutableLiveData(provider)
        return provider
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getParcelable(key: String, clazz: Class<T>): T? {
        // On API 33 and above the typed lookup is used; older versions fall back to the untyped
        // one with an unchecked cast. Both return null when there are no arguments or the key is
        // missing.
        val carType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(key, clazz)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(key) as T?
        }

        return carType
    }

    fun recharge4G(resource: HsCarType, baseUrl: String, url: String,
                   appId: String, pId: String, isCar: Boolean) {
        // The joined string is a format pattern whose placeholders are filled in order. The car
        // variant takes nine values, and the other takes ten, with deviceId placed before the
        // status height.
        val goRedict = baseUrl + url
        val iccid = resource.iccid
        val languageType = getLanguageCode(requireContext())
        // Both values become empty strings when there is no logged-in user.
        val token = LoginHandler.getMyUserInfo()?.sessionId ?: ""
        val userId = LoginHandler.getMyUserInfo()?.userId ?: ""
        // Strips every "V", so "V1.2.3" becomes "1.2.3".
        val appVersionName = PackageManagerUtil.getversion(requireActivity()).replace("V", "")
        val statusHeight = getStatusHeight()
        val clientType = "android"
        val safeGoRedict = if(isCar) {
            String.format(goRedict, iccid, languageType, token, userId, appId, pId, clientType, appVersionName, statusHeight)
        }else{
            String.format(goRedict, iccid, languageType, token, userId, appId, pId, clientType, appVersionName, resource.deviceId.toString(), statusHeight)
        }
        ActivityJumpUtil.startWebActivity(safeGoRedict)
    }
    private fun getLanguageCode(context: Context): String {
        // Uses the first configured locale and appends the country only when present, so zh with
        // CN gives "zh-CN" and plain fr gives "fr".
        val locale = context.resources.configuration.locales[0]
        val languageCode = StringBuilder()
        languageCode.append(locale.language)
        if (locale.country.isNotEmpty()) {
            languageCode.append("-").append(locale.country)
        }
        return languageCode.toString()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the coroutines started in this fragment's MainScope.
        this.cancel()
    }
    fun onNavigationDestinationChange() {

    }
}
