/*
 * Connects every @BindView field of ShouYiActivity to its view by resource id and clears the
 * fields again on unbind. The one-argument constructor searches the activity's window decor view,
 * and the two-argument one searches a given source view. Binding must happen after the activity's
 * layout is in place, because every lookup is required. unbind may run only once for each binding.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class ShouYiActivity_ViewBinding implements Unbinder {
  private ShouYiActivity target;

  @UiThread
  public ShouYiActivity_ViewBinding(ShouYiActivity target) {
    // Uses the whole window decor view as the root, so each id is looked up in the activity's full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYiActivity_ViewBinding(ShouYiActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing, and
    // findRequiredViewAsType also fails when the view has a different type.
    target.mBar = Utils.findRequiredView(source, R.id.activity_shouyi_bar, "field 'mBar'");
    target.mTitleParent = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_title, "field 'mTitleParent'", RelativeLayout.class);
    target.out = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_out, "field 'out'", RelativeLayout.class);
    target.jdName = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_jiedian, "field 'jdName'", TextView.class);
    target.jdImage = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_iv_jiedian, "field 'jdImage'", ImageView.class);
    target.jdCard = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_cv_jiedian, "field 'jdCard'", CardView.class);
    target.wk = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_wak, "field 'wk'", TextView.class);
    target.kj_name = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_kj_name, "field 'kj_name'", TextView.class);
    target.kj_type = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_kj_type, "field 'kj_type'", TextView.class);
    target.kj_zs = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_kj_zs, "field 'kj_zs'", TextView.class);
    target.kj_jdsy = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_kj_jdsy, "field 'kj_jdsy'", TextView.class);
    target.jl_zs = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_jl_zs, "field 'jl_zs'", TextView.class);
    target.td_ze = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_td_ze, "field 'td_ze'", TextView.class);
    target.td_jl = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_td_jl, "field 'td_jl'", TextView.class);
    target.td_zs = Utils.findRequiredViewAsType(source, R.id.activity_shouyi_tv_td_zs, "field 'td_zs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYiActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so this binding no longer points at the activity and the field
    // reset below runs only once.
    this.target = null;

    target.mBar = null;
    target.mTitleParent = null;
    target.out = null;
    target.jdName = null;
    target.jdImage = null;
    target.jdCard = null;
    target.wk = null;
    target.kj_name = null;
    target.kj_type = null;
    target.kj_zs = null;
    target.kj_jdsy = null;
    target.jl_zs = null;
    target.td_ze = null;
    target.td_jl = null;
    target.td_zs = null;
  }
}
