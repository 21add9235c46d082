/*
 * Looks up GestureLockActivity's lock view, note text and login link by id and writes them into
 * its fields, then clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. findRequiredViewAsType throws when an id is
 * missing or the view has another type, naming the field in the message.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.ui.GestureLockViewGroup;

public class GestureLockActivity_ViewBinding implements Unbinder {
  private GestureLockActivity target;

  @UiThread
  public GestureLockActivity_ViewBinding(GestureLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureLockActivity_ViewBinding(GestureLockActivity target, View source) {
    this.target = target;

    target.idGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'", GestureLockViewGroup.class);
    target.tvGestureNotes = Utils.findRequiredViewAsType(source, R.id.tv_gesture_notes, "field 'tvGestureNotes'", TextView.class);
    target.tvGoToLogin = Utils.findRequiredViewAsType(source, R.id.tv_go_to_login, "field 'tvGoToLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureLockActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails with this exception
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGestureLockViewGroup = null;
    target.tvGestureNotes = null;
    target.tvGoToLogin = null;
  }
}
