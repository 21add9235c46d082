/*
 * Connects HistoryCompleteFragment's six annotated view fields to the views with matching ids
 * inside a given root view, and clears them again on unbind. The constructor fills all the fields
 * at once through required lookups, which fail when an id is missing or its view has another type.
 * unbind may run only once per binding, since it drops the target reference first.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class HistoryCompleteFragment_ViewBinding implements Unbinder {
  private HistoryCompleteFragment target;

  @UiThread
  public HistoryCompleteFragment_ViewBinding(HistoryCompleteFragment target, View source) {
    this.target = target;

    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCompleteFragment target = this.target;
    // A second unbind finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBeginTime = null;
    target.tvEndTime = null;
    target.lv = null;
    target.btnSearch = null;
    target.mSwipeLayout = null;
    target.progress = null;
  }
}
