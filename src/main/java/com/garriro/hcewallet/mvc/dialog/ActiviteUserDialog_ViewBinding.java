/*
 * Connects ActiviteUserDialog's two TextView fields to views found in its window and routes clicks
 * on both to onViewClicked, and unbind reverses each step. Construction needs the dialog's content
 * view to be set already, and unbind may be called only once.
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

public class ActiviteUserDialog_ViewBinding implements Unbinder {
  private ActiviteUserDialog target;

  /**
   * Views kept so unbind can detach their click listeners.
   */
  private View view2131231863;

  private View view2131231864;

  @UiThread
  public ActiviteUserDialog_ViewBinding(ActiviteUserDialog target) {
    // Uses the dialog's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActiviteUserDialog_ViewBinding(final ActiviteUserDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in the message,
    // and castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.turnout_no, "field 'turnoutNo' and method 'onViewClicked'");
    target.turnoutNo = Utils.castView(view, R.id.turnout_no, "field 'turnoutNo'", TextView.class);
    view2131231863 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turnout_yes, "field 'turnoutYes' and method 'onViewClicked'");
    target.turnoutYes = Utils.castView(view, R.id.turnout_yes, "field 'turnoutYes'", TextView.class);
    view2131231864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiviteUserDialog target = this.target;
    // A second call fails fast instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnoutNo = null;
    target.turnoutYes = null;

    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131231864.setOnClickListener(null);
    view2131231864 = null;
  }
}
