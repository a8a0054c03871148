package com.aliyun.iot.ilop.herospeed.utils;

/**
 * Rates a password by how many kinds of character it mixes (digits, lower case, upper case,
 * others) and by its length.
 */
public class CheckStrength {

    public enum LEVEL {
        EASY, MIDIUM, STRONG, VERY_STRONG, EXTREMELY_STRONG
    }

    /**
     * One point per kind of character, one more from 12 characters on: "abcdefgh" is EASY,
     * "abcd1234" MIDIUM, "Abcd1234" STRONG, "Abcd1234!" VERY_STRONG, "Abcd1234!xyz" EXTREMELY_STRONG.
     */
    public static LEVEL getPasswordLevel(String password) {
        boolean digit = false, lower = false, upper = false, other = false;
        for (char c : password.toCharArray()) {
            if (Character.isDigit(c)) {
                digit = true;
            } else if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else {
                other = true;
            }
        }
        int score = (digit ? 1 : 0) + (lower ? 1 : 0) + (upper ? 1 : 0) + (other ? 1 : 0);
        if (password.length() >= 12) {
            score++;
        }
        return LEVEL.values()[Math.max(0, Math.min(score, 5) - 1)];
    }
}
