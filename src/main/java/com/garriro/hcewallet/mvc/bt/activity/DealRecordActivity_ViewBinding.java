/*
 * Binds the three annotated fields of DealRecordActivity to views found by id under a root view,
 * and clears them in unbind. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.garriro.hcewallet.mvc.bt.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DealRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private DealRecordActivity target;

  @UiThread
  public DealRecordActivity_ViewBinding(DealRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealRecordActivity_ViewBinding(DealRecordActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // The cast type must match the field's declared LinearLayout, or the lookup throws with the
    // quoted field name.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw at the check above.
    this.target = null;

    target.recyclerview = null;
    target.smart_refresh = null;
    target.back = null;
  }
}
