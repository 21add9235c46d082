/*
 * Attaches RecommandListActivity's two view fields to views in its layout and detaches them again.
 * The one-argument constructor searches the window's decor view. unbind may run once per binding.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class RecommandListActivity_ViewBinding implements Unbinder {
  private RecommandListActivity target;

  @UiThread
  public RecommandListActivity_ViewBinding(RecommandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommandListActivity_ViewBinding(RecommandListActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist and the view to match the given type, failing with the
    // quoted field name otherwise.
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandListActivity target = this.target;
    // target is nulled before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReward = null;
    target.mRecyclerview = null;
  }
}
