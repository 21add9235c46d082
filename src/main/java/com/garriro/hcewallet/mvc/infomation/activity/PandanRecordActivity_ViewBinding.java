/*
 * Looks up the record screen's views by id, stores them in the activity's fields, and routes
 * back-icon clicks to the activity's onViewClicked. The back view is also kept in this binding's
 * own field so unbind can detach its click listener. The one-argument constructor searches the
 * window's decor view. unbind nulls the fields, removes the listener and throws if called a second
 * time.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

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

public class PandanRecordActivity_ViewBinding implements Unbinder {
  private PandanRecordActivity target;

  private View pandanRecordBackView;

  @UiThread
  public PandanRecordActivity_ViewBinding(PandanRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandanRecordActivity_ViewBinding(final PandanRecordActivity target, View source) {
    this.target = target;

    target.pandanRecordBar = Utils.findRequiredView(source, R.id.pandan_record_bar, "field 'pandanRecordBar'");
    View view;
    // The description names both the field and the click method, so an error for a missing view
    // shows everything that depends on it.
    view = Utils.findRequiredView(source, R.id.pandan_record_back, "field 'pandanRecordBack' and method 'onViewClicked'");
    target.pandanRecordBack = Utils.castView(view, R.id.pandan_record_back, "field 'pandanRecordBack'", ImageView.class);
    pandanRecordBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another click is still
    // being handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pandanRecordRv = Utils.findRequiredViewAsType(source, R.id.pandan_record_rv, "field 'pandanRecordRv'", RecyclerView.class);
    target.pandanRecordSrf = Utils.findRequiredViewAsType(source, R.id.pandan_record_srf, "field 'pandanRecordSrf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PandanRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pandanRecordBar = null;
    target.pandanRecordBack = null;
    target.pandanRecordRv = null;
    target.pandanRecordSrf = null;

    // Detaching the listener stops the back view from holding on to the activity through the
    // anonymous listener after unbind.
    pandanRecordBackView.setOnClickListener(null);
    pandanRecordBackView = null;
  }
}
