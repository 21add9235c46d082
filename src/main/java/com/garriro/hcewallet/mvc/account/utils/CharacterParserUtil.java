/*
 * Keeps one lazily created parser that spells Chinese characters as pinyin. setResource stores
 * text on that shared instance, and getSpelling joins the result of spell for each stored
 * character. Because the stored text lives on the singleton, a caller's setResource and
 * getSpelling must run with no other setResource call between them.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 把汉字转成不带声调的全拼（小写，音节之间无空格），其它字符原样保留。
 * 汉字转拼音用系统 ICU（Android 10 起）；更早的系统上汉字原样保留。
 */
public class CharacterParserUtil {

    private static CharacterParserUtil sInstance;

    private Transliterator mTransliterator;
    /**
     * Starts empty, and null input is stored as empty, so getSpelling never sees null and returns
     * "" for it.
     */
    private String mResource = "";

    public static synchronized CharacterParserUtil getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParserUtil();
        }
        return sInstance;
    }

    private CharacterParserUtil() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Han-Latin gives toned pinyin, Latin-ASCII drops the tone marks and Lower lowercases
            // the result, so 中 spells as zhong. Below Android 10 this field stays null.
            mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
    }

    public void setResource(String resource) {
        mResource = resource == null ? "" : resource;
    }

    public String getSpelling() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mResource.length(); i++) {
            sb.append(spell(mResource.charAt(i)));
        }
        return sb.toString();
    }

    String spell(char c) {
        // Only U+4E00 to U+9FA5 goes through the transliterator. Every other character comes back
        // as itself, and so does every character when the transliterator is null.
        if (mTransliterator == null || c < 0x4E00 || c > 0x9FA5) {
            return String.valueOf(c);
        }
        return mTransliterator.transliterate(String.valueOf(c)).trim();
    }
}
