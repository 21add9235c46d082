// Stand-in backend market data: stats, candles, time series, order books and trades, all derived from the
// closing prices in data.json ("markets"), for the HTTP paths and the market web socket.
package backend;

import backend.StandInServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MarketData {
    /** One candle or time-series point per minute, ending now. */
    private static final long MINUTE = 60_000L;

    private MarketData() {
    }

    /**
     * The market of a pair, written "btc_usdt", "BTC/USDT", "BTCUSDT", settlement first as the market screen's
     * socket keys ("USDT_BTC"), or by coin name alone; null when there is none.
     */
    static JsonObject market(StandInServer s, String symbol) {
        String sym = symbol == null ? "" : symbol.toUpperCase().replaceAll("[^A-Z]", "");
        for (JsonElement e : s.data.getAsJsonArray("markets")) {
            JsonObject m = e.getAsJsonObject();
            String coin = m.get("coinName").getAsString();
            String settle = m.get("settlementCurrency").getAsString();
            if (sym.equals(coin + settle) || sym.equals(settle + coin) || sym.equals(coin)) {
                return m;
            }
        }
        return null;
    }

    /** The market of a pair; a pair without one fails. */
    static JsonObject of(StandInServer s, String symbol) throws Fail {
        JsonObject m = market(s, symbol);
        if (m == null) {
            throw new Fail(100340, "交易对不存在");
        }
        return m;
    }

    /** A coin's price in CNY: a settlement coin's rate, else the last price of its market at its settlement coin's rate. */
    static double cnyPrice(StandInServer s, String coin) throws Fail {
        JsonObject rates = s.data.getAsJsonObject("cnyRate");
        return rates.has(coin) ? rates.get(coin).getAsDouble() : (Double) stats(s, of(s, coin)).get("latestCnyPrice");
    }

    static double[] closes(JsonObject m) {
        double[] c = new double[m.getAsJsonArray("closes").size()];
        for (int i = 0; i < c.length; i++) {
            c[i] = m.getAsJsonArray("closes").get(i).getAsDouble();
        }
        return c;
    }

    static double cny(StandInServer s, JsonObject m) {
        return s.data.getAsJsonObject("cnyRate").get(m.get("settlementCurrency").getAsString()).getAsDouble();
    }

    static Map<String, Object> stats(StandInServer s, JsonObject m) {
        double[] c = closes(m);
        double min = c[0], max = c[0], sum = 0;
        for (double v : c) {
            min = Math.min(min, v);
            max = Math.max(max, v);
            sum += v;
        }
        double last = c[c.length - 1];
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("coinName", m.get("coinName").getAsString());
        r.put("settlementCurrency", m.get("settlementCurrency").getAsString());
        r.put("firstPrice", c[0]);
        r.put("priceBeforeStat", c[0]);
        r.put("lastPrice", last);
        r.put("latestPrice", last);
        r.put("latestCnyPrice", last * cny(s, m));
        r.put("minPrice", min);
        r.put("maxPrice", max);
        r.put("sumAmount", sum);
        r.put("sumCurrency", sum * last);
        r.put("dealTimes", c.length);
        r.put("changeRate", Math.round((last - c[0]) / c[0] * 10000) / 10000.0);
        r.put("coinUrl", "");
        return r;
    }

    static List<Object> allStats(StandInServer s, String settlement) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("markets")) {
            JsonObject m = e.getAsJsonObject();
            if (settlement == null || settlement.isEmpty()
                    || settlement.equalsIgnoreCase(m.get("settlementCurrency").getAsString())) {
                l.add(stats(s, m));
            }
        }
        return l;
    }

    /**
     * n candles of step ms, newest first (the app reverses them), the newest ending at end; the closes of
     * data.json repeat backwards from the last one.
     */
    static List<Object> candles(JsonObject m, int n, long end, long step) {
        double[] c = closes(m);
        List<Object> l = new ArrayList<>();
        for (int j = 0; j < n; j++) {
            double close = c[c.length - 1 - j % c.length];
            double open = c[c.length - 1 - (j + 1) % c.length];
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("time", end - j * step);
            k.put("open", open);
            k.put("close", close);
            k.put("high", Math.max(open, close) * 1.002);
            k.put("low", Math.min(open, close) * 0.998);
            k.put("volume", 10 + (n - j) % 7);
            l.add(k);
        }
        return l;
    }

    /** n time-series points a minute apart, newest first, the newest at end. */
    static List<Object> lines(JsonObject m, int n, long end) {
        double[] c = closes(m);
        List<Object> l = new ArrayList<>();
        for (int j = 0; j < n; j++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("time", end - j * MINUTE);
            p.put("price", c[c.length - 1 - j % c.length]);
            p.put("volume", 10 + (n - j) % 7);
            l.add(p);
        }
        return l;
    }

    /** The candle step of a resolution: minutes ("1" ... "60"), or "D" / "1D" a day. */
    static long step(String resolution) {
        return resolution.endsWith("D") ? 1440 * MINUTE : Long.parseLong(resolution) * MINUTE;
    }

    /** Five levels a side around the last price. */
    static Map<String, Object> quote(JsonObject m) {
        double[] c = closes(m);
        double last = c[c.length - 1];
        List<Object> buy = new ArrayList<>();
        List<Object> sell = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            buy.add(level("BUY", last * (1 - i * 0.001), i));
            sell.add(level("SELL", last * (1 + i * 0.001), i));
        }
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("lastPrice", last);
        q.put("status", "TRADING");
        q.put("buyProportion", 0.5);
        q.put("sellProportion", 0.5);
        q.put("buyQuoteList", buy);
        q.put("sellQuoteList", sell);
        q.put("buyTradeList", buy);
        q.put("sellTradeList", sell);
        return q;
    }

    private static Map<String, Object> level(String type, double price, double volume) {
        Map<String, Object> l = new LinkedHashMap<>();
        l.put("type", type);
        l.put("price", price);
        l.put("volume", volume);
        l.put("amount", price * volume);
        return l;
    }

    static List<Object> deals(JsonObject m) {
        double[] c = closes(m);
        long now = System.currentTimeMillis();
        List<Object> l = new ArrayList<>();
        for (int i = c.length - 1; i >= 0; i--) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("time", now - (c.length - 1 - i) * MINUTE);
            d.put("price", c[i]);
            d.put("volume", 1 + i % 3);
            d.put("type", i % 2 == 0 ? "BUY" : "SELL");
            l.add(d);
        }
        return l;
    }

    /** The content that the web socket sends for a SUBSCRIBE destination, or null for none; a pair without a market fails. */
    static Object forDestination(StandInServer s, String dest) throws Fail {
        String path = dest.contains("?") ? dest.substring(0, dest.indexOf('?')) : dest;
        String query = dest.contains("?") ? dest.substring(dest.indexOf('?') + 1) : "";
        String symbol = path.substring(path.lastIndexOf('/') + 1);
        if (path.endsWith("/summary/market")) {
            return allStats(s, null);
        } else if (path.contains("/deal/symbol/")) {
            return deals(of(s, symbol));
        } else if (path.contains("/quote/symbol/")) {
            return quote(of(s, symbol));
        } else if (path.contains("/candle_stick/symbol/")) {
            String unit = queryParam(query, "periodUnit");
            String value = queryParam(query, "periodValue");
            long step = "DAY".equals(unit) ? step("D") : "HOUR".equals(unit) ? 60 * step(value) : step(value);
            return candles(of(s, symbol), 80, System.currentTimeMillis(), step);
        } else if (path.contains("/line_stick/symbol/")) {
            return lines(of(s, symbol), 40, System.currentTimeMillis());
        } else if (path.endsWith("/open-trade-list")) {
            return quote(of(s, queryParam(query, "coinName")));
        }
        return null;
    }

    static String queryParam(String query, String name) {
        for (String kv : query.split("&")) {
            if (kv.startsWith(name + "=")) {
                return kv.substring(name.length() + 1);
            }
        }
        return "";
    }
}
