/*
 * Wires UpdatePhoneActivity to its layout. The constructor looks up each bound view in the source
 * tree, casts it and stores it into the activity's fields, and routes the six clickable views to
 * onViewClicked through debouncing listeners while keeping references to them. unbind reverses
 * this once: it nulls the activity's fields, detaches the six listeners and drops its own
 * references, and a second call throws. The binding therefore has to be created after the layout
 * is in place and unbound before the views are dropped.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

/**
 * 更改绑定的手机号或邮箱界面的视图绑定
 */
public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private UpdatePhoneActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners after the activity's own
   * fields have been cleared.
   */
  private View backView;
  private View codeimgView;
  private View codebtnView;
  private View codebtn2View;
  private View btnView;
  private View typeView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field in its message, when the id is absent from the
    // layout, so every id bound here must exist in the inflated layout.
    target.updatePhoneBar = Utils.findRequiredView(source, R.id.update_phone_bar, "field 'updatePhoneBar'");
    // Clickable views are looked up untyped first and cast separately, so the same reference can
    // be kept for removing the listener in unbind.
    view = Utils.findRequiredView(source, R.id.update_phone_back, "field 'updatePhoneBack' and method 'onViewClicked'");
    target.updatePhoneBack = Utils.castView(view, R.id.update_phone_back, "field 'updatePhoneBack'", ImageView.class);
    backView = view;
    // All six listeners forward to the single onViewClicked, which branches on the view id;
    // DebouncingOnClickListener drops a click that arrives before it re-enables, so one quick
    // double tap does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call and need no extra
    // reference.
    target.updatePhoneEdi = Utils.findRequiredViewAsType(source, R.id.update_phone_edi, "field 'updatePhoneEdi'", EditText.class);
    target.updatePhoneCode = Utils.findRequiredViewAsType(source, R.id.update_phone_code, "field 'updatePhoneCode'", EditText.class);
    target.updatePhoneCode2 = Utils.findRequiredViewAsType(source, R.id.update_phone_code2, "field 'updatePhoneCode2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_phone_codeimg, "field 'updatePhoneCodeimg' and method 'onViewClicked'");
    target.updatePhoneCodeimg = Utils.castView(view, R.id.update_phone_codeimg, "field 'updatePhoneCodeimg'", ImageView.class);
    codeimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.updatePhoneCodeedi = Utils.findRequiredViewAsType(source, R.id.update_phone_codeedi, "field 'updatePhoneCodeedi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_phone_codebtn, "field 'updatePhoneCodebtn' and method 'onViewClicked'");
    target.updatePhoneCodebtn = Utils.castView(view, R.id.update_phone_codebtn, "field 'updatePhoneCodebtn'", TextView.class);
    codebtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_codebtn2, "field 'updatePhoneCodebtn2' and method 'onViewClicked'");
    target.updatePhoneCodebtn2 = Utils.castView(view, R.id.update_phone_codebtn2, "field 'updatePhoneCodebtn2'", TextView.class);
    codebtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_btn, "field 'updatePhoneBtn' and method 'onViewClicked'");
    target.updatePhoneBtn = Utils.castView(view, R.id.update_phone_btn, "field 'updatePhoneBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone_type, "field 'updatePhoneType' and method 'onViewClicked'");
    target.updatePhoneType = Utils.castView(view, R.id.update_phone_type, "field 'updatePhoneType'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_phone_now = Utils.findRequiredViewAsType(source, R.id.tv_phone_now, "field 'tv_phone_now'", TextView.class);
    target.ll_new_update_phone = Utils.findRequiredViewAsType(source, R.id.ll_new_update_phone, "field 'll_new_update_phone'", LinearLayout.class);
    target.ll_now_phone = Utils.findRequiredViewAsType(source, R.id.ll_now_phone, "field 'll_now_phone'", LinearLayout.class);
    target.ll_verify_code_1 = Utils.findRequiredViewAsType(source, R.id.ll_verify_code_1, "field 'll_verify_code_1'", LinearLayout.class);
    target.ll_verify_code_2 = Utils.findRequiredViewAsType(source, R.id.ll_verify_code_2, "field 'll_verify_code_2'", LinearLayout.class);
    target.ll_shuru_phone = Utils.findRequiredViewAsType(source, R.id.ll_shuru_phone, "field 'll_shuru_phone'", LinearLayout.class);
    target.tv_change_mail_phone = Utils.findRequiredViewAsType(source, R.id.tv_change_mail_phone, "field 'tv_change_mail_phone'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // The first unbind nulled target, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any callback still running, such as a
    // countdown, would hit null if it touched them.
    target.updatePhoneBar = null;
    target.updatePhoneBack = null;
    target.updatePhoneEdi = null;
    target.updatePhoneCode = null;
    target.updatePhoneCode2 = null;
    target.updatePhoneCodeimg = null;
    target.updatePhoneCodeedi = null;
    target.updatePhoneCodebtn = null;
    target.updatePhoneCodebtn2 = null;
    target.updatePhoneBtn = null;
    target.updatePhoneType = null;
    target.tv_phone_now = null;
    target.ll_new_update_phone = null;
    target.ll_now_phone = null;
    target.ll_verify_code_1 = null;
    target.ll_verify_code_2 = null;
    target.ll_shuru_phone = null;
    target.tv_change_mail_phone = null;
    target.tv_account = null;

    // Listeners are removed so the views no longer reference this binding or, through the
    // anonymous listener classes, the activity.
    backView.setOnClickListener(null);
    backView = null;
    codeimgView.setOnClickListener(null);
    codeimgView = null;
    codebtnView.setOnClickListener(null);
    codebtnView = null;
    codebtn2View.setOnClickListener(null);
    codebtn2View = null;
    btnView.setOnClickListener(null);
    btnView = null;
    typeView.setOnClickListener(null);
    typeView = null;
  }
}
