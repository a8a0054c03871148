/*
 * Base activity that sets its content through data binding and gets its view model from the first
 * generic type argument of the concrete subclass. It turns the view model's loading state into
 * progress-dialog calls. onCreate sets mDarkMode before the superclass runs, then observes the
 * view model, then inflates the layout from getLayoutId, and then looks for a TitleView among the
 * root's direct children so that setActivityTitle can reach it. checkPermission answers at once
 * when the permission is already granted; otherwise it stores the callback under the permission
 * name until onRequestPermissionsResult delivers the outcome.
 */
package com.hs.smart.base

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hs.smart.util.MultiLanguageUtil
import com.hs.smart.view.TitleView
import kotlinx.coroutines.MainScope
import java.lang.reflect.ParameterizedType

abstract class BaseMVVMActivity<VM : BaseViewModel, VDB : ViewDataBinding> : BaseActivity() {
    var mViewBinding: VDB? = null
    protected var mTitleView: TitleView? = null
    private val mMainScope by lazy { MainScope() }
    val mViewModel : VM by lazy { createViewModel() }
    private val mPermissionRequestCallbackMap: HashMap<String, ((isAllow: Boolean) -> Unit)> =
        HashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        mDarkMode = true
        super.onCreate(savedInstanceState)
        initBaseViewModel()
        bindView()
        // Only direct children of the root are scanned, so a nested TitleView is not found, and if
        // several children are TitleViews the last one is kept.
        mViewBinding?.root?.let {
            if (it is ViewGroup) {
                for (i in 0 until it.childCount) {
                    val childView = it.getChildAt(i)
                    if (childView is TitleView) {
                        mTitleView = childView
                    }
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(newBase))
    }

    fun setActivityTitle(title: String) {
        mTitleView?.setTitle(title)
    }

    private fun initBaseViewModel() {
        mViewModel.mLoadingMD.observe(this) {
            if (it.showLoading) {
                showProgressDialog(it.cancelEnable)
            } else {
                dismissProgressDialog()
            }
        }
        mViewModel.mNetErrorMD.observe(this) {
        }
    }

    open fun createViewModel(owner: ViewModelStoreOwner = this): VM {
        // This only works when the runtime class directly extends BaseMVVMActivity with concrete
        // type arguments, for example class X : BaseMVVMActivity<XViewModel, XBinding>(), where
        // index 0 gives XViewModel.
        val type = javaClass.genericSuperclass as ParameterizedType
        val vm = type.actualTypeArguments[0] as Class<VM>
        return ViewModelProvider(this).get(vm)
    }

    fun bindView() {
        mViewBinding = DataBindingUtil.setContentView(this, getLayoutId())

    }

    abstract fun getLayoutId(): Int

    fun checkPermission(permission: String, callback: (isAllow: Boolean) -> Unit) {
        if (ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(true)
        } else {
            mPermissionRequestCallbackMap[permission] = callback
            // The permission's hashCode is used as the request code, but results are matched by
            // permission name rather than by this code.
            ActivityCompat.requestPermissions(this, arrayOf(permission), permission.hashCode())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (i in permissions.indices) {
            val permission = permissions[i]
            val callback = mPermissionRequestCallbackMap[permission]
            if (callback != null) {
                // A result of 0 equals PackageManager.PERMISSION_GRANTED, so the callback receives
                // true only when the permission was granted.
                callback.invoke(grantResults[i] == 0)
            }
        }
    }
}
