/*
 * Connects ZcWalletItemDetailsActivity's annotated fields to views found under a root view, and
 * wires seven of those views to the activity's onClick. The constructor does every lookup eagerly,
 * so a layout missing any of these ids fails at bind time rather than at first use. unbind clears
 * the activity's view fields and detaches every click listener, and it may run only once per
 * binding object.
 */
package com.garriro.hcewallet.mvc.zc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ZcWalletItemDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it doubles as the guard against a second
   * unbind.
   */
  private ZcWalletItemDetailsActivity target;

  /**
   * Each view field of this kind holds one click-bound view, so unbind can remove the listener
   * that captures the activity.
   */
  private View view2131231958;

  private View view2131232149;

  private View view2131231487;

  private View view2131230784;

  private View view2131230785;

  private View view2131230782;

  private View view2131230783;

  @UiThread
  public ZcWalletItemDetailsActivity_ViewBinding(ZcWalletItemDetailsActivity target) {
    // Uses the window's decor view as the lookup root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZcWalletItemDetailsActivity_ViewBinding(final ZcWalletItemDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string names the field and
    // the click method so that failure message can point at them.
    view = Utils.findRequiredView(source, R.id.tv_coin_liushui, "field 'tv_coin_liushui' and method 'onClick'");
    target.tv_coin_liushui = Utils.castView(view, R.id.tv_coin_liushui, "field 'tv_coin_liushui'", TextView.class);
    view2131231958 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, then hands
    // the view to the activity's single onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.tv_available_assets = Utils.findRequiredViewAsType(source, R.id.tv_available_assets, "field 'tv_available_assets'", TextView.class);
    target.tv_Frozen_assets = Utils.findRequiredViewAsType(source, R.id.tv_Frozen_assets, "field 'tv_Frozen_assets'", TextView.class);
    target.tv_bindAddress = Utils.findRequiredViewAsType(source, R.id.tv_bindAddress, "field 'tv_bindAddress'", TextView.class);
    target.image_2_code = Utils.findRequiredViewAsType(source, R.id.image_2_code, "field 'image_2_code'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'tv_save_code' and method 'onClick'");
    target.tv_save_code = Utils.castView(view, R.id.tv_save_code, "field 'tv_save_code'", TextView.class);
    view2131232149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "field 'll_copy' and method 'onClick'");
    target.ll_copy = Utils.castView(view, R.id.ll_copy, "field 'll_copy'", LinearLayout.class);
    view2131231487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // These five are typed as plain View in the activity, so no cast is needed.
    target.include_toolbar_search = Utils.findRequiredView(source, R.id.include_toolbar_search, "field 'include_toolbar_search'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_search_mask = Utils.findRequiredView(source, R.id.v_toolbar_search_mask, "field 'v_toolbar_search_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
    // This and the next six click-bound views follow the same pattern: find, cast, remember,
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.activity_account_in_out, "field 'activity_account_in_out' and method 'onClick'");
    target.activity_account_in_out = Utils.castView(view, R.id.activity_account_in_out, "field 'activity_account_in_out'", RelativeLayout.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_out2, "field 'activity_account_in_out2' and method 'onClick'");
    target.activity_account_in_out2 = Utils.castView(view, R.id.activity_account_in_out2, "field 'activity_account_in_out2'", RelativeLayout.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_menu, "field 'activity_account_in_menu' and method 'onClick'");
    target.activity_account_in_menu = Utils.castView(view, R.id.activity_account_in_menu, "field 'activity_account_in_menu'", RelativeLayout.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_account_in_menu2, "field 'activity_account_in_menu2' and method 'onClick'");
    target.activity_account_in_menu2 = Utils.castView(view, R.id.activity_account_in_menu2, "field 'activity_account_in_menu2'", RelativeLayout.class);
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_context = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tv_context'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZcWalletItemDetailsActivity target = this.target;
    // A second unbind fails here. target is cleared before any other work, so the check holds even
    // if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views reachable after unbinding.
    target.tv_coin_liushui = null;
    target.tv_available_assets = null;
    target.tv_Frozen_assets = null;
    target.tv_bindAddress = null;
    target.image_2_code = null;
    target.tv_save_code = null;
    target.ll_copy = null;
    target.abl_bar = null;
    target.include_toolbar_search = null;
    target.include_toolbar_small = null;
    target.v_title_big_mask = null;
    target.v_toolbar_search_mask = null;
    target.v_toolbar_small_mask = null;
    target.tv_title = null;
    target.tv_title2 = null;
    target.activity_account_in_out = null;
    target.activity_account_in_out2 = null;
    target.activity_account_in_menu = null;
    target.activity_account_in_menu2 = null;
    target.tv_context = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous listener.
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
    view2131232149.setOnClickListener(null);
    view2131232149 = null;
    view2131231487.setOnClickListener(null);
    view2131231487 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
