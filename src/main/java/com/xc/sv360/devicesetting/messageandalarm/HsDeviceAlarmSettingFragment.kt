/*
 * Shows and edits a device's alarm settings: the main alarm switch, per-event detection rows, the
 * light alarm, the manual alarm, the alarm sound, the sound language and, for hubs, the alarm
 * schedules. initView seeds the view model from the activity's DeviceSettingModel. Every redraw
 * reads the config held in HsDeviceCaches. Each resume fetches the custom alarm list, and its
 * arrival starts the alarm-language fetch; each reply redraws the sound labels. Switch toggles and
 * popup picks send commands through the view model, and the setConfigMd reply redraws the screen.
 * canChange mutes the switch listeners while the code sets the switches itself.
 */
package com.xc.sv360.devicesetting.messageandalarm

import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.hs.smart.base.BaseMVVMFragment
import com.hs.smart.bean.device.HsDevice
import com.hs.smart.bean.device.HsDeviceConfig
import com.hs.smart.bean.device.SchedTimeBean
import com.hs.smart.bean.device.config.AlarmLanguage
import com.hs.smart.bean.device.config.CameraAlarm
import com.hs.smart.bean.device.config.IntelligentDetectionType.SDK_ALARM_EVENT_ALL
import com.hs.smart.bean.device.config.IntelligentDetectionType.SDK_ALARM_EVENT_CAR
import com.hs.smart.bean.device.config.IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN
import com.hs.smart.bean.device.config.IntelligentDetectionType.SDK_ALARM_EVENT_MANUAL
import com.hs.smart.bean.device.config.IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT
import com.hs.smart.bean.device.config.IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE
import com.hs.smart.bean.device.config.RecordFileType
import com.hs.smart.bean.response.HsCustomAlarm
import com.hs.smart.util.ActivityJumpUtil
import com.hs.smart.util.HsDeviceCaches
import com.hs.smart.util.ScreenUtil
import com.hs.smart.util.ToastUtils
import com.hs.smart.view.SpacesItemDecoration
import com.xc.sv360.devicesetting.R
import com.xc.sv360.devicesetting.adapter.HsDeviceAlarmScheduleAdapter
import com.xc.sv360.devicesetting.databinding.FragmentDeviceAlarmSettingBinding
import com.xc.sv360.devicesetting.dialog.ListPop
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel

/**
 * Each LiveData observed here is set back to null after it is handled, so the last result is not
 * delivered again to a later observer of the same view model.
 */
class HsDeviceAlarmSettingFragment :
    BaseMVVMFragment<MessagePushModel, FragmentDeviceAlarmSettingBinding>() {
    /**
     * Rebuilt on every initAlarmPlanList call, which runs only for hubs in separated mode with the
     * alarm enabled.
     */
    private var hsDeviceAlarmScheduleAdapter: HsDeviceAlarmScheduleAdapter? = null
    private var listPop: ListPop? = null
    /**
     * Languages from mAlarmLanguageMD. While this is null, the play-count popup has no entries and
     * type-2 sound names are not looked up.
     */
    private var mAlarmLanguage: List<AlarmLanguage>? = null
    /**
     * Position of the device's language in mAlarmLanguage. When no entry matches, it keeps its
     * previous value, starting at 0. The popup preselects it, and a pick equal to it sends
     * nothing.
     */
    private var currentLanguageIndex = 0
    /**
     * Custom sounds from mCustomAlarmListMD. They are matched by dav_id when a detection alarm's
     * alarmSoundType is 1.
     */
    private var mCustomAlarm: List<HsCustomAlarm>? = null
    override fun createViewModel(owner: ViewModelStoreOwner): MessagePushModel {
        // Passes the activity instead of the given owner, so the view model is requested with the
        // activity as its owner.
        return super.createViewModel(requireActivity())
    }

    override fun getLayoutId(): Int = R.layout.fragment_device_alarm_setting

    override fun initView() {
        // MessagePushModel starts without device data. These four values are copied in before
        // initViewModel and initActionListen, whose observers and listeners read them, so those
        // calls must stay after this.
        val deviceSettingModel: DeviceSettingModel =
            ViewModelProvider(requireActivity())[DeviceSettingModel::class.java]
        mViewModel.mDeviceId = deviceSettingModel.deviceId
        mViewModel.mHsDevice = deviceSettingModel.device
        mViewModel.deviceConfig = deviceSettingModel.deviceConfig
        mViewModel.mDeviceChannel = deviceSettingModel.deviceChannel
        // 12dp spacing between schedule rows. It is added once here because initAlarmPlanList sets
        // a new adapter on every refresh but adds no decoration.
        mViewBinding?.alarmScheduleRecyclerView?.addItemDecoration(
            SpacesItemDecoration(ScreenUtil.convertDp2Px(requireContext(), 12f))
        )

        initViewModel()
        initActionListen()
    }

    override fun onResume() {
        super.onResume()
        // Starts the chain: the custom alarm list reply requests the languages. refreshView then
        // draws at once from whatever config is already cached, before either reply arrives.
        showProgressDialog()
        mViewModel.getCustomAlarmList(mViewModel.mDeviceId, mViewModel.mDeviceChannel)
        refreshView()
    }
    /**
     * Set to false around code that writes isChecked, so the switch listeners do not send the
     * cached state back to the device as a new command.
     */
    var canChange = true
    private fun initViewModel() {
        // Reply to a config command. On failure only a toast is shown and nothing is redrawn, so a
        // switch the user flipped keeps its new position.
        mViewModel.setConfigMd.observe(this) {
            it?.let {
                dismissProgressDialog()
                if (it.success) {
                    if (it.commitData != null) {
                        val hsDeviceConfig = mViewModel.deviceConfig
                        // A list in commitData is taken as the new schedule list. It replaces
                        // cameraAlarm.schedTime and is written to the cache, so the refreshView
                        // below, which reads the cache, shows it. Other commitData types are not
                        // stored here.
                        if (it.commitData is List<*> && hsDeviceConfig != null) {
                            hsDeviceConfig.cameraAlarm?.let { cameraAlarm ->
                                cameraAlarm.schedTime = it.commitData as MutableList<SchedTimeBean>?
                                HsDeviceCaches.addDeviceConfigCache(hsDeviceConfig)
                            }
                        }
                    }

                    refreshView()
                    showCurrentConfig()
                    showManualAlarmSound()
                    if (it.showSuccessToast == true)
                        ToastUtils.ToastMessage(requireContext(), getString(R.string.hs_common_setting_successful))
                } else {
                    ToastUtils.ToastMessage(requireContext(),  it.msg)
                }

                // postValue delivers the null later. The it?.let above skips that delivery.
                mViewModel.setConfigMd.postValue(null)
            }
        }

        mViewModel.mCustomAlarmListMD.observe(this){
            it?.let {
                // The language request is made here, so it always follows a custom-list reply. The
                // custom names are stored before the languages arrive and redraw the labels.
                mViewModel.getAlarmLanguage(mViewModel.mDeviceId,mViewModel.mDeviceChannel)
                mCustomAlarm = it
                showManualAlarmSound()
                mViewModel.mCustomAlarmListMD.postValue(null)
            }
        }

        mViewModel.mAlarmLanguageMD.observe(this){
            it?.let {
                mAlarmLanguage = it
                // showCurrentConfig needs mAlarmLanguage for the language index and for type-2
                // sound names, so it is redrawn when the languages arrive.
                showCurrentConfig()
                showManualAlarmSound()
                mViewModel.mAlarmLanguageMD.postValue(null)
            }
        }

        mViewModel.mNetErrorMD.observe(this){
            it?.let{
                ToastUtils.showToast(requireContext(),it,0)
                mViewModel.mNetErrorMD.postValue(null)
            }
        }
    }

    /**
     * Fills the language label and the all-events sound label. The cached config must have
     * cameraAlarm, because the !! below throws otherwise.
     */
    private fun showCurrentConfig(){
        val config = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId)
        val languageDesc = mViewModel.getLanguageDec(requireContext(),config.cameraAlarm!!.devLanguage)
        mViewBinding?.soundFrequenceTv?.text = languageDesc

        // The language code is read from mViewModel.deviceConfig, while the label above uses the
        // cached config.
        var deviceLanguageCode = mViewModel.deviceConfig?.cameraAlarm?.devLanguage
        if(mAlarmLanguage != null){
            for((index,item) in mAlarmLanguage!!.withIndex()){
                if(item.language == deviceLanguageCode){
                    currentLanguageIndex = index
                    break
                }
            }
        }
        // Without a detection alarm for SDK_ALARM_EVENT_ALL, the sound label keeps its previous
        // text.
        var detcetionAlarm = mViewModel.getDetcetionAlarm(config.cameraAlarm,SDK_ALARM_EVENT_ALL.value)
        if(detcetionAlarm == null) return
        var soundId = detcetionAlarm.linkageAlarmSound

        // alarmSoundType says what linkageAlarmSound points to. 0 is an index into the built-in
        // alarmSounds, 1 is a custom dav_id, and 2 is an audio_config id inside the device's
        // current language. Any other value leaves the label unchanged.
        when(detcetionAlarm.alarmSoundType){
            0 -> {
                if(config.cameraAlarm.alarmSounds == null) return
                // soundId must be non-null here. Example: with 3 built-in sounds, soundId 2 shows
                // alarmSounds[2], while soundId 3 returns and leaves the label unchanged.
                if(soundId!! >= config.cameraAlarm.alarmSounds.size) return
                mViewBinding?.soundSelectTv?.text = config.cameraAlarm.alarmSounds[soundId]
            }
            1 -> {
                //自定义
                mCustomAlarm?.forEach {
                    // There is no break, so if several custom entries share the dav_id, the last
                    // one's name is shown.
                    if(it.dav_id == soundId){
                        mViewBinding?.soundSelectTv?.text = it.name
                    }
                }
            }
            2 -> {
                //云库
                if(mAlarmLanguage == null) return
                // Repeats the language search so that the type-2 id is looked up only in the
                // current language's audio_config list.
                for((index,item) in mAlarmLanguage!!.withIndex()){
                    if(item.language == deviceLanguageCode){
                        currentLanguageIndex = index

                        item.audio_config?.forEach {
                            if(it.id == soundId){
                                mViewBinding?.soundSelectTv?.text = it.content
                            }
                        }
                        break
                    }
                }

            }
        }

    }

    /**
     * The three switches send commands only while canChange is true. The rows open sound screens
     * with an event type, and onResume refetches and redraws when the user comes back.
     */
    private fun initActionListen() {
        mViewBinding?.apply {
            val deviceId = mViewModel.mDeviceId

            deviceAlarmEnableSh.setOnCheckedChangeListener { compoundButton, b ->
                if(canChange) {
                    showProgressDialog()
                    // The progress dialog stays until the setConfigMd observer dismisses it.
                    mViewModel.setCameraAlarmSwitch(b);
                }
            }

            lightAlarmEnableSh.setOnCheckedChangeListener { compoundButton, b ->
                if(canChange) {
                    showProgressDialog()
                    mViewModel.setLightAlarm(SDK_ALARM_EVENT_ALL.value, b)
                }
            }

            manualAlarmEnableSh.setOnCheckedChangeListener { compoundButton, b ->
                if(canChange) {
                    showProgressDialog()
                    mViewModel.setManualAlarmEnable(b)
                }
            }

            playCountsRel.setOnClickListener {
                showListPop()
            }

            soundSelectRel.setOnClickListener {
                // Sound picker for all events. manualAlarmSelectRel below opens the same picker
                // for the manual event.
                ActivityJumpUtil.startSoundSelectActivity(deviceId,SDK_ALARM_EVENT_ALL.value,mViewModel.mDeviceChannel)
            }

            manualAlarmSelectRel.setOnClickListener {
                ActivityJumpUtil.startSoundSelectActivity(deviceId,SDK_ALARM_EVENT_MANUAL.value,mViewModel.mDeviceChannel)
            }

            motionDetectionRel.setOnClickListener {
                // Each detection row opens the sound setting screen for its own event type, not
                // the picker.
                ActivityJumpUtil.startSoundSettingActivity(deviceId,SDK_ALARM_EVENT_MOVEMENT.value,mViewModel.mDeviceChannel)
            }

            personDetectionRel.setOnClickListener {
                ActivityJumpUtil.startSoundSettingActivity(deviceId,SDK_ALARM_EVENT_HUMAN.value,mViewModel.mDeviceChannel)
            }

            carDetectionRel.setOnClickListener {
                ActivityJumpUtil.startSoundSettingActivity(deviceId,SDK_ALARM_EVENT_CAR.value,mViewModel.mDeviceChannel)
            }

            motorDetectionRel.setOnClickListener {
                ActivityJumpUtil.startSoundSettingActivity(deviceId,SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value,mViewModel.mDeviceChannel)
            }

        }
    }

    /**
     * Always draws from HsDeviceCaches, so it shows the last cached config. mHsDevice must be set,
     * because the !! below throws otherwise.
     */
    private fun refreshView() {
        mViewBinding?.apply {
            val deviceId = mViewModel.mDeviceId
            val mHsDevice = mViewModel.mHsDevice!!

            val hsDeviceConfig = HsDeviceCaches.getDeviceConfigFromCache(deviceId)
            if (mHsDevice.isHub()) {
                // Only hubs relabel this title here. The merged mode also sets it, to
                // hs_SoundAlarm.
                tvCameraAlarm.text = getString(R.string.hs_hub_alarm)
            }

            val cameraAlarm = hsDeviceConfig.cameraAlarm
            cameraAlarm?.let {
                //移动侦测，点人报警，声音
                canChange = false
                // This write is guarded so the listener does not send setCameraAlarmSwitch.
                deviceAlarmEnableSh.isChecked = cameraAlarm.soundAlarm()
                canChange = true
                //事件合并状态展示，具体分离模式见事件报警
                if (cameraAlarm.isEventMerging) {
                    showEventMergingConfig(mHsDevice, cameraAlarm)
                } else {
                    showEventAlarmState(mHsDevice, cameraAlarm, hsDeviceConfig)
                }
                // The manual alarm card is drawn in both modes.
                showManualAlarmConfig(mHsDevice,cameraAlarm,hsDeviceConfig)
            }
        }
    }

    // 分离模式,自定义当前是全部开启或者关闭
    private fun showEventAlarmState(
        device: HsDevice,
        cameraAlarm: CameraAlarm,
        hsDeviceConfig: HsDeviceConfig,
    ) {
        // Separated mode. Only cameraAlarmEnable equal to exactly 1 shows the detail views; null
        // or any other value hides them.
        mViewBinding?.apply {
            if (cameraAlarm.cameraAlarmEnable != null && cameraAlarm.cameraAlarmEnable == 1) {

                // No capability gives 0, which hides the event-type card in the branch below.
                val recordTypeValue = device.capability?.supportedRecordingTypes ?: 0
                if (!device.isHub())
                    deviceAlramTip.visibility = View.VISIBLE

                if (recordTypeValue != 0 && hsDeviceConfig.cameraAlarm != null && hsDeviceConfig.cameraAlarm.detectionAlarm != null) {
                    notifEventTypeTV.visibility = View.VISIBLE
                    notifEventTypeCV.visibility = View.VISIBLE
                    //动检
                    if (device.capability != null) {
                        // A row is hidden when printBinary returns false for its RecordFileType
                        // position. This method only hides these four rows and never sets them
                        // visible.
                        if (!mViewModel.printBinary(
                                recordTypeValue,
                                RecordFileType.MOTION_DETECTION.position
                            )
                        ) {
                            motionDetectionRel.visibility = View.GONE
                        }

                        if (!mViewModel.printBinary(
                                recordTypeValue,
                                RecordFileType.HUMAN_DETECTION.position
                            )
                        ) {
                            personDetectionRel.visibility = View.GONE
                        }

                        if (!mViewModel.printBinary(
                                recordTypeValue,
                                RecordFileType.CAR_DETECTION.position
                            )
                        ) {
                            carDetectionRel.visibility = View.GONE
                        }

                        if (!mViewModel.printBinary(
                                recordTypeValue,
                                RecordFileType.NON_MOTORIZED_VEHICLE.position
                            )
                        ) {
                            motorDetectionRel.visibility = View.GONE
                        }

                        //动检
                        if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_MOVEMENT.value
                            ) && mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_MOVEMENT.value
                            )
                        ) {
                            motionStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_MOVEMENT.value
                            )
                        ) {
                            motionStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_MOVEMENT.value
                            )
                        ) {
                            motionStatusTv.text = getString(R.string.hs_enabled)
                        } else {
                            motionStatusTv.text = getString(R.string.hs_NoAlarm)
                        }

                        if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_HUMAN.value
                            ) && mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_HUMAN.value
                            )
                        ) {
                            personStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_HUMAN.value
                            )
                        ) {
                            personStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_HUMAN.value
                            )
                        ) {
                            personStatusTv.text = getString(R.string.hs_enabled)
                        } else {
                            personStatusTv.text = getString(R.string.hs_NoAlarm)
                        }

                        if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_CAR.value
                            ) && mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_CAR.value
                            )
                        ) {
                            carStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_CAR.value
                            )
                        ) {
                            carStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_CAR.value
                            )
                        ) {
                            carStatusTv.text = getString(R.string.hs_enabled)
                        } else {
                            carStatusTv.text = getString(R.string.hs_NoAlarm)
                        }

                        if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value
                            ) && mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value
                            )
                        ) {
                            motorStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.alarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value
                            )
                        ) {
                            motorStatusTv.text = getString(R.string.hs_enabled)
                        } else if (mViewModel.lightAlarmIsActive(
                                cameraAlarm,
                                SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.value
                            )
                        ) {
                            motorStatusTv.text = getString(R.string.hs_enabled)
                        } else {
                            motorStatusTv.text = getString(R.string.hs_NoAlarm)
                        }
                    }
                } else {
                    notifEventTypeTV.visibility = View.GONE
                    notifEventTypeCV.visibility = View.GONE
                }

                // Only hubs get the schedule list; other devices hide it.
                if (device.isHub()) {
                    initAlarmPlanList(cameraAlarm)
                } else {
                    alarmScheduleRecyclerView.visibility = View.GONE
                    alarmSchedule.visibility = View.GONE
                }
            } else {
                // On hubs, the tip keeps whatever visibility it already had.
                if (!device.isHub())
                    deviceAlramTip.visibility = View.GONE
                alarmScheduleRecyclerView.visibility = View.GONE
                alarmSchedule.visibility = View.GONE
                notifEventTypeTV.visibility = View.GONE
                notifEventTypeCV.visibility = View.GONE
            }

            // Separated mode always hides the shared sound picker; sounds are set per event from
            // the rows.
            soundSelectRel.visibility = View.GONE
            // The play-count row needs both a device language and cameraAlarmEnable equal to 1.
            // Merged mode applies the same rule.
            if (cameraAlarm.devLanguage == null) {
                playCountsRel.visibility = View.GONE
            } else {
                if (cameraAlarm.cameraAlarmEnable != null && cameraAlarm.cameraAlarmEnable == 1) {
                    playCountsRel.visibility = View.VISIBLE
                } else {
                    playCountsRel.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Builds the hub schedule list from cameraAlarm.schedTime, plus an add entry when there is
     * room.
     */
    private fun initAlarmPlanList(cameraAlarm: CameraAlarm) {
        mViewBinding?.apply {

            alarmSchedule.visibility = View.VISIBLE
            alarmScheduleRecyclerView.visibility = View.VISIBLE

            // A copy, so appending the placeholder does not change cameraAlarm.schedTime.
            val schedTimeBeans: ArrayList<SchedTimeBean> = ArrayList()
            if (cameraAlarm.schedTime != null) {
                schedTimeBeans.addAll(cameraAlarm.schedTime)
            }

            //四个以及以上，就不在显示添加
            if (cameraAlarm.schedTime == null || cameraAlarm.schedTime.size < 4) {
                val schedTimeBean = SchedTimeBean()
                schedTimeBean.eventType = -1
                schedTimeBeans.add(schedTimeBean)
            }

            // A fresh adapter on every refresh, so these click listeners belong to the current
            // fragment.
            hsDeviceAlarmScheduleAdapter = HsDeviceAlarmScheduleAdapter()
            hsDeviceAlarmScheduleAdapter!!.setOnItemClickListener { schedTimeBean, i ->
                mViewModel.setEditSchedule(schedTimeBean)
                findNavController().navigate(R.id.hsDeviceAlarmEditFragment)
            }
            hsDeviceAlarmScheduleAdapter!!.setOnDeleteClick{ schedTimeBean, i ->
                mViewModel.deleteAlarmSchedule(schedTimeBean)
            }
            alarmScheduleRecyclerView.adapter = hsDeviceAlarmScheduleAdapter
            alarmScheduleRecyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            hsDeviceAlarmScheduleAdapter?.submitList(schedTimeBeans)

        }
    }

    /**
     * Merged mode. The per-event card is hidden, and one sound picker and one light-alarm switch
     * cover all events.
     */
    private fun showEventMergingConfig(
        device: HsDevice,
        cameraAlarm: CameraAlarm,
    ) {
        mViewBinding?.apply {
            notifEventTypeTV.visibility = View.GONE
            notifEventTypeCV.visibility = View.GONE
            //合并模式下无全部报警声音。无用
            soudAlarmDesc.visibility = View.GONE
            // Hubs keep the schedule header in merged mode.
            if(!device.isHub()){
                alarmSchedule.visibility = View.GONE
            }
            soundSelectRel.visibility = if (cameraAlarm.cameraAlarmEnable != null && cameraAlarm.cameraAlarmEnable == 1) View.VISIBLE else View.GONE
            soundEventLightAlarm.visibility = View.VISIBLE
            tvCameraAlarm.text = getString(R.string.hs_SoundAlarm)

            // An empty name leaves the label's previous text, which showCurrentConfig may already
            // have set.
            val soundName = mViewModel.getSoundName(cameraAlarm,SDK_ALARM_EVENT_ALL.value)
            if(soundName != ""){
                soundSelectTv.text =soundName
            }


            // The light alarm row is shown only when supported. The switch write is guarded so
            // setLightAlarm is not sent.
            if(mViewModel.supportLightAlarm(cameraAlarm,SDK_ALARM_EVENT_ALL.value)){
                canChange = false
                lightAlarmEnableSh.isChecked = mViewModel.isLightAlarm(cameraAlarm,SDK_ALARM_EVENT_ALL.value)
                canChange = true
            }else{
                soundEventLightAlarm.visibility = View.GONE
            }



            when (cameraAlarm.devLanguage) {
                null -> {
                    playCountsRel.visibility = View.GONE
                }
                else -> {
                    if (cameraAlarm.cameraAlarmEnable != null && cameraAlarm.cameraAlarmEnable == 1) {
                        playCountsRel.visibility = View.VISIBLE
                    } else {
                        playCountsRel.visibility = View.GONE
                    }
                }
            }
        }
    }
    /**
     * Shows the manual alarm card. It uses the same capability and detectionAlarm gate as the
     * event rows; if the gate fails, nothing here changes.
     */
    private fun showManualAlarmConfig(
        device: HsDevice,
        cameraAlarm: CameraAlarm,
        hsDeviceConfig: HsDeviceConfig,
    ){
        val recordTypeValue = device.capability?.supportedRecordingTypes ?: 0

        if (recordTypeValue != 0 && hsDeviceConfig.cameraAlarm != null && hsDeviceConfig.cameraAlarm.detectionAlarm != null) {
            var manualData:CameraAlarm.DetcetionAlarm? = null
            // There is no break, so the last entry with the manual push type wins.
            hsDeviceConfig.cameraAlarm.detectionAlarm?.forEach {
                if(it.messagePushType == SDK_ALARM_EVENT_MANUAL.value){
                    manualData = it
                }
            }
            mViewBinding?.apply {
                if(manualData == null){
                    manualAlarmCar.visibility = View.GONE
                }else{
                    manualAlarmCar.visibility = View.VISIBLE
                    // The guard covers the isChecked write, so the listener does not send
                    // setManualAlarmEnable.
                    canChange = false
                    manualAlarmEnableSh.isChecked = (manualData!!.isSoundAlarm == 1)
                    // The sound settings under the card are shown only while the manual sound
                    // alarm is 1.
                    manualAlarmSettingView.visibility = if(manualData!!.isSoundAlarm == 1) View.VISIBLE else View.GONE

                    val soundName = mViewModel.getSoundName(cameraAlarm,SDK_ALARM_EVENT_MANUAL.value)
                    if(soundName != ""){
                        manualAlarmSelectTv.text = soundName
                    }
                    canChange = true
                }
            }
        }
    }

    /**
     * Mirrors showCurrentConfig for the manual event, but handles only sound types 0 and 1. Type 2
     * and other values leave manualAlarmSelectTv unchanged.
     */
    private fun showManualAlarmSound(){
        val config = HsDeviceCaches.getDeviceConfigFromCache(mViewModel.mDeviceId)

        var detcetionAlarm = mViewModel.getDetcetionAlarm(config.cameraAlarm,SDK_ALARM_EVENT_MANUAL.value)
        if(detcetionAlarm == null) return
        var soundId = detcetionAlarm.linkageAlarmSound

        when(detcetionAlarm.alarmSoundType){
            0 -> {
                if(config.cameraAlarm.alarmSounds == null) return
                // Same bound as the all-events label: an index at or past the built-in list's size
                // returns, leaving the label unchanged.
                if(soundId!! >= config.cameraAlarm.alarmSounds.size) return
                mViewBinding?.manualAlarmSelectTv?.text = config.cameraAlarm.alarmSounds[soundId]
            }
            1 -> {
                //自定义
                mCustomAlarm?.forEach {
                    if(it.dav_id == soundId){
                        mViewBinding?.manualAlarmSelectTv?.text = it.name
                    }
                }
            }
        }


    }


    private fun showListPop() {
        // Labels are built in mAlarmLanguage order, so a popup index is also a list index.
        var list = ArrayList<String>()

        mAlarmLanguage?.forEach {
            list.add(mViewModel.getLanguageDec(requireContext(),it.language))
        }

        listPop = ListPop(requireContext(),list,currentLanguageIndex){ currentIndex ->
            listPop?.dismiss()

            // Picking the current language sends nothing. The index is updated before the device
            // answers, and the language code and its source_url are sent together.
            if(currentLanguageIndex != currentIndex){
                currentLanguageIndex = currentIndex
                var language = mAlarmLanguage?.get(currentIndex)
                mViewModel.setAlarmLanguage(mViewModel.mDeviceId,mViewModel.mDeviceChannel,language?.language,language?.source_url)
            }
        }


        // The popup is created before it is shown, anchored to the bottom of the activity's decor
        // view.
        listPop!!.createPopup<ListPop>()
        if (listPop != null) {
            listPop!!.showAtLocation(requireActivity().window.decorView, Gravity.BOTTOM, 0, 0);
        }
    }



}
