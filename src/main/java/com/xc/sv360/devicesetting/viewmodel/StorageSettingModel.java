/*
 * Loads a device record over HTTP and pushes recording and motion-detection settings back to the
 * device. getDeviceInfoData bridges the suspending getDeviceById call into Java through a
 * Continuation and posts the result to a single LiveData, tagging successful responses with the
 * caller's intention. Each setter first patches the config cached by BaseSetConfigViewModel, when
 * the nested objects it needs exist, and then commits a new HsDeviceConfig that carries only the
 * changed field. getBinaryString and getSeconds are standalone converters that turn a list of "0"
 * to "6" values into a bit string and "HH:MM" text into seconds.
 */
package com.xc.sv360.devicesetting.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.hs.http.BVHttpResponse;
import com.hs.http.LongSeHttp;
import com.hs.smart.util.SimpleJavaCancellableContinuation;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.StorageSettings;
import com.hs.smart.bean.device.config.SurveillanceSetup;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public class StorageSettingModel extends  BaseSetConfigViewModel {
    /**
     * One LiveData serves every getDeviceInfoData call, so observers rely on the intention carried
     * in a successful response to tell which request it answers.
     */
    private MutableLiveData<BVHttpResponse> normalResponseLiveData = new MutableLiveData<>();
    public LiveData<BVHttpResponse> getNormalResponseLiveData() {
        return normalResponseLiveData;
    }

    /**
     * These are values a caller can pass as intention; getDeviceInfoData copies whatever string it
     * receives and never checks it against these.
     */
    public static final String GET_INFO_FORMAT = "format";
    public static final String GET_INFO_NORMAL = "normal";
    /**
     * Returns at once; force and from go unchanged to getDeviceById, and the outcome arrives later
     * on normalResponseLiveData.
     */
    public void getDeviceInfoData(String deviceId, String intention, boolean force, Integer from) {
        SimpleJavaCancellableContinuation.await(LongSeHttp.INSTANCE.getDeviceById(deviceId, force, from), new Continuation<BVHttpResponse<HsDevice>>() {
            @NonNull
            @Override
            public CoroutineContext getContext() {
                // An empty context adds no dispatcher or job to the await.
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(@NonNull Object o) {
                BVHttpResponse<HsDevice> response = (BVHttpResponse<HsDevice>) o;
                // Only a code of 0 is rebuilt, with intention as the second constructor argument;
                // any other code is posted exactly as received.
                if (response.getCode() == 0) {
                    response = new BVHttpResponse<>(response.getCode(), intention, response.getData());
                }
                // Resumed on the thread that completed the request, hence postValue.
                normalResponseLiveData.postValue(response);
            }
        });
    }

    /**
     * Builds a seven-character string of 1s and 0s, one place per value, in the order 5, 4, 3, 2,
     * 1, 0, 6. For example ["5", "1"] gives "1000100" and ["0", "6"] gives "0000011"; null gives
     * "", an empty list gives "0000000", and duplicates or other strings change nothing.
     */
    public static String getBinaryString(List<String> mselect) {
        StringBuilder mBuilder = new StringBuilder();
        if (mselect == null) {
            return "";
        }
        // The checks must stay in this order, since each character's position is all that ties it
        // to its value.
        if (mselect.contains("5")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }
        if (mselect.contains("4")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }
        if (mselect.contains("3")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }
        if (mselect.contains("2")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }

        if (mselect.contains("1")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }

        if (mselect.contains("0")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }
        if (mselect.contains("6")) {
            mBuilder.append("1");
        } else {
            mBuilder.append("0");
        }
        return mBuilder.toString();
    }

    /**
     * Computes hours*3600 + minutes*60, so "08:30" gives 28800 + 1800 = 30600; anything after a
     * second colon is dropped, so "07:15:45" gives 26100. Empty text or text without a colon gives
     * 0, while a null argument or a part that is not an integer throws.
     */
    public int getSeconds(String time) {
        if (time.equals("")) {
            return 0;
        } else if (!time.contains(":")) {
            return 0;
        }
        return Integer.parseInt(time.split(":")[0]) * 3600 + Integer.parseInt(time.split(":")[1]) * 60;
    }

    /**
     * 设置设备的录像开关
     */
    public void setRecordSwitch(boolean status) {
        // The cached config is patched only when every level down to the recording settings
        // exists; the request below is sent either way.
        if (getDeviceConfig() != null) {
            if (getDeviceConfig().getStorageSettings() != null) {
                if (getDeviceConfig().getStorageSettings().getRecordingSettings() != null) {
                    getDeviceConfig().getStorageSettings().getRecordingSettings().setRecordingStatus(status ? 1 : 0);
                }
            }
        }
        // A fresh StorageSettings with only the recording status set, so the commit carries that
        // single change.
        StorageSettings storageSettings = new StorageSettings();
        StorageSettings.RecordingSettings record = new StorageSettings.RecordingSettings();
        record.setRecordingStatus(status ? 1 : 0);
        storageSettings.setRecordingSettings(record);
        commitRecordSetting(storageSettings);
    }

    /**
     * 设置录像类型
     */
    public void setRecordType(int type) {
        // Same pattern as setRecordSwitch, applied to the recording type: patch the cache if the
        // chain exists, then always commit.
        if (getDeviceConfig() != null) {
            if (getDeviceConfig().getStorageSettings() != null) {
                if (getDeviceConfig().getStorageSettings().getRecordingSettings() != null) {
                    getDeviceConfig().getStorageSettings().getRecordingSettings().setVideoRecordingType(type);
                }
            }
        }
        StorageSettings storageSettings = new StorageSettings();
        StorageSettings.RecordingSettings recordingSettings = new StorageSettings.RecordingSettings();
        recordingSettings.setVideoRecordingType(type);
        storageSettings.setRecordingSettings(recordingSettings);
        commitRecordSetting(storageSettings);
    }

    /**
     * 录像计划
     */
    public void setRecordSchedule(List<StorageSettings.RecordingSchedule> type) {
        // The list passed in is handed both to the cached settings and to the request.
        if (getDeviceConfig() != null) {
            if (getDeviceConfig().getStorageSettings() != null) {
                if (getDeviceConfig().getStorageSettings().getRecordingSettings() != null) {
                    getDeviceConfig().getStorageSettings().getRecordingSettings().setRecordingSchedule(type);
                }
            }
        }
        StorageSettings storageSettings = new StorageSettings();
        StorageSettings.RecordingSettings recordingSettings = new StorageSettings.RecordingSettings();
        recordingSettings.setRecordingSchedule(type);
        storageSettings.setRecordingSettings(recordingSettings);
        commitRecordSetting(storageSettings);
    }

    /**
     * 移动侦测 计划
     */
    public void setDetectionSchedule(List<StorageSettings.RecordingSchedule> type) {
        // Unlike the storage setters, nothing is committed when the cached config or its
        // surveillanceSetup is null.
        if (getDeviceConfig() != null) {
            if (getDeviceConfig().surveillanceSetup != null) {
                getDeviceConfig().surveillanceSetup.setSurveillancePlan(type);
                SurveillanceSetup setup = new SurveillanceSetup();
                // The request takes the plan read back from the cache after it was set, and it
                // holds no other surveillance field.
                setup.setSurveillancePlan(getDeviceConfig().surveillanceSetup.getSurveillancePlan());
                HsDeviceConfig config = new HsDeviceConfig();
                config.setSurveillanceSetup(setup);
                commitConfig(config);
            }
        }
    }
    /**
     * 移动侦测模式
     */
    public void setDetectionMode(int mode) {
        // Same flow as setDetectionSchedule, applied to the plan type.
        if (getDeviceConfig() != null) {
            if (getDeviceConfig().surveillanceSetup != null) {
                getDeviceConfig().surveillanceSetup.setSurveillancePlanType(mode);
                SurveillanceSetup setup = new SurveillanceSetup();
                setup.setSurveillancePlanType(getDeviceConfig().surveillanceSetup.getSurveillancePlanType());
                HsDeviceConfig config = new HsDeviceConfig();
                config.setSurveillanceSetup(setup);
                commitConfig(config);
            }
        }

    }

    /**
     * Wraps the partial storage settings in a new HsDeviceConfig that has no other section set.
     */
    private void commitRecordSetting(StorageSettings storageSettings) {
        HsDeviceConfig config = new HsDeviceConfig();
        config.setStorageSettings(storageSettings);
        commitConfig(config);
    }
}
