/*
 * Hashes UTF-8 text with a named MessageDigest algorithm and writes each digest byte as two hex
 * digits.
 */
package com.hs.smart.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of UTF-8 text as lower-case hex: MD5 for passwords and pairing codes, SHA-256 for the
 * request signatures of the 4G service.
 */
public class MD5Util {

    public static String getMD5Encoding(String text) {
        return digest("MD5", text);
    }

    public static String getShaString(String text) {
        return digest("SHA-256", text);
    }

    private static String digest(String algorithm, String text) {
        try {
            // Null text is hashed as the empty string, so null and "" give the same digest.
            byte[] bytes = MessageDigest.getInstance(algorithm)
                    .digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xff makes a byte of -1 print as "ff" instead of a sign-extended
                // value, and %02x keeps leading zeros, e.g. 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
