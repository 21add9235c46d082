/*
 * An ID number counts as real only if it is non-null and IdCardUtil.isCorrect() returns 0.
 */
package com.garriro.hcewallet.mvc.account.utils;

public class RegexUtil {

    public static boolean isRealIDCard(String idNum) {
        if (idNum == null) {
            return false;
        }
        IdCardUtil idCardUtil = new IdCardUtil(idNum);
        return idCardUtil.isCorrect()==0;
    }

}
