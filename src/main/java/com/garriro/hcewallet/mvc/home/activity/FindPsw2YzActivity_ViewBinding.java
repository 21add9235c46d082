/*
 * Connects FindPsw2YzActivity to its layout: the two-argument constructor looks up each view by
 * id, stores it in the activity's fields, and routes taps on the send-code and next buttons to the
 * activity's single onClick. The one-argument constructor searches the activity's decor view.
 * unbind undoes this and may run only once.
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

public class FindPsw2YzActivity_ViewBinding implements Unbinder {
  private FindPsw2YzActivity target;

  private View tvSendCodeView;
  private View tvXybView;

  @UiThread
  public FindPsw2YzActivity_ViewBinding(FindPsw2YzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsw2YzActivity_ViewBinding(final FindPsw2YzActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description if the id is missing or of the wrong
    // type, so the layout must hold all five views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    View view;
    // The clickable views are also kept here so unbind can detach their listeners after it has
    // nulled the activity's fields.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops a tap that comes too soon after one already handled, then
    // passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xyb, "field 'tv_xyb' and method 'onClick'");
    target.tv_xyb = Utils.castView(view, R.id.tv_xyb, "field 'tv_xyb'", TextView.class);
    tvXybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zym_name = Utils.findRequiredViewAsType(source, R.id.tv_zym_name, "field 'tv_zym_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPsw2YzActivity target = this.target;
    // A second call throws here instead of going on to touch views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edit_yzm = null;
    target.tv_send_code = null;
    target.tv_xyb = null;
    target.tv_zym_name = null;

    // Removing the listeners means the views no longer hold the activity through them.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvXybView.setOnClickListener(null);
    tvXybView = null;
  }
}
