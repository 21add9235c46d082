/*
 * ButterKnife binding for ZiChanFragment: the constructor looks up the four annotated views and
 * assigns them to the fragment, and unbind sets them back to null. A missing id or a view of the
 * wrong type makes the lookup throw. No click listeners are bound here, so unbind only clears the
 * fields, and a second call throws because target is already null.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZiChanFragment_ViewBinding implements Unbinder {
  private ZiChanFragment target;

  @UiThread
  public ZiChanFragment_ViewBinding(ZiChanFragment target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_wallet_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_wallet_rl_title, "field 'mTitleParent'", RelativeLayout.class);
    target.lvWallet = Utils.findRequiredViewAsType(source, R.id.lv_wallet, "field 'lvWallet'", SwipeMenuListView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiChanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.lvWallet = null;
    target.srlRefresh = null;
  }
}
