/*
 * Looks up the login link and the notes text in the lock activity's view tree and assigns them to
 * its fields, then clears both on unbind. Both lookups are required, so a layout missing either id
 * fails at bind time. A second unbind throws because target is already null.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class FingerprintLockActivity_ViewBinding implements Unbinder {
  private FingerprintLockActivity target;

  @UiThread
  public FingerprintLockActivity_ViewBinding(FingerprintLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FingerprintLockActivity_ViewBinding(FingerprintLockActivity target, View source) {
    this.target = target;

    target.tvGoToLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_to_login, "field 'tvGoToLogin'", TextView.class);
    target.tvGestureNotes = Utils.findRequiredViewAsType(source, R.id.tv_gesture_notes, "field 'tvGestureNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FingerprintLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoToLogin = null;
    target.tvGestureNotes = null;
  }
}
