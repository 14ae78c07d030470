package com.ixvera.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact division of decimal numbers given as strings.
 */
public class BigDecimalUtils {

    /**
     * a / b, rounded half up to 4 decimals, as a string.
     */
    public static String divide(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 4, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * a / b, rounded half up to 2 decimals.
     */
    public static BigDecimal divides(String a, String b) {
        return new BigDecimal(a).divide(new BigDecimal(b), 2, RoundingMode.HALF_UP);
    }
}
