/*
 * Connects MainSettingActivity's layout to its fields and click handler. The constructor fills
 * eight view fields and attaches a debouncing listener to nine views, each forwarding to the
 * target's single onClick, which tells them apart by id. Four of those nine (out, help, about and
 * the logout button) have no field on the target and are bound only for their clicks. unbind
 * clears the target's fields, then detaches all nine listeners through this object's saved
 * references; it may be called once.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MainSettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private MainSettingActivity target;

  /**
   * Each saved view is a click target kept here so its listener can be removed in unbind,
   * including the four that have no target field.
   */
  private View view2131231482;

  private View view2131231765;

  private View view2131231766;

  private View view2131231767;

  private View view2131231768;

  private View view2131230849;

  private View view2131230848;

  private View view2131230851;

  private View view2131230844;

  @UiThread
  public MainSettingActivity_ViewBinding(MainSettingActivity target) {
    // Searches the activity's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainSettingActivity_ViewBinding(final MainSettingActivity target, View source) {
    this.target = target;

    View view;
    // These three views are bound as fields only and get no listener.
    target.mBar = Utils.findRequiredView(source, R.id.activity_setting_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_setting_title, "field 'mTitleParent'", RelativeLayout.class);
    target.mVersionNumberItem = Utils.findRequiredViewAsType(source, R.id.activity_setting_tv_version, "field 'mVersionNumberItem'", TextView.class);
    // Looked up once as a View, then cast to fill the field and reused to attach the listener; a
    // missing id or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.set_radio1, "field 'setRadio1' and method 'onClick'");
    target.setRadio1 = Utils.castView(view, R.id.set_radio1, "field 'setRadio1'", RadioButton.class);
    view2131231765 = view;
    // The debounce drops a second tap that arrives before the first is handled, so one quick
    // double tap cannot start two language changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_radio2, "field 'setRadio2' and method 'onClick'");
    target.setRadio2 = Utils.castView(view, R.id.set_radio2, "field 'setRadio2'", RadioButton.class);
    view2131231766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_radio3, "field 'setRadio3' and method 'onClick'");
    target.setRadio3 = Utils.castView(view, R.id.set_radio3, "field 'setRadio3'", RadioButton.class);
    view2131231767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_radio4, "field 'setRadio4' and method 'onClick'");
    target.setRadio4 = Utils.castView(view, R.id.set_radio4, "field 'setRadio4'", RadioButton.class);
    view2131231768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_l, "field 'll_change_l' and method 'onClick'");
    target.ll_change_l = Utils.castView(view, R.id.ll_change_l, "field 'll_change_l'", LinearLayout.class);
    view2131231482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, as the description "method 'onClick'" shows; nothing is stored on
    // the target.
    view = Utils.findRequiredView(source, R.id.activity_setting_rl_out, "method 'onClick'");
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_rl_help, "method 'onClick'");
    view2131230848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_rl_we, "method 'onClick'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logout button, whose click reaches onClick and starts the logout request there.
    view = Utils.findRequiredView(source, R.id.activity_setting_bt, "method 'onClick'");
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainSettingActivity target = this.target;
    // Fails on a repeated unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.mVersionNumberItem = null;
    target.setRadio1 = null;
    target.setRadio2 = null;
    target.setRadio3 = null;
    target.setRadio4 = null;
    target.ll_change_l = null;

    // Listeners are removed through the saved views, since the target's fields were just cleared
    // and four of these views never had one.
    view2131231765.setOnClickListener(null);
    view2131231765 = null;
    view2131231766.setOnClickListener(null);
    view2131231766 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
    view2131231768.setOnClickListener(null);
    view2131231768 = null;
    view2131231482.setOnClickListener(null);
    view2131231482 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
  }
}
