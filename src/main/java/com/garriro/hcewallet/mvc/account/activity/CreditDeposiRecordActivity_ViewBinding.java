/*
 * Connects CreditDeposiRecordActivity's date labels, list, search button, refresh layout and
 * bonus-total views to the layout by id, checking each against its declared type, and detaches
 * them on unbind. The single-argument constructor searches the activity's decor view, so the
 * layout must already be set.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CreditDeposiRecordActivity_ViewBinding implements Unbinder {
  private CreditDeposiRecordActivity target;

  @UiThread
  public CreditDeposiRecordActivity_ViewBinding(CreditDeposiRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditDeposiRecordActivity_ViewBinding(CreditDeposiRecordActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a wrong view type fails at bind time, and the field
    // description string is used in that error.
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvBonusAll = Utils.findRequiredViewAsType(source, R.id.tv_bonus_all, "field 'tvBonusAll'", TextView.class);
    target.rlBonusAll = Utils.findRequiredViewAsType(source, R.id.rl_bonus_all, "field 'rlBonusAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditDeposiRecordActivity target = this.target;
    // A null target means this binding was already released, so a repeated unbind throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seven fields drops the activity's references to its views once it is unbound.
    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.lv = null;
    target.btnSearch = null;
    target.srlRefresh = null;
    target.tvBonusAll = null;
    target.rlBonusAll = null;
  }
}
