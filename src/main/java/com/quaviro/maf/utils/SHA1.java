/*
 * Hashes text to a 40-character lower-case SHA-1 hex string.
 */
package com.quaviro.maf.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA1 {
    /** The SHA-1 digest of the text's UTF-8 bytes, as lower-case hex. */
    public static String encode(String text) {
        // Only NoSuchAlgorithmException is caught; a null text throws NullPointerException to the
        // caller.
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Formatter prints a negative Byte as unsigned, so -1 gives "ff" without masking.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
