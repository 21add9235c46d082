/*
 * Tests the fiat recharge form on MoneyInOutActivity. An amount of 50 is refused, while a valid
 * amount shows its coin equivalent, and the next step leads through merchant choice to the
 * recharge order. rechargeScreen prepares each test by setting idCardStatus to 1 on the demo
 * account before logging in, then waits for the default CNY currency. Later screens are started
 * from the intents the earlier ones produced, and the After hook ends the screens opened through
 * Fiat.open.
 */
package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.ChooseCloudShopActivity;
import com.garriro.hcewallet.mvc.account.activity.MoneyInOutActivity;
import com.garriro.hcewallet.mvc.account.activity.RechargeOrderDetailActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Buy the platform coin with fiat through a merchant. */
public class MoneyInTest extends AppTest {

    @After
    public void closeScreens() {
        Fiat.closeAll();
    }

    private MoneyInOutActivity rechargeScreen() throws Exception {
        // The account is changed on the server before logIn, so the session is built from the
        // updated account.
        demoAccount().put("idCardStatus", 1);
        logIn(DEMO_PHONE);
        MoneyInOutActivity screen = Fiat.open(MoneyInOutActivity.class, new Intent());
        waitFor(() -> text(screen, R.id.tv_money_select).equals("CNY"));
        return screen;
    }

    @Test
    public void rechargeThroughAMerchantOpensTheOrder() throws Exception {
        MoneyInOutActivity screen = rechargeScreen();
        type(screen, R.id.et_money_in_nums, "50");
        click(screen, R.id.btn_next);
        // 50 is refused with the recharge input error.
        assertEquals(screen.getString(R.string.recharge_moneyinput_error), lastToast());
        type(screen, R.id.et_money_in_nums, "700");
        // 700 CNY gives 100 coins, which is 7 per coin.
        assertEquals("100", text(screen, R.id.tv_exchange_newton));
        click(screen, R.id.btn_next);
        Intent choose = nextStarted(screen);
        assertEquals(ChooseCloudShopActivity.class.getName(), choose.getComponent().getClassName());

        ChooseCloudShopActivity shops = start(ChooseCloudShopActivity.class, choose);
        RecyclerView list = shops.findViewById(R.id.rlv_content_choosecloudshop);
        waitFor(() -> list.getAdapter() != null);
        // Tapping the first merchant opens a confirmation dialog, and tv_yes places the order and
        // closes the list.
        row(list, 0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_yes).performClick();
        waitFor(() -> shops.isFinishing());
        Intent detail = nextStarted(shops);
        assertEquals(RechargeOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aDollarRechargeIsPickedFromTheCurrencyList() throws Exception {
        MoneyInOutActivity screen = rechargeScreen();
        click(screen, R.id.ll_money_select);
        LinearLayout currencies = ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_main);
        currencies.getChildAt(2).performClick(); // CNY, a divider, USD
        assertEquals("USD", text(screen, R.id.tv_money_select));
        type(screen, R.id.et_money_in_nums, "200");
        click(screen, R.id.btn_next);
        // The chosen currency goes to the next screen as the symbol extra.
        assertEquals("USD", nextStarted(screen).getStringExtra("symbol"));
    }
}
