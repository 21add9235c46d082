// Stand-in backend paths of machine leasing, news and info, settings, share and invite.
package backend;

import backend.StandInServer.Fail;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InfoRoutes {
    private InfoRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        final List<Object> machines = (List<Object>) s.read("machines");
        s.route("contract/machine/list", c -> {
            for (Object m : machines) {
                ((Map<String, Object>) m).put("latestPrice", HomeRoutes.lastPrice(s, "HCE_USDT"));
            }
            return page(machines, c.param("pageNo"), c.param("pageSize"));
        });
        s.route("contract/add", c -> {
            // usdtProportion of the price is paid in USDT, the rest in HCE at the HCE/USDT price
            Map<String, Object> a = c.user();
            Map<String, Object> m = TradeRoutes.find(machines, "id", c.param("id"));
            if (m == null) {
                throw new Fail(100400, "矿机不存在");
            }
            double p = TradeRoutes.num(c.param("usdtProportion"));
            if (p != ((Number) m.get("usdtProportionOne")).doubleValue() && p != ((Number) m.get("usdtProportionTwo")).doubleValue()) {
                throw new Fail(100401, "请选择支付方式");
            }
            TradeRoutes.checkPayPassword(a, c.param("passWord"));
            if (((Number) m.get("purchasedQuantity")).doubleValue() >= ((Number) m.get("totalLimit")).doubleValue()) {
                throw new Fail(100402, "该矿机已租完");
            }
            BigDecimal price = BigDecimal.valueOf(((Number) m.get("leasingPrice")).doubleValue());
            BigDecimal usdt = price.multiply(BigDecimal.valueOf(p));
            BigDecimal hce = price.subtract(usdt).divide(BigDecimal.valueOf(HomeRoutes.lastPrice(s, "HCE_USDT")),
                    Balances.SCALE, RoundingMode.HALF_UP);
            Map<String, Object> u = Balances.balance(a, "USDT");
            Map<String, Object> h = Balances.balance(a, "HCE");
            if (Balances.get(u, "availableBalance").compareTo(usdt) < 0 || Balances.get(h, "availableBalance").compareTo(hce) < 0) {
                throw new Fail(100200, "余额不足");
            }
            Balances.add(u, "availableBalance", usdt.negate());
            Balances.add(h, "availableBalance", hce.negate());
            m.put("purchasedQuantity", ((Number) m.get("purchasedQuantity")).doubleValue() + 1);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("productName", m.get("productName"));
            o.put("payUsdt", usdt);
            o.put("payHce", hce);
            o.put("multiple", String.valueOf(m.get("multiple")));
            o.put("createTime", time(System.currentTimeMillis()));
            o.put("isperiod", 0);
            StandInServer.kept(a, "leases").add(0, o);
            return "";
        });
        s.route("contract/order/list", c -> page(StandInServer.kept(c.user(), "leases"), c.param("pageNo"), c.param("pageSize")));

        s.route("article", c -> {
            List<Object> r = new ArrayList<>();
            for (Object o : (List<Object>) s.read("articles")) {
                if (c.param("type").equals(((Map<String, Object>) o).remove("type"))) {
                    r.add(o);
                }
            }
            return page(r, c.param("pageNo"), c.param("pageSize"));
        });
        s.route("userChatLog/userChatLogList", c -> {
            // a non-empty content is the user's new message; the log comes newest first
            Map<String, Object> a = c.user();
            if (!c.param("content").isEmpty()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("content", c.param("content"));
                m.put("fromUserId", a.get("id"));
                StandInServer.kept(a, "chats").add(0, m);
            }
            return page(StandInServer.kept(a, "chats"), c.param("pageNo"), c.param("pageSize"));
        });
        s.route("amount/notice", c -> page(notices(s, c.user()), c.param("page"), c.param("rows")));
        s.route("amount/delete-notice", c -> {
            List<Object> notices = notices(s, c.user());
            notices.remove(TradeRoutes.find(notices, "noticeId", c.param("noticeId")));
            return "";
        });
        s.route("amount/empty-notice", c -> {
            List<Object> notices = notices(s, c.user());
            for (String id : c.request.getRequestUrl().queryParameterValues("noticeIds")) {
                notices.remove(TradeRoutes.find(notices, "noticeId", id));
            }
            return "";
        });
        s.route("amount/custom-service", c -> s.read("customService"));
        s.route("amount/quotation", c -> quotation(c.user()));
        s.route("amount/setting-quotatin", c -> {
            Map<String, Object> q = quotation(c.user());
            q.put("switchThird", Integer.parseInt(c.param("switchThird")));
            return q;
        });

        s.route("recommend/getRecommendPage", c -> {
            // counts of direct invitees and of the whole team below, and of those real-name verified
            Map<String, Object> a = c.user();
            List<Map<String, Object>> team = team(s, a);
            int verified = 0;
            int verifiedChildren = 0;
            BigDecimal amount = BigDecimal.ZERO;
            for (Map<String, Object> t : team) {
                boolean ok = ((Number) t.get("idCardStatus")).intValue() == 1;
                verified += ok ? 1 : 0;
                verifiedChildren += ok && a.get("inviteCode").equals(t.get("invitedBy")) ? 1 : 0;
                Map<String, Object> usdt = Balances.balance(t, "USDT");
                amount = amount.add(Balances.get(usdt, "availableBalance")).add(Balances.get(usdt, "freezeBalance"));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("childNum", String.valueOf(verifiedChildren));
            r.put("allChildNum", String.valueOf(children(s, a).size()));
            r.put("teamNum", String.valueOf(verified));
            r.put("allTeamNum", String.valueOf(team.size()));
            r.put("teamAmount", amount.toPlainString());
            return r;
        });
        s.route("recommend/getChildList", c -> {
            c.user();
            List<Object> r = new ArrayList<>();
            Map<String, Object> parent = byUserId(s, c.param("userId"));
            for (Map<String, Object> child : parent == null ? new ArrayList<Map<String, Object>>() : children(s, parent)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", child.get("id"));
                m.put("userName", child.get("userName"));
                r.add(m);
            }
            return r;
        });
        s.route("finance/trade-ret-reward", c -> {
            // the reward tree around a user (the caller, or the userId asked for): parent, children, team size
            Map<String, Object> a = c.params.containsKey("userId") ? byUserId(s, c.param("userId")) : c.user();
            if (a == null) {
                throw new Fail(100102, "账号不存在");
            }
            Map<String, Object> parent = null;
            for (Map<String, Object> p : s.accounts.values()) {
                parent = p.get("inviteCode").equals(a.get("invitedBy")) ? p : parent;
            }
            List<Object> rec = new ArrayList<>();
            for (Map<String, Object> child : children(s, a)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", String.valueOf(((Number) child.get("id")).intValue()));
                m.put("integration", Double.parseDouble(String.valueOf(child.get("integration"))));
                rec.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("pid", parent == null ? null : String.valueOf(((Number) parent.get("id")).intValue()));
            r.put("pintegration", parent == null ? 0 : Double.parseDouble(String.valueOf(parent.get("integration"))));
            r.put("recIntegrList", rec);
            r.put("recNum", String.valueOf(rec.size()));
            r.put("teamNum", String.valueOf(team(s, a).size()));
            return r;
        });
        s.route("user/invit", c -> {
            Map<String, Object> a = c.user();
            String url = c.request.getRequestUrl().resolve("/reg/index.html?invite=" + a.get("inviteCode")).toString();
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("invitCode", a.get("inviteCode"));
            r.put("invitUrl", url);
            r.put("invitInfo", url);
            r.put("level", ((Number) a.get("backDividendLevel")).intValue());
            return r;
        });
        s.route("finance/coin/getBonus", c -> {
            // the account's bonuses whose day lies between the days of startTime and endTime (seconds);
            // bonusType 0 is all, 1 personal, 2 team; pages are numbered from 0
            List<Object> r = new ArrayList<>();
            String from = day(Long.parseLong(c.param("startTime")));
            String to = day(Long.parseLong(c.param("endTime")));
            for (Object o : StandInServer.kept(c.user(), "bonuses")) {
                Map<String, Object> b = (Map<String, Object>) o;
                String d = day(((Number) b.get("addtime")).longValue());
                boolean type = "0".equals(c.param("bonusType")) || c.param("bonusType").equals(String.valueOf(b.get("bonusType")));
                if (type && d.compareTo(from) >= 0 && d.compareTo(to) <= 0) {
                    r.add(b);
                }
            }
            return page(r, String.valueOf(Integer.parseInt(c.param("page")) + 1), c.param("size"));
        });
    }

    /** One page (numbered from 1; 0 or none is the first) of a list; no size gives the whole list. */
    static List<Object> page(List<?> all, String pageNo, String pageSize) {
        return FiatRoutes.page(all, pageNo.isEmpty() ? 1 : Integer.parseInt(pageNo),
                pageSize.isEmpty() ? all.size() : Integer.parseInt(pageSize));
    }

    private static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The account's messages, starting from the ones in data.json. */
    @SuppressWarnings("unchecked")
    private static List<Object> notices(StandInServer s, Map<String, Object> account) {
        if (!account.containsKey("notices")) {
            account.put("notices", s.read("notices"));
        }
        return (List<Object>) account.get("notices");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> quotation(Map<String, Object> account) {
        if (!account.containsKey("quotation")) {
            Map<String, Object> q = new LinkedHashMap<>();
            q.put("id", account.get("id"));
            q.put("switchOne", 0);
            q.put("switchTwo", 0);
            q.put("switchThird", 1);
            account.put("quotation", q);
        }
        return (Map<String, Object>) account.get("quotation");
    }

    private static Map<String, Object> byUserId(StandInServer s, String id) {
        for (Map<String, Object> a : s.accounts.values()) {
            if (String.valueOf(((Number) a.get("id")).intValue()).equals(id)) {
                return a;
            }
        }
        return null;
    }

    static List<Map<String, Object>> children(StandInServer s, Map<String, Object> parent) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> a : s.accounts.values()) {
            if (parent.get("inviteCode").equals(a.get("invitedBy"))) {
                r.add(a);
            }
        }
        return r;
    }

    /** Everyone below an account in the invitation tree. */
    static List<Map<String, Object>> team(StandInServer s, Map<String, Object> top) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Map<String, Object> child : children(s, top)) {
            r.add(child);
            r.addAll(team(s, child));
        }
        return r;
    }
}
