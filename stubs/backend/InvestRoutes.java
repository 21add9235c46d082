// Stand-in backend paths of team, income, investment and contracts.
package backend;

import backend.StandInServer.Fail;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class InvestRoutes {
    /** 派单 choices (USDT amounts, day counts), the daily rate and the orders allowed per day. */
    private static final int[] AMOUNTS = {1000, 2000, 5000};
    private static final int[] DAYS = {7, 15, 30};
    private static final double RATE = 0.01;
    private static final int DAILY_ORDERS = 1;
    private static final long DAY = 24 * 3600 * 1000L;

    private InvestRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(final StandInServer s) {
        // Account state: "invests" (派单 orders), "investDetails" (coin investments), "contracts" (contract
        // orders), "savings" (分润宝) and "machineOpen"; "profitLogs" ({profitType, addTime, fromMobile,
        // availableAmount}; 10 share, 20 static, 30 management, 40 exchange, 50 dividend, 60 mining) is
        // only read: nothing in the stand-in pays out income.
        s.route("invest/getInvestPage", c -> {
            // read as PaiDanBean by the 派单 screens and as InvestmentInfoBean by the invest tab
            Map<String, Object> a = c.user();
            int left = Math.max(0, DAILY_ORDERS - today(StandInServer.kept(a, "invests")));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("amountList", AMOUNTS);
            r.put("dayList", DAYS);
            r.put("availableBalance", Balances.get(Balances.balance(a, "USDT"), "availableBalance"));
            r.put("num", left);
            r.put("numStatus", left == 0 ? 2 : 1);
            r.put("staticIncome", RATE);
            r.put("context", "每日可排单" + DAILY_ORDERS + "次，到期收益 = 金额 × 天数 × " + RATE);
            r.put("coinAmount", sum(StandInServer.kept(a, "investDetails"), "amount"));
            r.put("contentInvest", "投资以10 USDT为单位，按日返还收益");
            r.put("contentIntegral", "投资所得积分可参与平台分红");
            r.put("contentUnit", "投资到期后本金自动退回可用余额");
            return r;
        });
        s.route("invest/add-invest", c -> {
            Map<String, Object> a = c.user();
            TradeRoutes.checkPayPassword(a, c.param("payPassword"));
            List<Object> invests = StandInServer.kept(a, "invests");
            if (today(invests) >= DAILY_ORDERS) {
                throw new Fail(100500, "您今日的排单次数已用完");
            }
            int amount = Integer.parseInt(c.param("amount"));
            int day = Integer.parseInt(c.param("day"));
            if (!contains(AMOUNTS, amount) || !contains(DAYS, day)) {
                throw new Fail(100501, "请选择排单金额和天数");
            }
            Map<String, Object> usdt = Balances.balance(a, "USDT");
            Balances.add(usdt, "availableBalance", -amount);
            Balances.add(usdt, "freezeBalance", amount);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", invests.size() + 1);
            o.put("amount", String.valueOf(amount));
            o.put("period", day);
            o.put("income", String.valueOf(amount * day * RATE));
            o.put("createTime", InfoRoutes.time(System.currentTimeMillis()));
            o.put("startTime", "");
            o.put("endTime", "");
            o.put("status", 1);
            o.put("type", 1);
            invests.add(0, o);
            return "";
        });
        s.route("invest/getInvestList", c -> InfoRoutes.page(StandInServer.kept(c.user(), "invests"), c.param("pageNo"), c.param("pageSize")));
        s.route("invest/update-invest-type", c -> {
            Map<String, Object> o = TradeRoutes.find(StandInServer.kept(c.user(), "invests"), "id", c.param("id"));
            if (o == null) {
                throw new Fail(100502, "排单记录不存在");
            }
            o.put("type", Integer.parseInt(c.param("type")));
            return "";
        });
        s.route("invest/update-invest", c -> {
            Map<String, Object> a = c.user();
            TradeRoutes.checkPayPassword(a, c.param("payPassword"));
            double amount = TradeRoutes.num(c.param("coinAmount"));
            if (amount <= 0 || amount % 10 != 0) {
                throw new Fail(100503, "投资金额只能是10的倍数!");
            }
            Balances.add(Balances.balance(a, "USDT"), "availableBalance", -amount);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("amount", c.param("coinAmount"));
            o.put("createTime", InfoRoutes.time(System.currentTimeMillis()));
            StandInServer.kept(a, "investDetails").add(0, o);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("content", "投资成功");
            return r;
        });
        s.route("invest/getInvestDetailList", c -> InfoRoutes.page(StandInServer.kept(c.user(), "investDetails"), c.param("pageNo"), c.param("pageSize")));

        s.route("invest/getIncomePage", c -> {
            Map<String, Object> a = c.user();
            List<Object> logs = StandInServer.kept(a, "profitLogs");
            String y = InfoRoutes.time(System.currentTimeMillis() - DAY).substring(0, 10);
            double invested = 0;
            for (Object o : StandInServer.kept(a, "invests")) {
                Map<String, Object> i = (Map<String, Object>) o;
                invested += ((Number) i.get("status")).intValue() == 3 ? 0 : Double.parseDouble((String) i.get("amount"));
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("lastDayIncome", income(logs, 0, y));
            r.put("allDayIncome", income(logs, 0, ""));
            r.put("investOn", invested);
            r.put("lastDayStaticIncome", income(logs, 20, y));
            r.put("allDayStaticIncome", income(logs, 20, ""));
            r.put("lastDayShareIncome", income(logs, 10, y));
            r.put("lastDayStarIncome", income(logs, 30, y));
            r.put("lastDayLevelIncome", income(logs, 50, y));
            r.put("allDayDynamicIncome", income(logs, 0, "") - income(logs, 20, ""));
            return r;
        });
        s.route("user/profit-total", c -> {
            Map<String, Object> a = c.user();
            List<Object> logs = StandInServer.kept(a, "profitLogs");
            double lease = 0;
            for (Object o : StandInServer.kept(a, "leases")) {
                lease += ((Number) ((Map<String, Object>) o).get("payUsdt")).doubleValue();
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("currentLease", lease);
            r.put("cumulativeLeaseTotal", lease);
            r.put("miningProfit", income(logs, 60, ""));
            r.put("shareProfit", income(logs, 10, ""));
            r.put("managementRevenue", income(logs, 30, ""));
            r.put("dealerDividend", income(logs, 40, ""));
            r.put("dividendIncome", income(logs, 50, ""));
            r.put("linkFrofit", income(logs, 20, ""));
            return r;
        });
        s.route("user/profit-log", c -> {
            List<Object> r = new ArrayList<>();
            for (Object o : StandInServer.kept(c.user(), "profitLogs")) {
                if (c.param("profitType").equals(String.valueOf(((Map<String, Object>) o).get("profitType")))) {
                    r.add(o);
                }
            }
            return InfoRoutes.page(r, c.param("pageNo"), c.param("pageSize"));
        });

        s.route("finance/performance-statistics", c -> {
            // 派单 purchases: own, of the direct invitees, of the whole team below
            Map<String, Object> a = c.user();
            List<Object> mine = StandInServer.kept(a, "invests");
            double max = 0;
            for (Object o : mine) {
                max = Math.max(max, Double.parseDouble((String) ((Map<String, Object>) o).get("amount")));
            }
            double[] straight = bought(InfoRoutes.children(s, a));
            double[] team = bought(InfoRoutes.team(s, a));
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("ucIndex", a.containsKey("ucIndex") ? a.get("ucIndex") : 0);
            r.put("myBuyMaxSum", max);
            r.put("myBuyOrder", mine.size());
            r.put("myBuySum", sum(mine, "amount"));
            r.put("straightBuyPeople", straight[0]);
            r.put("straightBuyOrder", straight[1]);
            r.put("straightBuySum", straight[2]);
            r.put("teamBuyPeople", team[0]);
            r.put("teamBuyOrder", team[1]);
            r.put("teamBuySum", team[2]);
            return r;
        });
        s.route("user/my-Team", c -> {
            // the direct invitees of the asked user, each with its own and its team's 派单 sum
            c.user();
            Map<String, Object> a = null;
            for (Map<String, Object> u : s.accounts.values()) {
                a = String.valueOf(((Number) u.get("id")).intValue()).equals(c.param("userId")) ? u : a;
            }
            if (a == null) {
                throw new Fail(100102, "账号不存在");
            }
            List<Object> members = new ArrayList<>();
            for (Map<String, Object> child : InfoRoutes.children(s, a)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("mobile", child.get("mobile"));
                m.put("myAchievement", sum(StandInServer.kept(child, "invests"), "amount"));
                m.put("myTeamAchievement", bought(InfoRoutes.team(s, child))[2]);
                m.put("userId", child.get("id"));
                members.add(m);
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("recUserNum", members.size());
            r.put("myAchievement", sum(StandInServer.kept(a, "invests"), "amount"));
            r.put("myTeamAchievement", bought(InfoRoutes.team(s, a))[2]);
            r.put("myTeam", members);
            return r;
        });

        s.route("market/getAllMarketCoinNames", c -> {
            Set<Object> names = new LinkedHashSet<>();
            for (Object m : (List<Object>) s.read("markets")) {
                names.add(((Map<String, Object>) m).get("coinName"));
            }
            return new ArrayList<Object>(names);
        });
        final List<Object> contracts = (List<Object>) s.read("contracts");
        s.route("contractst/getContractstList", c -> {
            List<Object> r = new ArrayList<>();
            for (Object o : contracts) {
                if (c.param("coinName").equals(((Map<String, Object>) o).get("contractsCoinName"))) {
                    r.add(o);
                }
            }
            return InfoRoutes.page(r, c.param("pageNo"), c.param("pageSize"));
        });
        s.route("contractst/contractstBuy", c -> {
            // the deposit leaves the coin's balance; the order runs for the contract's cycle
            Map<String, Object> a = c.user();
            Map<String, Object> p = TradeRoutes.find(contracts, "id", c.param("id"));
            if (p == null || !Boolean.TRUE.equals(p.get("deposit"))) {
                throw new Fail(100510, "该合约已售罄");
            }
            double num = ((Number) p.get("depositNum")).doubleValue();
            Balances.add(Balances.balance(a, (String) p.get("contractsCoinName")), "availableBalance", -num);
            long now = System.currentTimeMillis();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", StandInServer.kept(a, "contracts").size() + 1);
            o.put("contractsName", p.get("contractsName"));
            o.put("contractsCoinName", p.get("contractsCoinName"));
            o.put("cycle", p.get("cycle"));
            o.put("depositNum", num);
            // the order list shows rates as fractions (0.00%), the product list as percents
            o.put("consume", ((Number) p.get("consume")).doubleValue() / 100);
            o.put("dailyOutput", ((Number) p.get("dailyOutput")).doubleValue() / 100);
            o.put("addTime", InfoRoutes.time(now));
            o.put("rtvTime", InfoRoutes.time(now + ((Number) p.get("cycle")).longValue() * DAY));
            StandInServer.kept(a, "contracts").add(0, o);
            return "";
        });
        s.route("contractst/getUserContractstList", c -> contracts(c, true));
        s.route("contractst/getUserContractstHisList", c -> contracts(c, false));

        s.route("coin-savings/yesterday-profit", c -> {
            // machineOpen 1 is stopped, 2 mining; the machine is the last one leased
            Map<String, Object> a = c.user();
            List<Object> leases = StandInServer.kept(a, "leases");
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("machineOpen", a.containsKey("machineOpen") ? a.get("machineOpen") : 1);
            r.put("machineName", leases.isEmpty() ? "" : ((Map<String, Object>) leases.get(0)).get("productName"));
            r.put("machineCoin", "HCE");
            r.put("machineYesterdayIncome", income(StandInServer.kept(a, "profitLogs"), 60,
                    InfoRoutes.time(System.currentTimeMillis() - DAY).substring(0, 10)));
            r.put("totalBalance", Balances.get(a, "savings"));
            return r;
        });
        s.route("coin-savings/machineOpen", c -> {
            c.user().put("machineOpen", Integer.parseInt(c.param("isOpen")));
            return null;
        });
        s.route("coin-savings/save-plat-coin", c -> {
            Map<String, Object> a = c.user();
            BigDecimal x = Balances.amount(c.param("savingBalance"));
            Balances.add(Balances.balance(a, "HCE"), "availableBalance", x.negate());
            Balances.add(a, "savings", x);
            return "";
        });
        s.route("coin-savings/withdraw-plat-coin", c -> {
            Map<String, Object> a = c.user();
            BigDecimal x = Balances.amount(c.param("withdrawBalance"));
            Balances.add(a, "savings", x.negate());
            Balances.add(Balances.balance(a, "HCE"), "availableBalance", x);
            return "";
        });
    }

    /** The account's contract orders still running (current) or ended (history), one page. */
    @SuppressWarnings("unchecked")
    private static List<Object> contracts(StandInServer.Call c, boolean current) throws Fail {
        String now = InfoRoutes.time(System.currentTimeMillis());
        List<Object> r = new ArrayList<>();
        for (Object o : StandInServer.kept(c.user(), "contracts")) {
            if (((String) ((Map<String, Object>) o).get("rtvTime")).compareTo(now) > 0 == current) {
                r.add(o);
            }
        }
        return InfoRoutes.page(r, c.param("pageNo"), c.param("pageSize"));
    }

    /** Orders placed today. */
    @SuppressWarnings("unchecked")
    private static int today(List<Object> invests) {
        String day = InfoRoutes.time(System.currentTimeMillis()).substring(0, 10);
        int n = 0;
        for (Object o : invests) {
            n += ((String) ((Map<String, Object>) o).get("createTime")).startsWith(day) ? 1 : 0;
        }
        return n;
    }

    /** People with 派单 orders, their orders and the orders' sum, over some accounts. */
    private static double[] bought(List<Map<String, Object>> accounts) {
        double[] r = new double[3];
        for (Map<String, Object> a : accounts) {
            List<Object> invests = StandInServer.kept(a, "invests");
            r[0] += invests.isEmpty() ? 0 : 1;
            r[1] += invests.size();
            r[2] += sum(invests, "amount");
        }
        return r;
    }

    @SuppressWarnings("unchecked")
    private static double sum(List<Object> l, String key) {
        double r = 0;
        for (Object o : l) {
            r += Double.parseDouble(String.valueOf(((Map<String, Object>) o).get(key)));
        }
        return r;
    }

    /** Income of a kind (0: all) on a day ("": every day). */
    @SuppressWarnings("unchecked")
    private static double income(List<Object> logs, int type, String day) {
        double r = 0;
        for (Object o : logs) {
            Map<String, Object> l = (Map<String, Object>) o;
            if ((type == 0 || type == ((Number) l.get("profitType")).intValue()) && ((String) l.get("addTime")).startsWith(day)) {
                r += ((Number) l.get("availableAmount")).doubleValue();
            }
        }
        return r;
    }

    private static boolean contains(int[] values, int v) {
        for (int x : values) {
            if (x == v) {
                return true;
            }
        }
        return false;
    }
}
