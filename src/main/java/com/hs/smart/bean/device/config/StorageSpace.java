/*
 * Holds a storage number, available capacity and total capacity as public ints that also have
 * getters and setters, so both paths read and write the same fields.
 */
package com.hs.smart.bean.device.config;

/**
 * #	字段描述
 * <p>
 * storage_num	存储设备的编号：对于sd:0/1...  对于nas:1  对于cloud:1
 * storage_available	设备剩余的容量：SD卡：单位为M  nas:单位为M  cloud:单位为B
 * storage_total	设备总的容量：SD卡：单位为M nas:单位为M cloud:单位为B
 */
public class StorageSpace {
    public int storage_num;
    /**
     * As ints these counts top out at 2147483647, which is just under 2 GiB when the unit is
     * bytes, as described above for cloud storage.
     */
    public int storage_available;
    public int storage_total;

    public int getStorage_num() {
        return storage_num;
    }

    public void setStorage_num(int storage_num) {
        this.storage_num = storage_num;
    }

    public int getStorage_available() {
        return storage_available;
    }

    public void setStorage_available(int storage_available) {
        this.storage_available = storage_available;
    }

    public int getStorage_total() {
        return storage_total;
    }

    public void setStorage_total(int storage_total) {
        this.storage_total = storage_total;
    }
}
