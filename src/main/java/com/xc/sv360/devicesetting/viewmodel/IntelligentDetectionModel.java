/*
 * Updates a device's intelligent-detection settings one detection type at a time. Each public
 * setter reads the cached config for the device and changes the entry whose message push type
 * matches type. It then serializes the config to JSON and parses it back into a new
 * HsDeviceConfig. That new object is set as the view model's config before
 * commitIntelligentDetectionConfig runs, so the commit sees the edited values.
 */
package com.xc.sv360.devicesetting.viewmodel;

import com.hs.smart.bean.device.HsDeviceConfig;
import com.hs.smart.bean.device.config.IntelligentDetection;
import com.hs.smart.util.GsonUtil;
import com.hs.smart.util.HsDeviceCaches;

import java.util.List;
import java.util.Map;

public class IntelligentDetectionModel extends BaseSetConfigViewModel {

    //按镜头更新智能检测配置
    public void setIntelligentDetectionConfig(IntelligentDetection.CameraConfig config, String deviceId, int type) {
        // The JSON round trip makes the committed object separate from the objects edited inside
        // setCacheConfig.
        String cacheConfig = setCacheConfig(config, deviceId, type);
        HsDeviceConfig deviceConfig = GsonUtil.jsonToObject(cacheConfig, HsDeviceConfig.class);
        setDeviceConfig(deviceConfig);
        commitIntelligentDetectionConfig();
    }

    //设置智能检测开关
    public void setSwitchEnable(boolean enable, String deviceId, int type) {
        // Position 1 reads only enable, so the level of 0 and the null area passed here are
        // ignored.
        String cacheConfig = setCacheConfig(1, enable, 0, null, deviceId, type);
        HsDeviceConfig deviceConfig = GsonUtil.jsonToObject(cacheConfig, HsDeviceConfig.class);
        setDeviceConfig(deviceConfig);
        commitIntelligentDetectionConfig();
    }

    //设置智能监测灵敏度
    public void setSensitivity(int sensitivity, String deviceId, int type) {
        String cacheConfig = setCacheConfig(2, true, sensitivity, null, deviceId, type);
        HsDeviceConfig deviceConfig = GsonUtil.jsonToObject(cacheConfig, HsDeviceConfig.class);
        setDeviceConfig(deviceConfig);
        commitIntelligentDetectionConfig();
    }

    //设置智能检测区域
    public void setArea(Map<Integer, int[]> area, String deviceId, int type) {
        String cacheConfig = setCacheConfig(3, true, 0, area, deviceId, type);
        HsDeviceConfig deviceConfig = GsonUtil.jsonToObject(cacheConfig, HsDeviceConfig.class);
        setDeviceConfig(deviceConfig);
        commitIntelligentDetectionConfig();
    }

    /**
     * Copies sensitivity, status and area from cameraConfig onto the entry with the same lens
     * index, then stops. If no type or lens matches, the JSON of the unchanged config is returned.
     * If the cache returns null for deviceId, the next line throws NullPointerException.
     */
    public String setCacheConfig(IntelligentDetection.CameraConfig cameraConfig, String deviceId, int type) {
        HsDeviceConfig deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        List<IntelligentDetection> intelligentDetections = deviceConfig.getIntelligentDetection();
        for (IntelligentDetection intelligentDetection : intelligentDetections) {
            if (intelligentDetection.getMessagePushType() == type) {
                List<IntelligentDetection.CameraConfig> cameraConfigs = intelligentDetection.getCameraConfig();
                for (IntelligentDetection.CameraConfig config : cameraConfigs) {
                    if (config.getCamLensIndex() == cameraConfig.getCamLensIndex()) {
                        config.setDetectionSensitivity(cameraConfig.getDetectionSensitivity());
                        config.setDetectionStatus(cameraConfig.getDetectionStatus());
                        config.setDetectionArea(cameraConfig.getDetectionArea());
                        break;
                    }
                }

                break;
            }
        }
        return GsonUtil.objToJson(deviceConfig);
    }

    /**
     * Unlike the overload above, this one applies to every camera entry of the matching type.
     * Position 1 sets the status to 1 or 0, position 2 sets the sensitivity to level, and position
     * 3 sets each lens's area from the area map keyed by lens index. Any other position changes
     * nothing.
     */
    public String setCacheConfig(int position, boolean value, int level, Map<Integer, int[]> area, String deviceId, int type) {
        HsDeviceConfig deviceConfig = HsDeviceCaches.INSTANCE.getDeviceConfigFromCache(deviceId);
        List<IntelligentDetection> intelligentDetections = deviceConfig.getIntelligentDetection();
        for (IntelligentDetection intelligentDetection : intelligentDetections) {
            if (intelligentDetection.getMessagePushType() == type) {
                List<IntelligentDetection.CameraConfig> cameraConfigs = intelligentDetection.getCameraConfig();
                for (IntelligentDetection.CameraConfig config : cameraConfigs) {
                    switch (position) {
                        case 1:
                            //开关
                            config.setDetectionStatus(value ? 1 : 0);
                            break;
                        case 2:
                            //灵敏度
                            config.setDetectionSensitivity(level);
                            break;
                        case 3:
                            //区域检测
                            if (area != null){
                                // Lenses missing from the map keep their current area. For
                                // example, if area holds keys 0 and 1, a lens with index 2 is left
                                // as it was.
                                int[] areas = area.get(config.getCamLensIndex());
                                if (areas != null){
                                    config.setDetectionArea(areas);
                                }
                            }
                            break;
                    }
                }
                // Only the first entry whose type matches is edited.
                break;

            }
        }
        return GsonUtil.objToJson(deviceConfig);
    }
}
