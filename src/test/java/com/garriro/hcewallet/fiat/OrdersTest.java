/*
 * Drives the fiat order screens end to end against the test server held by the base class. It
 * switches App.mToken between the demo user and MERCHANT_TOKEN so that one test can act as both
 * sides of an order. Each test places its orders with blocking AccountService calls, opens the
 * order screens and polls RecyclerView rows until they reach a status string. It then taps the
 * row's tv_upload_delete action and checks toasts, started intents and the server's account maps.
 * The private helpers find a tab fragment's rv_content list and lay it out before reading or
 * clicking a row. status returns an empty string until the row exists, so waitFor can poll it
 * safely.
 */
package com.garriro.hcewallet.fiat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.activity.CSAccountManageActivity;
import com.garriro.hcewallet.mvc.account.activity.CancleOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.CheckEvidenceActivity;
import com.garriro.hcewallet.mvc.account.activity.CreditDeposiRecordActivity;
import com.garriro.hcewallet.mvc.account.activity.MyOrderActivity;
import com.garriro.hcewallet.mvc.account.activity.RechargeOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.activity.UploadEvidenceImgActivity;
import com.garriro.hcewallet.mvc.account.activity.WithDrawOrderDetailActivity;
import com.garriro.hcewallet.mvc.account.fragment.CsRechargeFragment;
import com.garriro.hcewallet.mvc.account.fragment.CsWithdrawFragment;
import com.garriro.hcewallet.mvc.account.fragment.MyOrderRechargeFragment;
import com.garriro.hcewallet.mvc.account.fragment.MyOrderWithdrawFragment;
import com.garriro.hcewallet.mvc.model.MyCsCashDetailBean;
import com.garriro.hcewallet.service.AccountService;
import com.garriro.hcewallet.utils.MD5Util;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My fiat orders, order detail and payment evidence, the merchant's orders,
 * the merchant's credit record.
 */
public class OrdersTest extends AppTest {
    /**
     * Token the tests put into App.mToken to act as the merchant; DEMO_TOKEN switches back to the
     * demo user.
     */
    private static final String MERCHANT_TOKEN = "merchant-token";

    @After
    public void closeScreens() {
        // Runs after each test, whether it passed or failed, so screens opened through Fiat.open
        // are handed to Fiat.closeAll every time.
        Fiat.closeAll();
    }

    @Test
    public void aWaitingOrderIsCancelledAndDeletedFromMyOrders() throws Exception {
        loginAsDemo();
        recharge(300);
        MyOrderActivity screen = Fiat.open(MyOrderActivity.class, new Intent());
        RecyclerView list = list(screen, MyOrderRechargeFragment.class);
        // Until the first row is bound, status gives an empty string and startsWith fails, so this
        // polls without throwing; startsWith allows extra text after the waiting label.
        waitFor(() -> status(list, 0).startsWith(screen.getString(R.string.myorder_wattingfor_accept)));
        assertEquals("300", text(list, 0, R.id.tv_money));
        // The first tap on a waiting order cancels it, but the row stays, now with the deleted
        // status and the delete label.
        action(list, 0);
        waitFor(() -> status(list, 0).equals(screen.getString(R.string.myorder_hasdelete)));
        assertEquals(screen.getString(R.string.myorder_deleteorder), text(list, 0, R.id.tv_upload_delete));
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(1, orders.getData().size());
        // The same action view, now labelled delete, removes the cancelled order; success is seen
        // only through the toast and the reloaded adapter.
        action(list, 0);
        waitFor(() -> screen.getString(R.string.orderprocess_delete_success).equals(lastToast()));
        // the list reloads without the order (its one row is now the empty view)
        waitFor(() -> orders.getData().isEmpty());
        assertEquals(0, orders.getData().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRechargeIsAcceptedPaidWithEvidenceAndConfirmedByTheMerchant() throws Exception {
        loginAsDemo();
        int order = recharge(700);

        // From here the service calls and screens act as the merchant, until DEMO_TOKEN is set
        // again.
        App.mToken = MERCHANT_TOKEN;
        CSAccountManageActivity merchant = Fiat.open(CSAccountManageActivity.class, new Intent());
        RecyclerView orders = list(merchant, CsRechargeFragment.class);
        waitFor(() -> status(orders, 0).startsWith(merchant.getString(R.string.myorder_wattingfor_accept)));
        assertEquals(merchant.getString(R.string.csorder_accept), text(orders, 0, R.id.tv_upload_delete));
        // The merchant's tap on a waiting recharge accepts it, which the confirm-success toast
        // reports.
        action(orders, 0);
        waitFor(() -> merchant.getString(R.string.orderprocess_comfirm_success).equals(lastToast()));

        // The merchant screens are closed before switching back to the demo token for the order
        // detail.
        Fiat.closeAll();
        App.mToken = DEMO_TOKEN;
        // The detail screen reads the order id from the "mOrderid" extra and the withdrawtype
        // extra, given as 1 for a recharge.
        RechargeOrderDetailActivity detail = start(RechargeOrderDetailActivity.class,
                new Intent().putExtra("mOrderid", order).putExtra("withdrawtype", 1));
        // The upload button appears only once the detail has loaded the accepted order, so the
        // field asserts below wait for it.
        waitFor(() -> detail.findViewById(R.id.tv_upload).getVisibility() == View.VISIBLE);
        assertEquals(Fiat.merchantName(server), text(detail, R.id.tv_name));
        assertEquals("100", text(detail, R.id.tv_expectedtoaccount));
        assertEquals("6217000000000001", text(detail, R.id.tv_bankaccount));
        click(detail, R.id.tv_upload);
        UploadEvidenceImgActivity upload = start(UploadEvidenceImgActivity.class, nextStarted(detail));
        // With no description typed, the upload is refused with the empty-description toast and
        // the screen stays open.
        click(upload, R.id.tv_upload);
        assertEquals(upload.getString(R.string.uploadevidence_describeisempty), lastToast());

        // a picked photo that cannot be read is not uploaded, and another one may be picked
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // addPhotos starts a picker for result; the test answers it with a path in the cache dir
        // where no file was created, which must end in the image-upload-failed toast.
        upload.addPhotos();
        ArrayList<String> gone = new ArrayList<>();
        gone.add(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg").getPath());
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("result", gone));
        waitFor(() -> upload.getString(R.string.uploadevidence_imguploadfail).equals(lastToast()));
        // A second pick after the failure is allowed: no new refusal toast replaces the failure
        // one.
        upload.addPhotos();
        // not refused as still uploading
        assertEquals(upload.getString(R.string.uploadevidence_imguploadfail), lastToast());
        type(upload, R.id.edt_msg, "已通过网银转账");
        Thread.sleep(1100); // the button takes one tap a second
        click(upload, R.id.tv_upload);
        // A successful upload finishes the screen and shows the upload-suggest toast.
        waitFor(upload::isFinishing);
        assertEquals(upload.getString(R.string.account_suggest_upload), lastToast());

        App.mToken = MERCHANT_TOKEN;
        // The merchant views the evidence by orderId with checkType 2 and sees the typed
        // description with the demo phone as the sender name.
        CheckEvidenceActivity evidence = start(CheckEvidenceActivity.class,
                new Intent().putExtra("orderId", order).putExtra("checkType", 2));
        waitFor(() -> !text(evidence, R.id.tv_decribe).isEmpty());
        assertEquals("已通过网银转账", text(evidence, R.id.tv_decribe));
        assertEquals(DEMO_PHONE, text(evidence, R.id.tv_name));

        // A freshly opened merchant list shows the paid order as waiting for confirmation, and one
        // more tap on its action completes it.
        CSAccountManageActivity again = Fiat.open(CSAccountManageActivity.class, new Intent());
        RecyclerView confirming = list(again, CsRechargeFragment.class);
        waitFor(() -> status(confirming, 0).startsWith(again.getString(R.string.myorder_wattingfor_confirm)));
        action(confirming, 0);
        waitFor(() -> status(confirming, 0).equals(again.getString(R.string.myorder_complete)));
        // Reads the demo account's KC balance straight from the server map, which the confirmed
        // recharge must have raised to at least 100.
        Map<String, Object> kc = (Map<String, Object>) ((Map<String, Object>) demoAccount().get("balances")).get("KC");
        assertTrue(((Number) kc.get("availableBalance")).doubleValue() >= 100);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theAlipayAccountShownInARechargeDetailIsTheOneCopied() throws Exception {
        loginAsDemo();
        int order = recharge(500);
        // The seeded merchant record on the server is edited in place before the detail opens, so
        // the detail must show this account, not the bank card used in the other tests.
        Map<String, Object> merchant = (Map<String, Object>) server.accounts.get("13900000000").get("merchant");
        merchant.put("type", 2);
        merchant.put("account", "wangyun@example.com");
        RechargeOrderDetailActivity detail = start(RechargeOrderDetailActivity.class,
                new Intent().putExtra("mOrderid", order).putExtra("withdrawtype", 1));
        waitFor(() -> !text(detail, R.id.tv_bankaccount).isEmpty());
        assertEquals("wangyun@example.com", text(detail, R.id.tv_bankaccount));
        click(detail, R.id.tv_copy);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // tv_copy must put exactly the shown account text on the clipboard.
        assertEquals("wangyun@example.com", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aCancelledOrderIsShownAndDeletedFromItsDetail() throws Exception {
        loginAsDemo();
        int order = recharge(400);
        // The cancellation is made by the demo user through the service, and the call blocks until
        // the server answers.
        service().cancleOrder(order).toBlocking().first();
        MyOrderActivity screen = Fiat.open(MyOrderActivity.class, new Intent());
        RecyclerView list = list(screen, MyOrderRechargeFragment.class);
        waitFor(() -> status(list, 0).equals(screen.getString(R.string.myorder_hasdelete)));
        BaseQuickAdapter<?, ?> orders = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(1, orders.getData().size());
        // Tapping the row itself, not its action view, opens the cancelled-order detail.
        row(list, 0).performClick();
        CancleOrderDetailActivity detail = start(CancleOrderDetailActivity.class, nextStarted(screen));
        waitFor(() -> !text(detail, R.id.tv_amount).isEmpty());
        assertEquals("400", text(detail, R.id.tv_amount));
        // The cancel reason comes from the server's record of the order, not from the screen.
        assertEquals("用户取消订单", text(detail, R.id.tv_canclereason));
        click(detail, R.id.tv_delete_button);
        waitFor(detail::isFinishing);
        assertEquals(detail.getString(R.string.orderprocess_delete_success), lastToast());
        // Deleting from the detail finishes it and the list behind reloads without the order.
        waitFor(() -> orders.getData().isEmpty());
        assertEquals(0, orders.getData().size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aWithdrawalIsPaidByTheMerchantAndItsReceiptConfirmed() throws Exception {
        loginAsDemo();
        Map<String, Object> demo = demoAccount();
        // The pay password is stored as the MD5 of "123456", which is the same hash withdraw sends
        // below; KC gets 1000 available and nothing frozen, and card 901 is the card withdraw
        // names.
        demo.put("payPassword", MD5Util.encode("123456"));
        ((Map<String, Object>) demo.get("balances")).put("KC", Fiat.map("coinName", "KC", "availableBalance", 1000.0, "freezeBalance", 0.0));
        demo.put("bankCards", new ArrayList<>(Collections.singletonList(
                Fiat.map("id", 901, "name", "张三", "bankcard", "6222020000000007", "bank", "中国银行"))));
        // the withdrawal as MoneyOutFragment and ChooseCloudShopActivity place it
        service().getVeriCode("86", DEMO_PHONE, 5).toBlocking().first();
        // The response content is the new order id as a string; a non-numeric content would throw
        // NumberFormatException here.
        int order = Integer.parseInt(service().withdraw("CNY", 901, server.verifyCodes.get(DEMO_PHONE), 300,
                MD5Util.encode("123456"), 2, "").toBlocking().first().getContent());

        App.mToken = MERCHANT_TOKEN;
        CSAccountManageActivity merchant = Fiat.open(CSAccountManageActivity.class, new Intent());
        ((TabLayout) merchant.findViewById(R.id.tab_titles)).getTabAt(1).select();
        waitFor(() -> list(merchant, CsWithdrawFragment.class) != null);
        RecyclerView orders = list(merchant, CsWithdrawFragment.class);
        waitFor(() -> status(orders, 0).startsWith(merchant.getString(R.string.myorder_wattingfor_accept)));
        assertEquals("300", text(orders, 0, R.id.tv_money));
        // The first tap accepts the withdrawal; the row then waits for offline payment and its
        // action becomes the upload-evidence link tapped next.
        action(orders, 0);
        waitFor(() -> status(orders, 0).startsWith(merchant.getString(R.string.csorder_wattingfor_payoffline)));
        assertEquals(merchant.getString(R.string.myorder_uploadevidence), text(orders, 0, R.id.tv_upload_delete));
        // This second tap opens the evidence upload as the next started activity instead of
        // calling the server.
        action(orders, 0);
        UploadEvidenceImgActivity upload = start(UploadEvidenceImgActivity.class, nextStarted(merchant));
        type(upload, R.id.edt_msg, "已转账至尾号0007");
        click(upload, R.id.tv_upload);
        waitFor(upload::isFinishing);

        Fiat.closeAll();
        App.mToken = DEMO_TOKEN;
        MyOrderActivity mine = Fiat.open(MyOrderActivity.class, new Intent());
        ((TabLayout) mine.findViewById(R.id.tab_titles)).getTabAt(1).select();
        waitFor(() -> list(mine, MyOrderWithdrawFragment.class) != null);
        RecyclerView withdrawals = list(mine, MyOrderWithdrawFragment.class);
        waitFor(() -> status(withdrawals, 0).startsWith(mine.getString(R.string.myorder_wattingfor_confirm)));
        action(withdrawals, 0);
        // The action opens a confirmation dialog; only its tv_yes button sends the confirmation.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(() -> status(withdrawals, 0).equals(mine.getString(R.string.myorder_complete)));
        assertEquals(mine.getString(R.string.orderprocess_comfirm_success), lastToast());
        // After confirming, the screen starts the withdrawal detail for the same order id.
        Intent detail = nextStarted(mine);
        assertEquals(WithDrawOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order, detail.getIntExtra("mOrderid", 0));
        Map<String, Object> kc = (Map<String, Object>) ((Map<String, Object>) demo.get("balances")).get("KC");
        // Confirmation must leave nothing frozen in the demo user's KC balance; amount formats the
        // map value for the comparison.
        assertEquals("0", amount(kc, "freezeBalance"));

        App.mToken = MERCHANT_TOKEN;
        // The merchant's credit record must list the received withdrawal of 300 as its first
        // entry.
        CreditDeposiRecordActivity credit = start(CreditDeposiRecordActivity.class);
        ListView bills = credit.findViewById(R.id.lv);
        waitFor(() -> bills.getAdapter().getCount() > 1);
        MyCsCashDetailBean received = (MyCsCashDetailBean) bills.getAdapter().getItem(0);
        assertEquals("提现收款", received.getDesc());
        assertEquals("300", received.getAmount());
    }

    /**
     * Creates an AccountService proxy through RetrofitManager for App.SERVER_HOST.
     */
    private static AccountService service() {
        return RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class);
    }

    /** A recharge order of the demo account with the seeded merchant, as ChooseCloudShopActivity places it. */
    private static int recharge(double amount) {
        // The arguments 1, 2 and "" are passed as ChooseCloudShopActivity passes them; the
        // response content is parsed as the new order id, and a non-numeric content throws
        // NumberFormatException.
        return Integer.parseInt(RetrofitManager.getInstance(App.SERVER_HOST).create(AccountService.class)
                .recharge("CNY", amount, 1, 2, "").toBlocking().first().getContent());
    }

    /** The order list of the first tab ("all") of the fragment of that class. */
    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> tabs) {
        // Returns the first fragment of that class; its view must already be created, and if no
        // such fragment exists an AssertionError is thrown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tabs.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_content);
            }
        }
        throw new AssertionError("no " + tabs.getSimpleName());
    }

    private static String status(RecyclerView list, int row) {
        // The empty string covers both a missing adapter and a row past the end, so polling
        // callers never throw before the data arrives.
        return list.getAdapter() == null || list.getAdapter().getItemCount() <= row ? "" : text(list, row, R.id.tv_status);
    }

    private static String text(RecyclerView list, int row, int id) {
        // Laying out first binds the visible rows, since findViewHolderForAdapterPosition finds
        // only bound holders; an unbound row reads as an empty string.
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static void action(RecyclerView list, int row) throws Exception {
        layOut(list);
        // Nothing checks for null here, so the row must already be on screen; idle afterwards lets
        // the work started by the click run.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_upload_delete).performClick();
        idle();
    }
}
