/*
 * Binds MineInComeDetailsActivity's annotated fields and its back-click handler to views. The
 * single-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up each id under source, and a missing view or a wrong type fails with a
 * message naming the field. The back view is kept so unbind can detach its listener. unbind nulls
 * every bound field and may run only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;

public class MineInComeDetailsActivity_ViewBinding implements Unbinder {
  private MineInComeDetailsActivity target;

  /**
   * Holds the back view that got the click listener, so unbind can remove it.
   */
  private View view2131230855;

  @UiThread
  public MineInComeDetailsActivity_ViewBinding(MineInComeDetailsActivity target) {
    // Binds against the whole window, so the ids are searched in the full view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineInComeDetailsActivity_ViewBinding(final MineInComeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mBar = Utils.findRequiredView(source, R.id.fragment_c2c_bar, "field 'mBar'");
    // One lookup serves both the back field and the click handler, and castView then checks that
    // the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.activity_share_rl_out, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.activity_share_rl_out, "field 'back'", RelativeLayout.class);
    view2131230855 = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_tab = Utils.findRequiredViewAsType(source, R.id.activity_tab, "field 'activity_tab'", SmartTabLayout.class);
    target.tv_currentLease = Utils.findRequiredViewAsType(source, R.id.tv_currentLease, "field 'tv_currentLease'", TextView.class);
    target.tv_miningProfit = Utils.findRequiredViewAsType(source, R.id.tv_miningProfit, "field 'tv_miningProfit'", TextView.class);
    target.tv_managementRevenue = Utils.findRequiredViewAsType(source, R.id.tv_managementRevenue, "field 'tv_managementRevenue'", TextView.class);
    target.tv_dealerDividend = Utils.findRequiredViewAsType(source, R.id.tv_dealerDividend, "field 'tv_dealerDividend'", TextView.class);
    target.tv_all_income = Utils.findRequiredViewAsType(source, R.id.tv_all_income, "field 'tv_all_income'", TextView.class);
    target.tv_shareProfit = Utils.findRequiredViewAsType(source, R.id.tv_shareProfit, "field 'tv_shareProfit'", TextView.class);
    target.tv_dividendIncome = Utils.findRequiredViewAsType(source, R.id.tv_dividendIncome, "field 'tv_dividendIncome'", TextView.class);
    target.tv_ljIncome = Utils.findRequiredViewAsType(source, R.id.tv_ljIncome, "field 'tv_ljIncome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInComeDetailsActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mBar = null;
    target.back = null;
    target.activity_tab = null;
    target.tv_currentLease = null;
    target.tv_miningProfit = null;
    target.tv_managementRevenue = null;
    target.tv_dealerDividend = null;
    target.tv_all_income = null;
    target.tv_shareProfit = null;
    target.tv_dividendIncome = null;
    target.tv_ljIncome = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds
    // target.
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
