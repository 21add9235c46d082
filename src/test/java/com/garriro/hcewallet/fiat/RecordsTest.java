/*
 * Checks the demo user's fiat records on the new and the older record screens after orders are
 * created directly through AccountService. The first test takes a recharge through acceptance,
 * evidence and confirmation by switching App.mToken between the demo and merchant tokens. It then
 * reads the newest bill and checks that a search whose end date falls before its begin date is
 * refused. The second lists an unprocessed recharge and opens its detail.
 */
package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.MoneyInDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.MoneyInOutRecordActivity;
import com.garriro.hcewallet.mvc.account.activity.MoneyInOutRecordNewActivity;
import com.garriro.hcewallet.mvc.model.CnyData;
import com.garriro.hcewallet.mvc.model.UserBillBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import org.junit.Test;

/** Fiat records with a date filter, and the older recharge records with their detail. */
public class RecordsTest extends AppTest {

    @Test
    public void aCompletedRechargeIsListedAndTheDatesAreChecked() throws Exception {
        loginAsDemo();
        // a recharge taken through by the merchant, with the calls the order screens make
        AccountService service = RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
        int order = Integer.parseInt(service.recharge("CNY", 1400, 1, 2, "").toBlocking().first().getContent());
        // Acts as the merchant to accept the order and later confirm that it was received,
        // switching back to the demo token for the evidence step.
        App.mToken = "merchant-token";
        service.acceptOrder(order).toBlocking().first();
        App.mToken = DEMO_TOKEN;
        service.uploadImagEvidence(order, "已转账", "").toBlocking().first();
        App.mToken = "merchant-token";
        service.rechargeComfirmReceived(order).toBlocking().first();
        App.mToken = DEMO_TOKEN;

        MoneyInOutRecordNewActivity records = start(MoneyInOutRecordNewActivity.class);
        ListView list = records.findViewById(R.id.lv);
        // The wait holds until the first item really is a UserBillBean, not only until the adapter
        // has some item.
        waitFor(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) instanceof UserBillBean);
        UserBillBean newest = (UserBillBean) list.getAdapter().getItem(0);
        assertEquals("1400", newest.getAmount());

        // An end date one day before the begin date must be refused with the time-error toast, and
        // the list must keep its items.
        type(records, R.id.tv_begin_time, "2030-01-02");
        type(records, R.id.tv_end_time, "2030-01-01");
        click(records, R.id.btn_search);
        assertEquals(records.getString(R.string.common_time_is_error), lastToast());
        assertTrue(list.getAdapter().getCount() > 0);
    }

    @Test
    public void aRechargeRecordOpensItsDetail() throws Exception {
        loginAsDemo();
        // This recharge is not processed any further, yet the older screen must still list it as a
        // CnyData.MyczsBean.
        RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class).recharge("CNY", 500, 1, 2, "").toBlocking().first();

        MoneyInOutRecordActivity records = start(MoneyInOutRecordActivity.class);
        ListView list = records.findViewById(R.id.lv);
        waitFor(() -> list.getAdapter().getItem(0) instanceof CnyData.MyczsBean);
        // A delta of 0 makes this an exact comparison of the double amount.
        assertEquals(500, ((CnyData.MyczsBean) list.getAdapter().getItem(0)).getNum(), 0);
        type(records, R.id.tv_begin_time, "2030-01-02");
        type(records, R.id.tv_end_time, "2030-01-01");
        click(records, R.id.btn_search);
        assertEquals(records.getString(R.string.common_time_is_error), lastToast());

        // A click on position 0 with no view is enough to start the detail for that record.
        list.performItemClick(null, 0, 0);
        MoneyInDetailActivity detail = start(MoneyInDetailActivity.class, nextStarted(records));
        waitFor(() -> !text(detail, R.id.tv_bank_in_nums).isEmpty());
        // The money type shown is the domestic-recharge label followed by the bank-ready label.
        assertEquals(detail.getString(R.string.account_domestic_recharge) + detail.getString(R.string.account_money_bank_ready),
                text(detail, R.id.tv_money_type));
        assertEquals("500", text(detail, R.id.tv_bank_in_nums));
        assertEquals("王云", text(detail, R.id.tv_bank_account_people));
        assertEquals("6217000000000001", text(detail, R.id.tv_bank_account_name));
    }
}
