/*
 * Walks a USDT order from the merchant through its states, with the demo account as buyer and the
 * merchant as seller, switching logins between steps on the same server data. Each test creates
 * the order with the C2C helpers and opens it through detail(), which waits for the price to
 * appear. After each action, shown() reports which page fragment data_fl holds. Payment and appeal
 * also use the photo picker, and they count server.objects to check that exactly one upload
 * happens. Balances are read from the server's account maps through usdt().
 */
package com.garriro.hcewallet.c2c;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.c2c.activity.C2CDataActivity;
import com.garriro.hcewallet.c2c.fragment.OrderCancelFragment;
import com.garriro.hcewallet.c2c.fragment.OrderComplaintFragment;
import com.garriro.hcewallet.c2c.fragment.OrderCompleteFragment;
import com.garriro.hcewallet.c2c.fragment.OrderInComplaintFragment;
import com.garriro.hcewallet.mvc.BigPicActivity;
import com.garriro.hcewallet.mvc.MainActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Pay with a voucher, release the coins, cancel, appeal, withdraw it, the end states. */
public class OrderFlowTest extends AppTest {

    @Test
    public void theBuyerPaysWithAVoucherAndTheSellerReleasesTheCoins() throws Exception {
        loginAsDemo();
        int id = C2C.buyFromMerchant("20");
        // Status 4 with type 1 opens the unpaid order from the buyer's side.
        C2CDataActivity buyer = detail(id, 4, 1);
        buyer.findViewById(R.id.pay_mode_item).performClick();
        // Row 1 of the payment dialog picks Alipay, which the row's left label then shows.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), 1).performClick();
        assertEquals("支付宝支付", itemLeft(buyer, R.id.pay_mode_item));

        click(buyer, R.id.pay_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Dialog evidence = ShadowDialog.getLatestDialog();
        evidence.findViewById(R.id.place_tv).performClick();
        // Evidence is checked for a payment method before it is checked for a voucher.
        assertEquals("请选择支付方式", lastToast());
        row((RecyclerView) evidence.findViewById(R.id.recycler_view), 0).performClick();
        evidence.findViewById(R.id.place_tv).performClick();
        assertEquals("请上传付款凭证", lastToast());

        // the voucher from the album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Tapping the image slot opens the album picker, and no prompt appears because the
        // permissions were granted just above.
        evidence.findViewById(R.id.content_iv).performClick();
        pickFromAlbum(buyer, (byte) 1, (byte) 2, (byte) 3);
        // The upload count is taken before submitting, so the later check expects exactly one new
        // object, the voucher.
        int uploads = server.objects.size();
        evidence.findViewById(R.id.place_tv).performClick();
        // OrderComplaintFragment is the page a paid order shows, the same page a withdrawn appeal
        // returns to.
        waitFor(() -> shown(buyer) instanceof OrderComplaintFragment);
        assertEquals("付款成功", lastToast());
        assertEquals(OrderComplaintFragment.class, shown(buyer).getClass());
        assertEquals(uploads + 1, server.objects.size());

        // the merchant releases the coins
        String before = amount(usdt(demoAccount()), "availableBalance");
        // The buyer's balance was read before the login switch; the seller then opens the same
        // order as status 5, type 2.
        C2C.loginAsMerchant();
        C2CDataActivity seller = detail(id, 5, 2);
        assertEquals("待放币", text(seller, R.id.status_tv));
        // On the seller's page publish_tv releases the coins, which first asks for the trade
        // password.
        click(seller, R.id.publish_tv);
        Dialog password = ShadowDialog.getLatestDialog();
        password.findViewById(R.id.place_tv).performClick();
        // An empty password is refused before any request is sent.
        assertEquals("请输入交易密码", lastToast());
        ((TextView) password.findViewById(R.id.password_tv_et)).setText("123456");
        password.findViewById(R.id.place_tv).performClick();
        // The complete page fills its figures after it loads, so the wait covers both the fragment
        // swap and the amount.
        waitFor(() -> shown(seller) instanceof OrderCompleteFragment && !text(seller, R.id.money_count_tv).isEmpty());
        assertEquals(OrderCompleteFragment.class, shown(seller).getClass());
        assertEquals("放币成功", lastToast());
        // ￥139.60 for 20 USDT is 6.98 per coin.
        assertEquals("￥139.60", text(seller, R.id.money_count_tv));
        // The release credits the buyer's available USDT with exactly the 20 coins ordered.
        assertEquals(plus(before, "20"), amount(usdt(demoAccount()), "availableBalance"));
    }

    @Test
    public void theBuyerCancelsAnUnpaidOrder() throws Exception {
        loginAsDemo();
        C2CDataActivity buyer = detail(C2C.buyFromMerchant("15"), 4, 1);
        click(buyer, R.id.cancel_tv);
        // Cancelling an unpaid order swaps in the cancel page, whose amount fills in after it
        // loads.
        waitFor(() -> shown(buyer) instanceof OrderCancelFragment && !text(buyer, R.id.money_count_tv).isEmpty());
        assertEquals(OrderCancelFragment.class, shown(buyer).getClass());
        assertEquals("订单已取消", lastToast());
        // The name row's right side shows the counterparty of the order.
        assertEquals("王云", itemRight(buyer, R.id.name_item));
    }

    @Test
    public void theBuyerAppealsAPaidOrderAndWithdrawsTheAppeal() throws Exception {
        loginAsDemo();
        start(MainActivity.class);
        // The appeal steps run only after MainActivity has filled App.sUser.
        waitFor(() -> App.sUser != null);
        int id = C2C.buyFromMerchant("15");
        // C2C.pay marks the order as paid without going through the UI, so the detail opens as
        // status 5, type 1.
        C2C.pay(id);
        C2CDataActivity buyer = detail(id, 5, 1);
        // For a paid order on the buyer's side, publish_tv opens the appeal dialog.
        click(buyer, R.id.publish_tv);
        Dialog appeal = ShadowDialog.getLatestDialog();
        // a photo goes with the appeal, and a tap on it shows it full size
        RecyclerView photos = appeal.findViewById(R.id.recycler_view);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The first tap on the empty slot opens the picker, and the second tap, once the slot
        // holds a photo, opens the full-size viewer.
        row(photos, 0).findViewById(R.id.add_iv).performClick();
        pickFromAlbum(buyer, (byte) 1, (byte) 2, (byte) 3);
        row(photos, 0).findViewById(R.id.add_iv).performClick();
        BigPicActivity viewer = start(BigPicActivity.class, nextStarted(buyer));
        // One viewer page means one photo is attached.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.vp_big_pic)).getAdapter().getCount());
        int uploads = server.objects.size();
        appeal.findViewById(R.id.place_tv).performClick();
        // Empty appeal text is refused before anything is uploaded.
        assertEquals("请输入申诉内容", lastToast());
        ((TextView) appeal.findViewById(R.id.content_et)).setText("已付款，卖家未放币");
        appeal.findViewById(R.id.place_tv).performClick();
        waitFor(() -> shown(buyer) instanceof OrderInComplaintFragment && !text(buyer, R.id.money_count_tv).isEmpty());
        assertEquals(OrderInComplaintFragment.class, shown(buyer).getClass());
        assertEquals("申诉已提交", lastToast());
        // The single new object is the appeal photo.
        assertEquals(uploads + 1, server.objects.size());
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.click_ll).getVisibility());

        // Withdrawing the appeal returns the order to the paid page.
        click(buyer, R.id.pay_tv);
        waitFor(() -> shown(buyer) instanceof OrderComplaintFragment);
        assertEquals(OrderComplaintFragment.class, shown(buyer).getClass());
        assertEquals("已取消申诉", lastToast());
    }

    /**
     * The order's detail as its list opens it (UiUtils.toOrderDataActivity), once its data is shown. A status page gets
     * the order's figures only when the stand-in's status matches it, so waiting for them checks the stored state.
     */
    private static C2CDataActivity detail(int id, int status, int type) throws Exception {
        Intent intent = new Intent().putExtra("request_order_data_id_key", id)
                .putExtra("request_order_data_status_key", status).putExtra("request_order_data_type_key", type);
        C2CDataActivity data = start(C2CDataActivity.class, intent);
        // price_tv stays empty until the order data has loaded.
        waitFor(() -> ((TextView) data.findViewById(R.id.price_tv)).getText().length() > 0);
        return data;
    }

    private static Object shown(C2CDataActivity data) {
        // data_fl holds the fragment for the order's current status, and it is null before any
        // fragment is added.
        return data.getSupportFragmentManager().findFragmentById(R.id.data_fl);
    }

    private static String itemLeft(Activity a, int item) {
        return ((TextView) a.findViewById(item).findViewById(R.id.left_tv)).getText().toString();
    }

    private static String itemRight(Activity a, int item) {
        return ((TextView) a.findViewById(item).findViewById(R.id.right_tv)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> usdt(Map<String, Object> account) {
        return ((Map<String, Map<String, Object>>) account.get("balances")).get("USDT");
    }
}
