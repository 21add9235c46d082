/*
 * Binds a TurnoutDialog's turnout_no and turnout_yes text views to its fields and sends clicks on
 * either to onViewClicked with the clicked view. The view references are kept here so that unbind
 * can remove both listeners after clearing the dialog's fields. A second unbind throws.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class TurnoutDialog_ViewBinding implements Unbinder {
  private TurnoutDialog target;

  private View viewTurnoutNo;

  private View viewTurnoutYes;

  @UiThread
  public TurnoutDialog_ViewBinding(TurnoutDialog target) {
    // The decor view is the lookup root, so setContentView must already have run; a missing id
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoutDialog_ViewBinding(final TurnoutDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.turnout_no, "field 'turnoutNo' and method 'onViewClicked'");
    target.turnoutNo = Utils.castView(view, R.id.turnout_no, "field 'turnoutNo'", TextView.class);
    viewTurnoutNo = view;
    // The debounced listener drops rapid repeat taps, so each burst of clicks calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turnout_yes, "field 'turnoutYes' and method 'onViewClicked'");
    target.turnoutYes = Utils.castView(view, R.id.turnout_yes, "field 'turnoutYes'", TextView.class);
    viewTurnoutYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    TurnoutDialog target = this.target;
    // A cleared target marks the binding as spent; a repeat call fails here before anything is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnoutNo = null;
    target.turnoutYes = null;

    // Detaching through the stored views still works after the target's fields are nulled above.
    viewTurnoutNo.setOnClickListener(null);
    viewTurnoutNo = null;
    viewTurnoutYes.setOnClickListener(null);
    viewTurnoutYes = null;
  }
}
