/*
 * Binds MarketSelectFragment's idBottomview to the ListView with id id_bottomview through
 * ButterKnife and clears it on unbind. The lookup throws IllegalStateException if the view is
 * missing or is not a ListView.
 */
package com.garriro.hcewallet.mvc.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MarketSelectFragment_ViewBinding implements Unbinder {
    private MarketSelectFragment target;

    @UiThread
    public MarketSelectFragment_ViewBinding(MarketSelectFragment target, View source) {
        this.target = target;

        target.idBottomview = Utils.findRequiredViewAsType(source, R.id.id_bottomview, "field 'idBottomview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSelectFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.idBottomview = null;
    }
}
