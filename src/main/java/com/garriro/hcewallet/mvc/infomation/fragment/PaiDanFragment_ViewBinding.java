/*
 * Connects the fragment's annotated fields to views in an inflated layout and sends clicks on four
 * of them to its onViewClicked handler. The constructor looks up each id in the source view,
 * checks the type and stores the view on the target. The four clickable views are also kept here
 * so unbind can detach their listeners. unbind nulls every bound field and listener and may run
 * only once per binding.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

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

public class PaiDanFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the binding as already released.
   */
  private PaiDanFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View biaoView;
  private View btnView;
  private View momeylayView;
  private View daylayView;

  @UiThread
  public PaiDanFragment_ViewBinding(final PaiDanFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time with the quoted field name in the message, rather than
    // leaving a null field behind.
    target.paidanBar = Utils.findRequiredView(source, R.id.paidan_bar, "field 'paidanBar'");
    view = Utils.findRequiredView(source, R.id.paidan_biao, "field 'paidanBiao' and method 'onViewClicked'");
    target.paidanBiao = Utils.castView(view, R.id.paidan_biao, "field 'paidanBiao'", LinearLayout.class);
    biaoView = view;
    // The debounced listener passes on the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.paidanMomey = Utils.findRequiredViewAsType(source, R.id.paidan_momey, "field 'paidanMomey'", TextView.class);
    target.paidanDay = Utils.findRequiredViewAsType(source, R.id.paidan_day, "field 'paidanDay'", TextView.class);
    target.paidanCanuse = Utils.findRequiredViewAsType(source, R.id.paidan_canuse, "field 'paidanCanuse'", TextView.class);
    target.paidanHaved = Utils.findRequiredViewAsType(source, R.id.paidan_haved, "field 'paidanHaved'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paidan_btn, "field 'paidanBtn' and method 'onViewClicked'");
    target.paidanBtn = Utils.castView(view, R.id.paidan_btn, "field 'paidanBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paidanMomeyimg = Utils.findRequiredViewAsType(source, R.id.paidan_momeyimg, "field 'paidanMomeyimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paidan_momeylay, "field 'paidanMomeylay' and method 'onViewClicked'");
    target.paidanMomeylay = Utils.castView(view, R.id.paidan_momeylay, "field 'paidanMomeylay'", LinearLayout.class);
    momeylayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paidanDayimg = Utils.findRequiredViewAsType(source, R.id.paidan_dayimg, "field 'paidanDayimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.paidan_daylay, "field 'paidanDaylay' and method 'onViewClicked'");
    target.paidanDaylay = Utils.castView(view, R.id.paidan_daylay, "field 'paidanDaylay'", LinearLayout.class);
    daylayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.paidanTxt = Utils.findRequiredViewAsType(source, R.id.paidan_txt, "field 'paidanTxt'", TextView.class);
    target.paidanNum = Utils.findRequiredViewAsType(source, R.id.paidan_num, "field 'paidanNum'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaiDanFragment target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.paidanBar = null;
    target.paidanBiao = null;
    target.paidanMomey = null;
    target.paidanDay = null;
    target.paidanCanuse = null;
    target.paidanHaved = null;
    target.paidanBtn = null;
    target.paidanMomeyimg = null;
    target.paidanMomeylay = null;
    target.paidanDayimg = null;
    target.paidanDaylay = null;
    target.paidanTxt = null;
    target.paidanNum = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners means these views stop holding the fragment through the anonymous
    // click handlers.
    biaoView.setOnClickListener(null);
    biaoView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    momeylayView.setOnClickListener(null);
    momeylayView = null;
    daylayView.setOnClickListener(null);
    daylayView = null;
  }
}
