/*
 * Hashes text with the platform's MD5 digest and renders the 16 result bytes as hex, two digits
 * per byte.
 */
package cn.com.ixvabex.xinghuilefitness.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text (UTF-8), as 32 lower-case hex digits. Passwords are sent this way.
 */
public class MD5 {

    public static String MD5Encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xf keeps each nibble between 0 and 15 despite byte sign extension.
                // A byte of -1 gives "f" and "f", and forDigit yields lower-case letters.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
