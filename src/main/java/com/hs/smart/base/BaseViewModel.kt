/*
 * Base ViewModel that gives subclasses coroutine launch helpers on viewModelScope, LiveData for
 * loading and network-error state, and data-binding Observable support through a lazily created
 * PropertyChangeRegistry. Subclasses post loading changes through showLoading and dismissLoading,
 * which use postValue so they can be called from the IO coroutines started by sendRequest or
 * launchBackground. Every coroutine launched here is cancelled with viewModelScope when the
 * ViewModel is cleared. The awakenDevice overloads send a wake request through the PlatformManager
 * singleton and either just log the result or report it once to a caller-supplied callback.
 */
package com.hs.smart.base

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlenia.lsplat.btv.player.PlatformManager
import com.fenlenia.lsplat.btv.player.bean.JniResponseBean
import com.hs.smart.bean.common.HsLoadingType
import com.hs.smart.log.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), Observable {

    private val mIODispatcher = Dispatchers.IO
    private val mUIDispatcher = Dispatchers.Main

    /**
     * Starts hidden and cancellable; every update uses postValue, so if several values are posted
     * before the main thread runs, observers see only the latest.
     */
    val mLoadingMD = MutableLiveData<HsLoadingType>(HsLoadingType(false, cancelEnable = true))
    val mNetErrorMD = MutableLiveData<String>()
    val mNetErrorShowInDialogMD = MutableLiveData<String>()

    private val mPropertyChangeRegistry by lazy {
        PropertyChangeRegistry()
    }


    fun showLoading() {
        mLoadingMD.postValue(HsLoadingType(showLoading = true, cancelEnable = true))
    }

    fun showLoading(cancelEnable: Boolean) {
        mLoadingMD.postValue(HsLoadingType(showLoading = true, cancelEnable = cancelEnable))
    }

    fun dismissLoading() {
        // Hiding resets cancelEnable to true, matching the initial state, so a later observer
        // never sees a leftover non-cancellable flag.
        mLoadingMD.postValue(HsLoadingType(showLoading = false, cancelEnable = true))
    }

    //发送请求(IO线程)
    fun sendRequest(codeBlock: suspend CoroutineScope.() -> Unit) {
        // Unlike launchBackground, no Job is returned, so the caller can only stop this coroutine
        // by clearing viewModelScope.
        viewModelScope.launch(context = mIODispatcher, block = codeBlock)
    }

    //运行在主线程
    fun runOnMainThread(codeBlock: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(context = mUIDispatcher, block = codeBlock)
    }

    fun launchBackgroundSuspend(codeBlock: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(context = mIODispatcher, block = codeBlock)
    }

    fun launchBackground(codeBlock: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(context = mIODispatcher, block = codeBlock)
    }

    fun launch(codeBlock: suspend CoroutineScope.() -> Unit): Job {
        // No dispatcher is given, so the block runs on viewModelScope's own dispatcher, the main
        // thread.
        return viewModelScope.launch(block = codeBlock)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mPropertyChangeRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mPropertyChangeRegistry.remove(callback);
    }

    fun notifyChange() {
        // Field id 0 is the data-binding signal that all properties changed.
        mPropertyChangeRegistry.notifyCallbacks(this, 0, null);
    }

    fun notifyPropertyChanged(fieldId: Int) {
        mPropertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }

    //唤醒设备
    fun awakenDevice(deviceId: String?) {
        if (deviceId == null) {
            // A null id is ignored silently here, whereas the callback overload reports false.
            return
        }
        PlatformManager.getInstance().needAwakeDevice(1, deviceId, object : PlatformManager.DeviceSettingListener {
            override fun success(responseBean: JniResponseBean?) {
                LogUtils.w("DeviceSetting", "awakeDeviceRequest success...唤醒设备cmd");
            }

            override fun error(errorCode: Int) {
                LogUtils.w("DeviceSetting", "awakeDeviceRequest failure...唤醒设备cmd");
            }
        });
    }

    //唤醒设备,结果通过callback返回
    fun awakenDevice(deviceId: String?, callback:(isSuccess:Boolean)->Unit) {
        //等待回调
        var isStartWaite = true;
        if (deviceId == null) {
            LogUtils.w("DeviceSetting", "awakeDeviceRequest failure...deviceId is null");
            callback.invoke(false);
            return
        }
        PlatformManager.getInstance().needAwakeDevice(1, deviceId, object : PlatformManager.DeviceSettingListener {
            override fun success(responseBean: JniResponseBean?) {
                // Only the first success or error reaches the callback; for example, a success
                // followed by an error delivers true once and the error is dropped.
                if (!isStartWaite) {
                    return;
                }
                isStartWaite = false;
                callback.invoke(true);
                LogUtils.w("DeviceSetting", "awakeDeviceRequest success...唤醒设备cmd");
            }

            override fun error(errorCode: Int) {
                if (!isStartWaite) {
                    return;
                }
                isStartWaite = false;
                LogUtils.w("DeviceSetting", "awakeDeviceRequest failure...唤醒设备cmd");
                callback.invoke(false);
            }
        });
    }
}
