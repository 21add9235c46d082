/*
 * Binds the three view fields of QianBaoFragment and clears them. The constructor looks up each
 * view by id under the given root and assigns it to the target, failing when a required view is
 * missing or has the wrong type. unbind nulls the same fields and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QianBaoFragment_ViewBinding implements Unbinder {
  private QianBaoFragment target;

  @UiThread
  public QianBaoFragment_ViewBinding(QianBaoFragment target, View source) {
    this.target = target;

    target.fragmentC2cBar = Utils.findRequiredView(source, R.id.fragment_c2c_bar, "field 'fragmentC2cBar'");
    target.lvWallet = Utils.findRequiredViewAsType(source, R.id.lv_wallet, "field 'lvWallet'", SwipeMenuListView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QianBaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentC2cBar = null;
    target.lvWallet = null;
    target.srlRefresh = null;
  }
}
