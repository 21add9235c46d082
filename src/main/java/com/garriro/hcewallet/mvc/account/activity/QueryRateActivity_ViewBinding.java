/*
 * Butter Knife binding for QueryRateActivity that looks up the ListView and the swipe-refresh
 * layout under a root view and stores them in the activity's fields. unbind() nulls both fields,
 * and it throws if the binding was already cleared.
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

public class QueryRateActivity_ViewBinding implements Unbinder {
  private QueryRateActivity target;

  @UiThread
  public QueryRateActivity_ViewBinding(QueryRateActivity target) {
    // The decor view root lets the lookups search the whole activity layout, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryRateActivity_ViewBinding(QueryRateActivity target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryRateActivity target = this.target;
    // A second unbind() finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.srlRefresh = null;
  }
}
