/*
 * Wires MyProfitActivity's eleven view fields to their views by id and routes clicks on the back
 * image to onViewClicked. The one-argument constructor searches the activity's decor view. unbind
 * clears every field, detaches the click listener and drops the target, and it throws if called
 * twice.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class MyProfitActivity_ViewBinding implements Unbinder {
  private MyProfitActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View myProfitBackView;

  @UiThread
  public MyProfitActivity_ViewBinding(MyProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProfitActivity_ViewBinding(final MyProfitActivity target, View source) {
    this.target = target;

    View view;
    // myProfitBar is used as a plain View, so it is found without a type check.
    target.myProfitBar = Utils.findRequiredView(source, R.id.my_profit_bar, "field 'myProfitBar'");
    // The message names both the field and the method, because this one lookup serves both if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.my_profit_back, "field 'myProfitBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.myProfitBack = Utils.castView(view, R.id.my_profit_back, "field 'myProfitBack'", ImageView.class);
    myProfitBackView = view;
    // DebouncingOnClickListener drops clicks that arrive before an earlier click has been handled,
    // so a quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.myProfitRed = Utils.findRequiredViewAsType(source, R.id.my_profit_red, "field 'myProfitRed'", TextView.class);
    target.myProfitGreen = Utils.findRequiredViewAsType(source, R.id.my_profit_green, "field 'myProfitGreen'", TextView.class);
    target.myProfitTxt1 = Utils.findRequiredViewAsType(source, R.id.my_profit_txt1, "field 'myProfitTxt1'", TextView.class);
    target.myProfitTxt2 = Utils.findRequiredViewAsType(source, R.id.my_profit_txt2, "field 'myProfitTxt2'", TextView.class);
    target.myProfitTxt3 = Utils.findRequiredViewAsType(source, R.id.my_profit_txt3, "field 'myProfitTxt3'", TextView.class);
    target.myProfitText1 = Utils.findRequiredViewAsType(source, R.id.my_profit_text1, "field 'myProfitText1'", TextView.class);
    target.myProfitText2 = Utils.findRequiredViewAsType(source, R.id.my_profit_text2, "field 'myProfitText2'", TextView.class);
    target.myProfitText3 = Utils.findRequiredViewAsType(source, R.id.my_profit_text3, "field 'myProfitText3'", TextView.class);
    target.myProfitText4 = Utils.findRequiredViewAsType(source, R.id.my_profit_text4, "field 'myProfitText4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProfitActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myProfitBar = null;
    target.myProfitBack = null;
    target.myProfitRed = null;
    target.myProfitGreen = null;
    target.myProfitTxt1 = null;
    target.myProfitTxt2 = null;
    target.myProfitTxt3 = null;
    target.myProfitText1 = null;
    target.myProfitText2 = null;
    target.myProfitText3 = null;
    target.myProfitText4 = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    myProfitBackView.setOnClickListener(null);
    myProfitBackView = null;
  }
}
