/*
 * Describes one 4G data package as the service returns it. All fields except two have only
 * getters; deviceName and iccidShow are the only ones the app fills in afterwards, through their
 * setters.
 */
package com.hs.smart.bean.response.service4g;

/**
 * A data package of a device's 4G card, as the 4G service lists them.
 */
public class HsCommodity4GUse {

    /**
     * Name of the package.
     */
    private String packageName;
    /**
     * Name to show, when the service gives one.
     */
    private String displayPackageName;
    /**
     * 0 in use, 1 not yet active; other values are past packages.
     */
    private Integer status;
    /**
     * Start, as "yyyy-MM-dd HH:mm:ss".
     */
    private String packageActiveTime;
    /**
     * End, as "yyyy-MM-dd HH:mm:ss".
     */
    private String packageEndTime;
    /**
     * Months; 2000 with settlement mode 2 never ends.
     */
    private Integer validityDuration;
    private Integer settlementMode;
    /**
     * 1 China Mobile, 2 China Unicom, 3 China Telecom.
     */
    private Integer carrierOperator;
    /**
     * Data of the package, -1 when unlimited.
     */
    private Integer packageTraffic;
    /**
     * Data used.
     */
    private Double useTraffic;
    /**
     * Unit of the two data amounts.
     */
    private String unit;
    /**
     * Set by the app: the device the card is in.
     */
    private String deviceName;
    /**
     * Set by the app: the ICCID as shown.
     */
    private String iccidShow;

    public String getPackageName() {
        return packageName;
    }

    public String getDisplayPackageName() {
        return displayPackageName;
    }

    /**
     * Boxed like the other numbers here, so a status the reply leaves out reads as null.
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * Both times are strings, so ordering them or doing date arithmetic means parsing them with
     * the yyyy-MM-dd HH:mm:ss pattern first.
     */
    public String getPackageActiveTime() {
        return packageActiveTime;
    }

    public String getPackageEndTime() {
        return packageEndTime;
    }

    public Integer getValidityDuration() {
        return validityDuration;
    }

    public Integer getSettlementMode() {
        return settlementMode;
    }

    /**
     * Boxed, so a carrier the reply leaves out is null rather than any of the values 1 to 3.
     */
    public Integer getCarrierOperator() {
        return carrierOperator;
    }

    /**
     * An Integer set against the Double of getUseTraffic, both in getUnit's unit: 10240 with 512.5
     * used leaves 9727.5, while the value -1 stands for no limit rather than an amount.
     */
    public Integer getPackageTraffic() {
        return packageTraffic;
    }

    public Double getUseTraffic() {
        return useTraffic;
    }

    public String getUnit() {
        return unit;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIccidShow() {
        return iccidShow;
    }

    public void setIccidShow(String iccidShow) {
        this.iccidShow = iccidShow;
    }
}
