/*
 * Connects BtPaidanRecordFragment's @BindView fields to views in the inflated layout, and clears
 * them again. The constructor looks up both required views by id and type, and unbind sets them
 * back to null. unbind succeeds only once per binding instance.
 */
package com.garriro.hcewallet.mvc.bt.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BtPaidanRecordFragment_ViewBinding implements Unbinder {
    private BtPaidanRecordFragment target;

    @UiThread
    public BtPaidanRecordFragment_ViewBinding(BtPaidanRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing from source or the
        // view is not of the expected type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BtPaidanRecordFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view has gone.
        target.recyclerview = null;
        target.smart_refresh = null;
    }
}
