// Stand-in backend paths of assets and wallet: balances, deposit addresses, transfers out and
// between users, exchanges, the withdrawal address book, and the deposit / bill / trade records made from them.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Fail;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WalletRoutes {
    /** Exchange pairs of change/change-coin by type: from, to. */
    private static final String[][] EXCHANGES = {{"USDT", "QC"}, {"QC", "USDT"}, {"QC", "UC"}, {"UC", "QC"}};

    private WalletRoutes() {
    }

    static void register(final StandInServer s) {
        s.route("finance/coin-balance", c -> Balances.balance(c.user(), coin(c.param("coinname"))));
        s.route("finance/user-balance", c -> {
            // every coin of the account with its balances (the list of AccountWalletHouseData)
            Map<String, Object> a = c.user();
            Balances.balance(a, "USDT");
            return new ArrayList<Object>(((Map<?, ?>) a.get("balances")).values());
        });
        s.route("user/coin-config", c -> {
            c.user();
            JsonObject r = config(s, coin(c.param("coinName"))).deepCopy();
            r.addProperty("coinName", coin(c.param("coinName")));
            return r;
        });
        s.route("homePage/totalAmount", c -> {
            double usdt = 0;
            Balances.balance(c.user(), "USDT");
            for (Object o : ((Map<?, ?>) c.user().get("balances")).values()) {
                Map<?, ?> b = (Map<?, ?>) o;
                usdt += Balances.get(cast(b), "availableBalance").add(Balances.get(cast(b), "freezeBalance")).doubleValue()
                        * usdt(s, (String) b.get("coinName"));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("totalUsdt", usdt);
            r.put("totalCny", usdt * s.data.getAsJsonObject("cnyRate").get("USDT").getAsDouble());
            return r;
        });
        s.route("finance/bind-address", c -> {
            // one deposit address per account and coin, made on first asking and kept in its balance entry
            Map<String, Object> a = c.user();
            String coin = coin(c.param("coinname"));
            Map<String, Object> b = Balances.balance(a, coin);
            if (!b.containsKey("bindAddress")) {
                b.put("bindAddress", String.format("0x%040x", (long) Math.abs((a.get("mobile") + coin).hashCode())));
            }
            return b.get("bindAddress");
        });
        s.route("finance/recharge-history", c -> {
            List<Object> l = new ArrayList<>();
            for (Object o : StandInServer.kept(c.user(), "recharges")) {
                if (coin(c.param("coinName")).equals(((Map<?, ?>) o).get("coinName"))) {
                    l.add(o);
                }
            }
            return InfoRoutes.page(l, c.param("pageNo"), c.param("pageSize"));
        });
        s.route("invest/receivedCoinBill",
                c -> InfoRoutes.page(StandInServer.kept(c.user(), "recharges"), c.param("pageNo"), c.param("pageSize")));
        s.route("finance/transfer-out", c -> {
            // on-chain transfer out: SMS code and trade password, then the balance goes down and the
            // transfer waits for review in the history
            Map<String, Object> a = c.user();
            SessionRoutes.checkCode(s, (String) a.get("mobile"), c.param("validCode"));
            String coin = coin(c.param("coinName"));
            return transfer(s, a, c, c.param("toAddress"), "待审核", coin, fee(s, coin, "transfer", c.param("amount")));
        });
        s.route("finance/inner-transfer-out", c -> {
            // to another user of the platform by account name: the image captcha, then both balances move
            Map<String, Object> a = c.user();
            Captcha.check(s, (String) a.get("userName"), c.param("validCode"));
            Map<String, Object> to = SessionRoutes.find(s, c.param("toAddress"));
            if (to == null || to == a) {
                throw new Fail(100330, "转入账号不存在");
            }
            String coin = coin(c.param("coinName"));
            transfer(s, a, c, c.param("toAddress"), "审核通过", coin, fee(s, coin, "innerTransfer", c.param("amount")));
            credit(to, coin, "availableBalance", TradeRoutes.num(c.param("amount")), (String) a.get("mobile"), "内部转账");
            return "";
        });
        // the fee of a lock-up transfer, in USDT: USDT's fixed one
        s.route("finance/feeUsdt", c -> config(s, "USDT").get("transferFeeStatic").getAsString());
        s.route("finance/transfer-received-freeze", c -> {
            // lock-up transfer to a phone: the receiver's amount is kept frozen
            Map<String, Object> a = c.user();
            SessionRoutes.checkCode(s, (String) a.get("mobile"), c.param("validCode"));
            Map<String, Object> to = SessionRoutes.find(s, c.param("toAddress"));
            if (to == null || to == a) {
                throw new Fail(100330, "转入账号不存在");
            }
            transfer(s, a, c, c.param("toAddress"), "审核通过", "USDT", config(s, "USDT").get("transferFeeStatic").getAsBigDecimal());
            credit(to, coin(c.param("coinName")), "receiveFreezeBalance", TradeRoutes.num(c.param("amount")),
                    (String) a.get("mobile"), "锁仓转入");
            return "";
        });
        s.route("finance/transfer-all-list",
                c -> InfoRoutes.page(StandInServer.kept(c.user(), "transfers"), c.param("pageNo"), c.param("pageSize")));
        s.route("change/change-coin", c -> {
            String[] pair = EXCHANGES[Integer.parseInt(c.param("type")) - 1];
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("availableBalance", Balances.get(Balances.balance(c.user(), pair[0]), "availableBalance"));
            r.put("feeRate", 0.0);
            r.put("ratePrice", usdt(s, pair[0]) / usdt(s, pair[1]));
            return r;
        });
        s.route("change/changeByType", c -> {
            Map<String, Object> a = c.user();
            FiatRoutes.checkPayPassword(a, c.param("payPassword"));
            String[] pair = EXCHANGES[Integer.parseInt(c.param("type")) - 1];
            double count = TradeRoutes.num(c.param("count"));
            if (count <= 0) {
                throw new Fail(100321, "请输入正确的数量");
            }
            // the rate comes from prices held as doubles; what it gives is kept to 8 decimals
            BigDecimal got = BigDecimal.valueOf(count * usdt(s, pair[0]) / usdt(s, pair[1]))
                    .setScale(Balances.SCALE, RoundingMode.HALF_UP);
            Balances.add(Balances.balance(a, pair[0]), "availableBalance", -count);
            Balances.add(Balances.balance(a, pair[1]), "availableBalance", got);
            bill(a, pair[0] + "兑换" + pair[1], -count);
            bill(a, pair[0] + "兑换" + pair[1], got.doubleValue());
            return "";
        });
        s.route("address/getAddresses", c -> StandInServer.kept(c.user(), "walletAddresses"));
        s.route("address/addUserAddress", c -> {
            List<Object> l = StandInServer.kept(c.user(), "walletAddresses");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", l.size() + 1);
            m.put("address", c.param("address"));
            m.put("msg", c.param("msg"));
            l.add(m);
            return "";
        });
        s.route("address/updateAddress", c -> {
            Map<String, Object> m = TradeRoutes.find(StandInServer.kept(c.user(), "walletAddresses"), "id", c.param("id"));
            if (m == null) {
                throw new Fail(100331, "地址不存在");
            }
            m.put("address", c.param("address"));
            m.put("msg", c.param("msg"));
            return "";
        });
        s.route("finance/coin/tradeList", c -> page0(c, within(c, StandInServer.kept(c.user(), "bills"))));
        s.route("finance/coin/tradeHistory", c -> {
            List<Object> done = new ArrayList<>();
            for (Object o : StandInServer.kept(c.user(), "orders")) {
                if (!"OPEN".equals(((Map<?, ?>) o).get("status"))) {
                    done.add(o);
                }
            }
            return page0(c, within(c, done));
        });
    }

    /** The coin of a name the app sends: a coin, or a pair of the coin list ("BTC_USDT"). */
    static String coin(String name) {
        return name.toUpperCase().split("_")[0];
    }

    /** The USDT value of one coin, from the last price of its market (0 for a coin without one). */
    static double usdt(StandInServer s, String coin) throws Fail {
        if (coin.equals("USDT") || coin.equals("UC")) {
            return 1;
        }
        double usdtQc = HomeRoutes.lastPrice(s, "USDTQC");
        if (coin.equals("QC")) {
            return 1 / usdtQc;
        }
        JsonObject m = MarketData.market(s, coin);
        if (m == null || !m.get("coinName").getAsString().equals(coin)) {
            return 0;
        }
        double last = HomeRoutes.lastPrice(s, coin + m.get("settlementCurrency").getAsString());
        return m.get("settlementCurrency").getAsString().equals("QC") ? last / usdtQc : last;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Map<?, ?> m) {
        return (Map<String, Object>) m;
    }

    /** A coin's fees and limits (data.json "coinConfig"); a coin without them cannot be sent. */
    static JsonObject config(StandInServer s, String coin) throws Fail {
        JsonObject all = s.data.getAsJsonObject("coinConfig");
        if (!all.has(coin)) {
            throw new Fail(100332, "该币种暂不支持转出");
        }
        return all.getAsJsonObject(coin);
    }

    /** The fee of sending an amount, kind "transfer" (on chain) or "innerTransfer": fixed when select is 1, else a rate. */
    private static BigDecimal fee(StandInServer s, String coin, String kind, String amount) throws Fail {
        JsonObject config = config(s, coin);
        return config.get(kind + "FeeSelect").getAsInt() == 1 ? config.get(kind + "FeeStatic").getAsBigDecimal()
                : Balances.amount(amount).multiply(config.get(kind + "FeeRate").getAsBigDecimal());
    }

    /**
     * Takes the amount of the coin, within its limits, and the fee in feeCoin from the account, and lists the
     * transfer in its history and bill.
     */
    private static Object transfer(StandInServer s, Map<String, Object> a, Call c, String to, String status,
            String feeCoin, BigDecimal fee) throws Fail {
        FiatRoutes.checkPayPassword(a, c.param("paypassword"));
        BigDecimal amount = Balances.amount(c.param("amount"));
        if (amount.signum() <= 0 || to.isEmpty()) {
            throw new Fail(100321, "请输入正确的数量和地址");
        }
        String coin = coin(c.param("coinName"));
        JsonObject config = config(s, coin);
        BigDecimal min = config.get("transferMinAmount").getAsBigDecimal();
        BigDecimal max = config.get("transferMaxAmount").getAsBigDecimal();
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw new Fail(100333, "转出数量须在" + min.toPlainString() + "到" + max.toPlainString() + "之间");
        }
        Map<String, Object> from = Balances.balance(a, coin);
        Map<String, Object> feeFrom = Balances.balance(a, feeCoin);
        if (Balances.get(from, "availableBalance").compareTo(feeFrom == from ? amount.add(fee) : amount) < 0
                || Balances.get(feeFrom, "availableBalance").compareTo(fee) < 0) {
            throw new Fail(100200, "余额不足");
        }
        Balances.add(from, "availableBalance", amount.negate());
        Balances.add(feeFrom, "availableBalance", fee.negate());
        String now = InfoRoutes.time(System.currentTimeMillis());
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("address", to);
        t.put("amount", amount.toPlainString());
        t.put("coinName", coin);
        t.put("createTime", now);
        t.put("lastTime", now);
        t.put("msg", status);
        StandInServer.kept(a, "transfers").add(0, t);
        bill(a, coin + "转出", -amount.doubleValue());
        if (fee.signum() > 0) {
            bill(a, feeCoin + "转出手续费", -fee.doubleValue());
        }
        return "";
    }

    /** Adds to the receiver's balance field and lists the deposit in its records. */
    private static void credit(Map<String, Object> to, String coin, String field, double amount, String from,
            String reason) throws Fail {
        Balances.add(Balances.balance(to, coin), field, amount);
        long now = System.currentTimeMillis();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("coinName", coin);
        r.put("changeAmount", amount);
        r.put("amount", FiatRoutes.plain(amount));
        r.put("lastTime", InfoRoutes.time(now));
        r.put("receivedTime", now);
        r.put("reason", reason);
        r.put("address", from);
        r.put("received", FiatRoutes.plain(amount));
        StandInServer.kept(to, "recharges").add(0, r);
        bill(to, coin + reason, amount);
    }

    private static void bill(Map<String, Object> a, String desc, double amount) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("desc", desc);
        b.put("createTime", InfoRoutes.time(System.currentTimeMillis()));
        b.put("amount", (amount > 0 ? "+" : "") + FiatRoutes.plain(amount));
        StandInServer.kept(a, "bills").add(0, b);
    }

    /** The records whose createTime / createdAt lies within the start and end (seconds) asked for. */
    private static List<Object> within(Call c, List<Object> all) {
        long start = (long) TradeRoutes.num(c.param("start"));
        long end = c.param("end").isEmpty() ? Long.MAX_VALUE : (long) TradeRoutes.num(c.param("end"));
        List<Object> l = new ArrayList<>();
        for (Object o : all) {
            Map<?, ?> m = (Map<?, ?>) o;
            String t = (String) (m.containsKey("createTime") ? m.get("createTime") : m.get("createdAt"));
            try {
                long sec = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime() / 1000;
                if (sec >= start && sec <= end) {
                    l.add(o);
                }
            } catch (java.text.ParseException e) {
                l.add(o);
            }
        }
        return l;
    }

    /** One page, numbered from 0, of page / size. */
    private static List<Object> page0(Call c, List<Object> l) {
        return FiatRoutes.page(l, FiatRoutes.num(c, "page", 0) + 1, FiatRoutes.num(c, "size", 20));
    }
}
