/*
 * Attaches FindPsw2YzSetPassActivity to its layout: the constructor finds the six views by id,
 * fills the activity's fields, and gives the back button, both eye icons and the confirm button
 * listeners that forward to the activity's onClick. The one-argument form uses the activity's
 * decor view as the search root. unbind clears the fields and the listeners, and throws if called
 * a second time.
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

public class FindPsw2YzSetPassActivity_ViewBinding implements Unbinder {
  private FindPsw2YzSetPassActivity target;

  private View backView;
  private View imagePassView;
  private View imagePassAgainView;
  private View tvConfirmView;

  @UiThread
  public FindPsw2YzSetPassActivity_ViewBinding(FindPsw2YzSetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPsw2YzSetPassActivity_ViewBinding(final FindPsw2YzSetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description, if the id is absent; castView then throws
    // if the view is not of the expected class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Each clickable view is also held here, because unbind nulls the activity's fields before it
    // removes the listeners.
    backView = view;
    // All four listeners forward to the same onClick, which picks the action from the view's id;
    // the debouncing base class drops a tap that follows too closely on one already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two password fields get no listener; the activity reads them in checkDatas and switches
    // their display mode from the eye-icon handlers.
    target.edit_pass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'edit_pass'", EditText.class);
    target.edit_pass_again = Utils.findRequiredViewAsType(source, R.id.edit_pass_again, "field 'edit_pass_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_pass, "field 'image_pass' and method 'onClick'");
    target.image_pass = Utils.castView(view, R.id.image_pass, "field 'image_pass'", ImageView.class);
    imagePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_pass_again, "field 'image_pass_again' and method 'onClick'");
    target.image_pass_again = Utils.castView(view, R.id.image_pass_again, "field 'image_pass_again'", ImageView.class);
    imagePassAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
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
    FindPsw2YzSetPassActivity target = this.target;
    // Clearing target first makes any later unbind fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.edit_pass = null;
    target.edit_pass_again = null;
    target.image_pass = null;
    target.image_pass_again = null;
    target.tv_confirm = null;

    // Detaching each listener leaves the views without a reference to the activity through it.
    backView.setOnClickListener(null);
    backView = null;
    imagePassView.setOnClickListener(null);
    imagePassView = null;
    imagePassAgainView.setOnClickListener(null);
    imagePassAgainView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
