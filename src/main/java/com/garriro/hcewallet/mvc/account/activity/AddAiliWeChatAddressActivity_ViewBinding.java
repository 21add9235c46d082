/*
 * Fills and clears the eight @BindView fields of AddAiliWeChatAddressActivity. The constructor
 * finds each view by id under a root view and assigns it to the activity, and unbind nulls every
 * field it set. A missing id or a view of the wrong type makes the constructor throw, so the
 * layout must provide all eight ids with matching widget types.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class AddAiliWeChatAddressActivity_ViewBinding implements Unbinder {
  private AddAiliWeChatAddressActivity target;

  @UiThread
  public AddAiliWeChatAddressActivity_ViewBinding(AddAiliWeChatAddressActivity target) {
    // Without an explicit root, lookups search the window's decor view, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAiliWeChatAddressActivity_ViewBinding(AddAiliWeChatAddressActivity target, View source) {
    this.target = target;

    // mBar is declared as a plain View and needs no cast; every other field is cast to its
    // declared widget class by findRequiredViewAsType.
    target.mBar = Utils.findRequiredView(source, R.id.activity_ali_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_ali_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mOut = Utils.findRequiredViewAsType(source, R.id.activity_ali_rl_out, "field 'mOut'", RelativeLayout.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.activity_ali_tv_title, "field 'title'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.btSet = Utils.findRequiredViewAsType(source, R.id.bt_set, "field 'btSet'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAiliWeChatAddressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later use of the fields by the activity, such as a late click
    // callback, would throw a NullPointerException.
    target.mBar = null;
    target.mTitleParent = null;
    target.mOut = null;
    target.etRealName = null;
    target.title = null;
    target.etAccount = null;
    target.ivCode = null;
    target.btSet = null;
  }
}
