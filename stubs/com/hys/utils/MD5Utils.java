// Stand-in for com.hys.utils.MD5Utils (a small private utility module), written from this app's calls.
package com.hys.utils;

import com.garriro.hcewallet.utils.MD5Util;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of the string's bytes, the same as the app's own MD5Util.encode.
     */
    public static String md5(String text) {
        return MD5Util.encode(text);
    }
}
