/*
 * Binds the six views of the search screen into MarketSearchActivity by resource id under a root
 * view, defaulting to the window's decor view. It clears them again in unbind, which may run only
 * once per binding.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MarketSearchActivity_ViewBinding implements Unbinder {
    private MarketSearchActivity target;

    @UiThread
    public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
        // Uses the decor view, so the ids are searched across the activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketSearchActivity_ViewBinding(MarketSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if its id is missing or the
        // view has another type. Fields bound before the failure stay set.
        target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketSearchActivity target = this.target;
        // A repeated unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSearch = null;
        target.etSearch = null;
        target.btnDelete = null;
        target.tvCancel = null;
        target.rlSearch = null;
        target.lv = null;
    }
}
