/*
 * Fills and clears the @BindView fields of AboutSettingActivity. A constructor looks up each view
 * by id in a root view and assigns it to the activity, and unbind sets those same fields back to
 * null. The Utils.findRequired* lookups throw an exception that names the field when an id is
 * missing, so the layout must contain all five ids.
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

public class AboutSettingActivity_ViewBinding implements Unbinder {
  private AboutSettingActivity target;

  @UiThread
  public AboutSettingActivity_ViewBinding(AboutSettingActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutSettingActivity_ViewBinding(AboutSettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts to the given class, so a layout view of another type makes
    // construction fail here.
    target.tvNotesSecond = Utils.findRequiredViewAsType(source, R.id.tv_notes_second, "field 'tvNotesSecond'", TextView.class);
    target.tvNotesThird = Utils.findRequiredViewAsType(source, R.id.tv_notes_third, "field 'tvNotesThird'", TextView.class);
    target.mBar = Utils.findRequiredView(source, R.id.activity_about_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_about_title, "field 'mTitleParent'", RelativeLayout.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_about_rl_out, "field 'out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutSettingActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotesSecond = null;
    target.tvNotesThird = null;
    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
  }
}
