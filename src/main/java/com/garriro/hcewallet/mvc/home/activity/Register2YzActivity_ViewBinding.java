/*
 * Connects Register2YzActivity to its layout. The constructor looks up each annotated view in the
 * given root and stores it in the activity's field. Clicks on back, tv_send_code and tv_xyb are
 * routed to the activity's onClick through debouncing listeners. Those three clickable views are
 * also kept here, so unbind can detach their listeners after clearing the activity's fields; a
 * second unbind throws.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class Register2YzActivity_ViewBinding implements Unbinder {
  private Register2YzActivity target;

  /**
   * Holds the back view so unbind can still remove its listener after the activity's field has
   * been nulled.
   */
  private View view2131230937;

  private View view2131232154;

  private View view2131232232;

  @UiThread
  public Register2YzActivity_ViewBinding(Register2YzActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the activity's own
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2YzActivity_ViewBinding(final Register2YzActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks the id, so a missing
    // view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230937 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    view2131232154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xyb, "field 'tv_xyb' and method 'onClick'");
    target.tv_xyb = Utils.castView(view, R.id.tv_xyb, "field 'tv_xyb'", TextView.class);
    view2131232232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zym_name = Utils.findRequiredViewAsType(source, R.id.tv_zym_name, "field 'tv_zym_name'", TextView.class);
    target.tv_yzm_send_status = Utils.findRequiredViewAsType(source, R.id.tv_yzm_send_status, "field 'tv_yzm_send_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2YzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.back = null;
    target.edit_yzm = null;
    target.tv_send_code = null;
    target.tv_xyb = null;
    target.tv_zym_name = null;
    target.tv_yzm_send_status = null;

    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131232154.setOnClickListener(null);
    view2131232154 = null;
    view2131232232.setOnClickListener(null);
    view2131232232 = null;
  }
}
