/*
 * Binds CheckEvidenceActivity's five annotated view fields, four text views and the image grid, by
 * id under a root view. unbind sets the same fields to null and throws if it is called a second
 * time.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.CustomGridView;

public class CheckEvidenceActivity_ViewBinding implements Unbinder {
  private CheckEvidenceActivity target;

  @UiThread
  public CheckEvidenceActivity_ViewBinding(CheckEvidenceActivity target) {
    // Searches from the window's decor view, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckEvidenceActivity_ViewBinding(CheckEvidenceActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, with the quoted field description in the
    // error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'mTvCredit'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvDecribe = Utils.findRequiredViewAsType(source, R.id.tv_decribe, "field 'mTvDecribe'", TextView.class);
    target.mCgvImg = Utils.findRequiredViewAsType(source, R.id.cgv_img, "field 'mCgvImg'", CustomGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckEvidenceActivity target = this.target;
    // target is cleared before the fields are nulled, so a repeat call always hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvCredit = null;
    target.mTvTime = null;
    target.mTvDecribe = null;
    target.mCgvImg = null;
  }
}
