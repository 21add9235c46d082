/*
 * Connects WalletHouseActivity's five @BindView fields to their views by id, and clears them
 * again. The one-argument constructor searches the activity's decor view. Each lookup is a
 * required one whose message names the field, so a missing or wrongly typed view is reported by
 * that name. unbind() nulls the same five fields and may run only once, because a second call
 * finds target already null and throws.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletHouseActivity_ViewBinding implements Unbinder {
    private WalletHouseActivity target;

    @UiThread
    public WalletHouseActivity_ViewBinding(WalletHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletHouseActivity_ViewBinding(WalletHouseActivity target, View source) {
        this.target = target;

        target.mBar = Utils.findRequiredView(source, R.id.activity_wallet_bar, "field 'mBar'");
        target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_wallet_rl_title, "field 'mTitleParent'", RelativeLayout.class);
        target.lvWallet = Utils.findRequiredViewAsType(source, R.id.lv_wallet, "field 'lvWallet'", SwipeMenuListView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srlRefresh'", SmartRefreshLayout.class);
          target.finsh_money = Utils.findRequiredViewAsType(source, R.id.finsh_money, "field 'finsh_money'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WalletHouseActivity target = this.target;
        // Clearing target first marks this binding as used, which is what makes a repeated unbind
        // fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBar = null;
        target.mTitleParent = null;
        target.lvWallet = null;
        target.srlRefresh = null;
        target.finsh_money = null;
    }
}
