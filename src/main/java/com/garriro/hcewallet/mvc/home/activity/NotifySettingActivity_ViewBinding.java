/*
 * Butter Knife binding for NotifySettingActivity. The constructor looks up each bound id under a
 * root view and stores the typed view in the activity field. unbind clears those fields again and
 * may be called only once.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.garriro.hcewallet.R;

public class NotifySettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it there is how a second unbind is detected.
   */
  private NotifySettingActivity target;

  @UiThread
  public NotifySettingActivity_ViewBinding(NotifySettingActivity target) {
    // With no root given, lookups start from the activity window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotifySettingActivity_ViewBinding(NotifySettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type; the quoted field
    // text appears in that error.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mEtPriceUp = Utils.findRequiredViewAsType(source, R.id.et_price_up, "field 'mEtPriceUp'", EditText.class);
    target.mTgPriceUp = Utils.findRequiredViewAsType(source, R.id.tg_price_up, "field 'mTgPriceUp'", SwitchButton.class);
    target.mEtPriceDown = Utils.findRequiredViewAsType(source, R.id.et_price_down, "field 'mEtPriceDown'", EditText.class);
    target.mTgPriceDown = Utils.findRequiredViewAsType(source, R.id.tg_price_down, "field 'mTgPriceDown'", SwitchButton.class);
    target.mEtPercent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'mEtPercent'", EditText.class);
    target.mTgPercent = Utils.findRequiredViewAsType(source, R.id.tg_percent, "field 'mTgPercent'", SwitchButton.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifySettingActivity target = this.target;
    // A repeated unbind fails fast rather than silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTotal = null;
    target.mEtPriceUp = null;
    target.mTgPriceUp = null;
    target.mEtPriceDown = null;
    target.mTgPriceDown = null;
    target.mEtPercent = null;
    target.mTgPercent = null;
    target.mTvName = null;
    target.mTvRate = null;
  }
}
