/*
 * Attaches SingleDayCompleteFragment's list, swipe layout and progress bar fields to the views
 * with matching ids under source, and clears them in unbind.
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

public class SingleDayCompleteFragment_ViewBinding implements Unbinder {
  private SingleDayCompleteFragment target;

  @UiThread
  public SingleDayCompleteFragment_ViewBinding(SingleDayCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the quoted field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleDayCompleteFragment target = this.target;
    // Only one unbind call is allowed; target is cleared on the first call, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields leave late network callbacks to null-check these views before touching them.
    target.lv = null;
    target.mSwipeLayout = null;
    target.progress = null;
  }
}
