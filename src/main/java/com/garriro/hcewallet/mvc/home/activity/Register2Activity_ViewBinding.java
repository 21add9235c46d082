/*
 * Binds the nineteen views of a Register2Activity layout to the activity's fields, and connects
 * the nine clickable ones to Register2Activity.onClick. Those nine are exactly the ids listed in
 * the annotation on onClick. Lookups run in the constructor and fail at once when an id is missing
 * or has the wrong view type, so the activity's layout must be set first. unbind clears every
 * field and listener and throws if it is called again.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class Register2Activity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null here marks the binding as already released.
   */
  private Register2Activity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the activity's fields
   * are nulled.
   */
  private View backClick;
  private View relateAreaCodeClick;
  private View llCloseClick;
  private View emailRegisterClick;
  private View phoneRegisterClick;
  private View imageYzmClick;
  private View phoneXybClick;
  private View imageYzmEmailClick;
  private View emailXybClick;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // Searching from the decor view finds ids anywhere in the window, so this constructor needs no
    // separate root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks that the id exists and castView checks that the view is a TextView.
    // The quoted text names the field and the method in the error that either check raises.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClick = view;
    // All nine listeners forward to the single onClick, whose switch on getId picks the action.
    // The debouncing base class drops a click that arrives before the previous click's re-enable
    // has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_areaCode, "field 'relate_areaCode' and method 'onClick'");
    target.relate_areaCode = Utils.castView(view, R.id.relate_areaCode, "field 'relate_areaCode'", RelativeLayout.class);
    relateAreaCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need a field but no click handler use the combined find-and-cast call.
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_countryCode, "field 'tvCountryCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'll_close' and method 'onClick'");
    target.ll_close = Utils.castView(view, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    llCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_register, "field 'tv_email_register' and method 'onClick'");
    target.tv_email_register = Utils.castView(view, R.id.tv_email_register, "field 'tv_email_register'", TextView.class);
    emailRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_register, "field 'tv_phone_register' and method 'onClick'");
    target.tv_phone_register = Utils.castView(view, R.id.tv_phone_register, "field 'tv_phone_register'", TextView.class);
    phoneRegisterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_phone_register = Utils.findRequiredViewAsType(source, R.id.ll_phone_register, "field 'll_phone_register'", LinearLayout.class);
    target.ll_register_email = Utils.findRequiredViewAsType(source, R.id.ll_register_email, "field 'll_register_email'", LinearLayout.class);
    target.tv_register_name = Utils.findRequiredViewAsType(source, R.id.tv_register_name, "field 'tv_register_name'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_yzm, "field 'image_yzm' and method 'onClick'");
    target.image_yzm = Utils.castView(view, R.id.image_yzm, "field 'image_yzm'", ImageView.class);
    imageYzmClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_xyb, "field 'tv_phone_xyb' and method 'onClick'");
    target.tv_phone_xyb = Utils.castView(view, R.id.tv_phone_xyb, "field 'tv_phone_xyb'", TextView.class);
    phoneXybClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // account_close and account_close2 get fields but no listener, so taps on them never reach
    // onClick.
    target.account_close = Utils.findRequiredViewAsType(source, R.id.account_close, "field 'account_close'", ImageView.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.account_close2 = Utils.findRequiredViewAsType(source, R.id.account_close2, "field 'account_close2'", ImageView.class);
    target.edit_yzm_email = Utils.findRequiredViewAsType(source, R.id.edit_yzm_email, "field 'edit_yzm_email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_yzm_email, "field 'image_yzm_email' and method 'onClick'");
    target.image_yzm_email = Utils.castView(view, R.id.image_yzm_email, "field 'image_yzm_email'", ImageView.class);
    imageYzmEmailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_xyb, "field 'tv_email_xyb' and method 'onClick'");
    target.tv_email_xyb = Utils.castView(view, R.id.tv_email_xyb, "field 'tv_email_xyb'", TextView.class);
    emailXybClick = view;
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
    Register2Activity target = this.target;
    // target is nulled before anything else, so a repeated call throws here instead of calling
    // setOnClickListener on click fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.relate_areaCode = null;
    target.tvCountryCode = null;
    target.ll_close = null;
    target.tv_email_register = null;
    target.tv_phone_register = null;
    target.ll_phone_register = null;
    target.ll_register_email = null;
    target.tv_register_name = null;
    target.edit_phone = null;
    target.image_yzm = null;
    target.edit_yzm = null;
    target.tv_phone_xyb = null;
    target.account_close = null;
    target.edit_email = null;
    target.account_close2 = null;
    target.edit_yzm_email = null;
    target.image_yzm_email = null;
    target.tv_email_xyb = null;

    // Setting each listener to null removes the anonymous listener that captured the activity, so
    // a view kept alive elsewhere no longer holds the activity.
    backClick.setOnClickListener(null);
    backClick = null;
    relateAreaCodeClick.setOnClickListener(null);
    relateAreaCodeClick = null;
    llCloseClick.setOnClickListener(null);
    llCloseClick = null;
    emailRegisterClick.setOnClickListener(null);
    emailRegisterClick = null;
    phoneRegisterClick.setOnClickListener(null);
    phoneRegisterClick = null;
    imageYzmClick.setOnClickListener(null);
    imageYzmClick = null;
    phoneXybClick.setOnClickListener(null);
    phoneXybClick = null;
    imageYzmEmailClick.setOnClickListener(null);
    imageYzmEmailClick = null;
    emailXybClick.setOnClickListener(null);
    emailXybClick = null;
  }
}
