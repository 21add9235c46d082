/*
 * Binds the RecyclerView of SetTargetTypeActivity into its mRvList field and clears it again on
 * unbind, which may run only once; a second call throws.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class SetTargetTypeActivity_ViewBinding implements Unbinder {
  private SetTargetTypeActivity target;

  @UiThread
  public SetTargetTypeActivity_ViewBinding(SetTargetTypeActivity target) {
    // Searches the window's decor view, so the layout must be set on the activity first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTargetTypeActivity_ViewBinding(SetTargetTypeActivity target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTargetTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
