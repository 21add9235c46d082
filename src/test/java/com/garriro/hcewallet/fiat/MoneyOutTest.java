/*
 * Tests the payout side of the fiat flow: adding a bank card and an Alipay account, renaming and
 * picking a card in MoneyOutTypeActivity, and withdrawing platform coins through a merchant. The
 * withdrawal test first seeds the demo account on the server with a trade password hash, a KC
 * balance and one card, so that the form's checks and the frozen amount can be predicted. Because
 * each screen is started separately, the card picker's result is handed back to the form with
 * receiveResult. The freeze is then checked on the server's balance map.
 */
package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.AddBankCardActivity;
import com.garriro.hcewallet.mvc.account.activity.AddZFBAccountActivity;
import com.garriro.hcewallet.mvc.account.activity.ChooseCloudShopActivity;
import com.garriro.hcewallet.mvc.account.activity.MoneyInOutActivity;
import com.garriro.hcewallet.mvc.account.activity.MoneyOutTypeActivity;
import com.garriro.hcewallet.mvc.account.activity.WithDrawOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.fragment.MoneyOutFragment;
import com.garriro.hcewallet.mvc.model.BankCardData;
import com.garriro.hcewallet.utils.MD5Util;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Payout bank cards and Alipay accounts, sell the platform coin for fiat through a merchant. */
public class MoneyOutTest extends AppTest {

    @After
    public void closeScreens() {
        Fiat.closeAll();
    }

    @Test
    public void payoutCardsAreAddedRenamedAndPicked() throws Exception {
        loginAsDemo();
        AddBankCardActivity add = start(AddBankCardActivity.class);
        click(add, R.id.btn_add_ok);
        // An empty form is first refused for the missing region.
        assertEquals(add.getString(R.string.account_select_name), lastToast());
        click(add, R.id.ll_province);
        // pickRow(1) takes the second row, first of the province list and then of the city list.
        Fiat.pickRow(1);
        click(add, R.id.ll_city);
        Fiat.pickRow(1);
        assertEquals("广东", text(add, R.id.tv_province));
        assertEquals("深圳", text(add, R.id.tv_city));
        type(add, R.id.et_card_master, "张三");
        type(add, R.id.et_card_num, "6222020000000007");
        type(add, R.id.et_card_open_address, "深圳南山支行");
        click(add, R.id.btn_add_ok);
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.account_add_success), lastToast());

        MoneyOutTypeActivity types = start(MoneyOutTypeActivity.class);
        ListView list = types.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getCount() > 1);
        // Index count − 2 is the card just added, as the picked card's number confirms below; with
        // 3 entries that is row 1.
        int last = list.getAdapter().getCount() - 2;
        layOut(list);
        // The row's second child holds its action buttons, and the first of them opens the rename
        // dialog.
        ViewGroup menu = (ViewGroup) ((ViewGroup) list.getChildAt(last)).getChildAt(1);
        menu.getChildAt(0).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_content)).setText("工资卡");
        rename.findViewById(R.id.tv_yes).performClick();
        // The wait ends when the adapter's item carries the new name.
        waitFor(() -> "工资卡".equals(((BankCardData) list.getAdapter().getItem(last)).getName()));
        // Tapping a card ends the picker with RESULT_OK and the card as a BankCardData extra.
        list.performItemClick(null, last, 0);
        BankCardData picked = (BankCardData) shadowOf(types).getResultIntent().getSerializableExtra("BankCardData");
        assertEquals("6222020000000007", picked.getBankcard());
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());

        // Opens the Alipay screen in add mode with an empty id and value.
        Intent zfb = new Intent().putExtra("type", "add").putExtra("id", "").putExtra("value", "");
        AddZFBAccountActivity alipay = start(AddZFBAccountActivity.class, zfb);
        type(alipay, R.id.et_zfb_account, "zfb");
        click(alipay, R.id.btn_add_ok);
        // A value with no email or phone form, such as "zfb", is refused.
        assertEquals(alipay.getString(R.string.aplipay_account_error), lastToast());
        type(alipay, R.id.et_zfb_account, "zfb@example.com");
        click(alipay, R.id.btn_add_ok);
        waitFor(alipay::isFinishing);
        List<Map<String, Object>> cards = (List<Map<String, Object>>) demoAccount().get("alipayCards");
        // The new Alipay account is appended last, with its account stored under bankcard.
        assertEquals("zfb@example.com", cards.get(cards.size() - 1).get("bankcard"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withdrawThroughAMerchantFreezesTheCoinsAndOpensTheOrder() throws Exception {
        Map<String, Object> demo = demoAccount();
        demo.put("idCardStatus", 1);
        // The trade password is stored as an MD5 hash, so typing 123456 below matches it.
        demo.put("payPassword", MD5Util.encode("123456"));
        logIn(DEMO_PHONE);
        // platform coins, as a merchant's completed recharge leaves them, and a payout card
        ((Map<String, Object>) demo.get("balances")).put("KC", Fiat.map("coinName", "KC", "availableBalance", 1000.0, "freezeBalance", 0.0));
        // A mutable list holding a single card, so the picker's row 0 is that card.
        demo.put("bankCards", new ArrayList<>(Collections.singletonList(
                Fiat.map("id", 901, "name", "张三", "bankcard", "6222020000000007", "bank", "中国银行"))));

        MoneyInOutActivity screen = Fiat.open(MoneyInOutActivity.class, new Intent().putExtra("jumptype", 1));
        waitFor(() -> text(screen, R.id.tv_usable_nums).equals("1000") && text(screen, R.id.tv_money_select).equals("CNY"));
        type(screen, R.id.et_out_nums, "150");
        click(screen, R.id.btn_out_ok);
        // 150 is refused with the withdrawal input error, while 200 passes.
        assertEquals(screen.getString(R.string.withdraw_moneyinput_error1), lastToast());
        type(screen, R.id.et_out_nums, "200");
        // 200 coins × 6.8 = ¥1360.
        assertEquals("¥1360", text(screen, R.id.tv_withdraw_estimate_money));
        click(screen, R.id.btn_out_ok);
        // A valid amount is still refused until a payout method is chosen.
        assertEquals(screen.getString(R.string.account_select_withdraw_mothod), lastToast());

        click(screen, R.id.rl_out_account);
        Intent pick = nextStarted(screen);
        MoneyOutTypeActivity types = start(MoneyOutTypeActivity.class, pick);
        ListView list = types.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getCount() > 1);
        list.performItemClick(null, 0, 0);
        // Each screen is started on its own, so the picker's result is delivered to the form by
        // hand.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        idle();
        // The card shows as its bank name plus its last four digits, 0007.
        assertEquals("中国银行(尾号0007)", text(screen, R.id.tv_out_account));

        type(screen, R.id.et_t_pw, "123456");
        click(screen, R.id.btn_verify_code);
        waitFor(() -> server.verifyCodes.containsKey(DEMO_PHONE));
        // The verification code is stored on the server under the phone number and is read back
        // from there.
        type(screen, R.id.et_verify_code, server.verifyCodes.get(DEMO_PHONE));
        click(screen, R.id.btn_out_ok);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent choose = nextStarted(screen);
        assertEquals(ChooseCloudShopActivity.class.getName(), choose.getComponent().getClassName());

        ChooseCloudShopActivity shops = start(ChooseCloudShopActivity.class, choose);
        RecyclerView merchants = shops.findViewById(R.id.rlv_content_choosecloudshop);
        waitFor(() -> merchants.getAdapter() != null);
        row(merchants, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(shops::isFinishing);
        Intent detail = nextStarted(shops);
        assertEquals(WithDrawOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        Map<String, Object> kc = (Map<String, Object>) ((Map<String, Object>) demo.get("balances")).get("KC");
        // 1000 − 200 = 800 stays available, and the 200 withdrawn is frozen.
        assertEquals("800", amount(kc, "availableBalance"));
        assertEquals("200", amount(kc, "freezeBalance"));

        WithDrawOrderDetailActivity order = start(WithDrawOrderDetailActivity.class, detail);
        waitFor(() -> !text(order, R.id.tv_name).isEmpty());
        assertEquals(Fiat.merchantName(server), text(order, R.id.tv_name));
        // The expected payout equals the 1360 estimate on the form.
        assertEquals("1360", text(order, R.id.tv_expectedtoaccount));
        assertEquals("6222020000000007", text(order, R.id.tv_bankaccount));
    }

    @Test
    public void theWithdrawalCurrencyIsPickedFromTheList() throws Exception {
        loginAsDemo();
        MoneyInOutActivity screen = Fiat.open(MoneyInOutActivity.class, new Intent().putExtra("jumptype", 1));
        // With jumptype 1 the withdrawal page is a MoneyOutFragment, and its own view is searched
        // so that the assertions read that page's fields.
        View page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MoneyOutFragment).findFirst().get().getView();
        waitFor(() -> text(page, R.id.tv_money_select).equals("CNY"));
        page.findViewById(R.id.ll_money_select).performClick();
        LinearLayout currencies = ShadowDialog.getLatestDialog().findViewById(R.id.ll_bottom_main);
        currencies.getChildAt(2).performClick(); // CNY, a divider, USD
        assertEquals("USD", text(page, R.id.tv_money_select));
        ((EditText) page.findViewById(R.id.et_out_nums)).setText("200");
        // 200 coins give $196, which is 0.98 per coin.
        assertEquals("$196", text(page, R.id.tv_withdraw_estimate_money));
    }
}
