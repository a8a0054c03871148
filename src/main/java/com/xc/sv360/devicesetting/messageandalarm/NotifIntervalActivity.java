/*
 * Lists five fixed notification intervals in minutes and sends the one the user picks through
 * MessagePushModel. onCreate gets deviceId and deviceChannel through ARouter injection, fills the
 * model from HsDeviceCaches, fills the list of times, binds the views and starts observing
 * responses. refreshView runs on resume and after each successful set; it re-reads the cached
 * config and builds a new adapter around the current interval.
 */
package com.xc.sv360.devicesetting.messageandalarm;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.NotifInervalAdapter;
import com.xc.sv360.devicesetting.viewmodel.MessagePushModel;

import java.util.ArrayList;
import java.util.List;

public class NotifIntervalActivity extends BaseActivity {

    private RecyclerView timeIntervalRV;
    private final List<String> times = new ArrayList<>();
    private MessagePushModel messagePushModel;
    public String deviceId;
    public int deviceChannel = -1;
    public HsDeviceConfig deviceConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before deviceId and deviceChannel are read below, since ARouter injection is
        // what fills them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_notif_interval);
        setStatusBarTextColor(true);


        // This model is scoped to this activity, not shared with the fragment.
        messagePushModel = new ViewModelProvider(this).get(MessagePushModel.class);
        messagePushModel.setDeviceConfig(HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId));
        messagePushModel.setMDeviceId(deviceId);
        messagePushModel.setMHsDevice(HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId, deviceChannel));

        initDate();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private void initListener() {
        // Same handling as the fragment's: on success redraw, on failure show the message, then
        // clear the value with null so it is not handled twice.
        messagePushModel.getSetConfigMd().observe(this, setConfigResponse -> {
            if (setConfigResponse == null) { return; }
            dismissProgressDialog();
            if (setConfigResponse.getSuccess()) {
                refreshView();
            } else {
                ToastUtils.ToastMessage(this, setConfigResponse.getMsg());
            }
            messagePushModel.getSetConfigMd().postValue(null);
        });
    }

    private void refreshView() {
        // With no deviceId nothing is drawn. The config is re-read from the cache on each call,
        // not taken from the field set earlier.
        if (deviceId == null) { return;}
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        timeIntervalRV.setLayoutManager(new LinearLayoutManager(this));
        // timeIntervalRV is assigned in initView, which onCreate calls before onResume can reach
        // this method. Choosing an interval shows progress and sends it to the model.
        NotifInervalAdapter adapter = new NotifInervalAdapter(2, times, deviceConfig.getMessagePush().getNotificationInterval(), this, interval -> {
            showProgressDialog();
            messagePushModel.setNotificationInterval(interval);
        });
        timeIntervalRV.setAdapter(adapter);
    }

    /**
     * 初始化数据 分别对应5种固定的时间(min)
     */
    private void initDate() {
        // Order sets the list order, and each value is a whole number of minutes kept as a string.
        times.add("1");
        times.add("2");
        times.add("5");
        times.add("10");
        times.add("30");
    }


    private void initView() {
        TitleView titleView = findViewById(R.id.pushIntervalTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        titleView.setTitle(getString(R.string.hs_NotifInterval));
        timeIntervalRV = findViewById(R.id.timeIntervalRV);
        titleView.setLeftButtonOnClickListener(v-> finish());
    }
}
