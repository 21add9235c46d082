/*
 * Fills the six annotated view fields of BtTransactionPasswordDialog from its window. It attaches
 * debouncing click listeners to the close image, the "forget" link and the submit button, and each
 * listener forwards to onViewClicked. The edit text, click area and progress layout are looked up
 * but get no listeners. unbind clears all six fields and removes the three listeners, and may run
 * once.
 */
package com.garriro.hcewallet.mvc.dialog;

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

public class BtTransactionPasswordDialog_ViewBinding implements Unbinder {
  private BtTransactionPasswordDialog target;

  /**
   * The three clickable views, kept so unbind can remove their listeners.
   */
  private View view2131231062;

  private View view2131231061;

  private View view2131231059;

  @UiThread
  public BtTransactionPasswordDialog_ViewBinding(BtTransactionPasswordDialog target) {
    // Lookups start from the decor view, so the content must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BtTransactionPasswordDialog_ViewBinding(final BtTransactionPasswordDialog target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout lacks the id, and castView
    // throws if the type differs.
    view = Utils.findRequiredView(source, R.id.dialog_passimg, "field 'dialogPassimg' and method 'onViewClicked'");
    target.dialogPassimg = Utils.castView(view, R.id.dialog_passimg, "field 'dialogPassimg'", ImageView.class);
    view2131231062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.dialogPassedi = Utils.findRequiredViewAsType(source, R.id.dialog_passedi, "field 'dialogPassedi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_passforget, "field 'dialogPassforget' and method 'onViewClicked'");
    target.dialogPassforget = Utils.castView(view, R.id.dialog_passforget, "field 'dialogPassforget'", TextView.class);
    view2131231061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_passbtn, "field 'dialogPassbtn' and method 'onViewClicked'");
    target.dialogPassbtn = Utils.castView(view, R.id.dialog_passbtn, "field 'dialogPassbtn'", TextView.class);
    view2131231059 = view;
    // Debouncing stops a quick double tap on submit from reaching onViewClicked twice and sending
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit path uses both views to show progress and block input while the request runs.
    target.relate_click = Utils.findRequiredViewAsType(source, R.id.relate_click, "field 'relate_click'", RelativeLayout.class);
    target.ll_progress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'll_progress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtTransactionPasswordDialog target = this.target;
    // A second call fails here because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPassimg = null;
    target.dialogPassedi = null;
    target.dialogPassforget = null;
    target.dialogPassbtn = null;
    target.relate_click = null;
    target.ll_progress = null;

    // Removing the listeners stops the views from holding references to the dialog.
    view2131231062.setOnClickListener(null);
    view2131231062 = null;
    view2131231061.setOnClickListener(null);
    view2131231061 = null;
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
  }
}
