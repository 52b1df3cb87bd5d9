package com.ixvabex.update.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signing: a random nonce, a timestamp, and a signature over the parameters.
 */
public class SignUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * 16 random letters and digits.
     */
    public static String createNonce() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Seconds since 1970, as text.
     */
    public static String createTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * Upper-case MD5 hex of "k1=v1&k2=v2&...&key=secret", the parameters sorted by name and those
     * without a value or named "sign" left out.
     */
    public static String createSign(String secret, Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            Object value = e.getValue();
            if (value == null || "".equals(value.toString()) || "sign".equals(e.getKey())) {
                continue;
            }
            sb.append(e.getKey()).append('=').append(value).append('&');
        }
        sb.append("key=").append(secret);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString().toUpperCase();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
