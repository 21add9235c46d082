package com.garriro.hcewallet.invest;

import android.support.v4.view.ViewPager;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;

/** Base of the area's tests: the demo session, balances, list rows, dated entries. */
abstract class InvestFlow extends AppTest {
    @Before
    public void login() {
        loginAsDemo();
    }

    /** The "mine" tab of the main screen with the session loaded, as after a login. */
    MainActivity mineTab() throws Exception {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> App.sUser != null);
        ((ViewPager) main.findViewById(R.id.activity_main_vp)).setCurrentItem(4);
        idle();
        return main;
    }

    static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    /** A 派单 order as the stand-in keeps it. */
    static Map<String, Object> invest(int amount) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", 1);
        m.put("amount", String.valueOf(amount));
        m.put("createTime", daysAgo(2));
        m.put("status", 1);
        m.put("type", 1);
        return m;
    }

    /** An income entry: 10 share, 20 static, 30 management, 40 exchange, 50 dividend, 60 mining. */
    static Map<String, Object> profit(int type, double amount, int daysAgo) {
        Map<String, Object> m = new HashMap<>();
        m.put("profitType", type);
        m.put("availableAmount", amount);
        m.put("addTime", daysAgo(daysAgo));
        m.put("fromMobile", "13900000000");
        return m;
    }
}
