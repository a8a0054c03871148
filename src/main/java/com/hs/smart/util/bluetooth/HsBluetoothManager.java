/*
 * Drives configuration of nearby BLE devices through the FastBle library, held as one shared
 * instance. A caller initialises the SDK, sets the target name, pairing bean and callback, scans
 * for devices whose names start with SV_, then connects to the chosen one. Each step starts the
 * next from a library callback: connect, enable notifications, request device info, read the MTU
 * and serial from the reply, negotiate and report the MTU, then write a JSON frame built from the
 * bean and serial. Failures at any step go to one logging method. Separate helpers parse raw
 * advertisement records into UUID strings and a device type.
 */
package com.hs.smart.util.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.hs.smart.bean.HsDevicePairQrCodeBean;
import com.hs.smart.log.LogUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

public class HsBluetoothManager {

    /**
     * Full 128-bit strings built from 16-bit short forms; the service holds a write characteristic
     * for commands and a notify characteristic for replies.
     */
    private static final String SERVICE_UUID = uuid16To128("ffc0");
    private static final String WRITE_UUID = uuid16To128("ffc1");
    private static final String NOTIFY_UUID = uuid16To128("ffc2");


    /**
     * Type codes read from the first byte of each notification frame; onCharacteristicChanged acts
     * on these two.
     */
    public static final int RESPONSE_INFO_TYPE = 0; // MTU + SN响应
    public static final int RESPONSE_MTU_TYPE = 1;  // MTU设置响应

    private static final int MAX_RETRY_SIZE = 10;

    /**
     * Command codes written as the first byte of an outgoing frame.
     */
    public static final int SET_MTU_CMD_TYPE = 0;          // 0x00: 设置MTU
    public static final int SET_NET_INFO_CMD_TYPE = 0xD2;  // 0xD2: 设置net信息

    public static final int GET_DEVICE_INFO_CMD_TYPE = 0xD0;  // 0xD0: 获取设备信息

    // Response Types
    public static final int RESPONSE_WIFI_MODE_TYPE = 0xd0;       // wifi模式响应
    public static final int RESPONSE_WIFI_TYPE = 0xd1;            // wifi响应
    public static final int RESPONSE_NET_TYPE = 0xd2;             // net响应
    public static final int RESPONSE_STATUS_TYPE = 0xd3;          // 状态响应
    public static final int RESPONSE_DHCP_TYPE = 0xd4;            // DHCP响应 0xd4

    /**
     * Five minutes in milliseconds (5*60*1000 = 300000), used for the operate, connect and scan
     * timeouts.
     */
    private static final int TIME_OUT = 5 * 60 * 1000;

    private int retryTimes = 5;
    private int currentFailedTimes = 0;
    /**
     * Set to the requested MTU once the stack confirms a change; -1 until then.
     */
    private int currentMtu = -1;

    /**
     * Serial read from the type-0 notification; sendWifiNetInfo does nothing while it is null.
     */
    private String currentDeviceSN;


    private BluetoothCallback callback;
    /**
     * Every SV_ device seen in the current scan, hubs included, kept so connectBluetoothDevice can
     * pick one by name.
     */
    private final List<BleDevice> devicesScan = new ArrayList<>();

    /**
     * Only non-hub devices, wrapped for callers and returned as is by getAllScanDevice.
     */
    private final List<HsBleDevice> hsBleDeviceList = new ArrayList<>();




    private String connectBluetoothName;
    private BleDevice bleCurrentDevice;
    /**
     * When false, startScan stops any running scan and returns without starting a new one.
     */
    private boolean managerEnable = true;
    private HsDevicePairQrCodeBean wifiBean;
    private boolean mIsScanning = false;

    /**
     * The instance is created when the holder class is first loaded, which happens on the first
     * call here.
     */
    public static HsBluetoothManager getInstance() {
        return BluetoothManagerHelper.INSTANCE;
    }

    private static class BluetoothManagerHelper {
        public static final HsBluetoothManager INSTANCE = new HsBluetoothManager();
    }

    /**
     * Resets the failure counter and returns this, so it chains with the setters below.
     */
    public HsBluetoothManager clearRetryTimes() {
        this.currentFailedTimes = 0;
        return this;
    }

    public boolean scanning() {
        return this.mIsScanning;
    }


    /**
     * Must be set before the device's info reply arrives, because sendWifiNetInfo returns early
     * while it is null.
     */
    public HsBluetoothManager setWifiBean(HsDevicePairQrCodeBean wifiBean) {
        this.wifiBean = wifiBean;
        return this;
    }

    /**
     * Compared by exact equality with scanned device names in connectBluetoothDevice.
     */
    public HsBluetoothManager setConnectBluetoothName(String connectBluetoothName) {
        this.connectBluetoothName = connectBluetoothName;
        return this;
    }

    public HsBluetoothManager setCallback(BluetoothCallback callback) {
        this.callback = callback;
        return this;
    }

    // 初始化 SDK
    public void initSdk(Context context, int times) {
        // The context is cast to Application, so passing any other Context type throws
        // ClassCastException; times is stored in retryTimes.
        this.retryTimes = times;
        BleManager.getInstance()
                .setReConnectCount(MAX_RETRY_SIZE)
                .setOperateTimeout(TIME_OUT)
                .setConnectOverTime(TIME_OUT)
                .enableLog(true)
                .init(((Application) context));

        // The scan rule filters on the ffc0 service UUID, so only devices advertising that service
        // reach onScanning.
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setServiceUuids(new UUID[]{UUID.fromString(uuid16To128("ffc0"))})
                .setAutoConnect(false)
                .setScanTimeOut(TIME_OUT)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);
    }

    /**
     * The current device is cleared even if it was already null, so later steps that check
     * bleCurrentDevice stop early.
     */
    public void disconnect() {
        if (bleCurrentDevice != null) {
            BleManager.getInstance().disconnect(bleCurrentDevice);
        }
        bleCurrentDevice = null;
    }

    public boolean isBluetoothEnable() {
        return BleManager.getInstance().isBlueEnable();
    }


    public void setManagerEnable(boolean enable) {
        this.managerEnable = enable;
    }

    /**
     * Pushes the failure counter to 6, one above the default retryTimes of 5.
     */
    private void cancelRetry() {
        this.currentFailedTimes = 6;
    }


    /**
     * Scanning is cancelled before BleManager.destroy releases the library, and managerEnable is
     * restored so a later startScan can run.
     */
    public void destroyManager() {
        this.hsBleDeviceList.clear();
        stopScan();
        setManagerEnable(true);
        cancelRetry();
        BleManager.getInstance().destroy();
    }

    /**
     * mIsScanning is cleared only when cancelScan returns normally; if it throws, the flag keeps
     * its old value.
     */
    public void stopScan() {
        try {
            BleManager.getInstance().cancelScan();
            mIsScanning = false;
        } catch (Exception e) {
            LogUtils.w("BluetoothManager,Can not cancel scanning" , "e" + e.getMessage());
        }
    }


    /**
     * Any running scan is stopped first, and both lists are cleared so each scan starts empty.
     */
    public void startScan() {
        stopScan();
        if (!managerEnable) return;
        devicesScan.clear();
        hsBleDeviceList.clear();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                LogUtils.d("BluetoothManager", "onScanStarted bluetooth onScanFinished = ");
                mIsScanning = false;
            }

            @Override
            public void onScanStarted(boolean success) {
                // mIsScanning and onStartScan both depend on the library reporting a successful
                // start.
                if (success) {
                    mIsScanning = true;
                    if (callback != null) {
                        callback.onStartScan();
                    }
                }
                LogUtils.d("BluetoothManager", "onScanStarted bluetooth success = " + success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Only names starting with SV_ pass, and null names are rejected. The type comes
                // from the raw scan record; hubs are stored for connecting but hidden from the
                // callback and the public list.
                if (isSv_Device(bleDevice.getName())){
                    devicesScan.add(bleDevice);
                    String typeDevice = determineDeviceType(bleDevice.getScanRecord());
                    if (callback != null && !Objects.equals(typeDevice, "TYPE_HUB")) {
                        callback.onScanFind(new HsBleDevice(bleDevice.getName(), "BLE", typeDevice));
                    }
                    if (!Objects.equals(typeDevice, "TYPE_HUB")) {
                        hsBleDeviceList.add(new HsBleDevice(bleDevice.getName(), "BLE", typeDevice));
                    }
                }




            }
        });
    }

    private boolean isSv_Device(String name){
        return name != null&& name.startsWith("SV_");
    }

    /**
     * Picks the first scanned device whose name equals connectBluetoothName, so startScan must
     * have seen it; names in devicesScan are never null because onScanning filters them.
     */
    public void connectBluetoothDevice() {
        this.bleCurrentDevice = null;
        for (BleDevice bleDevice : devicesScan) {
            if (bleDevice.getName().equals(connectBluetoothName)) {
                this.bleCurrentDevice = bleDevice;
                break;
            }
        }
        // With no match the failure is logged and no connection is attempted.
        if (bleCurrentDevice == null) {
            onConfigFailedRetry("Device does not exist");
            return;
        }
        BleManager.getInstance().connect(this.bleCurrentDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.w("HsBluetoothManager","蓝牙开始连接");
            }
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                onConfigFailedRetry("Connect " + connectBluetoothName + " Error");
            }
            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                LogUtils.w("HsBluetoothManager","蓝牙连接成功");
                // Notifications are enabled before any command is written, so the reply to the
                // info request can be received on the notify characteristic.
                registerDeviceNotify();
            }
            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.w("HsBluetoothManager","蓝牙连接断开");
            }
        });
    }

    /**
     * 连接成功后，监听data
     */
    private void registerDeviceNotify() {
        if (bleCurrentDevice == null) return;
        // Once notifications are enabled, onNotifySuccess sends the info request; every reply
        // frame then arrives in onCharacteristicChanged.
        BleManager.getInstance().notify(bleCurrentDevice, SERVICE_UUID, NOTIFY_UUID, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
                getDeviceInfo();
                LogUtils.w("HsBluetoothManager","onNotifySuccess ");
            }
            @Override
            public void onNotifyFailure(BleException e) {
                LogUtils.w("HsBluetoothManager",e.toString());
                onConfigFailedRetry("LLNotice Event Error");
            }
            @Override
            public void onCharacteristicChanged(byte[] bytes) {
                // Frame layout: 1 type byte, a 2-byte big-endian length, then the payload; len is
                // only logged, and the payload is read by position.
                ByteBuffer buffer = ByteBuffer.wrap(bytes);
                buffer.order(ByteOrder.BIG_ENDIAN);
                int type = buffer.get() & 0xFF;
                int len = buffer.getShort() & 0xFFFF;
                LogUtils.w("HsBluetoothManager","onCharacteristicChanged type=" + type);
                LogUtils.w("HsBluetoothManager","onCharacteristicChanged length =" + len);
                switch (type) {
                    case RESPONSE_INFO_TYPE:
                        // The 16-bit field packs the MTU in bits 0-10 and a status flag in bit 15.
                        // Example: 0x80F4 gives value 0xF4 = 244 and status 1.
                        short mtuFiled = buffer.getShort();
                        int mtuFiledInt =  (mtuFiled & 0xFFFF);
                        printLog("bluetooth mtuFiled: " +mtuFiledInt);
                        int value = mtuFiled & 0x07FF;  // 取低11位 (0-10位)
                        // A length byte precedes the serial, which is decoded as UTF-8; a frame
                        // shorter than that length makes buffer.get throw BufferUnderflowException
                        // inside the callback.
                        int snLen = buffer.get() & 0xFF;
                        byte[] snByte = new byte[snLen];
                        buffer.get(snByte);
                        printLog("bluetooth mtuValue: " +value);
                        printLog("bluetooth mtuStatus: " +((mtuFiledInt  >> 15) & 0x01));
                        printLog("bluetooth SN Length: " +snLen);
                        currentDeviceSN = new String(snByte, StandardCharsets.UTF_8);
                        printLog("bluetooth SN: " +currentDeviceSN);
                        // 先设置MTU
                        int currentMtu = value;
                        // Values below 255 are replaced by 512: the 244 from the example becomes
                        // 512, while a reported 512 stays 512.
                        if (currentMtu < 255) {
                            currentMtu = 512;
                        }
                        setDeviceMtu(currentMtu);
                        break;
                    // The MTU confirmation is only logged; the next step is driven by the write
                    // callbacks in uploadMtu.
                    case RESPONSE_MTU_TYPE:
                        int mtuValue = buffer.getShort() & 0xFFFF;
                        printLog("bluetooth mtuValue: " +mtuValue);
                        break;
                }
            }
        });
    }

    private void printLog(String msg) {
        LogUtils.w("HsBluetoothManager",msg);
    }


    /**
     * 获取设备信息。
     * **/
    private void getDeviceInfo() {
        // Writes the single command byte 0xD0, equal to GET_DEVICE_INFO_CMD_TYPE; the answer comes
        // back as a type-0 notification, not in this write callback.
        if (bleCurrentDevice == null) return;
        byte[] mtuByte = new byte[1];
        mtuByte[0] = (byte) 0xD0;
        BleManager.getInstance().write(bleCurrentDevice,
                SERVICE_UUID,
                WRITE_UUID,
                mtuByte,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.w("HsBluetoothManager","getDeviceInfo onWriteSuccess");
                    }
                    @Override
                    public void onWriteFailure(BleException exception) {
                        LogUtils.w("HsBluetoothManager",exception.toString());
                        onConfigFailedRetry("Device Info null");
                    }
                });
    }


    /**
     * 设置MTU 值。
     * **/
    private void setDeviceMtu(int mtu) {
        // Both outcomes set the split-write size and report an MTU to the device: on failure the
        // requested value, on success the value the stack confirmed.
        if (bleCurrentDevice == null) return;
        BleManager.getInstance().setMtu(bleCurrentDevice, mtu, new BleMtuChangedCallback() {
            @Override
            public void onSetMTUFailure(BleException exception) {
                BleManager.getInstance().setSplitWriteNum(mtu);
                uploadMtu(mtu);
            }
            @Override
            public void onMtuChanged(int changedMtu) {
                currentMtu = mtu;
                LogUtils.w("HsBluetoothManager","onMtuChanged onWriteSuccess =" + changedMtu);
                BleManager.getInstance().setSplitWriteNum(changedMtu);
                uploadMtu(changedMtu);
            }
        });
    }

    /**
     * 上传 MTU 值。
     * **/
    private void uploadMtu(int mtu) {
        // The frame is 3 bytes: command 0x00, then the MTU as a big-endian short (ByteBuffer's
        // default order), so 512 becomes 00 02 00.
        if (bleCurrentDevice == null) return;
        ByteBuffer buffer = ByteBuffer.allocate(3);
        buffer.put((byte) SET_MTU_CMD_TYPE);           // [0] = CMD
        buffer.putShort((short) mtu);                  // [1-2] = MTU
        BleManager.getInstance().write(bleCurrentDevice,
                SERVICE_UUID,
                WRITE_UUID,
                buffer.array(),
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.w("HsBluetoothManager","uploadMtu onWriteSuccess");
                        // Both write outcomes move on to sending the network info, so the chain
                        // continues even when this write fails.
                        sendWifiNetInfo();
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        // MTU设置失败也继续
                        sendWifiNetInfo();
                    }
                });
    }


    /**
     * 发送WIFI 账号密码
     * **/
    private void sendWifiNetInfo() {
        // Returns silently if the device, the pairing bean or the serial is missing, so the serial
        // from the type-0 reply is a precondition.
        if (bleCurrentDevice == null || wifiBean == null || currentDeviceSN == null) return;

        // Keys s, p, r and id come from the bean and b holds the device serial; if a put throws,
        // the keys added so far are still sent.
        JSONObject json = new JSONObject();
        try {
            // 准备 JSON 数据
            json.put("s", wifiBean.getS());
            json.put("p", wifiBean.getP());
            json.put("b",currentDeviceSN);
            json.put("r",wifiBean.getR());
            json.put("id",wifiBean.getId());
        }catch (Exception e){
            LogUtils.w("Exception",e.getMessage() + " ");
        }
        byte[] jsonBuffer = json.toString().getBytes(StandardCharsets.UTF_8);

        // 准备发送数据
        ByteBuffer buffer = ByteBuffer.allocate(3 + jsonBuffer.length);
        // Frame: 0xD2, the JSON length as a 2-byte big-endian value, then the UTF-8 JSON bytes. A
        // 50-byte JSON gives D2 00 32 followed by those 50 bytes.
        buffer.put((byte) SET_NET_INFO_CMD_TYPE);    // CMD
        buffer.putShort((short) jsonBuffer.length);  // 数据长度
        buffer.put(jsonBuffer);                      // JSON数据
        ((Buffer) buffer).clear();

        // The whole backing array, exactly 3 plus the JSON length, is written; the true argument
        // asks the library to split it into packets of the split-write size set during MTU
        // negotiation.
        BleManager.getInstance().write(bleCurrentDevice,
                SERVICE_UUID,
                WRITE_UUID,
                buffer.array(),
                true,
                new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(int current, int total, byte[] justWrite) {
                        LogUtils.w("HsBluetoothManager " + "sendWifiNetInfo onWriteSuccess");
                    }

                    @Override
                    public void onWriteFailure(BleException exception) {
                        onConfigFailedRetry("WIFI info error");
                    }
                });
    }

    /**
     * Every failure path in the chain ends here, which writes the message to the log and returns.
     */
    private void onConfigFailedRetry(String msg) {
        LogUtils.w("HsBluetoothManager","Can not config Net by Bluetooth and msg = " + msg);
    }

    // 工具方法：16位UUID转128位标准格式
    private static String uuid16To128(String uuid16) {
        // Places the short form into the Bluetooth base UUID pattern: "ffc0" becomes
        // "0000ffc0-0000-1000-8000-00805f9b34fb". The length is not checked, so input must be four
        // hex digits.
        String uuid16Lower = uuid16.toLowerCase();
        String baseUuid = "0000";
        String suffix = "-0000-1000-8000-00805f9b34fb";
        return (baseUuid + uuid16Lower + suffix).toLowerCase();
    }

    /**
     * Implemented by the caller; onStartScan and onScanFind are invoked from the scan callbacks in
     * startScan.
     */
    public interface BluetoothCallback {
        void onBluetoothConfigFailed(String msg);
        void onStartScan();
        void onScanFind(HsBleDevice device);
    }

    /**
     * Returns the live list, which the next startScan or destroyManager clears.
     */
    public List<HsBleDevice> getAllScanDevice() {
        return hsBleDeviceList;
    }


    /**
     * Walks the AD structures of a raw advertisement. Each starts with a length byte that covers
     * the type byte and data, so the next begins length+1 bytes later. Example: 03 03 C0 FF is one
     * structure of length 3 and type 0x03, yielding "FFC0". Duplicates are dropped at the end,
     * keeping first-seen order.
     */
    public List<String> extractUuidsFromAdvertisement(byte[] advertisementData) {
        List<String> uuids = new ArrayList<>();

        // 转换为无符号整数数组便于处理
        int[] data = new int[advertisementData.length];
        for (int i = 0; i < advertisementData.length; i++) {
            // Bytes are widened to 0-255, so lengths and types above 0x7F compare correctly.
            data[i] = advertisementData[i] & 0xFF;
        }

        int index = 0;
        while (index < data.length) {
            // 读取当前字段长度
            int fieldLength = data[index];
            // Stops at a zero length or when the structure's last byte, at index+fieldLength,
            // would fall past the end of the array.
            if (fieldLength == 0 || index + fieldLength >= data.length) {
                break;
            }

            int fieldType = data[index + 1];

            switch (fieldType) {
                case 0x02: // 16-bit Service UUIDs
                case 0x03: // Complete List of 16-bit Service UUIDs
                    extract16BitUuids(data, index, fieldLength, uuids);
                    break;

                case 0x04: // 32-bit Service UUIDs
                case 0x05: // Complete List of 32-bit Service UUIDs
                    extract32BitUuids(data, index, fieldLength, uuids);
                    break;

                case 0x06: // 128-bit Service UUIDs
                case 0x07: // Complete List of 128-bit Service UUIDs
                    extract128BitUuids(data, index, fieldLength, uuids);
                    break;

                case 0xFF: // Manufacturer Specific Data
                    extractUuidsFromManufacturerData(data, index, fieldLength, uuids);
                    break;

                case 0x14: // List of 16-bit Service Solicitation UUIDs
                    extract16BitSolicitationUuids(data, index, fieldLength, uuids);
                    break;

                case 0x15: // List of 128-bit Service Solicitation UUIDs
                    extract128BitSolicitationUuids(data, index, fieldLength, uuids);
                    break;

                case 0x1F: // List of 32-bit Service Solicitation UUIDs
                    extract32BitSolicitationUuids(data, index, fieldLength, uuids);
                    break;
            }

            index += fieldLength + 1;
        }

        // 去重
        return new ArrayList<>(new LinkedHashSet<>(uuids));
    }

    private void extract16BitUuids(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        int dataStart = startIndex + 2; // 跳过长度和类型字节
        // fieldLength counts the type byte, so (fieldLength-1)/2 UUIDs fit and an odd leftover
        // byte is ignored. Each pair is little-endian: C0 FF gives 0xFFC0, printed as four
        // uppercase hex digits.
        int uuidCount = (fieldLength - 1) / 2;

        for (int i = 0; i < uuidCount; i++) {
            int uuidStart = dataStart + i * 2;
            if (uuidStart + 1 < data.length) {
                // 小端序
                int uuid16 = (data[uuidStart] | (data[uuidStart + 1] << 8));
                String uuidString = String.format("%04X", uuid16);
                uuids.add(uuidString);
            }
        }
    }

    private void extract32BitUuids(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        int dataStart = startIndex + 2;
        // Same layout with 4-byte entries; a value whose top byte is 0x80 or more is negative as
        // an int, but %08X still prints the eight hex digits of its bits.
        int uuidCount = (fieldLength - 1) / 4;

        for (int i = 0; i < uuidCount; i++) {
            int uuidStart = dataStart + i * 4;
            if (uuidStart + 3 < data.length) {
                // 小端序
                int uuid32 = (data[uuidStart] | (data[uuidStart + 1] << 8) |
                        (data[uuidStart + 2] << 16) | (data[uuidStart + 3] << 24));
                String uuidString = String.format("%08X", uuid32);
                uuids.add(uuidString);
            }
        }
    }

    private void extract128BitUuids(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        int dataStart = startIndex + 2;
        int uuidByteLength = 16; // 128-bit = 16字节

        // Needs at least 16 data bytes and decodes only the first UUID in the field; the bounds
        // check in the caller keeps the copied bytes inside the array.
        if (fieldLength - 1 < uuidByteLength) {
            return;
        }

        byte[] uuidBytes = new byte[uuidByteLength];
        for (int i = 0; i < uuidByteLength; i++) {
            if (dataStart + i < data.length) {
                uuidBytes[i] = (byte) data[dataStart + i];
            }
        }

        UUID uuid = bytesToUuid(uuidBytes);
        uuids.add(uuid.toString().toUpperCase());
    }

    private void extractUuidsFromManufacturerData(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        // 检查厂商ID - 0x02C9 (小端序: 0xC9 0x02)
        if (fieldLength < 4) return;

        // The company identifier is the first two data bytes, little-endian; only 0x02C9 with
        // fieldLength above 10 is searched.
        int companyId = data[startIndex + 2] | (data[startIndex + 3] << 8);

        if (companyId == 0x02C9 && fieldLength > 10) { // 厂商ID匹配
            int dataStart = startIndex + 4;
            int dataEnd = startIndex + fieldLength - 1;

            // 尝试从厂商数据中提取16位UUID
            for (int i = dataStart; i < dataEnd; i++) {
                // Each overlapping byte pair is tried as a little-endian 16-bit value, so one
                // field can add several candidates.
                if (i + 1 < data.length) {
                    int potentialUuid = data[i] | (data[i + 1] << 8);
                    // 验证是否是有效的UUID格式（通常BLE UUID不会是0x0000或0xFFFF）
                    if (isReasonableUuid(potentialUuid)) {
                        uuids.add(String.format("%04X", potentialUuid));
                    }
                }
            }
        }
    }

    /**
     * Rejects 0x0000, 0xFFFF and any value whose top hex digit is 0: 0x0FC0 fails, 0xFFC0 passes.
     */
    private boolean isReasonableUuid(int uuid) {
        // 排除明显不合理的UUID值
        return uuid != 0x0000 && uuid != 0xFFFF &&
                (uuid & 0xF000) != 0x0000;
    }

    private void extract16BitSolicitationUuids(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        // 16-bit solicitation UUIDs 处理逻辑与普通16-bit UUID类似
        extract16BitUuids(data, startIndex, fieldLength, uuids);
    }

    private void extract32BitSolicitationUuids(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        // 32-bit solicitation UUIDs 处理逻辑与普通32-bit UUID类似
        extract32BitUuids(data, startIndex, fieldLength, uuids);
    }

    private void extract128BitSolicitationUuids(int[] data, int startIndex, int fieldLength, List<String> uuids) {
        // 128-bit solicitation UUIDs 处理逻辑与普通128-bit UUID类似
        extract128BitUuids(data, startIndex, fieldLength, uuids);
    }

    /**
     * The 16 bytes arrive little-endian, so the second long read holds the high 64 bits and is
     * passed as the first UUID constructor argument.
     */
    private UUID bytesToUuid(byte[] uuidBytes) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(uuidBytes).order(ByteOrder.LITTLE_ENDIAN);
        long mostSigBits = byteBuffer.getLong();
        long leastSigBits = byteBuffer.getLong();
        return new UUID(leastSigBits, mostSigBits);
    }

    /**
     * 从广播数据中提取UUID列表和设备类型
     *
     * @param advertisementData BLE广播数据包
     * @return Pair对象，first为设备类型("TYPE_HUB"/"TYPE_IPC")，second为UUID列表
     */
    public Pair<String, List<String>> extractUuidsWithDeviceType(byte[] advertisementData) {
        // Runs the UUID parse and the type check over the same bytes; first holds the type and
        // second the UUID list.
        List<String> uuids = extractUuidsFromAdvertisement(advertisementData);
        String deviceType = determineDeviceType(advertisementData);
        return new Pair<>(deviceType, uuids);
    }


    /**
     * 确定设备类型
     */
    private String determineDeviceType(byte[] advertisementData) {
        // Only the start of the record is checked. A record beginning 03 03 C0 FF, a complete
        // 16-bit list holding only FFC0, is a hub; anything else returns TYPE_IPC.
        int[] data = new int[advertisementData.length];
        for (int i = 0; i < advertisementData.length; i++) {
            data[i] = advertisementData[i] & 0xFF;
        }

        // 检查是否是Hub设备 (0x03, 0x03, 0xC0, 0xFF)
        if (data.length >= 4 && data[0] == 0x03 && data[1] == 0x03 && data[2] == 0xC0 && data[3] == 0xFF) {
            return "TYPE_HUB";
        }

        // 检查广播类型
        if (data.length >= 7 && data[0] == 0x02 && data[1] == 0x01 && data[2] == 0x06 &&
                data[3] == 0x03 && data[4] == 0x02 && data[5] == 0xC0) {
            int typeFlag = data[6];
        }


        return "TYPE_IPC";
    }



    /**
     * 简单的Pair类用于返回两个值
     */
    public static class Pair<A, B> {
        public final A first;
        public final B second;

        public Pair(A first, B second) {
            this.first = first;
            this.second = second;
        }
    }



}
