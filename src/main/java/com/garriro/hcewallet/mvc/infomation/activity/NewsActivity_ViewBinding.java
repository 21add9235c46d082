/*
 * Looks up the news list screen's refresh layout, list, status-bar placeholder and title groups by
 * id and stores them in the activity's fields, then clears those fields on unbind. The
 * one-argument constructor passes the window's decor view to the two-argument one, so every lookup
 * searches the whole window content. Construction must happen after the activity's layout is set,
 * and each binding can be unbound only once.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so removing one of these ids from the layout breaks construction at once.
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_refresh, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_news_target, "field 'recyclerView'", RecyclerView.class);
    target.mBar = Utils.findRequiredView(source, R.id.fragment_news_bar, "field 'mBar'");
    target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.fragment_news_rl_title, "field 'mTitleGroup'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_news_rl_out, "field 'mOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind hits the check above and throws
    // instead of silently running again.
    this.target = null;

    target.swipeToLoadLayout = null;
    target.recyclerView = null;
    target.mBar = null;
    target.mTitleGroup = null;
    target.mOut = null;
  }
}
