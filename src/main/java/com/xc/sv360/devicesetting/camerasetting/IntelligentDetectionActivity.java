/*
 * Shows and edits one intelligent-detection event type, chosen by messagePushType from the intent,
 * for one device channel. onCreate injects the extras, builds the views and listeners, and hands
 * the device id, channel, cached config and device to IntelligentDetectionModel. initConfigView
 * draws the screen from the HsDeviceCaches config on every resume and on every response the model
 * posts to setConfigMd. User actions show a progress dialog and send a request through the model,
 * and the posted response dismisses it. canChange is cleared while initConfigView sets the
 * switches, so those programmatic changes do not send requests.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.config.IntelligentDetection;
import com.hs.smart.bean.device.config.IntelligentDetectionType;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.DetectionSensitivityDialog;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.view.DetectingAreaGridView;
import com.xc.sv360.devicesetting.viewmodel.IntelligentDetectionModel;

import java.util.List;

public class IntelligentDetectionActivity extends BaseActivity {

    /**
     * These three fields are filled from the "device_id", "device_channel" and "message_push_type"
     * extras during ARouter injection, which is why they are public. Ints stay 0 when their extra
     * is absent.
     */
    public String deviceId;
    public int deviceChannel;
    public int messagePushType;


    private TitleView mTitleView;

    private TextView camera1TypeTv, camera1NameTv, camera1SensitivityTv, camera1AreaTv;
    private Switch camera1Switch;
    private CardView camera1Card;
    private RelativeLayout camera1SenView, camera1AreaView;

    private TextView camera2TypeTv, camera2NameTv, camera2SensitivityTv, camera2AreaTv;
    private Switch camera2Switch;
    private CardView camera2Card;
    private RelativeLayout camera2SenView, camera2AreaView;
    /**
     * The second camera's switch and sensitivity listeners change this object in place and then
     * send it whole to the model.
     */
    private IntelligentDetection.CameraConfig camera2Config;

    private TextView camera1Tip, camera2Tip;



    /**
     * onCreate replaces this instance with the ViewModelProvider-scoped one before any listener
     * can run, because listeners read the field at click time.
     */
    private IntelligentDetectionModel mModel = new IntelligentDetectionModel();


    /**
     * These hold the last sensitivities read from the cache. The dialog opens at this level, and
     * choosing the same level sends nothing.
     */
    private int camera1Sensitivity = 0;
    private int camera2Sensitivity = 0;

    /**
     * It is false only inside initConfigView, so setChecked calls made from cached data do not
     * re-enter the switch listeners.
     */
    private boolean canChange = true; //是否能够监听页面同步状态






    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before showSettingView, which reads messagePushType to pick the
        // title.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_intelligent_detection_setting);
        setStatusBarTextColor(true);

        mModel = new ViewModelProvider(this).get(IntelligentDetectionModel.class);


        initView();
        showSettingView();
        mTitleView.setLeftButtonOnClickListener(view -> finish());
        mTitleView.setTitleBackground(R.color.color_transparent);
        mTitleView.setStatus(R.color.color_transparent, false);



        // After a response, the screen is redrawn from the cache and the value is reset to null,
        // so a finished response is not delivered again to a later observer; null values are
        // ignored.
        mModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if(setConfigResponse != null){
                initConfigView();
                dismissProgressDialog();
                mModel.getSetConfigMd().postValue(null);
            }
        });


        // The model gets its identity, cached config and device here, before any user action can
        // send a request.
        mModel.setMDeviceId(deviceId);
        mModel.setMDeviceChannel(deviceChannel);
        mModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        mModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));


        // On a failed response the model's message is shown and the view is re-read from the
        // cache, so the switch or sensitivity returns to the stored value.
        mModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if(setConfigResponse != null){
                dismissProgressDialog();
                if(setConfigResponse.getSuccess() == false){
                    ToastUtils.showToast(
                            this,setConfigResponse.getMsg(),Toast.LENGTH_SHORT
                    );
                    initConfigView();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume makes changes from the area setting screen show on return.
        initConfigView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mTitleView = findViewById(R.id.intelligentDetectionTitle);
        camera1TypeTv = findViewById(R.id.intelligentCamera1type);
        camera1NameTv = findViewById(R.id.intelligentCamera1Name);
        camera1Switch = findViewById(R.id.intelligentCamera1Sth);
        camera1SensitivityTv = findViewById(R.id.intelligentCamera1Sen);
        camera1AreaTv = findViewById(R.id.intelligentCamera1Area);
        camera1Card = findViewById(R.id.intelligentCamera1Card);
        camera1SenView = findViewById(R.id.intelligentCamera1SenView);
        camera1AreaView = findViewById(R.id.intelligentCamera1AreaView);

        camera2TypeTv = findViewById(R.id.intelligentCamera2type);
        camera2NameTv = findViewById(R.id.intelligentCamera2Name);
        camera2Switch = findViewById(R.id.intelligentCamera2Sth);
        camera2SensitivityTv = findViewById(R.id.intelligentCamera2Sen);
        camera2AreaTv = findViewById(R.id.intelligentCamera2Area);
        camera2Card = findViewById(R.id.intelligentCamera2Card);
        camera2SenView = findViewById(R.id.intelligentCamera2SenView);
        camera2AreaView = findViewById(R.id.intelligentCamera2AreaView);

        camera1Tip = findViewById(R.id.intelligentCamera1Info);
        camera2Tip = findViewById(R.id.intelligentChange1Info);

        // Listeners are attached only after every view field above is assigned, because they use
        // those fields.
        initViewListener();
    }


    /**
     * The title and both type labels take the event name from getStrings()[0]; both tips take the
     * explanation from [1].
     */
    private void showSettingView(){
        LogUtils.w("智能侦测" , "侦测类型 = " + messagePushType + "标题 = " + getStrings()[0]);
        mTitleView.setTitle(getStrings()[0]);
        camera1TypeTv.setText(getStrings()[0]);
        camera2TypeTv.setText(getStrings()[0]);
        camera1Tip.setText(getStrings()[1]);
        camera2Tip.setText(getStrings()[1]);
    }

    /**
     * Returns {name, tip} for messagePushType. Car and non-motor vehicle share the same tip, and
     * any unmatched type falls back to the picture-change pair used for movement.
     */
    private String[] getStrings(){
        if(messagePushType == IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue()){
            return new String[]{getString(R.string.hs_event_type_picture_changes),getString(R.string.hs_event_type_picture_change_tip)};
        }else if(messagePushType == IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue()){
            return new String[]{getString(R.string.hs_event_type_human_appeared),getString(R.string.hs_event_type_human_appeared_tip)};
        }else if(messagePushType == IntelligentDetectionType.SDK_ALARM_EVENT_CAR.getValue()){
            return new String[]{getString(R.string.hs_event_type_car_appeared),getString(R.string.hs_MotionDetectCars)};
        }else if(messagePushType == IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.getValue()){
            return new String[]{getString(R.string.hs_event_type_car_non_motor_appeared),getString(R.string.hs_MotionDetectCars)};
        }
        return new String[]{getString(R.string.hs_event_type_picture_changes),getString(R.string.hs_event_type_picture_change_tip)};
    }



    private void initViewListener() {
        // The canChange guard matters because setChecked in initConfigView also fires this
        // listener.
        camera1Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //智能侦测开关
            if(canChange){
                this.showProgressDialog();
                // The first camera sends only the enable flag with the event type. The second
                // camera instead sends its full config after setting detectionStatus to 1 or 0.
                mModel.setSwitchEnable(isChecked, deviceId, messagePushType);
            }
        });
        camera2Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //智能侦测开关
            if(canChange){
                this.showProgressDialog();
                camera2Config.setDetectionStatus(isChecked ? 1 : 0);
                mModel.setIntelligentDetectionConfig(
                        camera2Config, deviceId,messagePushType
                );
            }
        });
        camera1SenView.setOnClickListener(view -> {
            DetectionSensitivityDialog dialog = DetectionSensitivityDialog.newInstance(camera1Sensitivity);
            // Picking the current level returns without a progress dialog or request.
            // camera1Sensitivity itself changes only when initConfigView re-reads the cache after
            // a response.
            dialog.setOnSelectListener((integer, s) -> {
                if (integer == camera1Sensitivity) {
                    return null;
                }
                this.showProgressDialog();
                mModel.setSensitivity(integer, deviceId,messagePushType);
                return null;
            });
            dialog.show(getSupportFragmentManager(), "IntelligentDetectionActivity");
        });
        camera2SenView.setOnClickListener(view -> {
            DetectionSensitivityDialog dialog = DetectionSensitivityDialog.newInstance(camera2Sensitivity);
            dialog.setOnSelectListener((integer, s) -> {
                if (integer == camera2Sensitivity) {
                    return null;
                }
                this.showProgressDialog();
                camera2Config.setDetectionSensitivity(integer);
                mModel.setIntelligentDetectionConfig(
                        camera2Config, deviceId,messagePushType
                );
                return null;
            });
            dialog.show(getSupportFragmentManager(), "IntelligentDetectionActivity");
        });
        camera1AreaView.setOnClickListener(view -> {
            // Opens area setting for camera index 0 with this device, event type and channel.
            ActivityJumpUtil.startAreaSettingActivity(0, deviceId, messagePushType, deviceChannel
            );
        });
        camera2AreaView.setOnClickListener(view -> {

        });
    }


    /**
     * 检测是否是全区域运动
     *
     * @return true:全区域检测，否则-false：非全区域检测
     */
    private boolean isAllArea(List<IntelligentDetection.CameraConfig> cameraConfigs) {
        try {
            for (IntelligentDetection.CameraConfig cameraConfig : cameraConfigs) {
                String areaHightWidth = cameraConfig.getAreaHightWidth();
                // The text before ':' is the grid column count. For "4:3" the loop builds "1111",
                // and DetectingAreaGridView.binaryToDecimal converts it into the value each
                // detectionArea entry must reach. Any smaller entry means partial area and returns
                // false. Configs without ':' are skipped, and an empty list returns true.
                String[] areas = areaHightWidth.split(":");
                if (areas.length > 1) {
                    int column = Integer.parseInt(areas[0]);
                    StringBuilder allArea = new StringBuilder();
                    for (int j = 0; j < column; j++) {
                        allArea.append("1");
                    }
                    int allAreaValue = DetectingAreaGridView.binaryToDecimal(allArea.toString());
                    int[] detectionArea = cameraConfig.getDetectionArea();
                    for (int a : detectionArea) {
                        if (a < allAreaValue) {
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing, such as a null area string, a non-numeric count or a
            // null area array, is treated as partial area.
            return false;
        }
        return true;
    }

    private String getSensitivityText(int detectionSensitivity) {
        // default falls through to case 0, so any level other than 1 or 2, negatives included,
        // shows the Low text.
        switch (detectionSensitivity) {
            default:
            case 0:
                return getResources().getString(R.string.hs_Low);
            case 1:
                return getResources().getString(R.string.hs_password_medium);
            case 2:
                return getResources().getString(R.string.hs_High);
        }
    }

    private void initConfigView() {
        List<IntelligentDetection> config = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId).getIntelligentDetection();
        // A null detection list leaves every view as it was and never clears canChange.
        if(config == null){
            return;
        }
        canChange = false;
        for (IntelligentDetection intelligentDetection:config
             ) {
            // Only the entry whose messagePushType matches is used. The loop stops at the first
            // match even when that entry has no camera configs.
            if(intelligentDetection.getMessagePushType() != messagePushType){
                continue;
            }
            List<IntelligentDetection.CameraConfig> cameraConfig = intelligentDetection.getCameraConfig();
            if(cameraConfig == null || cameraConfig.isEmpty()){
                break;
            }
            // Only the first camera config drives the view. The sensitivity row is visible only
            // while its detection is on, status 1.
            IntelligentDetection.CameraConfig camera1Config = cameraConfig.get(0);
            camera1Switch.setChecked(camera1Config.getDetectionStatus() == 1);
            camera1SenView.setVisibility(
                    camera1Config.getDetectionStatus() == 1 ? View.VISIBLE : View.GONE
            );
            camera1Sensitivity  = camera1Config.getDetectionSensitivity();
            camera1SensitivityTv.setText(getSensitivityText(
                    camera1Sensitivity
            ));
            camera1Card.setVisibility(View.VISIBLE);

            // The area row is shown and labelled only when the entry reports area support as 1;
            // otherwise it keeps its layout visibility. The label checks every camera config in
            // the list, not just the first.
            if(intelligentDetection.getIsSupportAreaConfig() == 1){
                camera1AreaView.setVisibility(camera1Config.getDetectionStatus() == 1 ? View.VISIBLE : View.GONE);
                camera1AreaTv.setText(isAllArea(cameraConfig) ? getResources().getString(R.string.hs_AreaAll) : getResources().getString(R.string.hs_AreaPart));
            }
            break;
        }
        // This also runs after either break, so the switch listeners become active again whenever
        // initConfigView got past the null check.
        canChange = true;
    }

    /**
     * Reveals the name label and card for camera index 0 or 1; any other index changes nothing.
     */
    private void showConfigView(int posi) {
        if (posi == 0) {
            camera1NameTv.setVisibility(View.VISIBLE);
            camera1Card.setVisibility(View.VISIBLE);
        }
        if (posi == 1) {
            camera2NameTv.setVisibility(View.VISIBLE);
            camera2Card.setVisibility(View.VISIBLE);
        }
    }

}
