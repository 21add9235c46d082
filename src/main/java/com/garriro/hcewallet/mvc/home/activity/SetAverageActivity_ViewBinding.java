/*
 * Binds the ten views of SetAverageActivity. The constructor looks each id up under a source view
 * and stores the view in the matching field of the activity, and unbind clears those fields again;
 * a binder can be unbound only once.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.garriro.hcewallet.R;

public class SetAverageActivity_ViewBinding implements Unbinder {
  private SetAverageActivity target;

  @UiThread
  public SetAverageActivity_ViewBinding(SetAverageActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAverageActivity_ViewBinding(SetAverageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing from the
    // layout, rather than leaving the field null.
    target.mTvma5 = Utils.findRequiredViewAsType(source, R.id.tvma5, "field 'mTvma5'", TextView.class);
    target.mTgma5 = Utils.findRequiredViewAsType(source, R.id.tgma5, "field 'mTgma5'", SwitchButton.class);
    target.mTvma10 = Utils.findRequiredViewAsType(source, R.id.tvma10, "field 'mTvma10'", TextView.class);
    target.mTgma10 = Utils.findRequiredViewAsType(source, R.id.tgma10, "field 'mTgma10'", SwitchButton.class);
    target.mTvma30 = Utils.findRequiredViewAsType(source, R.id.tvma30, "field 'mTvma30'", TextView.class);
    target.mTgma30 = Utils.findRequiredViewAsType(source, R.id.tgma30, "field 'mTgma30'", SwitchButton.class);
    target.mTvma60 = Utils.findRequiredViewAsType(source, R.id.tvma60, "field 'mTvma60'", TextView.class);
    target.mTgma60 = Utils.findRequiredViewAsType(source, R.id.tgma60, "field 'mTgma60'", SwitchButton.class);
    target.mTvma120 = Utils.findRequiredViewAsType(source, R.id.tvma120, "field 'mTvma120'", TextView.class);
    target.mTgma120 = Utils.findRequiredViewAsType(source, R.id.tgma120, "field 'mTgma120'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAverageActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvma5 = null;
    target.mTgma5 = null;
    target.mTvma10 = null;
    target.mTgma10 = null;
    target.mTvma30 = null;
    target.mTgma30 = null;
    target.mTvma60 = null;
    target.mTgma60 = null;
    target.mTvma120 = null;
    target.mTgma120 = null;
  }
}
