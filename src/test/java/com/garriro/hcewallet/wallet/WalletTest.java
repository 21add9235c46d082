/*
 * Covers the per-coin wallet pager, the USDT-to-QC exchange it opens, and the withdrawal address
 * book. The exchange test taps confirm and types the trade password into the dialog that opens. It
 * runs twice: once with the pay-password flag off, which sends it to password setup, and once with
 * it on, which completes the exchange on the server. The address test adds an address, edits its
 * remark, and then taps the row. The book then returns the address as a result, the way a picker
 * does.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.AddWalletAddressActivity;
import com.garriro.hcewallet.mvc.account.activity.MineWalletActivity;
import com.garriro.hcewallet.mvc.account.activity.ResetTPwSettingActivity;
import com.garriro.hcewallet.mvc.account.activity.WalletAddressActivity;
import com.garriro.hcewallet.mvc.infomation.activity.ExchangeActivity;
import com.garriro.hcewallet.utils.SPUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** My wallet per coin, exchange, the withdrawal address book. */
public class WalletTest extends WalletFlow {

    @Test
    public void walletShowsEachCoinAndExchangesUsdtForQc() throws Exception {
        session();
        MineWalletActivity wallet = start(MineWalletActivity.class);
        ViewPager pager = wallet.findViewById(R.id.viewpager);
        // The pager holds four coin pages, and page 0 is USDT.
        assertEquals(4, pager.getAdapter().getCount());
        View usdt = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        TextView usable = usdt.findViewById(R.id.frame_wallet_usable);
        waitFor(() -> usable.length() > 0 && ((TextView) usdt.findViewById(R.id.frame_wallet_address)).length() > 0);
        // The usable amount is the double's default string form, such as "1000.0".
        assertEquals(String.valueOf(balance(demoAccount(), "USDT")), usable.getText().toString());
        assertEquals("USDT", ((TextView) usdt.findViewById(R.id.frame_wallet_usabletype)).getText().toString());

        click(wallet, R.id.btn_duihuan);
        ExchangeActivity exchange = start(ExchangeActivity.class, nextStarted(wallet));
        View usdtToQc = ((FragmentPagerItemAdapter) ((ViewPager) exchange.findViewById(R.id.viewpager)).getAdapter())
                .getPage(0).getView();
        TextView available = usdtToQc.findViewById(R.id.tv_availableBalance);
        waitFor(() -> available.length() > 0);
        usdtToQc.findViewById(R.id.tv_confirm_duih).performClick();
        // Confirming with an empty amount gives the empty-amount toast.
        assertEquals("兑换数量不能为空", lastToast());
        ((EditText) usdtToQc.findViewById(R.id.ed_count)).setText("100");
        // More than a second is allowed to pass since the last tap before confirm is tapped again.
        Thread.sleep(1100);
        usdtToQc.findViewById(R.id.tv_confirm_duih).performClick();
        idle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.dialog_passedi)).setText(PAY);
        // The flag is cleared only after the dialog is open. The check on submitting the password
        // then sends the user to set a trade password instead of exchanging.
        new SPUtils().putBoolean("is_set_pay_pw", false);
        password.findViewById(R.id.dialog_passbtn).performClick();
        idle();
        assertEquals("未设置交易密码，请设置", lastToast());
        assertEquals(ResetTPwSettingActivity.class.getName(), nextStarted(exchange).getComponent().getClassName());

        new SPUtils().putBoolean("is_set_pay_pw", true);
        // The QC balance on the server before the exchange.
        double qc = balance(demoAccount(), "QC");
        Thread.sleep(1100);
        usdtToQc.findViewById(R.id.tv_confirm_duih).performClick();
        idle();
        password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.dialog_passedi)).setText(PAY);
        password.findViewById(R.id.dialog_passbtn).performClick();
        waitFor(() -> "兑换成功".equals(lastToast()));
        assertEquals("兑换成功", lastToast());
        // 100 USDT must add more than 600 QC, so the rate used is above 6 QC per USDT.
        assertTrue(balance(demoAccount(), "QC") > qc + 600);
        // The available USDT shown refreshes to the server's new balance.
        waitFor(() -> available.getText().toString().equals(String.valueOf(balance(demoAccount(), "USDT"))));
    }

    @Test
    public void addressesAreAddedEditedAndPicked() throws Exception {
        loginAsDemo();
        // Without stored addresses the book starts empty, so the single row later is the one added
        // here.
        demoAccount().remove("walletAddresses");
        WalletAddressActivity book = start(WalletAddressActivity.class);
        click(book, R.id.wallet_address_add);
        AddWalletAddressActivity add = start(AddWalletAddressActivity.class, nextStarted(book));
        click(add, R.id.wallet_address_btn);
        // The remark is checked before the address.
        assertEquals(add.getString(R.string.wallet_address_remarksedi), lastToast());
        type(add, R.id.wallet_address_remarks, "冷钱包");
        click(add, R.id.wallet_address_btn);
        assertEquals(add.getString(R.string.wallet_address_addressedi), lastToast());
        type(add, R.id.wallet_address_address, "0xcold");
        click(add, R.id.wallet_address_btn);
        waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.account_add_success), lastToast());

        book = start(WalletAddressActivity.class);
        RecyclerView rows = book.findViewById(R.id.wallet_address_rv);
        // The book is started again so it loads the newly added address.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        View row = row(rows, 0);
        assertEquals("冷钱包", ((TextView) row.findViewById(R.id.wallet_address_name)).getText().toString());
        row.findViewById(R.id.wallet_address_edit).performClick();
        AddWalletAddressActivity edit = start(AddWalletAddressActivity.class, nextStarted(book));
        // Edit opens the add screen already filled with the stored address.
        assertEquals("0xcold", text(edit, R.id.wallet_address_address));
        type(edit, R.id.wallet_address_remarks, "交易所");
        click(edit, R.id.wallet_address_btn);
        waitFor(edit::isFinishing);
        // The server keeps the remark under "msg". The edit replaced it rather than adding a
        // second entry.
        assertEquals("交易所", ((Map<?, ?>) ((List<?>) demoAccount().get("walletAddresses")).get(0)).get("msg"));

        row.performClick();
        // Tapping a row returns RESULT_OK with the address as the "address" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        Intent result = shadowOf(book).getResultIntent();
        assertEquals("0xcold", result.getStringExtra("address"));
    }
}
