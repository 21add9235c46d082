/*
 * Connects an ExChangePasswordDialog to the dialog_password layout. It finds the close icon, the
 * password field, the forgotten-password link and the submit button. It stores each one in the
 * dialog's fields, and it sends clicks on every view except the password field to onViewClicked.
 * unbind clears those fields and removes the three listeners, and it is allowed only once for each
 * binding.
 */
package com.garriro.hcewallet.mvc.dialog;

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

public class ExChangePasswordDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the binding is spent.
     */
    private ExChangePasswordDialog target;

    /**
     * The clickable views are kept separately so their listeners can still be removed after the
     * dialog's fields are nulled.
     */
    private View dialogPassimgView;
    private View dialogPassforgetView;
    private View dialogPassbtnView;

    @UiThread
    public ExChangePasswordDialog_ViewBinding(ExChangePasswordDialog target) {
        // Uses the decor view, so it must run after setContentView, as it does in the dialog's
        // onCreate. A missing id throws at once instead of leaving a field null.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExChangePasswordDialog_ViewBinding(final ExChangePasswordDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_passimg, "field 'dialogPassimg' and method 'onViewClicked'");
        // castView throws if the view with this id is not an ImageView, so the layout and the
        // field type must match.
        target.dialogPassimg = Utils.castView(view, R.id.dialog_passimg, "field 'dialogPassimg'", ImageView.class);
        dialogPassimgView = view;
        // Repeat taps that come in before the posted reset runs are dropped, so one tap leads to
        // one cancel or one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password field only gets bound; it has no listener, so unbind just nulls it.
        target.dialogPassedi = Utils.findRequiredViewAsType(source, R.id.dialog_passedi, "field 'dialogPassedi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.dialog_passforget, "field 'dialogPassforget' and method 'onViewClicked'");
        target.dialogPassforget = Utils.castView(view, R.id.dialog_passforget, "field 'dialogPassforget'", TextView.class);
        dialogPassforgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_passbtn, "field 'dialogPassbtn' and method 'onViewClicked'");
        target.dialogPassbtn = Utils.castView(view, R.id.dialog_passbtn, "field 'dialogPassbtn'", TextView.class);
        dialogPassbtnView = view;
        // The submit button uses the same handler as the other two views, and the dialog tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ExChangePasswordDialog target = this.target;
        // Calling unbind a second time throws here instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogPassimg = null;
        target.dialogPassedi = null;
        target.dialogPassforget = null;
        target.dialogPassbtn = null;

        // Removing the listeners means a later tap cannot reach a dialog whose fields are now
        // null.
        dialogPassimgView.setOnClickListener(null);
        dialogPassimgView = null;
        dialogPassforgetView.setOnClickListener(null);
        dialogPassforgetView = null;
        dialogPassbtnView.setOnClickListener(null);
        dialogPassbtnView = null;
    }
}
