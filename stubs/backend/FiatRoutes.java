// Stand-in backend paths of fiat through cloud merchants and payout methods: the platform coin
// (data.json "fiat") is bought and sold for fiat through a merchant account, whose orders move
// 2 waiting for the merchant -> 3 waiting for the offline payment -> 4 waiting for confirmation -> 1 done (100 cancelled).
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Fail;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class FiatRoutes {
    /** Ids of cards, receiving methods and orders; the seeded ones in data.json stay below it. */
    private static final AtomicInteger IDS = new AtomicInteger(100);

    private FiatRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        final JsonObject fiat = s.data.getAsJsonObject("fiat");
        final String coin = fiat.get("coin").getAsString();
        final List<Map<String, Object>> orders = new ArrayList<>();
        for (Object o : (List<Object>) ((Map<String, Object>) s.read("fiat")).get("merchants")) {
            Map<String, Object> m = (Map<String, Object>) o;
            m.put("status", 2);
            m.put("type", ((Number) m.get("type")).intValue());
            m.put("bills", StandInServer.list(bill(1, (Double) m.get("depositamount"), "充值", 1)));
            s.accounts.get((String) m.remove("mobile")).put("merchant", m);
        }

        s.route("finance/coin/newtonRates", c -> ((Map<String, Object>) s.read("fiat")).get("rates"));

        // Payout bank cards and Alipay accounts.
        s.route("finance/qianbao/cny", c -> {
            List<Map<String, Object>> cards = StandInServer.kept(c.user(), "bankCards");
            String method = c.request.getMethod();
            if (method.equals("GET")) {
                return cards;
            }
            if (method.equals("POST")) {
                if (c.param("name").isEmpty() || c.param("bankcard").isEmpty()) {
                    throw new Fail(100300, "请填写完整的银行卡信息");
                }
                Map<String, Object> card = card(c.param("name"), c.param("bankcard"));
                card.put("bank", c.param("bank"));
                card.put("bankprov", c.param("bankprov"));
                card.put("bankcity", c.param("bankcity"));
                card.put("bankaddr", c.param("bankaddr"));
                cards.add(card);
                return card;
            }
            Map<String, Object> card = find(cards, c.param("id"), "银行卡不存在");
            if (method.equals("DELETE")) {
                cards.remove(card);
            } else {
                card.put("name", c.param("name"));
            }
            return card;
        });
        s.route("finance/qianbao/alipay", c -> {
            List<Map<String, Object>> cards = StandInServer.kept(c.user(), "alipayCards");
            String method = c.request.getMethod();
            if (method.equals("GET")) {
                return cards;
            }
            if (c.param("bankcard").isEmpty()) {
                throw new Fail(100301, "请输入支付宝账号");
            }
            if (method.equals("POST")) {
                Map<String, Object> card = card(c.param("name"), c.param("bankcard"));
                card.put("bank", "支付宝");
                cards.add(card);
                return card;
            }
            Map<String, Object> card = find(cards, c.param("id"), "支付宝账号不存在");
            card.put("bankcard", c.param("bankcard"));
            return card;
        });

        // Coin contact addresses, per coin.
        s.route("finance/qianbao/coin", c -> {
            List<Map<String, Object>> addresses = StandInServer.kept(c.user(), "contactAddresses");
            String method = c.request.getMethod();
            if (method.equals("GET")) {
                List<Object> l = new ArrayList<>();
                for (Map<String, Object> m : addresses) {
                    if (((String) m.get("coinname")).equalsIgnoreCase(c.param("coinname"))) {
                        l.add(0, m);
                    }
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("content", page(l, num(c, "page", 0) + 1, num(c, "size", 10)));
                return r;
            }
            if (method.equals("POST")) {
                if (c.param("addr").isEmpty()) {
                    throw new Fail(100322, "请输入地址");
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(IDS.incrementAndGet()));
                m.put("coinname", c.param("coinname"));
                m.put("name", c.param("name"));
                m.put("addr", c.param("addr"));
                addresses.add(m);
                return m;
            }
            Map<String, Object> m = find(addresses, c.param("id"), "地址不存在");
            if (method.equals("DELETE")) {
                addresses.remove(m);
            } else {
                m.put("name", c.param("name"));
            }
            return m;
        });
        s.route("finance/getCnyPrice", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            // the coin of the name the app sends ("SHT_USDT" is SHT, whose market settles in QC) and its fixed fee
            String name = WalletRoutes.coin(c.param("coinName"));
            r.put("cnyPrice", MarketData.cnyPrice(s, name));
            r.put("transferFeeStatic", WalletRoutes.config(s, name).get("transferFeeStatic").getAsBigDecimal());
            return r;
        });

        // C2C receiving methods, one per bankType (0 bank card, 1 Alipay, 2 WeChat).
        s.route("bank/bank-addresses", c -> StandInServer.kept(c.user(), "bankAddresses"));
        s.route("bank/add-bank-address", c -> {
            if (c.param("bankNo").isEmpty()) {
                throw new Fail(100302, "请输入账号");
            }
            List<Map<String, Object>> methods = StandInServer.kept(c.user(), "bankAddresses");
            methods.removeIf(m -> ((Number) m.get("bankType")).intValue() == Integer.parseInt(c.param("bankType")));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", IDS.incrementAndGet());
            m.put("bankType", Integer.parseInt(c.param("bankType")));
            m.put("name", c.param("name"));
            m.put("bankName", c.param("bankName"));
            m.put("bankNo", c.param("bankNo"));
            m.put("bankUser", c.param("bankUser"));
            m.put("receiptCode", c.param("receiptCode"));
            m.put("legalName", c.param("legalName"));
            m.put("status", 1);
            methods.add(m);
            return m;
        });
        s.route("bank/delete-bank-address", c -> {
            List<Map<String, Object>> methods = StandInServer.kept(c.user(), "bankAddresses");
            methods.remove(find(methods, c.param("id"), "收款方式不存在"));
            return "";
        });
        s.route("bank/enable-disable", c -> {
            for (Map<String, Object> m : StandInServer.<Map<String, Object>>kept(c.user(), "bankAddresses")) {
                if (String.valueOf(((Number) m.get("bankType")).intValue()).equals(c.param("bankType"))) {
                    m.put("status", Integer.parseInt(c.param("status")));
                    return "";
                }
            }
            throw new Fail(100303, "请先添加该收款方式");
        });

        // Merchants and their application.
        s.route("merchant/application-status", c -> {
            Map<String, Object> m = (Map<String, Object>) c.user().get("merchant");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("status", m == null ? 10 : m.get("status"));
            if (m != null) {
                r.put("name", m.get("realName"));
                r.put("phone", m.get("phone"));
                r.put("email", m.get("email"));
            }
            return r;
        });
        s.route("merchant/apply", c -> {
            Map<String, Object> a = c.user();
            if (a.containsKey("merchant")) {
                throw new Fail(100304, "您已提交过申请");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("merchantName", c.param("name"));
            m.put("realName", c.param("realName"));
            m.put("phone", c.param("phone"));
            m.put("email", c.param("email"));
            paymentMethod(m, c);
            m.put("depositamount", 0.0);
            m.put("creditamount", 0.0);
            m.put("score", "100");
            m.put("bills", new ArrayList<>());
            m.put("status", 1);
            a.put("merchant", m);
            return "";
        });
        s.route("merchant/cloud-list", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : s.accounts.values()) {
                Map<String, Object> m = (Map<String, Object>) a.get("merchant");
                int payType = c.param("payType").isEmpty() ? 0 : Integer.parseInt(c.param("payType"));
                if (m != null && ((Number) m.get("status")).intValue() == 2
                        && (payType == 0 || payType == ((Number) m.get("type")).intValue())) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", id(a));
                    r.put("name", m.get("merchantName"));
                    l.add(r);
                }
            }
            return page(l, num(c, "page", 1), num(c, "limit", 15));
        });
        s.route("merchant/merchant-account", c -> {
            Map<String, Object> m = merchant(c.user());
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("creditamount", m.get("creditamount"));
            r.put("depositamount", m.get("depositamount"));
            r.put("merchantName", m.get("merchantName"));
            return r;
        });
        s.route("merchant/merchant-bill", c -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : (List<Map<String, Object>>) merchant(c.user()).get("bills")) {
                if (String.valueOf(b.get("accountType")).equals(c.param("accountType"))
                        && (c.param("type").isEmpty() || c.param("type").equals(b.get("desc")))
                        && inRange(((Number) b.get("time")).longValue(), c.param("startTime"), c.param("endTime"))) {
                    l.add(0, b);
                }
            }
            return page(l, num(c, "page", 1), num(c, "limit", 10));
        });
        s.route("merchant/update-nick", c -> {
            if (c.param("merchantName").trim().isEmpty()) {
                throw new Fail(100305, "请输入云商名称");
            }
            merchant(c.user()).put("merchantName", c.param("merchantName").trim());
            return "";
        });
        s.route("merchant/update-paymentMethod", c -> {
            paymentMethod(merchant(c.user()), c);
            return "";
        });

        // Buying and selling the platform coin through a merchant.
        s.route("finance/coin/getCoinBalance", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("balance", Balances.get(Balances.balance(c.user(), c.param("coinname")), "availableBalance"));
            r.put("fee", 0.0);
            return r;
        });
        s.route("user/veri-code", c -> {
            s.verifyCodes.put(c.param("phone"), s.newCode());
            return "";
        });
        s.route("merchant/check", c -> {
            checkPayPasswordAndCode(s, c);
            return "";
        });
        s.route("merchant/recharge", c -> {
            Map<String, Object> a = c.user();
            double amount = amount(c);
            if (amount < 100 || amount > 10000) {
                throw new Fail(100306, "充值金额须在100到10000之间");
            }
            Map<String, Object> o = order(s, orders, a, c, 1, amount);
            o.put("coins", round(amount / Double.parseDouble(rate(fiat, c.param("symbol")).get("newtonSell").getAsString())));
            o.put("payType", ((Number) merchant(byId(s, (Integer) o.get("merchantId"))).get("type")).intValue());
            return String.valueOf(o.get("orderId"));
        });
        s.route("merchant/withdrawals", c -> {
            Map<String, Object> a = checkPayPasswordAndCode(s, c);
            double amount = amount(c);
            if (amount < 100 || amount % 100 != 0) {
                throw new Fail(100307, "提现数量须不少于100且为100的整数倍");
            }
            Map<String, Object> card = null;
            for (String key : new String[]{"bankCards", "alipayCards"}) {
                for (Map<String, Object> k : StandInServer.<Map<String, Object>>kept(a, key)) {
                    card = String.valueOf(k.get("id")).equals(c.param("withdrawalsID")) ? k : card;
                }
            }
            if (card == null) {
                throw new Fail(100308, "请选择提现方式");
            }
            double rate = Double.parseDouble(rate(fiat, c.param("symbol")).get("newtonBuy").getAsString());
            Map<String, Object> b = Balances.balance(a, coin);
            Balances.add(b, "availableBalance", -amount);
            Balances.add(b, "freezeBalance", amount);
            Map<String, Object> o = order(s, orders, a, c, 2, amount);
            o.put("coins", amount);
            o.put("money", round(amount * rate));
            o.put("card", card);
            o.put("payType", card.get("bank").equals("支付宝") ? 2 : 1);
            return String.valueOf(o.get("orderId"));
        });
        s.route("merchant/my-order-list", c -> orderList(s, fiat, orders, c, false));
        s.route("merchant/order-list", c -> orderList(s, fiat, orders, c, true));
        s.route("merchant/order-detail", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> o = find(orders, a, c, 0);
            Map<String, Object> user = byId(s, (Integer) o.get("userId"));
            Map<String, Object> m = merchant(byId(s, (Integer) o.get("merchantId")));
            boolean recharge = (Integer) o.get("oprStyle") == 1;
            Map<String, Object> card = recharge ? null : (Map<String, Object>) o.get("card");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("orderNo", o.get("orderNo"));
            r.put("status", o.get("status"));
            r.put("amount", plain((Double) o.get("amount")));
            r.put("accountAmount", plain(recharge ? (Double) o.get("coins") : (Double) o.get("money")));
            r.put("merchantName", m.get("merchantName"));
            r.put("userName", user.get("userName"));
            r.put("phone", a == user ? m.get("phone") : user.get("mobile"));
            r.put("payType", recharge ? m.get("type") : o.get("payType"));
            r.put("payee", recharge ? m.get("accountOwner") : card.get("name"));
            r.put("bankName", recharge ? m.get("bankName") : card.get("bank"));
            r.put("bankNo", recharge ? m.get("bankNo") : card.get("bankcard"));
            r.put("account", recharge ? m.get("account") : card.get("bankcard"));
            r.put("cancelReason", o.get("cancelReason"));
            r.put("createTime", String.valueOf(o.get("createTime")));
            r.put("updateTime", String.valueOf(o.get("updateTime")));
            return r;
        });
        s.route("merchant/confirm-order", c -> {
            move(find(orders, c.user(), c, 2), 2, 3);
            return "";
        });
        s.route("merchant/cancel-order", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> o = find(orders, a, c, 1);
            move(o, 2, 100);
            o.put("cancelReason", "用户取消订单");
            if ((Integer) o.get("oprStyle") == 2) {
                Map<String, Object> b = Balances.balance(a, coin);
                Balances.add(b, "freezeBalance", -(Double) o.get("coins"));
                Balances.add(b, "availableBalance", (Double) o.get("coins"));
            }
            return "";
        });
        s.route("merchant/delete-order", c -> {
            Map<String, Object> o = find(orders, c.user(), c, 1);
            if ((Integer) o.get("status") != 1 && (Integer) o.get("status") != 100) {
                throw new Fail(100309, "订单未结束，不能删除");
            }
            o.put("deleted", true);
            return "";
        });
        s.route("merchant/upload-voucher", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> o = find(orders, a, c, 0);
            if (((Integer) o.get("oprStyle") == 1) != ((Integer) o.get("userId") == id(a))) {
                throw new Fail(100310, "无权操作该订单");
            }
            move(o, 3, 4);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("content", c.param("credentialComment"));
            v.put("url", c.param("credentialUrls"));
            v.put("time", String.valueOf(System.currentTimeMillis()));
            o.put("voucher", v);
            return "";
        });
        s.route("merchant/look-voucher", c -> {
            Map<String, Object> o = find(orders, c.user(), c, 0);
            if (o.get("voucher") == null) {
                throw new Fail(100311, "尚未上传凭证");
            }
            Map<String, Object> m = merchant(byId(s, (Integer) o.get("merchantId")));
            Map<String, Object> r = new LinkedHashMap<>((Map<String, Object>) o.get("voucher"));
            r.put("merchantName", m.get("merchantName"));
            r.put("userName", byId(s, (Integer) o.get("userId")).get("userName"));
            r.put("score", m.get("score"));
            return r;
        });
        s.route("merchant/confirmation-receivables", c -> {
            Map<String, Object> o = find(orders, c.user(), c, 2);
            Map<String, Object> m = merchant(c.user());
            double coins = (Double) o.get("coins");
            if ((Integer) o.get("oprStyle") != 1 || (Double) m.get("creditamount") < coins) {
                throw new Fail(100312, "信用金不足，无法发币");
            }
            move(o, 4, 1);
            Balances.add(Balances.balance(byId(s, (Integer) o.get("userId")), coin), "availableBalance", coins);
            m.put("creditamount", round((Double) m.get("creditamount") - coins));
            ((List<Object>) m.get("bills")).add(bill(2, coins, "充值发币", 2));
            return "";
        });
        s.route("merchant/withdrawals-confirmation-receivables", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> o = find(orders, a, c, 1);
            if ((Integer) o.get("oprStyle") != 2) {
                throw new Fail(100310, "无权操作该订单");
            }
            move(o, 4, 1);
            double coins = (Double) o.get("coins");
            Balances.add(Balances.balance(a, coin), "freezeBalance", -coins);
            Map<String, Object> m = merchant(byId(s, (Integer) o.get("merchantId")));
            m.put("creditamount", round((Double) m.get("creditamount") + coins));
            ((List<Object>) m.get("bills")).add(bill(2, coins, "提现收款", 1));
            return "";
        });

        // Fiat records of the user, taken from the same orders.
        s.route("merchant/user-bill", c -> {
            Map<String, Object> a = c.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                if ((Integer) o.get("userId") == id(a) && (Integer) o.get("status") == 1
                        && (c.param("type").isEmpty() || c.param("type").equals("0") || c.param("type").equals(String.valueOf(o.get("oprStyle"))))
                        && inRange((Long) o.get("createTime"), c.param("startTime"), c.param("endTime"))) {
                    boolean recharge = (Integer) o.get("oprStyle") == 1;
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", o.get("orderId"));
                    r.put("type", o.get("oprStyle"));
                    r.put("payType", o.get("payType"));
                    r.put("amount", plain((Double) o.get("amount")));
                    r.put("accountAmount", plain(recharge ? (Double) o.get("coins") : (Double) o.get("money")));
                    r.put("createTime", String.valueOf(o.get("createTime")));
                    l.add(0, r);
                }
            }
            return page(l, num(c, "page", 1), num(c, "limit", 10));
        });
        s.route("finance/coin/cnyTrans", c -> {
            Map<String, Object> a = c.user();
            List<Object> in = new ArrayList<>();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                if ((Integer) o.get("userId") != id(a) || !inRange((Long) o.get("createTime"), c.param("start"), c.param("end"))) {
                    continue;
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", String.valueOf(o.get("orderId")));
                r.put("addtime", (Long) o.get("createTime") / 1000);
                r.put("label", o.get("symbol"));
                r.put("num", o.get("amount"));
                if ((Integer) o.get("oprStyle") == 1) {
                    r.put("tradeno", o.get("orderNo"));
                    r.put("realNewton", o.get("coins"));
                    r.put("type", (Integer) o.get("payType") == 1 ? "bank" : "alipay");
                    in.add(0, r);
                } else {
                    Map<String, Object> card = (Map<String, Object>) o.get("card");
                    r.put("bank", card.get("bank"));
                    r.put("bankcard", card.get("bankcard"));
                    r.put("realAmount", o.get("money"));
                    r.put("status", (Integer) o.get("status") == 1 ? 1 : 0);
                    r.put("type", o.get("payType"));
                    out.add(0, r);
                }
            }
            int page = num(c, "page", 0) + 1;
            int size = num(c, "size", 10);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("myczs", page(in, page, size));
            r.put("mytxs", page(out, page, size));
            return r;
        });
        s.route("finance/coin/cnyDetails", c -> {
            Map<String, Object> o = find(orders, c.user(), c.param("id"), 1);
            Map<String, Object> m = merchant(byId(s, (Integer) o.get("merchantId")));
            int status = (Integer) o.get("status");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("num", plain((Double) o.get("amount")));
            d.put("status", status == 2 ? 0 : status == 1 ? 1 : status == 100 ? 3 : 2);
            d.put("tradeno", o.get("orderNo"));
            d.put("type", (Integer) o.get("payType") == 1 ? "bank" : "alipay");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("type", c.param("type"));
            r.put("bank", m.get("accountOwner"));
            r.put("cardno", (Integer) o.get("payType") == 1 ? m.get("bankNo") : m.get("account"));
            r.put("bankaddr", m.get("bankName"));
            r.put("mycz", d);
            return r;
        });
    }

    /** A new order of the user with the merchant the request names. */
    private static Map<String, Object> order(StandInServer s, List<Map<String, Object>> orders, Map<String, Object> a,
                                             Call c, int oprStyle, double amount) throws Fail {
        Map<String, Object> merchantAccount = byId(s, num(c, "merchantId", 0));
        if (merchantAccount == null || merchant(merchantAccount).get("status").equals(1) || merchantAccount == a) {
            throw new Fail(100313, "请选择其他云商");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("orderId", IDS.incrementAndGet());
        o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + o.get("orderId"));
        o.put("oprStyle", oprStyle);
        o.put("userId", id(a));
        o.put("merchantId", id(merchantAccount));
        o.put("symbol", c.param("symbol"));
        o.put("amount", amount);
        o.put("remake", c.param("remake"));
        o.put("status", 2);
        o.put("cancelReason", "");
        o.put("createTime", now);
        o.put("updateTime", now);
        orders.add(o);
        return o;
    }

    /** The user's (or, for the merchant, the merchant's) orders of one kind and status, with the open total. */
    private static Object orderList(StandInServer s, JsonObject fiat, List<Map<String, Object>> orders, Call c, boolean asMerchant)
            throws Fail {
        Map<String, Object> a = c.user();
        if (asMerchant) {
            merchant(a);
        }
        int status = num(c, "status", 0);
        double open = 0;
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            int st = (Integer) o.get("status");
            if ((Integer) o.get(asMerchant ? "merchantId" : "userId") != id(a) || !o.get("oprStyle").equals(num(c, "oprStyle", 1))
                    || (!asMerchant && o.containsKey("deleted"))) {
                continue;
            }
            open += st != 1 && st != 100 ? (Double) o.get("amount") : 0;
            if (status == 0 || status == st) {
                Map<String, Object> other = byId(s, (Integer) o.get(asMerchant ? "userId" : "merchantId"));
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("orderId", o.get("orderId"));
                r.put("status", st);
                r.put("amount", plain((Double) o.get("amount")));
                r.put("userName", asMerchant ? other.get("userName") : merchant(other).get("merchantName"));
                r.put("phone", asMerchant ? other.get("mobile") : merchant(other).get("phone"));
                r.put("time", String.valueOf(o.get("createTime")));
                r.put("updateTime", o.get("updateTime"));
                r.put("currentTime", System.currentTimeMillis());
                l.add(0, r);
            }
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("creditPenalty", fiat.get("creditPenalty").getAsString());
        r.put("withdrawPenalty", fiat.get("withdrawPenalty").getAsString());
        r.put("recharging", plain(open));
        r.put("orderListVOS", page(l, num(c, "page", 1), num(c, "limit", 10)));
        return r;
    }

    /** The order of the request's orderId; side 1 = only its user, 2 = only its merchant, 0 = either. */
    private static Map<String, Object> find(List<Map<String, Object>> orders, Map<String, Object> a, Call c, int side) throws Fail {
        return find(orders, a, c.param("orderId"), side);
    }

    private static Map<String, Object> find(List<Map<String, Object>> orders, Map<String, Object> a, String orderId, int side)
            throws Fail {
        for (Map<String, Object> o : orders) {
            if (String.valueOf(o.get("orderId")).equals(orderId)) {
                boolean user = (Integer) o.get("userId") == id(a);
                boolean merchant = (Integer) o.get("merchantId") == id(a);
                if (side == 1 ? user : side == 2 ? merchant : user || merchant) {
                    return o;
                }
                throw new Fail(100310, "无权操作该订单");
            }
        }
        throw new Fail(100314, "订单不存在");
    }

    private static void move(Map<String, Object> o, int from, int to) throws Fail {
        if ((Integer) o.get("status") != from) {
            throw new Fail(100315, "订单状态已变化，请刷新");
        }
        o.put("status", to);
        o.put("updateTime", System.currentTimeMillis());
    }

    private static Map<String, Object> checkPayPasswordAndCode(StandInServer s, Call c) throws Fail {
        Map<String, Object> a = c.user();
        checkPayPassword(a, c.param("paypassword"));
        String code = c.param("validCode");
        if (code.isEmpty() || !(code.equals(s.verifyCodes.get(a.get("mobile"))) || code.equals(s.verifyCodes.get(a.get("email"))))) {
            throw new Fail(100107, "验证码错误");
        }
        return a;
    }

    /** The trade password as the app sends it (MD5) against the one the account set. */
    static void checkPayPassword(Map<String, Object> a, String md5) throws Fail {
        if (!a.containsKey("payPassword")) {
            throw new Fail(100316, "请先设置交易密码");
        }
        if (!a.get("payPassword").equals(md5)) {
            throw new Fail(100317, "交易密码错误");
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merchant(Map<String, Object> a) throws Fail {
        Map<String, Object> m = a == null ? null : (Map<String, Object>) a.get("merchant");
        if (m == null) {
            throw new Fail(100318, "您还不是云商");
        }
        return m;
    }

    private static void paymentMethod(Map<String, Object> m, Call c) {
        m.put("type", Integer.parseInt(c.param("type")));
        m.put("accountOwner", c.param("accountOwner"));
        m.put("bankName", c.param("bankName"));
        m.put("bankNo", c.param("bankNo"));
        m.put("account", c.param("account"));
    }

    private static JsonObject rate(JsonObject fiat, String symbol) throws Fail {
        for (JsonElement e : fiat.getAsJsonArray("rates")) {
            if (e.getAsJsonObject().get("symbol").getAsString().equals(symbol)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(100319, "不支持的法币类型");
    }

    private static Map<String, Object> bill(int accountType, double amount, String desc, int type) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("accountType", accountType);
        b.put("amount", plain(amount));
        b.put("desc", desc);
        b.put("type", type);
        b.put("time", System.currentTimeMillis());
        b.put("createTime", InfoRoutes.time(System.currentTimeMillis()));
        return b;
    }

    private static Map<String, Object> card(String name, String bankcard) {
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", IDS.incrementAndGet());
        card.put("name", name);
        card.put("bankcard", bankcard);
        return card;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String id, String missing) throws Fail {
        for (Map<String, Object> m : l) {
            if (String.valueOf(m.get("id")).replaceAll("\\.0$", "").equals(id)) {
                return m;
            }
        }
        throw new Fail(100320, missing);
    }

    static int id(Map<String, Object> m) {
        return ((Number) m.get("id")).intValue();
    }

    static Map<String, Object> byId(StandInServer s, int id) {
        for (Map<String, Object> a : s.accounts.values()) {
            if (id(a) == id) {
                return a;
            }
        }
        return null;
    }

    /** One page (from 1) of a list. */
    static List<Object> page(List<?> l, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<Object>(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())));
    }

    static int num(Call c, String name, int missing) {
        return c.param(name).isEmpty() ? missing : (int) Double.parseDouble(c.param(name));
    }

    private static double amount(Call c) throws Fail {
        try {
            double v = Double.parseDouble(c.param("amount"));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(100321, "请输入正确的数量");
    }

    /** A time (ms) within start / end given in seconds or ms; an empty or 0 bound is open, an end in seconds takes its whole second. */
    private static boolean inRange(long time, String start, String end) {
        return (start.isEmpty() || start.equals("0") || time >= ms(start, 0)) && (end.isEmpty() || end.equals("0") || time <= ms(end, 999));
    }

    private static long ms(String t, int rest) {
        long v = (long) Double.parseDouble(t);
        return v < 100_000_000_000L ? v * 1000 + rest : v;
    }

    static double round(double v) {
        return Math.round(v * 10000) / 10000.0;
    }

    static String plain(double v) {
        return java.math.BigDecimal.valueOf(round(v)).stripTrailingZeros().toPlainString();
    }
}
