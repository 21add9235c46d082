/*
 * Binds ShareActivity's layout views into the activity's @BindView fields and clears them again in
 * unbind. The constructor fetches each view by resource id under a root view with a type check,
 * then assigns it; unbind nulls the same fields and may run only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

/**
 * Keeps the bound activity until unbind; a null target means the bindings were already cleared.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The decor view is the search root here, so the activity's layout must already be set when
    // the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Every lookup is typed: a missing id or a view of another class throws IllegalStateException
    // naming the quoted field, so a layout change that drops one of these ids fails at bind time.
    target.mIvInvatationArrow = Utils.findRequiredViewAsType(source, R.id.iv_invatation_arrow, "field 'mIvInvatationArrow'", ImageView.class);
    target.mTvInvatationDescribe = Utils.findRequiredViewAsType(source, R.id.tv_invatation_describe, "field 'mTvInvatationDescribe'", TextView.class);
    target.mTvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'mTvInvitation'", TextView.class);
    target.mTvCopyInvitation = Utils.findRequiredViewAsType(source, R.id.tv_copy_invitation, "field 'mTvCopyInvitation'", TextView.class);
    target.mRlInvatation = Utils.findRequiredViewAsType(source, R.id.rl_invatation, "field 'mRlInvatation'", RelativeLayout.class);
    target.mIvLinkArrow = Utils.findRequiredViewAsType(source, R.id.iv_link_arrow, "field 'mIvLinkArrow'", ImageView.class);
    target.mTvLinkDescribe = Utils.findRequiredViewAsType(source, R.id.tv_link_describe, "field 'mTvLinkDescribe'", TextView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'mTvLink'", TextView.class);
    target.mTvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_mylevel_shareactivity, "field 'mTvMyLevel'", TextView.class);
    target.mRlLink = Utils.findRequiredViewAsType(source, R.id.rl_link, "field 'mRlLink'", RelativeLayout.class);
    target.mIvCodeArrow = Utils.findRequiredViewAsType(source, R.id.iv_code_arrow, "field 'mIvCodeArrow'", ImageView.class);
    target.mIvXcode = Utils.findRequiredViewAsType(source, R.id.iv_xcode, "field 'mIvXcode'", ImageView.class);
    target.mRlXcode = Utils.findRequiredViewAsType(source, R.id.rl_xcode, "field 'mRlXcode'", RelativeLayout.class);
    target.mTvCopyLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'mTvCopyLink'", TextView.class);
    target.mIvRecommandArrow = Utils.findRequiredViewAsType(source, R.id.iv_recommand_arrow, "field 'mIvRecommandArrow'", ImageView.class);
    target.mRlRecommand = Utils.findRequiredViewAsType(source, R.id.rl_recommand, "field 'mRlRecommand'", RelativeLayout.class);
    target.mLlRecommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'mLlRecommand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A repeated unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no references to its views
    // after unbinding.
    target.mIvInvatationArrow = null;
    target.mTvInvatationDescribe = null;
    target.mTvInvitation = null;
    target.mTvCopyInvitation = null;
    target.mRlInvatation = null;
    target.mIvLinkArrow = null;
    target.mTvLinkDescribe = null;
    target.mTvLink = null;
    target.mTvMyLevel = null;
    target.mRlLink = null;
    target.mIvCodeArrow = null;
    target.mIvXcode = null;
    target.mRlXcode = null;
    target.mTvCopyLink = null;
    target.mIvRecommandArrow = null;
    target.mRlRecommand = null;
    target.mLlRecommand = null;
  }
}
