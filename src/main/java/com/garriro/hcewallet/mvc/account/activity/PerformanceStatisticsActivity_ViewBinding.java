/*
 * Butter Knife view binding for PerformanceStatisticsActivity: the constructor looks up eleven
 * views (one RelativeLayout and ten TextViews) under a root view and writes them into the
 * activity's fields, and unbind() sets those fields back to null. A binding instance is meant to
 * be unbound once. A second unbind() call throws instead of silently doing nothing.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class PerformanceStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It stays set while the bindings are live, and null marks
   * that unbind() has already run.
   */
  private PerformanceStatisticsActivity target;

  @UiThread
  public PerformanceStatisticsActivity_ViewBinding(PerformanceStatisticsActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found. The window needs its content set before this runs, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceStatisticsActivity_ViewBinding(PerformanceStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted field name only feeds that error message.
    target.activity_share_rl_out = Utils.findRequiredViewAsType(source, R.id.activity_share_rl_out, "field 'activity_share_rl_out'", RelativeLayout.class);
    target.tv_ucIndex = Utils.findRequiredViewAsType(source, R.id.tv_ucIndex, "field 'tv_ucIndex'", TextView.class);
    target.tv_myBuyMaxSum = Utils.findRequiredViewAsType(source, R.id.tv_myBuyMaxSum, "field 'tv_myBuyMaxSum'", TextView.class);
    target.tv_myBuyOrder = Utils.findRequiredViewAsType(source, R.id.tv_myBuyOrder, "field 'tv_myBuyOrder'", TextView.class);
    target.tv_myBuySum = Utils.findRequiredViewAsType(source, R.id.tv_myBuySum, "field 'tv_myBuySum'", TextView.class);
    target.tv_straightBuyPeople = Utils.findRequiredViewAsType(source, R.id.tv_straightBuyPeople, "field 'tv_straightBuyPeople'", TextView.class);
    target.tv_straightBuyOrder = Utils.findRequiredViewAsType(source, R.id.tv_straightBuyOrder, "field 'tv_straightBuyOrder'", TextView.class);
    target.tv_straightBuySum = Utils.findRequiredViewAsType(source, R.id.tv_straightBuySum, "field 'tv_straightBuySum'", TextView.class);
    target.tv_teamBuyPeople = Utils.findRequiredViewAsType(source, R.id.tv_teamBuyPeople, "field 'tv_teamBuyPeople'", TextView.class);
    target.tv_teamBuyOrder = Utils.findRequiredViewAsType(source, R.id.tv_teamBuyOrder, "field 'tv_teamBuyOrder'", TextView.class);
    target.tv_teamBuySum = Utils.findRequiredViewAsType(source, R.id.tv_teamBuySum, "field 'tv_teamBuySum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceStatisticsActivity target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the instance no longer holds the activity, even though
    // the fields are nulled afterwards through the local copy.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so the views are not
    // reached through the activity after unbinding.
    target.activity_share_rl_out = null;
    target.tv_ucIndex = null;
    target.tv_myBuyMaxSum = null;
    target.tv_myBuyOrder = null;
    target.tv_myBuySum = null;
    target.tv_straightBuyPeople = null;
    target.tv_straightBuyOrder = null;
    target.tv_straightBuySum = null;
    target.tv_teamBuyPeople = null;
    target.tv_teamBuyOrder = null;
    target.tv_teamBuySum = null;
  }
}
