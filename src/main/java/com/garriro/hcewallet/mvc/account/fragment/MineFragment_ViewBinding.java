/*
 * Connects MineFragment's fields to views in its layout and sends taps on its menu entries to
 * target.onClick. The constructor looks each view up by id, casts it to the field's type and, for
 * the 19 clickable ones, keeps the view in a private field and sets a debounced listener. unbind
 * undoes this: it nulls all 25 fragment fields, then removes each listener through the kept views.
 * It works once after construction, and a second call throws.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here is how a repeated unbind is detected.
   */
  private MineFragment target;
  /**
   * Each of these view fields keeps a clickable view so unbind can still remove its listener after
   * the fragment's own fields are nulled.
   */
  private View viewfragment_account_iv_user;
  private View viewmy_recharge;
  private View viewmy_withdraw;
  private View viewll_we_chat;
  private View viewgo_user;
  private View viewmine;
  private View viewperformance_statistics;
  private View viewincome_details;
  private View viewinvite_friend;
  private View viewll_my_team;
  private View viewhealth_center;
  private View viewinternal_transfer;
  private View viewbind_zf;
  private View viewinvite_address;
  private View viewhelp_center;
  private View viewll_dapp;
  private View viewforwe;
  private View viewintent_mine;
  private View viewsettingusers;

  /**
   * The UiThread mark means it runs on the main thread; source is the root view to search, so
   * every id below must exist under it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error message.
    view = Utils.findRequiredView(source, R.id.fragment_account_iv_user, "field 'myHead' and method 'onClick'");
    // castView checks the view against the field's class, here CircleImageView, and reports a
    // mismatch with the same description.
    target.myHead = Utils.castView(view, R.id.fragment_account_iv_user, "field 'myHead'", CircleImageView.class);
    viewfragment_account_iv_user = view;
    // DebouncingOnClickListener lets one tap through and drops further taps until it re-enables on
    // a later main-thread pass, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which gets the tapped view and has to tell
        // the entries apart from it.
        target.onClick(p0);
      }
    });
    // tv_id, tv_level and image_level are display only: findRequiredViewAsType finds and casts in
    // one step, and no listener or view field is kept.
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.image_level = Utils.findRequiredViewAsType(source, R.id.image_level, "field 'image_level'", ImageView.class);
    // intent_mine is bound here even though its view field is declared last; field order has no
    // effect on binding.
    view = Utils.findRequiredView(source, R.id.intent_mine, "field 'intentMine' and method 'onClick'");
    target.intentMine = Utils.castView(view, R.id.intent_mine, "field 'intentMine'", RelativeLayout.class);
    viewintent_mine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_recharge is a LinearLayout, so the whole row takes the tap rather than an inner view.
    view = Utils.findRequiredView(source, R.id.my_recharge, "field 'myRecharge' and method 'onClick'");
    target.myRecharge = Utils.castView(view, R.id.my_recharge, "field 'myRecharge'", LinearLayout.class);
    viewmy_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_withdraw follows the same pattern; the layout must hold a LinearLayout with this id or
    // castView fails.
    view = Utils.findRequiredView(source, R.id.my_withdraw, "field 'myWithdraw' and method 'onClick'");
    target.myWithdraw = Utils.castView(view, R.id.my_withdraw, "field 'myWithdraw'", LinearLayout.class);
    viewmy_withdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_we_chat, "field 'll_we_chat' and method 'onClick'");
    target.ll_we_chat = Utils.castView(view, R.id.ll_we_chat, "field 'll_we_chat'", LinearLayout.class);
    viewll_we_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id vi_tv is stored in the field viptv; it is display only.
    target.viptv = Utils.findRequiredViewAsType(source, R.id.vi_tv, "field 'viptv'", TextView.class);
    // mine is cast to TextView, unlike most clickable entries here, which are LinearLayout rows;
    // the cast follows the field's declared type.
    view = Utils.findRequiredView(source, R.id.mine, "field 'mine' and method 'onClick'");
    target.mine = Utils.castView(view, R.id.mine, "field 'mine'", TextView.class);
    viewmine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_user, "field 'go_user' and method 'onClick'");
    target.go_user = Utils.castView(view, R.id.go_user, "field 'go_user'", LinearLayout.class);
    viewgo_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.performance_statistics, "field 'performance_statistics' and method 'onClick'");
    target.performance_statistics = Utils.castView(view, R.id.performance_statistics, "field 'performance_statistics'", LinearLayout.class);
    viewperformance_statistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_details, "field 'incomeDetails' and method 'onClick'");
    target.incomeDetails = Utils.castView(view, R.id.income_details, "field 'incomeDetails'", LinearLayout.class);
    viewincome_details = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_friend, "field 'inviteFriend' and method 'onClick'");
    target.inviteFriend = Utils.castView(view, R.id.invite_friend, "field 'inviteFriend'", LinearLayout.class);
    viewinvite_friend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The quoted description only feeds error messages; it plays no part when the view is found.
    view = Utils.findRequiredView(source, R.id.ll_my_team, "field 'll_my_team' and method 'onClick'");
    target.ll_my_team = Utils.castView(view, R.id.ll_my_team, "field 'll_my_team'", LinearLayout.class);
    viewll_my_team = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_phone is text that is only shown and gets no listener.
    target.myPhone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.health_center, "field 'healthCenter' and method 'onClick'");
    target.healthCenter = Utils.castView(view, R.id.health_center, "field 'healthCenter'", LinearLayout.class);
    viewhealth_center = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.internal_transfer, "field 'internal_transfer' and method 'onClick'");
    target.internal_transfer = Utils.castView(view, R.id.internal_transfer, "field 'internal_transfer'", LinearLayout.class);
    viewinternal_transfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id bind_zf is stored in the field bindZf, so the two names differ for this entry.
    view = Utils.findRequiredView(source, R.id.bind_zf, "field 'bindZf' and method 'onClick'");
    target.bindZf = Utils.castView(view, R.id.bind_zf, "field 'bindZf'", LinearLayout.class);
    viewbind_zf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_address, "field 'inviteAddress' and method 'onClick'");
    target.inviteAddress = Utils.castView(view, R.id.invite_address, "field 'inviteAddress'", LinearLayout.class);
    viewinvite_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onClick'");
    target.helpCenter = Utils.castView(view, R.id.help_center, "field 'helpCenter'", LinearLayout.class);
    viewhelp_center = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dapp, "field 'll_dapp' and method 'onClick'");
    target.ll_dapp = Utils.castView(view, R.id.ll_dapp, "field 'll_dapp'", LinearLayout.class);
    viewll_dapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fragment_c2c_bar is kept as a plain View with no cast, so any view type with that id fits.
    target.fragmentC2cBar = Utils.findRequiredView(source, R.id.fragment_c2c_bar, "field 'fragmentC2cBar'");
    view = Utils.findRequiredView(source, R.id.forwe, "field 'forwe' and method 'onClick'");
    target.forwe = Utils.castView(view, R.id.forwe, "field 'forwe'", LinearLayout.class);
    viewforwe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Construction stops at the first missing id, so the fields after it stay unset and no binding
    // object is returned.
    view = Utils.findRequiredView(source, R.id.settingusers, "field 'settingusers' and method 'onClick'");
    target.settingusers = Utils.castView(view, R.id.settingusers, "field 'settingusers'", LinearLayout.class);
    viewsettingusers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper means a subclass that overrides unbind must still call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is null only after an earlier unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds any of these views after unbind.
    target.myHead = null;
    target.tv_id = null;
    target.tv_level = null;
    target.image_level = null;
    target.intentMine = null;
    target.myRecharge = null;
    target.myWithdraw = null;
    target.ll_we_chat = null;
    target.viptv = null;
    target.mine = null;
    target.go_user = null;
    target.performance_statistics = null;
    target.incomeDetails = null;
    target.inviteFriend = null;
    target.ll_my_team = null;
    target.myPhone = null;
    target.healthCenter = null;
    target.internal_transfer = null;
    target.bindZf = null;
    target.inviteAddress = null;
    target.helpCenter = null;
    target.ll_dapp = null;
    target.fragmentC2cBar = null;
    target.forwe = null;
    target.settingusers = null;

    // Removing listeners cuts the link from each view back to the fragment, since every anonymous
    // listener holds target.
    viewfragment_account_iv_user.setOnClickListener(null);
    viewfragment_account_iv_user = null;

    viewmy_recharge.setOnClickListener(null);
    viewmy_recharge = null;

    viewmy_withdraw.setOnClickListener(null);
    viewmy_withdraw = null;

    viewll_we_chat.setOnClickListener(null);
    viewll_we_chat = null;

    viewgo_user.setOnClickListener(null);
    viewgo_user = null;

    viewmine.setOnClickListener(null);
    viewmine = null;

    viewperformance_statistics.setOnClickListener(null);
    viewperformance_statistics = null;

    viewincome_details.setOnClickListener(null);
    viewincome_details = null;

    viewinvite_friend.setOnClickListener(null);
    viewinvite_friend = null;

    viewll_my_team.setOnClickListener(null);
    viewll_my_team = null;

    viewhealth_center.setOnClickListener(null);
    viewhealth_center = null;

    viewinternal_transfer.setOnClickListener(null);
    viewinternal_transfer = null;

    viewbind_zf.setOnClickListener(null);
    viewbind_zf = null;

    viewinvite_address.setOnClickListener(null);
    viewinvite_address = null;

    viewhelp_center.setOnClickListener(null);
    viewhelp_center = null;

    viewll_dapp.setOnClickListener(null);
    viewll_dapp = null;

    viewforwe.setOnClickListener(null);
    viewforwe = null;

    viewintent_mine.setOnClickListener(null);
    viewintent_mine = null;

    // After this last removal the binding holds no views and cannot be used again.
    viewsettingusers.setOnClickListener(null);
    viewsettingusers = null;
  }
}
