/*
 * Connects KjzlActivity's fields to views found by id under a root view and routes clicks on the
 * record icon and the back image to its onClick. The one-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work: it clears the three fields and
 * removes both click listeners, and a second call throws.
 */
package com.garriro.hcewallet.mvc.kjzl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class KjzlActivity_ViewBinding implements Unbinder {
  private KjzlActivity target;

  /**
   * Holds the record image so unbind can remove its click listener.
   */
  private View view2131231314;

  /**
   * Holds the back image for the same reason.
   */
  private View view2131230937;

  @UiThread
  public KjzlActivity_ViewBinding(KjzlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KjzlActivity_ViewBinding(final KjzlActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_kjzl_record, "field 'image_kjzl_record' and method 'onClick'");
    target.image_kjzl_record = Utils.castView(view, R.id.image_kjzl_record, "field 'image_kjzl_record'", ImageView.class);
    view2131231314 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it passes the view on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131230937 = view;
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
    KjzlActivity target = this.target;
    // target is set to null on the first call, so this check makes any second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.image_kjzl_record = null;
    target.back = null;

    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
