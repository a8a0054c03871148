/*
 * Shows and edits a camera's alarm settings: a master switch plus motion and person detection rows
 * whose visibility and status text come from the device config cached as JSON under the device id.
 * refreshView parses that cache on every resume and after each successful response, and stores the
 * parsed config that the switch handler later changes and sends through the view model. Tapping a
 * detection row opens the sound setting screen for that event type. The request's progress dialog
 * is closed by the response observer, whether the call succeeded or not.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.http.BVHttpResponse;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraAlarm;
import com.hs.smart.bean.device.config.IntelligentDetectionType;
import com.hs.smart.bean.device.config.RecordFileType;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.HsStringCache;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel;

public class DeviceAlarmActivity extends BaseActivity {
    private MessagePushModel deviceAlarmModel;

    private TitleView deviceAlarmTitle;
    private TextView motionStatusTv,personStatusTv;
    private Switch deviceAlarmEnableSh;

    private final static String TAG = DeviceAlarmActivity.class.getSimpleName();

    private HsDevice device;

    private HsDeviceConfig hsDeviceConfig;

    public String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the cache lookup below and every later use of deviceId.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_device_alarm_layout);
        setStatusBarTextColor(true);

        initView();
        deviceAlarmModel = new ViewModelProvider(this).get(MessagePushModel.class);
        // refreshView reads this device's capability, so the lookup by deviceId needs to find it.
        device =  HsDeviceCaches.INSTANCE.getDeviceByIotId(deviceId);

        listenModelResponse();
        initActionListen();
    }
    private void initActionListen(){
        deviceAlarmEnableSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A Switch flips its checked state before onClick runs, so with no config loaded
                // the flip is undone here and nothing is sent.
                if (hsDeviceConfig == null || hsDeviceConfig.getCameraAlarm() == null) {
                    deviceAlarmEnableSh.setChecked(!deviceAlarmEnableSh.isChecked());
                    return;
                }
                showProgressDialog();
                // isChecked already holds the new state; it is written into the cached CameraAlarm
                // object as 1 or 0, which is then passed with deviceId to build the request.
                CameraAlarm cameraAlarm = hsDeviceConfig.getCameraAlarm();
                if(deviceAlarmEnableSh.isChecked()){
                    cameraAlarm.setCameraAlarmEnable(1);
                } else {
                    cameraAlarm.setCameraAlarmEnable(0);
                }
                deviceAlarmModel.setDeviceJsonData(deviceAlarmModel.getSetConfigParam(cameraAlarm, deviceId));
            }
        });

        findViewById(R.id.motionDetectionRel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the movement event type value so the sound setting screen opens for that
                // event; the person row below passes the human type.
                ActivityJumpUtil.startSoundSettingActivity(deviceId, IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue());
            }
        });

        findViewById(R.id.personDetectionRel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startSoundSettingActivity(deviceId, IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue());
            }
        });
    }

    private void initView(){
        deviceAlarmTitle = findViewById(R.id.deviceAlarmTitle);
        deviceAlarmTitle.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        deviceAlarmTitle.setTitle(R.string.hs_camera_alarm);
        motionStatusTv = findViewById(R.id.motionStatusTv);
        personStatusTv = findViewById(R.id.personStatusTv);
        deviceAlarmEnableSh = findViewById(R.id.deviceAlarmEnableSh);
    }


    private void listenModelResponse() {
        deviceAlarmModel.getNormalResponseLiveData().observe(this, new Observer<BVHttpResponse>() {
            @Override
            public void onChanged(BVHttpResponse bvHttpResponse) {
                dismissProgressDialog();
                // A non-zero code shows the response message as a toast; code 0 re-reads the cache
                // to redraw the screen.
                if (bvHttpResponse.getCode() != 0) {
                    ToastUtils.ToastMessage(DeviceAlarmActivity.this, bvHttpResponse.getMsg());
                } else {
                    refreshView();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up any change to the cached config made while another
        // screen was in front.
        refreshView();
    }
    private void refreshView(){
        if (deviceId==null) return;
        // The null default means no cached config, in which case the screen keeps its current
        // state.
        String result = HsStringCache.getInstance().queryCache(deviceId,null);

        if (result == null) {
            return;
        }

        // The parsed config is kept in hsDeviceConfig so the switch handler can change and send
        // it.
        hsDeviceConfig = GsonUtil.jsonToObject(result,HsDeviceConfig.class);
        if (hsDeviceConfig.getCameraAlarm() == null) {
            return;
        }


        // An enable value of 1 checks the switch and shows the event type title, list and tips;
        // any other value unchecks it and hides them.
        if(hsDeviceConfig.getCameraAlarm().getCameraAlarmEnable() == 1){
            deviceAlarmEnableSh.setChecked(true);
            findViewById(R.id.notifEventTypeTV).setVisibility(View.VISIBLE);
            findViewById(R.id.notifEventTypeCV).setVisibility(View.VISIBLE);
            findViewById(R.id.tipsTV).setVisibility(View.VISIBLE);
        } else {
            deviceAlarmEnableSh.setChecked(false);
            findViewById(R.id.notifEventTypeTV).setVisibility(View.GONE);
            findViewById(R.id.notifEventTypeCV).setVisibility(View.GONE);
            findViewById(R.id.tipsTV).setVisibility(View.GONE);
        }

        // Without a supported recording types value the person row is hidden and only the motion
        // row gets a status; otherwise each row is hidden when printBinary returns false for its
        // recording type position, and given a status when shown.
        if (device.getCapability().getSupportedRecordingTypes() == null) {
            findViewById(R.id.personDetectionRel).setVisibility(View.GONE);
            if (deviceAlarmModel.alarmIsActive(hsDeviceConfig.getCameraAlarm(),IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue())) {
                motionStatusTv.setText(getString(R.string.hs_SoundAlarm));
            }else {
                motionStatusTv.setText(getString(R.string.hs_NoAlarm));
            }
        }else {

            if (!deviceAlarmModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.MOTION_DETECTION.getPosition())){
                findViewById(R.id.motionDetectionRel).setVisibility(View.GONE);
            }else {
                if (deviceAlarmModel.alarmIsActive(hsDeviceConfig.getCameraAlarm(),IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue())) {
                    motionStatusTv.setText(getString(R.string.hs_SoundAlarm));
                }else {
                    motionStatusTv.setText(getString(R.string.hs_NoAlarm));
                }
            }

            if (!deviceAlarmModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.HUMAN_DETECTION.getPosition())){
                findViewById(R.id.personDetectionRel).setVisibility(View.GONE);
            }else {
                if (deviceAlarmModel.alarmIsActive(hsDeviceConfig.getCameraAlarm(),IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue())) {
                    personStatusTv.setText(getString(R.string.hs_SoundAlarm));
                }else {
                    personStatusTv.setText(getString(R.string.hs_NoAlarm));
                }
            }

        }
    }
}
