/*
 * Binds eight views of the GoogleVerifyPreStepActivity layout into that activity's fields by id
 * and sends clicks on bt_set and tv_code_copy to its onClick through debounced listeners. The two
 * clickable views are also kept here so that unbind can clear their listeners after it has nulled
 * the activity's fields. unbind works only once; a second call throws.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class GoogleVerifyPreStepActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private GoogleVerifyPreStepActivity target;

  /**
   * These references outlive the target's fields during unbind, which lets the listeners be
   * removed last.
   */
  private View btSetView;
  private View tvCodeCopyView;

  @UiThread
  public GoogleVerifyPreStepActivity_ViewBinding(GoogleVerifyPreStepActivity target) {
    // The search root is the whole window's decor view, so the layout must already be set as the
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoogleVerifyPreStepActivity_ViewBinding(final GoogleVerifyPreStepActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here at bind time; only mBar keeps its plain
    // View type without a cast.
    view = Utils.findRequiredView(source, R.id.activity_google_bar, "field 'mBar'");
    target.mBar = view;
    view = Utils.findRequiredView(source, R.id.activity_google_title, "field 'mTitleParent'");
    target.mTitleParent = Utils.castView(view, R.id.activity_google_title, "field 'mTitleParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_google_rl_out, "field 'out'");
    target.out = Utils.castView(view, R.id.activity_google_rl_out, "field 'out'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = Utils.castView(view, R.id.iv_code, "field 'ivCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onClick'");
    target.btSet = Utils.castView(view, R.id.bt_set, "field 'btSet'", Button.class);
    btSetView = view;
    // The debounced listener drops a repeat click that arrives while one is still being handled,
    // so a double tap on bt_set cannot start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code_copy, "field 'tvCodeCopy' and method 'onClick'");
    target.tvCodeCopy = Utils.castView(view, R.id.tv_code_copy, "field 'tvCodeCopy'", TextView.class);
    tvCodeCopyView = view;
    // tv_code_copy shares onClick with bt_set, and the activity tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookups do not depend on each other, so binding title last has no effect on the others.
    view = Utils.findRequiredView(source, R.id.activity_google_tv_title, "field 'title'");
    target.title = Utils.castView(view, R.id.activity_google_tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleVerifyPreStepActivity target = this.target;
    // A second unbind throws because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.ivCode = null;
    target.tvCode = null;
    target.btSet = null;
    target.tvCodeCopy = null;
    target.title = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity.
    btSetView.setOnClickListener(null);
    btSetView = null;
    tvCodeCopyView.setOnClickListener(null);
    tvCodeCopyView = null;
  }
}
