/*
 * Binds the views of C2CDataActivity's layout into its @BindView fields and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the activity's
 * content view must already be set. Every lookup is required: a missing id or a view of the wrong
 * type makes butterknife's Utils throw, naming the field in the message.
 */
package com.garriro.hcewallet.c2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class C2CDataActivity_ViewBinding implements Unbinder {
  private C2CDataActivity target;

  @UiThread
  public C2CDataActivity_ViewBinding(C2CDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C2CDataActivity_ViewBinding(C2CDataActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_order_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_out, "field 'mOut'", RelativeLayout.class);
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.data_fl, "field 'mDataLayout'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    C2CDataActivity target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mBar = null;
    target.mTitleParent = null;
    target.mOut = null;
    target.mDataLayout = null;
    target.mRefreshLayout = null;
  }
}
