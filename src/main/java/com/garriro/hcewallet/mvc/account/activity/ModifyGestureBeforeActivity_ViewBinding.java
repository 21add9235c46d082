/*
 * ButterKnife binding for ModifyGestureBeforeActivity: the constructor looks up bt_next as a
 * Button and et_pw as an EditText in the source view and writes them into the target's fields, and
 * unbind sets both back to null.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ModifyGestureBeforeActivity_ViewBinding implements Unbinder {
  private ModifyGestureBeforeActivity target;

  @UiThread
  public ModifyGestureBeforeActivity_ViewBinding(ModifyGestureBeforeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyGestureBeforeActivity_ViewBinding(final ModifyGestureBeforeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, so a layout change
    // fails at bind time.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyGestureBeforeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.etPw = null;
  }
}
