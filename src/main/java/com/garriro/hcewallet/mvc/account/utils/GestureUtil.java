/*
 * Stores one gesture answer per logged-in account through SPUtils, as comma-separated cell indexes
 * under a key made from a fixed prefix and the current "login_phone" value. getGestureAnswer and
 * setGestureAnswer resolve that key on each call, so they follow whichever account is logged in at
 * that moment. isNewUser reads a separate JSON object and checks only whether the account appears
 * as one of its keys.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garriro.hcewallet.utils.SPUtils;

/**
 * 手势密码：每个登录账号（SP "login_phone"）一份答案，存为 "1,5,9" 形式的格子序号。
 * 账号是否已有手势记录看 SP "gesture_info"（登录时写入的 账号 -> GestureData 表）。
 */
public class GestureUtil {

    private static final String KEY_ANSWER_PREFIX = "gesture_answer_";

    private static GestureUtil sInstance;

    public static synchronized GestureUtil getInstance() {
        if (sInstance == null) {
            sInstance = new GestureUtil();
        }
        return sInstance;
    }

    private GestureUtil() {
    }

    /**
     * @return 当前账号的手势答案，未设置时为空数组
     */
    public int[] getGestureAnswer() {
        // A stored "1,5,9" parses to {1, 5, 9}. An empty value gives an empty array, and a
        // non-numeric part throws NumberFormatException.
        String saved = new SPUtils().getString(answerKey(), "");
        if (TextUtils.isEmpty(saved)) {
            return new int[0];
        }
        String[] parts = saved.split(",");
        int[] answer = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            answer[i] = Integer.parseInt(parts[i]);
        }
        return answer;
    }

    public void setGestureAnswer(int[] answer) {
        StringBuilder sb = new StringBuilder();
        // Joins the indexes without spaces, the exact form getGestureAnswer splits. An empty array
        // stores "", which reads back as an empty array.
        for (int i = 0; i < answer.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(answer[i]);
        }
        new SPUtils().putString(answerKey(), sb.toString());
    }

    /**
     * @return 该账号在 "gesture_info" 里还没有记录
     */
    public boolean isNewUser(String account) {
        String info = new SPUtils().getString("gesture_info", "");
        if (TextUtils.isEmpty(info)) {
            return true;
        }
        JSONObject users = JSON.parseObject(info);
        return users == null || !users.containsKey(account);
    }

    /**
     * When no "login_phone" is stored, the key is the bare prefix.
     */
    private static String answerKey() {
        return KEY_ANSWER_PREFIX + new SPUtils().getString("login_phone", "");
    }
}
