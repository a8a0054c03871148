/*
 * Shows a device's details screen: name, ID, QR-code entry and power mode come from the locally
 * cached device and config, while network details come from a device-info request made through
 * DeviceInfoModel. onCreate injects the routed device_id and device_channel, looks up the cached
 * HsDevice and HsDeviceConfig, sets the layout and wires views and listeners. Each onResume fills
 * the cached fields, shows a progress dialog and starts the request. The LiveData observer
 * registered in initListener dismisses that dialog and hands a successful result to
 * showDeviceInternetInfo, which reveals each optional row only when its value is non-empty.
 */
package com.xc.sv360.devicesetting.deviceinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hs.http.BVHttpResponse;
import com.hs.smart.base.BaseActivity;
import com.hs.smart.bean.HsDeviceInfoExtend;
import com.hs.smart.bean.device.HsDevice;
import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.CameraSettings;
import com.hs.smart.util.ActivityJumpUtil;
import com.hs.smart.util.ClipboardUtils;
import com.hs.smart.util.HsDeviceCaches;
import com.hs.smart.util.ToastUtils;
import com.hs.smart.view.TitleView;
import com.xc.sv360.devicesetting.R;
import com.xc.sv360.devicesetting.databinding.ActivityDeviceInfoBinding;
import com.xc.sv360.devicesetting.viewmodel.DeviceInfoModel;

public class DeviceInfoActivity extends BaseActivity {
    ActivityDeviceInfoBinding viewDataBinding;
    @Autowired(name = "device_id")
    public String deviceId;
    @Autowired(name = "device_channel")
    public int deviceChannel = -1;

    private TextView deviceNameTv;
    private TextView deviceIdTv;
    private TextView ipAddressTv;
    private TextView deviceWiFiMACTv;
    private TextView deviceMACTv;
    private ImageView copyIv;
    private TextView batteryLevel;
    /**
     * Show IMEI Layout
     */
    private TextView imeiTv;
    /**
     * Show ICCID Layout
     */
    private TextView icCidTv;
    /**
     * Show Operator Layout
     */
    private TextView operatorTv;
    /**
     * Show PowerMode Layout
     */
    private TextView devicePowerModeTv;
    private HsDevice device;
    private HsDeviceConfig config;
    private DeviceInfoModel deviceInfoModel;
    private RelativeLayout deviceIdLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because the model channel and both cache lookups below read
        // deviceId and deviceChannel.
        ARouter.getInstance().inject(this);
        deviceInfoModel = new ViewModelProvider(this).get(DeviceInfoModel.class);
        deviceInfoModel.mChannel = deviceChannel;
        // device stays null when the cache has no match for this ID and channel; onResume then
        // returns before filling any view or sending the request.
        device = HsDeviceCaches.INSTANCE.getDeviceByIotIdChannel(deviceId,deviceInfoModel.mChannel);
        config = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        // The content view has to be set before initView, whose findViewById calls would otherwise
        // find nothing.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        setStatusBarTextColor(true);
        initView();
        initListener();
    }

    private void initListener() {
        // A response code of 0 counts as success and shows the data only when it is non-null; any
        // other code shows the server message as a toast. The dialog is dismissed in both cases.
        deviceInfoModel.getNormalResponseLiveData().observe(this, it -> {
            dismissProgressDialog();
            BVHttpResponse<HsDevice> response = (BVHttpResponse<HsDevice>) it;
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    showDeviceInternetInfo(response.getData());
                }
            } else {
                ToastUtils.ToastMessage(this, response.getMsg());
            }
        });
        copyIv.setOnClickListener(v -> {
            // Copies whatever the ID row currently shows, so for an owned channel device the
            // copied text includes the "-CH" suffix set in onResume.
            ClipboardUtils.copyTextToClipboard(this, deviceIdTv.getText().toString());
            ToastUtils.ToastMessage(this, getString(R.string.hs_copysuccess));
        });
        // Channels are zero-based, so deviceId "ABC" with channel 2 is shared as "ABC-CH3"; with
        // channel -1 the bare deviceId is shared.
        findViewById(R.id.deviceQrCodeRl).setOnClickListener(
                v -> ActivityJumpUtil.startDeviceShareActivity(deviceChannel != -1 ? deviceId + "-CH" + (deviceChannel + 1) : deviceId,
                        "share_method_device_code", deviceChannel));
    }

    /**
     * Walks config, camera settings, battery management and battery status in turn, returning 0
     * when any link is null. Since 0 is not -100, a missing status still reaches onResume's switch
     * and falls to the battery text.
     */
    private int getBatteryStatus() {
        int status = 0;
        if (config != null) {
            CameraSettings cameraSettings = config.getCameraSettings();
            if (cameraSettings != null) {
                if (cameraSettings.getBatteryManage() != null) {
                    if (cameraSettings.getBatteryManage().getBatteryStatus() != null) {
                        status = cameraSettings.getBatteryManage().getBatteryStatus();
                    }
                }
            }
        }
        return status;
    }

    /**
     * Network fields are read from the response device, while SSID, Wi-Fi and 4G support, online,
     * channel and share flags are read from the cached device field. The trimmed values decide
     * which rows appear; the IP and MAC rows display the untrimmed values, while the Wi-Fi MAC row
     * displays the trimmed one.
     */
    private void showDeviceInternetInfo(HsDevice hsDevice) {

        if (hsDevice != null && hsDevice.getDevice_info_extend() != null) {
            HsDeviceInfoExtend deviceInfoExtend = hsDevice.getDevice_info_extend();
            String imei = deviceInfoExtend.getImeiTrim();
            if (!imei.isEmpty()) {
                findViewById(R.id.deviceImeiRel).setVisibility(View.VISIBLE);
                imeiTv.setText(imei);
            }
            String ipAddId = deviceInfoExtend.getIpTrim();
            if (!ipAddId.isEmpty()) {
                findViewById(R.id.ipAdressRel).setVisibility(View.VISIBLE);
                ipAddressTv.setText(deviceInfoExtend.getIp_addr());
            }
            String mac = deviceInfoExtend.getMacTrim();
            if (!mac.isEmpty()) {
                findViewById(R.id.deviceMACRel).setVisibility(View.VISIBLE);
                deviceMACTv.setText(deviceInfoExtend.getMac());
            }
            String wifimac = deviceInfoExtend.getWifiMacTrim();
            if (!wifimac.isEmpty() ) {
                findViewById(R.id.deviceWiFiMACRel).setVisibility(View.VISIBLE);
                deviceWiFiMACTv.setText(wifimac);
            }

            // The SSID comes from the cached device, not from the response, and is stored in
            // HsDeviceCaches as an empty string when missing. The Wi-Fi level is stored only when
            // the cached extend info exists.
            String SSid = "";
            if (device.getDevice_info_extend() != null && device.getDevice_info_extend().getSsid() != null) {
                SSid = device.getDevice_info_extend().getSsid();
            }
            HsDeviceCaches.INSTANCE.setCacheSSid(SSid);
            if (device.getDevice_info_extend() != null) {
                HsDeviceCaches.INSTANCE.setCacheWifiLevel(device.getDevice_info_extend().getWifi_signal());
            }
            if (device.supportWifi() && SSid != null && !SSid.isEmpty()) {

                viewDataBinding.tvNetworkInfo.setVisibility(View.VISIBLE);
                viewDataBinding.deviceWifiRl.setVisibility(View.VISIBLE);
                viewDataBinding.deviceWifiTv.setText(SSid);

                // Offline, channel and shared devices lose the Wi-Fi arrow; the click handler in
                // initView checks this arrow's visibility, so those devices cannot open Wi-Fi
                // settings.
                if (!device.isOnLine() || device.isChannel() || device.isShare()) {
                    viewDataBinding.deviceWifiIv.setVisibility(View.GONE);
                }
            } else {
                viewDataBinding.deviceWifiRl.setVisibility(View.GONE);
                viewDataBinding.tvNetworkInfo.setVisibility(View.GONE);
            }

            // For 4G devices the ICCID and operator rows appear and the Wi-Fi MAC row is hidden,
            // even if it was shown above. A null or empty ICCID puts the no-SIM text in both rows.
            if (device.support4G()) {
                findViewById(R.id.deviceIccidRel).setVisibility(View.VISIBLE);
                findViewById(R.id.deviceWiFiMACRel).setVisibility(View.GONE);
                findViewById(R.id.deviceOperatorRel).setVisibility(View.VISIBLE);

                String iccId = deviceInfoExtend.getIccid();
                if (iccId != null && !iccId.isEmpty()) {
                    icCidTv.setText(iccId);
                    operatorTv.setText(deviceInfoExtend.getCarrier());
                } else {
                    icCidTv.setText(getString(R.string.hs_no_sim));
                    operatorTv.setText(getString(R.string.hs_no_sim));
                }
            }

            // TextUtils.isEmpty treats null and "" alike, so each of these rows appears only for a
            // present, non-empty value.
            if (!TextUtils.isEmpty(deviceInfoExtend.getSubnet_mask())) {
                viewDataBinding.subNetMaskRl.setVisibility(View.VISIBLE);
                viewDataBinding.subNetMaskTv.setText(deviceInfoExtend.getSubnet_mask());
            }
            if (!TextUtils.isEmpty(deviceInfoExtend.getGateway())) {
                viewDataBinding.gatewayRl.setVisibility(View.VISIBLE);
                viewDataBinding.gatewayTv.setText(deviceInfoExtend.getGateway());
            }
            if (!TextUtils.isEmpty(deviceInfoExtend.getDns1())) {
                viewDataBinding.preferredDnsRl.setVisibility(View.VISIBLE);
                viewDataBinding.preferredDnsTv.setText(deviceInfoExtend.getDns1());
            }
            if (!TextUtils.isEmpty(deviceInfoExtend.getDns2())) {
                viewDataBinding.alternativeDnsRl.setVisibility(View.VISIBLE);
                viewDataBinding.alternativeDnsTv.setText(deviceInfoExtend.getDns2());
            }

            viewDataBinding.deviceModelRl.setVisibility(View.GONE);
            viewDataBinding.deviceModelTv.setText(device.getProduct_model());
            viewDataBinding.deviceModelCopyIv.setOnClickListener(v -> {
                ClipboardUtils.copyTextToClipboard(this, viewDataBinding.deviceModelTv.getText().toString());
                ToastUtils.ToastMessage(this, getString(R.string.hs_copysuccess));
            });

            // Replaces the SSID text set earlier from the cached device with the response's SSID.
            viewDataBinding.deviceWifiTv.setText(deviceInfoExtend.getSsid());
        }
    }

    /**
     * Binds the title bar and the text and image views, and keeps the sdStorageRl layout as
     * deviceIdLay so onResume can hide it for shared channel devices.
     */
    private void initView() {
        TitleView titleView = findViewById(R.id.deviceInfoTitle);
        titleView.setTitleBackground(R.color.color_transparent);
        titleView.setStatus(R.color.color_transparent, false);
        titleView.setLeftButtonOnClickListener(v -> finish());
        titleView.setTitle(getString(R.string.hs_device_info));

        deviceNameTv = findViewById(R.id.deviceNameTv);
        deviceIdTv = findViewById(R.id.deviceIdTv);
        ipAddressTv = findViewById(R.id.ipAdressTv);
        deviceMACTv = findViewById(R.id.deviceMACTv);
        deviceWiFiMACTv = findViewById(R.id.deviceWiFiMACTv);
        copyIv = findViewById(R.id.copyIv);
        batteryLevel = findViewById(R.id.deviceElectricityLevelTv);
        imeiTv = findViewById(R.id.deviceImeiTv);
        icCidTv = findViewById(R.id.deviceIccidTv);
        operatorTv = findViewById(R.id.deviceOperatorTv);
        devicePowerModeTv = findViewById(R.id.devicePowerModeTv);
        deviceIdLay = findViewById(R.id.sdStorageRl);
        viewDataBinding.deviceWifiRl.setOnClickListener(v -> {
            // Only an online device with the WiFi arrow shown may open WiFi settings
            if (device.isOnLine()) {
                if (viewDataBinding.deviceWifiIv.getVisibility() == View.VISIBLE) {
                    ActivityJumpUtil.startWifiSettingActivity(deviceId, deviceChannel);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (device == null) return;
        String deviceName = device.getDeviceName();
        // A shared device's name gets the share label in parentheses as a prefix, for example "("
        // + label + ")" + "Cam".
        if (device.isShare()) {
            deviceName = "(" + getString(R.string.hs_common_share) + ")" + device.getDeviceName();
        }
        deviceNameTv.setText(deviceName);

        // For a channel device the ID is shown as the device ID plus a one-based channel, so
        // channel 0 appears as "-CH1"; shared channel devices hide the ID row instead.
        if (device.isChannel() && device.getChannel() != null) {
            if (device.isShare()) {
                deviceIdLay.setVisibility(View.GONE);
            } else {
                deviceIdTv.setText(device.getDeviceId() + "-CH" + (device.getChannel() + 1));
            }
        } else {
            deviceIdTv.setText(device.getDeviceId());
        }

        // Shared and hub devices hide the QR-code entry, and shared channel devices also hide the
        // deviceInfoRel block.
        if (device.isShare()) {
            findViewById(R.id.deviceQrCodeRl).setVisibility(View.GONE);
            if (device.isChannel()) {
                findViewById(R.id.deviceInfoRel).setVisibility(View.GONE);
            }
        } else {
            if (device.isHub()) {
                findViewById(R.id.deviceQrCodeRl).setVisibility(View.GONE);
            } else {
                findViewById(R.id.deviceQrCodeRl).setVisibility(View.VISIBLE);
            }
        }
        showProgressDialog();
        // This local deviceChannel shadows the field. Channel devices are queried by their host
        // device ID plus channel number; other devices by their own ID with a null channel.
        Integer deviceChannel = null;
        String deviceId = this.device.getDeviceId();
        if (device.isChannel()) {
            viewDataBinding.deviceNormalInfo.setVisibility(View.GONE);
            deviceId = device.getMHostDeviceId();
            deviceChannel = device.getChannel();
        } else {
            viewDataBinding.deviceNormalInfo.setVisibility(View.VISIBLE);
        }
        deviceInfoModel.getDeviceInfoData(deviceId, device.isChannel(), deviceChannel);

        if (device != null && device.getDevice_info_extend() != null) {
            // Power details appear only when the cached extend info reports battery power as 1.
            // The battery level is shown as a percentage, for example 80 becomes "80%".
            if (device.getDevice_info_extend().getIsBatteryPowered() == 1) {
                findViewById(R.id.devicePowerModeCar).setVisibility(View.VISIBLE);

                batteryLevel.setText(device.getBattery() + "%");

                String powerModelText = getString(R.string.hs_battery);
                int batteryStatus;
                // With config present and a status other than -100, status 2 gives the solar text
                // and 1 the power text; any other status, a null config, or -100 keeps the battery
                // text.
                if (config != null && (batteryStatus = getBatteryStatus()) != -100) {
                    switch (batteryStatus) {
                        case 2:
                            powerModelText = getString(R.string.hs_solar);
                            break;
                        case 1:
                            powerModelText = getString(R.string.hs_power);
                            break;
                        default:
                    }
                }
                devicePowerModeTv.setText(powerModelText);
            }
        }
    }


}
