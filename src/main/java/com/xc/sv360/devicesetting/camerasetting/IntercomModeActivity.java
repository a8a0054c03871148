/*
 * Lets the user pick intercom mode 0 or 1 for a device channel. onCreate injects the extras, finds
 * the views, and prepares CameraConfigModel with the cached config, device, id and channel before
 * wiring listeners. Each row click shows a progress dialog and asks the model to set the mode. The
 * setConfigMd response dismisses the dialog, and refreshView re-reads the cached config so exactly
 * one box is checked.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.CameraConfigModel;

public class IntercomModeActivity extends BaseActivity {

    public String deviceId;
    /**
     * -1 stays as the channel when the launch intent has no "device_channel" extra.
     */
    public int deviceChannel = -1;

    private CameraConfigModel cameraConfigModel;

    public HsDeviceConfig deviceConfig;

    private CheckBox speekCB;
    private CheckBox talkCB;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_intercom_mode);
        setStatusBarTextColor(true);

        // initView must run before any refreshView, which checks the boxes it finds.
        initView();

        cameraConfigModel = new ViewModelProvider(this).get(CameraConfigModel.class);


        cameraConfigModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        cameraConfigModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));


        cameraConfigModel.setMDeviceId(deviceId);

        cameraConfigModel.setMDeviceChannel(deviceChannel);

        initListener();

    }

    /**
     * 页面监听
     */
    private void initListener() {
        findViewById(R.id.speekRel).setOnClickListener(v -> {
            this.showProgressDialog();
            // Mode 0 corresponds to speekCB and mode 1 to talkCB in refreshView.
            cameraConfigModel.setIntercomMode(0);
        });

        findViewById(R.id.talkRel).setOnClickListener(v -> {
            this.showProgressDialog();
            cameraConfigModel.setIntercomMode(1);
        });



        cameraConfigModel.getSetConfigMd().observe(this, setConfigResponse -> {

            if (setConfigResponse != null) {
                this.dismissProgressDialog();
                refreshView();
                // Resetting to null stops the same response from being delivered again; the null
                // check above skips it.
                cameraConfigModel.getSetConfigMd().postValue(null);
            }

        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every resume redraws the selection from the cache.
        refreshView();
    }

    private void refreshView() {
        // A missing device id, config or camera settings leaves both boxes in their layout state.
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);

        if (deviceConfig == null || deviceConfig.getCameraSettings() == null) {
            return;
        }
        int intercomMode = deviceConfig.getCameraSettings().getIntercomMode();
        // Any mode other than 0 checks talkCB.
        if (intercomMode == 0) {
            speekCB.setChecked(true);
            talkCB.setChecked(false);
        } else {
            speekCB.setChecked(false);
            talkCB.setChecked(true);
        }
    }

    private void initView() {
        TitleView titleView = findViewById(R.id.cameraSettingIntercomTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        titleView.setLeftButtonOnClickListener(view -> IntercomModeActivity.this.finish());
        titleView.setTitle(getString(R.string.hs_callMode));
        speekCB = findViewById(R.id.speekCB);
        talkCB = findViewById(R.id.talkCB);
    }

}
