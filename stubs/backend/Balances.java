// Stand-in backend balances: one entry per coin in the account map ("balances"), with the keys the app's balance
// beans read (coinName, availableBalance, freezeBalance); shared by the trade, wallet and other routes.
package backend;

import backend.StandInServer.Fail;
import java.util.LinkedHashMap;
import java.util.Map;

final class Balances {
    private Balances() {
    }

    /** The account's balance of a coin, created at zero on first use. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> balance(Map<String, Object> account, String coin) {
        Map<String, Object> all = (Map<String, Object>) account.get("balances");
        if (all == null) {
            all = new LinkedHashMap<>();
            account.put("balances", all);
        }
        String key = coin.toUpperCase();
        Map<String, Object> b = (Map<String, Object>) all.get(key);
        if (b == null) {
            b = new LinkedHashMap<>();
            b.put("coinName", key);
            b.put("availableBalance", 0.0);
            b.put("freezeBalance", 0.0);
            all.put(key, b);
        }
        return b;
    }

    static double get(Map<String, Object> balance, String field) {
        Object v = balance.get(field);
        return v == null ? 0 : ((Number) v).doubleValue();
    }

    /** Adds delta to a field; a field that would go below zero fails with "余额不足" and nothing changes. */
    static void add(Map<String, Object> balance, String field, double delta) throws Fail {
        double v = get(balance, field) + delta;
        if (v < -1e-9) {
            throw new Fail(100200, "余额不足");
        }
        balance.put(field, Math.max(v, 0));
    }
}
