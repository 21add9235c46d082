/*
 * Binds the friends screen's spacer bar, title, back view, list and close button to its fields.
 * Clicks on the back view and the close button go to onViewClicked through debouncing listeners.
 * The two views that hold listeners are kept in their own fields so unbind can detach them. unbind
 * also nulls every bound field and throws if called a second time.
 */
package com.garriro.hcewallet.mvc.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class FriendsActivity_ViewBinding implements Unbinder {
  private FriendsActivity target;

  /**
   * The back view is kept so unbind can clear its click listener.
   */
  private View view2131231275;

  /**
   * The close button is kept for the same reason.
   */
  private View view2131231277;

  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View source) {
    this.target = target;

    View view;
    // friendBar is declared as a plain View, so it is found without a type cast.
    target.friendBar = Utils.findRequiredView(source, R.id.friend_bar, "field 'friendBar'");
    target.friendTitle = Utils.findRequiredViewAsType(source, R.id.friend_title, "field 'friendTitle'", TextView.class);
    // The found view is cast into the typed field and also becomes the click source.
    view = Utils.findRequiredView(source, R.id.friend_back, "field 'friendBack' and method 'onViewClicked'");
    target.friendBack = Utils.castView(view, R.id.friend_back, "field 'friendBack'", RelativeLayout.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.friendRv = Utils.findRequiredViewAsType(source, R.id.friend_rv, "field 'friendRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.friend_btn, "field 'friendBtn' and method 'onViewClicked'");
    target.friendBtn = Utils.castView(view, R.id.friend_btn, "field 'friendBtn'", TextView.class);
    view2131231277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsActivity target = this.target;
    // A second unbind finds target already cleared and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendBar = null;
    target.friendTitle = null;
    target.friendBack = null;
    target.friendRv = null;
    target.friendBtn = null;

    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231277.setOnClickListener(null);
    view2131231277 = null;
  }
}
