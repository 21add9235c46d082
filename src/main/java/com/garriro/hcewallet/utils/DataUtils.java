/*
 * Provides helpers for blank checks and for BigDecimal arithmetic rounded half-up. It also formats
 * numbers to text with fixed fraction widths, takes the trailing characters of a string, and masks
 * phone numbers or email addresses.
 */
package com.garriro.hcewallet.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;

public class DataUtils {
    /**
     * 判断字符串是否为空
     *
     * @return true 为空
     */
    public static boolean isEmpty(CharSequence src) {
        // Whitespace-only text such as "  " also counts as empty.
        if (TextUtils.isEmpty(src) || TextUtils.getTrimmedLength(src) == 0) {
            return true;
        }
        return false;
    }

    /**
     * @return RoundingMode.HALF_UP      6
     */
    public static double saveDivideDecimal(double M1, double M2) {
        // The shortest decimal form of each double is used, e.g. 0.1 is 0.1, then
        // rounded once. A zero divisor throws ArithmeticException.
        return BigDecimal.valueOf(M1).divide(BigDecimal.valueOf(M2), 6, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * @return RoundingMode.HALF_UP      scale
     */
    public static double saveDivideDecimal(double M1, double M2, int scale) {
        // This works like the six-digit overload, except that the caller picks the scale.
        return BigDecimal.valueOf(M1).divide(BigDecimal.valueOf(M2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * @return RoundingMode.HALF_UP     6
     */
    public static double saveMultiDecimal(double M1, double M2) {
        // The product is exact before setScale, so it is rounded only once; 0.1 times 0.2 gives
        // 0.02.
        return BigDecimal.valueOf(M1).multiply(BigDecimal.valueOf(M2)).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue();

    }
    /**
     * @return RoundingMode.HALF_UP     scale
     */
    public static double saveMultiDecimal(double M1, double M2,int scale) {
        return BigDecimal.valueOf(M1).multiply(BigDecimal.valueOf(M2)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 去除小数的后面的0
     *
     * @return RoundingMode.FLOOR   8     2
     */
    public static String saveDecimal(double num) {
        // getNumberInstance follows the default locale, so the decimal separator can differ from a
        // dot.
        NumberFormat ddf1 = NumberFormat.getNumberInstance();
        ddf1.setGroupingUsed(false);
        ddf1.setRoundingMode(RoundingMode.FLOOR);
        ddf1.setMaximumFractionDigits(8);
        // FLOOR cuts off extra digits instead of rounding, and trailing zeros are dropped down to
        // two places. For example, 5 gives "5.00", 1.5 gives "1.50", and 1.239999999 gives
        // "1.23999999".
        ddf1.setMinimumFractionDigits(2);
        return ddf1.format(num);
    }

    /**
     * 2个小数 不足位补0
     *
     * @return RoundingMode.HALF_UP   2     2
     */
    public static String saveTwoDecimal(double num) {
        NumberFormat ddf1 = NumberFormat.getNumberInstance();
        ddf1.setGroupingUsed(false);
        ddf1.setRoundingMode(RoundingMode.HALF_UP);
        ddf1.setMaximumFractionDigits(2);
        ddf1.setMinimumFractionDigits(2);
        // For example, 3 gives "3.00" and 1.236 gives "1.24".
        return ddf1.format(num);
    }

    /**
     * 3个小数 不足位补0
     *
     * @return RoundingMode.FLOOR   2     3
     */
    public static String saveThreeDecimal(double num) {
        NumberFormat ddf1 = NumberFormat.getNumberInstance();
        ddf1.setGroupingUsed(false);
        ddf1.setRoundingMode(RoundingMode.FLOOR);
        ddf1.setMaximumFractionDigits(3);
        ddf1.setMinimumFractionDigits(2);
        // This keeps two or three fraction digits, truncating the rest. For example, 1.2 gives
        // "1.20" and 1.2349 gives "1.234".
        return ddf1.format(num);
    }


    public static String toUpperCase(String data) {
        return data.toUpperCase();
    }


    public static String cutData(String str, int len) {
        // Null or too-short input yields null. Otherwise the last len characters of the trimmed
        // text are returned, so cutData(" 12345 ", 3) gives "345".
        if (str == null || str.trim().length() < len) {
            return null;
        }
        String trimmed = str.trim();
        int a = trimmed.length();
        return trimmed.substring(a - (len), a);
    }

    //手机号中间4位数字用*代替，邮箱@前的中间字符用*代替
    public static String hideStringData(String data) {

        // data must not be null, because isNumber reads its length.
        if (DataUtils.isNumber(data)) {
            // An 11-digit number keeps its first three and last four digits, so "13812345678"
            // becomes "138****5678".
            data = data.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        } else {
            data = data.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
        }

        return data;
    }

    //判断字符串是否是数字
    public static boolean isNumber(String str) {
        // An empty string returns true because the loop never runs. Character.isDigit also accepts
        // digits from other scripts.
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
