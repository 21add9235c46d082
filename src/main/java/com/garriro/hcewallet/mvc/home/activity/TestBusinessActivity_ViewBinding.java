/*
 * Binds the CombinedChart of TestBusinessActivity into mLinechart and nulls it on unbind; a second
 * unbind throws.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.garriro.hcewallet.R;

public class TestBusinessActivity_ViewBinding implements Unbinder {
  private TestBusinessActivity target;

  @UiThread
  public TestBusinessActivity_ViewBinding(TestBusinessActivity target) {
    // Looks the chart up under the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestBusinessActivity_ViewBinding(TestBusinessActivity target, View source) {
    this.target = target;

    target.mLinechart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'mLinechart'", CombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinechart = null;
  }
}
