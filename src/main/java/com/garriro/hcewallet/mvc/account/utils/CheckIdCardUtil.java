/*
 * Validates ID numbers by asking IdCardUtil for its result code, where only 0 counts as legal.
 * Bank card numbers are checked by length and by the Luhn digit sum.
 */
package com.garriro.hcewallet.mvc.account.utils;

/**
 * 身份证号与银行卡号校验
 */
public class CheckIdCardUtil {

    public static boolean isLegalId(String id) {
        return new IdCardUtil(id).isCorrect() == 0;
    }

    /**
     * 银行卡号：13 到 19 位数字，并通过 Luhn 校验
     */
    public static boolean checkBankCard(String cardNo) {
        if (cardNo == null) {
            return false;
        }
        // Spaces are removed first, so a number typed in groups of four still matches the 13 to 19
        // digit rule.
        String no = cardNo.replace(" ", "");
        if (!no.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit, doubling every second digit and subtracting 9 from
        // results above 9. For example, a 7 doubles to 14 and counts as 5.
        for (int i = no.length() - 1; i >= 0; i--) {
            int d = no.charAt(i) - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
