/*
 * Rates a password in a single pass: it flags which character classes appear, adds the length
 * bonuses and maps the total to a LEVEL. It holds no state, so calls are independent.
 */
package com.aliyun.iot.ilop.herospeed.utils;

/**
 * Strength of a password, as the password pop-ups show it: one point for each kind of character it
 * uses (digits, lower case, upper case, others) and one for each of the lengths 8, 12 and 16 it
 * reaches. Fewer than 6 characters is always EASY.
 */
public class CheckStrength {

    public enum LEVEL {
        EASY, MIDIUM, STRONG, VERY_STRONG, EXTREMELY_STRONG
    }

    public static LEVEL getPasswordLevel(String password) {
        if (password == null || password.length() < 6) {
            return LEVEL.EASY;
        }
        boolean digit = false, lower = false, upper = false, other = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            // Only ASCII digits and letters count as those classes; any other char, including
            // accented letters and spaces, sets other.
            if (c >= '0' && c <= '9') {
                digit = true;
            } else if (c >= 'a' && c <= 'z') {
                lower = true;
            } else if (c >= 'A' && c <= 'Z') {
                upper = true;
            } else {
                other = true;
            }
        }
        int score = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        for (int length : new int[]{8, 12, 16}) {
            if (password.length() >= length) {
                score++;
            }
        }
        // Past the length check the score runs from 1 to 7. For example, "Abc12345" scores 3 for
        // its classes plus 1 for reaching length 8, giving 4 and STRONG.
        if (score <= 2) {
            return LEVEL.EASY;
        } else if (score == 3) {
            return LEVEL.MIDIUM;
        } else if (score == 4) {
            return LEVEL.STRONG;
        } else if (score == 5) {
            return LEVEL.VERY_STRONG;
        }
        return LEVEL.EXTREMELY_STRONG;
    }
}
