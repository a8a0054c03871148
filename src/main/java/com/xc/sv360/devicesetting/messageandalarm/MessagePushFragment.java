/*
 * Shows and edits a device's message-push settings: the master push switch, the push-mode choice,
 * the switches for each detection event type, and, for a device with attached cameras, one switch
 * per channel. initView copies config, id and device from the activity-scoped DeviceSettingModel
 * into this fragment's MessagePushModel, attaches listeners and starts observing set-config
 * responses. Each user action shows a progress dialog and calls a MessagePushModel setter. When a
 * response reports success, refreshView redraws every control from the config held by
 * DeviceSettingModel. The canChange flag stops the master switch's listener from reacting while
 * the code itself sets checked states.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hs.smart.base.BaseMVVMFragment;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.HsSmartHubChannelMessagePushConfig;
import com.hs.smart.bean.device.config.HsSmartHubChannelMessagePushConfigAdapterItem;
import com.hs.smart.bean.device.config.IntelligentDetectionType;
import com.hs.smart.bean.device.config.RecordFileType;
import com.hs.smart.dialog.NotSupportDeviceTipsDialogFragment;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.ToastUtils;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.databinding.FragmentMessagePushBinding;
import com.xc.sv360.devicesetting.viewmodel.DeviceSettingModel;
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScopeKt;

public class MessagePushFragment extends BaseMVVMFragment<MessagePushModel, FragmentMessagePushBinding> {

    private MessagePushModel messagePushModel;
    private DeviceSettingModel deviceSettingModel;
    private HsSmartHubChannelMessagePushSwitchAdapter mSmartHubChannelMessagePushSwitchAdapter;

    /**
     * While false, the master switch listener ignores changes, so a setChecked made by refreshView
     * or by the cancel path of pushOffTips sends no request and opens no dialog.
     */
    private boolean canChange = true;

    @Override
    public int getLayoutId() { return R.layout.fragment_message_push; }

    @Override
    public void initView() {
        // Scoped to requireActivity(), so this fragment reads the same config, id and device that
        // the hosting activity's DeviceSettingModel holds.
        deviceSettingModel = new ViewModelProvider(requireActivity()).get(DeviceSettingModel.class);
        messagePushModel = getMViewModel();
        // The push model receives its config, id and device before any listener is attached.
        messagePushModel.setDeviceConfig(deviceSettingModel.getDeviceConfig());
        messagePushModel.setMDeviceId(deviceSettingModel.getDeviceId());
        messagePushModel.setMHsDevice(deviceSettingModel.getDevice());
        initListener();
        listenModelResponse();
    }

    private void listenModelResponse() {
        // A null value is the cleared state posted below and is skipped. On success the view is
        // redrawn. On failure the message is shown, and the controls keep the state the user
        // tapped them into.
        messagePushModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if (setConfigResponse == null) { return; }
            dismissProgressDialog();
            if (setConfigResponse.getSuccess()) {
                refreshView();
            } else {
                ToastUtils.ToastMessage(requireContext(), setConfigResponse.getMsg());
            }
            // Clears the response once it is handled, so LiveData redelivering its last value to
            // an observer that becomes active again finds null and does nothing.
            messagePushModel.getSetConfigMd().postValue(null);
        });
    }

    /**
     * 界面点击事件
     */
    private void initListener() {
        FragmentMessagePushBinding mViewBinding = getMViewBinding();
        if (mViewBinding == null) { return; }
        // Turning the switch on sends the request at once. Turning it off first goes through the
        // confirmation in pushOffTips, whose cancel path turns the switch back on.
        mViewBinding.notifyEnableSh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!canChange) { return; }
            if (isChecked) {
                showProgressDialog();
                messagePushModel.setPushSwitch(true);
            } else {
                pushOffTips();
            }
        });
        // A CheckBox toggles before onClick runs, so isChecked here is the state after the tap. A
        // tap that leaves the box unchecked sends nothing. This box sends mode true and the next
        // box sends mode false.
        mViewBinding.accectPushCb.setOnClickListener(v -> {
            if (!mViewBinding.accectPushCb.isChecked()) { return; }
            showProgressDialog();
            messagePushModel.setPushMode(true);
        });
        mViewBinding.acceptNoPushCb.setOnClickListener(v -> {
            if (!mViewBinding.acceptNoPushCb.isChecked()) { return; }
            showProgressDialog();
            messagePushModel.setPushMode(false);
        });
        // The event switches use click listeners rather than checked-change listeners, so
        // refreshView's setChecked calls never send requests. Each one sends its event type's
        // value with the switch's state after the tap.
        mViewBinding.personDetectionSh.setOnClickListener(v -> {
            showProgressDialog();
            messagePushModel.setEventSwitch(IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue(), mViewBinding.personDetectionSh.isChecked());
        });

        mViewBinding.motionDetectionSh.setOnClickListener(v -> {
            showProgressDialog();
            messagePushModel.setEventSwitch(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue(), mViewBinding.motionDetectionSh.isChecked());
        });
        mViewBinding.carDetectionSh.setOnClickListener(v -> {
            showProgressDialog();
            messagePushModel.setEventSwitch(IntelligentDetectionType.SDK_ALARM_EVENT_CAR.getValue(), mViewBinding.carDetectionSh.isChecked());
        });

        mViewBinding.motorDetectionSh.setOnClickListener(v -> {
            showProgressDialog();
            messagePushModel.setEventSwitch(IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.getValue(), mViewBinding.motorDetectionSh.isChecked());
        });

        // Opens the push-interval screen for this device id and channel. The interval text is
        // redrawn by onResume when the user comes back.
        mViewBinding.notifIntervalRel.setOnClickListener(v -> ActivityJumpUtil.startPushInterval(deviceSettingModel.getDeviceId(),  deviceSettingModel.getDeviceChannel()));

        mViewBinding.icMessageEventTypeTips.setOnClickListener(v->showMessagePushTypeTips());
    }

    private void showMessagePushTypeTips() {
        FragmentMessagePushBinding mViewBinding = getMViewBinding();
        if (mViewBinding != null) {
            NotSupportDeviceTipsDialogFragment.newInstance(getString(R.string.hs_NotifOffNote))
                .showAt(mViewBinding.icMessageEventTypeTips, getParentFragmentManager());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    /**
     * Redraws every control from deviceSettingModel's config. A notification type of 0 shows all
     * the detail rows and turns the master switch on. Any other value hides those rows and turns
     * it off. canChange stays false for the whole redraw.
     */
    private void refreshView() {
        FragmentMessagePushBinding mViewBinding = getMViewBinding();
        if (mViewBinding == null) { return; }
        canChange = false;
        HsDeviceConfig deviceConfig =  deviceSettingModel.getDeviceConfig();
        if (deviceConfig == null) { return; }
        if (deviceConfig.getMessagePush().getNotificationType() == 0) {
            mViewBinding.notifIntervalCV.setVisibility(View.VISIBLE);
            mViewBinding.acceptPushRel.setVisibility(View.VISIBLE);
            mViewBinding.notAcceptPushRel.setVisibility(View.VISIBLE);
            mViewBinding.notifEventTypeTV.setVisibility(View.VISIBLE);
            mViewBinding.notifEventTypeCV.setVisibility(View.VISIBLE);
            mViewBinding.messagePushTip.setVisibility(View.VISIBLE);
            mViewBinding.notifyEnableSh.setChecked(true);
            // Inside this branch the type is already 0, so the accept box ends up checked and the
            // other one unchecked.
            if (deviceConfig.getMessagePush().getNotificationType() == 0) {
                mViewBinding.accectPushCb.setChecked(true);
                mViewBinding.acceptNoPushCb.setChecked(false);
            } else if (deviceConfig.getMessagePush().getNotificationType() == 1) {
                mViewBinding.accectPushCb.setChecked(false);
                mViewBinding.acceptNoPushCb.setChecked(true);
            } else {
                mViewBinding.accectPushCb.setChecked(false);
                mViewBinding.acceptNoPushCb.setChecked(false);
            }
            // For example, an interval of 5 is shown as "5" followed by the localized minute
            // string.
            mViewBinding.timeIntervalTV.setText(new StringBuilder().append(deviceConfig.getMessagePush().getNotificationInterval()).append(getString(R.string.hs_setting_minute)).toString());
        } else {
            mViewBinding.notifyEnableSh.setChecked(false);
            mViewBinding.acceptPushRel.setVisibility(View.GONE);
            mViewBinding.notAcceptPushRel.setVisibility(View.GONE);
            mViewBinding.notifIntervalCV.setVisibility(View.GONE);
            mViewBinding.notifEventTypeTV.setVisibility(View.GONE);
            mViewBinding.notifEventTypeCV.setVisibility(View.GONE);
            mViewBinding.messagePushTip.setVisibility(View.GONE);
        }


        HsDevice device = deviceSettingModel.getDevice();
        // The tips icon next to the event-type title appears only for a hub device.
        if (device.isHub()) {
            mViewBinding.icMessageEventTypeTips.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.icMessageEventTypeTips.setVisibility(View.GONE);
        }
        // Each event row is tested with printBinary against the supported recording types at that
        // type's RecordFileType position. An unsupported row is hidden, and a supported row's
        // switch mirrors intellPushIsOpen for the matching event value. Rows are only ever hidden
        // here and are never made visible again.
        if (Objects.nonNull(device.getCapability()) && device.getCapability().getSupportedRecordingTypes() != null) {
            if (!messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.MOTION_DETECTION.getPosition()))
                findViewById(R.id.motionDetectionRel).setVisibility(View.GONE);
            else
                mViewBinding.motionDetectionSh.setChecked(messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue(), deviceConfig.getMessagePush()));

            if (!messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.HUMAN_DETECTION.getPosition()))
                findViewById(R.id.personDetectionRel).setVisibility(View.GONE);
            else
                mViewBinding.personDetectionSh.setChecked(messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_HUMAN.getValue(), deviceConfig.getMessagePush()));

            if (!messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.CAR_DETECTION.getPosition()))
                findViewById(R.id.carDetectionRel).setVisibility(View.GONE);
            else
                mViewBinding.carDetectionSh.setChecked(messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_CAR.getValue(), deviceConfig.getMessagePush()));

            if (!messagePushModel.printBinary(device.getCapability().getSupportedRecordingTypes(), RecordFileType.NON_MOTORIZED_VEHICLE.getPosition()))
                findViewById(R.id.motorDetectionRel).setVisibility(View.GONE);
            else
                mViewBinding.motorDetectionSh.setChecked(messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_NON_MOTOR_VEHICLE.getValue(), deviceConfig.getMessagePush()));

        } else {
            // Without capability data, only the person row is hidden and only the motion switch is
            // set. The car and motor rows keep their current state.
            findViewById(R.id.personDetectionRel).setVisibility(View.GONE);
            mViewBinding.motionDetectionSh.setChecked(messagePushModel.intellPushIsOpen(IntelligentDetectionType.SDK_ALARM_EVENT_MOVEMENT.getValue(), deviceConfig.getMessagePush()));
        }

        // The per-channel list is built only when the config has channel entries, the model's
        // device is non-null and its IPC list is non-empty. It is visible only when the
        // notification type is 0, and a new adapter replaces the old one on every refresh.
        List<HsSmartHubChannelMessagePushConfig> channelConfig = deviceConfig.getMessagePush().getChannelConfig();
        if (channelConfig != null) {
            HsDevice mHsDevice = messagePushModel.getMHsDevice();
            if (mHsDevice != null) {
                List<HsDevice> ipcList = mHsDevice.getIPCList();
                if (ipcList.size() > 0) {
                    if (deviceConfig.getMessagePush().getNotificationType() == 0) {
                        mViewBinding.channelSwitchTitle.setVisibility(View.VISIBLE);
                        mViewBinding.channelSwitchRv.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.channelSwitchTitle.setVisibility(View.GONE);
                        mViewBinding.channelSwitchRv.setVisibility(View.GONE);
                    }
                    mSmartHubChannelMessagePushSwitchAdapter = new HsSmartHubChannelMessagePushSwitchAdapter();
                    mViewBinding.channelSwitchRv.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
                    mViewBinding.channelSwitchRv.setAdapter(mSmartHubChannelMessagePushSwitchAdapter);
                    // 设备 通道 推送开关 关联
                    List<HsSmartHubChannelMessagePushConfigAdapterItem> itemList = new ArrayList<>();
                    // Pairs each IPC with every channel config whose channel equals the IPC's
                    // channel. A shared IPC also needs a share_permission string containing "3".
                    // For example, an unshared IPC on channel 2 with configs for channels 1 and 2
                    // yields one item.
                    for (HsDevice ipcItem : ipcList) {
                        for (HsSmartHubChannelMessagePushConfig pushItem : channelConfig) {
                            if (ipcItem.isShare()) {
                                if (ipcItem.getChannel() != null && ipcItem.getChannel() == pushItem.channel && ipcItem.getShare_permission() != null && ipcItem.getShare_permission().contains("3")) {
                                    HsSmartHubChannelMessagePushConfigAdapterItem configAdapterItem = new HsSmartHubChannelMessagePushConfigAdapterItem();
                                    configAdapterItem.hsDevice = ipcItem;
                                    configAdapterItem.pushConfig = pushItem;
                                    itemList.add(configAdapterItem);
                                }
                            } else {
                                if (ipcItem.getChannel() != null && ipcItem.getChannel() == pushItem.channel) {
                                    HsSmartHubChannelMessagePushConfigAdapterItem configAdapterItem = new HsSmartHubChannelMessagePushConfigAdapterItem();
                                    configAdapterItem.hsDevice = ipcItem;
                                    configAdapterItem.pushConfig = pushItem;
                                    itemList.add(configAdapterItem);
                                }
                            }
                        }
                    }
                    mSmartHubChannelMessagePushSwitchAdapter.submitList(itemList);
                    // A channel toggle sends enableChannelPush with 1 for on and 0 for off,
                    // without showing a progress dialog. The lambda returns null to satisfy the
                    // listener's return type.
                    mSmartHubChannelMessagePushSwitchAdapter.setOnCheckedChangeListener((t, channel) -> {
                        messagePushModel.enableChannelPush(channel, (t ? 1 : 0));
                        return null;
                    });
                }
            }
        }
        // Turns user input back on only after every programmatic setChecked above has run.
        canChange = true;
    }


    /**
     * 关闭消息推送前的确认提示
     */
    private void pushOffTips() {

        // The first handler turns the switch back on, with canChange false around the call so the
        // listener does not fire again. The second shows progress and sends the switch-off
        // request; its result reaches the observer in listenModelResponse.
        showDialog("",
                requireActivity().getString(R.string.hs_off_push_tips),
                getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm),
                true, true,
                false, true,
                (dialog, which) -> {
                    FragmentMessagePushBinding mViewBinding = getMViewBinding();
                    if (mViewBinding != null) {
                        canChange = false;
                        mViewBinding.notifyEnableSh.setChecked(true);
                        canChange = true;
                    }
                }, (dialog, which) -> {
                    showProgressDialog();
                    messagePushModel.setPushSwitch(false);
                });

    }

    /**
     * Each call builds a new MainScope and returns its context.
     */
    @Override
    public CoroutineContext getCoroutineContext() { return CoroutineScopeKt.MainScope().getCoroutineContext(); }
}
