/*
 * Changes single camera settings of a device. Each setter first writes the new value into the
 * config returned by the inherited getDeviceConfig, provided that config and every nested object
 * on the path exist, so the in-memory copy matches what is sent. It then builds a new
 * CameraSettings holding only that one value, inside whatever nested objects it needs. That object
 * goes through commitCameraSetting to the inherited commitConfig. printBinary is a separate helper
 * that reads one bit of an int.
 */
package com.xc.sv360.devicesetting.viewmodel;

import android.util.Log;

import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;

public class CameraConfigModel extends BaseSetConfigViewModel {
    private static final String TAG = "CameraConfigModel";

    // 返回 number 在 position 位（0~20）上的比特值，超出范围返回 false
    public boolean printBinary(int number, int position) {
        // Bits are checked from 20 down. For example, number 5 (binary 101) gives true for position
        // 0 and 2 and false for position 1; bits above 20 are never read.
        for (int i = 20; i >= 0; i--) {
            boolean b = ((number & (1 << i)) != 0);
            // Only the iteration where i equals position returns. A position outside 0 to 20, such
            // as 21 or -1, never matches, so the loop falls through to false without logging.
            if (i == position) {
                Log.d(TAG, "current i= " + i + " result = " + b + " number = " + number);
                return b;
            }
        }
        return false;
    }

    // 摇头机 状态灯开关
    public void setStatusLightsSwitch(boolean open) {
        CameraSettings cameraSettings;
        // The cache update is skipped when the config or its camera settings are null. The commit
        // below still runs, so the value is sent even when there is no cached copy.
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() != null) {
            getDeviceConfig().getCameraSettings().setStatusLights(open ? 1 : 0);
        }
        // A new object is used rather than the cached one, so the commit carries only the status
        // light field and leaves every other field unset.
        cameraSettings = new CameraSettings();
        cameraSettings.setStatusLights(open ? 1 : 0);
        commitCameraSetting(cameraSettings);
    }

    //设置自动追踪开关
    public void setTrackSwitch(boolean open) {
        CameraSettings cameraSettings;
        // All three levels must exist before the cache is patched. setAutoTrackingType follows the
        // same rule, and both methods send a new AutoTrackingConfig with only their one field set.
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null &&
                getDeviceConfig().getCameraSettings().getAutoTrackingConfig() !=null){
            getDeviceConfig().getCameraSettings().getAutoTrackingConfig().setAutoTrackingEnable(open ? 1 : 0);
        }
        cameraSettings = new CameraSettings();
        CameraSettings.AutoTrackingConfig autoTrackingConfig =  new CameraSettings.AutoTrackingConfig();
        autoTrackingConfig.setAutoTrackingEnable(open ? 1 : 0);
        cameraSettings.setAutoTrackingConfig(autoTrackingConfig);
        commitCameraSetting(cameraSettings);
    }

    //设置自动追踪类型
    public void setAutoTrackingType(int autoType) {
        CameraSettings cameraSettings;
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null &&
                getDeviceConfig().getCameraSettings().getAutoTrackingConfig() !=null){
            getDeviceConfig().getCameraSettings().getAutoTrackingConfig().setAutoTrackingType(autoType);
        }
        cameraSettings = new CameraSettings();
        CameraSettings.AutoTrackingConfig autoTrackingConfig = new CameraSettings.AutoTrackingConfig();
        autoTrackingConfig.setAutoTrackingType(autoType);
        cameraSettings.setAutoTrackingConfig(autoTrackingConfig);
        commitCameraSetting(cameraSettings);
    }

    // 屏幕翻转
    public void setScreenFlipping(boolean open) {
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null) {
            getDeviceConfig().getCameraSettings().setScreenFlipping(open ? 1 : 0);
        }
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setScreenFlipping(open ? 1 : 0);
        commitCameraSetting(cameraSettings);
    }

    /**
     * 补光策略
     */
    public void setFillLightMode(int index) {
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null){
            getDeviceConfig().getCameraSettings().setFillLightMode(index);
        }
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setFillLightMode(index);
        commitCameraSetting(cameraSettings);
    }

    /**
     * The int is stored and sent as given, with no range check here; setFillLightMode and
     * setPirLevel do the same.
     */
    public void setIntercomMode(int i) {
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null){
            getDeviceConfig().getCameraSettings().setIntercomMode(i);
        }
        CameraSettings cameraSettings = new CameraSettings();
        cameraSettings.setIntercomMode(i);
        commitCameraSetting(cameraSettings);
    }

    // 输入语音
    public void setInputVoice(int i) {
        // Four levels are checked because the input volume sits in InputAudio inside
        // VolumeControl. If any level is missing, only the cache update is skipped; the commit
        // still runs.
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null &&
                getDeviceConfig().getCameraSettings().getVolumeControl() !=null &&
                getDeviceConfig().getCameraSettings().getVolumeControl().getInputAudio() !=null){
            getDeviceConfig().getCameraSettings().getVolumeControl().getInputAudio().setVolume(i);
        }
        CameraSettings cameraSettings = new CameraSettings();
        CameraSettings.InputAudio inputAudio = new CameraSettings.InputAudio();
        inputAudio.setVolume(i);
        // The new VolumeControl holds only InputAudio. setOutPutVoice builds the mirror case,
        // holding only OutputAudio.
        CameraSettings.VolumeControl volumeControl = new CameraSettings.VolumeControl();
        volumeControl.setInputAudio(inputAudio);
        cameraSettings.setVolumeControl(volumeControl);
        commitCameraSetting(cameraSettings);
    }

    // 输出语音
    public void setOutPutVoice(int i) {
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null &&
                getDeviceConfig().getCameraSettings().getVolumeControl() !=null &&
                getDeviceConfig().getCameraSettings().getVolumeControl().getOutputAudio() !=null){
            getDeviceConfig().getCameraSettings().getVolumeControl().getOutputAudio().setVolume(i);
        }
        CameraSettings cameraSettings = new CameraSettings();
        CameraSettings.OutputAudio outputAudio = new CameraSettings.OutputAudio();
        outputAudio.setVolume(i);
        CameraSettings.VolumeControl volumeControl = new CameraSettings.VolumeControl();
        volumeControl.setOutputAudio(outputAudio);
        cameraSettings.setVolumeControl(volumeControl);
        commitCameraSetting(cameraSettings);
    }

    // pir灵敏度
    public void setPirLevel(int i) {
        if (getDeviceConfig() != null && getDeviceConfig().getCameraSettings() !=null &&
                getDeviceConfig().getCameraSettings().getPirSettings() !=null){
            getDeviceConfig().getCameraSettings().getPirSettings().setDetectionSensitivity(i);
        }
        CameraSettings cameraSettings = new CameraSettings();
        CameraSettings.PirSettings pirSettings = new CameraSettings.PirSettings();
        pirSettings.setDetectionSensitivity(i);
        cameraSettings.setPirSettings(pirSettings);
        commitCameraSetting(cameraSettings);
    }

    /**
     * Every setter ends here, where the partial CameraSettings becomes the only section of a new
     * HsDeviceConfig before commitConfig is called.
     */
    private void commitCameraSetting(CameraSettings cameraSettings) {
        HsDeviceConfig hsDeviceConfig = new HsDeviceConfig();
        hsDeviceConfig.setCameraSettings(cameraSettings);
        commitConfig(hsDeviceConfig);
    }
}
