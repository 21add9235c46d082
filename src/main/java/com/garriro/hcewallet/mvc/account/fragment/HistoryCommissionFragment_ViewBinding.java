/*
 * Connects HistoryCommissionFragment's list, progress bar and swipe layout fields to views in an
 * inflated layout and clears them again. Each lookup casts the view to its field type and fails if
 * the id is missing or the type differs. unbind can run only once.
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

public class HistoryCommissionFragment_ViewBinding implements Unbinder {

  /**
   * Null after unbind; the check below relies on this to reject a second call.
   */
  private HistoryCommissionFragment target;

  @UiThread
  public HistoryCommissionFragment_ViewBinding(HistoryCommissionFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ContentLoadingProgressBar.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryCommissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind throws rather than clearing twice.
    this.target = null;

    // Once nulled, the fragment's null checks on progress and mSwipeLayout skip those views in
    // late network callbacks.
    target.lv = null;
    target.progress = null;
    target.mSwipeLayout = null;
  }
}
