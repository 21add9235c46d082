/*
 * Static helpers for input checks and display. They test mobile, landline, letter-digit and email
 * strings with regexes, format a millisecond time, and Base64-name image paths.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.equals("");
    }
    //手机号码
    public static boolean isPhone(String text) {
        // An optional prefix of 0, 86 or 17951 comes before an allowed three-digit prefix and
        // eight digits, so 13812345678 and 8613812345678 both match.
        String telRegex = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
        return Pattern.compile(telRegex).matcher(text).matches();
    }

    //固定电话
    public static boolean isPhoneHomeNum(String text) {
        // Matches 010 plus eight digits, or 0, a digit from 2 to 9 and nine more digits, with no
        // separators. For example, 01012345678 matches.
        String telRegex = "(010\\d{8})|(0[2-9]\\d{9})";
        return Pattern.compile(telRegex).matcher(text).matches();
    }


    public static String formatUTC(long time,String pattern){
        if(TextUtils.isEmpty(pattern)){
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        } catch (Throwable e) {
        }

        // A pattern the constructor rejects yields the string NULL, and time is read as epoch
        // milliseconds.
        return sdf == null ? "NULL" : sdf.format(time);
    }


    /**
     * 判断字符串是否是数字和字母组成
     */
    public static boolean isLetterDigit(String str) {
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            } else if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        String regex = "^[a-zA-Z0-9]+$";
        // Needs at least one digit and one letter, and the regex allows only ASCII, so "abc123"
        // passes while "abc" and "abc_1" fail.
        if (isDigit && isLetter&& str.matches(regex)) { //判断是否满足条件
            return true;
        } else {
            return false;
        }
    }


    /**
     * 验证邮箱输入是否合法
     */
    public static boolean checkEmail(String email) {
        boolean flag = false;
        try {
            String check = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";
            Pattern regex = Pattern.compile(check);
            Matcher matcher = regex.matcher(email);
            flag = matcher.matches();
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }

    public static String base64encode(String url){
        byte[] src = url.replace(".png", "").replace(".jpg","").getBytes();
        String deName=android.util.Base64.encodeToString(src, android.util.Base64.DEFAULT)+".png";
        // Base64.DEFAULT adds line breaks, and they are stripped here.
        return deName.replace("\n","").replace(" ","+");
    }


}
