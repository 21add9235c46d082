package com.garriro.hcewallet.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for doubles (0.1 * 3 gives 0.3, not 0.30000000000000004).
 */
public class DoubleArith {

    private static final int DEFAULT_DIV_SCALE = 10;

    public static Double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double div(double a, double b) {
        return div(a, b, DEFAULT_DIV_SCALE);
    }

    /** a / b rounded half-up to scale decimals. */
    public static Double div(double a, double b, int scale) {
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
