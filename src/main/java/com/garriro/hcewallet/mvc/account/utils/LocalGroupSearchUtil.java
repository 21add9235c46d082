/*
 * Filters address entries against a typed query and keeps them in input order. Queries starting
 * with 0, 1 or + are matched as plain substrings of each entry's name. Any other query is first
 * turned into a spelling by CharacterParserUtil, then matched case-insensitively against the
 * initials and the full spelling of each name. Entries with empty names never match.
 */
package com.garriro.hcewallet.mvc.account.utils;

import android.text.TextUtils;

import com.garriro.hcewallet.mvc.model.AddVirtualCoinAddrData;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 本地查询，以0、1或加号开头时按名字包含字符匹配，否则按首字母及全拼模糊匹配
 */
public class LocalGroupSearchUtil {

    /**
     * 查询
     * @param charSequence 查询字段
     * @param localGroupList 本地列表
     */
    public static ArrayList<AddVirtualCoinAddrData> searchGroup(CharSequence charSequence,
                                                        ArrayList<AddVirtualCoinAddrData> localGroupList) {
        ArrayList<AddVirtualCoinAddrData> groupNumberAndNameList = new ArrayList<>();
        // For example, "1a" takes this branch and matches any name that literally contains "1a".
        if(charSequence.toString().startsWith("0")||charSequence.toString().startsWith("1")||charSequence.toString().startsWith("+")){
            for(AddVirtualCoinAddrData group : localGroupList){
                if(TextUtils.isEmpty(group.getName())){
                    continue;
                }
                if (group.getName().contains(charSequence)){
                    groupNumberAndNameList.add(group);
                }
            }
        }else {
            CharacterParserUtil parser = CharacterParserUtil.getInstance();
            for (AddVirtualCoinAddrData group : localGroupList) {
                // contains() may call setResource with an item name on the parser from
                // getInstance, so the query is set again before each getSpelling() call.
                parser.setResource(charSequence.toString());
                if (contains(group, parser.getSpelling())) {
                    groupNumberAndNameList.add(group);
                }
            }
        }
        return groupNumberAndNameList;
    }
    /**
     * 根据名称缩写 和名字全称 模糊搜索
     *
     * @param item   列表项
     * @param search 搜索词
     * @return 该项是否满足搜索条件
     */
    private static boolean contains(AddVirtualCoinAddrData item, String search) {
        boolean isMatch = false;
        if (TextUtils.isEmpty(item.getName())) {
            return isMatch;
        }
        // Initials are compared only for searches shorter than six characters: "zs" can match
        // initials "ZS", while a seven-character search goes straight to the full-spelling check.
        if (search.length() < 6) {
            String pinYinLetter = FirstLetterUtil.getFirstLetter(getGroupName(item));
            isMatch = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE).matcher(pinYinLetter).find();
        }
        if (!isMatch) {
            CharacterParserUtil characterParser = CharacterParserUtil.getInstance();
            characterParser.setResource(getGroupName(item));
            // Pattern.quote makes regex symbols in the search match literally.
            isMatch = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE).matcher(characterParser.getSpelling()).find();
        }
        return isMatch;
    }

    private static String getGroupName(AddVirtualCoinAddrData item) {
        return TextUtils.isEmpty(item.getName()) ? "" : item.getName();
    }
}
