/*
 * Holds a list of CountryZone entries, read and replaced as a whole by its accessors.
 */
package com.hs.smart.bean;

import com.hs.smart.bean.device.CountryZone;

import java.util.List;

public class LongseZone {
    private List<CountryZone> list;

    public List<CountryZone> getList() {
        return list;
    }

    public void setList(List<CountryZone> list) {
        this.list = list;
    }


}
