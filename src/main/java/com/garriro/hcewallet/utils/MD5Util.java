/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lowercase hex characters; encode
 * and encodeHeader run the same steps. The text is turned into bytes with the platform default
 * charset.
 */
package com.garriro.hcewallet.utils;

import java.security.MessageDigest;

public class MD5Util {

    public static String encode(String pass) {
        StringBuilder sb = new StringBuilder();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] digests = digest.digest(pass.getBytes());

            for (byte mdByte : digests) {
                // Masking turns a byte such as -1 into 255, so the hex is "ff" and not "ffffffff";
                // one-digit results such as "a" get a leading zero.
                int temp = mdByte & (0xFF);
                String hexString = Integer.toHexString(temp);
                if (hexString.length() < 2) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
        } catch (Exception e) {
            // If the digest fails, or pass is null, nothing has been appended, so the result is an
            // empty string.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static String encodeHeader(String pass) {
        StringBuilder sb = new StringBuilder();
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] digests = digest.digest(pass.getBytes());

            for (byte mdByte : digests) {
                int temp = mdByte & (0xFF);
                String hexString = Integer.toHexString(temp);
                if (hexString.length() < 2) {
                    sb.append("0");
                }
                sb.append(hexString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
