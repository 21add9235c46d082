/*
 * Looks up the article screen's status-bar placeholder, title group, title text, back icon and
 * WebView by id and assigns them to the activity's fields. The one-argument constructor searches
 * the window's decor view, so it only works once the activity's layout is set. unbind nulls every
 * field and may be called only once per binding.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class NewsContentActivity_ViewBinding implements Unbinder {
  private NewsContentActivity target;

  @UiThread
  public NewsContentActivity_ViewBinding(NewsContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsContentActivity_ViewBinding(NewsContentActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_news_bar, "field 'mBar'");
    target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.activity_news_rl_title, "field 'mTitleGroup'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_news_tv_title, "field 'mTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.activity_news_iv_back, "field 'mBack'", ImageView.class);
    // A missing id or a view of the wrong class makes the lookup throw with the field name, before
    // the activity uses any of these fields.
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsContentActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so the fields below are
    // nulled just once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleGroup = null;
    target.mTitle = null;
    target.mBack = null;
    target.mWvContent = null;
  }
}
