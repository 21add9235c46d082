/*
 * Connects GesturePwSettingActivity's lock view, preview grid and note text to its fields by id,
 * and clears them on unbind. The one-argument constructor looks under the window's decor view, so
 * the layout must already be set. findRequiredViewAsType throws when an id is missing or the view
 * has another type. unbind may run once: it nulls target first and throws IllegalStateException if
 * it is called again.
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
import com.garriro.hcewallet.mvc.account.ui.SmallGestureLockViewGroup;

public class GesturePwSettingActivity_ViewBinding implements Unbinder {
  private GesturePwSettingActivity target;

  @UiThread
  public GesturePwSettingActivity_ViewBinding(GesturePwSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePwSettingActivity_ViewBinding(GesturePwSettingActivity target, View source) {
    this.target = target;

    target.idGestureLockViewGroup = Utils.findRequiredViewAsType(source, R.id.id_gestureLockViewGroup, "field 'idGestureLockViewGroup'", GestureLockViewGroup.class);
    target.smallGestureView = Utils.findRequiredViewAsType(source, R.id.small_gesture_view, "field 'smallGestureView'", SmallGestureLockViewGroup.class);
    target.tvGestureNotes = Utils.findRequiredViewAsType(source, R.id.tv_gesture_notes, "field 'tvGestureNotes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturePwSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idGestureLockViewGroup = null;
    target.smallGestureView = null;
    target.tvGestureNotes = null;
  }
}
