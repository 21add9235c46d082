/*
 * Filters a nation list by a typed key and keeps, in the original order, each nation whose Chinese
 * name, national name, code, full pinyin or pinyin initials contain the key. For each nation, the
 * shared CharacterParserUtil is loaded with its Chinese name just before getSpelling reads it.
 */
package com.garriro.hcewallet.mvc.account.utils;

import com.garriro.hcewallet.mvc.model.NationData;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 国家/地区区号本地搜索：按中文名、拼音（全拼或首字母）、英文名或区号匹配
 */
public class CountryCodeSearchUtil {

    public static ArrayList<NationData> searchGroup(CharSequence charSequence, ArrayList<NationData> list) {
        ArrayList<NationData> result = new ArrayList<>();
        // The key is lowercased to match the lowercased fields, and a leading + is dropped so
        // typing +86 searches for 86. An empty or blank key matches every nation, since every
        // string contains "".
        String key = charSequence.toString().trim().toLowerCase(Locale.US);
        if (key.startsWith("+")) {
            key = key.substring(1);
        }
        CharacterParserUtil parser = CharacterParserUtil.getInstance();
        for (NationData nation : list) {
            String chinese = nation.getChineseName() == null ? "" : nation.getChineseName();
            parser.setResource(chinese);
            if (chinese.contains(key)
                    || contains(nation.getNationalName(), key)
                    || contains(nation.getCode(), key)
                    || parser.getSpelling().contains(key)
                    || FirstLetterUtil.getFirstLetter(chinese).toLowerCase(Locale.US).contains(key)) {
                result.add(nation);
            }
        }
        return result;
    }

    /**
     * A null field never matches, instead of throwing.
     */
    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.US).contains(key);
    }
}
