/*
 * Binds the views of the InternalTransferActivity layout into the activity's fields and sends
 * clicks on four of them to the activity's onClick. The constructor looks up each required id
 * under the source view and casts it to the widget type of its field. It keeps its own reference
 * to each clickable view so that unbind can detach that view's listener later. unbind first clears
 * the target and then nulls every field it set. A second call to unbind on the same instance
 * throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class InternalTransferActivity_ViewBinding implements Unbinder {
  private InternalTransferActivity target;

  /**
   * Each view2131… field holds one clickable view found in the constructor, only so unbind can
   * remove its listener; this one is the back button.
   */
  private View view2131230937;

  private View view2131231671;

  private View view2131232317;

  private View view2131232312;

  @UiThread
  public InternalTransferActivity_ViewBinding(InternalTransferActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternalTransferActivity_ViewBinding(final InternalTransferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the tree; the description string names
    // the field and the click method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230937 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_coin_select, "field 'relat_coin_select' and method 'onClick'");
    target.relat_coin_select = Utils.castView(view, R.id.relat_coin_select, "field 'relat_coin_select'", RelativeLayout.class);
    view2131231671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept
    // because unbind has no listener to remove from them.
    target.withdraw_bname = Utils.findRequiredViewAsType(source, R.id.withdraw_bname, "field 'withdraw_bname'", TextView.class);
    target.image_coin_image = Utils.findRequiredViewAsType(source, R.id.image_coin_image, "field 'image_coin_image'", ImageView.class);
    target.withdraw_outnum = Utils.findRequiredViewAsType(source, R.id.withdraw_outnum, "field 'withdraw_outnum'", EditText.class);
    target.withdraw_accountedi = Utils.findRequiredViewAsType(source, R.id.withdraw_accountedi, "field 'withdraw_accountedi'", EditText.class);
    target.withdraw_icocodeedi = Utils.findRequiredViewAsType(source, R.id.withdraw_icocodeedi, "field 'withdraw_icocodeedi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdraw_icocodeimg, "field 'withdraw_icocodeimg' and method 'onClick'");
    target.withdraw_icocodeimg = Utils.castView(view, R.id.withdraw_icocodeimg, "field 'withdraw_icocodeimg'", ImageView.class);
    view2131232317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.withdraw_pass = Utils.findRequiredViewAsType(source, R.id.withdraw_pass, "field 'withdraw_pass'", EditText.class);
    target.withdraw_outmoney = Utils.findRequiredViewAsType(source, R.id.withdraw_outmoney, "field 'withdraw_outmoney'", TextView.class);
    target.withdraw_outmoneytxt = Utils.findRequiredViewAsType(source, R.id.withdraw_outmoneytxt, "field 'withdraw_outmoneytxt'", TextView.class);
    target.withdraw_inmoney = Utils.findRequiredViewAsType(source, R.id.withdraw_inmoney, "field 'withdraw_inmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdraw_btn' and method 'onClick'");
    target.withdraw_btn = Utils.castView(view, R.id.withdraw_btn, "field 'withdraw_btn'", TextView.class);
    view2131232312 = view;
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
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an object to work on.
    InternalTransferActivity target = this.target;
    // A null target means unbind already ran; the state check turns a repeat call into an
    // exception rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.relat_coin_select = null;
    target.withdraw_bname = null;
    target.image_coin_image = null;
    target.withdraw_outnum = null;
    target.withdraw_accountedi = null;
    target.withdraw_icocodeedi = null;
    target.withdraw_icocodeimg = null;
    target.withdraw_pass = null;
    target.withdraw_outmoney = null;
    target.withdraw_outmoneytxt = null;
    target.withdraw_inmoney = null;
    target.withdraw_btn = null;

    // Listeners are removed through the references kept in the constructor, not through the
    // activity's fields, which were nulled above.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231671.setOnClickListener(null);
    view2131231671 = null;
    view2131232317.setOnClickListener(null);
    view2131232317 = null;
    view2131232312.setOnClickListener(null);
    view2131232312 = null;
  }
}
