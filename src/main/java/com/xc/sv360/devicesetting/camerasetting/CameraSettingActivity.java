/*
 * Shows a summary of a camera's settings, opens a separate screen for most of them, and changes
 * the status light switch and PIR sensitivity directly through CameraConfigModel. onCreate
 * resolves the device once from HsDeviceCaches, reveals the rows its capability allows, and seeds
 * the model. refreshView then rereads the cached config on each resume and after each non-null
 * model result, and writes labels and row visibility. PTZ calibration bypasses the model and calls
 * HsDeviceRequest on a new thread.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.bean.device.config.NightModeEnum;
import com.hs.smart.bean.param.EmptyParam;
import com.hs.smart.device.api.HsDeviceRequest;
import com.hs.smart.device.api.HsDeviceSettingCallback;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.MainHandler;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.DetectionSensitivityDialog;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.CameraConfigModel;

public class CameraSettingActivity extends BaseActivity {
    /**
     * Filled from the "device_id" extra by the ARouter inject call in onCreate; refreshView does
     * nothing while it is null.
     */
    public String deviceId;
    /**
     * Stays -1 when no "device_channel" extra is present.
     */
    public int deviceChannel = -1;
    private CameraConfigModel cameraConfigModel;
    private Switch lampEnableSh;
    public HsDeviceConfig deviceConfig;
    /**
     * Looked up once in onCreate and never refreshed; it may be null, and every capability check
     * below treats null as unsupported.
     */
    private HsDevice device;
    private TextView imageFlpStatusTV;
    private TextView nightModelTV;
    private TextView talkModelTv;
    private TextView autoTrackTv;
    private TextView antiFlickerTV;
    private RelativeLayout watermarkRel;
    private TextView pirSettingTV;

    /**
     * The channel is set on the model first because the device lookup reads it back from there;
     * showDefaultView needs the device, so it runs after the lookup.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_camera_setting);
        setStatusBarTextColor(true);
        initView();
        cameraConfigModel = new ViewModelProvider(this).get(CameraConfigModel.class);

        cameraConfigModel.setMDeviceChannel(deviceChannel);
        device = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, cameraConfigModel.getMDeviceChannel());
        cameraConfigModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        cameraConfigModel.setMHsDevice(device);
        cameraConfigModel.setMDeviceId(deviceId);

        showDefaultView();
        initListener();
    }

    /**
     * Only ever makes rows visible; a null device or capability leaves the layout as it is. Each
     * Integer capability is null-checked before comparing with 1, so a missing value is not
     * unboxed.
     */
    private void showDefaultView() {
        if (device == null || device.getCapability() == null) {
            return;
        }

        if (device.getCapability().getDisplaySupported() != null && device.getCapability().getDisplaySupported() == 1) {
            findViewById(R.id.idleScreenRel).setVisibility(View.VISIBLE);
        }

        if (device.getCapability().getStatusLights() != null && device.getCapability().getStatusLights() == 1) {
            findViewById(R.id.lampStatusRel).setVisibility(View.VISIBLE);
        }

        // 云台设备增加云台校准
        if (device.supportPtz()) {
            findViewById(R.id.ptzRel).setVisibility(View.VISIBLE);
        }
    }

    // 云台校准
    private void showPtzCalibrationPop() {
        // Confirming shows the progress dialog and starts the calibration request; cancelling does
        // nothing.
        showDialog(
                "",
                getString(R.string.device_ptz_calibration),
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_confirm),
                true,
                true,
                false,
                true,
                (dialog, which) -> {
                },
                (dialog, which) -> {
                    showProgressDialog();
                    // The request runs on a new thread; both callbacks close the progress dialog
                    // and toast the result, with the failure toast showing the returned message.
                    new Thread(() -> new HsDeviceRequest().ptzCalibration(deviceId, deviceChannel, new HsDeviceSettingCallback<EmptyParam>() {
                        @Override
                        public void onSuccess(EmptyParam param) {
                            LogUtils.d("成功");
                            dismissProgressDialog();
                            MainHandler.getInstance().post(() -> ToastUtils.showToast(CameraSettingActivity.this, getString(R.string.hs_calibration_success), 0));
                        }

                        @Override
                        public void onFailed(String message) {
                            LogUtils.d("失败");
                            dismissProgressDialog();
                            ToastUtils.showToast(CameraSettingActivity.this, message, 0);
                        }
                    })).start();
                });
    }

    private void initListener() {
        // A non-null result closes the progress dialog and redraws from the cache; the value is
        // then reset to null so it is not delivered again, and a failed result shows its message.
        cameraConfigModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if (setConfigResponse != null) {
                dismissProgressDialog();
                refreshView();

                cameraConfigModel.getSetConfigMd().postValue(null);
                if (!setConfigResponse.getSuccess()) {
                    ToastUtils.showToast(this, setConfigResponse.getMsg(), 0);
                }
            }
        });

        // Ignored while refreshView sets the switch from the config; a user toggle sends the new
        // state and waits for the model's result.
        lampEnableSh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (canChange) {
                showProgressDialog();
                cameraConfigModel.setStatusLightsSwitch(isChecked);
            }
        });

        // Each of these rows opens its own settings screen for the same device id and channel; the
        // calibration row opens the confirmation dialog instead.
        findViewById(R.id.imageSwitchRel).setOnClickListener(v -> ActivityJumpUtil.startCameraSettingFlip(deviceId, deviceChannel));

        findViewById(R.id.talkModelRel).setOnClickListener(v -> ActivityJumpUtil.startCameraSettingIntercom(deviceId, deviceChannel));

        findViewById(R.id.autoTrackRl).setOnClickListener(v -> ActivityJumpUtil.startCameraSettingAutoTrack(deviceId, deviceChannel));

        findViewById(R.id.ptzRel).setOnClickListener(v -> showPtzCalibrationPop());

        findViewById(R.id.cameraVoiceRel).setOnClickListener(v -> ActivityJumpUtil.startCameraSettingVolume(deviceId, deviceChannel));

        findViewById(R.id.nightModelRel).setOnClickListener(v -> ActivityJumpUtil.startCameraSettingNightMode(deviceId, deviceChannel));

        findViewById(R.id.callSettingRel).setOnClickListener(v -> ActivityJumpUtil.startCameraSettingCall(deviceId, deviceChannel));

        findViewById(R.id.antiFlickerRel).setOnClickListener(v -> ActivityJumpUtil.startFlickerConfigActivity(deviceId, deviceChannel));

        findViewById(R.id.watermarkRel).setOnClickListener(v -> ActivityJumpUtil.startCustomWatermarkActivity(deviceId, deviceChannel));

        findViewById(R.id.pirSettingRel).setOnClickListener(v -> {
            // The dialog opens at the level refreshView last read; choosing that same level sends
            // nothing, and any other level is sent through the model. The listener returns null on
            // both paths.
            DetectionSensitivityDialog detectionSensitivityDialog = DetectionSensitivityDialog.newInstance(currentPirLevel);
            detectionSensitivityDialog.setOnSelectListener((level, label) -> {
                if (level == currentPirLevel) {
                    return null;
                }
                showProgressDialog();
                cameraConfigModel.setPirLevel(level);

                return null;
            });
            detectionSensitivityDialog.show(getSupportFragmentManager(), "CameraSettingActivity");
        });
    }

    /**
     * Cleared only around the light switch update in refreshView.
     */
    private boolean canChange = true;
    /**
     * Last PIR sensitivity read from the cached config; 0 until a config with PIR settings is
     * read.
     */
    private int currentPirLevel;

    /**
     * Redraws on each resume so the labels reflect the cache whenever the screen returns to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Returns early, leaving all labels unchanged, when deviceId is null or the cached config has
     * no camera settings. Rows hidden below for night mode, intercom and auto tracking are never
     * made visible again by this method.
     */
    private void refreshView() {
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        CameraSettings cameraSettings = deviceConfig.getCameraSettings();
        if (cameraSettings == null) {
            return;
        }

        // The night mode row needs a fill light capability other than null or 0; its label follows
        // the NightModeEnum value, and a mode matching none of the four gets an empty label.
        if (device == null || device.getCapability() == null || device.getCapability().getFillLightCapability() == null || device.getCapability().getFillLightCapability() == 0) {
            findViewById(R.id.nightModelRel).setVisibility(View.GONE);
        } else {
            if (cameraSettings.getFillLightMode() == NightModeEnum.INFRARED.getValue()) {
                nightModelTV.setText(getString(R.string.hs_night_bw));
            } else if (cameraSettings.getFillLightMode() == NightModeEnum.FULLCOLOR.getValue()) {
                nightModelTV.setText(getString(R.string.hs_FullColorNightVision));
            } else if (cameraSettings.getFillLightMode() == NightModeEnum.DUALLIGHT.getValue()) {
                nightModelTV.setText(getString(R.string.hs_SmartNightVision));
            } else if (cameraSettings.getFillLightMode() == NightModeEnum.STARLIGHT.getValue()) {
                nightModelTV.setText(getString(R.string.hs_starlight_night));
            } else {
                nightModelTV.setText("");
            }
        }

        // canChange is cleared so this setChecked does not make the switch listener send a
        // request; a status light value of 1 means on, any other value off.
        canChange = false;
        lampEnableSh.setChecked(cameraSettings.getStatusLights() == 1);
        canChange = true;

        // Flip value 1 shows the flipped label; 0 or any other value shows unflipped.
        if (cameraSettings.getScreenFlipping() == 1) {
            imageFlpStatusTV.setText(getString(R.string.hs_Flipped));
        } else {
            imageFlpStatusTV.setText(getString(R.string.hs_Unflipped));
        }

        // The intercom row stays only when intercom support is exactly 1; mode 1 shows phone mode
        // and every other value intercom mode.
        if (device == null || device.getCapability() == null || device.getCapability().getIntercomSupport() == null || device.getCapability().getIntercomSupport() != 1) {
            findViewById(R.id.talkModelRel).setVisibility(View.GONE);
        } else {
            if (cameraSettings.getIntercomMode() == 1) {
                talkModelTv.setText(getString(R.string.hs_phone_mode));
            } else {
                talkModelTv.setText(getString(R.string.hs_intercom_mode));
            }
        }

        // Track support null or 0 hides the row, and any other value, such as 1 or 2, keeps it;
        // the row is also hidden when no auto tracking config exists. Enable 0 reads disabled;
        // otherwise types 0 to 2 get a label, and any other type leaves the previous text.
        if (device == null || device.getCapability() == null || device.getCapability().getTrackSupport() == null || device.getCapability().getTrackSupport() == 0) {
            findViewById(R.id.autoTrackRl).setVisibility(View.GONE);
        } else {
            if (deviceConfig.getCameraSettings().getAutoTrackingConfig() != null) {
                if (deviceConfig.getCameraSettings().getAutoTrackingConfig().getAutoTrackingEnable() == 0) {
                    autoTrackTv.setText(getString(R.string.hs_disabled));
                } else {
                    switch (deviceConfig.getCameraSettings().getAutoTrackingConfig().getAutoTrackingType()) {
                        case 0:
                            autoTrackTv.setText(getString(R.string.hs_motion_tracking));
                            break;
                        case 1:
                            autoTrackTv.setText(getString(R.string.hs_smart_tracking));
                            break;
                        case 2:
                            autoTrackTv.setText(getString(R.string.hs_linkage_tracking));
                            break;
                    }
                }
            } else {
                findViewById(R.id.autoTrackRl).setVisibility(View.GONE);
            }
        }

        // The anti flicker row is shown only when both config levels exist and is not hidden
        // otherwise; enable value 1 reads enabled, anything else disabled.
        if (deviceConfig.getCameraSettings().getAntiFlickerConfig() != null && deviceConfig.getCameraSettings().getAntiFlickerConfig().getAntiFlicker() != null) {
            findViewById(R.id.antiFlickerRel).setVisibility(View.VISIBLE);
            if (deviceConfig.getCameraSettings().getAntiFlickerConfig().getAntiFlicker().getAntiFlickerEnable() == 1) {
                antiFlickerTV.setText(getString(R.string.hs_enabled));
            } else {
                antiFlickerTV.setText(getString(R.string.hs_disabled));
            }
        }

        // The watermark row is shown only for a resolved device reporting isAorDevice; nothing
        // here hides it.
        if (device != null && device.isAorDevice()) {
            watermarkRel.setVisibility(View.VISIBLE);
        }

        if (deviceConfig.getCameraSettings().getPirSettings() != null) {
            findViewById(R.id.pirSettingRel).setVisibility(View.VISIBLE);

            // Stored even for values outside 0 to 2, which leave the label unchanged; for example,
            // a stored 2 shows the High label and makes the dialog open at 2 and ignore a
            // reselection of 2.
            currentPirLevel = deviceConfig.getCameraSettings().getPirSettings().getDetectionSensitivity();
            switch (currentPirLevel) {
                case 0:
                    pirSettingTV.setText(getString(R.string.hs_Low));
                    break;
                case 1:
                    pirSettingTV.setText(getString(R.string.hs_password_medium));
                    break;
                case 2:
                    pirSettingTV.setText(getString(R.string.hs_High));
                    break;
            }
        } else {
            findViewById(R.id.pirSettingRel).setVisibility(View.GONE);
        }
    }

    /**
     * Caches the views that refreshView and initListener write to, so it must run before both; the
     * title's left button closes the screen.
     */
    private void initView() {
        TitleView titleView = findViewById(R.id.cameraSettingTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        titleView.setLeftButtonOnClickListener(v -> finish());
        titleView.setTitle(getString(R.string.hs_device_setting));
        lampEnableSh = findViewById(R.id.lampEnableSh);
        imageFlpStatusTV = findViewById(R.id.imageFlpStatusTV);
        nightModelTV = findViewById(R.id.nightModelTV);
        talkModelTv = findViewById(R.id.talkModelTv);
        autoTrackTv = findViewById(R.id.autoTrackTv);
        antiFlickerTV = findViewById(R.id.antiFlickerTV);
        watermarkRel = findViewById(R.id.watermarkRel);
        pirSettingTV = findViewById(R.id.pirSettingTV);
    }
}
