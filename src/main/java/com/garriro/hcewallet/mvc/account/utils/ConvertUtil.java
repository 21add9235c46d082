/*
 * Parses trimmed text through BigDecimal and returns it as a double; null input fails with a
 * NullPointerException at trim.
 */
package com.garriro.hcewallet.mvc.account.utils;

import java.math.BigDecimal;

/**
 * 字符串转数字
 */
public class ConvertUtil {

    /**
     * @throws NumberFormatException 不是数字时
     */
    public static double convertToDouble(String value) {
        return new BigDecimal(value.trim()).doubleValue();
    }
}
