// Stand-in backend balances: one entry per coin in the account map ("balances"), with the keys the app's balance
// beans read (coinName, availableBalance, freezeBalance); shared by the trade, wallet and other routes. Amounts are
// kept exact as BigDecimal, as an exchange's books keep them.
package backend;

import backend.StandInServer.Fail;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class Balances {
    /** Decimals of a coin amount that a division gives (rounded down). */
    static final int SCALE = 8;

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
            b.put("availableBalance", BigDecimal.ZERO);
            b.put("freezeBalance", BigDecimal.ZERO);
            all.put(key, b);
        }
        return b;
    }

    /** A field of a balance; one that data.json gives as a number is the decimal that it is written as. */
    static BigDecimal get(Map<String, Object> balance, String field) {
        Object v = balance.get(field);
        return v == null ? BigDecimal.ZERO : v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(v.toString());
    }

    /** Adds delta to a field; a field that would go below zero fails with "余额不足" and nothing changes. */
    static void add(Map<String, Object> balance, String field, BigDecimal delta) throws Fail {
        BigDecimal v = get(balance, field).add(delta);
        if (v.signum() < 0) {
            throw new Fail(100200, "余额不足");
        }
        balance.put(field, v);
    }

    /** The same for an amount held as a double: one typed or read from data.json, which keeps its decimal. */
    static void add(Map<String, Object> balance, String field, double delta) throws Fail {
        add(balance, field, BigDecimal.valueOf(delta));
    }

    /** An amount as the app sends it ("12.5"); an empty one is zero. */
    static BigDecimal amount(String v) {
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }
}
