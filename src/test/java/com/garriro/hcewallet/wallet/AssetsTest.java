/*
 * Checks the assets tab of the main screen and where it leads: the coin list and the total, hidden
 * until the eye is tapped; a coin's detail screen with its deposit address and QR image; and that
 * coin's records. Each screen is launched from the intent the previous one started. Values are
 * compared with the server's demo account.
 */
package com.garriro.hcewallet.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.MainActivity;
import com.garriro.hcewallet.mvc.zc.activity.ZcWalletItemDetailsActivity;
import com.garriro.hcewallet.mvc.zc.activity.ZcWalletItemDetailsRecordActivity;
import java.util.Map;
import org.junit.Test;

/** My assets, one coin's balance and deposit address, its deposit records. */
public class AssetsTest extends AppTest {

    @Test
    public void assetsTabListsCoinsAndOpensACoinWithItsAddressAndDeposits() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.activity_main_bottom_bar)).getChildAt(3).performClick();
        ViewPager pager = main.findViewById(R.id.activity_main_vp);
        // The page's view is taken from the pager adapter's fragment, since the tab's views live
        // in that fragment.
        View tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        RecyclerView coins = tab.findViewById(R.id.recyclerview);
        TextView usdt = tab.findViewById(R.id.tv_usdt_assets);
        waitFor(() -> coins.getAdapter().getItemCount() > 0 && usdt.length() > 0);
        // The total shown in USDT must be above 10000.
        assertTrue(Double.parseDouble(usdt.getText().toString()) > 10000);
        assertTrue(((TextView) tab.findViewById(R.id.tv_cny_assets)).getText().toString().endsWith("CNY"));
        ImageView eye = tab.findViewById(R.id.image_change_assets_status);
        assertNotNull(eye.getDrawable());
        // The total starts masked by a password transformation, and tapping the eye icon removes
        // the mask.
        assertTrue(usdt.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(main, R.id.image_change_assets_status);
        assertFalse(usdt.getTransformationMethod() instanceof PasswordTransformationMethod);

        View first = row(coins, 0);
        assertEquals("USDT", ((TextView) first.findViewById(R.id.tv_coinName)).getText().toString());
        first.performClick();
        Intent open = nextStarted(main);
        assertEquals(ZcWalletItemDetailsActivity.class.getName(), open.getComponent().getClassName());
        ZcWalletItemDetailsActivity coin = start(ZcWalletItemDetailsActivity.class, open);
        // The address loads asynchronously, so the test waits until it shows a 0x value.
        waitFor(() -> text(coin, R.id.tv_bindAddress).startsWith("0x"));
        assertEquals("USDT", text(coin, R.id.tv_title));
        assertNotNull(((ImageView) coin.findViewById(R.id.image_2_code)).getDrawable());
        Map<?, ?> balances = (Map<?, ?>) demoAccount().get("balances");
        // The shown address must equal the bindAddress the server keeps for USDT.
        assertEquals(((Map<?, ?>) balances.get("USDT")).get("bindAddress"), text(coin, R.id.tv_bindAddress));

        click(coin, R.id.tv_coin_liushui);
        Intent records = nextStarted(coin);
        // The records screen learns its coin only from the coinName extra.
        assertEquals("USDT", records.getStringExtra("coinName"));
        ZcWalletItemDetailsRecordActivity list = start(ZcWalletItemDetailsRecordActivity.class, records);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The last row of the records must be a 充币 entry.
        assertEquals("充币", ((TextView) row(rows, rows.getAdapter().getItemCount() - 1)
                .findViewById(R.id.tv_reasonName)).getText().toString());
    }
}
