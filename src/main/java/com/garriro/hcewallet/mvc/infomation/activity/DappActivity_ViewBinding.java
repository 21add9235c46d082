/*
 * Connects DappActivity's three view fields to views looked up by id, and clears them again in
 * unbind. The one-argument constructor searches the activity window's decor view; the other
 * searches a given root.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DappActivity_ViewBinding implements Unbinder {
  private DappActivity target;

  @UiThread
  public DappActivity_ViewBinding(DappActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DappActivity_ViewBinding(DappActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DappActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running silently.
    this.target = null;

    target.recyclerview = null;
    target.back = null;
    target.smartRefreshLayout = null;
  }
}
