/*
 * Keeps app-wide device state in one lazily created shared instance: the device list, a name map,
 * three bounded per-message string caches and a version counter. Lookups by unique id or device id
 * walk the top-level list and one level of each entry's child list. Removal takes a top-level
 * entry out of the list, or takes an IPC under an NVR out of its parent's child list.
 */
package com.hs.smart.util;

import android.text.TextUtils;
import android.util.LruCache;

import com.hs.smart.bean.LongSeDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DeviceCaches {

    /**
     * Changed only by increaseVersion; its meaning is left to callers.
     */
    private int mVersion = 0;

    private static DeviceCaches INSTANCE;

    public List<LongSeDevice> mDeviceBeans = new ArrayList<>();
    public Map<String,String> mDeviceNameMap = new HashMap<>();
    /**
     * Each LruCache holds at most 512 entries keyed by message id, evicting the least recently
     * used entry when a put goes past that.
     */
    public LruCache<String,String> mMessagePictureCache = new LruCache<>(512);
    public LruCache<String,String> mMessageVideoUrlCache = new LruCache<>(512);
    public LruCache<String,String> mMessageFileNameCache = new LruCache<>(512);

    private DeviceCaches() {

    }

    public void increaseVersion() {
        mVersion++;
    }

    public int getVersion() {
        return mVersion;
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DeviceCaches getInstance() {
        if (INSTANCE == null) {
            synchronized (DeviceCaches.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceCaches();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns null for a null or empty id; otherwise returns the first top-level device or direct
     * child whose unique id matches, so grandchildren are never searched.
     */
    public LongSeDevice getDeviceByUniqueId(String uniqueId) {
        if (TextUtils.isEmpty(uniqueId)) {
            return null;
        }

        for (LongSeDevice device : mDeviceBeans) {
            if (device.getUniqueId().equals(uniqueId)) {
                return device;
            }
            if (device.getDevice_list().size()>0) {
                for (LongSeDevice device1 : device.getDevice_list()) {
                    if (device1.getUniqueId().equals(uniqueId)) {
                        return device1;
                    }
                }
            }
        }
        return null;
    }

    public void updateDeviceList(List<LongSeDevice> devices) {
        // Refills the existing list in place, so code holding the mDeviceBeans reference sees the
        // new contents.
        mDeviceBeans.clear();
        mDeviceBeans.addAll(devices);
    }

    public String getMessageVideoUrl(String messageId) {
        return mMessageVideoUrlCache.get(messageId);
    }

    public void cacheMessageVideoUrl(String messageId, String videoUrl) {
        mMessageVideoUrlCache.put(messageId, videoUrl);
    }

    public String getMessageFileName(String messageId) {
        return mMessageFileNameCache.get(messageId);
    }

    public void cacheMessageFileNameUrl(String messageId, String filePath) {
        mMessageFileNameCache.put(messageId, filePath);
    }

    //删除设备的时候，移除删除的缓存
    public void removeDevice(LongSeDevice deviceBean) {
        if (deviceBean == null) return;
        if (mDeviceBeans == null || mDeviceBeans.size() == 0) return;

        //不是NVR下的IPC时，直接从设备列表中移除
        if (!deviceBean.isNvrIPC()){
            Iterator<LongSeDevice> it0 = mDeviceBeans.iterator();
            while (it0.hasNext()) {
                LongSeDevice dev = it0.next();
                if (dev.isSameDevice(deviceBean)) {
                    it0.remove();
                    return;
                }
            }
            return;
        }


        // Nested case: nothing happens without a parent; otherwise every matching child is removed
        // through the iterator, avoiding ConcurrentModificationException.
        LongSeDevice parentDevice = deviceBean.getParentDevice();
        if (parentDevice != null) {
            Iterator<LongSeDevice> it1 = parentDevice.getDeviceList().iterator();
            while (it1.hasNext()) {
                LongSeDevice ipcDevice = it1.next();
                if (ipcDevice.getUniqueId().equals(deviceBean.getUniqueId())) {
                    it1.remove();
                }
            }
        }
    }

    public String getDeviceNickName(LongSeDevice deviceBean) {
        return deviceBean.getDeviceNickName();
    }

    public LongSeDevice getParentDevice(LongSeDevice deviceBean) {
        return deviceBean.getParentDevice();
    }

    public LongSeDevice getDeviceBeanByIotId(String iotId) {
        if (TextUtils.isEmpty(iotId)) {
            return null;
        }

        for (LongSeDevice device : mDeviceBeans) {
            if (device.getDeviceId().equals(iotId)) {
                return device;
            }
            if (device.isNvrDevice()){
                for (LongSeDevice device1 : device.getDeviceList()){
                    if (device1.getDeviceId().equals(iotId)){
                        return device;
                    }
                }
            }
        }

        return null;
    }
}
