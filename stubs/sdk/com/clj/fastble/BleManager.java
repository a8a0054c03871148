// Stand-in for the BLE library's manager: scan, connect, notify, write and MTU over Android's
// Bluetooth LE APIs, callbacks on the main thread. Writes marked split go out in packets of the
// split size, one after another.
package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleMtuChangedCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class BleManager {
    private static final BleManager INSTANCE = new BleManager();
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int NOT_CONNECTED = -1;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Connection> connections = new HashMap<>();
    private Application context;
    private BluetoothAdapter adapter;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private int splitWriteNum = 20;
    private boolean log;
    private ScanCallback scanning;
    private Runnable scanEnd;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
        BluetoothManager manager = application.getSystemService(BluetoothManager.class);
        adapter = manager != null ? manager.getAdapter() : null;
    }

    // Connections are not retried and operations wait for Android's own time-outs, so these
    // settings are taken and not used.
    public BleManager setReConnectCount(int count) {
        return this;
    }

    public BleManager setOperateTimeout(long timeout) {
        return this;
    }

    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public BleManager enableLog(boolean enable) {
        log = enable;
        return this;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    public void setSplitWriteNum(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
    }

    public boolean isBlueEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Scans for the rule's services until its time-out or cancelScan; each device is reported
     * once.
     */
    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null || scanning != null) {
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        Map<String, BleDevice> found = new LinkedHashMap<>();
        List<ScanFilter> filters = new ArrayList<>();
        if (scanRule.getServiceUuids() != null) {
            for (UUID uuid : scanRule.getServiceUuids()) {
                filters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(uuid)).build());
            }
        }
        scanning = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0];
                BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), record);
                main.post(() -> {
                    if (scanning == this && found.put(device.getMac(), device) == null) {
                        callback.onScanning(device);
                    }
                });
            }

            @Override
            public void onScanFailed(int errorCode) {
                main.post(() -> endScan(scanner, this));
            }
        };
        ScanCallback started = scanning;
        scanEnd = () -> {
            if (endScan(scanner, started)) {
                callback.onScanFinished(new ArrayList<>(found.values()));
            }
        };
        try {
            scanner.startScan(filters, new ScanSettings.Builder().build(), scanning);
        } catch (SecurityException e) {
            debug("scan refused: " + e.getMessage());
            scanning = null;
            main.post(() -> callback.onScanStarted(false));
            return;
        }
        main.post(() -> callback.onScanStarted(true));
        main.postDelayed(scanEnd, scanRule.getScanTimeOut());
    }

    public void cancelScan() {
        if (scanEnd != null) {
            main.removeCallbacks(scanEnd);
            scanEnd.run();
        }
    }

    private boolean endScan(BluetoothLeScanner scanner, ScanCallback callback) {
        if (scanning != callback) {
            return false;
        }
        scanning = null;
        scanEnd = null;
        try {
            scanner.stopScan(callback);
        } catch (SecurityException | IllegalStateException e) {
            debug("stop scan: " + e.getMessage());
        }
        return true;
    }

    public void connect(BleDevice device, BleGattCallback callback) {
        Connection connection = new Connection(device, callback);
        connections.put(device.getMac(), connection);
        callback.onStartConnect();
        connection.gatt = device.getDevice().connectGatt(context, scanRule.isAutoConnect(), connection, 2);
        if (connection.gatt == null) {
            connections.remove(device.getMac());
            callback.onConnectFail(device, new BleException(NOT_CONNECTED, "connectGatt refused"));
        }
    }

    public void disconnect(BleDevice device) {
        Connection connection = connections.get(device.getMac());
        if (connection != null) {
            connection.activeDisconnect = true;
            connection.gatt.disconnect();
        }
    }

    public void destroy() {
        cancelScan();
        for (Connection connection : new ArrayList<>(connections.values())) {
            connection.gatt.disconnect();
            connection.gatt.close();
        }
        connections.clear();
    }

    /**
     * Turns on notifications of a characteristic; its changes go to callback.
     */
    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection connection = connections.get(device.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, notifyUuid);
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new BleException(NOT_CONNECTED, "no characteristic " + notifyUuid));
            return;
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        if (descriptor == null) {
            main.post(callback::onNotifySuccess);
            return;
        }
        connection.pendingNotify = callback;
        byte[] enable = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
        boolean sent;
        if (Build.VERSION.SDK_INT >= 33) {
            sent = connection.gatt.writeDescriptor(descriptor, enable) == BluetoothGatt.GATT_SUCCESS;
        } else {
            descriptor.setValue(enable);
            sent = connection.gatt.writeDescriptor(descriptor);
        }
        if (!sent) {
            connection.pendingNotify = null;
            callback.onNotifyFailure(new BleException(NOT_CONNECTED, "descriptor write refused"));
        }
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        write(device, serviceUuid, writeUuid, data, false, callback);
    }

    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        Connection connection = connections.get(device.getMac());
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new BleException(NOT_CONNECTED, "no characteristic " + writeUuid));
            return;
        }
        List<byte[]> packets = new ArrayList<>();
        int size = split ? splitWriteNum : Math.max(data.length, 1);
        for (int start = 0; start < data.length || packets.isEmpty(); start += size) {
            packets.add(Arrays.copyOfRange(data, start, Math.min(data.length, start + size)));
        }
        connection.startWrite(characteristic, packets, callback);
    }

    public void setMtu(BleDevice device, int mtu, BleMtuChangedCallback callback) {
        Connection connection = connections.get(device.getMac());
        if (connection == null || !connection.gatt.requestMtu(mtu)) {
            callback.onSetMTUFailure(new BleException(NOT_CONNECTED, "MTU request refused"));
            return;
        }
        connection.pendingMtu = callback;
    }

    private void debug(String message) {
        if (log) {
            Log.d("BleManager", message);
        }
    }

    /**
     * One GATT connection and the operations waiting on its callbacks.
     */
    private final class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleGattCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        BleNotifyCallback pendingNotify;
        BleMtuChangedCallback pendingMtu;
        BleWriteCallback pendingWrite;
        List<byte[]> packets;
        int sent;

        Connection(BleDevice device, BleGattCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        void startWrite(BluetoothGattCharacteristic characteristic, List<byte[]> packets, BleWriteCallback callback) {
            this.packets = packets;
            this.sent = 0;
            this.pendingWrite = callback;
            writeNext(characteristic);
        }

        void writeNext(BluetoothGattCharacteristic characteristic) {
            byte[] packet = packets.get(sent);
            int type = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
            boolean accepted;
            if (Build.VERSION.SDK_INT >= 33) {
                accepted = gatt.writeCharacteristic(characteristic, packet, type) == BluetoothGatt.GATT_SUCCESS;
            } else {
                characteristic.setValue(packet);
                characteristic.setWriteType(type);
                accepted = gatt.writeCharacteristic(characteristic);
            }
            if (!accepted) {
                BleWriteCallback failed = pendingWrite;
                pendingWrite = null;
                main.post(() -> failed.onWriteFailure(new BleException(NOT_CONNECTED, "write refused")));
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                main.post(() -> {
                    connections.remove(device.getMac());
                    g.close();
                    if (connected) {
                        callback.onDisConnected(activeDisconnect, device, g, status);
                    } else {
                        callback.onConnectFail(device, new BleException(status, "connection failed"));
                    }
                });
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    connected = true;
                    callback.onConnectSuccess(device, g, status);
                } else {
                    g.disconnect();
                }
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> {
                BleNotifyCallback notify = pendingNotify;
                pendingNotify = null;
                if (notify == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notify.onNotifySuccess();
                } else {
                    notify.onNotifyFailure(new BleException(status, "notification not enabled"));
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            main.post(() -> {
                BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid());
                if (notify != null) {
                    notify.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            main.post(() -> {
                BleWriteCallback write = pendingWrite;
                if (write == null) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    pendingWrite = null;
                    write.onWriteFailure(new BleException(status, "write failed"));
                    return;
                }
                // The write is settled before the callback, which may start the next one.
                byte[] justWrite = packets.get(sent);
                int current = ++sent;
                int total = packets.size();
                if (sent < total) {
                    writeNext(characteristic);
                } else {
                    pendingWrite = null;
                }
                write.onWriteSuccess(current, total, justWrite);
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> {
                BleMtuChangedCallback request = pendingMtu;
                pendingMtu = null;
                if (request == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    request.onMtuChanged(mtu);
                } else {
                    request.onSetMTUFailure(new BleException(status, "MTU not changed"));
                }
            });
        }
    }
}
