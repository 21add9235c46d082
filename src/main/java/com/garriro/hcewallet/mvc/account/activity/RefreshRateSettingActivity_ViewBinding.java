/*
 * Attaches RefreshRateSettingActivity's three check-mark images and three clickable rows to views
 * in its layout, and nulls them again on unbind. Both constructors must run on the UI thread.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class RefreshRateSettingActivity_ViewBinding implements Unbinder {
  private RefreshRateSettingActivity target;

  @UiThread
  public RefreshRateSettingActivity_ViewBinding(RefreshRateSettingActivity target) {
    // Without an explicit root, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefreshRateSettingActivity_ViewBinding(RefreshRateSettingActivity target, View source) {
    this.target = target;

    // Each id must exist in the source view and match the named type; otherwise the lookup fails
    // with a message naming the field. So the layout must contain all six views before init sets
    // the row click listeners.
    target.imgRealTimeSelect = Utils.findRequiredViewAsType(source, R.id.img_real_time_select, "field 'imgRealTimeSelect'", ImageView.class);
    target.rlRealTime = Utils.findRequiredViewAsType(source, R.id.rl_real_time, "field 'rlRealTime'", RelativeLayout.class);
    target.img5SecondSelect = Utils.findRequiredViewAsType(source, R.id.img_5_second_select, "field 'img5SecondSelect'", ImageView.class);
    target.rl5Second = Utils.findRequiredViewAsType(source, R.id.rl_5_second, "field 'rl5Second'", RelativeLayout.class);
    target.imgWifiSelect = Utils.findRequiredViewAsType(source, R.id.img_wifi_select, "field 'imgWifiSelect'", ImageView.class);
    target.rlWifi = Utils.findRequiredViewAsType(source, R.id.rl_wifi, "field 'rlWifi'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefreshRateSettingActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled before the six fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRealTimeSelect = null;
    target.rlRealTime = null;
    target.img5SecondSelect = null;
    target.rl5Second = null;
    target.imgWifiSelect = null;
    target.rlWifi = null;
  }
}
