/*
 * Binds curSelect and vpContents into MarketSelectActivity by resource id. ButterKnife throws an
 * IllegalStateException for a missing or mistyped view. unbind nulls both fields and throws if it
 * is called again.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MarketSelectActivity_ViewBinding implements Unbinder {
    private MarketSelectActivity target;

    @UiThread
    public MarketSelectActivity_ViewBinding(MarketSelectActivity target) {
        // The search root defaults to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketSelectActivity_ViewBinding(MarketSelectActivity target, View source) {
        this.target = target;

        target.curSelect = Utils.findRequiredViewAsType(source, R.id.cur_select, "field 'curSelect'", TextView.class);
        target.vpContents = Utils.findRequiredViewAsType(source, R.id.vp_contents, "field 'vpContents'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields, so any later unbind fails.
        this.target = null;

        target.curSelect = null;
        target.vpContents = null;
    }
}
