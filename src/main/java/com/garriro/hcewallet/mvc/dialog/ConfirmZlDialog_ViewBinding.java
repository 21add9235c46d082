/*
 * Connects a ConfirmZlDialog to its layout. It finds the two clickable rows and the password field
 * in the dialog's view tree and stores them in the dialog's fields. Clicks on either row are sent
 * to the dialog's onViewClicked. unbind undoes all of this by clearing the fields and removing the
 * listeners, and it may run only once for each binding.
 */
package com.garriro.hcewallet.mvc.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ConfirmZlDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog only until unbind runs; a null here means the bindings have been cleared.
     */
    private ConfirmZlDialog target;

    /**
     * The row views are also kept here so unbind can still remove their listeners after it has
     * nulled the dialog's own fields.
     */
    private View turnoutNoView;
    private View turnoutYesView;

    @UiThread
    public ConfirmZlDialog_ViewBinding(ConfirmZlDialog target) {
        // Searches the dialog's decor view, so the content view must be set first. Otherwise
        // findRequiredView throws for the first id it cannot find.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmZlDialog_ViewBinding(final ConfirmZlDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.turnout_no, "field 'turnoutNo' and method 'onViewClicked'");
        target.turnoutNo = Utils.castView(view, R.id.turnout_no, "field 'turnoutNo'", LinearLayout.class);
        turnoutNoView = view;
        // The debouncing listener ignores further clicks until its posted reset runs on the main
        // thread. A fast double tap therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turnout_yes, "field 'turnoutYes' and method 'onViewClicked'");
        target.turnoutYes = Utils.castView(view, R.id.turnout_yes, "field 'turnoutYes'", LinearLayout.class);
        turnoutYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit_pass = Utils.findRequiredViewAsType(source, R.id.edit_pass, "field 'edit_pass'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmZlDialog target = this.target;
        // Calling unbind a second time fails here with an exception instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.turnoutNo = null;
        target.turnoutYes = null;
        target.edit_pass = null;

        turnoutNoView.setOnClickListener(null);
        turnoutNoView = null;
        turnoutYesView.setOnClickListener(null);
        turnoutYesView = null;
    }
}
