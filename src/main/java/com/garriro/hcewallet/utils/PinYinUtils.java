package com.garriro.hcewallet.utils;

import com.garriro.hcewallet.mvc.account.utils.CharacterParserUtil;

public class PinYinUtils {

    /** Upper-case pinyin of the text, other characters kept: "比特币" gives "BITEBI", "eth" gives "ETH". */
    public static String getPinYin(String text) {
        CharacterParserUtil parser = CharacterParserUtil.getInstance();
        parser.setResource(text);
        return parser.getSpelling().toUpperCase();
    }
}
