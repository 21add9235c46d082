/*
 * Connects FindPsw2Activity's fields to views found by id, routes clicks on eight of those views
 * to its onClick, and undoes both in unbind. The clickable views are also held in this object's
 * own fields, so unbind can remove their listeners after the activity's references are cleared.
 * Each listener is a ButterKnife DebouncingOnClickListener, which filters rapid repeated clicks
 * before calling doClick.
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

public class FindPsw2Activity_ViewBinding implements Unbinder {
  private FindPsw2Activity target;

  /**
   * Each clickable view is held here, apart from the activity fields, so unbind can still reach it
   * after those fields are nulled.
   */
  private View backView;
  private View relateAreaCodeView;
  private View tvEmailRegisterView;
  private View tvPhoneRegisterView;
  private View imageYzmView;
  private View tvPhoneXybView;
  private View editYzmEmailView;
  private View tvEmailXybView;

  @UiThread
  public FindPsw2Activity_ViewBinding(FindPsw2Activity target) {
    // Searches from the window's decor view, so the activity's content layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsw2Activity_ViewBinding(final FindPsw2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, and castView then checks
    // the type; the description names both the field and onClick because this view serves both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view, so the activity's switch on getId picks the branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relate_areaCode, "field 'relate_areaCode' and method 'onClick'");
    target.relate_areaCode = Utils.castView(view, R.id.relate_areaCode, "field 'relate_areaCode'", RelativeLayout.class);
    relateAreaCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and type-checked in a single call.
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_countryCode, "field 'tvCountryCode'", TextView.class);
    target.ll_close = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'll_close'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_email_register, "field 'tv_email_register' and method 'onClick'");
    target.tv_email_register = Utils.castView(view, R.id.tv_email_register, "field 'tv_email_register'", TextView.class);
    tvEmailRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_register, "field 'tv_phone_register' and method 'onClick'");
    target.tv_phone_register = Utils.castView(view, R.id.tv_phone_register, "field 'tv_phone_register'", TextView.class);
    tvPhoneRegisterView = view;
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
    imageYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_yzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'edit_yzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_xyb, "field 'tv_phone_xyb' and method 'onClick'");
    target.tv_phone_xyb = Utils.castView(view, R.id.tv_phone_xyb, "field 'tv_phone_xyb'", TextView.class);
    tvPhoneXybView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.account_close = Utils.findRequiredViewAsType(source, R.id.account_close, "field 'account_close'", ImageView.class);
    target.edit_email = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'edit_email'", EditText.class);
    target.account_close2 = Utils.findRequiredViewAsType(source, R.id.account_close2, "field 'account_close2'", ImageView.class);
    // The captcha input is bound as a click target too, so tapping it reaches onClick's e-mail
    // captcha refresh.
    view = Utils.findRequiredView(source, R.id.edit_yzm_email, "field 'edit_yzm_email' and method 'onClick'");
    target.edit_yzm_email = Utils.castView(view, R.id.edit_yzm_email, "field 'edit_yzm_email'", EditText.class);
    editYzmEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_yzm_email = Utils.findRequiredViewAsType(source, R.id.image_yzm_email, "field 'image_yzm_email'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_email_xyb, "field 'tv_email_xyb' and method 'onClick'");
    target.tv_email_xyb = Utils.castView(view, R.id.tv_email_xyb, "field 'tv_email_xyb'", TextView.class);
    tvEmailXybView = view;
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
    FindPsw2Activity target = this.target;
    // Unbinding twice throws; target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the click views below are reached through this object's
    // own fields instead.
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

    // Removing each listener drops the anonymous listener, which holds the activity, from its
    // view.
    backView.setOnClickListener(null);
    backView = null;
    relateAreaCodeView.setOnClickListener(null);
    relateAreaCodeView = null;
    tvEmailRegisterView.setOnClickListener(null);
    tvEmailRegisterView = null;
    tvPhoneRegisterView.setOnClickListener(null);
    tvPhoneRegisterView = null;
    imageYzmView.setOnClickListener(null);
    imageYzmView = null;
    tvPhoneXybView.setOnClickListener(null);
    tvPhoneXybView = null;
    editYzmEmailView.setOnClickListener(null);
    editYzmEmailView = null;
    tvEmailXybView.setOnClickListener(null);
    tvEmailXybView = null;
  }
}
