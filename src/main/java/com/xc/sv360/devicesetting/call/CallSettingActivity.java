/*
 * Shows which users get calls from each call button of one device and saves changes to its camera
 * settings. Intent extras fill deviceId and deviceChannel before the view is built, and each
 * resume reloads the cached device config and asks CallConfigViewModel for the users the device is
 * shared with. The share response builds the user list with the signed-in account first; picking
 * users in that list rewrites the selected button's user ids and sends the settings. The settings
 * response runs the same reload, so the list is rebuilt after each save.
 */
package com.xc.sv360.devicesetting.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.http.BVHttpResponse;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.HsFriend;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.bean.response.DeviceSharedFriends;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.LoginHandler;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.UserListAdapter;
import com.xc.sv360.devicesetting.viewmodel.CallConfigViewModel;

import java.util.ArrayList;
import java.util.List;

public class CallSettingActivity extends BaseActivity {

    private static final String TAG = "CallSettingActivity";

    private TitleView callSettingTitle;
    private LinearLayout buttonSelectLin;
    private TextView button1;
    private TextView button2;
    private TextView toSettingTV;
    private RecyclerView userListRV;
    private CardView permissionCd;
    private UserListAdapter userListAdapter;

    public String deviceId;
    /**
     * Stays -1 when the intent carries no "device_channel" extra; onCreate hands it to the view
     * model.
     */
    public int deviceChannel = -1;
    /**
     * Index of the chosen call button, 0 for button1 and 1 for button2; selectItem uses it both as
     * the list index and as the key id of a new button.
     */
    private int currentSelectButton = 0;
    /**
     * Replaced from the device cache on every refreshView; selectItem reads its camera settings
     * when building the request.
     */
    public HsDeviceConfig deviceConfig;

    private CallConfigViewModel callConfigViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before deviceChannel is copied into the view model below, otherwise the default
        // -1 would be used.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
        setStatusBarTextColor(true);
        callConfigViewModel = new ViewModelProvider(this).get(CallConfigViewModel.class);
        callConfigViewModel.mChannel = deviceChannel;
        initView();
        initListener();
    }

    /**
     * The dialog shown here is dismissed by the share-list observer whatever the response code.
     */
    private void initDate() {
        showProgressDialog();
        callConfigViewModel.getDeviceShareData(deviceId);
    }

    private void initListener() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectButtonStatus(0);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectButtonStatus(1);
            }
        });

        // The dialog is dismissed for every response, but the list is built only when the code is
        // 0; on any other code the previous list stays on screen.
        callConfigViewModel.getNormalResponseLiveData().observe(this, new Observer<BVHttpResponse>() {
            @Override
            public void onChanged(BVHttpResponse bvHttpResponse) {
                dismissProgressDialog();
                if (bvHttpResponse.getCode() == 0) {
                    showFrendsList((DeviceSharedFriends) bvHttpResponse.getData());
                }

            }
        });

        // Success and failure both lead to refreshView, which reloads the share list and rebuilds
        // the adapter.
        callConfigViewModel.getSettingResponseLiveData().observe(this, new Observer<BVHttpResponse>() {
            @Override
            public void onChanged(BVHttpResponse bvHttpResponse) {
                dismissProgressDialog();
                refreshView();
            }
        });
        // Opens the system notification settings for this app; onResume checks the permission
        // again when the user returns.
        permissionCd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", CallSettingActivity.this.getPackageName());
                startActivity(intent);

            }
        });
    }

    /**
     * Runs on every successful share response, so the adapter is rebuilt each time with the button
     * index current at that moment.
     */
    private void showFrendsList(DeviceSharedFriends data) {
        final HsFriend defaultUser = new HsFriend();
        if (LoginHandler.INSTANCE.getUserInfo() != null) {
            final String defaultUserId = LoginHandler.INSTANCE.getUserInfo().userId;
            defaultUser.setUser_id(defaultUserId);
        }
        defaultUser.setUser_name(getString(R.string.hs_this_account));
        // Inserted at index 0 into the response's own list so the signed-in account is always the
        // first row; without a logged-in user its id stays unset.
        data.getList().add(0, defaultUser);
        userListRV.setLayoutManager(new LinearLayoutManager(this));
        userListAdapter = new UserListAdapter(data.getList(), currentSelectButton, deviceConfig, new UserListAdapter.SelectAction() {
            @Override
            public void selectItem(List<String> userIds) {
                // If no call button exists at the selected index, a button is added whose key id is
                // the selected index as text, for example "0". Otherwise the user list of the
                // selected button is replaced, looked up by that index. The whole camera settings
                // object is then sent.
                CameraSettings cameraSettings = deviceConfig.getCameraSettings();
                if (cameraSettings == null) {
                    cameraSettings = new CameraSettings();
                }
                if (cameraSettings.getCallButton() == null || cameraSettings.getCallButton().size() <= currentSelectButton) {
                    List<CameraSettings.CallButton> _callButtons = cameraSettings.getCallButton() == null ? new ArrayList() : cameraSettings.getCallButton();
                    CameraSettings.CallButton button = new CameraSettings.CallButton();
                    button.setKeyId(currentSelectButton + "");
                    button.setUserId(userIds);
                    _callButtons.add(button);
                    cameraSettings.setCallButton(_callButtons);
                } else {
                    cameraSettings.getCallButton().get(currentSelectButton).setUserId(userIds);
                }

                // The settings observer dismisses this dialog and then reloads the data.
                showProgressDialog();
                callConfigViewModel.setDeviceJsonData(callConfigViewModel.getSetConfigParam(cameraSettings, deviceId));
            }
        });
        userListRV.setAdapter(userListAdapter);
    }

    private void initView() {
        callSettingTitle = findViewById(R.id.callSettingTitle);
        callSettingTitle.setTitleBackground(R.color.color_transparent);
        callSettingTitle.setStatus(R.color.color_transparent, false);
        callSettingTitle.setTitle(getString(R.string.hs_callSettings));
        callSettingTitle.setLeftButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallSettingActivity.this.finish();
            }
        });
        buttonSelectLin = findViewById(R.id.buttonSelectLin);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        toSettingTV = findViewById(R.id.toSettingTV);
        // The arrow is added in code, so the string resource holds only the label text.
        toSettingTV.setText(getString(R.string.hs_go_to_settings) + ">>");
        userListRV = findViewById(R.id.userListRV);
        permissionCd = findViewById(R.id.permissionCd);
        // Opens the share screen for this device with the normal share method and -1 as the last
        // argument.
        findViewById(R.id.callSettingShareBtn).setOnClickListener(view -> ActivityJumpUtil.startDeviceShareActivity(deviceId, "share_method_normal", -1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
        // The card stays hidden only while notifications are allowed, so returning from system
        // settings updates it.
        if (callConfigViewModel.postNotificationEnable(this)) {
            permissionCd.setVisibility(View.GONE);
        } else {
            permissionCd.setVisibility(View.VISIBLE);
        }

    }

    private void refreshView() {
        // Without a device id nothing is loaded and no progress dialog appears.
        if (deviceId == null) {
            return;
        }
        deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        // The button selector is only needed when the device has at least two call buttons
        if (deviceConfig.getCameraSettings() == null
                || deviceConfig.getCameraSettings().getCallButton() == null
                || deviceConfig.getCameraSettings().getCallButton().size() < 2) {
            // Only hides the selector; this method never sets it back to visible.
            buttonSelectLin.setVisibility(View.GONE);
        }
        // Every refresh, from resume or after a save, fetches the share list again.
        initDate();
    }

    private void showSelectButtonStatus(int type) {
        // Tapping the button already selected changes nothing and does not touch the adapter.
        if (currentSelectButton == type) {
            return;
        }
        currentSelectButton = type;
        // Type 0 styles the first button as selected; any other value styles the second.
        if (type == 0) {
            buttonSelectLin.setBackgroundResource(R.mipmap.setting_selsect_bg1);
            button1.setTextColor(getColor(R.color.app_main_color));
            button2.setTextColor(getColor(R.color.hs_common_text_hint));

        } else {
            buttonSelectLin.setBackgroundResource(R.mipmap.setting_select2);
            button2.setTextColor(getColor(R.color.app_main_color));
            button1.setTextColor(getColor(R.color.hs_common_text_hint));
        }
        // The adapter is null until the first share list arrives; an adapter built later gets the
        // current index from its constructor.
        if (userListAdapter != null) {
            userListAdapter.setCurrentSelectButton(currentSelectButton);
        }
    }

}
