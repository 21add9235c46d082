/*
 * Fills the activity's five bound view fields by looking up each id in a source view, which is the
 * window's decor view by default, and sets the fields back to null on unbind.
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

public class MoneyInOutRecordActivity_ViewBinding implements Unbinder {
  private MoneyInOutRecordActivity target;

  @UiThread
  public MoneyInOutRecordActivity_ViewBinding(MoneyInOutRecordActivity target) {
    // Uses the whole window as the source, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInOutRecordActivity_ViewBinding(MoneyInOutRecordActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has a different type; the quoted field
    // name appears in that error.
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyInOutRecordActivity target = this.target;
    // Unbinding a second time throws. The target reference is dropped before the fields are
    // cleared, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.lv = null;
    target.btnSearch = null;
    target.srlRefresh = null;
  }
}
