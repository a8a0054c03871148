/*
 * Lets the user turn a camera's auto tracking on or off and choose its tracking type, sending each
 * change through CameraConfigModel. onCreate fills deviceId and deviceChannel from the intent,
 * hands the cached config, device, id and channel to the model, then wires the listeners. onResume
 * and every non-null model result call refreshView, which rebuilds the switch, row visibility and
 * checkboxes from the cached config. refreshView clears canChange while it sets widgets, so only
 * user input sends requests.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.CameraConfigModel;

public class AutoTrackSettingActivity extends BaseActivity {
    /**
     * Filled from the "device_id" extra by ARouter's inject; refreshView does nothing while it
     * stays null.
     */
    public String deviceId;
    /**
     * Stays -1 when the launching intent has no "device_channel" extra.
     */
    public int deviceChannel = -1;
    private CameraConfigModel cameraConfigModel;
    private Switch autoTrackSh;
    public HsDeviceConfig deviceConfig;
    private CheckBox moveTrackCb;
    private CheckBox smartTrackCb;
    private CheckBox linkageTrackCb;

    /**
     * inject must run first because the model setup reads deviceId and deviceChannel; initView
     * must precede initListener, which attaches listeners to the views it looks up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_auto_track_setting);
        setStatusBarTextColor(true);
        initView();

        cameraConfigModel = new ViewModelProvider(this).get(CameraConfigModel.class);
        cameraConfigModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        cameraConfigModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        cameraConfigModel.setMDeviceId(deviceId);
        cameraConfigModel.setMDeviceChannel(deviceChannel);
        initListener();
    }

    private void initListener() {
        findViewById(R.id.moveTrackRel).setOnClickListener(v -> {
            // Tapping the type that is already checked sends nothing; otherwise type 0 is
            // requested and the progress dialog stays up until the model's result arrives.
            if (moveTrackCb.isChecked()) {
                return;
            }

            showProgressDialog();
            cameraConfigModel.setAutoTrackingType(0);
        });

        findViewById(R.id.smartTrackRel).setOnClickListener(v -> {
            // Same pattern with type 1, which refreshView maps to the smart row.
            if (smartTrackCb.isChecked()) {
                return;
            }

            showProgressDialog();
            cameraConfigModel.setAutoTrackingType(1);
        });

        findViewById(R.id.linkageTrackRel).setOnClickListener(v -> {
            // Type 2; refreshView checks this row for 2 and for any other type value.
            if (linkageTrackCb.isChecked()) {
                return;
            }

            showProgressDialog();
            cameraConfigModel.setAutoTrackingType(2);
        });

        autoTrackSh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A false value means the change came from refreshView, so no request is sent for it.
            if (canChange) {
                if (isChecked) {
                    // An unresolved device or a non-battery device is switched on at once; a
                    // battery device first gets a confirmation dialog whose cancel button unchecks
                    // the switch and whose confirm button sends the request.
                    if (cameraConfigModel.getMHsDevice() == null || !cameraConfigModel.getMHsDevice().isBatteryDevice()) {
                        showProgressDialog();
                        cameraConfigModel.setTrackSwitch(true);
                    } else {
                        showDialog("", getString(R.string.hs_autoTrackOnTip), getString(R.string.hs_common_cancel),
                                getString(R.string.hs_common_confirm), true, true, false, true,
                                (dialog, which) -> autoTrackSh.setChecked(false),
                                (dialog, which) -> {
                                    showProgressDialog();
                                    cameraConfigModel.setTrackSwitch(true);
                                });
                    }
                } else {
                    showProgressDialog();
                    cameraConfigModel.setTrackSwitch(false);
                }
            }
        });

        // A non-null response ends the pending request: the view is redrawn from the cache, the
        // value is reset to null so a later observer does not receive it again, and a failed
        // response shows its message.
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
    }

    private void initView() {
        TitleView titleView = findViewById(R.id.autoTrackSettingTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        titleView.setTitle(getString(R.string.hs_autoTracking));
        titleView.setOnClickListener(v -> finish());
        smartTrackCb = findViewById(R.id.smartTrackCb);
        moveTrackCb = findViewById(R.id.moveTrackCb);
        autoTrackSh = findViewById(R.id.autoTrackSh);
        linkageTrackCb = findViewById(R.id.linkageTrackCb);
    }

    /**
     * Shared by refreshView and the switch listener.
     */
    private boolean canChange = true;

    /**
     * Redraws whenever the screen returns to the front so the widgets match the current cache.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Reads the config from HsDeviceCaches rather than from the model, and returns without
     * touching any widget when deviceId is null or the config lacks camera settings or an auto
     * tracking config.
     */
    private void refreshView() {
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        if (deviceConfig.getCameraSettings() == null || deviceConfig.getCameraSettings().getAutoTrackingConfig() == null) {
            return;
        }
        canChange = false;

        // Enable value 1 turns the switch on and shows each type row the device supports; any
        // other value, such as 0, turns it off and hides all three rows. Type 0 checks the motion
        // row, 1 the smart row, and every other value, such as 2, the linkage row.
        if (deviceConfig.getCameraSettings().getAutoTrackingConfig().getAutoTrackingEnable() == 1) {
            autoTrackSh.setChecked(true);
            // Without a resolved device the supported types are unknown, so all three rows are
            // hidden.
            if (cameraConfigModel.getMHsDevice() != null) {
                findViewById(R.id.moveTrackRel).setVisibility(cameraConfigModel.getMHsDevice().supportMobileTracking() ? View.VISIBLE : View.GONE);
                findViewById(R.id.smartTrackRel).setVisibility(cameraConfigModel.getMHsDevice().supportSmartTracking() ? View.VISIBLE : View.GONE);
                findViewById(R.id.linkageTrackRel).setVisibility(cameraConfigModel.getMHsDevice().supportLinkageTracking() ? View.VISIBLE : View.GONE);

                switch (deviceConfig.getCameraSettings().getAutoTrackingConfig().getAutoTrackingType()) {
                    case 0:
                        moveTrackCb.setChecked(true);
                        smartTrackCb.setChecked(false);
                        linkageTrackCb.setChecked(false);
                        break;
                    case 1:
                        moveTrackCb.setChecked(false);
                        smartTrackCb.setChecked(true);
                        linkageTrackCb.setChecked(false);
                        break;
                    default:
                        moveTrackCb.setChecked(false);
                        smartTrackCb.setChecked(false);
                        linkageTrackCb.setChecked(true);
                        break;
                }
            } else {
                findViewById(R.id.moveTrackRel).setVisibility(View.GONE);
                findViewById(R.id.smartTrackRel).setVisibility(View.GONE);
                findViewById(R.id.linkageTrackRel).setVisibility(View.GONE);
            }
        } else {
            autoTrackSh.setChecked(false);
            findViewById(R.id.moveTrackRel).setVisibility(View.GONE);
            findViewById(R.id.smartTrackRel).setVisibility(View.GONE);
            findViewById(R.id.linkageTrackRel).setVisibility(View.GONE);
            moveTrackCb.setChecked(false);
            smartTrackCb.setChecked(true);
        }
        canChange = true;
    }
}
