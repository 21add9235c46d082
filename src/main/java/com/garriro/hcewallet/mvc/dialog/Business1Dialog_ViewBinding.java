/*
 * Binds Business1Dialog's edit_pass field and its two LinearLayout buttons from the window, and
 * forwards clicks on both buttons to onViewClicked through debouncing listeners. unbind undoes
 * this and may run only once.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class Business1Dialog_ViewBinding implements Unbinder {
  private Business1Dialog target;

  /**
   * Button views kept so unbind can detach their listeners.
   */
  private View view2131231863;

  private View view2131231864;

  @UiThread
  public Business1Dialog_ViewBinding(Business1Dialog target) {
    // The decor view is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Business1Dialog_ViewBinding(final Business1Dialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.turnout_no, "field 'turnoutNo' and method 'onViewClicked'");
    // castView throws if this layout's turnout_no is not a LinearLayout.
    target.turnoutNo = Utils.castView(view, R.id.turnout_no, "field 'turnoutNo'", LinearLayout.class);
    view2131231863 = view;
    // Debouncing drops rapid repeat taps, so a double tap on a button is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.turnout_yes, "field 'turnoutYes' and method 'onViewClicked'");
    target.turnoutYes = Utils.castView(view, R.id.turnout_yes, "field 'turnoutYes'", LinearLayout.class);
    view2131231864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password field gets no listener, only a typed lookup that throws if the view is missing.
    target.edit_pass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'edit_pass'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Business1Dialog target = this.target;
    // A second unbind fails fast because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnoutNo = null;
    target.turnoutYes = null;
    target.edit_pass = null;

    // Listeners are removed before the references are dropped.
    view2131231863.setOnClickListener(null);
    view2131231863 = null;
    view2131231864.setOnClickListener(null);
    view2131231864 = null;
  }
}
