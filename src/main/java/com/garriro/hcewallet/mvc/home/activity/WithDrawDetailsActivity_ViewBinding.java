/*
 * Connects WithDrawDetailsActivity's annotated fields to their views by id, and sends clicks on
 * the back container to the activity's onClick. The constructor finds each required view and stops
 * with the quoted field description if one is absent. unbind clears those fields and the click
 * listener, and it may run only once.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawDetailsActivity_ViewBinding implements Unbinder {
  private WithDrawDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View activityAccountInOutView;

  @UiThread
  public WithDrawDetailsActivity_ViewBinding(WithDrawDetailsActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawDetailsActivity_ViewBinding(final WithDrawDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mBar = Utils.findRequiredView(source, R.id.activity_account_in_bar, "field 'mBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // This view is used both as a field and as a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'activity_account_in_out' and method 'onClick'");
    target.activity_account_in_out = Utils.castView(view, R.id.activity_account_in_out, "field 'activity_account_in_out'", RelativeLayout.class);
    activityAccountInOutView = view;
    // ButterKnife's debouncing listener ignores further clicks that come right after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailsActivity target = this.target;
    // Clearing target first makes any second call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.recyclerView = null;
    target.smart_refresh = null;
    target.activity_account_in_out = null;

    activityAccountInOutView.setOnClickListener(null);
    activityAccountInOutView = null;
  }
}
