/*
 * Lists every time zone ID the runtime reports as TimeZoneInfo entries holding a display name in
 * the requested locale and the raw offset in seconds, and formats those offsets as GMT±hh:mm text.
 * Zones that share a name and offset produce repeated entries, since nothing is deduplicated.
 */
package com.hs.smart.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneUtils {

  public static class TimeZoneInfo {
    public String cityName = "";
    public int gmtSecond = 0;

    public String getGMTShowText() {
      StringBuffer explain = new StringBuffer();
      try {
        explain.append("GMT");
        if (gmtSecond >= 0) {
          explain.append("+");
        } else {
          explain.append("-");
        }
        // The sign is written first, then the hours and minutes of the absolute value: -12600
        // gives "GMT-03:30", and 0 takes the plus sign.
        int hour = (int) Math.floor(Math.abs(gmtSecond) / 3600);
        int min = Math.abs(gmtSecond) % 3600 / 60;
        explain.append(String.format("%02d", hour)).append(":").append(String.format("%02d", min));
      } catch (Exception e) {
        e.printStackTrace();
      }
      return explain.toString();
    }

    @Override
    public String toString() {
      return "TimeZoneInfo{" +
          "cityName='" + cityName + '\'' +
          ", gmtSecond=" + gmtSecond +
          ", getGMTShowText=" + getGMTShowText() +
          '}';
    }
  }

  public static List<TimeZoneInfo> getAllTimeZoneInfos(Locale lang) {
    if (lang == null) {
      lang = Locale.getDefault();
    }
    List<TimeZoneInfo> ret = new ArrayList<>();
    try {
      String[] timeZoneIds = java.util.TimeZone.getAvailableIDs();
      for (int i = 0; i < timeZoneIds.length; i++) {
        TimeZone timeZone = java.util.TimeZone.getTimeZone(timeZoneIds[i]);
        if (timeZone != null) {
          TimeZoneInfo info = new TimeZoneInfo();
          // Raw offset, so daylight saving is left out; milliseconds become whole seconds.
          info.gmtSecond = (int) (timeZone.getRawOffset() / 1000);
          info.cityName = timeZone.getDisplayName(lang);
          ret.add(info);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }
}
