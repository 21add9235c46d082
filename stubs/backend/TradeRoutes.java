// Stand-in backend paths of trading and the queue products. Limit orders stay open with their
// value frozen until cancelled (no matching engine); market orders fill at once at the market's last price.
package backend;

import backend.StandInServer.Fail;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TradeRoutes {
    private TradeRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        final int[] ids = {0};
        s.route("trade", c -> {
            Map<String, Object> a = c.user();
            String coin = c.param("coinName").toUpperCase();
            String settle = c.param("settlementCurrency").toUpperCase();
            boolean buy = "BUY".equalsIgnoreCase(c.param("type"));
            boolean market = "MARKET".equalsIgnoreCase(c.param("priceType"));
            BigDecimal last = BigDecimal.valueOf(HomeRoutes.lastPrice(s, coin + settle));
            BigDecimal amount = Balances.amount(c.param("amount"));
            BigDecimal price = market ? last : Balances.amount(c.param("price"));
            if (amount.signum() <= 0 || price.signum() <= 0) {
                throw new Fail(100300, "请输入正确的价格和数量");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", ++ids[0]);
            o.put("coinName", coin);
            o.put("settlementCurrency", settle);
            o.put("type", buy ? "BUY" : "SELL");
            o.put("priceType", market ? 1 : 0);
            o.put("price", price.toPlainString());
            o.put("amount", amount);
            o.put("createdAt", InfoRoutes.time(System.currentTimeMillis()));
            if (market) {
                // a market buy spends `amount` of the settlement currency on the coins it buys (to 8 decimals,
                // rounded down), a market sell `amount` coins for their value
                BigDecimal coins = buy ? amount.divide(last, Balances.SCALE, RoundingMode.DOWN) : amount;
                BigDecimal total = buy ? amount : coins.multiply(last);
                Balances.add(Balances.balance(a, buy ? settle : coin), "availableBalance", (buy ? total : coins).negate());
                Balances.add(Balances.balance(a, buy ? coin : settle), "availableBalance", buy ? coins : total);
                o.put("dealAmount", coins);
                o.put("avgPrice", last);
                o.put("totalCurrency", total);
                o.put("status", "DEAL");
            } else {
                Map<String, Object> b = Balances.balance(a, buy ? settle : coin);
                BigDecimal frozen = buy ? price.multiply(amount) : amount;
                Balances.add(b, "availableBalance", frozen.negate());
                Balances.add(b, "freezeBalance", frozen);
                o.put("dealAmount", BigDecimal.ZERO);
                o.put("avgPrice", BigDecimal.ZERO);
                o.put("totalCurrency", price.multiply(amount));
                o.put("status", "OPEN");
            }
            StandInServer.kept(a, "orders").add(0, o);
            return "";
        });
        s.route("trade/cancel/{id}", c -> {
            Map<String, Object> a = c.user();
            List<String> path = c.request.getRequestUrl().pathSegments();
            for (Object e : StandInServer.kept(a, "orders")) {
                Map<String, Object> o = (Map<String, Object>) e;
                if (String.valueOf(o.get("id")).equals(path.get(path.size() - 1)) && "OPEN".equals(o.get("status"))) {
                    boolean buy = "BUY".equals(o.get("type"));
                    BigDecimal amount = Balances.get(o, "amount");
                    BigDecimal frozen = buy ? new BigDecimal((String) o.get("price")).multiply(amount) : amount;
                    Map<String, Object> b = Balances.balance(a, (String) o.get(buy ? "settlementCurrency" : "coinName"));
                    Balances.add(b, "freezeBalance", frozen.negate());
                    Balances.add(b, "availableBalance", frozen);
                    o.put("status", "CANCELED");
                    return "";
                }
            }
            throw new Fail(100301, "委托不存在或已完成");
        });
        s.route("trade/user-open-trade-list", c -> InfoRoutes.page(orders(c, true), c.param("pageNo"), c.param("pageSize")));
        s.route("trade/user-trade-list", c -> InfoRoutes.page(orders(c, false), c.param("pageNo"), c.param("pageSize")));
        s.route("market/coinPrice", c -> {
            return String.valueOf(MarketData.cnyPrice(s, c.param("coinName").toUpperCase()));
        });

        final List<Object> products = (List<Object>) s.read("products");
        s.route("product/show", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("qc", Balances.get(Balances.balance(a, "QC"), "availableBalance"));
            r.put("sht", Balances.get(Balances.balance(a, "SHT"), "availableBalance"));
            r.put("productsVOS", products);
            return r;
        });
        s.route("product/confirmProduct", c -> {
            // the bond is paid in QC and the fee in SHT; the order then waits for "start matching" (state 2)
            Map<String, Object> a = c.user();
            checkPayPassword(a, c.param("payPassword"));
            Map<String, Object> p = find(products, "id", c.param("productId"));
            if (p == null) {
                throw new Fail(100310, "产品不存在");
            }
            double bond = ((Number) p.get("bond")).doubleValue();
            double fee = ((Number) p.get("fee")).doubleValue();
            Map<String, Object> qc = Balances.balance(a, "QC");
            Map<String, Object> sht = Balances.balance(a, "SHT");
            if (Balances.get(qc, "availableBalance").doubleValue() < bond || Balances.get(sht, "availableBalance").doubleValue() < fee) {
                throw new Fail(100200, "余额不足");
            }
            Balances.add(qc, "availableBalance", -bond);
            Balances.add(sht, "availableBalance", -fee);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", ++ids[0]);
            o.put("type", "buy");
            o.put("productName", p.get("productName"));
            o.put("unitPrice", String.valueOf(bond));
            o.put("productAmount", String.valueOf(bond));
            o.put("dailyInterestAmount", String.valueOf(p.get("dailyInterestAmount")));
            o.put("createTime", InfoRoutes.time(System.currentTimeMillis()));
            o.put("endTime", "");
            o.put("state", 2);
            o.put("stateName", "待匹配");
            o.put("deals", new ArrayList<Object>());
            StandInServer.kept(a, "queueOrders").add(0, o);
            return "";
        });
        s.route("product/startMatching", c -> {
            Map<String, Object> o = find(StandInServer.kept(c.user(), "queueOrders"), "id", c.param("id"));
            if (o == null || ((Number) o.get("state")).intValue() != 2) {
                throw new Fail(100311, "该排单当前不能匹配");
            }
            String now = InfoRoutes.time(System.currentTimeMillis());
            Map<String, Object> deal = new LinkedHashMap<>();
            deal.put("id", String.valueOf(++ids[0]));
            deal.put("amount", "1");
            deal.put("money", o.get("productAmount"));
            deal.put("mobile", "平台");
            deal.put("lastTime", now);
            ((List<Object>) o.get("deals")).add(deal);
            o.put("state", 3);
            o.put("stateName", "已匹配");
            o.put("endTime", now);
            return "";
        });
        s.route("product/productUnList", c -> {
            List<Object> open = new ArrayList<>();
            for (Object o : StandInServer.kept(c.user(), "queueOrders")) {
                if (((Number) ((Map<String, Object>) o).get("state")).intValue() < 4) {
                    open.add(o);
                }
            }
            return open;
        });
        s.route("product/productBuyList", c -> queueOrders(c, "buy"));
        s.route("product/productSellList", c -> queueOrders(c, "sell"));
        s.route("product/productChildList", c -> {
            Map<String, Object> o = find(StandInServer.kept(c.user(), "queueOrders"), "id", c.param("orderId"));
            List<Object> deals = o == null ? new ArrayList<>() : (List<Object>) o.get("deals");
            return InfoRoutes.page(deals, c.param("pageNo"), c.param("pageSize"));
        });
    }

    /** The user's open orders, or the finished ones, of the pair and side asked for (a missing filter takes all). */
    @SuppressWarnings("unchecked")
    private static List<Object> orders(StandInServer.Call c, boolean open) throws Fail {
        List<Object> r = new ArrayList<>();
        for (Object e : StandInServer.kept(c.user(), "orders")) {
            Map<String, Object> o = (Map<String, Object>) e;
            if ("OPEN".equals(o.get("status")) == open
                    && (c.param("coinName").isEmpty() || c.param("coinName").equalsIgnoreCase((String) o.get("coinName")))
                    && (c.param("settlementCurrency").isEmpty()
                    || c.param("settlementCurrency").equalsIgnoreCase((String) o.get("settlementCurrency")))
                    && (c.param("type").isEmpty() || "ALL".equals(c.param("type")) || c.param("type").equals(o.get("type")))) {
                r.add(o);
            }
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> queueOrders(StandInServer.Call c, String type) throws Fail {
        List<Object> r = new ArrayList<>();
        for (Object o : StandInServer.kept(c.user(), "queueOrders")) {
            if (type.equals(((Map<String, Object>) o).get("type"))) {
                r.add(o);
            }
        }
        return InfoRoutes.page(r, c.param("pageNo"), c.param("pageSize"));
    }

    /** The entry of a list whose number under key is the one given. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> find(List<Object> list, String key, String id) {
        for (Object o : list) {
            Object v = ((Map<String, Object>) o).get(key);
            if (v instanceof Number && String.valueOf(((Number) v).longValue()).equals(id)) {
                return (Map<String, Object>) o;
            }
        }
        return null;
    }

    /** The trade password is sent MD5-hashed, as it is stored by the set-password path. */
    static void checkPayPassword(Map<String, Object> account, String payPassword) throws Fail {
        if (!account.containsKey("payPassword")) {
            throw new Fail(100320, "未设置交易密码，请设置");
        }
        if (!payPassword.equals(account.get("payPassword"))) {
            throw new Fail(100321, "交易密码错误");
        }
    }

    static double num(String v) {
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }
}
