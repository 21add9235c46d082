package com.garriro.hcewallet.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garriro.hcewallet.App;

/**
 * SharedPreferences wrapper. new SPUtils() uses the app's default preferences; a missing key
 * reads as "", false or 0 unless a default is given. Writes are committed at once, since
 * MainActivity may end the process with System.exit right after.
 */
public class SPUtils {

    private final SharedPreferences mSp;

    public SPUtils() {
        mSp = PreferenceManager.getDefaultSharedPreferences(App.getAppContext());
    }

    public SPUtils(String name, int mode) {
        mSp = App.getAppContext().getSharedPreferences(name, mode);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void delete(String key) {
        mSp.edit().remove(key).commit();
    }
}
