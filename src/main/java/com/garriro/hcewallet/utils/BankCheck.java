/*
 * Checks a bank card number with the Luhn checksum. It first rejects lengths outside 16 to 19 and
 * any non-digit character. Every rejection shows a short toast with its reason and returns false.
 */
package com.garriro.hcewallet.utils;

import java.util.regex.Pattern;

public class BankCheck {

    private static final String SUCCESS = "true";
    private static final String BAD_LENGTH = "银行卡号长度必须在16到19之间";
    private static final String NOT_NUMBER = "银行卡必须全部为数字";
    private static final String ILLEGAL_NUMBER = "银行卡不符合规则";

    public static boolean luhmCheck(String cardNo) {
        if (cardNo.length() < 16 || cardNo.length() > 19) {
            ToastUtils.showShortToast(BAD_LENGTH);
            return false;
        }
        Pattern num = Pattern.compile("[0-9]*");
        // The length check has already ruled out an empty string, so this matches only all-digit
        // input.
        if (!num.matcher(cardNo).matches()) {
            ToastUtils.showShortToast(NOT_NUMBER);
            return false;
        }
        // 取出最后一位（与luhm进行比较）
        int checkBit = Integer.parseInt(cardNo.substring(cardNo.length() - 1, cardNo.length()));
        int[] oddTemp;
        int[] evenTemp;
        int[] jiaTemp;
        int[] ouTemp2;
        int[] ji;
        String result = cardNo.substring(0, cardNo.length() - 1);
        char[] temp = new char[result.length()];
        char[] temp2 = result.toCharArray();
        // 反转数据
        for (int k = 0; k < temp2.length; k++) {
            // Reversing the payload puts the digit next to the check digit at index 0, so doubling
            // starts there.
            temp[temp2.length - 1 - k] = temp2[k];
        }
        oddTemp = new int[temp.length];
        jiaTemp = new int[temp.length];
        evenTemp = new int[temp.length];
        ji = new int[temp.length];
        ouTemp2 = new int[temp.length];
        int j;
        int i = 0;
        // 偶数位乘以2  奇数位分开
        while (i < temp.length) {
            j = i + 1;
            // j is the 1-based position, so indices 0, 2, 4 and so on are doubled. Doubled values
            // below 9 are summed directly, and values of 10 to 18 go to jiaTemp so their digits
            // can be added separately.
            if (j % 2 == 1) {
                if (((int) temp[i] - 48) * 2 < 9) {
                    oddTemp[i] = ((int) temp[i] - 48) * 2;
                } else {
                    jiaTemp[i] = ((int) temp[i] - 48) * 2;
                }
            } else {
                evenTemp[i] = (int) temp[i] - 48;
            }
            i = j;
        }
        // 偶数位乘以2后大于10的拆分基数位以及偶数
        for (i = 0; i < jiaTemp.length; i++) {
            // For example, a doubled 7 gives 14, which adds 4 here and 1 below, making its digit
            // sum 5; slots that were never filled stay 0.
            ji[i] = jiaTemp[i] % 10;
            ouTemp2[i] = jiaTemp[i] / 10;
        }
        // 加和
        int sumOddTemp = 0;      // 奇数位和
        for (i = 0; i < oddTemp.length; i++) {
            sumOddTemp += oddTemp[i];
        }
        int sumEvenTemp = 0;     // 偶数位和
        for (i = 0; i < evenTemp.length; i++) {
            sumEvenTemp += evenTemp[i];
        }
        int sumJiTemp = 0;
        int sumOuTemp = 0;
        for (i = 0; i < ji.length; i++) {
            sumJiTemp += ji[i];
            sumOuTemp += ouTemp2[i];
        }
        int total = sumOddTemp + sumEvenTemp + sumJiTemp + sumOuTemp;
        int lastNum = total % 10;
        // 补零
        if (lastNum == 0) {
            // This makes the expected digit (10 - total % 10) % 10. A total of 67 expects 3, and a
            // total of 70 expects 0. For "4111111111111111" the total is 29, so the expected digit
            // is 1, which matches.
            lastNum = 10;
        }
        int luhm = 10 - lastNum;
        if (checkBit == luhm) {
            return true;
        }

        ToastUtils.showShortToast(ILLEGAL_NUMBER);
        return false;
    }
}
