/*
 * Converts between epoch timestamps (seconds or milliseconds), formatted date and time strings,
 * midnight boundaries, zone offsets and clock-style duration text. Most methods build their own
 * Calendar or SimpleDateFormat from the default zone and locale; a few instead write the shared
 * sdf field or read s_format. Several helpers shift a timestamp by the default zone's raw offset,
 * which leaves out daylight saving, while timeZeroZoon and getTimeZoneText use the offset in force
 * at an instant. Some parsing methods turn failures into 0, "" or the current time, while others
 * let NumberFormatException propagate.
 */
package com.hs.smart.util;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.util.Log;

import com.hs.smart.log.LogUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * Shared pattern-only formatter in the default zone; s_long_2_str is the only method here that
     * reads it.
     */
    public final static SimpleDateFormat s_format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared formatter that getStringToDate, the formatTimeToDay variants, getStringToTime,
     * getSSStringToTime, getSStringToTime and getSStringToTime2 each replace with a new instance
     * before formatting with it.
     */
    private static SimpleDateFormat sdf = null;

    /**
     * @param time timestamp in milliseconds
     * @param fmt  pattern
     * @return formatted string in the default time zone
     */
    public static String stampToTime(long time, String fmt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(fmt, Locale.getDefault());

        Date date = new Date(time);
        return dateFormat.format(date);
    }


    /**
     * Parses time with fmt in the default locale and zone and returns epoch milliseconds; a
     * ParseException or a null result gives 0, so callers see 0 both for the epoch itself and for
     * unparsable text.
     */
    public static long timeToStamp(String time, String fmt) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(fmt);
        try {
            Date date = dateFormat.parse(time);
            if (date == null) return 0;
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * time is in seconds; multiplying by 1000L widens to long first, since int arithmetic would
     * overflow for any value above about 2,147,483 seconds.
     */
    public static String s_long_2_str(int time) {
        return s_format.format(new Date(time * 1000L));
    }

    /**
     * Returns seconds, not milliseconds, for the next 00:00 UTC after the current UTC date,
     * independent of the device zone.
     */
    public static long getTomorrowUtcMidnightTimestamp() {
        Calendar calendar = Calendar.getInstance();
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        calendar.setTimeZone(utcTimeZone);
        // Re-setting the same millis after the zone change makes the calendar recompute its fields
        // in UTC, so the hour and day set below refer to the UTC day rather than the local one.
        calendar.setTimeInMillis(calendar.getTimeInMillis());
        // today's 00:00 in UTC
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // move on to tomorrow's 00:00
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * Local midnight of the day date falls on, in milliseconds; hour, minute and second are reset
     * in the default zone.
     */
    public static long getDayZeroTime(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        return instance.getTimeInMillis();
    }

    /**
     * seconds holds seconds since midnight. "3725" gives "01:02". Hours are not wrapped: "90000"
     * gives "25:00". Bad input falls back to "00:00" through getHour and getMinute.
     */
    public static String getTimeAtDay(String seconds) {
        String time = "00:00";
        try {
            int hour = getHour(seconds);
            int minute = getMinute(seconds);
            String h = hour < 10 ? "0" + hour : hour + "";
            String m = minute < 10 ? "0" + minute : minute + "";
            time = h + ":" + m;
        } catch (Exception e) {

        }
        return time;
    }

    /**
     * @param seconds seconds since midnight
     * @return hours
     */
    public static int getHour(String seconds) {
        if (seconds == null) return 0;
        int hour = 0;
        try {
            // Integer division truncates: "3725" gives 1 and "3599" gives 0; text that is not an
            // int gives 0 through the catch.
            hour = Integer.parseInt(seconds);
            hour = hour / 60 / 60;
        } catch (Exception e) {
            return 0;
        }
        return hour;
    }

    /**
     * @param seconds seconds since midnight
     * @return minutes within the hour (0 <= result < 60)
     */
    public static int getMinute(String seconds) {
        if (seconds == null) return 0;
        int min = 0;
        try {
            int totalSeconds = Integer.parseInt(seconds);
            // Subtracts the whole hours found by getHour, then truncates: "3725" leaves 125
            // seconds, giving 2.
            min = totalSeconds - getHour(seconds) * 3600;
            min = min / 60;
        } catch (Exception e) {
            return 0;
        }
        return min;
    }

    public static int getSeconds(String str) {
        // str must be non-null "H:m" text; only the first two colon parts are used, so "01:30"
        // gives 5400 and "01:30:45" ignores the 45. Text without a colon gives 0, while a
        // non-numeric part throws NumberFormatException.
        if (str.equals("")) return 0;
        if (!str.contains(":")) return 0;
        return 3600 * Integer.parseInt(str.split(":")[0]) + 60 * Integer.parseInt(str.split(":")[1]);

    }

    /**
     * Returns 00:00 UTC, in milliseconds, of the calendar day that date falls on in the default
     * zone.
     */
    public static long getDayZeroTimeUtc(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");
        // Order matters: the fields above were taken in the default zone, and because the zone is
        // switched before getTimeInMillis recomputes the time, those same fields are read as UTC.
        instance.setTimeZone(utcTimeZone);
        return instance.getTimeInMillis();
    }

    /**
     * Local midnight of today in milliseconds, from the default zone including any daylight-saving
     * offset, with all four time fields cleared.
     */
    public static long getCurrentDayZeroTimeWithTimeZoneLong() {
        Calendar mCalendar = Calendar.getInstance();

        mCalendar.set(Calendar.HOUR_OF_DAY, 0);

        mCalendar.set(Calendar.MINUTE, 0);

        mCalendar.set(Calendar.SECOND, 0);

        mCalendar.set(Calendar.MILLISECOND, 0);

        long currentTimestamp = mCalendar.getTimeInMillis();
        LogUtils.d("获取当天0点的时间戳 -> " + currentTimestamp);
        return currentTimestamp;
    }

    /**
     * Seconds form of the value above, narrowed to int.
     */
    public static int getCurrentDayZeroTimeWithTimeZoneInt() {
        return (int) (getCurrentDayZeroTimeWithTimeZoneLong() / 1000);
    }

    /**
     * Midnight of the current UTC date in milliseconds. In a zone ahead of UTC this can be the
     * previous day: at 02:00 in UTC+8 it is 18:00 UTC, so the result lies 18 hours before that
     * moment.
     */
    public static long getCurrentDayZeroTimeWithoutTimeZoneLong() {
        Calendar mCalendar = Calendar.getInstance();

        mCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // As in getTomorrowUtcMidnightTimestamp, re-setting the millis forces the fields to be
        // recomputed in UTC before they are overwritten.
        mCalendar.setTimeInMillis(mCalendar.getTimeInMillis());

        mCalendar.set(Calendar.HOUR_OF_DAY, 0);

        mCalendar.set(Calendar.MINUTE, 0);

        mCalendar.set(Calendar.SECOND, 0);

        mCalendar.set(Calendar.MILLISECOND, 0);
        long currentTimestamp = mCalendar.getTimeInMillis();
        LogUtils.d("获取当天0点的时间戳(减去夏令时) -> " + currentTimestamp);
        return currentTimestamp;
    }

    public static int getCurrentDayZeroTimeWithoutTimeZoneInt() {
        return (int) (getCurrentDayZeroTimeWithoutTimeZoneLong() / 1000);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default zone, adds the raw offset (daylight saving
     * excluded) and formats back, so in UTC+8 a time of 10:00:00 comes out as 18:00:00. Unparsable
     * text gives "".
     */
    private String timePase(String day) {
        int offset = TimeZone.getDefault().getRawOffset();
        String dataStr = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return dataStr;
        }
        date.setTime(date.getTime() + offset);
        dataStr = sdf.format(date);

        return dataStr;
    }

    /**
     * Formats a timestamp in seconds, shifted back by the default raw zone offset.
     */
    public static String TimeStamp2Date(String timestampString, String formats, int timeZone) {
        // Null or empty formats fall back to the full date-time pattern.
        String formatString = StringUtil.isNullOrEmpty(formats) ? "yyyy-MM-dd HH:mm:ss" : formats;
        // Seconds to milliseconds; non-numeric text throws NumberFormatException.
        Long timestamp = Long.parseLong(timestampString) * 1000L;
        // getCurrentTimeMills returns the default raw offset, not the clock; the formatter then
        // adds the zone offset back, so the text shows UTC wall time whenever no daylight shift
        // applies. In UTC+8, "3600" gives 3600000 - 28800000 ms, printed as 01:00:00 on the epoch
        // day.
        Long changeTimeMills = timestamp - getCurrentTimeMills();
        Log.d("TimeStamp2Date", "timestamp is " + timestamp + "changeTimeMills" + changeTimeMills + "getCurrentTimeMills " + getCurrentTimeMills());
        String date = new SimpleDateFormat(formatString).format(new Date(changeTimeMills));
        return date;
    }

    public static String timeZoonString(int time) {
        // Truncates toward zero to whole hours: 28800 gives "+8", -18000 gives "-5", and -1800
        // gives 0, which takes the else branch.
        int timezoon = time / 60 / 60;
        if (timezoon > 0) {
            return "+" + timezoon;
        } else {
            return "-" + Math.abs(timezoon);
        }
    }

    public static String getFormatDay(Date date) {
        if (date == null) {
            return "";
        } else {
            // The pattern uses Chinese year, month and day markers; the Long goes through
            // DateFormat.format(Object), which treats a Number as epoch milliseconds.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy年MM月dd日");
            return dateformat.format(Long.valueOf(date.getTime()));
        }
    }

    public static String moonDay(Date date, Locale locale) {
        if (date == null) {
            return "";
        } else {
            // SHORT style in the given locale, so field order and separators follow that locale.
            DateFormat dateformat = DateFormat.getDateInstance(DateFormat.SHORT, locale);
            return dateformat.format(date);
        }
    }

    public static String getFormatDay(Date date, Locale locale) {
        if (date == null) {
            return "";
        } else {
            // Same as moonDay but with the longer MEDIUM style.
            DateFormat dateformat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
            return dateformat.format(date);
        }
    }

    public static String getFormatDayWithTime(Date date) {
        if (date == null) {
            return "";
        } else {
            // Same markers as getFormatDay(Date), followed by the time with no separator.
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
            return dateformat.format(Long.valueOf(date.getTime()));
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" into a timestamp in seconds.
     *
     * @param s date string
     * @return timestamp in seconds, or "" if parsing fails
     */
    public static String Date2TimeStamp(String s) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsed in the default zone; milliseconds are divided down to whole seconds.
            return String.valueOf(sdf.parse(s).getTime() / 1000);

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Parses "yyyy-MM-dd HH:mm" in the default zone to milliseconds; on a ParseException mdate
     * keeps the current time, so bad text returns now instead of failing.
     */
    public static Long Date3TimeStamp(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date mdate = new java.util.Date();
        try {
            mdate = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return mdate.getTime();

    }


    /**
     * Formats a millisecond timestamp string as yyyy-MM-dd HH:mm:ss.
     *
     * @param time timestamp string
     */

    public static String timeMillisecond(String time) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Non-numeric text is caught below and yields "".
            long timeM = Long.valueOf(time);
            Date date = new Date(timeM);
            String times = sdf.format(date);
            return times;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * @return today's local midnight timestamp in milliseconds
     */
    public static long getTodayMidnightTimeStamp() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * Local midnight, in milliseconds, of the day holding time; zero or negative time means today.
     */
    public static long getMidnightTimeStamp(long time) {
        Calendar todayStart = Calendar.getInstance();
        if (time > 0) {
            todayStart.setTimeInMillis(time);
        }
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        return todayStart.getTimeInMillis();
    }

    /**
     * Adds the default raw zone offset to a timestamp in seconds.
     *
     * @param time timestamp in seconds
     * @return shifted timestamp in seconds
     */
    public static long timeBeijingZoon(long time) {
        TimeZone tz = TimeZone.getDefault();
        long rawOffset = tz.getRawOffset();
        long mCurrentTime = time;

        // Seconds go to milliseconds, take the raw offset and come back to seconds, so the net
        // effect is time plus the offset in seconds: in UTC+8, 0 becomes 28800.
        time = (long) (time * 1000);
        time += rawOffset;
        LogUtils.d("timeBeijingZoon:time is " + mCurrentTime);
        LogUtils.d("timeBeijingZoon:timeBeijingZoon is " + time / 1000);
        return time / 1000;
    }

    /**
     * Like timeBeijingZoon, but the input is already milliseconds; the raw offset is added and the
     * sum is returned in seconds, so 0 in UTC+8 gives 28800.
     */
    public static long timeBeijingZoonTF(long time) {
        TimeZone tz = TimeZone.getDefault();
        long rawOffset = tz.getRawOffset();
        long mCurrentTime = time;
        time += rawOffset;
        LogUtils.d("時區轉換TimeBeijingZoonTF " + mCurrentTime + " -> " + time);
        return time / 1000;
    }

    /**
     * Seconds in, milliseconds out, with the raw offset added: 0 in UTC+8 gives 28800000.
     */
    public static long timeBeijingZoonMills(long time) {

        TimeZone tz = TimeZone.getDefault();
        long rawOffset = tz.getRawOffset();
        long mCurrentTime = time;

        time = (long) (time * 1000);
        time += rawOffset;
        LogUtils.d("timeBeijingZoon:time is " + mCurrentTime);
        LogUtils.d("timeBeijingZoon:timeBeijingZoon is " + time);
        return time;
    }

    /**
     * Returns the default zone's raw offset in milliseconds (daylight saving excluded), not a
     * clock reading; TimeStamp2Date relies on this.
     */
    public static long getCurrentTimeMills() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getRawOffset();
    }

    /**
     * Adds the default zone offset at the given instant to a millisecond timestamp.
     *
     * @param time timestamp in milliseconds
     * @return shifted timestamp in seconds
     */
    public static long timeZeroZoon(long time) {
        TimeZone tz = TimeZone.getDefault();
        // getOffset(time) includes any daylight-saving shift at that instant, unlike the
        // getRawOffset used by the timeBeijingZoon helpers.
        long rawOffset = tz.getOffset(time);
        long mCurrentTime = time;
        time += rawOffset;
        LogUtils.d("轉零時區timeZeroZoon " + mCurrentTime + " -> " + time);
        return time / 1000;
    }

    /**
     * Formats a timestamp; the pattern defaults to yyyy-MM-dd HH:mm:ss.
     *
     * @param timeStamp timestamp in milliseconds
     * @param format    pattern
     * @return formatted date
     */

    public static String getDateToString(long timeStamp, String format) {
        Date date = new Date(timeStamp);
        return simpleDateFormat(format, date);
    }

    /**
     * Null or empty format falls back to "yyyy-MM-dd HH:mm:ss"; formatting uses the default zone.
     */
    private static String simpleDateFormat(String format, Date date) {
        String formats = "yyyy-MM-dd HH:mm:ss";
        if (!TextUtils.isEmpty(format)) {
            formats = format;
        }
        SimpleDateFormat sf = new SimpleDateFormat(formats);
        return sf.format(date);
    }

    /**
     * s holds epoch milliseconds as text; non-numeric text throws NumberFormatException.
     */
    public static String getStringToDate(String s) {
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        Long t = Long.valueOf(s);
        Date date = new Date(t);
        String time = sdf.format(date);
        return time;
    }

    /**
     * Milliseconds in; null gives "".
     */
    public static String formatTimeToDay(Long timestamp) {
        if (timestamp == null) {
            return "";
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String time = sdf.format(timestamp);
            return time;
        }

    }

    /**
     * Seconds in; the cast to long before multiplying keeps values past about 2,147,483 seconds
     * from overflowing int.
     */
    public static String formatTimeToDay(Integer timestamp) {
        if (timestamp == null) {
            return "";
        } else {
            sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String time = sdf.format((long) timestamp * 1000);
            return time;
        }
    }

    /**
     * Seconds held as text; null or non-numeric text gives "".
     */
    public static String formatTimeToDayString(String timeInStamp) {
        if (timeInStamp == null) {
            return "";
        } else {
            try {
                long timeStamp = Long.parseLong(timeInStamp);
                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String time = sdf.format(timeStamp * 1000);
                return time;
            } catch (Exception e) {
                return "";
            }

        }

    }

    /**
     * Same as formatTimeToDayString with hours and minutes appended.
     */
    public static String formatTimeToDayStrings(String timeInStamp) {
        if (timeInStamp == null) {
            return "";
        } else {
            try {
                long timeStamp = Long.parseLong(timeInStamp);
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                String time = sdf.format(timeStamp * 1000);
                return time;
            } catch (Exception e) {
                return "";
            }

        }

    }

    /**
     * Formats a duration in seconds as mm:ss or hh:mm:ss.
     *
     * @param time seconds
     * @return formatted duration
     */
    public static String getTime(int time) {
        // 5 gives "00:05", 45 gives "00:45", 75 gives "01:15" and 3725 gives "01:02:05"; hours are
        // not wrapped, so values of 100 hours or more print with three or more digits.
        if (time < 10) {
            return "00:0" + time;
        }
        if (time < 60) {
            return "00:" + time;
        }
        if (time < 60 * 60) {
            int fen = time / 60;
            int miao = time - fen * 60;
            if (fen < 10) {
                if (miao < 10) {
                    return "0" + fen + ":0" + miao;
                } else {
                    return "0" + fen + ":" + miao;
                }
            } else {
                if (miao < 10) {
                    return fen + ":0" + miao;
                } else {
                    return fen + ":" + miao;
                }
            }
        } else {
            // Splits into whole hours, leftover seconds, then minutes and seconds; each part under
            // 10 gets a leading zero.
            int xiaoShi = time / (60 * 60);
            int sheng = time - xiaoShi * 60 * 60;
            int fen = sheng / 60;
            int miao = sheng - fen * 60;
            if (xiaoShi < 10) {
                if (fen < 10) {
                    if (miao < 10) {
                        return "0" + xiaoShi + ":0" + fen + ":0" + miao;
                    } else {
                        return "0" + xiaoShi + ":0" + fen + ":" + miao;
                    }
                } else {
                    if (miao < 10) {
                        return "0" + xiaoShi + ":" + fen + ":0" + miao;
                    } else {
                        return "0" + xiaoShi + ":" + fen + ":" + miao;
                    }
                }
            } else {
                if (fen < 10) {
                    if (miao < 10) {
                        return xiaoShi + ":0" + fen + ":0" + miao;
                    } else {
                        return xiaoShi + ":0" + fen + ":" + miao;
                    }
                } else {
                    if (miao < 10) {
                        return xiaoShi + ":" + fen + ":0" + miao;
                    } else {
                        return xiaoShi + ":" + fen + ":" + miao;
                    }
                }
            }

        }
    }

    /**
     * Formats s milliseconds in the default zone and keeps the text after the space, the HH:mm
     * part.
     */
    public static String getStringToTime(long s) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(s);
        String time = sdf.format(date);
        String[] str = time.split(" ");

        return str[1];
    }

    /**
     * Same formatting as getStringToTime but keeps the part before the space, the yyyy-MM-dd date.
     */
    public static String getSSStringToTime(long s) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(s);
        String time = sdf.format(date);
        String[] str = time.split(" ");

        return str[0];
    }

    /**
     * Returns the HH:mm:ss part of s milliseconds in the default zone and locale.
     */
    public static String getSStringToTime(long s) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date(s);
        String time = sdf.format(date);
        String[] str = time.split(" ");

        return str[1];
    }

    /**
     * Full yyyy-MM-dd HH:mm:ss text; the formatter accepts the long as epoch milliseconds.
     */
    public static String getSStringToTime2(long s) {
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format((long) s);
    }

    /**
     * @return the default time zone as GMT offset text
     */
    public static String getTimeZone() {
        // The returned text comes from getTimeZoneText with the default zone.
        Calendar local = Calendar.getInstance();
        Calendar winter = Calendar.getInstance();
        winter.setTimeZone(local.getTimeZone());
        winter.set(local.get(Calendar.YEAR), 11, 31, 13, 0, 0);
        return getTimeZoneText(local.getTimeZone());
    }

    public static String getTimeZoneText(TimeZone mTz) {
        Date now = new Date();
        // "ZZZZ" gives GMT offset text such as "GMT+08:00", taken at the current instant, so it
        // reflects any daylight saving in effect now.
        SimpleDateFormat formatGmtHas = new SimpleDateFormat("ZZZZ");
        formatGmtHas.setTimeZone(mTz);
        String cityLocation = formatGmtHas.format(now);
        BidiFormatter bidi = BidiFormatter.getInstance();
        // Wrapping with a left-to-right direction keeps the sign and digits in order inside
        // right-to-left layouts.
        cityLocation = bidi.unicodeWrap(cityLocation, TextDirectionHeuristics.LTR);
        return cityLocation;
    }

    /**
     * Returns the GMT offset hours of the default zone, e.g. +09
     *
     * @return offset text
     */
    public static String getZoneText() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("Z", Locale.getDefault());
        String str = dateFormat.format(date);
        try {
            // "Z" gives text such as "+0800"; the first three characters keep the sign and hours
            // only, so "+0530" becomes "+05".
            str = str.substring(0, 3);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return str;
    }

    /**
     * Returns the GMT offset hours of the default zone without leading zero, e.g. +9
     *
     * @return offset text
     */
    public static String getCurrentZoneText() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("Z", Locale.getDefault());
        String time = dateFormat.format(date);
        try {
            time = time.substring(0, 3);
            // Integer.parseInt accepts a leading plus, so "+08" parses to 8 and is re-signed as
            // "+8", while "-05" gives "-5".
            int i = Integer.parseInt(time);

            if (i >= 0) {
                time = "+" + i;
            } else {
                time = i + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String timeToDes(int time, boolean h) {
        // h chooses the shape: for 3725, true gives "01:02:05" with minutes taken modulo 60, and
        // false gives "62:05" with minutes not wrapped.
        int minuts = time / 60;
        int hour = minuts / 60;
        int second = time % 60;
        String minutsS = minuts < 10 ? "0" + minuts : minuts + "";
        String secondS = second < 10 ? "0" + second : second + "";
        if (h) {
            String hourS = hour < 10 ? "0" + hour : hour + "";
            minuts = minuts % 60;
            minutsS = minuts < 10 ? "0" + minuts : minuts + "";
            return hourS + ":" + minutsS + ":" + secondS;
        } else {
            return minutsS + ":" + secondS;
        }


    }

    /**
     * Number of days between two timestamps, rounded up.
     *
     * @param mInitTime start in milliseconds
     * @param endTime   end in milliseconds
     * @return days
     */
    public static int calcTimeDifference(long mInitTime, long endTime) {
        Duration duration = Duration.between(Instant.ofEpochMilli(mInitTime), Instant.ofEpochMilli(endTime));
        // 0.041666 and 0.000694 approximate 1/24 and 1/1440, so hours and minutes add fractions of
        // a day; leftover seconds are ignored.
        float dayNum = (duration.toDays() + ((duration.toHours() % 24) * 0.041666f) + ((duration.toMinutes() % 60) * 0.000694f));

        int finalNum = (int) dayNum;
        // Any fraction rounds up: 1 day 1 minute gives about 1.000694 and so 2, while 1 day 59
        // seconds gives exactly 1.
        if (dayNum > finalNum) {
            finalNum = finalNum + 1;
        }

        LogUtils.d("Number of days remaining for data usage = " + dayNum);
        return finalNum;
    }

    /**
     * Converts a millisecond timestamp to a LocalDate in the default zone.
     *
     * @param timeStamp timestamp in milliseconds
     * @return local date
     */
    private static LocalDate convertToLocalDateViaInstant(long timeStamp) {
        return Instant.ofEpochMilli(timeStamp)
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
    }

    /**
     * Converts seconds to HH:mm.
     *
     * @param seconds seconds
     * @return formatted text
     */
    public static String secondsToHourMin(int seconds) {
        // Hours are not wrapped at 24: 3725 gives "01:02" and 90000 gives "25:00".
        int hour = seconds / 3600;
        int minute = (seconds % 3600) / 60;
        return String.format("%02d:%02d", hour, minute);
    }
}
