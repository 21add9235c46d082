// Stand-in backend paths of C2C: ads (type 1 buy, 2 sell; status 2 open, 1 done, 3 cancelled) and the
// orders taken on them (status 4 waiting for payment -> 5 paid -> 1 released; 6 in appeal; 100 cancelled). The
// seller's coins stay frozen from the sell ad or the order until they are released to the buyer or the order ends.
package backend;

import backend.StandInServer.Call;
import backend.StandInServer.Fail;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class C2CRoutes {
    private static final double EPS = 1e-9;

    private C2CRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        final Map<String, Object> data = (Map<String, Object>) s.read("c2c");
        final List<Map<String, Object>> ads = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        for (Object o : (List<Object>) data.get("ads")) {
            Map<String, Object> d = (Map<String, Object>) o;
            ads.add(ad(ads, s.accounts.get((String) d.get("mobile")), ((Number) d.get("type")).intValue(), (String) d.get("coinName"),
                    (String) d.get("legalName"), (Double) d.get("price"), (Double) d.get("amount"), (Double) d.get("minAmount"),
                    (Double) d.get("maxAmount"), (String) d.get("comment")));
        }

        // The OSS upload settings of every screen that sends images (AliyunUtils): the stand-in itself, path style.
        s.route("aliyun/oss", c -> {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("endpoint", "http://127.0.0.1:" + c.request.getRequestUrl().port());
            r.put("bucketName", "oss");
            r.put("accessKeyId", "stand-in");
            r.put("accessKeySecret", "stand-in");
            r.put("securityToken", "stand-in");
            return r;
        });
        s.route("otc-trade/market-price", c -> {
            List<Object> l = new ArrayList<>();
            for (Object coin : (List<Object>) data.get("coins")) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("coinName", coin);
                r.put("lastPrice", Math.round(MarketData.cnyPrice(s, (String) coin) * 100) / 100.0);
                l.add(r);
            }
            return l;
        });
        s.route("otc-trade/application-list", c -> adList(s, ads, c, null));
        s.route("otc-trade/my-application-list", c -> adList(s, ads, c, c.user()));
        s.route("otc-trade/deposit", c -> publish(ads, c, 1));
        s.route("otc-trade/withdraw", c -> publish(ads, c, 2));
        s.route("otc-trade/cancel-application", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> ad = adById(ads, c.param("applicationId"));
            if (FiatRoutes.id(a) != (Integer) ad.get("userId") || (Integer) ad.get("status") != 2) {
                throw new Fail(100400, "该委托不能撤销");
            }
            ad.put("status", 3);
            ad.put("lastTime", now());
            if ((Integer) ad.get("type") == 2) {
                unfreeze(a, (String) ad.get("coinName"), (Double) ad.get("amount"));
            }
            return "";
        });
        s.route("otc-trade/deposit-order", c -> take(s, ads, orders, c, 2));
        s.route("otc-trade/withdraw-order", c -> take(s, ads, orders, c, 1));

        s.route("otc-trade/my-order-list", c -> {
            Map<String, Object> a = c.user();
            List<String> statuses = new ArrayList<>();
            for (String v : c.request.getRequestUrl().queryParameterValues("status")) {
                statuses.addAll(Arrays.asList(String.valueOf(v).split(",")));
            }
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                Map<String, Object> v = view(s, o, a);
                if (v != null && (c.param("type").isEmpty() || c.param("type").equals(String.valueOf(v.get("type"))))
                        && (statuses.isEmpty() || statuses.contains(String.valueOf(o.get("status"))))) {
                    l.add(0, v);
                }
            }
            return FiatRoutes.page(l, FiatRoutes.num(c, "pageNo", 1), FiatRoutes.num(c, "pageSize", 10));
        });
        s.route("otc-trade/otcOrder-info", c -> {
            Map<String, Object> v = view(s, order(orders, c.param("id")), c.user());
            if (v == null) {
                throw new Fail(100401, "订单不存在");
            }
            return v;
        });
        s.route("otc-trade/upload-credential", c -> {
            Map<String, Object> o = order(orders, c, true, 4);
            Map<String, Object> method = null;
            for (Map<String, Object> m : StandInServer.<Map<String, Object>>kept(FiatRoutes.byId(s, (Integer) o.get("withdrawalUserId")), "bankAddresses")) {
                method = String.valueOf(FiatRoutes.id(m)).equals(c.param("payId")) ? m : method;
            }
            if (method == null) {
                throw new Fail(100402, "请选择支付方式");
            }
            if (c.param("credentialUrls").isEmpty()) {
                throw new Fail(100403, "请上传付款凭证");
            }
            o.put("payType", ((Number) method.get("bankType")).intValue());
            o.put("credentialUrls", c.param("credentialUrls"));
            o.put("credentialComment", c.param("credentialComment"));
            o.put("uploadCredentialTime", now());
            move(o, 5);
            return "";
        });
        s.route("otc-trade/cancel-order", c -> {
            Map<String, Object> o = order(orders, c, true, 4, 5, 6);
            Map<String, Object> ad = adById(ads, String.valueOf(adId(o)));
            double amount = (Double) o.get("amount");
            boolean open = (Integer) ad.get("status") == 2;
            if ((Integer) ad.get("type") == 1 || !open) {
                unfreeze(FiatRoutes.byId(s, (Integer) o.get("withdrawalUserId")), (String) o.get("coinName"), amount);
            }
            if (open) {
                ad.put("amount", FiatRoutes.round((Double) ad.get("amount") + amount));
            }
            ad.put("amountFrozen", FiatRoutes.round((Double) ad.get("amountFrozen") - amount));
            ad.put("tradeFail", (Integer) ad.get("tradeFail") + 1);
            o.put("cancelTime", now());
            o.put("cancelDesc", "买家取消订单");
            move(o, 100);
            return "";
        });
        s.route("otc-trade/confirm-order", c -> {
            Map<String, Object> o = order(orders, c, false, 5, 6);
            Map<String, Object> seller = c.user();
            if (seller.containsKey("payPassword")) {
                FiatRoutes.checkPayPassword(seller, c.param("payPassword"));
            }
            double amount = (Double) o.get("amount");
            String coin = (String) o.get("coinName");
            Balances.add(Balances.balance(seller, coin), "freezeBalance", -amount);
            Balances.add(Balances.balance(FiatRoutes.byId(s, (Integer) o.get("depositUserId")), coin), "availableBalance", amount);
            Map<String, Object> ad = adById(ads, String.valueOf(adId(o)));
            ad.put("amountFrozen", FiatRoutes.round((Double) ad.get("amountFrozen") - amount));
            ad.put("amountSuccess", FiatRoutes.round((Double) ad.get("amountSuccess") + amount));
            ad.put("tradePass", (Integer) ad.get("tradePass") + 1);
            if ((Integer) ad.get("status") == 2 && (Double) ad.get("amount") < EPS && (Double) ad.get("amountFrozen") < EPS) {
                ad.put("status", 1);
            }
            o.put("finishTime", now());
            move(o, 1);
            return "";
        });
        s.route("otc-trade/appeal", c -> {
            Map<String, Object> a = c.user();
            Map<String, Object> o = order(orders, c, null, 5);
            if (c.param("reason").trim().isEmpty()) {
                throw new Fail(100404, "请输入申诉内容");
            }
            o.put("appealRole", FiatRoutes.id(a));
            o.put("appealDesc", c.param("reason"));
            if (!c.param("credentialUrls").isEmpty()) {
                o.put("appealUrls", c.param("credentialUrls"));
            }
            move(o, 6);
            return new LinkedHashMap<String, Object>();
        });
        s.route("otc-trade/appeal-cancel", c -> {
            Map<String, Object> o = order(orders, c, null, 6);
            if ((Integer) o.get("appealRole") != FiatRoutes.id(c.user())) {
                throw new Fail(100405, "只有申诉方可以取消申诉");
            }
            o.put("appealRole", 0);
            move(o, 5);
            return "";
        });
    }

    private static Map<String, Object> ad(List<Map<String, Object>> ads, Map<String, Object> owner, int type, String coin,
                                          String legalName, double price, double amount, double min, double max, String comment) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", ads.size() + 1);
        ad.put("applNo", "A" + System.currentTimeMillis() + (ads.size() + 1));
        ad.put("userId", FiatRoutes.id(owner));
        ad.put("userName", name(owner));
        ad.put("type", type);
        ad.put("coinName", coin.toUpperCase());
        ad.put("legalName", legalName.isEmpty() ? "CNY" : legalName);
        ad.put("price", price);
        ad.put("amount", amount);
        ad.put("amountAll", amount);
        ad.put("amountSuccess", 0.0);
        ad.put("amountFrozen", 0.0);
        ad.put("minAmount", min);
        ad.put("maxAmount", max);
        ad.put("fee", 0.0);
        ad.put("feeRate", 0.0);
        ad.put("tradePass", 0);
        ad.put("tradeFail", 0);
        ad.put("status", 2);
        ad.put("comment", comment);
        ad.put("createTime", now());
        ad.put("lastTime", now());
        return ad;
    }

    /** Ads of a coin, type and status, newest first; only the owner's when owner is given. */
    private static List<Object> adList(StandInServer s, List<Map<String, Object>> ads, Call c, Map<String, Object> owner) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> ad : ads) {
            if (ad.get("coinName").equals(c.param("coinName").toUpperCase())
                    && String.valueOf(ad.get("type")).equals(c.param("type"))
                    && (c.param("status").isEmpty() || String.valueOf(ad.get("status")).equals(c.param("status")))
                    && (owner == null || FiatRoutes.id(owner) == (Integer) ad.get("userId"))) {
                Map<String, Object> v = new LinkedHashMap<>(ad);
                for (Map<String, Object> m : enabledMethods(FiatRoutes.byId(s, (Integer) ad.get("userId")))) {
                    v.put(new String[]{"isBank", "isAlipay", "isWeixin"}[((Number) m.get("bankType")).intValue()], true);
                }
                l.add(0, v);
            }
        }
        return FiatRoutes.page(l, FiatRoutes.num(c, "pageNo", 1), FiatRoutes.num(c, "pageSize", 10));
    }

    /** Publishes a buy (1) or sell (2) ad; a sell ad freezes its coins. */
    private static String publish(List<Map<String, Object>> ads, Call c, int type) throws Fail {
        Map<String, Object> a = c.user();
        double price = positive(c, "price");
        double amount = positive(c, "amount");
        double min = positive(c, "minAmount");
        double max = positive(c, "maxAmount");
        if (min > max || min > amount * price) {
            throw new Fail(100406, "限额设置不正确");
        }
        if (type == 2) {
            needMethod(a);
            Map<String, Object> b = Balances.balance(a, c.param("coinName"));
            Balances.add(b, "availableBalance", -amount);
            Balances.add(b, "freezeBalance", amount);
        }
        Map<String, Object> ad = ad(ads, a, type, c.param("coinName"), c.param("legalName"), price, amount, min, max, c.param("comment"));
        ads.add(ad);
        return String.valueOf(ad.get("id"));
    }

    /** Takes an ad of the given type: the user buys from a sell ad (2) or sells to a buy ad (1); returns the order id. */
    private static Map<String, Object> take(StandInServer s, List<Map<String, Object>> ads, List<Map<String, Object>> orders,
                                            Call c, int adType) throws Fail {
        Map<String, Object> a = c.user();
        Map<String, Object> ad = adById(ads, c.param("applicationId"));
        double amount = positive(c, "amount");
        double price = (Double) ad.get("price");
        if ((Integer) ad.get("type") != adType || (Integer) ad.get("status") != 2) {
            throw new Fail(100407, "该委托已失效");
        }
        if (FiatRoutes.id(a) == (Integer) ad.get("userId")) {
            throw new Fail(100408, "不能与自己交易");
        }
        if (amount > (Double) ad.get("amount") + EPS || amount * price > (Double) ad.get("maxAmount") + EPS
                || (amount * price < (Double) ad.get("minAmount") - EPS && amount < (Double) ad.get("amount") - EPS)) {
            throw new Fail(100409, "交易数量超出限额");
        }
        Map<String, Object> owner = FiatRoutes.byId(s, (Integer) ad.get("userId"));
        Map<String, Object> buyer = adType == 2 ? a : owner;
        Map<String, Object> seller = adType == 2 ? owner : a;
        if (adType == 1) {
            needMethod(a);
            Map<String, Object> b = Balances.balance(a, (String) ad.get("coinName"));
            Balances.add(b, "availableBalance", -amount);
            Balances.add(b, "freezeBalance", amount);
        }
        ad.put("amount", FiatRoutes.round((Double) ad.get("amount") - amount));
        ad.put("amountFrozen", FiatRoutes.round((Double) ad.get("amountFrozen") + amount));
        long now = System.currentTimeMillis();
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", orders.size() + 1);
        o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + (orders.size() + 1));
        o.put("amount", amount);
        o.put("coinName", ad.get("coinName"));
        o.put("legalName", ad.get("legalName"));
        o.put("price", price);
        o.put("payType", 0);
        o.put("remark", c.param("comment"));
        o.put("status", 4);
        o.put("createTime", InfoRoutes.time(now));
        o.put("acceptTime", InfoRoutes.time(now));
        o.put("lastTime", InfoRoutes.time(now + 15 * 60_000L));
        o.put("expireTime", InfoRoutes.time(now + 15 * 60_000L));
        o.put("depositApplicationId", adType == 1 ? ad.get("id") : 0);
        o.put("withdrawalApplicationId", adType == 2 ? ad.get("id") : 0);
        o.put("depositUserId", FiatRoutes.id(buyer));
        o.put("depositUserName", name(buyer));
        o.put("withdrawalUserId", FiatRoutes.id(seller));
        o.put("withdrawalUserName", name(seller));
        o.put("feeRate", 0.0);
        o.put("appealRole", 0);
        orders.add(o);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("result", String.valueOf(o.get("id")));
        return r;
    }

    /** The order as its buyer (type 1) or seller (type 2) sees it, with the seller's receiving methods; null for others. */
    private static Map<String, Object> view(StandInServer s, Map<String, Object> o, Map<String, Object> a) {
        boolean buyer = FiatRoutes.id(a) == (Integer) o.get("depositUserId");
        if (!buyer && FiatRoutes.id(a) != (Integer) o.get("withdrawalUserId")) {
            return null;
        }
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.put("type", buyer ? 1 : 2);
        List<Object> methods = new ArrayList<>();
        for (Map<String, Object> m : enabledMethods(FiatRoutes.byId(s, (Integer) o.get("withdrawalUserId")))) {
            Map<String, Object> bank = new LinkedHashMap<>(m);
            bank.put("userId", o.get("withdrawalUserId"));
            // the pay screens label each method by bankName, which Alipay and WeChat accounts lack
            if ("".equals(bank.get("bankName")) || bank.get("bankName") == null) {
                bank.put("bankName", new String[]{"银行卡", "支付宝", "微信"}[((Number) m.get("bankType")).intValue()]);
            }
            methods.add(bank);
        }
        v.put("list", methods);
        return v;
    }

    /** The order of the request's orderId, which the user must be the buyer (true), the seller (false) or either (null) of, in one of the states. */
    private static Map<String, Object> order(List<Map<String, Object>> orders, Call c, Boolean asBuyer, Integer... states) throws Fail {
        Map<String, Object> o = order(orders, c.param("orderId"));
        int id = FiatRoutes.id(c.user());
        boolean buyer = id == (Integer) o.get("depositUserId");
        boolean seller = id == (Integer) o.get("withdrawalUserId");
        if (asBuyer == null ? !buyer && !seller : asBuyer ? !buyer : !seller) {
            throw new Fail(100410, "无权操作该订单");
        }
        if (!Arrays.asList(states).contains((Integer) o.get("status"))) {
            throw new Fail(100411, "订单状态已变化，请刷新");
        }
        return o;
    }

    private static Map<String, Object> order(List<Map<String, Object>> orders, String id) throws Fail {
        for (Map<String, Object> o : orders) {
            if (String.valueOf(o.get("id")).equals(id)) {
                return o;
            }
        }
        throw new Fail(100401, "订单不存在");
    }

    private static Map<String, Object> adById(List<Map<String, Object>> ads, String id) throws Fail {
        for (Map<String, Object> ad : ads) {
            if (String.valueOf(ad.get("id")).equals(id)) {
                return ad;
            }
        }
        throw new Fail(100407, "该委托已失效");
    }

    private static int adId(Map<String, Object> o) {
        int id = ((Number) o.get("depositApplicationId")).intValue();
        return id != 0 ? id : ((Number) o.get("withdrawalApplicationId")).intValue();
    }

    private static void move(Map<String, Object> o, int status) {
        o.put("status", status);
        o.put("lastTime", now());
    }

    private static void unfreeze(Map<String, Object> a, String coin, double amount) throws Fail {
        Map<String, Object> b = Balances.balance(a, coin);
        Balances.add(b, "freezeBalance", -amount);
        Balances.add(b, "availableBalance", amount);
    }

    private static List<Map<String, Object>> enabledMethods(Map<String, Object> a) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : StandInServer.<Map<String, Object>>kept(a, "bankAddresses")) {
            if (((Number) m.get("status")).intValue() == 1) {
                l.add(m);
            }
        }
        return l;
    }

    private static void needMethod(Map<String, Object> a) throws Fail {
        if (enabledMethods(a).isEmpty()) {
            throw new Fail(100412, "请先设置并开启收款方式");
        }
    }

    private static double positive(Call c, String name) throws Fail {
        try {
            double v = Double.parseDouble(c.param(name));
            if (v > 0) {
                return v;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(100413, "请输入正确的数值");
    }

    private static String name(Map<String, Object> a) {
        return "".equals(a.get("realName")) || a.get("realName") == null ? (String) a.get("userName") : (String) a.get("realName");
    }

    private static String now() {
        return InfoRoutes.time(System.currentTimeMillis());
    }
}
