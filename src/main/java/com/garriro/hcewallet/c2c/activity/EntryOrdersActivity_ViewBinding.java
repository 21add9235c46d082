/*
 * Binds the six views of EntryOrdersActivity's layout into its @BindView fields and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root, so the content
 * view must be set before binding. A missing id or a view of the wrong type makes butterknife's
 * Utils throw, naming the field.
 */
package com.garriro.hcewallet.c2c.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.MyViewPager;

public class EntryOrdersActivity_ViewBinding implements Unbinder {
  private EntryOrdersActivity target;

  @UiThread
  public EntryOrdersActivity_ViewBinding(EntryOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryOrdersActivity_ViewBinding(EntryOrdersActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.activity_order_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_out, "field 'mOut'", RelativeLayout.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.activity_order_rl_order, "field 'order'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.host_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The pager must be the MyViewPager subclass, since init calls its setScroll.
    target.mEntryOrderPager = Utils.findRequiredViewAsType(source, R.id.entry_order_vp, "field 'mEntryOrderPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryOrdersActivity target = this.target;
    // unbind is one-shot; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mBar = null;
    target.mTitleParent = null;
    target.mOut = null;
    target.order = null;
    target.mTabLayout = null;
    target.mEntryOrderPager = null;
  }
}
