/*
 * Adds two doubles through BigDecimals built from each value's Double.toString, so 0.1 + 0.2
 * returns 0.3 rather than 0.30000000000000004.
 */
package com.garriro.hcewallet.mvc.account.utils;

import java.math.BigDecimal;

/**
 * 精确的浮点运算
 */
public class ArithUtil {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
