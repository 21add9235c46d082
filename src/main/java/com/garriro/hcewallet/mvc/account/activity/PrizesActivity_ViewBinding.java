/*
 * Butter Knife binding for PrizesActivity that looks up the swipe-refresh layout and the prizes
 * ListView under a root view and assigns them to the activity's fields. unbind() nulls both
 * fields, and it throws if called a second time.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class PrizesActivity_ViewBinding implements Unbinder {
  private PrizesActivity target;

  @UiThread
  public PrizesActivity_ViewBinding(PrizesActivity target) {
    // The decor view root lets the lookups search the whole activity layout, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizesActivity_ViewBinding(PrizesActivity target, View source) {
    this.target = target;

    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lvPrizes = Utils.findRequiredViewAsType(source, R.id.lv_prizes, "field 'lvPrizes'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizesActivity target = this.target;
    // A second unbind() finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.lvPrizes = null;
  }
}
