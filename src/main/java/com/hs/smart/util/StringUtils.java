/*
 * Static helpers pick a currency symbol, count decimal digits, check passwords and device names,
 * and test for blank text. They also convert binary strings to doubles, read a file into Base64
 * and strip whitespace. The methods do not call one another and share only immutable constants: a
 * table of digit-count limits and the allowed-character regex for device passwords. The two
 * password checks differ. checkPsw demands mixed case, a digit and a length of 8 to 64, while the
 * device-password check only limits the character set and accepts empty input.
 */
package com.hs.smart.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>Title: StringUtils</p>
 */

public class StringUtils {
    /**
     * 根据类型获取货币符号
     * @param carrier
     * @return
     */
    public static String getCurrency(String carrier) {
    	if(carrier == null){
    		return "￥";
    	}
    	String currency="￥";
    	switch (carrier) {
		case "1":
			currency="US$";
			break;
		case "5":
			currency="\u20bd";
			break;
		default:
			break;
		}
        return currency;
    }

    /*数字的长度范围（记录数字的长度，例如：4=1000）*/
    private static final int[] SIZE_TABLE = {9,99,999,9999,99999,999999,9999999,99999999,999999999,Integer.MAX_VALUE};

    /**
     * 获取数字的长度
     * @param number 传入的数字
     * @return 返回数字的长度
     */
    public static int sizeOfInt(int number) {
        // The result is the index of the first limit at or above number, plus one. For 1000, the
        // loop passes 9, 99 and 999 and stops at 9999 with i=3, giving 4. The last entry is
        // Integer.MAX_VALUE, so the loop always ends, and any negative input returns 1.
        for (int i = 0;;i++) {
            if (number <= SIZE_TABLE[i]){
                return i + 1;
            }
        }
    }

    public static boolean isCharEqual(String password ){
        // 检查是否全是相同字符
        if (password.replace(password.charAt(0),' ').trim().length()  == 0){
            return true ;
        }
        return  false ;
    }

    /**
     * 判断是否是数字
     * @param str 字符串
     * @return 是否是数字
     */
    public static boolean isNumeric(String str){
        // The loop scans from the last character down. An empty string skips the loop and returns
        // true, and Character.isDigit also accepts non-ASCII Unicode digits.
        for(int i=str.length();--i>=0;) {
            char chr=str.charAt(i);
            if(!Character.isDigit(chr))
                return false;
        }
        return true;
    }
    /**
     * 判断是否是空
     */

    public static boolean equalsNull(String str){

        if (str == null) {

            return true;
        }

        int length = str.length();
        // Besides null and empty, the text "null" in any letter case counts as null, and so does a
        // string made only of whitespace.
        if(length ==0||str.equalsIgnoreCase("null")) {

            return true;
        }
        for (int index = 0; index < length; index++) {
            if(!Character.isWhitespace(str.charAt(index))) {
                return false;
            }
        }
        return true;
    }
    /**
     * 普通账号密码格式校验 8-64，大小写英文字母和数字组合=≥8 密码强度：
     * @param password
     * @return
     */


    public static boolean checkPsw(String password){
        // 检查密码是否为空
        if(TextUtils.isEmpty(password)){
            return false;
        }
        // 检查密码是否有8到64位，包括大小写英文字母和数字
        if(password.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[\\s\\S]{8,64}$") && password.length() >= 8){
            return true;
        }
        return false;
    }

    /**
     * 将二进制字符串转换为十进制数值
     * @param binaryString 二进制字符串
     * @return 十进制数值
     */
    public static double BinToTen1(String binaryString) {
        // Without a point, character i has weight 2^(length-1-i): "101" gives 4+0+1 = 5.0. Each
        // character is parsed as a decimal digit, so a non-digit throws NumberFormatException.
        if(binaryString.indexOf('.') == -1) {
            double number = 0;
            for (int i = 0; i < binaryString.length(); i ++) {
                number += Integer.parseInt(String.valueOf(binaryString.charAt(i))) * Math.pow(2,-(i - binaryString.length() + 1));
            }
            return number;
        }else {
            // With a point at index p, integer digits get weight 2^(p-i-1) and fractional digits
            // 2^(p-i): "10.1" has p=2, giving 2+0+0.5 = 2.5.
            int point = binaryString.indexOf('.');
            double number = 0;
            for (int i = 0; i < point; i ++) {
                number += Integer.parseInt(String.valueOf(binaryString.charAt(i))) * Math.pow(2,(point - i - 1));
            }
            for (int i = point + 1; i < binaryString.length(); i ++) {
                number += Integer.parseInt(String.valueOf(binaryString.charAt(i))) * Math.pow(2,(point - i));
            }
            return number;
        }
    }
    public static String imageToBase64(String imagePath){
        // The result is null for an empty path or when opening or reading fails; the exception is
        // only printed.
        if (TextUtils.isEmpty(imagePath)) return null ;
        // 将图片转换成base64格式
        String base64Image = null ;
        FileInputStream inputStream = null ;
        try {
            inputStream = new FileInputStream(imagePath);
            // available() sets the buffer size and one read call fills it; NO_WRAP keeps the
            // Base64 output on a single line.
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            base64Image = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Closing in finally releases the file handle whether reading succeeded or threw.
            if (inputStream != null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return base64Image ;
    }


    private static final String PASSWORD_REGEX = "[A-Z0-9a-z:`~!@#$%^&*()_+\\-=]+";
    /**
     *直接操作设备密码校验 支持的特殊符合
     * @param psw
     * @return
     */

    public static boolean checkDeivceUserPwdPattern(CharSequence psw){
        // 检查密码是否为空
        if(TextUtils.isEmpty(psw)){
            // Unlike the other password check, null or empty input is accepted here.
            return true;
        }
        Pattern pattern = Pattern.compile(PASSWORD_REGEX) ;
        Matcher m = pattern.matcher(psw) ;
        // The whole input must consist of letters, digits and the listed symbols, so a space or a
        // '.' makes it fail.
        if (m.matches()) {
            return true;
        }
        return false;
    }

    public static boolean matchesDeviceName(String psw){
        // The lookahead fails the match wherever one of = ' " + * & / appears. The empty string
        // passes, and a newline also fails because '.' does not match line terminators.
        return psw.matches("^((?![='\"+*&/]).)*");
    }


    /*去掉空格*/
    public static String replaceBlank(String str) {
        if(str != null) {
            // \s* also matches empty runs, which replaceAll turns into nothing, so every
            // whitespace character is removed: " a\tb\n" gives "ab".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            String after = m.replaceAll("");
            return after;
        } else {
            return "";
        }
    }

    public static String checkString(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }
        int length = input.length();
        char[] charArray = input.toCharArray();
        int effectiveIndex = 0;
        // The loop compacts the array in place, moving each kept character down to effectiveIndex.
        // Only space, tab and newline are dropped, so '\r' stays. For "a b\tc", effectiveIndex
        // ends at 3 and the result is "abc".
        for (int i = 0; i < length; i++) {
            char currentChar = charArray[i];
            if (currentChar != ' ' &&
                    currentChar != '\t' &&
                    currentChar != '\n') {
                if (i != effectiveIndex) {
                    charArray[effectiveIndex] = currentChar;
                }
                effectiveIndex++;
            }
        }
        // Copying only the first effectiveIndex characters drops the stale tail left in the array
        // after compaction.
        String result = new String(Arrays.copyOf(charArray, effectiveIndex));
        return result;
    }
}
