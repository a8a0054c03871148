/*
 * Compares two time zones for sorting by their initial letter and sends entries whose letter is
 * "#" or null to the end.
 */
package com.xc.sv360.devicesetting.comparator;

import com.hs.smart.bean.device.CountryZone;

import java.util.Comparator;

/**
 * Orders time zones by the capital initial of their region, A to Z, with "#" (no letter) last.
 * Zones with the same initial keep their order.
 */
public class PinyinComparator implements Comparator<CountryZone> {

    @Override
    public int compare(CountryZone first, CountryZone second) {
        // A null letter counts as "#". Other letters compare by String.compareTo, so "B" sorts
        // before "C" and lowercase letters sort after all capitals.
        String a = first.getLetter() == null ? "#" : first.getLetter();
        String b = second.getLetter() == null ? "#" : second.getLetter();
        if (a.equals(b)) {
            return 0;
        }
        if ("#".equals(a)) {
            return 1;
        }
        if ("#".equals(b)) {
            return -1;
        }
        return a.compareTo(b);
    }
}
