/*
 * Connects VirtualCoinInActivityTwo's fields to views in its layout and sends clicks from eight of
 * them to the activity's onClick method. The one-argument constructor uses the activity window's
 * decor view as the search root and passes it to the two-argument constructor. That constructor
 * does every lookup in order and throws on the first view that is missing or of the wrong type.
 * Eight View fields keep the clickable views so unbind can clear their listeners after it nulls
 * all seventeen target fields. After unbind, the binding cannot be used again.
 */
package com.garriro.hcewallet.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class VirtualCoinInActivityTwo_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings were already released.
   */
  private VirtualCoinInActivityTwo target;

  /**
   * These eight references are used only by unbind, which must reach the same views to remove
   * their click listeners.
   */
  private View outView;
  private View menuView;
  private View out2View;
  private View menu2View;
  private View tvSelectCoinView;
  private View imgAddressView;
  private View btnCopyAddressView;
  private View btnDownAddressView;

  @UiThread
  public VirtualCoinInActivityTwo_ViewBinding(VirtualCoinInActivityTwo target) {
    // The decor view is the root of the whole window, so the lookups cover the activity's content
    // view; the layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCoinInActivityTwo_ViewBinding(final VirtualCoinInActivityTwo target, View source) {
    this.target = target;

    View view;
    // mTitleParent is bound without a listener, so it has no matching saved view field.
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_account_in_title, "field 'mTitleParent'", RelativeLayout.class);
    // The view is found once and then cast, so one reference serves the field, the listener and
    // the copy saved for unbind.
    view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'out' and method 'onClick'");
    target.out = Utils.castView(view, R.id.activity_account_in_out, "field 'out'", RelativeLayout.class);
    outView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_menu, "field 'menu' and method 'onClick'");
    target.menu = Utils.castView(view, R.id.activity_account_in_menu, "field 'menu'", RelativeLayout.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_out2, "field 'out2' and method 'onClick'");
    target.out2 = Utils.castView(view, R.id.activity_account_in_out2, "field 'out2'", RelativeLayout.class);
    out2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_menu2, "field 'menu2' and method 'onClick'");
    target.menu2 = Utils.castView(view, R.id.activity_account_in_menu2, "field 'menu2'", RelativeLayout.class);
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_coin, "field 'tvSelectCoin' and method 'onClick'");
    target.tvSelectCoin = Utils.castView(view, R.id.tv_select_coin, "field 'tvSelectCoin'", TextView.class);
    tvSelectCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_address, "field 'imgAddress' and method 'onClick'");
    target.imgAddress = Utils.castView(view, R.id.img_address, "field 'imgAddress'", ImageView.class);
    imgAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_address, "field 'btnCopyAddress' and method 'onClick'");
    target.btnCopyAddress = Utils.castView(view, R.id.btn_copy_address, "field 'btnCopyAddress'", Button.class);
    btnCopyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down_address, "field 'btnDownAddress' and method 'onClick'");
    target.btnDownAddress = Utils.castView(view, R.id.btn_down_address, "field 'btnDownAddress'", Button.class);
    btnDownAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tc_bindAddress = Utils.findRequiredViewAsType(source, R.id.tc_bindAddress, "field 'tc_bindAddress'", TextView.class);
    // Here frame_wallet_copy is a plain TextView with no click handler, unlike the item binding,
    // where the same id is clickable.
    target.frame_wallet_copy = Utils.findRequiredViewAsType(source, R.id.frame_wallet_copy, "field 'frame_wallet_copy'", TextView.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // These five fields are bound as plain View, so no cast is made and a view of any type with
    // these ids is accepted.
    target.include_toolbar_search = Utils.findRequiredView(source, R.id.include_toolbar_search, "field 'include_toolbar_search'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_search_mask = Utils.findRequiredView(source, R.id.v_toolbar_search_mask, "field 'v_toolbar_search_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCoinInActivityTwo target = this.target;
    // target is read into a local before the field is nulled, so the method can still clear the
    // activity's fields while the binding already reads as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleParent = null;
    target.out = null;
    target.menu = null;
    target.out2 = null;
    target.menu2 = null;
    target.tvSelectCoin = null;
    target.imgAddress = null;
    target.btnCopyAddress = null;
    target.btnDownAddress = null;
    target.tc_bindAddress = null;
    target.frame_wallet_copy = null;
    target.abl_bar = null;
    target.include_toolbar_search = null;
    target.include_toolbar_small = null;
    target.v_title_big_mask = null;
    target.v_toolbar_search_mask = null;
    target.v_toolbar_small_mask = null;

    // Removing each listener drops the anonymous classes that hold the activity, so these views no
    // longer keep it reachable; clearing the saved references then lets the binding release the
    // views.
    outView.setOnClickListener(null);
    outView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    out2View.setOnClickListener(null);
    out2View = null;
    menu2View.setOnClickListener(null);
    menu2View = null;
    tvSelectCoinView.setOnClickListener(null);
    tvSelectCoinView = null;
    imgAddressView.setOnClickListener(null);
    imgAddressView = null;
    btnCopyAddressView.setOnClickListener(null);
    btnCopyAddressView = null;
    btnDownAddressView.setOnClickListener(null);
    btnDownAddressView = null;
  }
}
