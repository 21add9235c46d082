/*
 * Connects the views in WebActivity's layout to its annotated fields, and clears them again. The
 * one-argument constructor searches the window's decor view. Each lookup names the field in its
 * error if the id is missing or the view has the wrong type. unbind works once only.
 */
package com.garriro.hcewallet.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.WbLoadingProgresBar;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the whole window as the search root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    target.mWbpbLoadview = Utils.findRequiredViewAsType(source, R.id.wbpb_loadview, "field 'mWbpbLoadview'", WbLoadingProgresBar.class);
    target.mBar = Utils.findRequiredView(source, R.id.activity_web_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_web_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.activity_web_tv_title, "field 'mTitle'", TextView.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_web_rl_out, "field 'out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's progress callback finds mWbpbLoadview null and returns early
    // instead of touching a released view.
    target.mWvContent = null;
    target.mWbpbLoadview = null;
    target.mBar = null;
    target.mTitleParent = null;
    target.mTitle = null;
    target.out = null;
  }
}
