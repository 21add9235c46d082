/*
 * Builds pinyin initials by spelling each character through the shared CharacterParserUtil and
 * keeping the first character of each spelling. Null text gives an empty string.
 */
package com.garriro.hcewallet.mvc.account.utils;

/**
 * 取每个字的拼音首字母，如“张三” -> "zs"；非汉字原样保留。
 */
public class FirstLetterUtil {

    public static String getFirstLetter(String text) {
        if (text == null) {
            return "";
        }
        CharacterParserUtil parser = CharacterParserUtil.getInstance();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Calls spell directly instead of setResource, so the parser's stored text is left
            // alone; "张3" gives "z3".
            String spelling = parser.spell(text.charAt(i));
            if (spelling.length() > 0) {
                sb.append(spelling.charAt(0));
            }
        }
        return sb.toString();
    }
}
