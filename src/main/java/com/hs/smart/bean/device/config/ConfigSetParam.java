/*
 * Wraps a configuration payload in a request envelope. The outer object carries request metadata
 * with preset defaults, and its param holds a ConfigParam that names a device_id and carries the
 * typed config. The type parameter PARAM becomes ConfigParam's CONFIG, so for example a
 * ConfigSetParam<CameraSettings> returns a CameraSettings from getParam().getConfig().
 */
package com.hs.smart.bean.device.config;

/**
 * 信息配置
 */
public class ConfigSetParam<PARAM> {

    /**
     * 命令id
     */
    private String requestNo = System.currentTimeMillis() + "";
    /**
     * appid
     */
    private int appid = 166;
    /**
     * 存活时间
     */
    private int liveTime = 30;
    /**
     * 平台id
     */
    private int pId = 20;
    /**
     * 手机类型
     */
    private String type = "android";
    /**
     * 版本
     */
    private String version = "21.2.23.0_demo";

    /**
     * 参数
     */
    private ConfigParam<PARAM> param;

    /**
     * 命令id
     */
    public String getRequestNo() {
        // Fixed when the object is built, as the millisecond clock in decimal digits; two objects
        // built in the same millisecond share the value unless one is overwritten.
        return requestNo;
    }

    /**
     * 命令id
     */
    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    /**
     * appid
     */
    public int getAppid() {
        return appid;
    }

    /**
     * appid
     */
    public void setAppid(int appid) {
        this.appid = appid;
    }

    /**
     * 存活时间
     */
    public int getLiveTime() {
        return liveTime;
    }

    /**
     * 存活时间
     */
    public void setLiveTime(int liveTime) {
        this.liveTime = liveTime;
    }

    /**
     * 平台id
     */
    public int getpId() {
        return pId;
    }

    /**
     * 平台id
     */
    public void setpId(int pId) {
        this.pId = pId;
    }

    /**
     * 手机类型
     */
    public String getType() {
        return type;
    }

    /**
     * 手机类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 版本
     */
    public String getVersion() {
        return version;
    }

    /**
     * 版本
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Null until setParam runs, so getParam().getConfig() throws NullPointerException on a fresh
     * object.
     */
    public ConfigParam<PARAM> getParam() {
        return param;
    }

    public void setParam(ConfigParam<PARAM> param) {
        this.param = param;
    }

    /**
     * Plain pair of a device id and a config; both are null until set.
     */
    public static class ConfigParam<CONFIG> {
        private String device_id;
        private CONFIG config;

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public CONFIG getConfig() {
            return config;
        }

        public void setConfig(CONFIG config) {
            this.config = config;
        }
    }
}
