/*
 * Connects a PasswordDialog to the dialog_password layout. It finds the close icon, the password
 * field, the forgotten-password link and the submit button. It sends taps on the icon, the link
 * and the button to onViewClicked through debouncing listeners. unbind nulls the dialog's four
 * fields and removes the three listeners, and it may be called only once.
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

public class PasswordDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a second unbind is refused while this is null.
     */
    private PasswordDialog target;

    /**
     * References to the clickable views that outlive the dialog's own fields, so unbind can still
     * reach them.
     */
    private View dialogPassimgView;
    private View dialogPassforgetView;
    private View dialogPassbtnView;

    @UiThread
    public PasswordDialog_ViewBinding(PasswordDialog target) {
        // Looks in the decor view, so the dialog's content must already be set. Any missing id
        // throws at once.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordDialog_ViewBinding(final PasswordDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_passimg, "field 'dialogPassimg' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, which keeps the field's declared type
        // matched to the layout.
        target.dialogPassimg = Utils.castView(view, R.id.dialog_passimg, "field 'dialogPassimg'", ImageView.class);
        dialogPassimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password field is only looked up and stored; it has no click handling.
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
        // All three listeners call the same onViewClicked, which branches on the view id.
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
        PasswordDialog target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogPassimg = null;
        target.dialogPassedi = null;
        target.dialogPassforget = null;
        target.dialogPassbtn = null;

        // The listeners are removed after the fields are nulled, so no tap can reach handlers that
        // depend on those fields.
        dialogPassimgView.setOnClickListener(null);
        dialogPassimgView = null;
        dialogPassforgetView.setOnClickListener(null);
        dialogPassforgetView = null;
        dialogPassbtnView.setOnClickListener(null);
        dialogPassbtnView = null;
    }
}
