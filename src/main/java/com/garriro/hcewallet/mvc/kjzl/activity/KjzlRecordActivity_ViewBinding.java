/*
 * Connects KjzlRecordActivity's annotated fields and onClick handler to views found by id under a
 * root view, in the form the ButterKnife library uses. The constructor fills every field and
 * attaches debounced click listeners to two views. unbind reverses this by clearing the fields and
 * detaching both listeners, and it can run only once per instance.
 */
package com.garriro.hcewallet.mvc.kjzl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class KjzlRecordActivity_ViewBinding implements Unbinder {
    private KjzlRecordActivity target;

    /**
     * These fields keep the clicked views so that unbind can detach their listeners.
     */
    private View activityAccountInOutView;
    private View activityAccountInOut2View;

    @UiThread
    public KjzlRecordActivity_ViewBinding(KjzlRecordActivity activity) {
        // Using the window's decor view as the root lets ids anywhere in the activity's window be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public KjzlRecordActivity_ViewBinding(final KjzlRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has the wrong type.
        // The quoted text names the field in that error.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
        target.include_toolbar_search = Utils.findRequiredView(source, R.id.include_toolbar_search, "field 'include_toolbar_search'");
        target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
        target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
        target.v_toolbar_search_mask = Utils.findRequiredView(source, R.id.v_toolbar_search_mask, "field 'v_toolbar_search_mask'");
        target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        View view;
        // This view is both a bound field and a click target, so it is found once and then cast to
        // RelativeLayout.
        view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'activity_account_in_out' and method 'onClick'");
        target.activity_account_in_out = Utils.castView(view, R.id.activity_account_in_out, "field 'activity_account_in_out'", RelativeLayout.class);
        activityAccountInOutView = view;
        // ButterKnife's debouncing listener ignores repeat clicks that arrive before the previous
        // one is handled, so finish is not triggered twice in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The second button has a click handler but no field, so it is stored only for unbind.
        view = Utils.findRequiredView(source, R.id.activity_account_in_out2, "method 'onClick'");
        activityAccountInOut2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KjzlRecordActivity target = this.target;
        // The first call clears target, so any later call fails here instead of clearing things
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.abl_bar = null;
        target.include_toolbar_search = null;
        target.include_toolbar_small = null;
        target.v_title_big_mask = null;
        target.v_toolbar_search_mask = null;
        target.v_toolbar_small_mask = null;
        target.tv_title = null;
        target.tv_title2 = null;
        target.activity_account_in_out = null;

        // Removing the listeners drops their hold on the activity through the captured target.
        activityAccountInOutView.setOnClickListener(null);
        activityAccountInOutView = null;
        activityAccountInOut2View.setOnClickListener(null);
        activityAccountInOut2View = null;
    }
}
