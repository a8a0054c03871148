/*
 * Screen for the sound alarm and light alarm settings of one detection type (settingType) on one
 * device channel. onCreate injects the launch extras and seeds MessagePushModel with the cached
 * config and device, then initView and initListener wire the views to the model's LiveData.
 * onRefresh, run on resume and after each successful change, copies the cached config into the
 * switches and labels, then asks the model for the custom alarm sounds. Switch toggles and
 * play-count picks go to the model, and one observer handles every result. The canChange flag
 * keeps onRefresh's programmatic setChecked calls from sending requests back to the device.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.AlarmLanguage;
import com.hs.smart.bean.device.config.CameraAlarm;
import com.hs.smart.bean.device.config.IntelligentDetectionType;
import com.hs.smart.bean.response.HsCustomAlarm;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.dialog.ListPop;
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

//消息推送-报警方式-声音
public class SundSettingActivity extends BaseActivity {

    public String deviceId;

    /**
     * Stays -1 when the launch had no "device_channel" extra.
     */
    public int deviceChannel = -1;

    //报警类型 SDK_ALARM_EVENT_MOVEMENT -- 移动侦测  SDK_ALARM_EVENT_HUMAN -- 人体
    public int settingType;

    private HsDeviceConfig hsDeviceConfig;
    private Switch soundAlarmEnableSh;
    private Switch soundLightinAlarmEnableSh;
    private TextView soundFrequenceTv;
    private TextView soundSelectTv;
    /**
     * Cleared while onRefresh sets the switches, so the switch listeners skip the change.
     */
    private boolean canChange = true;
    /**
     * One-based play count; the picker preselects index currentCount - 1, so a count of 3
     * highlights the third option.
     */
    private int currentCount = 1;

    private MessagePushModel deviceAlarmModel;

    /**
     * Null until the alarm language LiveData delivers; showBottomView passes it to getSoundName
     * when the device reports a language.
     */
    private List<AlarmLanguage> mAlarmLanguage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_sund_setting);
        setStatusBarTextColor(true);

        deviceAlarmModel = new ViewModelProvider(this).get(MessagePushModel.class);
        deviceAlarmModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        deviceAlarmModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        deviceAlarmModel.setMDeviceId(deviceId);
        deviceAlarmModel.setMDeviceChannel(deviceChannel);

        // initView must come first because initListener attaches listeners to the switches that
        // initView looks up.
        initView();
        initListener();
    }


    private void initListener() {
        // The result of setVoiceAlarm arrives through getSetConfigMd, whose observer dismisses the
        // progress dialog shown here.
        soundAlarmEnableSh.setOnCheckedChangeListener((v, on) -> {
            if (canChange) {
                showProgressDialog();
                deviceAlarmModel.setVoiceAlarm(settingType, on);
            }
        });

        soundLightinAlarmEnableSh.setOnCheckedChangeListener((v, on) -> {
            if (canChange) {
                showProgressDialog();
                deviceAlarmModel.setLightAlarm(settingType, on);
            }
        });

        // One observer serves the voice switch, the light switch and the play-count picker; on
        // success onRefresh rereads the cached config so the views show the new state.
        deviceAlarmModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if (setConfigResponse != null) {
                dismissProgressDialog();
                if (setConfigResponse.getSuccess()) {
                    onRefresh();
                } else {
                    ToastUtils.showToast(this, setConfigResponse.getMsg(), 0);
                }
                deviceAlarmModel.getSetConfigMd().postValue(null);
            }
        });

    }

    private void initView() {
        TitleView titleView = findViewById(R.id.soundSettingTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        TextView soundSubContentTv = findViewById(R.id.soundSubContentTV);

        soundAlarmEnableSh = findViewById(R.id.soundAlarmEnableSh);
        soundLightinAlarmEnableSh = findViewById(R.id.soundLightinAlarmEnableSh);
        soundFrequenceTv = findViewById(R.id.soundFrequenceTv);
        soundSelectTv = findViewById(R.id.soundSelectTv);
        TextView soundLightingSubContentTv = findViewById(R.id.soundLightingSubContentTV);

        // Every branch of getStringText returns three strings, so this branch always runs.
        if (getStringText().length == 3) {
            titleView.setTitle(getStringText()[0]);
            soundSubContentTv.setText(getStringText()[1]);
            soundLightingSubContentTv.setText(getStringText()[2]);
        }

        titleView.setLeftButtonOnClickListener(v -> finish());

        findViewById(R.id.soundSelectRel).setOnClickListener(v -> ActivityJumpUtil.startSoundSelectActivity(deviceId, settingType, deviceChannel));

        findViewById(R.id.playCountsRel).setOnClickListener(v -> showListPop());

        // Finds the custom sound whose dav_id equals the current detection alarm's linkage sound
        // and shows its name, replacing the label set by showBottomView. The progress dialog is
        // dismissed even for a null or empty list. This relies on hsDeviceConfig having been set
        // by onRefresh, which is what requests the list.
        deviceAlarmModel.mCustomAlarmListMD.observe(this, customAlarmList -> {
            dismissProgressDialog();
            if (customAlarmList != null && !customAlarmList.isEmpty()) {
                CameraAlarm.DetcetionAlarm detcetionAlarm = deviceAlarmModel.getCurrent(settingType, hsDeviceConfig.getCameraAlarm());
                for (HsCustomAlarm customAlarm : customAlarmList) {
                    if (detcetionAlarm != null && null != customAlarm.getDav_id() && null != detcetionAlarm.getLinkageAlarmSound() && Objects.equals(customAlarm.getDav_id(), detcetionAlarm.getLinkageAlarmSound())) {
                        String currentSoundName = customAlarm.getName();
                        if (currentSoundName != null && !currentSoundName.isEmpty()) {
                            soundSelectTv.setText(currentSoundName);
                        }
                        break;
                    }
                }
            }
        });

        // Once languages arrive, onRefresh runs again so showBottomView can resolve the sound name
        // against them; posting null then keeps the list from being reprocessed on redelivery.
        deviceAlarmModel.mAlarmLanguageMD.observe(this, alarmLanguage -> {
            if (alarmLanguage != null) {
                mAlarmLanguage = alarmLanguage;
                onRefresh();
                deviceAlarmModel.mAlarmLanguageMD.postValue(null);
            }
        });
        // Uses the model's mDeviceId, set from deviceId in onCreate.
        deviceAlarmModel.getAlarmLanguage(deviceAlarmModel.mDeviceId, deviceChannel);
    }

    /**
     * Returns the title, the sound-alarm description and the light-alarm description, each
     * description formatting the event name into its template. Any settingType without its own
     * branch gets the same picture-change text as movement detection.
     */
    private String[] getStringText() {
        if (settingType == IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue()) {
            return new String[]{getString(R.string.hs_event_type_picture_changes), String.format(getString(R.string.hs_sound_alarm_desc_android), getString(R.string.hs_event_type_picture_changes)), String.format(getString(R.string.hs_light_alarm_desc_android), getString(R.string.hs_event_type_picture_changes))};
        } else if (settingType == IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue()) {
            return new String[]{getString(R.string.hs_event_type_human_appeared), String.format(getString(R.string.hs_sound_alarm_desc_android), getString(R.string.hs_event_type_human_appeared)), String.format(getString(R.string.hs_light_alarm_desc_android), getString(R.string.hs_event_type_human_appeared))};
        } else if (settingType == IntelligentDetectionType.SDK_ALARM_EVENT_CAR.getValue()) {
            return new String[]{getString(R.string.hs_setting_car_appeared), String.format(getString(R.string.hs_sound_alarm_desc_android), getString(R.string.hs_setting_car_appeared)), String.format(getString(R.string.hs_light_alarm_desc_android), getString(R.string.hs_setting_car_appeared))};
        } else if (settingType == IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.getValue()) {
            return new String[]{getString(R.string.hs_event_type_car_non_motor_appeared), String.format(getString(R.string.hs_sound_alarm_desc_android), getString(R.string.hs_event_type_car_non_motor_appeared)), String.format(getString(R.string.hs_light_alarm_desc_android), getString(R.string.hs_event_type_car_non_motor_appeared))};
        } else {
            return new String[]{getString(R.string.hs_event_type_picture_changes), String.format(getString(R.string.hs_sound_alarm_desc_android), getString(R.string.hs_event_type_picture_changes)), String.format(getString(R.string.hs_light_alarm_desc_android), getString(R.string.hs_event_type_picture_changes))};
        }
    }

    private ListPop listPop;

    /**
     * The five options show counts 1 to 5, and the picked zero-based index is sent plus one, so
     * the third option sends 3.
     */
    private void showListPop() {
        List<String> optionsList = new ArrayList<>();
        optionsList.add(String.format(getString(R.string.hs_device_setting_sound_counts_android), "1"));
        optionsList.add(String.format(getString(R.string.hs_device_setting_sound_counts_android), "2"));
        optionsList.add(String.format(getString(R.string.hs_device_setting_sound_counts_android), "3"));
        optionsList.add(String.format(getString(R.string.hs_device_setting_sound_counts_android), "4"));
        optionsList.add(String.format(getString(R.string.hs_device_setting_sound_counts_android), "5"));
        // The callback dismisses the popup through the listPop field, which is assigned before any
        // selection can fire.
        listPop = new ListPop(this, optionsList, currentCount - 1, selectedIndex -> {
            listPop.dismiss();
            showProgressDialog();
            deviceAlarmModel.setVoiceAlarmCounts(settingType, selectedIndex + 1);
        });
        listPop.createPopup();
        listPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the cached config whenever the screen returns to the foreground, for example
        // after the sound selection screen opened from soundSelectRel closes.
        onRefresh();
    }

    private void onRefresh() {
        // Without a device id there is no config to read, so the views keep their current state.
        if (this.deviceId == null) return;
        hsDeviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(this.deviceId);
        // Returning here leaves canChange true and requests no custom sound list.
        if (hsDeviceConfig.getCameraAlarm() == null) return;
        canChange = false;
        List<CameraAlarm.DetcetionAlarm> detectionAlarms = hsDeviceConfig.getCameraAlarm().getDetectionAlarm();
        if (detectionAlarms != null) {
            for (CameraAlarm.DetcetionAlarm detcetionAlarm : detectionAlarms) {
                // Only the first detection alarm whose push type equals settingType is applied;
                // the break skips any later match.
                if (detcetionAlarm.getMessagePushType() == settingType) {
                    int enableAlarm = detcetionAlarm.getIsSoundAlarm();
                    soundAlarmEnableSh.setChecked(enableAlarm == 1);
                    showBottomView(enableAlarm == 1, settingType);
                    Integer lightingAlarm = detcetionAlarm.getLightingAlarm();
                    // A null lighting value hides the whole light alarm row, and the light switch
                    // is then never set.
                    if (lightingAlarm == null) {
                        findViewById(R.id.deviceLightingAlarmRel).setVisibility(View.GONE);
                    } else {
                        soundLightinAlarmEnableSh.setChecked(lightingAlarm == 1);
                    }
                    break;
                }
            }
        }
        canChange = true;
        // Each refresh requests the custom sound list again, and its observer may then overwrite
        // the sound name label.
        getCustomAlarmSounds();
    }

    private void getCustomAlarmSounds() {
        showProgressDialog();
        deviceAlarmModel.getCustomAlarmList(deviceId, deviceChannel);
    }

    /**
     * The settingType parameter shadows the field; the only caller passes the field's value.
     */
    private void showBottomView(boolean isShow, int settingType) {
        if (isShow) {
            findViewById(R.id.soundSettingView).setVisibility(View.VISIBLE);
            CameraAlarm cameraAlarm = hsDeviceConfig.getCameraAlarm();
            String currentSoundName;
            // With no device language the name comes from the config alone; otherwise
            // mAlarmLanguage is used, and it may still be null if the language list has not
            // arrived.
            if (cameraAlarm.getDevLanguage() == null || cameraAlarm.getDevLanguage().isEmpty()) {
                currentSoundName = deviceAlarmModel.getSoundName(cameraAlarm, settingType);
            } else {
                currentSoundName = deviceAlarmModel.getSoundName(mAlarmLanguage, cameraAlarm, settingType);
            }
            // An empty name leaves the label's previous text in place.
            if (!currentSoundName.isEmpty()) {
                soundSelectTv.setText(currentSoundName);
            }
            currentCount = deviceAlarmModel.getSoundCounts(hsDeviceConfig.getCameraAlarm(), settingType);
            // The count is formatted into the same template as the picker options, so a count of 2
            // shows the same text as the picker's second option.
            soundFrequenceTv.setText(String.format(getString(R.string.hs_device_setting_sound_counts_android), "" + currentCount));
        } else {
            findViewById(R.id.soundSettingView).setVisibility(View.GONE);
        }
    }
}
