/*
 * Binds CashdepositRecordActivity's five view fields by id from a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the
 * source. unbind may run only once: a second call finds target null and throws.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class CashdepositRecordActivity_ViewBinding implements Unbinder {
    private CashdepositRecordActivity target;

    @UiThread
    public CashdepositRecordActivity_ViewBinding(CashdepositRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashdepositRecordActivity_ViewBinding(CashdepositRecordActivity target, View source) {
        this.target = target;

        // Each lookup needs a view of the given type under the id; the string names the field for
        // the error message.
        target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashdepositRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeat call hits the null check above.
        this.target = null;

        target.tvBeginTime = null;
        target.tvEndTime = null;
        target.lv = null;
        target.btnSearch = null;
        target.srlRefresh = null;
    }
}
