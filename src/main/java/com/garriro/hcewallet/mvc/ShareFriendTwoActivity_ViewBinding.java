/*
 * Binds the activity's view fields by looking up each id in a view tree, and clears those fields
 * again on unbind. The one-argument constructor uses the window's decor view as the tree, so the
 * content view must already be set. The required-view lookups throw when an id is missing or has
 * the wrong type, naming the field in the message.
 */
package com.garriro.hcewallet.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ShareFriendTwoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is what marks the binding as already cleared.
   */
  private ShareFriendTwoActivity target;

  @UiThread
  public ShareFriendTwoActivity_ViewBinding(ShareFriendTwoActivity target) {
    // Every lookup below searches this whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendTwoActivity_ViewBinding(ShareFriendTwoActivity target, View source) {
    this.target = target;

    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_share_rl_out, "field 'mOut'", RelativeLayout.class);
    target.mBar = Utils.findRequiredView(source, R.id.activity_share_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_share_title, "field 'mTitleParent'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.sharpeople = Utils.findRequiredViewAsType(source, R.id.sharpeople, "field 'sharpeople'", RecyclerView.class);
    target.tv_pro_num = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tv_pro_num'", TextView.class);
    target.me_pro_num = Utils.findRequiredViewAsType(source, R.id.me_pro_num, "field 'me_pro_num'", TextView.class);
    target.rl_topNum = Utils.findRequiredViewAsType(source, R.id.rl_topNum, "field 'rl_topNum'", RelativeLayout.class);
    target.me_topNum = Utils.findRequiredViewAsType(source, R.id.me_topNum, "field 'me_topNum'", RelativeLayout.class);
    target.backGetreward = Utils.findRequiredViewAsType(source, R.id.back_getreward, "field 'backGetreward'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendTwoActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view hierarchy once it is unbound.
    target.mOut = null;
    target.mBar = null;
    target.mTitleParent = null;
    target.tv_title = null;
    target.sharpeople = null;
    target.tv_pro_num = null;
    target.me_pro_num = null;
    target.rl_topNum = null;
    target.me_topNum = null;
    target.backGetreward = null;
  }
}
