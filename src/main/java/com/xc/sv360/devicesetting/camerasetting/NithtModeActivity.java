/*
 * Lets the user choose the night fill-light mode among four NightModeEnum values for a device
 * channel. onCreate injects the extras, looks up the device once from HsDeviceCaches, and prepares
 * CameraConfigModel with the config, device, id and channel. refreshView runs on every resume and
 * after every setConfigMd response. It shows the option cards the device capability allows and
 * checks the box matching the cached fill-light mode. Card clicks show a progress dialog and ask
 * the model to set the mode, and the response dismisses the dialog.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.bean.device.config.NightModeEnum;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.CameraConfigModel;

public class NithtModeActivity extends BaseActivity {

    public String deviceId;
    /**
     * -1 stays as the channel when the launch intent has no "device_channel" extra.
     */
    public int deviceChannel = -1;


    private CheckBox infraredCB;
    private CheckBox fullColorCB;
    private CheckBox smartCB;

    private CheckBox starlightCB;

    /**
     * The device is looked up once in onCreate. refreshView uses it for capability checks but
     * re-reads the device config from the cache on each call.
     */
    private HsDevice device;


    private CameraConfigModel cameraConfigModel;
    public HsDeviceConfig deviceConfig;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_nitht_mode);
        setStatusBarTextColor(true);

        initView();

        cameraConfigModel = new ViewModelProvider(this).get(CameraConfigModel.class);
        device = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel);

        cameraConfigModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        cameraConfigModel.setMHsDevice(device);
        cameraConfigModel.setMDeviceId(deviceId);

        cameraConfigModel.setMDeviceChannel(deviceChannel);
        initListener();

    }

    /**
     * 页面监听
     */
    private void initListener() {

        // After a response, the selection is redrawn and the value reset to null, so the same
        // response is not handled twice.
        cameraConfigModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if (setConfigResponse != null) {
                this.dismissProgressDialog();
                refreshView();
                cameraConfigModel.getSetConfigMd().postValue(null);
            }
        });

        // The four cards map to INFRARED, FULLCOLOR, DUALLIGHT (the smart card) and STARLIGHT in
        // that order.
        findViewById(R.id.infraredCd).setOnClickListener(v -> {
            this.showProgressDialog();
            cameraConfigModel.setFillLightMode(NightModeEnum.INFRARED.getValue());
        });

        findViewById(R.id.fullColorCd).setOnClickListener(v -> {
            this.showProgressDialog();
            cameraConfigModel.setFillLightMode(NightModeEnum.FULLCOLOR.getValue());
        });

        findViewById(R.id.smartCd).setOnClickListener(v -> {
            this.showProgressDialog();
            cameraConfigModel.setFillLightMode(NightModeEnum.DUALLIGHT.getValue());
        });

        findViewById(R.id.starlightCd).setOnClickListener(v -> {
            this.showProgressDialog();
            cameraConfigModel.setFillLightMode(NightModeEnum.STARLIGHT.getValue());
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private void refreshView() {
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);

        // Indexes 0 to 3 passed to printBinary decide the infrared, full colour, smart and
        // starlight cards. Cards are only ever made visible here, so without capability data they
        // keep their layout visibility.
        if (device != null && device.getCapability() != null && device.getCapability().getFillLightCapability() != null) {
            if (cameraConfigModel.printBinary(device.getCapability().getFillLightCapability(), 0)) {
                findViewById(R.id.infraredCd).setVisibility(View.VISIBLE);
            }
            if (cameraConfigModel.printBinary(device.getCapability().getFillLightCapability(), 1)) {
                findViewById(R.id.fullColorCd).setVisibility(View.VISIBLE);
            }
            if (cameraConfigModel.printBinary(device.getCapability().getFillLightCapability(), 2)) {
                findViewById(R.id.smartCd).setVisibility(View.VISIBLE);
            }
            if (cameraConfigModel.printBinary(device.getCapability().getFillLightCapability(), 3)) {
                findViewById(R.id.starlightCd).setVisibility(View.VISIBLE);
            }
        }

        CameraSettings settings = deviceConfig.getCameraSettings();
        // Missing camera settings leave the four boxes unchanged.
        if (settings == null) {
            return;
        }
        // A known mode checks exactly its own box. Any other value unchecks all four.
        if (settings.getFillLightMode() == NightModeEnum.INFRARED.getValue()) {
            infraredCB.setChecked(true);
            fullColorCB.setChecked(false);
            smartCB.setChecked(false);
            starlightCB.setChecked(false);
        } else if (settings.getFillLightMode() == NightModeEnum.FULLCOLOR.getValue()) {
            infraredCB.setChecked(false);
            fullColorCB.setChecked(true);
            smartCB.setChecked(false);
            starlightCB.setChecked(false);
        }else if (settings.getFillLightMode() == NightModeEnum.DUALLIGHT.getValue()) {
            infraredCB.setChecked(false);
            fullColorCB.setChecked(false);
            smartCB.setChecked(true);
            starlightCB.setChecked(false);
        }else if (settings.getFillLightMode() == NightModeEnum.STARLIGHT.getValue()) {
            infraredCB.setChecked(false);
            fullColorCB.setChecked(false);
            smartCB.setChecked(false);
            starlightCB.setChecked(true);
        } else {
            infraredCB.setChecked(false);
            fullColorCB.setChecked(false);
            smartCB.setChecked(false);
            starlightCB.setChecked(false);
        }

    }

    /**
     * The four checkboxes found here are the ones refreshView sets.
     */
    private void initView() {
        TitleView titleView = findViewById(R.id.cameraNightModeTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        titleView.setTitle(getString(R.string.hs_nightVision));
        titleView.setLeftButtonOnClickListener(view -> NithtModeActivity.this.finish());
        infraredCB = findViewById(R.id.infraredCB);
        fullColorCB = findViewById(R.id.fullColorCB);
        smartCB = findViewById(R.id.smartCB);
        starlightCB = findViewById(R.id.starlightCB);
    }
}
