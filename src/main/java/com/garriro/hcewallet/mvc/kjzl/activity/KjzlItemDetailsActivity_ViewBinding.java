/*
 * Connects KjzlItemDetailsActivity's fields to the views with matching ids under a root view. Four
 * of them, the back image, the confirm text and the two payment rows, get click listeners that
 * forward to the activity's onClick. The other fields are plain lookups. unbind sets all 17 fields
 * to null and removes the four listeners. A second call throws.
 */
package com.garriro.hcewallet.mvc.kjzl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KjzlItemDetailsActivity_ViewBinding implements Unbinder {
  private KjzlItemDetailsActivity target;

  /**
   * Holds the back image so unbind can remove its listener.
   */
  private View view2131230937;

  /**
   * Holds the confirm text so unbind can remove its listener.
   */
  private View view2131231970;

  /**
   * Holds the first payment row so unbind can remove its listener.
   */
  private View view2131231504;

  /**
   * Holds the second payment row so unbind can remove its listener.
   */
  private View view2131231505;

  @UiThread
  public KjzlItemDetailsActivity_ViewBinding(KjzlItemDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KjzlItemDetailsActivity_ViewBinding(final KjzlItemDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The message names both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230937 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on confirm does
    // not reach onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_zl, "field 'tv_confirm_zl' and method 'onClick'");
    target.tv_confirm_zl = Utils.castView(view, R.id.tv_confirm_zl, "field 'tv_confirm_zl'", TextView.class);
    view2131231970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only display text, so they are found and type-checked but get no listener.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_name2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", TextView.class);
    target.tv_period = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tv_period'", TextView.class);
    target.tv_leasingPrice = Utils.findRequiredViewAsType(source, R.id.tv_leasingPrice, "field 'tv_leasingPrice'", TextView.class);
    target.tv_dayIncome = Utils.findRequiredViewAsType(source, R.id.tv_dayIncome, "field 'tv_dayIncome'", TextView.class);
    target.tv_productMsg = Utils.findRequiredViewAsType(source, R.id.tv_productMsg, "field 'tv_productMsg'", TextView.class);
    target.tv_optionOne = Utils.findRequiredViewAsType(source, R.id.tv_optionOne, "field 'tv_optionOne'", TextView.class);
    target.tv_optionTwo = Utils.findRequiredViewAsType(source, R.id.tv_optionTwo, "field 'tv_optionTwo'", TextView.class);
    target.tv_sx_usdt = Utils.findRequiredViewAsType(source, R.id.tv_sx_usdt, "field 'tv_sx_usdt'", TextView.class);
    target.tv_sx_hce = Utils.findRequiredViewAsType(source, R.id.tv_sx_hce, "field 'tv_sx_hce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_1, "field 'll_pay_1' and method 'onClick'");
    target.ll_pay_1 = Utils.castView(view, R.id.ll_pay_1, "field 'll_pay_1'", LinearLayout.class);
    view2131231504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_2, "field 'll_pay_2' and method 'onClick'");
    target.ll_pay_2 = Utils.castView(view, R.id.ll_pay_2, "field 'll_pay_2'", LinearLayout.class);
    view2131231505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ky_usdt = Utils.findRequiredViewAsType(source, R.id.tv_ky_usdt, "field 'tv_ky_usdt'", TextView.class);
    target.tv_ky_hce = Utils.findRequiredViewAsType(source, R.id.tv_ky_hce, "field 'tv_ky_hce'", TextView.class);
    // The activity calls setOnRefreshListener on smart_refresh in init, so the field has to be
    // bound by then.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KjzlItemDetailsActivity target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws here instead of
    // touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_confirm_zl = null;
    target.tv_name = null;
    target.tv_name2 = null;
    target.tv_period = null;
    target.tv_leasingPrice = null;
    target.tv_dayIncome = null;
    target.tv_productMsg = null;
    target.tv_optionOne = null;
    target.tv_optionTwo = null;
    target.tv_sx_usdt = null;
    target.tv_sx_hce = null;
    target.ll_pay_1 = null;
    target.ll_pay_2 = null;
    target.tv_ky_usdt = null;
    target.tv_ky_hce = null;
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.smart_refresh = null;

    // Each listener is removed before its holder field is cleared, because after that the view can
    // no longer be reached from this object.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231970.setOnClickListener(null);
    view2131231970 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
    view2131231505.setOnClickListener(null);
    view2131231505 = null;
  }
}
