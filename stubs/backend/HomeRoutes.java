// Stand-in backend paths of home, market and K-line.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        s.route("market/getAllMarketList", c -> {
            Map<String, Object> bySettlement = new LinkedHashMap<>();
            for (JsonElement e : s.data.getAsJsonArray("markets")) {
                String settle = e.getAsJsonObject().get("settlementCurrency").getAsString();
                if (!bySettlement.containsKey(settle)) {
                    bySettlement.put(settle, MarketData.allStats(s, settle));
                }
            }
            return bySettlement;
        });
        s.route("market/getMarketList", c -> MarketData.allStats(s, c.param("settlementCurrency")));
        s.route("market/stats-list", c -> MarketData.allStats(s, null));
        s.route("market/stats", c -> MarketData.stats(s, market(s, c)));
        s.route("market/time-series", c -> {
            long start = Long.parseLong(c.param("startTimestamp")) * 1000;
            long end = Long.parseLong(c.param("endTimestamp")) * 1000;
            return MarketData.lines(market(s, c), (int) ((end - start) / 60_000L), end);
        });
        s.route("market/candles", c -> {
            // one candle per resolution step from startTimestamp to endTimestamp (seconds)
            long step = MarketData.step(c.param("resolution"));
            long start = Long.parseLong(c.param("startTimestamp")) * 1000;
            long end = Long.parseLong(c.param("endTimestamp")) * 1000;
            return MarketData.candles(market(s, c), (int) ((end - start) / step), end, step);
        });
        s.route("market/open-trade-list", c -> MarketData.quote(market(s, c)));
        s.route("market/trade-log-list", c -> {
            JsonObject m = market(s, c);
            List<Object> log = MarketData.deals(m);
            for (Object o : log) {
                Map<String, Object> d = (Map<String, Object>) o;
                d.put("amount", d.remove("volume"));
                d.put("createTime", InfoRoutes.time((Long) d.remove("time")));
                d.put("coinName", m.get("coinName").getAsString());
                d.put("settlementCurrency", m.get("settlementCurrency").getAsString());
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastTradeLogId", log.size());
            r.put("tradeLogList", log);
            return r;
        });
        s.route("advertise", c -> {
            // the banner pictures are served by the stand-in itself, at its own address
            List<Map<String, Object>> adverts = (List<Map<String, Object>>) s.read("adverts");
            for (Map<String, Object> a : adverts) {
                a.put("url", c.request.getRequestUrl().resolve((String) a.get("url")).toString());
            }
            return adverts;
        });
        s.route("ecology/getEcologyList", c -> {
            // the three prices of the home marquee, in the order of its labels USDT/QC, SHE/QC, SHT/QC
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ecologyList", s.read("ecology"));
            r.put("priceList", StandInServer.list(lastPrice(s, "USDT_QC"), lastPrice(s, "SHE_QC"), lastPrice(s, "SHT_QC")));
            return r;
        });
        s.route("product/checkUserOrder", c -> {
            c.user();
            return "";
        });
        s.route("finance/coin/alerts", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> alerts = (Map<String, Object>) a.get("alerts");
            if (alerts == null) {
                alerts = new LinkedHashMap<>();
                a.put("alerts", alerts);
            }
            if (!"POST".equals(c.request.getMethod())) {
                return alerts.get(c.param("market"));
            }
            Map<String, Object> alert = new LinkedHashMap<>();
            alert.put("id", alerts.size() + 1);
            alert.put("market", c.param("market"));
            alert.put("userId", a.get("id"));
            alert.put("userMobile", a.get("mobile"));
            alert.put("addtime", System.currentTimeMillis());
            for (String flag : new String[]{"topFlag", "bottomFlag", "changeFlag"}) {
                alert.put(flag, Integer.parseInt(c.param(flag)));
            }
            for (String value : new String[]{"topPrice", "bottomPrice", "changeRate"}) {
                alert.put(value, Double.parseDouble(c.param(value)));
            }
            alert.put("topStatus", 0);
            alert.put("bottomStatus", 0);
            alert.put("changeStatus", 0);
            Map<String, Object> old = (Map<String, Object>) alerts.get(c.param("market"));
            if (old != null) {
                alert.put("id", old.get("id"));
            }
            alerts.put(c.param("market"), alert);
            return alert;
        });
        s.route("finance/coin/positons", c -> {
            String coin = coinOf(c.param("coinname"));
            Map<String, Object> b = Balances.balance(c.user(), coin);
            BigDecimal num = Balances.get(b, "availableBalance").add(Balances.get(b, "freezeBalance"));
            double price = lastPrice(s, coin);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("num", num);
            r.put("average", price);
            r.put("amount", num.multiply(BigDecimal.valueOf(price)));
            return r;
        });
        s.route("finance/coin/coins", c -> {
            for (Object o : (List<Object>) s.read("coinIntros")) {
                if (((Map<String, Object>) o).get("name").equals(coinOf(c.param("name")))) {
                    return o;
                }
            }
            return null;
        });
    }

    static JsonObject market(StandInServer s, Call c) throws Fail {
        return MarketData.of(s, c.param("coinName") + c.param("settlementCurrency"));
    }

    static double lastPrice(StandInServer s, String pair) throws Fail {
        return ((Number) MarketData.stats(s, MarketData.of(s, pair)).get("lastPrice")).doubleValue();
    }

    /** The coin of "btc_usdt", "BTC/USDT" or "btc". */
    private static String coinOf(String symbol) {
        return symbol.split("[_/]")[0].toUpperCase();
    }
}
