/*
 * Binds and releases the two TextViews of CurrencyIntroFragment: the constructor looks each one up
 * by id in the given root view and assigns it to the fragment field, and unbind clears those
 * fields.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CurrencyIntroFragment_ViewBinding implements Unbinder {
  private CurrencyIntroFragment target;

  @UiThread
  public CurrencyIntroFragment_ViewBinding(CurrencyIntroFragment target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyIntroFragment target = this.target;
    // unbind works once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
  }
}
