/*
 * Fills the list, letter overlay and index bar fields of VirtualCoinInTwoSelectCoinActivity from
 * its layout and clears them again on unbind. None of these views gets a click listener here, so
 * unbind only checks that it has not already run and then nulls the three fields.
 */
package com.garriro.hcewallet.mvc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.widget.IndexView;

public class VirtualCoinInTwoSelectCoinActivity_ViewBinding implements Unbinder {
  private VirtualCoinInTwoSelectCoinActivity target;

  @UiThread
  public VirtualCoinInTwoSelectCoinActivity_ViewBinding(VirtualCoinInTwoSelectCoinActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualCoinInTwoSelectCoinActivity_ViewBinding(VirtualCoinInTwoSelectCoinActivity target, View source) {
    this.target = target;

    target.lv_main = Utils.findRequiredViewAsType(source, R.id.lv_main, "field 'lv_main'", ListView.class);
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.iv_words = Utils.findRequiredViewAsType(source, R.id.iv_words, "field 'iv_words'", IndexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCoinInTwoSelectCoinActivity target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_main = null;
    target.tv_word = null;
    target.iv_words = null;
  }
}
