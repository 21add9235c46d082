/*
 * Opens the main screen as the demo user and clicks each of its five bottom-bar items. For each
 * one it checks the item's title, the pager page it selects, the fragment class on that page, and
 * that the fragment is visible.
 */
package com.garriro.hcewallet.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import com.bottom.item.BaseTabItem;
import com.garriro.hcewallet.AppTest;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.fragment.MineFragment;
import com.garriro.hcewallet.mvc.deal.fragment.BusinessFragment1;
import com.garriro.hcewallet.mvc.home.fragment.HomeFragment;
import com.garriro.hcewallet.mvc.kjzl.fragment.KjzlFragment;
import com.garriro.hcewallet.mvc.zc.fragment.ZcWalletFragment;
import com.garriro.hcewallet.widget.NoScrollViewPager;
import org.junit.Test;

/** Each of the main screen's five bottom tabs shows its screen. */
public class MainTabsTest extends AppTest {

    @Test
    public void eachBottomTabShowsItsScreen() throws Exception {
        loginAsDemo();
        MainActivity main = start(MainActivity.class);
        ViewGroup bar = main.findViewById(R.id.activity_main_bottom_bar);
        NoScrollViewPager pager = main.findViewById(R.id.activity_main_vp);
        Class<?>[] screens = {HomeFragment.class, KjzlFragment.class, BusinessFragment1.class,
                ZcWalletFragment.class, MineFragment.class};
        String[] titles = {"首页", "矿机租赁", "交易", "资产", "我的"};
        // The bar must have one child for each expected screen, or the titles and indexes below
        // would not line up.
        assertEquals(screens.length, bar.getChildCount());
        // from the last tab back to the first, which is shown at the start
        for (int i = screens.length - 1; i >= 0; i--) {
            assertEquals(titles[i], ((BaseTabItem) bar.getChildAt(i)).getTitle());
            bar.getChildAt(i).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The adapter's item for the page is taken to be the fragment on screen; its view must
            // be attached and shown.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.getUserVisibleHint());
            assertTrue(shown.getView().isShown());
        }
    }
}
