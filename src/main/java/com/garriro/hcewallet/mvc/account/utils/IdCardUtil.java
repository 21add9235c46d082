/*
 * Checks an 18-character ID in a fixed order: length, digit pattern, birth date, then the weighted
 * check character. It returns the code of the first step that fails, or OK. The constructor trims
 * and uppercases the input, so a lowercase trailing x passes and null is treated as an empty
 * string.
 */
package com.garriro.hcewallet.mvc.account.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18 位居民身份证号校验。isCorrect() 返回 0 表示合法，其它值为错误类型。
 */
public class IdCardUtil {

    public static final int OK = 0;
    public static final int ERROR_LENGTH = 1;
    public static final int ERROR_FORMAT = 2;
    public static final int ERROR_BIRTHDAY = 3;
    public static final int ERROR_CHECK_CODE = 4;

    /**
     * Weights for the first 17 digits. The weighted sum mod 11 indexes CHECK_CODES to give the
     * expected last character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private final String mIdCard;

    public IdCardUtil(String idCard) {
        mIdCard = idCard == null ? "" : idCard.trim().toUpperCase(Locale.US);
    }

    public int isCorrect() {
        if (mIdCard.length() != 18) {
            return ERROR_LENGTH;
        }
        if (!mIdCard.matches("\\d{17}[\\dX]")) {
            return ERROR_FORMAT;
        }
        // Characters 7 to 14 hold the birth date as yyyyMMdd.
        if (!isBirthdayValid(mIdCard.substring(6, 14))) {
            return ERROR_BIRTHDAY;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (mIdCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For example, a weighted sum of 189 leaves 189 % 11 = 2, so the last character must be X.
        return CHECK_CODES[sum % 11] == mIdCard.charAt(17) ? OK : ERROR_CHECK_CODE;
    }

    private static boolean isBirthdayValid(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible days such as the 30th of February instead of rolling
        // them into the next month.
        format.setLenient(false);
        try {
            Date birthday = format.parse(yyyyMMdd);
            // The date must also lie before now, and its year must be 1900 or later.
            return birthday.before(new Date()) && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
