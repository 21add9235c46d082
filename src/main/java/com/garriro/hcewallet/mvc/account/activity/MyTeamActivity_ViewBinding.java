/*
 * Butter Knife binding for MyTeamActivity: the constructor looks up six views by id in the source
 * view and assigns them to the activity's fields, and unbind nulls the same six fields so the
 * activity no longer holds them. Each lookup fails with an exception naming the field when the id
 * is missing or the view has another type.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Searches the activity window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    target.inviteFriendNumber = Utils.findRequiredViewAsType(source, R.id.invite_friend_number, "field 'inviteFriendNumber'", TextView.class);
    target.inviteFriendNumberTotal = Utils.findRequiredViewAsType(source, R.id.invite_friend_number_total, "field 'inviteFriendNumberTotal'", TextView.class);
    target.invite_friend_team = Utils.findRequiredViewAsType(source, R.id.invite_friend_team, "field 'invite_friend_team'", TextView.class);
    target.invite_friend_allteam = Utils.findRequiredViewAsType(source, R.id.invite_friend_allteam, "field 'invite_friend_allteam'", TextView.class);
    target.inviteFriendRv = Utils.findRequiredViewAsType(source, R.id.invite_friend_rv, "field 'inviteFriendRv'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inviteFriendNumber = null;
    target.inviteFriendNumberTotal = null;
    target.invite_friend_team = null;
    target.invite_friend_allteam = null;
    target.inviteFriendRv = null;
    target.back = null;
  }
}
