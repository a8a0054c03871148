/*
 * Static helpers check and reshape strings. They test whether text is blank, an integer, in an
 * integer range, a digit-only phone string or an email, and they make random hex tokens from
 * UUIDs. They also group characters in fours, join a map into a key-sorted string, attach a
 * superscript suffix and shorten ICCID strings by prefix. Each method stands alone with no shared
 * mutable state. The integer checks go through isNullOrEmpty first, so null or whitespace-only
 * input returns false before any regex runs.
 */
package com.hs.smart.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StringUtil {

    public static boolean isNullOrEmpty(final String input) {
        // The trim makes whitespace-only input count as empty, so "   " gives true.
        return input == null || "".equals(input.trim());
    }

    public static boolean isIntegerNumber(final String input) {
        if(isNullOrEmpty(input)) {
            return false;
        } else {
            // An optional leading minus then one or more digits must make up the whole string, so
            // "+5", "1.0" and " 7" fail.
            return input.matches("-?[0-9]+");
        }
    }

    public static boolean isIntegerPositiveNumber(final String input) {
        if(isNullOrEmpty(input)) {
            return false;
        } else {
            // No sign is allowed, so "0" and "007" pass and "-1" fails; zero counts as positive
            // here.
            return input.matches("[0-9]+");
        }
    }

    public static boolean isIntegerNumberInRange(final String input, final int rangeStart, final int rangeEnd) {
        if(isIntegerNumber(input)) {
            // A range whose start is not below its end, including equal bounds such as 5..5,
            // always yields false.
            if(rangeStart >= rangeEnd) {
                return false;
            }

            // Digit strings beyond int range, such as "3000000000", pass the regex but make
            // parseInt throw NumberFormatException.
            int value = Integer.parseInt(input);

            // Both bounds are inclusive: with 1..10, "1" and "10" pass and "11" fails.
            if(rangeStart <= value && value <= rangeEnd) {
                return true;
            } else {
                return false;
            }

        }

        return false;
    }
    private static final String PHONE_REGEX = "^1[3-9]\\d{9}$";

    /**
     * 校验绑定手机号
     * @param phone 手机号
     * @return
     */
    public static boolean isPhone(String phone) {
        // A null phone throws here; otherwise the string must be all digits and 2 to 15 characters
        // long, so "12" passes and "1" fails.
        if (phone.isEmpty()) {
            return false;
        }
        // 先判断是不是数字
        if (!phone.matches("\\d+")) {
            return false;
        }
        if (phone.length() < 2 || phone.length() > 15) {
            return false;
        } else {
            return true;
        }
    }



    private static final String EMAIL_REGEX = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
    private static final String EMAIL_REGEX2 = "^([a-zA-Z0-9_-]+\\.)+[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";

    /**
     * 校验邮箱地址是否正确
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        // 使用正则表达式匹配邮箱
        if (email.matches(EMAIL_REGEX) || email.matches(EMAIL_REGEX2)) {
            return true;
        }else {
            return false;
        }

    }

    /**
     * 获取全球唯一随机数
     * @return
     */
    public static String getUniqueRandomString(){
        // Removing the dashes from the UUID text leaves 32 lowercase hex characters.
        String replace = UUID.randomUUID().toString().replaceAll("-", "");
        return replace;
    }

    /**
     * 每4位插入一个空格
     * @param number
     * @return
     */
    public static String getNumber(String number){
        if (number==null){
            return "";
        }
        // A space follows every complete group of four characters: "123456" gives "1234 56" and
        // "12345678" gives "1234 5678 " with a trailing space.
        return number.replaceAll("(.{4})", "$1 ");
    }

    /**
     * The keys are sorted in natural String order, and each key is appended directly followed by
     * its value, with no separators. For example, {b=2, a=1} gives "a1b2", and a null value is
     * appended as "null".
     */
    public static String getIotSignStringA(Map<String,String> params){
        List<String> list = new ArrayList<>();
        params.forEach((key, value) -> {
            list.add(key);
        });
        Collections.sort(list);
        StringBuilder sb = new StringBuilder();
        for (String key : list) {
            sb.append(key)
                    .append(params.get(key));
        }
        return sb.toString();
    }

    public static String getRandom(int length){
        // length must be 0 to 32, the size of a dashless UUID; larger or negative values make
        // substring throw.
        return UUID.randomUUID().toString().replace("-", "").substring(0,length) ;
    }

    /**
     * 角标
     * @param data
     * @param subStr
     * @return
     */
    public static SpannableStringBuilder upperRightCorner(String data, String subStr){
        if(data == null || subStr == null){
            return null;
        }
        // The suffix occupies [start, end) of the joined text: data "m" with subStr "2" gives
        // start 1 and end 2.
        int start = data.length();
        int end = start + subStr.length();
        SpannableStringBuilder text  = new SpannableStringBuilder(data + subStr);
        // Both spans cover only the suffix, shrinking it to 70% and raising it. With
        // INCLUSIVE_EXCLUSIVE, text inserted at the suffix start takes the styling, but text added
        // after it does not.
        text.setSpan(new RelativeSizeSpan(0.7f), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setSpan(new SuperscriptSpan(), start, end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * 国际电信号码分配计划 ICCID
     * 由2位国别代码、2位制造商、1位系列号、12位用户识别号、1位校验码组成。例如89860012345678901234。
     * @param iccid
     * @return
     */
    public static String getIccId(String iccid){
        if (iccid == null||iccid.isEmpty()) return "";
        String substring = iccid;
        // Prefixes in the first group pass through unchanged. Prefixes in the second group are cut
        // to at most 19 characters, so a 20-character value loses its last character. Any other
        // value is returned as given.
        if (iccid.startsWith("898600")||iccid.startsWith("898602")||iccid.startsWith("898604")||
                iccid.startsWith("898607")||iccid.startsWith("898608")){
            // 这些前缀保持原样
        }else if (iccid.startsWith("898601")||iccid.startsWith("898606")||iccid.startsWith("898609")||
                iccid.startsWith("898603")||iccid.startsWith("898611")){
            substring = iccid.substring(0, Math.min(iccid.length(), 19));
        }
        return substring;
    }
}
