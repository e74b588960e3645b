/*
 * Each parser returns its fallback instead of throwing: null text and unparsable text both end in
 * the catch or in the last return.
 */
package com.nd.social.auction.utils;

import java.math.BigDecimal;

/**
 * Parsing with defaults, and amounts without trailing zeros.
 */
public class StringUtil {

    /**
     * Surrounding spaces are trimmed first, so " 42 " gives 42, while "4.2" or null gives
     * defaultValue.
     */
    public static int parseStringToInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseStringToLong(String value, long defaultValue) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Only "true" or "false" in any letter case are recognised, so "TRUE" gives true, and "yes" or
     * null gives defaultValue.
     */
    public static boolean parseStringToBoolean(String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /** 0 for text that is no number. */
    public static double toDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** "100.00" gives "100", "1.50" gives "1.5"; text that is no number stays as it is. */
    public static String subZeroAndDot(String value) {
        try {
            // stripTrailingZeros turns "100.00" into 1E+2 with scale -2; setScale(0) resets a
            // negative scale to 0 before printing, giving "100".
            BigDecimal number = new BigDecimal(value.trim()).stripTrailingZeros();
            return number.scale() < 0 ? number.setScale(0).toPlainString() : number.toPlainString();
        } catch (Exception e) {
            return value;
        }
    }
}
