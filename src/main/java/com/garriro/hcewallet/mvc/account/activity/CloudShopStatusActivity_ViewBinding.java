/*
 * Binds CloudShopStatusActivity's annotated view fields by looking up each id in a root view.
 * Clicks on the submit and manage-order text views are routed to the activity's onViewClick. Those
 * two click views are also kept in this binder's own fields, so unbind can detach their listeners
 * after nulling the activity's fields. unbind may run once; a second call throws.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CloudShopStatusActivity_ViewBinding implements Unbinder {
  private CloudShopStatusActivity target;

  private View toapplySubmitView;
  private View manageorderView;

  @UiThread
  public CloudShopStatusActivity_ViewBinding(CloudShopStatusActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloudShopStatusActivity_ViewBinding(final CloudShopStatusActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its description names the field and method
    // that needed the view. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_toapply_submit, "field 'mTvToapplySubmit' and method 'onViewClick'");
    target.mTvToapplySubmit = Utils.castView(view, R.id.tv_toapply_submit, "field 'mTvToapplySubmit'", TextView.class);
    toapplySubmitView = view;
    // The debouncing listener drops a click that arrives too soon after a previous one. Otherwise
    // it forwards the view to onViewClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlToapply = Utils.findRequiredViewAsType(source, R.id.ll_toapply, "field 'mLlToapply'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manageorder, "field 'mTvManageorder' and method 'onViewClick'");
    target.mTvManageorder = Utils.castView(view, R.id.tv_manageorder, "field 'mTvManageorder'", TextView.class);
    manageorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mLlApplyed = Utils.findRequiredViewAsType(source, R.id.ll_applyed, "field 'mLlApplyed'", LinearLayout.class);
    target.mLlApplying = Utils.findRequiredViewAsType(source, R.id.ll_applying, "field 'mLlApplying'", LinearLayout.class);
    target.mNameApplying = Utils.findRequiredViewAsType(source, R.id.name_applying, "field 'mNameApplying'", TextView.class);
    target.mTvPhoneApplying = Utils.findRequiredViewAsType(source, R.id.tv_phone_applying, "field 'mTvPhoneApplying'", TextView.class);
    target.mTvEmailApplying = Utils.findRequiredViewAsType(source, R.id.tv_email_applying, "field 'mTvEmailApplying'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudShopStatusActivity target = this.target;
    // target is nulled first, so any later unbind call fails at this check instead of clearing the
    // activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToapplySubmit = null;
    target.mLlToapply = null;
    target.mTvManageorder = null;
    target.mLlApplyed = null;
    target.mLlApplying = null;
    target.mNameApplying = null;
    target.mTvPhoneApplying = null;
    target.mTvEmailApplying = null;

    // Listeners are removed through the binder's own references because the activity's fields were
    // nulled above. Without this step the views would keep listeners that reference the activity.
    toapplySubmitView.setOnClickListener(null);
    toapplySubmitView = null;
    manageorderView.setOnClickListener(null);
    manageorderView = null;


  }
}
