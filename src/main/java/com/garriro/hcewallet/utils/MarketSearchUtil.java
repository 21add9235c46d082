/*
 * Filters coin entries whose names contain the query, ignoring case and keeping input order; an
 * empty query matches every entry.
 */
package com.garriro.hcewallet.utils;

import com.garriro.hcewallet.mvc.home.StatsListBean;

import java.util.ArrayList;
import java.util.List;

public class MarketSearchUtil {
    public static List<StatsListBean> searchGroup(CharSequence text, List<StatsListBean> mAllData) {
        List<StatsListBean> searchList = new ArrayList<>();
        for (StatsListBean info : mAllData) {
            if (info.getCoinName().toLowerCase().contains(text.toString().toLowerCase())) {
                searchList.add(info);
            }
        }
        return searchList;
    }

}
