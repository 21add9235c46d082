/*
 * Wires the savings activity's grid, total text, and roll-out and roll-in views into its fields.
 * Clicks on the last two go to the activity's onClick through debouncing listeners. The
 * constructor must run before the activity reads those fields. unbind nulls the fields, detaches
 * both click listeners, and may be called only once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class FenRunTreasureActivity_ViewBinding implements Unbinder {
  private FenRunTreasureActivity target;

  /**
   * The roll-out view is kept here so unbind can remove the click listener set on it.
   */
  private View view2131231882;

  /**
   * The roll-in view is kept here for the same reason.
   */
  private View view2131231881;

  @UiThread
  public FenRunTreasureActivity_ViewBinding(FenRunTreasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenRunTreasureActivity_ViewBinding(final FenRunTreasureActivity target, View source) {
    this.target = target;

    View view;
    target.rvFenRun = Utils.findRequiredViewAsType(source, R.id.rvFenRun, "field 'rvFenRun'", RecyclerView.class);
    target.tvFenRunTotalNum = Utils.findRequiredViewAsType(source, R.id.tvFenRunTotalNum, "field 'tvFenRunTotalNum'", TextView.class);
    // One lookup serves two purposes: the found view is cast into the typed field and also becomes
    // the click source.
    view = Utils.findRequiredView(source, R.id.tvRollOut, "field 'tvRollOut' and method 'onClick'");
    target.tvRollOut = Utils.castView(view, R.id.tvRollOut, "field 'tvRollOut'", TextView.class);
    view2131231882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRollIn, "field 'tvRollIn' and method 'onClick'");
    target.tvRollIn = Utils.castView(view, R.id.tvRollIn, "field 'tvRollIn'", TextView.class);
    view2131231881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenRunTreasureActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFenRun = null;
    target.tvFenRunTotalNum = null;
    target.tvRollOut = null;
    target.tvRollIn = null;

    view2131231882.setOnClickListener(null);
    view2131231882 = null;
    view2131231881.setOnClickListener(null);
    view2131231881 = null;
  }
}
