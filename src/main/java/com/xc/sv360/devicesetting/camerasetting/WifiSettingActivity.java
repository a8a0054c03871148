/*
 * Lists the Wi-Fi networks a device can see and switches it to one the user picks. onResume builds
 * a fresh WifiListAdapter, requests the list on a background thread and shows the cached connected
 * SSID. Tapping a network opens WiFiConfigOptDialog. Its commit sends the credentials on another
 * thread, and on success a tip dialog offers to close the device's media session and return to the
 * main screen. onCreate looks up both dialogs by tag and, when found, attaches their listeners
 * again.
 */
package com.xc.sv360.devicesetting.camerasetting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.param.EmptyParam;
import com.hs.smart.bean.param.WiFiListWrapper;
import com.hs.smart.device.api.HsDeviceRequest;
import com.hs.smart.device.api.HsDeviceSettingCallback;
import com.hs.smart.dialog.HsOneButtonTipDialog;
import com.hs.smart.log.LogUtils;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.p2pVideo.NativeMediaPlayer;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.adapter.WifiListAdapter;
import com.xc.sv360.devicesetting.dialog.WiFiConfigOptDialog;

public class WifiSettingActivity extends BaseActivity {

    private RecyclerView mRecyclerView;

    private TextView connectedWiFiName, connectedWifiTitleTv, listWifiTitleTv;

    private CardView connectedWifiCar, listWifiCar;
    private ImageView connectedStrengthIcon, connectedLockIcon;
    private LinearLayout loadFailed;
    private WifiListAdapter wifiListAdapter;

    public String deviceId;

    /**
     * Stays -1 when the launch intent has no device_channel extra.
     */
    public int deviceChanel = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_setting);
        ARouter.getInstance().inject(this);
        setStatusBarTextColor(true);
        initViewLayout();
        // A config dialog the system made again (e.g. on rotation) has lost its listener.
        WiFiConfigOptDialog configDialog = (WiFiConfigOptDialog) getSupportFragmentManager().findFragmentByTag("WiFiConfigOptDialog");
        if (configDialog != null) {
            listenCommit(configDialog);
        }
        // Same for the network-switch tip, whose button listener must be set again.
        HsOneButtonTipDialog netChangeDialog = (HsOneButtonTipDialog) getSupportFragmentManager().findFragmentByTag("HsOneButtonTipDialog");
        if (netChangeDialog != null) {
            listenReturn(netChangeDialog);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is assigned before showConnectedWifiInfo runs, because that method uses it
        // to choose the signal icon.
        wifiListAdapter = getWifiListAdapter();
        mRecyclerView.setAdapter(wifiListAdapter);
        getWifiListData();
        showConnectedWifiInfo();
    }

    private void initViewLayout() {
        TitleView titleView = findViewById(R.id.wifiSettingTitle);
        connectedLockIcon = findViewById(R.id.wifiConnectedLockIcon);
        connectedStrengthIcon = findViewById(R.id.wifiConnectedStrengthIcon);
        mRecyclerView = findViewById(R.id.wifiSettingList);
        connectedWiFiName = findViewById(R.id.wifiConnectedName);
        connectedWifiTitleTv = findViewById(R.id.wifiSettingConnectedTitle);
        connectedWifiCar = findViewById(R.id.wifiSettingConnectedCar);
        listWifiTitleTv = findViewById(R.id.wifiSettingListTitle);
        listWifiCar = findViewById(R.id.wifiSettingListCar);
        loadFailed = findViewById(R.id.wifiSettingTipFailed);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        titleView.setRightIcon0Visible(true);
        titleView.setRightIcon0(R.drawable.set_refresh);

        titleView.setLeftButtonOnClickListener(v -> finish());
        // The refresh icon repeats the same request that onResume makes.
        titleView.setmRightIcon0ClickListener(v -> getWifiListData());

    }

    private void showConnectedWifiInfo() {
        String cacheSSid = HsDeviceCaches.INSTANCE.getCacheSSid();
        int cacheWifiLevel = HsDeviceCaches.INSTANCE.getCacheWifiLevel();

        // A null or empty cached SSID leaves the connected card as the layout defines it.
        if (cacheSSid != null && !cacheSSid.isEmpty()) {
            connectedWifiCar.setVisibility(View.VISIBLE);
            connectedWifiTitleTv.setVisibility(View.VISIBLE);
            connectedWiFiName.setText(cacheSSid);
            connectedStrengthIcon.setBackground(wifiListAdapter.getWifiSignal(this, cacheWifiLevel));
        }
    }


    private WifiListAdapter getWifiListAdapter() {
        // The row callback builds the config dialog, attaches the commit listener and shows it
        // under the tag that onCreate looks up.
        return new WifiListAdapter(
                (ssid, encryptType, signal) ->
                        listenCommit(WiFiConfigOptDialog
                                .getInstance(ssid, encryptType, signal))
                                .show(getSupportFragmentManager(), "WiFiConfigOptDialog")
        );
    }

    private WiFiConfigOptDialog listenCommit(WiFiConfigOptDialog dialog) {
        // The listener has to return a value, so it returns null after starting the save.
        return dialog.setCommitListener((wifiSsid, wifiEncryptType, wifiSignal, wifiPassword) -> {
            setWifiConfig(wifiSsid, wifiEncryptType, wifiSignal, wifiPassword);
            return null;
        });
    }

    private void showNetChangeDialog() {
        // The answer may come after the user has left: a stopped screen shows the dialog on return,
        // a destroyed one drops it.
        getSupportFragmentManager().beginTransaction().add(listenReturn(HsOneButtonTipDialog.getInstance(
                getResources().getString(R.string.hs_network_switch_prompt),
                getString(R.string.hs_device_wifi_switching),
                getString(R.string.hs_return_to_device_list)
        )), "HsOneButtonTipDialog").commitAllowingStateLoss();
    }

    private HsOneButtonTipDialog listenReturn(HsOneButtonTipDialog dialog) {
        return dialog.setButtonClickListener(() -> {
            // Closes the device's native media session, opens the main screen and closes this one.
            NativeMediaPlayer.getInstance().JniDeleteDevSession(deviceId);
            ActivityJumpUtil.startMainActivity();
            finish();
            return null;
        });
    }

    private void onWifiListResponse(WiFiListWrapper wiFiListWrapper) {
        // The view changes are posted to the main thread through runOnUiThread.
        runOnUiThread(() -> {
            // A null wrapper shows the same failure panel as onWifiListError.
            if (wiFiListWrapper != null) {
                loadFailed.setVisibility(View.GONE);
                listWifiCar.setVisibility(View.VISIBLE);
                listWifiTitleTv.setVisibility(View.VISIBLE);

                wifiListAdapter.refreshData(wiFiListWrapper.getWifiList());
            } else {
                loadFailed.setVisibility(View.VISIBLE);
                listWifiCar.setVisibility(View.GONE);
                listWifiTitleTv.setVisibility(View.GONE);
            }
        });

        dismissProgressDialog();
    }

    private void onWifiListError(String errMsession) {
        runOnUiThread(() -> {
            loadFailed.setVisibility(View.VISIBLE);
            listWifiCar.setVisibility(View.GONE);
            listWifiTitleTv.setVisibility(View.GONE);
        });

        dismissProgressDialog();
    }

    private void getWifiListData() {
        LogUtils.i("WifiSettingActivity", "deviceId = " + deviceId);
        showProgressDialog();
        // Hides any earlier failure panel while the new request runs.
        loadFailed.setVisibility(View.GONE);

        // The request runs on its own thread; both callback branches route through handlers that
        // post their view changes with runOnUiThread.
        new Thread(() -> new HsDeviceRequest().getDeviceWifi(deviceId, deviceChanel, new HsDeviceSettingCallback<WiFiListWrapper>() {
            @Override
            public void onSuccess(WiFiListWrapper wiFiListWrapper) {
                onWifiListResponse(wiFiListWrapper);
            }

            @Override
            public void onFailed(String errorMsg) {
                onWifiListError(errorMsg);
            }
        })).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLoadingDialog = null;
    }

    private void setWifiConfig(String ssid, String encryptType, String signal, String password) {
        showProgressDialog();
        // Success shows the network-switch tip, and failure shows the error message in a toast;
        // both first close the progress dialog on the main thread.
        new Thread(() -> new HsDeviceRequest().setDeviceWifi(ssid, encryptType, signal, password, deviceId, deviceChanel, new HsDeviceSettingCallback<EmptyParam>() {
            @Override
            public void onSuccess(EmptyParam commandResponse) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    showNetChangeDialog();
                });
            }

            @Override
            public void onFailed(String errorMsg) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    ToastUtils.showToast(WifiSettingActivity.this, errorMsg, Toast.LENGTH_SHORT);
                });
            }
        })).start();
    }
}
