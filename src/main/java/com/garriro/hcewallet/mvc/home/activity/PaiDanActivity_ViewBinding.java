/*
 * Looks up the views of a PaiDanActivity layout by id, stores them in the activity's fields, and
 * sends clicks on five of them to the activity's onViewClicked. The constructor must run after the
 * activity's content view is set, because every lookup is required and fails when an id is absent.
 * unbind reverses this work by nulling each field and detaching each listener, and it may run only
 * once per binding.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaiDanActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it back to null, and that null is
   * how a second unbind is detected.
   */
  private PaiDanActivity target;

  /**
   * The five clickable views are kept here only so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View paidanBiaoClick;
  private View paidanMomeylayClick;
  private View paidanDaylayClick;
  private View paidanBtnClick;
  private View paidanBackClick;

  @UiThread
  public PaiDanActivity_ViewBinding(PaiDanActivity target) {
    // Searching from the window's decor view finds ids anywhere in the window, including inside
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaiDanActivity_ViewBinding(final PaiDanActivity target, View source) {
    this.target = target;

    // This view is bound without a cast, so the field receives a plain View and no type check is
    // made on it.
    target.paidanBar = Utils.findRequiredView(source, R.id.paidan_bar, "field 'paidanBar'");
    View view;
    // The quoted text names both the field and the click method, and it appears in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.paidan_biao, "field 'paidanBiao' and method 'onViewClicked'");
    target.paidanBiao = Utils.castView(view, R.id.paidan_biao, "field 'paidanBiao'", LinearLayout.class);
    paidanBiaoClick = view;
    // Each clickable view gets its own debouncing listener that forwards the clicked view.
    // onViewClicked must therefore branch on p0's id to tell the five sources apart. A click
    // arriving before the previous one's re-enable has run on the main thread is dropped before it
    // gets here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paidanMomey = Utils.findRequiredViewAsType(source, R.id.paidan_momey, "field 'paidanMomey'", TextView.class);
    target.paidanMomeyimg = Utils.findRequiredViewAsType(source, R.id.paidan_momeyimg, "field 'paidanMomeyimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paidan_momeylay, "field 'paidanMomeylay' and method 'onViewClicked'");
    target.paidanMomeylay = Utils.castView(view, R.id.paidan_momeylay, "field 'paidanMomeylay'", LinearLayout.class);
    paidanMomeylayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paidanDay = Utils.findRequiredViewAsType(source, R.id.paidan_day, "field 'paidanDay'", TextView.class);
    target.paidanDayimg = Utils.findRequiredViewAsType(source, R.id.paidan_dayimg, "field 'paidanDayimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paidan_daylay, "field 'paidanDaylay' and method 'onViewClicked'");
    target.paidanDaylay = Utils.castView(view, R.id.paidan_daylay, "field 'paidanDaylay'", LinearLayout.class);
    paidanDaylayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paidanCanuse = Utils.findRequiredViewAsType(source, R.id.paidan_canuse, "field 'paidanCanuse'", TextView.class);
    target.paidanHaved = Utils.findRequiredViewAsType(source, R.id.paidan_haved, "field 'paidanHaved'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paidan_btn, "field 'paidanBtn' and method 'onViewClicked'");
    target.paidanBtn = Utils.castView(view, R.id.paidan_btn, "field 'paidanBtn'", Button.class);
    paidanBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paidanTxt = Utils.findRequiredViewAsType(source, R.id.paidan_txt, "field 'paidanTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paidan_back, "field 'paidanBack' and method 'onViewClicked'");
    target.paidanBack = Utils.castView(view, R.id.paidan_back, "field 'paidanBack'", LinearLayout.class);
    paidanBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paidanNum = Utils.findRequiredViewAsType(source, R.id.paidan_num, "field 'paidanNum'", TextView.class);
    // swipeRefreshLayout is typed as SmartRefreshLayout, so the layout must use that class under
    // this id or the cast check fails.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiDanActivity target = this.target;
    // target is cleared before anything else, so a second call fails here instead of reaching the
    // already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paidanBar = null;
    target.paidanBiao = null;
    target.paidanMomey = null;
    target.paidanMomeyimg = null;
    target.paidanMomeylay = null;
    target.paidanDay = null;
    target.paidanDayimg = null;
    target.paidanDaylay = null;
    target.paidanCanuse = null;
    target.paidanHaved = null;
    target.paidanBtn = null;
    target.paidanTxt = null;
    target.paidanBack = null;
    target.paidanNum = null;
    target.swipeRefreshLayout = null;

    // Removing each listener drops the reference the anonymous listener holds to the activity, so
    // a view that outlives the activity no longer keeps it reachable.
    paidanBiaoClick.setOnClickListener(null);
    paidanBiaoClick = null;
    paidanMomeylayClick.setOnClickListener(null);
    paidanMomeylayClick = null;
    paidanDaylayClick.setOnClickListener(null);
    paidanDaylayClick = null;
    paidanBtnClick.setOnClickListener(null);
    paidanBtnClick = null;
    paidanBackClick.setOnClickListener(null);
    paidanBackClick = null;
  }
}
