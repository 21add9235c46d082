/*
 * Binds GuideActivity's annotated view fields to views from its layout and later clears them. The
 * one-argument constructor uses the activity window's decor view as the search root. The
 * two-argument constructor looks up each id and casts it to the field's type, throwing with the
 * field's name if the view is absent or of another type. unbind may run once: it drops the target
 * reference first, so a second call hits the null check and throws.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.PageIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The content view must already be set, since every lookup searches the decor view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    target.btnGoLogin = Utils.findRequiredViewAsType(source, R.id.btn_go_login, "field 'btnGoLogin'", Button.class);
    target.rlFlipper3 = Utils.findRequiredViewAsType(source, R.id.rl_flipper3, "field 'rlFlipper3'", RelativeLayout.class);
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'pageIndicator'", PageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // This guard makes a repeated unbind fail loudly instead of clearing fields on an activity
    // that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image1 = null;
    target.image3 = null;
    target.image2 = null;
    target.flipper = null;
    target.btnGoLogin = null;
    target.rlFlipper3 = null;
    target.pageIndicator = null;
  }
}
