package com.garriro.hcewallet.c2c;

import com.garriro.hcewallet.App;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.service.C2CService;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.TradeCommonBean;

/** Helpers of the C2C tests. */
final class C2C {
    /** The second account of stubs/backend/data.json, owner of the seeded ads (1: sells USDT, 2: buys USDT). */
    static final String MERCHANT_PHONE = "13900000000";
    static final String MERCHANT_TOKEN = "merchant-token";

    private C2C() {
    }

    /** Logs the merchant in the way LoginActivity leaves an account. */
    static void loginAsMerchant() {
        new SPUtils().putString("login_token", MERCHANT_TOKEN);
        new SPUtils().putString("login_phone", MERCHANT_PHONE);
        App.mToken = MERCHANT_TOKEN;
    }

    /**
     * Buys coins from the merchant's USDT sell ad as the logged-in account and returns the order id. Taking an ad
     * (C2CTradeDialog) is reached only from C2CFragment, which nothing shows, so this sends the dialog's call.
     */
    static int buyFromMerchant(String amount) {
        BaseModule<TradeCommonBean> m = RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .depositOrder(amount, 1, "").toBlocking().first();
        return Integer.parseInt(m.getContent().getResult());
    }

    /** Marks the order paid by the merchant's bank card with a voucher, the call OrderObligationFragment ends with. */
    static void pay(int orderId) {
        RetrofitManager.getInstance(App.SERVER_HOST).create(C2CService.class)
                .uploadeVidence("中国银行", "https://oss.example/voucher.jpg", String.valueOf(orderId), "1").toBlocking().first();
    }
}
