/*
 * Holds one order row: device type, payment time, content, price and type, order id, two cycle
 * strings, and ints for add time, use state, priority and currency. The fields are private and
 * reached only through getters and setters. The three constructors differ in how many fields they
 * fill. Nothing here checks or converts values, so prices and times stay exactly the strings they
 * were given.
 */
package com.hs.smart.bean.response;

public class OrderListBean {
    /**
     * Private, so other classes can read and write these fields only through the accessors below.
     */
    private String deviceType;
    private String payTime;

    private String payContent;
    private String payPrice;
    private String payType;
    private String orderId;
    private String liftCycle;
    private String serviceCycle;
    private int addTime;
    private int isUsing;
    private int priority;
    private int currency;

    /**
     * Sets only payTime, to an empty string. Every other string stays null and every int 0, so on
     * a bean built this way getPayTime returns "" until setPayTime is called.
     */
    public OrderListBean(){
        payTime = "";
    }

    /**
     * Copies every value except currency, which stays 0. Use the twelve-argument form when
     * currency must be set at construction.
     */
    public OrderListBean(String deviceType,String payTime, String payContent, String payPrice, String payType, String orderId, String liftCycle, String serviceCycle, int addTime, int isUsing, int priority) {
        this.deviceType = deviceType;
        this.payTime = payTime;
        this.payContent = payContent;
        this.payPrice = payPrice;
        this.payType = payType;
        this.orderId = orderId;
        this.liftCycle = liftCycle;
        this.serviceCycle = serviceCycle;
        this.addTime = addTime;
        this.isUsing = isUsing;
        this.priority = priority;
    }

    /**
     * Same as the eleven-argument constructor, plus currency as the last argument.
     */
    public OrderListBean(String deviceType, String payTime, String payContent, String payPrice, String payType, String orderId, String liftCycle, String serviceCycle, int addTime, int isUsing, int priority, int currency) {
        this.deviceType = deviceType;
        this.payTime = payTime;
        this.payContent = payContent;
        this.payPrice = payPrice;
        this.payType = payType;
        this.orderId = orderId;
        this.liftCycle = liftCycle;
        this.serviceCycle = serviceCycle;
        this.addTime = addTime;
        this.isUsing = isUsing;
        this.priority = priority;
        this.currency = currency;
    }

    /**
     * Stays 0 on beans built with the no-argument or eleven-argument constructor until setCurrency
     * is called.
     */
    public int getCurrency() {
        return currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPayContent() {
        return payContent;
    }

    public void setPayContent(String payContent) {
        this.payContent = payContent;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }


    /**
     * The field and both accessors share the spelling liftCycle, so a rename must change all three
     * together.
     */
    public String getLiftCycle() {
        return liftCycle;
    }

    public void setLiftCycle(String liftCycle) {
        this.liftCycle = liftCycle;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

    public void setServiceCycle(String serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public int getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(int isUsing) {
        this.isUsing = isUsing;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Prints ten of the twelve fields, leaving out payType and currency, and quotes the int fields
     * too. A bean from the no-argument constructor prints deviceType='null', payTime='' and
     * addTime='0'.
     */
    @Override
    public String toString() {
        return "OrderListBean{" +
                "deviceType='" + deviceType + '\'' +
                ", payTime='" + payTime + '\'' +
                ", payContent='" + payContent + '\'' +
                ", payPrice='" + payPrice + '\'' +
                ", orderId='" + orderId + '\'' +
                ", liftCycle='" + liftCycle + '\'' +
                ", serviceCycle='" + serviceCycle + '\'' +
                ", addTime='" + addTime + '\'' +
                ", isUsing='" + isUsing + '\'' +
                ", priority='" + priority + '\'' +
                '}';
    }
}
