/*
 * Connects UserCenterActivity's thirteen annotated view fields to the views with matching ids and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so it has to run after the activity's layout is set. Every lookup is required: a missing
 * id fails at once with a message naming the field, and a view of the wrong type also fails.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
  private UserCenterActivity target;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target, View source) {
    this.target = target;

    // mBar is declared as a plain View, so it uses the untyped lookup with no cast.
    target.mBar = Utils.findRequiredView(source, R.id.activity_user_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_user_title, "field 'mTitleParent'", RelativeLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.activity_user_rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.activity_user_tv_phone, "field 'phoneText'", TextView.class);
    target.rlRealName = Utils.findRequiredViewAsType(source, R.id.activity_user_rl_rz, "field 'rlRealName'", RelativeLayout.class);
    target.rzText = Utils.findRequiredViewAsType(source, R.id.activity_user_tv_rz, "field 'rzText'", TextView.class);
    target.kqText = Utils.findRequiredViewAsType(source, R.id.activity_user_tv_ggyzq_kq, "field 'kqText'", TextView.class);
    target.xgText = Utils.findRequiredViewAsType(source, R.id.activity_user_tv_ggyzq_xg, "field 'xgText'", TextView.class);
    target.gbText = Utils.findRequiredViewAsType(source, R.id.activity_user_tv_ggyzq_gb, "field 'gbText'", TextView.class);
    target.jyText = Utils.findRequiredViewAsType(source, R.id.activity_user_tv_jy, "field 'jyText'", TextView.class);
    target.rlResetPw = Utils.findRequiredViewAsType(source, R.id.activity_user_rl_dl, "field 'rlResetPw'", RelativeLayout.class);
    target.rlPayPw = Utils.findRequiredViewAsType(source, R.id.activity_user_rl_jy, "field 'rlPayPw'", RelativeLayout.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_user_rl_out, "field 'out'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, and after this the
    // activity must not touch them.
    target.mBar = null;
    target.mTitleParent = null;
    target.rlPhone = null;
    target.phoneText = null;
    target.rlRealName = null;
    target.rzText = null;
    target.kqText = null;
    target.xgText = null;
    target.gbText = null;
    target.jyText = null;
    target.rlResetPw = null;
    target.rlPayPw = null;
    target.out = null;
  }
}
