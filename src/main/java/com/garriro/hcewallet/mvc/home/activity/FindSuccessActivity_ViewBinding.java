/*
 * Binds FindSuccessActivity's three views and routes clicks on find_success_finish and
 * find_success_btn to its onViewClicked. The two clickable views are kept in fields so unbind can
 * detach their listeners as well as null the activity's fields. The constructors, like unbind, are
 * marked for the UI thread.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class FindSuccessActivity_ViewBinding implements Unbinder {
  private FindSuccessActivity target;

  /**
   * The find_success_finish view, kept so unbind can remove its click listener.
   */
  private View view2131231159;

  /**
   * The find_success_btn view, kept for the same reason.
   */
  private View view2131231158;

  @UiThread
  public FindSuccessActivity_ViewBinding(FindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindSuccessActivity_ViewBinding(final FindSuccessActivity target, View source) {
    this.target = target;

    View view;
    // No cast is needed, because the field is declared as a plain View.
    target.findSuccessTab = Utils.findRequiredView(source, R.id.find_success_tab, "field 'findSuccessTab'");
    view = Utils.findRequiredView(source, R.id.find_success_finish, "field 'findSuccessFinish' and method 'onViewClicked'");
    // The same looked-up view is cast for the field and then reused for the listener below.
    target.findSuccessFinish = Utils.castView(view, R.id.find_success_finish, "field 'findSuccessFinish'", RelativeLayout.class);
    view2131231159 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which helps prevent a double tap from
    // calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_success_btn, "field 'findSuccessBtn' and method 'onViewClicked'");
    target.findSuccessBtn = Utils.castView(view, R.id.find_success_btn, "field 'findSuccessBtn'", TextView.class);
    view2131231158 = view;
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
    FindSuccessActivity target = this.target;
    // Throws on a second unbind, as in FindPswActivity_ViewBinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findSuccessTab = null;
    target.findSuccessFinish = null;
    target.findSuccessBtn = null;

    // Removing the listeners drops their references to target along with the activity's fields.
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231158.setOnClickListener(null);
    view2131231158 = null;
  }
}
