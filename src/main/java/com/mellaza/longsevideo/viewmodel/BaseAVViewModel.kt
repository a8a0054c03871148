/*
 * Shared state for device video screens. Most properties are data-binding observables whose
 * setters assign the value and then call notifyPropertyChanged with their generated BR id, so
 * bound layouts refresh. A few properties are plain fields or LiveData that screens observe. init
 * must run before mDevice is read, and checkInitialization reports whether it has.
 */
package com.mellaza.longsevideo.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData

import com.mellaza.longsevideo.BR
import com.hs.smart.base.BaseViewModel
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.log.LogUtils

open class BaseAVViewModel : BaseViewModel() {
    var mLoginPlatformSuccessMD: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds null until the first focus value is posted.
     */
    var mWindowFocusMD: MutableLiveData<Boolean?> = MutableLiveData(null)
    var isRotationLocked = false
    /**
     * 是否已检查过新版本
     */
    var isCheckedNewVersion = false
    @get:Bindable
    var audioEnable = false
        set(audioEnable) {
            field = audioEnable
            notifyPropertyChanged(BR.audioEnable)
        }
    /**
     * 记录上次选择的镜头位置
     */
    var mHistorySelectLens: Int? = 0
    /**
     * 记录当前操作设备的镜头位置
     */
    var mCurrentSelectLens: Int? = 0

    var canNextLens = true
        @Bindable get() = field
        set(canNextLens) {
            field = canNextLens
            notifyPropertyChanged(BR.canNextLens)
        }

    @get:Bindable
    var mPlayType : Int = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.mPlayType)

        }
    var mHasCloudService : Boolean = true
        @Bindable get(){
            return field
        }
        set(value) {
            field = value
            notifyPropertyChanged(BR.mHasCloudService)
        }

    /**
     * Reading the lateinit mDevice before this call throws. hsaThirdStream becomes true only when
     * the capability chain reaches a non-null thirdStream; a null anywhere along that chain gives
     * false.
     */
    open fun init(hsDevice: HsDevice){
        mDevice = hsDevice
        hsaThirdStream = hsDevice.capability?.videoResolution?.thirdStream != null
    }

    /**
     * The property is nullable, but its setter ignores null: assigning null keeps the old value
     * and sends no change notification.
     */
    var hsaThirdStream:Boolean? = false
        @Bindable  get(){
            return field
        }
        set(value) {
            value?.let {
                LogUtils.d("当前码流：$it")
                field = value
                notifyPropertyChanged(BR.hsaThirdStream)

            }
        }
    @get:Bindable
    var playNormalSpeed = true
        set(playNormalSpeed) {
            field = playNormalSpeed
            notifyPropertyChanged(BR.playNormalSpeed)
        }

    @get:Bindable
    var canPreviousLens = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.canPreviousLens)
        }

    @get:Bindable
    var fullScreen: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.fullScreen)
        }

    @get:Bindable
    var mCanCall: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.mCanCall)
        }

    @get:Bindable
    var mFromOneKeyCall: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.mFromOneKeyCall)
        }


    @get:Bindable
    var mHasWatchPosition: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.mHasWatchPosition)
        }

    @get:Bindable
    var mKeepWatchMode: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.mKeepWatchMode)
        }

    @get:Bindable
    var mPtrMode: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.mPtrMode)
        }

    @get:Bindable
    var mShowFullScreenOptView: Boolean = false
        set(value){
            LogUtils.d("mShowFullScreenOptView:$value")
            field = value
            notifyPropertyChanged(BR.mShowFullScreenOptView)
        }

    @get:Bindable
    var mSmallScreen: Boolean = false
        set(value){
            field = value
            notifyPropertyChanged(BR.mSmallScreen)
        }

    @get:Bindable
    var playingStatus = false
        set(playingStatus) {
            field = playingStatus
            notifyPropertyChanged(BR.playingStatus)
        }

    @get:Bindable
    var playingStop = false
        set(playingStop) {
            field = playingStop
            notifyPropertyChanged(BR.playingStop)
        }

    @get:Bindable
    var currentOrientation: Int = 1
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentOrientation)
        }

    @get:Bindable
    var showSmallPreview: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showSmallPreview)
        }

    @get:Bindable
    var recordingStatus = false
        set(recordingStatus) {
            field = recordingStatus
            notifyPropertyChanged(BR.recordingStatus)
        }

    /**
     * Has no storage of its own and delegates to recordingStatus, so writes through it still
     * notify BR.recordingStatus.
     */
    var isRecording: Boolean
        get() = recordingStatus
        set(value) { recordingStatus = value }

    lateinit var mDevice: HsDevice
    var mDeviceId: String? = null
    var mDeviceChannel: Int = -1

    val mStartPauseTaskMD: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Null until a value is stored, which gives a third state besides true and false.
     */
    var mAudioStartStatus:Boolean? = null

    public val mNetChangeMD: MutableLiveData<Int> = MutableLiveData()

    fun checkInitialization(): Boolean {
        // Uses the lateinit property check, which never throws, unlike reading mDevice directly.
        return this::mDevice.isInitialized
    }

}
