/*
 * Binds the views of a GoogleVerifyActivity layout into that activity's fields and sends clicks on
 * three of them to its onClick, and unbind undoes both. The constructor looks up each view by id
 * under the source view and casts it to the field's widget type. It also keeps the three clickable
 * views so that unbind can still reach them to detach their listeners after the activity's fields
 * have been nulled. The views must already be in the window when the binding is built, and unbind
 * works only once per instance.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class GoogleVerifyActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets this to null, and that null is how a second
   * unbind is detected.
   */
  private GoogleVerifyActivity target;

  /**
   * These are held here, apart from the target's fields, because unbind nulls those fields before
   * it removes the click listeners from these same views.
   */
  private View btSetView;
  private View ivCaptchaCodeShowView;
  private View tvGetVerifyView;

  @UiThread
  public GoogleVerifyActivity_ViewBinding(GoogleVerifyActivity target) {
    // The window's decor view is the search root, so each id may sit anywhere in the activity's
    // window, but the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleVerifyActivity_ViewBinding(final GoogleVerifyActivity target, View source) {
    this.target = target;

    View view;
    // mBar is stored as a plain View, so it needs no cast; every other field is cast to its
    // declared widget type, and an id that is missing or of the wrong type fails here at bind
    // time, with the quoted field description in the message.
    view = Utils.findRequiredView(source, R.id.activity_google_bar, "field 'mBar'");
    target.mBar = view;
    view = Utils.findRequiredView(source, R.id.activity_google_title, "field 'mTitleParent'");
    target.mTitleParent = Utils.castView(view, R.id.activity_google_title, "field 'mTitleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_google_rl_out, "field 'out'");
    target.out = Utils.castView(view, R.id.activity_google_rl_out, "field 'out'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_google_tv_title, "field 'title'");
    target.title = Utils.castView(view, R.id.activity_google_tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onClick'");
    target.btSet = Utils.castView(view, R.id.bt_set, "field 'btSet'", Button.class);
    btSetView = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is still being handled,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ev_google_code, "field 'mEtGoogleCode'");
    target.mEtGoogleCode = Utils.castView(view, R.id.ev_google_code, "field 'mEtGoogleCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_captcha_image_code, "field 'mEtCaptcha'");
    target.mEtCaptcha = Utils.castView(view, R.id.et_captcha_image_code, "field 'mEtCaptcha'", EditText.class);
    // All three clickable views call the same target.onClick, so that method has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow' and method 'onClick'");
    target.mIvCaptchaCodeShow = Utils.castView(view, R.id.iv_captcha_image_code_show, "field 'mIvCaptchaCodeShow'", ImageView.class);
    ivCaptchaCodeShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = Utils.castView(view, R.id.et_code, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'mTvGetVerify' and method 'onClick'");
    target.mTvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'mTvGetVerify'", TextView.class);
    tvGetVerifyView = view;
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
    GoogleVerifyActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because the first call left
    // target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.title = null;
    target.btSet = null;
    target.mEtGoogleCode = null;
    target.mEtCaptcha = null;
    target.mIvCaptchaCodeShow = null;
    target.mEtCode = null;
    target.mTvGetVerify = null;

    // Removing each listener drops the anonymous listener, which captures target, so the views no
    // longer refer back to the activity after unbinding.
    btSetView.setOnClickListener(null);
    btSetView = null;
    ivCaptchaCodeShowView.setOnClickListener(null);
    ivCaptchaCodeShowView = null;
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
  }
}
