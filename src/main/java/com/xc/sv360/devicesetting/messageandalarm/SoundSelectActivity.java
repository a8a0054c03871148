/*
 * Lets the user pick the alarm sound linked to one detection setting of a device channel. The
 * device id, channel and setting type come from the Intent and go, with the cached device config
 * and device, into a MessagePushModel. The model's LiveData results drive refreshAlarmList. That
 * method fills one list of built-in sounds and one list of recorded custom sounds. Picking a
 * built-in sound sets the linkage directly. Picking a custom sound first pushes its audio to the
 * device on a background thread, with limited retries, and only then sets the linkage.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.AlarmLanguage;
import com.hs.smart.bean.device.config.AudioConfig;
import com.hs.smart.bean.device.config.AudioEncodeTypeEnum;
import com.hs.smart.bean.device.config.CameraAlarm;
import com.hs.smart.bean.param.EmptyParam;
import com.hs.smart.bean.response.HsCustomAlarm;
import com.hs.smart.device.api.HsDeviceRequest;
import com.hs.smart.device.api.HsDeviceSettingCallback;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.MainHandler;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.EditInputDialog;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.HsCustomAlarmAdapter;
import com.xc.sv360.devicesetting.adapter.NotifInervalAdapter;
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SoundSelectActivity extends BaseActivity {
    public String deviceId;
    /**
     * Stays -1 when the Intent carries no device_channel extra.
     */
    public int deviceChannel = -1;
    public int settingType;

    public HsDeviceConfig deviceConfig;

    private RecyclerView systemSoundsRV;
    private HsCustomAlarmAdapter mHsCustomAlarmAdapter;
    private View mAddCustomAlarmRL;
    private MessagePushModel messagePushModel;
    /**
     * Counts automatic retries of the current custom-sound upload. customSoundSelect resets it to
     * zero whenever it is called with isRetry false.
     */
    private int autoRetryTimes = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_sound_select);
        setStatusBarTextColor(true);
        // With no device id, the model and views are never set up. onResume then returns early
        // because messagePushModel is still null.
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        messagePushModel = new ViewModelProvider(this).get(MessagePushModel.class);
        messagePushModel.setDeviceConfig(deviceConfig);
        messagePushModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        messagePushModel.setMDeviceId(deviceId);
        messagePushModel.setMDeviceChannel(deviceChannel);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (messagePushModel == null) {
            return;
        }
        // Reloads the custom alarms on every resume, so a list changed elsewhere is shown again.
        messagePushModel.getCustomAlarmList(deviceId, deviceChannel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            messagePushModel.getCustomAlarmList(deviceId, deviceChannel);
        }
    }

    private List<AlarmLanguage> mAlarmLanguage = null;
    private List<HsCustomAlarm> mCustomAlarm = null;

    private void initListener() {
        // A custom list arriving triggers the alarm-language fetch, so the usual chain is custom
        // list, then languages, then a second refresh that can use both.
        messagePushModel.mCustomAlarmListMD.observe(this, hsCustomAlarms -> {
            if (hsCustomAlarms != null) {
                mCustomAlarm = hsCustomAlarms;
                messagePushModel.getAlarmLanguage(deviceId, deviceChannel);
                refreshAlarmList();
                dismissProgressDialog();
            }
        });

        // A successful config change redraws from the refreshed cache so the checked item moves; a
        // failure only shows the returned message.
        messagePushModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if (setConfigResponse == null) {
                return;
            }
            dismissProgressDialog();
            if (setConfigResponse.getSuccess()) {
                refreshAlarmList();
            } else {
                ToastUtils.showToast(this, setConfigResponse.getMsg(), 0);
            }
        });
        messagePushModel.mAlarmLanguageMD.observe(this, alarmLanguageList -> {
            if (alarmLanguageList != null) {
                mAlarmLanguage = alarmLanguageList;
                refreshAlarmList();
                // Clears the stored value once used; the resulting null delivery is ignored by the
                // check above.
                messagePushModel.mAlarmLanguageMD.postValue(null);
            }
        });
        HsDeviceConfig hsDeviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        // A camera alarm with no device language needs no language data, because it uses the plain
        // alarmSounds list. So the list is drawn right away.
        if (hsDeviceConfig.getCameraAlarm() != null && hsDeviceConfig.getCameraAlarm().getDevLanguage() == null) {
            refreshAlarmList();
        }
    }

    /**
     * Rebuilds both lists from the latest cached config. The selected index comes from the current
     * setting's linkageAlarmSound. The built-in list is checked only if the current sound type
     * matches its source: 2 for language-based sounds, 0 for plain alarm sounds.
     */
    private void refreshAlarmList() {
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        CameraAlarm.DetcetionAlarm current = messagePushModel.getCurrent(settingType, deviceConfig.getCameraAlarm());
        if (current != null) {
            // If a device language is set but languages have not loaded yet, this test fails and
            // the else branch shows alarmSounds if present. When languages arrive, the
            // language-based list replaces it.
            if (deviceConfig.getCameraAlarm().getDevLanguage() != null && mAlarmLanguage != null) {
                String language = deviceConfig.getCameraAlarm().getDevLanguage();
                for (AlarmLanguage alarmLanguage : mAlarmLanguage) {
                    if (Objects.equals(alarmLanguage.getLanguage(), language)) {
                        List<AudioConfig> audioConfigs = alarmLanguage.getAudio_config();
                        List<String> resource = new ArrayList<>();
                        if (audioConfigs != null) {
                            for (AudioConfig audioConfig : audioConfigs) {
                                resource.add(audioConfig.getContent());
                            }
                            String[] alarms = resource.toArray(new String[0]);
                            NotifInervalAdapter notifInervalAdapter = new NotifInervalAdapter(
                                    alarms,
                                    current.getLinkageAlarmSound(),
                                    0, (current.getAlarmSoundType() == 2 ),
                                    i -> {
                                        // Tapping the sound that is already linked does nothing.
                                        // Any other index is sent with sound type 2.
                                        if (i != current.getLinkageAlarmSound()) {
                                            showProgressDialog();
                                            messagePushModel.setAlarmLinkageSound(settingType, i, 2);
                                        }
                                    });
                            systemSoundsRV.setAdapter(notifInervalAdapter);
                        }
                        // Only the first language that matches is used. If its audio_config is
                        // null, the adapter already shown stays in place.
                        break;
                    }
                }
            } else if (deviceConfig.getCameraAlarm() != null && deviceConfig.getCameraAlarm().getAlarmSounds() != null) {
                NotifInervalAdapter notifInervalAdapter = new NotifInervalAdapter(
                        deviceConfig.getCameraAlarm().getAlarmSounds(),
                        current.getLinkageAlarmSound(),
                        0, (current.getAlarmSoundType() == 0 ),
                        i -> {
                            // Same rule as the language list, but the sound type sent is 0.
                            if (i != current.getLinkageAlarmSound()) {
                                showProgressDialog();
                                messagePushModel.setAlarmLinkageSound(settingType, i, 0);
                            }
                        });
                systemSoundsRV.setAdapter(notifInervalAdapter);
            }
        }
        // The add row hides once there are five or more recordings. For example, 4 recordings keep
        // it visible and 5 hide it.
        if (mCustomAlarm != null) {
            deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
            if (current != null) {
                mHsCustomAlarmAdapter.setData(mCustomAlarm, current.getLinkageAlarmSound());
            }
            if (mCustomAlarm.size() >= 5) {
                mAddCustomAlarmRL.setVisibility(View.GONE);
            } else {
                mAddCustomAlarmRL.setVisibility(View.VISIBLE);
            }
        }

    }

    private void initView() {
        TitleView tdTitle = findViewById(R.id.soundSelectTitle);
        tdTitle.setTitleBackground(R.color.color_transparent);
        tdTitle.setStatus(R.color.color_transparent, false);
        tdTitle.setLeftButtonOnClickListener(v -> finish());
        tdTitle.setTitle(getString(R.string.hs_AlarmSound));
        systemSoundsRV = findViewById(R.id.systemSoundsRV);
        mAddCustomAlarmRL = findViewById(R.id.addCustomAlarmRL);
        RecyclerView customSoundsRV = findViewById(R.id.customSoundsRV);

        mAddCustomAlarmRL.setOnClickListener(v -> ActivityJumpUtil.startCustomAlarmRecordActivity(
                SoundSelectActivity.this, this.deviceId, deviceChannel));

        systemSoundsRV.setLayoutManager(new LinearLayoutManager(this));

        customSoundsRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mHsCustomAlarmAdapter = new HsCustomAlarmAdapter();
        // Returns without action when the tapped item has no dav id, or when that id equals the
        // current linkage sound.
        mHsCustomAlarmAdapter.setOnItemClick((davId, hsCustomAlarm) -> {
            CameraAlarm.DetcetionAlarm current = messagePushModel.getCurrent(settingType, deviceConfig.getCameraAlarm());
            if (hsCustomAlarm.getDav_id() == null) {
                return null;
            }
            if (!hsCustomAlarm.getDav_id().equals(current.getLinkageAlarmSound())) {
                showProgressDialog();
                HsDevice hsDevice = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel);
                // Stays null when the device or its capability is not cached; customSoundSelect
                // then treats it as 8 kHz.
                Integer audioSamplingRate = null;
                if (hsDevice != null && hsDevice.getCapability() != null) {
                    audioSamplingRate = hsDevice.getCapability().getAudioSamplingRate();
                }

                // First attempt: isRetry false resets the retry counter, and 0 is passed as
                // isAudioOrAlarmSound.
                customSoundSelect("" + hsCustomAlarm.getDav_id(), hsCustomAlarm.getUrl(), audioSamplingRate, false, 0);
            }
            return null;
        });
        // The new name is set on the item before the rename request is sent.
        mHsCustomAlarmAdapter.setOnRenameClick(item -> {
            EditInputDialog mInputDialog = new EditInputDialog();
            mInputDialog.setOnConfirmListener(s -> {
                item.setName(s);
                showProgressDialog();
                messagePushModel.modifyCustomAlarmName(item);
                return null;
            });
            mInputDialog.show(getSupportFragmentManager(), EditInputDialog.class.getSimpleName());
            return null;
        });
        mHsCustomAlarmAdapter.setOnDeleteClick(item -> {
            showProgressDialog();
            messagePushModel.deleteCustomAlarm(item);
            return null;
        });
        customSoundsRV.setAdapter(mHsCustomAlarmAdapter);
    }

    /**
     * Chooses the encoding from the sampling rate: null or 8000 gives AAC_8K, and any other value
     * (16000, say) gives AAC_16K. The config request runs on a new thread so this method returns
     * at once.
     */
    private void customSoundSelect(String davId, String url, Integer audioSamplingRate, boolean isRetry, int isAudioOrAlarmSound) {
        AudioEncodeTypeEnum audioEncodeType;
        if (audioSamplingRate == null) {
            audioEncodeType = AudioEncodeTypeEnum.AAC_8K;
        } else if (audioSamplingRate == 8000) {
            audioEncodeType = AudioEncodeTypeEnum.AAC_8K;
        } else {
            audioEncodeType = AudioEncodeTypeEnum.AAC_16K;
        }
        if (!isRetry) {
            autoRetryTimes = 0;
        }
        Thread customAudioThread = new Thread(() -> new HsDeviceRequest().configCustomAudio(
                deviceId, deviceChannel, davId, url, settingType,
                audioEncodeType.value, isAudioOrAlarmSound, new HsDeviceSettingCallback<EmptyParam>() {
            @Override
            public void onSuccess(EmptyParam param) {
                LogUtils.d("配置成功");
                // davId was built from the item's dav id, so parseInt turns it back into the
                // number the linkage uses. Sound type 1 marks a custom sound.
                messagePushModel.setAlarmLinkageSound(settingType, Integer.parseInt(davId), 1);
            }

            @Override
            public void onFailed(String errorMsg) {
                LogUtils.d("配置失败");
                if (errorMsg != null) {
                    // (401) and (405) errors are retried automatically, up to three times
                    if (errorMsg.contains("(401)") || errorMsg.contains("(405)")) {
                        if (autoRetryTimes < 3) {
                            // Retries pass 1 instead of 0 as isAudioOrAlarmSound. The counter is
                            // raised after the call, which only starts a thread. So failures seen
                            // with the counter at 0, 1 and 2 retry, and the next one, at 3, ends
                            // in customFail.
                            customSoundSelect(davId, url, audioSamplingRate, true, 1);
                            autoRetryTimes++;
                        } else {
                            customFail(errorMsg);
                        }
                    } else {
                        customFail(errorMsg);
                    }
                } else {
                    // With no error text, a string resource is shown instead.
                    customFail(getString(R.string.hs_sdcar_format_failure));
                }
            }
        }));
        customAudioThread.start();
    }

    /**
     * Failures may arrive on the background request thread, so the dialog dismissal and toast are
     * posted to the main handler.
     */
    private void customFail(String errorMsg) {
        MainHandler.getInstance().post(() -> {
            dismissProgressDialog();
            ToastUtils.showToast(SoundSelectActivity.this, errorMsg, 0);
        });
    }
}
