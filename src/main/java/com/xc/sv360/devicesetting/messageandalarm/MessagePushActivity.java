/*
 * Shows a device's message-push settings and sends each change the user makes. onCreate fills
 * deviceSN through ARouter injection, binds the views and gets a MessagePushModel. It then looks
 * up the HsDevice for that id before wiring the listeners and the response observer. refreshView
 * parses the config JSON that HsStringCache holds under deviceSN into deviceConfig, then sets
 * switches and row visibility from it and from the device's recording-type capability. Each toggle
 * and checkbox listener edits deviceConfig's MessagePush, shows a progress dialog and posts it
 * through setDeviceJsonData; the observer dismisses the dialog and, on code 0, runs refreshView
 * again.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.http.BVHttpResponse;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.IntelligentDetectionType;
import com.hs.smart.bean.device.config.MessagePush;
import com.hs.smart.bean.device.config.RecordFileType;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.HsStringCache;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel;

import java.util.ArrayList;
import java.util.List;

public class MessagePushActivity extends BaseActivity {
    private static final String TAG = "MessagePushActivity";
    private TitleView messagePushTitle;
    private Switch notifyEnableSh;
    private RelativeLayout acceptPushRel;
    private RelativeLayout notAcceptPushRel;
    private CheckBox acceptNoPushCb;
    private CheckBox accectPushCb;
    private CardView notifIntervalCV;
    private TextView notifEventTypeTV;
    private CardView notifEventTypeCV;
    private TextView tipsTV;
    private TextView timeIntervalTV;
    private Switch personDetectionSh;
    private Switch motionDetectionSh;
    private RelativeLayout notifIntervalRel;
    /**
     * Scoped to this activity through ViewModelProvider; it sends config updates, exposes the
     * response LiveData and supplies the printBinary and intellPushIsOpen helpers used to read
     * capabilities and push types.
     */
    private MessagePushModel messagePushModel;
    /**
     * Null until refreshView parses a cached config; every listener returns early while it is
     * null, so no request is sent before the first successful parse.
     */
    public HsDeviceConfig deviceConfig;
    /**
     * Filled from the "deviceId" Intent extra; it is the cache key in refreshView, the id for the
     * device lookup and the id passed with every config request.
     */
    public String deviceSN;
    private HsDevice device;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the device lookup below, which reads deviceSN.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_message_push);
        setStatusBarTextColor(true);
        // Views are bound before listeners are attached and before onResume calls refreshView,
        // which touches them.
        initView();
        messagePushModel = new ViewModelProvider(this).get(MessagePushModel.class);
        device = HsDeviceCaches.INSTANCE.getDeviceByIotId(deviceSN);
        initListener();
        listenModelResponse();
    }

    private void listenModelResponse() {
        // Bound to this activity's lifecycle, so callbacks stop once it is destroyed; each
        // response closes the dialog that a listener opened before sending.
        messagePushModel.getNormalResponseLiveData().observe(this, new Observer<BVHttpResponse>() {
            @Override
            public void onChanged(BVHttpResponse bvHttpResponse) {
                MessagePushActivity.this.dismissProgressDialog();
                // A non-zero code shows the returned message and skips refreshView, so the widgets
                // keep the state the click left them in.
                if (bvHttpResponse.getCode() != 0) {
                    ToastUtils.ToastMessage(MessagePushActivity.this, bvHttpResponse.getMsg());
                    return;
                } else {
                    MessagePushActivity.this.refreshView();
                    return;
                }
            }
        });
    }

    private void initListener() {
        notifyEnableSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onclick isChecked = >" + notifyEnableSh.isChecked());
                if (deviceConfig == null) return;
                showProgressDialog();
                MessagePush messagePush = deviceConfig.getMessagePush();
                // A Switch has already toggled when onClick runs, so isChecked is the new state:
                // checked sends messagePushEnable 1 and unchecked sends 0, the same values
                // refreshView tests.
                if (notifyEnableSh.isChecked()) {
                    messagePush.setMessagePushEnable(1);
                } else {
                    messagePush.setMessagePushEnable(0);
                }
                messagePushModel.setDeviceJsonData(messagePushModel.getSetConfigParam(messagePush, deviceSN));
            }
        });
        accectPushCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two checkboxes act as a pair: a click that unchecks a box sends nothing, and
                // only checking accectPushCb sends notificationType 0; the other box is unchecked
                // later by refreshView after a code-0 response.
                if (!accectPushCb.isChecked()) return;
                if (deviceConfig == null) return;
                showProgressDialog();
                MessagePush messagePush = deviceConfig.getMessagePush();
                messagePush.setNotificationType(0);
                messagePushModel.setDeviceJsonData(messagePushModel.getSetConfigParam(messagePush, deviceSN));
            }
        });
        acceptNoPushCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!acceptNoPushCb.isChecked()) return;
                if (deviceConfig == null) return;
                showProgressDialog();
                MessagePush messagePush = deviceConfig.getMessagePush();
                messagePush.setNotificationType(1);
                messagePushModel.setDeviceJsonData(messagePushModel.getSetConfigParam(messagePush, deviceSN));
            }
        });
        personDetectionSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceConfig == null) return;
                // The request carries the whole set of enabled detection types, not just the
                // clicked one. Example: person turned on with motion supported and on gives
                // [HUMAN, MOVEMENT]; person turned off gives [MOVEMENT].
                List<Integer> list = new ArrayList<>();
                if (personDetectionSh.isChecked())
                    list.add(IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue());
                // Motion is included only when the device lists recording types and printBinary
                // reports the motion-detection position for them; with no capability list it is
                // left out.
                if (device.getCapability().getSupportedRecordingTypes() != null && messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.MOTION_DETECTION.getPosition()))
                    if (motionDetectionSh.isChecked())
                        list.add(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue());
                showProgressDialog();
                MessagePush messagePush = deviceConfig.getMessagePush();
                // Unboxes the list into an int array; an empty list sends an empty array, so
                // neither detection type is pushed.
                messagePush.setMessagePushType(list.stream().mapToInt(x -> x).toArray());
                messagePushModel.setDeviceJsonData(messagePushModel.getSetConfigParam(messagePush, deviceSN));
            }
        });
        motionDetectionSh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deviceConfig == null) return;
                // Mirror of the person listener: motion's new state first, then person's state
                // when human detection is supported. With no recording-type capability,
                // refreshView hides the person row, so only MOVEMENT can be sent.
                List<Integer> list = new ArrayList<>();
                if (motionDetectionSh.isChecked())
                    list.add(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue());
                if (device.getCapability().getSupportedRecordingTypes() != null && messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.HUMAN_DETECTION.getPosition()))
                    if (personDetectionSh.isChecked())
                        list.add(IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue());
                showProgressDialog();
                MessagePush messagePush = deviceConfig.getMessagePush();
                messagePush.setMessagePushType(list.stream().mapToInt(x -> x).toArray());
                messagePushModel.setDeviceJsonData(messagePushModel.getSetConfigParam(messagePush, deviceSN));
            }
        });
        notifIntervalRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The interval is edited on another screen; onResume calls refreshView on return,
                // so timeIntervalTV is re-read from the cache.
                ActivityJumpUtil.startPushInterval(deviceSN);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private void refreshView() {
        // Without an id or a cached config string, the widgets and deviceConfig stay as they are.
        if (deviceSN == null) return;
        String configCache = HsStringCache.getInstance().queryCache(deviceSN, null);
        if (configCache == null) return;
        Log.d(TAG, "configCache =>" + configCache);
        // Replaces deviceConfig on every call; the null checks below cover a null parse result.
        deviceConfig = GsonUtil.jsonToObject(configCache, HsDeviceConfig.class);
        if (deviceConfig != null && deviceConfig.getMessagePush() != null) {
            // Only a value of 1 counts as enabled and shows the push options; any other value
            // hides them and unchecks the main switch.
            if (deviceConfig.getMessagePush().getMessagePushEnable() == 1) {
                acceptPushRel.setVisibility(View.VISIBLE);
                notAcceptPushRel.setVisibility(View.VISIBLE);
                notifIntervalCV.setVisibility(View.VISIBLE);
                notifEventTypeTV.setVisibility(View.VISIBLE);
                notifEventTypeCV.setVisibility(View.VISIBLE);
                tipsTV.setVisibility(View.VISIBLE);
                notifyEnableSh.setChecked(true);
                // notificationType 0 checks accectPushCb, 1 checks acceptNoPushCb, and any other
                // value leaves both unchecked.
                if (deviceConfig.getMessagePush().getNotificationType() == 0) {
                    accectPushCb.setChecked(true);
                    acceptNoPushCb.setChecked(false);
                } else if (deviceConfig.getMessagePush().getNotificationType() == 1) {
                    accectPushCb.setChecked(false);
                    acceptNoPushCb.setChecked(true);
                } else {
                    accectPushCb.setChecked(false);
                    acceptNoPushCb.setChecked(false);
                }
                // Shows the interval with the minute label appended, so an interval of 5 shows 5
                // followed by that string.
                timeIntervalTV.setText(deviceConfig.getMessagePush().getNotificationInterval() + getString(R.string.hs_setting_minute));
            } else {
                notifyEnableSh.setChecked(false);
                acceptPushRel.setVisibility(View.GONE);
                notAcceptPushRel.setVisibility(View.GONE);
                notifIntervalCV.setVisibility(View.GONE);
                notifEventTypeTV.setVisibility(View.GONE);
                notifEventTypeCV.setVisibility(View.GONE);
                tipsTV.setVisibility(View.GONE);
            }
        }
        if (deviceConfig == null) return;
        // Without recording type capabilities only motion detection is offered
        if (device.getCapability().getSupportedRecordingTypes() == null) {
            findViewById(R.id.personDetectionRel).setVisibility(View.GONE);
            // The switch shows whether intellPushIsOpen finds MOVEMENT among the config's push
            // types.
            if (messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue(), deviceConfig.getMessagePush()))
                motionDetectionSh.setChecked(true);
            else
                motionDetectionSh.setChecked(false);
        } else {
            // Each detection row is tested against its own position in the capability list; rows
            // are only ever set to GONE here, so a hidden row stays hidden for the activity's
            // lifetime.
            if (!messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.MOTION_DETECTION.getPosition())) {
                findViewById(R.id.motionDetectionRel).setVisibility(View.GONE);
            } else {
                if (messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue(), deviceConfig.getMessagePush()))
                    motionDetectionSh.setChecked(true);
                else
                    motionDetectionSh.setChecked(false);
            }
            if (!messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.HUMAN_DETECTION.getPosition())) {
                findViewById(R.id.personDetectionRel).setVisibility(View.GONE);
            } else {
                if (messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue(), deviceConfig.getMessagePush()))
                    personDetectionSh.setChecked(true);
                else
                    personDetectionSh.setChecked(false);
            }

        }

    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated
     * activity_message_push layout.
     */
    private void initView() {
        messagePushTitle = (TitleView) findViewById(R.id.messagePushTitle);
        messagePushTitle.setTitle(getString(R.string.hs_MsgNotification));
        notifyEnableSh = (Switch) findViewById(R.id.notifyEnableSh);
        acceptPushRel = (RelativeLayout) findViewById(R.id.acceptPushRel);
        notAcceptPushRel = (RelativeLayout) findViewById(R.id.notAcceptPushRel);
        acceptNoPushCb = (CheckBox) findViewById(R.id.acceptNoPushCb);
        accectPushCb = (CheckBox) findViewById(R.id.accectPushCb);
        notifIntervalCV = (CardView) findViewById(R.id.notifIntervalCV);
        notifEventTypeTV = (TextView) findViewById(R.id.notifEventTypeTV);
        notifEventTypeCV = (CardView) findViewById(R.id.notifEventTypeCV);
        tipsTV = (TextView) findViewById(R.id.tipsTV);
        timeIntervalTV = (TextView) findViewById(R.id.timeIntervalTV);
        personDetectionSh = (Switch) findViewById(R.id.personDetectionSh);
        motionDetectionSh = (Switch) findViewById(R.id.motionDetectionSh);
        notifIntervalRel = (RelativeLayout) findViewById(R.id.notifIntervalRel);
        messagePushTitle.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessagePushActivity.this.finish();
            }
        });
    }
}
