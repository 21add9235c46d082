/*
 * Binds the account fragment's view fields to views in a given layout root and clears them again.
 * The constructor looks up each view by its ID and expected type and assigns it to the matching
 * field; unbind nulls every field and may run only once per binding.
 */
package com.garriro.hcewallet.mvc.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.RoundImageView;

public class AccountFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    // Each lookup is required: Butter Knife throws if the ID is absent from the layout or the view
    // has another type, using the description string in its message.
    target.mMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'mMain'", RelativeLayout.class);
    target.tvSuperNode = Utils.findRequiredViewAsType(source, R.id.tvSuperNode, "field 'tvSuperNode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.user = Utils.findRequiredViewAsType(source, R.id.fragment_account_tv_title, "field 'user'", TextView.class);
    target.setting = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_setting, "field 'setting'", RelativeLayout.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.fragment_account_iv_user, "field 'userIcon'", RoundImageView.class);
    target.hy = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_hy, "field 'hy'", RelativeLayout.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_dd, "field 'dd'", RelativeLayout.class);
    target.sy = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_sy, "field 'sy'", RelativeLayout.class);
    target.zc = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_zc, "field 'zc'", RelativeLayout.class);
    target.zffs = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_zffs, "field 'zffs'", RelativeLayout.class);
    target.fx = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_fx, "field 'fx'", RelativeLayout.class);
    target.zx = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_zx, "field 'zx'", RelativeLayout.class);
    target.zz = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_zz, "field 'zz'", RelativeLayout.class);
    target.sk = Utils.findRequiredViewAsType(source, R.id.fragment_account_rl_sk, "field 'sk'", RelativeLayout.class);
    target.lt = Utils.findRequiredViewAsType(source, R.id.fragment_account_lock_up_transfer, "field 'lt'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no references into the old view tree.
    target.mMain = null;
    target.tvSuperNode = null;
    target.tvName = null;
    target.tvNickName = null;
    target.user = null;
    target.setting = null;
    target.userIcon = null;
    target.hy = null;
    target.dd = null;
    target.sy = null;
    target.zc = null;
    target.zffs = null;
    target.fx = null;
    target.zx = null;
    target.zz = null;
    target.sk = null;
    target.lt = null;
  }
}
