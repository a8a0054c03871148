/*
 * Lets the user choose how a device channel records video (all day, on events or on timed
 * schedules). When planType is "2", it instead sets how motion detection runs (all day or
 * scheduled). Saved schedules appear as a list and as seven per-day timelines. Device config is
 * reread from HsDeviceCaches on every resume, and choices go through StorageSettingModel, whose
 * two LiveData results dismiss the progress dialog, refresh the screen and close it when
 * finishAfterSet is set. Leaving by the back key or the title button first checks that a timed
 * mode has at least one period, and offers to switch to all-day otherwise.
 */
package com.xc.sv360.devicesetting.storage;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.RecordTypeConfigEnu;
import com.hs.smart.bean.device.config.StorageSettings;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TimeLineView;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.TimeScheduleAdapter;
import com.xc.sv360.devicesetting.viewmodel.StorageSettingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecordTypeSettingActivity extends BaseActivity {

    //视频录制时间表(星期一至星期日)

    private TimeLineView timeLineView1,timeLineView2,timeLineView3,timeLineView4,timeLineView5,timeLineView6,timeLineView7;

    private CheckBox allDayCB,eventRecordCB,timeRecordCB;

    private RecyclerView timeScheduleRV;//时间计划列表

    private StorageSettingModel storageSettingModel;

    private TextView timeTableTV,modeTitle,mode1,mode2,timeTitle,addTimeTitle;//模式标题/模式1/模式2

    @Autowired(name = "device_id")
    public String deviceId;

    /**
     * -1 stays when the launch intent carries no device_channel, and it is then passed as is to
     * the cache lookup and the view model.
     */
    @Autowired(name = "device_channel")
    public int deviceChannel=-1;

    /**
     * "1" selects the recording plan and "2" the detection plan; without the extra the screen
     * handles recording.
     */
    @Autowired(name = "plan_type")
    public String planType="1";

    /**
     * Recomputed in onRefresh, only for timed recording or scheduled detection. When it is true,
     * checkTimeRecordingSchedule closes the screen without asking.
     */
    private boolean timePeriod;//是否设置过定时录制时间 /或者定时检测的时间
    /**
     * Set only by the confirm button of the leave dialog, after which both result observers finish
     * on a successful set. Nothing clears it, so after a failed set the next successful one also
     * closes the screen.
     */
    private boolean finishAfterSet=false;//设置成功后是否退出

    private CardView timeRecordTimeTableCV;

    /**
     * Reloaded from the cache in every onRefresh and null until the first onResume, so code run
     * from onCreate reads storageSettingModel.getDeviceConfig() instead.
     */
    public HsDeviceConfig deviceConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deviceId and deviceChannel are used below, or they would still hold
        // their defaults.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_record_type_setting);
        setStatusBarTextColor(true);
        storageSettingModel = new ViewModelProvider(this).get(StorageSettingModel.class);
        storageSettingModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        storageSettingModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId,deviceChannel));
        storageSettingModel.setMDeviceId(deviceId);
        storageSettingModel.setMDeviceChannel(deviceChannel);
        initListener();
        initView();
        // Assigned after initView but before onResume, which is the first point where getUseWeek
        // reads it.
        weekDay = new int[]{ 7, 1, 2, 3, 4, 5 ,6 };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the cache on each resume picks up schedules added or edited in the screen
        // opened through ActivityJumpUtil.
        onRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed without calling super, so leaving by back goes through
        // checkTimeRecordingSchedule, which decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            checkTimeRecordingSchedule();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes at once when storage settings are null, even for the detection plan. Otherwise it
     * closes unless timed recording or scheduled detection is active with no period (timePeriod
     * false). In that case a dialog offers all-day instead: cancel keeps the screen open, and
     * confirm sends the all-day setting so the result observer can close the screen once it
     * succeeds.
     */
    private void checkTimeRecordingSchedule() {
        if(deviceConfig.getStorageSettings()==null){
            finish();
            return;
        }
        boolean isTimeRecord=deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType()== RecordTypeConfigEnu.TIME_RECORD.getValue()&&planType.equals("1");
        boolean isTimeDetection=deviceConfig.surveillanceSetup!=null&&deviceConfig.surveillanceSetup.getSurveillancePlanTypes()==1&&planType.equals("2");
        if(isTimeRecord||isTimeDetection){
            if(timePeriod){
                finish();
            }else {
                showDialog("",planType.equals("1")?getString(R.string.hs_all_day_recording_save):getString(R.string.hs_all_day_detection_save), getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm), true, true, false, true, (dialog, which) -> {

                }, (dialog, which) -> {
                    finishAfterSet=true;
                    if(planType.equals("1")){
                        setAllDay();
                    }else {
                        setAllDayDetection();
                    }
                });
            }
        }else {
            finish();
        }
    }

    private void onRefresh(){
        LogUtils.w("计划 = "+planType);
        deviceConfig=HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        // For the detection plan, plan type 0 is all day and any other value is treated as
        // scheduled. eventRecordCB serves as the scheduled-detection box because setDetectionMode
        // relabels that row.
        if(planType.equals("2")){//移动侦测计划设置
            // Without surveillance settings the checkboxes and sections keep whatever state they
            // had.
            if(deviceConfig.surveillanceSetup==null){
                return;
            }
            if(deviceConfig.surveillanceSetup.getSurveillancePlanTypes()==0){//全天模式
                allDayCB.setChecked(true);
                eventRecordCB.setChecked(false);
                findViewById(R.id.timeRecordTV).setVisibility(View.GONE);
                findViewById(R.id.timeRecordTimeCV).setVisibility(View.GONE);
                timeTableTV.setVisibility(View.GONE);
                timeRecordTimeTableCV.setVisibility(View.GONE);
            }else{//定时检测模式
                findViewById(R.id.timeRecordTV).setVisibility(View.VISIBLE);
                findViewById(R.id.timeRecordTimeCV).setVisibility(View.VISIBLE);
                allDayCB.setChecked(false);
                eventRecordCB.setChecked(true);
                timePeriod=deviceConfig.surveillanceSetup!=null&&deviceConfig.surveillanceSetup.getSurveillancePlan()!=null&&!deviceConfig.surveillanceSetup.getSurveillancePlan().isEmpty();
                showtimeList();
            }
            return;
        }
        // From here on this is the recording plan. The checkboxes mirror the stored recording
        // type, and only the timed type shows the time range section and schedule list.
        if(deviceConfig.getStorageSettings()==null){
            return;
        }
        if(deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType()== RecordTypeConfigEnu.TIME_RECORD.getValue()){
            timeRecordCB.setChecked(true);
            allDayCB.setChecked(false);
            eventRecordCB.setChecked(false);
            findViewById(R.id.timeRecordTV).setVisibility(View.VISIBLE);
            findViewById(R.id.timeRecordTimeCV).setVisibility(View.VISIBLE);
            showtimeList();
            timePeriod=deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule()!=null&&!deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule().isEmpty();
        }else if(deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType()== RecordTypeConfigEnu.EVENT_RECORD.getValue()){
            timeRecordCB.setChecked(false);
            allDayCB.setChecked(false);
            eventRecordCB.setChecked(true);
            findViewById(R.id.timeRecordTV).setVisibility(View.GONE);
            findViewById(R.id.timeRecordTimeCV).setVisibility(View.GONE);
            timeTableTV.setVisibility(View.GONE);
            timeRecordTimeTableCV.setVisibility(View.GONE);
        }else if(deviceConfig.getStorageSettings().getRecordingSettings().getVideoRecordingType()== RecordTypeConfigEnu.ALLDAY_RECORD.getValue()){
            timeRecordCB.setChecked(false);
            allDayCB.setChecked(true);
            eventRecordCB.setChecked(false);
            findViewById(R.id.timeRecordTV).setVisibility(View.GONE);
            findViewById(R.id.timeRecordTimeCV).setVisibility(View.GONE);
            timeTableTV.setVisibility(View.GONE);
            timeRecordTimeTableCV.setVisibility(View.GONE);
        }else {
            timeRecordCB.setChecked(false);
            allDayCB.setChecked(false);
            eventRecordCB.setChecked(false);
            findViewById(R.id.timeRecordTV).setVisibility(View.GONE);
            findViewById(R.id.timeRecordTimeCV).setVisibility(View.GONE);
            timeTableTV.setVisibility(View.GONE);
            timeRecordTimeTableCV.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by the adapter callbacks and getOneDayTimes. It is not reassigned when the config's
     * list is null, so it keeps its previous list in that case.
     */
    private List<StorageSettings.RecordingSchedule> schedules=null;
    //位序号对应的星期(7为星期日)
    public int[] weekDay;

    /**
     * Picks the schedule list for the current plan. If the list has entries, it binds them to the
     * RecyclerView through a new adapter and draws the weekly timelines; otherwise it hides the
     * timetable.
     */
    private void showtimeList() {
        if(planType.equals("2")){//移动侦测计划
            if(deviceConfig.surveillanceSetup!=null){
                schedules=deviceConfig.surveillanceSetup.getSurveillancePlan();
            }
        }else {
            if(deviceConfig.getStorageSettings().getRecordingSettings()!=null&&deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule() != null){
                schedules=deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule();
            }
        }
        if(schedules!=null&&!schedules.isEmpty()){
            // The add row hides once four entries exist: with three it stays visible, and a fourth
            // hides it, so this screen offers no fifth entry.
            boolean moreThanFourPlan=planType.equals("1")&&deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule().size()>=4;
            boolean moreThanFourDetection=planType.equals("2")&&deviceConfig.surveillanceSetup!=null&&deviceConfig.surveillanceSetup.getSurveillancePlan()!=null&&deviceConfig.surveillanceSetup.getSurveillancePlan().size()>=4;
            if(moreThanFourPlan||moreThanFourDetection){
                findViewById(R.id.addSheduleRel).setVisibility(View.GONE);
            }else {
                findViewById(R.id.addSheduleRel).setVisibility(View.VISIBLE);
            }
            timeScheduleRV.setLayoutManager(new LinearLayoutManager(this));
            // The third argument tells the adapter whether it shows the detection plan.
            TimeScheduleAdapter timeScheduleAdapter=new TimeScheduleAdapter(schedules,this, Objects.equals(planType, "2"), new TimeScheduleAdapter.CountSelectInter() {
                @Override
                public void selectItem(int position) {
                    // Opens the editor on the tapped entry, passing its start and end times,
                    // weekday mask, edit flag true and its position.
                    StorageSettings.RecordingSchedule recordingSchedule=schedules.get(position);
                    ActivityJumpUtil.startAddRecordTimeActivity(deviceId,deviceChannel,String.valueOf(recordingSchedule.getStartTime()),String.valueOf(recordingSchedule.getEndTime()),recordingSchedule.getWeekDays(),true,position,planType);
                }

                @Override
                public void afterDeleteTimeSchedule(List<StorageSettings.RecordingSchedule> recordingSchedules) {
                    showProgressDialog();
                    if(planType.equals("2")){
                        storageSettingModel.setDetectionSchedule(recordingSchedules);
                    }else {
                        storageSettingModel.setRecordSchedule(recordingSchedules);
                    }
                }

                @Override
                public void deleteConfirm(TimeScheduleAdapter.DeleteConfirmListener confirmListener) {
                    // Cancel reports false and confirm reports true to the adapter's listener.
                    showDialog("",getString(R.string.hs_detecting_delete_tip), getString(R.string.hs_common_cancel), getString(R.string.hs_common_confirm), true, true, false, true, (dialog, which) -> {
                        confirmListener.onConfirm(false);
                    }, (dialog, which) -> {
                        confirmListener.onConfirm(true);
                    });
                }
            });
            timeScheduleRV.setAdapter(timeScheduleAdapter);
            showTimeScheduleAxis();
        }else {
            hidTimeTable();
        }
    }

    private void hidTimeTable() {
        timeTableTV.setVisibility(View.GONE);
        timeRecordTimeTableCV.setVisibility(View.GONE);
        timeScheduleRV.setAdapter(null);
    }

    /**
     * Emptiness is checked against the config rather than schedules. For a non-empty plan,
     * timeLineView1 to timeLineView7 get the periods for day numbers 1 to 7, where 7 is Sunday in
     * the weekDay mapping.
     */
    private void showTimeScheduleAxis(){
        boolean recordEmpty=(planType.equals("1")&&deviceConfig.getStorageSettings().getRecordingSettings().getRecordingSchedule().isEmpty());
        boolean detectEmpty=(planType.equals("2")&&(deviceConfig.surveillanceSetup==null||deviceConfig.surveillanceSetup.getSurveillancePlan()==null||deviceConfig.surveillanceSetup.getSurveillancePlan().isEmpty()));
        if(recordEmpty||detectEmpty){
            hidTimeTable();
        }else {
            timeTableTV.setVisibility(View.VISIBLE);
            timeRecordTimeTableCV.setVisibility(View.VISIBLE);

            timeLineView1.setSection(getOneDayTimes(1));
            timeLineView2.setSection(getOneDayTimes(2));
            timeLineView3.setSection(getOneDayTimes(3));
            timeLineView4.setSection(getOneDayTimes(4));
            timeLineView5.setSection(getOneDayTimes(5));
            timeLineView6.setSection(getOneDayTimes(6));
            timeLineView7.setSection(getOneDayTimes(7));
        }

    }

    /**
     * Collects a "start-end" label for every schedule whose weekday mask covers the given day
     * number. weekDay holds seven distinct values, so each schedule adds at most one label per
     * day. For example, a schedule from 8 to 17 covering day 3 adds "8-17" to day 3's list.
     */
    private List<String> getOneDayTimes(int day){
        List<String> times=new ArrayList<>();
        for(StorageSettings.RecordingSchedule schedule:schedules){
            List<Integer> weeks=getUseWeek(schedule.getWeekDays());
            if(!weeks.isEmpty()){
                for(Integer week:weeks){
                    if(day==week){
                        times.add(schedule.getStartTime()+"-"+schedule.getEndTime());
                    }
                }
            }
        }
        return times;
    }

    /**
     * Turns a weekday mask into day numbers by testing indexes 0 to 6 with
     * TimeScheduleAdapter.printBinary and mapping each hit through weekDay. If indexes 0 and 2
     * test true, the result is [7, 2].
     */
    private List<Integer> getUseWeek(int weekDays){
        List<Integer> weeks=new ArrayList<>();
        for(int i=0;i<7;i++){
            if(TimeScheduleAdapter.printBinary(weekDays,i)){
                weeks.add(weekDay[i]);
            }
        }
        return weeks;
    }

    /**
     * Without a loaded config nothing is sent, so no progress dialog is left waiting for a result.
     */
    private void setAllDay(){
        if(deviceConfig==null){
            return;
        }
        showProgressDialog();
        storageSettingModel.setRecordType(RecordTypeConfigEnu.ALLDAY_RECORD.getValue());
    }

    /**
     * Mode 0 matches the all-day value that onRefresh tests for. Unlike setAllDay, it does not
     * check deviceConfig.
     */
    private void setAllDayDetection(){
        LogUtils.w("计划==全天侦测");
        showProgressDialog();
        storageSettingModel.setDetectionMode(0);
    }

    /**
     * Mode 1 is sent for scheduled detection, and onRefresh treats any non-zero plan type as
     * scheduled.
     */
    private void setTimeDetection(){
        LogUtils.w("计划==定时侦测");
        showProgressDialog();
        storageSettingModel.setDetectionMode(1);
    }

    private void initListener() {
        //录制方式设置返回
        storageSettingModel.getNormalResponseLiveData().observe(this, normalResponse -> {
            // Code 0 means success: the screen is refreshed from the cache and closed if the leave
            // dialog asked for it. Any other code shows the message and keeps the screen open.
            dismissProgressDialog();
            if(normalResponse.getCode()!=0){
                ToastUtils.showToast(RecordTypeSettingActivity.this, normalResponse.getMsg(), 0);
            }else {
                onRefresh();
                if(finishAfterSet){
                    finish();
                }
            }
        });
        //监测模式设置
        storageSettingModel.getSetConfigMd().observe(this, response->{
            LogUtils.w("设备影子 ====== "+GsonUtil.objToJson(response));
            // The null posted at the end marks the result as handled: this check skips it, and an
            // observer added later is not replayed the old result.
            if(response!=null){
                dismissProgressDialog();
                if(response.getSuccess()){
                    onRefresh();
                    if(finishAfterSet){
                        finish();
                    }
                }else {
                    ToastUtils.showToast(RecordTypeSettingActivity.this, response.getMsg(), 0);
                }
                storageSettingModel.getSetConfigMd().postValue(null);
            }
        });

        // The all-day row sets all-day recording or all-day detection, depending on planType.
        findViewById(R.id.allDayLin).setOnClickListener(v -> {
            if(planType.equals("1")){
                setAllDay();
            }else {
                setAllDayDetection();
            }
        });
        // The same row sets event recording for the recording plan and scheduled detection for the
        // detection plan, matching the labels setDetectionMode gives it.
        findViewById(R.id.eventRecordRel).setOnClickListener(v -> {
            if(planType.equals("1")){//录制计划
                if(deviceConfig==null){
                    return;
                }
                showProgressDialog();
                storageSettingModel.setRecordType(RecordTypeConfigEnu.EVENT_RECORD.getValue());
            }else {//侦测计划
                setTimeDetection();
            }
        });
        // Only reachable for the recording plan, since setDetectionMode hides this row.
        findViewById(R.id.timeRecordRel).setOnClickListener(v -> {
            if(deviceConfig==null){
                return;
            }
            showProgressDialog();
            storageSettingModel.setRecordType(RecordTypeConfigEnu.TIME_RECORD.getValue());
        });
        findViewById(R.id.addSheduleRel).setOnClickListener(view -> {
            // No times, a weekday mask of 0, edit flag false and position 0 open the editor for a
            // new entry.
            ActivityJumpUtil.startAddRecordTimeActivity(deviceId,deviceChannel,null,null,0,false,0,planType);
        });
    }

    private void initView() {
        TitleView titleView=findViewById(R.id.recordTypeTitle);
        if(planType.equals("2")){
            titleView.setTitle(R.string.hs_etection_plan);
        }else {
            titleView.setTitle(R.string.hs_VideoMode);
        }
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent,false);
        // The title's back button runs the same leave check as the hardware back key.
        titleView.setLeftButtonOnClickListener(view -> checkTimeRecordingSchedule());
        allDayCB=findViewById(R.id.allDayCB);
        eventRecordCB=findViewById(R.id.eventRecordCB);
        timeRecordCB=findViewById(R.id.timeRecordCB);
        timeScheduleRV=findViewById(R.id.timeScheduleRV);
        timeLineView1=findViewById(R.id.timeWeek1View);
        timeLineView2=findViewById(R.id.timeWeek2View);
        timeLineView3=findViewById(R.id.timeWeek3View);
        timeLineView4=findViewById(R.id.timeWeek4View);
        timeLineView5=findViewById(R.id.timeWeek5View);
        timeLineView6=findViewById(R.id.timeWeek6View);
        timeLineView7=findViewById(R.id.timeWeek7View);
        timeTableTV=findViewById(R.id.timeTableTV);
        modeTitle=findViewById(R.id.recordModeTitle);
        mode1=findViewById(R.id.recordMode1Tv);
        mode2=findViewById(R.id.recordMode2Tv);
        timeTitle=findViewById(R.id.timeRecordTV);
        addTimeTitle=findViewById(R.id.addTimeTitle);
        timeRecordTimeTableCV=findViewById(R.id.timeRecordTimeTableCV);
        // Relabels the shared views for detection; the supported-type rows apply to the
        // recording plan only.
        if(planType.equals("2")){
            setDetectionMode();
        }
        RelativeLayout allDayRel=findViewById(R.id.allDayRecordRel);
        RelativeLayout eventRel=findViewById(R.id.eventRecordRel);
        RelativeLayout timeRel=findViewById(R.id.timeRecordRel);

        // Reads the config through storageSettingModel because the deviceConfig field is still
        // null before onResume. Supported values 0, 1 and 2 show the all-day, event and timed
        // rows, and a row whose value is absent is hidden. Without the list, or for detection, the
        // rows keep their layout visibility.
        if(!planType.equals("2")&&storageSettingModel.getDeviceConfig()!=null&&storageSettingModel.getDeviceConfig().getStorageSettings()!=null&&storageSettingModel.getDeviceConfig().getStorageSettings().getRecordingSettings()!=null&&storageSettingModel.getDeviceConfig().getStorageSettings().getRecordingSettings().getVideoRecordingTypeSupports()!=null){
            List<Integer> types=storageSettingModel.getDeviceConfig().getStorageSettings().getRecordingSettings().getVideoRecordingTypeSupports();
            allDayRel.setVisibility(types.contains(0)?View.VISIBLE:View.GONE);
            eventRel.setVisibility(types.contains(1)?View.VISIBLE:View.GONE);
            timeRel.setVisibility(types.contains(2)?View.VISIBLE:View.GONE);
        }

    }

    /**
     * Reuses the recording layout for detection: it relabels the two mode rows and the time
     * section, hides the mode title, and hides the timed recording row.
     */
    private void setDetectionMode() {
        modeTitle.setVisibility(View.GONE);
        mode1.setText(getString(R.string.hs_all_day_detection));
        mode2.setText(getString(R.string.hs_scheduled_detection));
        timeTitle.setText(R.string.hs_detection_time_range);
        timeTableTV.setText(R.string.hs_detectopn_time_table);
        addTimeTitle.setText(getString(R.string.hs_AddDetectingTime));
        findViewById(R.id.timeRecordRel).setVisibility(View.GONE);//隐藏定时录制模式
    }
}
