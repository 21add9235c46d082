/*
 * Connects Register2YzSetPassActivity to its layout. Each annotated view is looked up in the given
 * root and stored in the activity's field. back, image_pass, image_pass_again, image_scan_code and
 * tv_confirm_register get debouncing listeners that all call the activity's single onClick, which
 * tells them apart by id. The three input fields only get field assignments. The five clickable
 * views are kept in this object, so unbind can clear the activity's fields and then detach every
 * listener; calling unbind twice throws.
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

public class Register2YzSetPassActivity_ViewBinding implements Unbinder {
  private Register2YzSetPassActivity target;

  /**
   * Each stored view lets unbind reach its listener after the matching activity field has been
   * nulled.
   */
  private View view2131230937;

  private View view2131231316;

  private View view2131231317;

  private View view2131231318;

  private View view2131231969;

  @UiThread
  public Register2YzSetPassActivity_ViewBinding(Register2YzSetPassActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2YzSetPassActivity_ViewBinding(final Register2YzSetPassActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name if the id is missing, so layout mismatches
    // surface at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230937 = view;
    // Every listener forwards the clicked view itself, which is why onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Edit fields get no listener, only a typed lookup that also fails if the view is not an
    // EditText.
    target.edit_pass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'edit_pass'", EditText.class);
    target.edit_pass_again = Utils.findRequiredViewAsType(source, R.id.edit_pass_again, "field 'edit_pass_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_pass, "field 'image_pass' and method 'onClick'");
    target.image_pass = Utils.castView(view, R.id.image_pass, "field 'image_pass'", ImageView.class);
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pass_again, "field 'image_pass_again' and method 'onClick'");
    target.image_pass_again = Utils.castView(view, R.id.image_pass_again, "field 'image_pass_again'", ImageView.class);
    view2131231317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_invite = Utils.findRequiredViewAsType(source, R.id.edit_invite, "field 'edit_invite'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_scan_code, "field 'image_scan_code' and method 'onClick'");
    target.image_scan_code = Utils.castView(view, R.id.image_scan_code, "field 'image_scan_code'", ImageView.class);
    view2131231318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_register, "field 'tv_confirm_register' and method 'onClick'");
    target.tv_confirm_register = Utils.castView(view, R.id.tv_confirm_register, "field 'tv_confirm_register'", TextView.class);
    view2131231969 = view;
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
    Register2YzSetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes a repeated unbind hit the exception above.
    this.target = null;

    target.back = null;
    target.edit_pass = null;
    target.edit_pass_again = null;
    target.image_pass = null;
    target.image_pass_again = null;
    target.edit_invite = null;
    target.image_scan_code = null;
    target.tv_confirm_register = null;

    // Listeners are removed from the stored views rather than the activity fields, because those
    // fields were nulled just above.
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231317.setOnClickListener(null);
    view2131231317 = null;
    view2131231318.setOnClickListener(null);
    view2131231318 = null;
    view2131231969.setOnClickListener(null);
    view2131231969 = null;
  }
}
