package com.garriro.hcewallet.utils;

import com.garriro.hcewallet.mvc.account.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

/**
 * Input checks and number formats for amounts and prices.
 */
public class StringCheckUtils {

    private static final String CHINESE = "\\u4e00-\\u9fa5";

    /** Two decimals with thousands separators: 1234.5 gives "1,234.50". */
    public static String formatMoney(Object value) {
        return new DecimalFormat("#,##0.00").format(toDecimal(value).setScale(2, RoundingMode.HALF_UP));
    }

    /** Two decimals without separators: 1234.5 gives "1234.50". */
    public static String formatMoneyBlock(double value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Up to 8 decimals, trailing zeros dropped: 0.000123400 gives "0.0001234", 2.0 gives "2". */
    public static String formatNumber(Object value) {
        return toDecimal(value).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Up to 6 decimals, cut (not rounded) so an amount never exceeds the balance it came from. */
    public static String formatSixNumber(double value) {
        return toDecimal(value).setScale(6, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /** Exactly 8 decimals, cut: 1.5 gives "1.50000000". */
    public static String formatEightNumber(double value) {
        return toDecimal(value).setScale(8, RoundingMode.DOWN).toPlainString();
    }

    private static BigDecimal toDecimal(Object value) {
        return new BigDecimal(String.valueOf(value));
    }

    /** Mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobile(String text) {
        return text != null && text.matches("^1[3-9]\\d{9}$");
    }

    /** name@domain.tld; the name may hold letters, digits and . _ + - */
    public static boolean isEmail(String text) {
        return text != null && text.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** True when the text contains at least one Chinese character. */
    public static boolean isChinese(String text) {
        return text != null && Pattern.compile("[" + CHINESE + "]").matcher(text).find();
    }

    /** Letters and digits only, with at least one of each. */
    public static boolean isLetterDigit(String text) {
        return text != null && StringUtils.isLetterDigit(text);
    }

    /** Only letters and Chinese characters. */
    public static boolean onlyZC(String text) {
        return matchesOnly(text, "a-zA-Z" + CHINESE);
    }

    /** Only letters, Chinese characters and spaces (names). */
    public static boolean onlyZCK(String text) {
        return matchesOnly(text, "a-zA-Z " + CHINESE);
    }

    /** Only letters, digits and Chinese characters. */
    public static boolean onlyZSC(String text) {
        return matchesOnly(text, "a-zA-Z0-9" + CHINESE);
    }

    /** Only letters, digits and the characters of an e-mail address (@ . _ -). */
    public static boolean onlyZSY(String text) {
        return matchesOnly(text, "a-zA-Z0-9@._\\-");
    }

    private static boolean matchesOnly(String text, String chars) {
        return text != null && text.matches("^[" + chars + "]+$");
    }
}
