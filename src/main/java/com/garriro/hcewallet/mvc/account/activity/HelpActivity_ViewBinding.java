/*
 * Binds lvHelp from the layout into HelpActivity and clears it again in unbind; this binding sets
 * no click listeners, so unbind only has a field to null.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The search root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    View view;
    // A layout without lv_help, or with a view there that is not a ListView, fails here at bind
    // time.
    view = Utils.findRequiredView(source, R.id.lv_help, "field 'lvHelp'");
    target.lvHelp = Utils.castView(view, R.id.lv_help, "field 'lvHelp'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvHelp = null;
  }
}
