/*
 * Butter Knife binder for BonusDetailActivity: it fills the activity's five view fields by looking
 * each id up under a root view, and unbind sets them back to null. The one-argument constructor
 * uses the window's decor view as that root.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class BonusDetailActivity_ViewBinding implements Unbinder {
  private BonusDetailActivity target;

  @UiThread
  public BonusDetailActivity_ViewBinding(BonusDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusDetailActivity_ViewBinding(BonusDetailActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted field name is used in that
    // error message.
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusDetailActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the activity after unbind.
    this.target = null;

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.rvContent = null;
    target.btnSearch = null;
    target.srlRefresh = null;
  }
}
