/*
 * Turns coin and pair names into display names and market keys, using maps held by App. When the
 * map is null or no entry matches, each method falls back to the raw prefix or to App.CURRENCY.
 * HashMap iteration order decides which entry wins if several match.
 */
package com.garriro.hcewallet.mvc.account.utils;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.mvc.model.HomeMarket;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VirtualCoinUtil {

    public static String getVirtualCoinName(String name){
        String coinName = name.split("_")[0];
        HashMap<String, String> coinNames = App.getVirtualCoinMap();
        if (coinNames != null){
            Iterator iter = coinNames.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                // The lowercased part before "_" must contain the value, so "btc_usdt" with value
                // "btc" gives key + "(btc)".
                if (name.split("_")[0].toLowerCase().indexOf(val) !=  -1){
                    coinName = key + "(" + name.split("_")[0] + ")";
                    break;
                }
            }
        }

        return coinName;
    }
    public static String getMarketSymbol(String name){
        HashMap<String, HomeMarket> coinMap = App.getCoinMap();
        if (coinMap != null){
            Iterator iter = coinMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                // Only the part before "/" must equal name, with case counted.
                if (key.split("/")[0].equals(name)){
                    return key;
                }
            }
        }
        // If CURRENCY were "_usdt", "eth" would give "eth/USDT".
        return  name + "/" + App.CURRENCY.replace("_", "").toUpperCase();
    }

    public static String getCoinMarket(String name){
        String coinMarket =  App.CURRENCY;
        HashMap<String, HomeMarket> coinMap = App.getCoinMap();
        if (coinMap != null){
            Iterator iter = coinMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                if (key.split("/")[0].equals(name)){
                    // A key "ETH/BTC" gives "_btc".
                    coinMarket = "_" + key.split("/")[1].toLowerCase();
                    break;
                }
            }
        }
        return  coinMarket;
    }
}
