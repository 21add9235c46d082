/*
 * Connects KjzlFragment's annotated fields and its click handler to views found under a given root
 * view, and undoes that in unbind. The constructor looks up each required id and casts it, and
 * fails if a view is missing or has the wrong type. unbind clears those same three fields and the
 * one click listener, and may only be called once.
 */
package com.garriro.hcewallet.mvc.kjzl.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KjzlFragment_ViewBinding implements Unbinder {
  private KjzlFragment target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View view2131231314;

  @UiThread
  public KjzlFragment_ViewBinding(final KjzlFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_kjzl_record, "field 'image_kjzl_record' and method 'onClick'");
    target.image_kjzl_record = Utils.castView(view, R.id.image_kjzl_record, "field 'image_kjzl_record'", ImageView.class);
    view2131231314 = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the accepted one to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KjzlFragment target = this.target;
    // Guards against a second unbind. target is set to null just below, so any later call reaches
    // this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.image_kjzl_record = null;
    target.smart_refresh = null;

    view2131231314.setOnClickListener(null);
    view2131231314 = null;
  }
}
