package com.garriro.hcewallet.utils;

import java.util.Locale;

public class AppUtil {

    /** Language code of the device locale, e.g. "zh" or "en". */
    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
