/*
 * Connects NewsFragment's four annotated fields to the inflated layout by id in the constructor,
 * and clears them in unbind. A missing required view fails at binding time, and unbind may run
 * only once.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.fragment_news_refresh, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_news_target, "field 'recyclerView'", RecyclerView.class);
        // Plain findRequiredView is used because mBar is declared as a View and needs no cast.
        target.mBar = Utils.findRequiredView(source, R.id.fragment_news_bar, "field 'mBar'");
        target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.fragment_news_rl_title, "field 'mTitleGroup'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // Throws on a repeated unbind, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeToLoadLayout = null;
        target.recyclerView = null;
        target.mBar = null;
        target.mTitleGroup = null;
    }
}
