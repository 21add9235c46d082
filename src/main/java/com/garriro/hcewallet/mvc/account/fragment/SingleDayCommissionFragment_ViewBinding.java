/*
 * Attaches SingleDayCommissionFragment's three @BindView fields to the views with matching ids
 * under source, and detaches them again in unbind.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class SingleDayCommissionFragment_ViewBinding implements Unbinder {
  private SingleDayCommissionFragment target;

  @UiThread
  public SingleDayCommissionFragment_ViewBinding(SingleDayCommissionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDayCommissionFragment target = this.target;
    // Only one unbind call is allowed; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment holds no views, and late callbacks must null-check them as
    // queryData does.
    target.lv = null;
    target.progress = null;
    target.mSwipeLayout = null;
  }
}
