/*
 * ButterKnife binding that finds the four views InvestRecordActivity declares with @BindView,
 * assigns them to its fields, and clears those fields again on unbind. Each lookup throws if the
 * id is absent or the view is not the expected type.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class InvestRecordActivity_ViewBinding implements Unbinder {
  private InvestRecordActivity target;

  @UiThread
  public InvestRecordActivity_ViewBinding(InvestRecordActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvestRecordActivity_ViewBinding(InvestRecordActivity target, View source) {
    this.target = target;

    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_share_rl_out, "field 'mOut'", RelativeLayout.class);
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_share_title, "field 'mTitleParent'", RelativeLayout.class);
    target.investRecordRv = Utils.findRequiredViewAsType(source, R.id.invest_record_rv, "field 'investRecordRv'", RecyclerView.class);
    target.rl_no_data_layout = Utils.findRequiredViewAsType(source, R.id.rl_no_data_layout, "field 'rl_no_data_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvestRecordActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOut = null;
    target.mTitleParent = null;
    target.investRecordRv = null;
    target.rl_no_data_layout = null;
  }
}
