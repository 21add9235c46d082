/*
 * Binds a TurnoutDialog2's two text views, turnout_no and turnout_yes, to its fields and sends
 * clicks on both to its one onViewClicked handler, which gets the clicked view to tell them apart.
 * The constructor looks the views up under a root view and keeps its own references to them so
 * that unbind can detach the listeners. unbind clears the dialog's fields and listeners and may
 * run only once.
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

public class TurnoutDialog2_ViewBinding implements Unbinder {
  private TurnoutDialog2 target;

  private View viewTurnoutNo;

  private View viewTurnoutYes;

  @UiThread
  public TurnoutDialog2_ViewBinding(TurnoutDialog2 target) {
    // Searches from the window's decor view, so the dialog's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoutDialog2_ViewBinding(final TurnoutDialog2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.turnout_no, "field 'turnoutNo' and method 'onViewClicked'");
    target.turnoutNo = Utils.castView(view, R.id.turnout_no, "field 'turnoutNo'", TextView.class);
    viewTurnoutNo = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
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
    TurnoutDialog2 target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnoutNo = null;
    target.turnoutYes = null;

    // Listeners are removed through the kept view references because the dialog's own fields were
    // just nulled.
    viewTurnoutNo.setOnClickListener(null);
    viewTurnoutNo = null;
    viewTurnoutYes.setOnClickListener(null);
    viewTurnoutYes = null;
  }
}
