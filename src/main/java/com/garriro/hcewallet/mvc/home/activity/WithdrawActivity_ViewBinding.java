/*
 * Connects the views of the withdraw screen to fields of a WithdrawActivity and sends clicks on
 * eight of them to its onViewClicked method. The constructor looks up each view by id inside a
 * root view and stores it in the activity's field. For clickable views it also keeps its own
 * reference and attaches a debouncing listener. unbind reverses this: it nulls every activity
 * field and detaches the listeners. It works once per binding; a second call throws.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is what makes a second unbind
     * throw.
     */
    private WithdrawActivity target;

    /**
     * References to the eight clickable views. They are held here because unbind clears the
     * activity's fields before it detaches the listeners, so it cannot reach these views through
     * the activity.
     */
    private View view2131232309;
    private View view2131232311;
    private View view2131232308;
    private View view2131232317;
    private View view2131232313;
    private View view2131232312;
    private View view2131232315;
    private View view2131231671;

    /**
     * Searches the activity's whole window, using its decor view as the root. The content view
     * must therefore already be set, or the required lookups fail.
     */
    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing from source, or a typed lookup finds a view of
     * another class, the library throws an exception naming the field from its description string.
     * The layout and this list must therefore stay in step.
     */
    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.withdrawBar = Utils.findRequiredView(source, R.id.withdraw_bar, "field 'withdrawBar'");
        // Clickable views follow one pattern: find, cast to the field type, keep the reference for
        // unbind, then attach a listener. The shared local view carries each one through these
        // four steps.
        view = Utils.findRequiredView(source, R.id.withdraw_back, "field 'withdrawBack' and method 'onViewClicked'");
        target.withdrawBack = Utils.castView(view, R.id.withdraw_back, "field 'withdrawBack'", RelativeLayout.class);
        view2131232309 = view;
        // Every listener forwards to the same onViewClicked with the clicked view, so the activity
        // tells them apart by view id. The debouncing base class drops repeat clicks that arrive
        // too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Non-clickable views need only a typed lookup and no saved reference.
        target.activityAccountOutTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_out_title, "field 'activityAccountOutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.withdraw_bname, "field 'withdrawBname' and method 'onViewClicked'");
        target.withdrawBname = Utils.castView(view, R.id.withdraw_bname, "field 'withdrawBname'", TextView.class);
        view2131232311 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.withdrawOutnum = Utils.findRequiredViewAsType(source, R.id.withdraw_outnum, "field 'withdrawOutnum'", EditText.class);
        target.withdrawAccountedi = Utils.findRequiredViewAsType(source, R.id.withdraw_accountedi, "field 'withdrawAccountedi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraw_accountimg, "field 'withdrawAccountimg' and method 'onViewClicked'");
        target.withdrawAccountimg = Utils.castView(view, R.id.withdraw_accountimg, "field 'withdrawAccountimg'", ImageView.class);
        view2131232308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.withdrawIcocodeedi = Utils.findRequiredViewAsType(source, R.id.withdraw_icocodeedi, "field 'withdrawIcocodeedi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraw_icocodeimg, "field 'withdrawIcocodeimg' and method 'onViewClicked'");
        target.withdrawIcocodeimg = Utils.castView(view, R.id.withdraw_icocodeimg, "field 'withdrawIcocodeimg'", ImageView.class);
        view2131232317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.withdrawCodeedi = Utils.findRequiredViewAsType(source, R.id.withdraw_codeedi, "field 'withdrawCodeedi'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraw_codebtn, "field 'withdrawCodebtn' and method 'onViewClicked'");
        target.withdrawCodebtn = Utils.castView(view, R.id.withdraw_codebtn, "field 'withdrawCodebtn'", TextView.class);
        view2131232313 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.withdrawPass = Utils.findRequiredViewAsType(source, R.id.withdraw_pass, "field 'withdrawPass'", EditText.class);
        target.withdrawOutmoney = Utils.findRequiredViewAsType(source, R.id.withdraw_outmoney, "field 'withdrawOutmoney'", TextView.class);
        target.withdrawInmoney = Utils.findRequiredViewAsType(source, R.id.withdraw_inmoney, "field 'withdrawInmoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onViewClicked'");
        target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
        view2131232312 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.withdrawOutmoneytxt = Utils.findRequiredViewAsType(source, R.id.withdraw_outmoneytxt, "field 'withdrawOutmoneytxt'", TextView.class);
        target.withdrawAccount = Utils.findRequiredViewAsType(source, R.id.withdraw_account, "field 'withdrawAccount'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.withdraw_detail_icon, "field 'withdraw_detail_icon' and method 'onViewClicked'");
        target.withdraw_detail_icon = Utils.castView(view, R.id.withdraw_detail_icon, "field 'withdraw_detail_icon'", TextView.class);
        view2131232315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Same pattern for the coin selector row, whose saved view is the last one released in
        // unbind.
        view = Utils.findRequiredView(source, R.id.relat_coin_select, "field 'relat_coin_select' and method 'onViewClicked'");
        target.relat_coin_select = Utils.castView(view, R.id.relat_coin_select, "field 'relat_coin_select'", RelativeLayout.class);
        view2131231671 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.image_coin_image = Utils.findRequiredViewAsType(source, R.id.image_coin_image, "field 'image_coin_image'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // Guards against a second call: the first call cleared the target, so this throws instead
        // of running the clean-up twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the guard above trips on any later call. The local copy
        // is still used below.
        this.target = null;

        // Every field set in the constructor is nulled here, so a field added there needs a
        // matching line here.
        target.withdrawBar = null;
        target.withdrawBack = null;
        target.activityAccountOutTitle = null;
        target.withdrawBname = null;
        target.withdrawOutnum = null;
        target.withdrawAccountedi = null;
        target.withdrawAccountimg = null;
        target.withdrawIcocodeedi = null;
        target.withdrawIcocodeimg = null;
        target.withdrawCodeedi = null;
        target.withdrawCodebtn = null;
        target.withdrawPass = null;
        target.withdrawOutmoney = null;
        target.withdrawInmoney = null;
        target.withdrawBtn = null;
        target.withdrawOutmoneytxt = null;
        target.withdrawAccount = null;
        target.layout = null;
        target.withdraw_detail_icon = null;
        target.relat_coin_select = null;
        target.image_coin_image = null;

        // Each listener holds the activity through its captured target. Removing the listener
        // breaks that link before the saved view reference is dropped.
        view2131232309.setOnClickListener(null);
        view2131232309 = null;
        view2131232311.setOnClickListener(null);
        view2131232311 = null;
        view2131232308.setOnClickListener(null);
        view2131232308 = null;
        view2131232317.setOnClickListener(null);
        view2131232317 = null;
        view2131232313.setOnClickListener(null);
        view2131232313 = null;
        view2131232312.setOnClickListener(null);
        view2131232312 = null;
        view2131232315.setOnClickListener(null);
        view2131232315 = null;
        view2131231671.setOnClickListener(null);
        view2131231671 = null;
    }
}
