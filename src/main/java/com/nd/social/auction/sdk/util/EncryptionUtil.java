/*
 * Gives the 32-character MD5 hex of a text; every failure, null text included, becomes an
 * IllegalStateException.
 */
package com.nd.social.auction.sdk.util;

import java.security.MessageDigest;

public class EncryptionUtil {

    /** The lower-case hex MD5 digest of the text's UTF-8 bytes. */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking gives the unsigned value, so byte -1 becomes 255 and prints as "ff".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
