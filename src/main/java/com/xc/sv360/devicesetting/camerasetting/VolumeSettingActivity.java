/*
 * Shows and changes a camera's microphone and speaker volume with two seek bars. refreshView reads
 * the cached HsDeviceConfig into deviceConfig and sets both bars and their percent labels. It runs
 * on each onResume and after every set-config response. Releasing a bar sends its progress through
 * CameraConfigModel, but only when the cached config has the matching input or output audio
 * section. The screen closes when deviceId is missing or no cached device matches deviceId and
 * deviceChannel.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.CameraConfigModel;

public class VolumeSettingActivity extends BaseActivity {

    public String deviceId;

    /**
     * Stays -1 when the launch intent has no device_channel extra.
     */
    public int deviceChannel = -1;

    private TextView micVolumeTxt;
    private TextView speakerVolumeTxt;
    private SeekBar micVolumeSB;
    private SeekBar speakerVolumeSB;

    private CameraConfigModel cameraConfigModel;

    /**
     * Set by refreshView; the seek bar release handlers read it, and onResume has run by the time
     * the user can touch a bar.
     */
    public HsDeviceConfig deviceConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deviceId and deviceChannel are passed to the view model below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_volume_setting);
        setStatusBarTextColor(true);
        initView();
        cameraConfigModel = new ViewModelProvider(this).get(CameraConfigModel.class);
        cameraConfigModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        cameraConfigModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId,deviceChannel));
        cameraConfigModel.setMDeviceId(deviceId);
        cameraConfigModel.setMDeviceChannel(deviceChannel);
        initListener();
    }

    private void initListener(){
        speakerVolumeSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for setProgress in refreshView, so the label follows both user drags
                // and loaded values.
                speakerVolumeTxt.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sending only on release means one request per drag instead of one for each
                // progress step.
                CameraSettings cameraSettings = deviceConfig.getCameraSettings();
                if (cameraSettings == null){
                    return;
                }
                if (cameraSettings.getVolumeControl() == null){
                    return;
                }
                // Without an output audio section the bar moves on screen, but nothing is sent and
                // no progress dialog appears.
                if (cameraSettings.getVolumeControl().getOutputAudio() != null){
                    showProgressDialog();
                    cameraConfigModel.setOutPutVoice(seekBar.getProgress());
                }
            }
        });

        micVolumeSB.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                micVolumeTxt.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                CameraSettings cameraSettings = deviceConfig.getCameraSettings();
                if (cameraSettings == null){
                    return;
                }
                if (cameraSettings.getVolumeControl() == null){
                    return;
                }
                // Same rule as the speaker bar, applied to the input audio section.
                if (cameraSettings.getVolumeControl().getInputAudio() != null){
                    showProgressDialog();
                    cameraConfigModel.setInputVoice(seekBar.getProgress());
                }
            }
        });

        // Null is skipped because this observer posts null after handling each response.
        cameraConfigModel.getSetConfigMd().observe(this,res -> {
            if (res == null){
                return;
            }
            dismissProgressDialog();
            // Re-reads the cache, so the bars show whatever the cached config holds after the
            // change.
            refreshView();
            cameraConfigModel.getSetConfigMd().postValue(null);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private void refreshView(){
        // Without a device id the cache cannot be queried, so the screen closes.
        if (deviceId == null){
            finish();
            return;
        }
        HsDevice hsDevice = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId,deviceChannel);
        if (hsDevice == null){
            finish();
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        // When the volume section is missing, both bars keep the values they already show.
        if (deviceConfig.getCameraSettings() == null || deviceConfig.getCameraSettings().getVolumeControl() == null){
            return;
        }

        if (deviceConfig.getCameraSettings().getVolumeControl().getInputAudio() != null){
            micVolumeSB.setProgress(deviceConfig.getCameraSettings().getVolumeControl().getInputAudio().getVolume());
            micVolumeTxt.setText(deviceConfig.getCameraSettings().getVolumeControl().getInputAudio().getVolume() + "%");
        }
        if (deviceConfig.getCameraSettings().getVolumeControl().getOutputAudio() != null){
            speakerVolumeSB.setProgress(deviceConfig.getCameraSettings().getVolumeControl().getOutputAudio().getVolume());
            speakerVolumeTxt.setText(deviceConfig.getCameraSettings().getVolumeControl().getOutputAudio().getVolume() + "%");
        }
        // Hub devices hide the record-time label and the audio record card.
        if (hsDevice.isHub()){
            findViewById(R.id.timeRecordTV).setVisibility(View.GONE);
            findViewById(R.id.deviceAudioRecordCV).setVisibility(View.GONE);
        }

    }

    private void initView(){
        TitleView cameraSettingVolumeTitle = findViewById(R.id.cameraSettingVolumeTitle);
        cameraSettingVolumeTitle.setTitleBackground(R.color.color_transparent);
        cameraSettingVolumeTitle.setStatus(R.color.color_transparent,false);
        cameraSettingVolumeTitle.setTitle(getString(R.string.hs_deviceVolume));
        cameraSettingVolumeTitle.setLeftButtonOnClickListener(v -> finish());
        micVolumeTxt = findViewById(R.id.micVolumeTxt);
        speakerVolumeTxt = findViewById(R.id.speakerVolumeTxt);
        speakerVolumeSB = findViewById(R.id.speakerVolumeSB);
        micVolumeSB = findViewById(R.id.micVolumeSB);
    }

}
