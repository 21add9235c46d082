/*
 * Binds the MineSettingLanguageSwitchingActivity layout: a bar view, five radio buttons, an out
 * row and five marker images. The five buttons and the out row share one DebouncingOnClickListener
 * pattern that forwards to the activity's single onClick, which tells them apart by view id. Each
 * of those six clickable views is also kept in a private field so that unbind can detach its
 * listener. unbind clears the target first, so only the first call succeeds and any later call
 * throws IllegalStateException.
 */
package com.garriro.hcewallet.mvc.infomation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MineSettingLanguageSwitchingActivity_ViewBinding implements Unbinder {
  private MineSettingLanguageSwitchingActivity target;

  /**
   * view2131231765 through view2131231769 hold the five radio buttons in order, and view2131230849
   * holds the out row; each exists only so unbind can remove its listener.
   */
  private View view2131231765;

  private View view2131231766;

  private View view2131231767;

  private View view2131231768;

  private View view2131231769;

  private View view2131230849;

  @UiThread
  public MineSettingLanguageSwitchingActivity_ViewBinding(MineSettingLanguageSwitchingActivity target) {
    // The lookups start from the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSettingLanguageSwitchingActivity_ViewBinding(final MineSettingLanguageSwitchingActivity target, View source) {
    this.target = target;

    View view;
    // The bar field is typed as plain View, so it is found without a cast and gets no click
    // listener.
    target.mBar = Utils.findRequiredView(source, R.id.activity_setting_bar, "field 'mBar'");
    // Each clickable view is found, cast to its field type, stored for unbind and then given a
    // listener, in that order; the stored reference is what unbind reads later.
    view = Utils.findRequiredView(source, R.id.set_radio1, "field 'setRadio1' and method 'onClick'");
    target.setRadio1 = Utils.castView(view, R.id.set_radio1, "field 'setRadio1'", RadioButton.class);
    view2131231765 = view;
    // Every listener forwards to the same target.onClick, so adding a clickable view also needs a
    // matching case in the activity's switch on view id.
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
    view = Utils.findRequiredView(source, R.id.set_radio5, "field 'setRadio5' and method 'onClick'");
    target.setRadio5 = Utils.castView(view, R.id.set_radio5, "field 'setRadio5'", RadioButton.class);
    view2131231769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setting_rl_out, "field 'activitySettingRlOut' and method 'onClick'");
    target.activitySettingRlOut = Utils.castView(view, R.id.activity_setting_rl_out, "field 'activitySettingRlOut'", RelativeLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The marker images only show the selected language, so they are bound without listeners or
    // stored references.
    target.image_set1 = Utils.findRequiredViewAsType(source, R.id.image_set1, "field 'image_set1'", ImageView.class);
    target.image_set2 = Utils.findRequiredViewAsType(source, R.id.image_set2, "field 'image_set2'", ImageView.class);
    target.image_set3 = Utils.findRequiredViewAsType(source, R.id.image_set3, "field 'image_set3'", ImageView.class);
    target.image_set4 = Utils.findRequiredViewAsType(source, R.id.image_set4, "field 'image_set4'", ImageView.class);
    target.image_set5 = Utils.findRequiredViewAsType(source, R.id.image_set5, "field 'image_set5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingLanguageSwitchingActivity target = this.target;
    // A null target means this binding was already cleared, and repeating unbind is treated as an
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so that the activity no longer holds its views after unbinding.
    target.mBar = null;
    target.setRadio1 = null;
    target.setRadio2 = null;
    target.setRadio3 = null;
    target.setRadio4 = null;
    target.setRadio5 = null;
    target.activitySettingRlOut = null;
    target.image_set1 = null;
    target.image_set2 = null;
    target.image_set3 = null;
    target.image_set4 = null;
    target.image_set5 = null;

    // Listeners are detached through the stored references because the activity fields above are
    // already null.
    view2131231765.setOnClickListener(null);
    view2131231765 = null;
    view2131231766.setOnClickListener(null);
    view2131231766 = null;
    view2131231767.setOnClickListener(null);
    view2131231767 = null;
    view2131231768.setOnClickListener(null);
    view2131231768 = null;
    view2131231769.setOnClickListener(null);
    view2131231769 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
