/*
 * ButterKnife binding for InviteFriendActivity: finds each annotated view under a root, assigns it
 * to the activity's field, and attaches click listeners to the five views named in @OnClick, each
 * forwarding to onViewClicked. Five view fields keep those clickable views so unbind can detach
 * their listeners after the activity's fields are cleared. Every lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Holds the back control so unbind can remove its listener.
   */
  private View view2131231374;

  /**
   * Holds the code copy button for unbinding.
   */
  private View view2131231377;

  /**
   * Holds the link copy button for unbinding.
   */
  private View view2131231372;

  /**
   * Holds the copy-link text view for unbinding.
   */
  private View view2131231983;

  /**
   * Holds the save-code text view for unbinding.
   */
  private View view2131232149;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.inviteFriendBar = Utils.findRequiredView(source, R.id.invite_friend_bar, "field 'inviteFriendBar'");
    // The error message names both the field and the method, so a missing view reports every
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.invite_friend_back, "field 'inviteFriendBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.inviteFriendBack = Utils.castView(view, R.id.invite_friend_back, "field 'inviteFriendBack'", RelativeLayout.class);
    view2131231374 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // click, so rapid repeated taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteFriendNumber = Utils.findRequiredViewAsType(source, R.id.invite_friend_number, "field 'inviteFriendNumber'", TextView.class);
    target.inviteFriendTeam = Utils.findRequiredViewAsType(source, R.id.invite_friend_team, "field 'inviteFriendTeam'", TextView.class);
    target.inviteFriendAllteam = Utils.findRequiredViewAsType(source, R.id.invite_friend_allteam, "field 'inviteFriendAllteam'", TextView.class);
    target.inviteFriendCode = Utils.findRequiredViewAsType(source, R.id.invite_friend_code, "field 'inviteFriendCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friend_codebtn, "field 'inviteFriendCodebtn' and method 'onViewClicked'");
    target.inviteFriendCodebtn = Utils.castView(view, R.id.invite_friend_codebtn, "field 'inviteFriendCodebtn'", TextView.class);
    view2131231377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteFriendAdr = Utils.findRequiredViewAsType(source, R.id.invite_friend_adr, "field 'inviteFriendAdr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invite_friend_adrbtn, "field 'inviteFriendAdrbtn' and method 'onViewClicked'");
    target.inviteFriendAdrbtn = Utils.castView(view, R.id.invite_friend_adrbtn, "field 'inviteFriendAdrbtn'", TextView.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inviteFriendRv = Utils.findRequiredViewAsType(source, R.id.invite_friend_rv, "field 'inviteFriendRv'", RecyclerView.class);
    target.inviteFriendNumberTotal = Utils.findRequiredViewAsType(source, R.id.invite_friend_number_total, "field 'inviteFriendNumberTotal'", TextView.class);
    target.inviteFriendTeamTotal = Utils.findRequiredViewAsType(source, R.id.invite_friend_team_total, "field 'inviteFriendTeamTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_link, "field 'tv_copy_link' and method 'onViewClicked'");
    target.tv_copy_link = Utils.castView(view, R.id.tv_copy_link, "field 'tv_copy_link'", TextView.class);
    view2131231983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_code, "field 'tv_save_code' and method 'onViewClicked'");
    target.tv_save_code = Utils.castView(view, R.id.tv_save_code, "field 'tv_save_code'", TextView.class);
    view2131232149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image_code = Utils.findRequiredViewAsType(source, R.id.image_code, "field 'image_code'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteFriendBar = null;
    target.inviteFriendBack = null;
    target.inviteFriendNumber = null;
    target.inviteFriendTeam = null;
    target.inviteFriendAllteam = null;
    target.inviteFriendCode = null;
    target.inviteFriendCodebtn = null;
    target.inviteFriendAdr = null;
    target.inviteFriendAdrbtn = null;
    target.inviteFriendRv = null;
    target.inviteFriendNumberTotal = null;
    target.inviteFriendTeamTotal = null;
    target.tv_copy_link = null;
    target.tv_save_code = null;
    target.image_code = null;

    // Each listener captures target, so removing them stops the views from keeping the activity
    // reachable after unbind.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231377.setOnClickListener(null);
    view2131231377 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231983.setOnClickListener(null);
    view2131231983 = null;
    view2131232149.setOnClickListener(null);
    view2131232149 = null;
  }
}
