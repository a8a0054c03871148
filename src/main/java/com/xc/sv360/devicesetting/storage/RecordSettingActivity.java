/*
 * Shows a device's storage card status, its recording switch and recording mode, and runs a card
 * format with a simulated progress dialog. onCreate fills a StorageSettingModel with the injected
 * id and channel and with the cached config and device, and onResume then queries device info
 * tagged "normal". The query result and set-config results come back through the model's LiveData,
 * and the observers route them by response message to the status or format handlers. A format runs
 * sdFormat on a new thread and, after success, queries device info tagged "format". Meanwhile a
 * one-second Timer raises the progress dialog and fails the attempt after FORMAT_TIME_OUT ticks.
 * The fields formatFailed, formatSecond, currentProgress and autoRetryTimes are shared by the
 * format callbacks, the timer and the dialogs.
 */
package com.xc.sv360.devicesetting.storage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.RecordTypeConfigEnu;
import com.hs.smart.bean.param.EmptyParam;
import com.hs.smart.device.api.HsDeviceRequest;
import com.hs.smart.device.api.HsDeviceSettingCallback;
import com.hs.smart.dialog.HsProgressDialog;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.viewmodel.StorageSettingModel;

import java.text.DecimalFormat;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RecordSettingActivity extends BaseActivity {
    private static final String TAG = "RecordSettingActivity";
    /**
     * Tick limit for a format: with one tick per second, starting after one second, a format still
     * running after about 90 seconds is treated as failed.
     */
    private final static int FORMAT_TIME_OUT = 90;

    private TitleView sdStorageTitle;
    private TextView sdStatusTv;
    private ImageView sdImgIV;
    private ConstraintLayout spaceInfo;
    private TextView spaceTotal;
    private TextView spaceAvailable;
    private TextView recordModeTV;
    private Switch recordEnableSh;

    private HsProgressDialog progressDialog;
    /**
     * Timer ticks counted against FORMAT_TIME_OUT, set back to zero in onResetFailed.
     */
    private int formatSecond = 0;
    /**
     * Makes onResetFailed act once per attempt; startResetSdCar clears it.
     */
    private boolean formatFailed = false;
    private TimerTask mTask;
    private Timer mTimer;
    /**
     * Lowered while setSwitchOnOff sets the switch in code, so the checked listener does not send
     * a set request for a change the user did not make.
     */
    private boolean canChange = true;
    private StorageSettingModel storageSettingModel;
    public HsDeviceConfig deviceConfig;

    @Autowired(name = "device_id")
    public String deviceId;
    @Autowired(name = "device_channel")
    public int deviceChannel = -1;

    /**
     * Fake format progress in percent, raised by the timer up to 90 and set to 100 on success.
     */
    private int currentProgress = 0;
    /**
     * Automatic format retries made after "(401)" or "(405)" errors, capped at 3.
     */
    private int autoRetryTimes = 0;
    /**
     * Last storage status: 0 and 3 show an anomaly, 1 and 2 show space. When no single-capacity
     * list comes back, the previous value is kept, starting at 3.
     */
    private int state = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deviceId and deviceChannel are read below.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_record_setting);
        setStatusBarTextColor(true);
        // Views are bound before initListener, which uses recordEnableSh.
        initView();
        storageSettingModel = new ViewModelProvider(this).get(StorageSettingModel.class);
        storageSettingModel.setMDeviceId(deviceId);
        storageSettingModel.setMDeviceChannel(deviceChannel);
        storageSettingModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        // The device may be absent from the cache, in which case getStoreData returns without
        // querying.
        storageSettingModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId,deviceChannel));
        // Runs after the model is set up because it observes the model's LiveData.
        initListener();

    }

    private void initListener() {
        this.findViewById(R.id.sdformatLin).setOnClickListener(view -> showSDFormatPop());
        this.findViewById(R.id.recordModeRel).setOnClickListener(view -> ActivityJumpUtil.startRecordType(deviceId, "1", deviceChannel));
        // Only user toggles reach the model; the progress dialog shown here is dismissed by the
        // setConfigMd observer.
        recordEnableSh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (canChange) {
                showProgressDialog();
                storageSettingModel.setRecordSwitch(isChecked);
            }
        });
        // Resetting the value to null after handling means a later observer is not replayed an old
        // result, and the null emission itself is ignored by the null check.
        storageSettingModel.getSetConfigMd().observe(this, it -> {
            //set值返回
            if (it != null) {
                dismissProgressDialog();
                if (it.getSuccess()) {
                    refreshView();
                } else {
                    ToastUtils.showToast(this, it.getMsg(), 0);
                }
                storageSettingModel.getSetConfigMd().postValue(null);
            }
        });
        //get值返回
        storageSettingModel.getNormalResponseLiveData().observe(this, it -> {
            // Answers come from getDeviceInfoData, and the message is matched against the tags
            // used by getStoreData and the format callback, "normal" and "format".
            dismissProgressDialog();
            if (it.getCode() != 0) {
                ToastUtils.showToast(this, it.getMsg(), 0);
            } else {
                if (it.getMsg().equals("normal")) {
                    if (it.getData() != null) {
                        showStorageStatus((HsDevice) it.getData());
                    }
                } else if (it.getMsg().equals("format") && it.getData() != null) {
                    showStorageFormatStatus((HsDevice) it.getData());
                }
                // Runs for every response with code 0, whatever its message.
                refreshView();
            }
        });

    }

    /**
     * Sums total and available space over all non-null capacity entries and divides by 1024 before
     * appending "GB", so the sums are read as megabytes. For example, 30720 total and 512
     * available show "30.0GB" and "0.5GB".
     */
    private void showStorageStatus(HsDevice deviceInfo) {
        LogUtils.i(TAG, "DeviceInfo data = " + GsonUtil.objToJson(deviceInfo));
        if (null != deviceInfo.getDevice_info_extend()) {
            long totalAll = 0;
            long availableAll = 0;
            if (null != deviceInfo.getDevice_info_extend().getStorage_capacity()) {
                for (int i = 0; i < deviceInfo.getDevice_info_extend().getStorage_capacity().size(); i++) {
                    if (deviceInfo.getDevice_info_extend().getStorage_capacity().get(i) != null) {
                        totalAll += deviceInfo.getDevice_info_extend().getStorage_capacity().get(i).getStorage_total();
                        availableAll += deviceInfo.getDevice_info_extend().getStorage_capacity().get(i).getStorage_available();
                    }
                }
            }
            // A single capacity entry's own status wins, then the device-level status, then 3.
            // With several entries, only the device-level status or 3 is used.
            if (null != deviceInfo.getDevice_info_extend().getStorageCapacity()) {
                if (deviceInfo.getDevice_info_extend().getStorageCapacity().size() == 1) {
                    if (deviceInfo.getDevice_info_extend().getStorageCapacity().get(0).getStorage_status() == null) {
                        state = deviceInfo.getDevice_info_extend().getStorage_status() == null ? 3 : deviceInfo.getDevice_info_extend().getStorage_status();
                    } else {
                        state = deviceInfo.getDevice_info_extend().getStorageCapacity().get(0).getStorage_status();
                    }
                } else {
                    state = deviceInfo.getDevice_info_extend().getStorage_status() == null ? 3 : deviceInfo.getDevice_info_extend().getStorage_status();
                }
            }
            // Statuses outside 0 to 3 leave the views as they were.
            switch (state) {
                case 0:
                case 3:
                    sdImgIV.setImageResource(R.mipmap.sd_unnormal);
                    sdStatusTv.setTextColor(getColor(R.color.text_color_delete));
                    sdStatusTv.setVisibility(View.VISIBLE);
                    sdStatusTv.setText(getString(R.string.hs_Anomaly));
                    spaceInfo.setVisibility(View.GONE);
                    break;
                case 1:
                case 2:
                    sdImgIV.setImageResource(R.mipmap.sd_normal);
                    sdStatusTv.setVisibility(View.GONE);
                    spaceInfo.setVisibility(View.VISIBLE);
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                    float total = (float) totalAll / 1024;
                    String strTotal = decimalFormat.format(total);
                    // DecimalFormat would print "0.0" for an empty card, so zero is shown as "0".
                    strTotal = total == 0 ? "0" : strTotal;
                    spaceTotal.setText(strTotal + "GB");
                    float available = (float) availableAll / 1024;
                    String strAvailable = decimalFormat.format(available);
                    strAvailable = available == 0 ? "0" : strAvailable;
                    spaceAvailable.setText(strAvailable + "GB");
                    break;
            }
        }

    }


    /**
     * Uses the same status rule as showStorageStatus, but in a local that starts at 3, so a
     * missing extend or capacity list counts as failure. Statuses 0 and 3 end the format as
     * failed, and 1 and 2 end it as a success. Other values leave the dialog and timer running
     * until the timeout.
     */
    private void showStorageFormatStatus(HsDevice deviceInfo) {
        int temp = 3;
        if (null != deviceInfo.getDevice_info_extend()) {
            if (null != deviceInfo.getDevice_info_extend().getStorageCapacity()) {
                if (deviceInfo.getDevice_info_extend().getStorageCapacity().size() == 1) {
                    if (deviceInfo.getDevice_info_extend().getStorageCapacity().get(0).getStorage_status() != null) {
                        temp = deviceInfo.getDevice_info_extend().getStorageCapacity().get(0).getStorage_status();
                    } else if (deviceInfo.getDevice_info_extend().getStorage_status() != null) {
                        temp = deviceInfo.getDevice_info_extend().getStorage_status();
                    }
                } else {
                    if (deviceInfo.getDevice_info_extend().getStorage_status() != null) {
                        temp = deviceInfo.getDevice_info_extend().getStorage_status();
                    }
                }
            }
        }
        switch (temp) {
            case 0:
            case 3:
                // A no-op when the timeout or a request failure already ended this attempt.
                onResetFailed();
                sdStatusTv.setTextColor(getColor(R.color.text_color_delete));
                sdStatusTv.setVisibility(View.VISIBLE);
                sdStatusTv.setText(getString(R.string.hs_Anomaly));
                spaceInfo.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
                hideHsProgressDialog(true);
                sdStatusTv.setVisibility(View.GONE);
                spaceInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
        // Reloads status on each return to the screen, for example after the record-type screen
        // opens from recordModeRel.
        getStoreData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the Timer so its thread stops posting progress once the activity is destroyed.
        stopTimer();
    }

    private void getStoreData() {
        // Without a cached device there is nothing to query.
        if (storageSettingModel.getMHsDevice() == null) return;
        showProgressDialog();
        boolean isCh = storageSettingModel.getMHsDevice()!=null?storageSettingModel.getMHsDevice().isChannel():false;
        // For a channel device, the query targets the host device id with the channel number.
        // Otherwise it uses the device's own id with a null channel.
        String deviceId = storageSettingModel.getMHsDevice().isChannel()
                ? storageSettingModel.getMHsDevice().getMHostDeviceId()
                : storageSettingModel.getMHsDevice().getDeviceId();
        Integer channel = storageSettingModel.getMHsDevice().isChannel()
                ? storageSettingModel.getMHsDevice().getChannel()
                : null;
        storageSettingModel.getDeviceInfoData(deviceId,"normal",isCh,channel);
    }


    private void showSDFormatPop() {
        // The cancel action does nothing beyond closing. Confirm starts a fresh format attempt.
        showDialog("",
                getString(R.string.hs_Format_Desc),
                getString(R.string.hs_common_cancel),
                getString(R.string.hs_common_confirm),
                true, true, false, true,
                (dialog, which) -> {

                },
                (dialog, which) -> startResetSdCar(false));
    }

    /**
     * A retry (isRetryBool true) keeps the running progress dialog, the timer and the retry count.
     * A fresh attempt resets the count and opens a new dialog, which starts a new timer.
     */
    private void startResetSdCar(boolean isRetryBool) {
        formatFailed = false;
        if (!isRetryBool) {
            autoRetryTimes = 0;
            showHsProgressDialog();
        }
        // The request is started from a new thread, and the five-second sleep in onSuccess blocks
        // whichever thread delivers that callback.
        new Thread(() -> new HsDeviceRequest().sdFormat(deviceId, deviceChannel, null, new HsDeviceSettingCallback<EmptyParam>() {
            @Override
            public void onSuccess(EmptyParam result) {
                //延迟5秒后再查询存储状态
                try {
                    Thread.sleep(5000);
                    boolean isCh = storageSettingModel.getMHsDevice()!=null?storageSettingModel.getMHsDevice().isChannel():false;
                    String deviceId = storageSettingModel.getMHsDevice().isChannel()
                            ? storageSettingModel.getMHsDevice().getMHostDeviceId()
                            : storageSettingModel.getMHsDevice().getDeviceId();
                    Integer channel = storageSettingModel.getMHsDevice().isChannel()
                            ? storageSettingModel.getMHsDevice().getChannel()
                            : null;
                    // Tagged "format" so the observer hands the answer to showStorageFormatStatus
                    // rather than showStorageStatus.
                    storageSettingModel.getDeviceInfoData(deviceId,"format",isCh,channel);
                } catch (InterruptedException e) {
                    LogUtils.w("");
                }
            }

            @Override
            public void onFailed(String error) {
                if (error != null) {
                    // Only errors containing "(401)" or "(405)" are retried. With autoRetryTimes
                    // at 0, 1 and 2, a retry is made, and at 3 the attempt fails, so there are
                    // four requests at most.
                    if (error.contains("(401)") || error.contains("(405)")) {
                        if (autoRetryTimes < 3) {
                            startResetSdCar(true);
                            autoRetryTimes++;
                        } else {
                            formatFail(error);
                        }
                    } else {
                        formatFail(error);
                    }
                } else {
                    // A null error also fails the attempt; the string passed here is not
                    // displayed.
                    formatFail(getString(R.string.hs_sdcar_format_failure));
                }
            }
        })).start();
    }

    private void formatFail(String error) {
        // Failure handling touches views, so it is moved to the UI thread; the error text is not
        // shown.
        runOnUiThread(RecordSettingActivity.this::onResetFailed);
    }

    private void onResetFailed() {
        // The timeout and a request failure can both arrive, and this guard makes only the first
        // one show the failure dialog.
        if (formatFailed) return;
        formatSecond = 0;
        formatFailed = true;
        hideHsProgressDialog(false);
    }

    /**
     * Each fresh attempt creates a new dialog and restarts the timer from zero progress.
     */
    private void showHsProgressDialog() {
        progressDialog = HsProgressDialog.newInstance(
                getString(R.string.hs_formatting_in_progress));
        progressDialog.show(getSupportFragmentManager(), "");
        startTimer();
    }

    private void hideHsProgressDialog(boolean isSuccess) {
        // The timer is stopped first so no tick overwrites the final progress or fires a timeout.
        stopTimer();
        if (isSuccess) {
            if (progressDialog != null) {
                currentProgress = 0;
                // Jumps to 100 and waits 500 ms so the full bar is visible before the completion
                // dialog appears. Confirming that dialog reloads status through getStoreData.
                progressDialog.setProgress(100);
                // spaceAvailable only serves as a view whose postDelayed runs the block on the UI
                // thread.
                spaceAvailable.postDelayed(() -> {
                    progressDialog.dismiss();
                    showDialog("",
                            getString(R.string.hs_sdcar_format_completed),
                            "",
                            getString(R.string.hs_common_known),
                            true,
                            true,
                            false,
                            false,
                            (dialog, which) -> {

                            },
                            (dialog, which) -> getStoreData());
                }, 500);
            }
        } else {
            currentProgress = 0;
            progressDialog.dismiss();
            // The retry button calls startResetSdCar(false), so the retry count starts again from
            // zero.
            showDialog("",
                    getString(R.string.hs_sdcar_format_failure),
                    getString(R.string.hs_common_cancel),
                    getString(R.string.hs_common_retry),
                    true,
                    true,
                    false,
                    false,
                    (dialog, which) -> {
                    },
                    (dialog, which) -> startResetSdCar(false));
        }
    }

    private void startTimer() {
        // Each tick, one second apart after a one-second delay, adds 0 to 4 to the progress and
        // clamps it at 90. For example, an average gain of 2 per tick reaches 90 after about 45
        // ticks, well before the 90-tick timeout.
        currentProgress = 0;
        Random random = new Random();
        // Cancels any earlier task and timer so only one timer drives the dialog.
        stopTimer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                if (formatSecond < FORMAT_TIME_OUT) {
                    formatSecond++;
                    currentProgress += random.nextInt(5);
                    if (currentProgress > 90) {
                        currentProgress = 90;
                    }
                    if (progressDialog != null) {
                        // The TimerTask runs on the Timer's own thread, so the view update is
                        // posted to the UI thread.
                        runOnUiThread(() -> progressDialog.setProgress(currentProgress));
                    }
                } else {
                    //格式化超时
                    runOnUiThread(RecordSettingActivity.this::onResetFailed);
                }
            }
        };
        mTimer = new Timer();
        mTimer.schedule(mTask, 1000, 1000);
    }

    private void stopTimer() {
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void setSwitchOnOff(boolean isOn) {
        // Lowering canChange around setChecked keeps the checked listener from sending a set
        // request.
        canChange = false;
        recordEnableSh.setChecked(isOn);
        canChange = true;
        findViewById(R.id.recordModeRel).setVisibility(isOn ? View.VISIBLE : View.GONE);
    }

    private void refreshView() {
        // Reads the cached config afresh on each call. Without storage settings, the switch, mode
        // row and mode text are left untouched.
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        if (deviceConfig.getStorageSettings() == null) return;
        // A recording status of 1 turns the switch on and shows the mode row; any other value
        // turns it off and hides the row.
        setSwitchOnOff(deviceConfig.getStorageSettings().getRecordingSettings().getRecordingStatus() == 1);
        findViewById(R.id.recordModeRel).setVisibility(deviceConfig.getStorageSettings().getRecordingSettings().getRecordingStatus() == 1 ? View.VISIBLE : View.GONE);
        // Maps the recording type to its label, and an unknown type shows an empty label.
        if (deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType() == RecordTypeConfigEnu.ALLDAY_RECORD.getValue()) {
            recordModeTV.setText(getString(R.string.hs_AllDayVideo));
        } else if (deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType() == RecordTypeConfigEnu.TIME_RECORD.getValue()) {
            recordModeTV.setText(getString(R.string.hs_ScheduledVideo));
        } else if (deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType() == RecordTypeConfigEnu.EVENT_RECORD.getValue()) {
            recordModeTV.setText(getString(R.string.hs_EventVideo));
        } else {
            recordModeTV.setText("");
        }
    }

    /**
     * Binds views and sets up the transparent title bar, whose left button closes the screen.
     */
    private void initView() {
        sdStorageTitle = findViewById(R.id.sdStorageTitle);
        sdStorageTitle.setTitleBackground(R.color.color_transparent);
        sdStorageTitle.setStatus(R.color.color_transparent, false);
        sdStorageTitle.setTitle(R.string.hs_VideoSettings);
        sdStorageTitle.setLeftButtonOnClickListener(view -> finish());
        recordModeTV = findViewById(R.id.recordModeTV);
        recordEnableSh = findViewById(R.id.recordEnableSh);
        sdStatusTv = findViewById(R.id.sdStatusTv);
        sdImgIV = findViewById(R.id.sdImgIV);
        spaceInfo = findViewById(R.id.spaceInfo);
        spaceTotal = findViewById(R.id.spaceTotal);
        spaceAvailable = findViewById(R.id.spaceAvailable);
    }
}
