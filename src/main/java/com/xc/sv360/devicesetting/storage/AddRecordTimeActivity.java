/*
 * Screen for adding, editing or deleting one time slot in a device's recording schedule or
 * detection plan, chosen by planType. Launch extras are injected first, then the layout and
 * weekday list are built from them and the view model is given the cached device config. Saving
 * edits the chosen schedule list inside deviceConfig in place, remembering what was appended or
 * removed, and then hands the whole list to the view model. Either response observer finishes the
 * screen on success or undoes those edits through restoreSchedules on failure.
 */
package com.xc.sv360.devicesetting.storage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.StorageSettings;
import com.hs.smart.bean.device.config.SurveillanceSetup;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.TimeUtil;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.TimeWeeksAdapter;
import com.xc.sv360.devicesetting.dialog.TimeWeelPop;
import com.xc.sv360.devicesetting.viewmodel.StorageSettingModel;

import java.util.ArrayList;
import java.util.List;

public class AddRecordTimeActivity extends BaseActivity {

    public String deviceId;

    /**
     * Stays -1 when the launcher supplies no channel; it is used with deviceId to look up the
     * cached device.
     */
    public int deviceChannel = -1;

    /**
     * "2" selects the detection title and the detection list in modifyOldTime; addNewTime writes
     * to the recording schedule only for "1" and to the detection plan otherwise.
     */
    public String planType = "1";

    public String startTime;

    public String endTime;

    /**
     * Weekday value passed unchanged to the adapter's setWeekDays once the list has been laid out.
     */
    public int days = 0;

    /**
     * True when an existing slot is being edited: it shows the delete button and routes save
     * through modifyOldTime.
     */
    public boolean isReset = false;

    /**
     * Also the index where restoreSchedules puts a removed slot back after a failed save.
     */
    public int resetPosition = 0; // index of the schedule being modified

    /**
     * Reloaded from the cache on every resume; the save button does nothing while it is null.
     */
    public HsDeviceConfig deviceConfig;

    private TextView recordEndTimeTV;
    private TextView recordStartTimeTV;
    private RecyclerView timeScheduleRV;
    private TimeWeelPop weekPop;

    private StorageSettingModel storageSettingModel;

    private TimeWeeksAdapter adapter;

    // List changed by the save in progress, with the slot appended to it and the slot taken out.
    private List<StorageSettings.RecordingSchedule> pendingSchedules;
    /**
     * Set by modifyOldTime and addNewTime and cleared by restoreSchedules; compared by reference
     * when undoing, so only the exact appended object is taken off.
     */
    private StorageSettings.RecordingSchedule addedSchedule;
    private StorageSettings.RecordingSchedule removedSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and initView because initView reads planType,
        // isReset, startTime and endTime, which would otherwise still hold their initializers.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_record_time);
        setStatusBarTextColor(true);
        initView();
        storageSettingModel = new ViewModelProvider(this).get(StorageSettingModel.class);
        storageSettingModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        storageSettingModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));
        storageSettingModel.setMDeviceId(deviceId);

        initListener();
        initWeeksView();

    }

    private void initWeeksView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        timeScheduleRV.setLayoutManager(layoutManager);

        // The adapter is built inside post so the RecyclerView has been laid out and getWidth
        // returns its measured width rather than 0; until this runs, adapter is null.
        timeScheduleRV.post(() -> {
            int width = timeScheduleRV.getWidth();
            adapter = new TimeWeeksAdapter(width, this);
            adapter.setWeekDays(days);
            timeScheduleRV.setAdapter(adapter);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshView();
    }

    private void onRefreshView() {
        // Re-reading on each resume means the save works on the config as currently cached, not
        // the one seen at creation.
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
    }

    private void initListener() {
        findViewById(R.id.startTimeRel).setOnClickListener(view -> showListPop(recordStartTimeTV, true));

        findViewById(R.id.endTimeRel).setOnClickListener(view -> showListPop(recordEndTimeTV, false));


        // A non-null response closes the progress dialog, then finishes on success or undoes the
        // list edits and shows the message.
        storageSettingModel.getSetConfigMd().observe(this, cmdResponse -> {
            if (cmdResponse != null) {
                dismissProgressDialog();
                if (cmdResponse.getSuccess()) {
                    finish();
                } else {
                    restoreSchedules();
                    ToastUtils.showToast(this, cmdResponse.getMsg(), Toast.LENGTH_SHORT);
                }
                // Posting null clears the held value, and the null check above ignores it, so a
                // handled response is not acted on again by a later observer.
                storageSettingModel.getSetConfigMd().postValue(null);
            }

        });

        // Second result stream, judged by its code: 0 finishes the screen, any other code undoes
        // the list edits and shows the message.
        storageSettingModel.getNormalResponseLiveData().observe(this, resp -> {
            dismissProgressDialog();
            if (resp.getCode() != 0) {
                restoreSchedules();
                ToastUtils.showToast(this, resp.getMsg(), Toast.LENGTH_SHORT);
            } else {
                finish();
            }
        });

    }


    private void initView() {
        TitleView titleView = findViewById(R.id.recordAddTimeTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        recordEndTimeTV = findViewById(R.id.recordEndTimeTV);
        recordStartTimeTV = findViewById(R.id.recordStartTimeTV);
        timeScheduleRV = findViewById(R.id.timeScheduleRV);

        TextView deleteTime = findViewById(R.id.deleteTime);

        // Only "2" gets the detection title; any other planType shows the time-slot title.
        if (planType.equals("2"))
            titleView.setTitle(getString(R.string.hs_detection_time_range));
        else
            titleView.setTitle(getString(R.string.hs_TimeSlot));

        if (isReset) {
            deleteTime.setVisibility(View.VISIBLE);
        } else {
            deleteTime.setVisibility(View.GONE);
        }

        titleView.setLeftButtonOnClickListener(v -> finish());
        titleView.setTitleRightText(getString(R.string.hs_common_save));
        if (startTime != null) {
            recordStartTimeTV.setText(TimeUtil.getTimeAtDay(startTime));
        }

        if (endTime != null) {
            recordEndTimeTV.setText(TimeUtil.getTimeAtDay(endTime));
        }

        titleView.setRightTextOnClickListener(v -> {

            if (deviceConfig == null)
                return;
            // The weekday check comes before modifyOldTime, so no slot is removed from the list
            // when it fails.
            if (adapter.getSelectPos().isEmpty()) {
                ToastUtils.showToast(this, getString(R.string.hs_set_repentition_rule), Toast.LENGTH_SHORT);
                return;
            }

            // Editing removes the old slot and appends the new one, so an edited slot ends up last
            // in the list.
            if (isReset) {
                modifyOldTime(true);
            } else {
                addNewTime(true);
            }

        });

        // Deleting reuses modifyOldTime with isAdd false: the slot is removed and the list saved
        // with nothing appended; cancel does nothing.
        deleteTime.setOnClickListener(v -> {
            showDialog("", getString(R.string.hs_detecting_delete_tip),
                    getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm), true, true,
                    false, true,
                    (dialog, which) -> {
                    },
                    (dialog, which) -> modifyOldTime(false));
        });


    }


    private void addNewTime(boolean isAdd) {

        // Times come from the text views, which showListPop fills as HH:mm, not from the startTime
        // and endTime seconds strings.
        String start = recordStartTimeTV.getText().toString().trim();
        String end = recordEndTimeTV.getText().toString().trim();
        // Equal times are rejected only when adding; restoreSchedules first puts back any slot
        // modifyOldTime already removed.
        if (start.equals(end) && isAdd) {
            restoreSchedules();
            ToastUtils.ToastMessage(this,
                    getString(R.string.hs_common_time_limit));
            return;
        }
        // Selected weekday positions become a binary string, which is parsed in base 2 into a
        // bitmask; for example "101" gives 5.
        int selectPos = Integer.parseInt(StorageSettingModel.getBinaryString(adapter.getSelectPos()), 2);
        StorageSettings.RecordingSchedule schedule = new StorageSettings.RecordingSchedule();
        schedule.setWeekDays(selectPos);
        schedule.setStartTime(storageSettingModel.getSeconds(start));
        // 23:59 is 23*3600 + 59*60 = 86340 seconds; adding 59 gives 86399, one second before
        // midnight.
        int eTime = storageSettingModel.getSeconds(end);
        // 23:59 is stretched to the last second of the day
        schedule.setEndTime(eTime == 86340 ? eTime + 59 : eTime);
        // This check runs after that adjustment and, like the equal check, is skipped for a
        // delete, where the schedule built here is never added.
        if (schedule.getEndTime() < schedule.getStartTime() && isAdd) {
            restoreSchedules();
            ToastUtils.ToastMessage(this,
                    getString(R.string.hs_common_time_limit));
            return;
        }
        // "1" edits the recording schedule; every other value edits the detection plan.
        if (planType.equals("1")) {
            StorageSettings storageSettings = deviceConfig.getStorageSettings();

            // A missing list is replaced by a new one stored back in the config, so the list that
            // is sent is the same object restoreSchedules later edits.
            if (storageSettings.getRecordingSettings().getRecordingSchedule() == null) {
                List<StorageSettings.RecordingSchedule> recordingScheduleList = new ArrayList<>();
                if (isAdd) {
                    recordingScheduleList.add(schedule);
                }
                storageSettings.getRecordingSettings().setRecordingSchedule(recordingScheduleList);
            } else {
                // 新增
                if (isAdd) {
                    storageSettings.getRecordingSettings().getRecordingSchedule().add(schedule);
                }
            }

            // The list was changed in place before the request, so a failure must undo it through
            // restoreSchedules; addedSchedule stays unset on delete, so nothing is popped off on
            // undo.
            pendingSchedules = storageSettings.getRecordingSettings().getRecordingSchedule();
            if (isAdd) {
                addedSchedule = schedule;
            }
            showProgressDialog();
            storageSettingModel.setRecordSchedule(storageSettings.getRecordingSettings().getRecordingSchedule());
        } else {
            //监测
            SurveillanceSetup surveillanceSetup = deviceConfig.surveillanceSetup;

            // Same steps as the recording branch, applied to the surveillance plan.
            if (surveillanceSetup.getSurveillancePlan() == null) {
                List<StorageSettings.RecordingSchedule> schedules = new ArrayList<>();
                if (isAdd) {
                    schedules.add(schedule);
                }
                surveillanceSetup.setSurveillancePlan(schedules);
            } else {
                // 新增
                if (isAdd) {
                    surveillanceSetup.getSurveillancePlan().add(schedule);
                }
            }

            pendingSchedules = surveillanceSetup.getSurveillancePlan();
            if (isAdd) {
                addedSchedule = schedule;
            }
            showProgressDialog();
            storageSettingModel.setDetectionSchedule(surveillanceSetup.getSurveillancePlan());

        }
    }


    private void modifyOldTime(boolean isAdd) {
        List<StorageSettings.RecordingSchedule> schedules = null;
        // "2" reads the detection plan, and only when surveillanceSetup exists; any other value
        // reads the recording schedule.
        if (planType.equals("2")) {
            if (deviceConfig.surveillanceSetup != null) {
                SurveillanceSetup surveillanceSetup = deviceConfig.surveillanceSetup;
                schedules = surveillanceSetup.getSurveillancePlan();
            }
        } else {
            schedules = deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule();
        }

        if (schedules != null) {
            // Removal happens only when resetPosition < size; with [A, B, C] and resetPosition 1,
            // B is removed and kept, leaving [A, C], and an edit then appends the new slot to give
            // [A, C, B'].
            if (schedules.size() >= resetPosition + 1) {
                removedSchedule = schedules.remove(resetPosition);
                pendingSchedules = schedules;
            }
        }
        addNewTime(isAdd);
    }

    /**
     * Undoes a save's edits in reverse order: it pops the appended slot, then reinserts the
     * removed one, so in the example above [A, C, B'] becomes [A, C] and then [A, B, C].
     */
    private void restoreSchedules() {
        if (pendingSchedules != null) {
            int last = pendingSchedules.size() - 1;
            if (addedSchedule != null && last >= 0 && pendingSchedules.get(last) == addedSchedule) {
                pendingSchedules.remove(last);
            }
            // The bound check keeps add(index) from throwing IndexOutOfBoundsException when the
            // list has become shorter than resetPosition.
            if (removedSchedule != null && resetPosition <= pendingSchedules.size()) {
                pendingSchedules.add(resetPosition, removedSchedule);
            }
        }
        // Clearing all three lets the next save start fresh and makes a second call do nothing.
        pendingSchedules = null;
        addedSchedule = null;
        removedSchedule = null;
    }


    private void showListPop(TextView textView, boolean isStart) {
        // The picker opens at the hour and minute taken from the current startTime or endTime
        // seconds string.
        weekPop = new TimeWeelPop(this, getString(isStart ? R.string.hs_StartTime : R.string.hs_EndTime),
                TimeUtil.getHour(isStart ? startTime : endTime), TimeUtil.getMinute(isStart ? startTime : endTime),
                (h, m) -> {

                    String hour = h + "";
                    String minute = m + "";
                    if (h < 10)
                        hour = "0" + h;

                    if (m < 10)
                        minute = "0" + m;

                    // Integer arithmetic runs before the concatenation, so 8:05 gives 8*3600 +
                    // 5*60 = 29100, stored as "29100", while the view shows "08:05".
                    String timeSecond = h * 3600 + m * 60 + "";
                    if (isStart) {
                        startTime = timeSecond;
                    } else {
                        endTime = timeSecond;
                    }
                    textView.setText(hour + ":" + minute);
                    weekPop.dismiss();
                });
        weekPop.createPopup();
        weekPop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
