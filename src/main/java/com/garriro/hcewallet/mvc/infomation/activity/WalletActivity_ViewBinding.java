/*
 * Wires the WalletActivity fields to views found in a source view and routes clicks from five of
 * them to onViewClicked. The constructor looks up each view by id, casts it to the field's type
 * and, for clickable ones, keeps a reference so its listener can be removed later. unbind()
 * reverses all of this once, nulling the activity's fields and detaching the listeners, and throws
 * if called a second time.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value marks the bindings as already cleared.
     */
    private WalletActivity target;

    /**
     * The five clickable views are kept here only so unbind() can detach their listeners.
     */
    private View frameWalletRlayView;
    private View frameWalletRightView;
    private View frameWalletCopyView;
    private View frameWalletKeepView;
    private View frameWalletBackView;

    /**
     * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
     * activity's content.
     */
    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is a required one: a missing id or a view of the wrong class fails at once, and
     * the quoted text names the field and, where present, the click method in that error.
     */
    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        target.frameWalletBar = Utils.findRequiredView(source, R.id.frame_wallet_bar, "field 'frameWalletBar'");
        target.frameWalletTitle = Utils.findRequiredViewAsType(source, R.id.frame_wallet_title, "field 'frameWalletTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frame_wallet_rlay, "field 'frameWalletRlay' and method 'onViewClicked'");
        target.frameWalletRlay = Utils.castView(view, R.id.frame_wallet_rlay, "field 'frameWalletRlay'", RelativeLayout.class);
        frameWalletRlayView = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous click is
        // still being dispatched, then forwards the clicked view to the activity's shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frame_wallet_right, "field 'frameWalletRight' and method 'onViewClicked'");
        target.frameWalletRight = Utils.castView(view, R.id.frame_wallet_right, "field 'frameWalletRight'", RelativeLayout.class);
        frameWalletRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameWalletTitleimg = Utils.findRequiredViewAsType(source, R.id.frame_wallet_titleimg, "field 'frameWalletTitleimg'", ImageView.class);
        target.frameWalletAddress = Utils.findRequiredViewAsType(source, R.id.frame_wallet_address, "field 'frameWalletAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frame_wallet_copy, "field 'frameWalletCopy' and method 'onViewClicked'");
        target.frameWalletCopy = Utils.castView(view, R.id.frame_wallet_copy, "field 'frameWalletCopy'", TextView.class);
        frameWalletCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameWalletImg = Utils.findRequiredViewAsType(source, R.id.frame_wallet_img, "field 'frameWalletImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.frame_wallet_keep, "field 'frameWalletKeep' and method 'onViewClicked'");
        target.frameWalletKeep = Utils.castView(view, R.id.frame_wallet_keep, "field 'frameWalletKeep'", Button.class);
        frameWalletKeepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.frameWalletUsable = Utils.findRequiredViewAsType(source, R.id.frame_wallet_usable, "field 'frameWalletUsable'", TextView.class);
        target.frameWalletUsabletype = Utils.findRequiredViewAsType(source, R.id.frame_wallet_usabletype, "field 'frameWalletUsabletype'", TextView.class);
        target.frameWalletTrade = Utils.findRequiredViewAsType(source, R.id.frame_wallet_trade, "field 'frameWalletTrade'", TextView.class);
        target.frameWalletTradetype = Utils.findRequiredViewAsType(source, R.id.frame_wallet_tradetype, "field 'frameWalletTradetype'", TextView.class);
        target.frameWalletLock = Utils.findRequiredViewAsType(source, R.id.frame_wallet_lock, "field 'frameWalletLock'", TextView.class);
        target.frameWalletLockType = Utils.findRequiredViewAsType(source, R.id.frame_wallet_locktype, "field 'frameWalletLockType'", TextView.class);
        target.frameWalletParent = Utils.findRequiredViewAsType(source, R.id.frame_wallet_parent, "field 'frameWalletParent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.frame_wallet_back, "field 'frameWalletBack' and method 'onViewClicked'");
        target.frameWalletBack = Utils.castView(view, R.id.frame_wallet_back, "field 'frameWalletBack'", LinearLayout.class);
        frameWalletBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second call fails here instead of dereferencing view fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so this binding no longer holds the activity.
        this.target = null;

        // Each bound field on the activity is nulled so no view outlives the unbind through these
        // references.
        target.frameWalletBar = null;
        target.frameWalletTitle = null;
        target.frameWalletRlay = null;
        target.frameWalletRight = null;
        target.frameWalletTitleimg = null;
        target.frameWalletAddress = null;
        target.frameWalletCopy = null;
        target.frameWalletImg = null;
        target.frameWalletKeep = null;
        target.frameWalletUsable = null;
        target.frameWalletUsabletype = null;
        target.frameWalletTrade = null;
        target.frameWalletTradetype = null;
        target.frameWalletLock = null;
        target.frameWalletLockType = null;
        target.frameWalletParent = null;
        target.frameWalletBack = null;

        // Listeners are removed because each one captures the activity; the view references are
        // then dropped.
        frameWalletRlayView.setOnClickListener(null);
        frameWalletRlayView = null;
        frameWalletRightView.setOnClickListener(null);
        frameWalletRightView = null;
        frameWalletCopyView.setOnClickListener(null);
        frameWalletCopyView = null;
        frameWalletKeepView.setOnClickListener(null);
        frameWalletKeepView = null;
        frameWalletBackView.setOnClickListener(null);
        frameWalletBackView = null;
    }
}
