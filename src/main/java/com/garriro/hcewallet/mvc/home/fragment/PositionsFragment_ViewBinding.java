/*
 * Binds PositionsFragment's three TextView fields to the views with ids tv_act, tv_amount and
 * tv_average through ButterKnife, and nulls them on unbind. The constructor list and the unbind
 * list must name the same fields.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class PositionsFragment_ViewBinding implements Unbinder {
    private PositionsFragment target;

    @UiThread
    public PositionsFragment_ViewBinding(PositionsFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if its id is missing from source or the view is
        // not a TextView.
        target.mTvAct = Utils.findRequiredViewAsType(source, R.id.tv_act, "field 'mTvAct'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'mTvAverage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PositionsFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAct = null;
        target.mTvAmount = null;
        target.mTvAverage = null;
    }
}
