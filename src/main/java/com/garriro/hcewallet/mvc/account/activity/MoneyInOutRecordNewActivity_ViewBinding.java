/*
 * Fills the activity's five view fields from its layout by id, and each lookup fails if the view
 * is missing or has the wrong type. unbind sets those fields back to null.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MoneyInOutRecordNewActivity_ViewBinding implements Unbinder {
  private MoneyInOutRecordNewActivity target;

  @UiThread
  public MoneyInOutRecordNewActivity_ViewBinding(MoneyInOutRecordNewActivity target) {
    // Views are looked up under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInOutRecordNewActivity_ViewBinding(MoneyInOutRecordNewActivity target,
      View source) {
    this.target = target;

    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInOutRecordNewActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.lv = null;
    target.btnSearch = null;
    target.srlRefresh = null;
  }
}
