/*
 * Binds TouziFragment's views. The constructor finds each required view by id in the source view,
 * casts it into the matching fragment field, and gives each clickable view a debouncing listener
 * that forwards to the fragment's onClick. Every clickable view is also kept in its own field so
 * unbind can remove its listener later. unbind clears the fragment's view fields and these
 * listeners, and it may run only once.
 */
package com.garriro.hcewallet.mvc.infomation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;

public class TouziFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that as the already-cleared marker.
   */
  private TouziFragment target;

  /**
   * The view fields hold the clickable views only so unbind can remove their listeners; each keeps
   * its name as it stands.
   */
  private View view2131231020;

  private View view2131231676;

  private View view2131230928;

  private View view2131232330;

  private View view2131231657;

  private View view2131231659;

  private View view2131231856;

  private View view2131231658;

  @UiThread
  public TouziFragment_ViewBinding(final TouziFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.close_yaoyan, "field 'closeYaoyan' and method 'onClick'");
    target.closeYaoyan = Utils.castView(view, R.id.close_yaoyan, "field 'closeYaoyan'", RelativeLayout.class);
    view2131231020 = view;
    // The debouncing listener drops clicks that arrive in rapid succession, so a double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removenum, "field 'removenum' and method 'onClick'");
    target.removenum = Utils.castView(view, R.id.removenum, "field 'removenum'", LinearLayout.class);
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // num has no click handler, so it is found and cast in one step and no view field is kept for
    // it.
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addnum, "field 'addnum' and method 'onClick'");
    target.addnum = Utils.castView(view, R.id.addnum, "field 'addnum'", LinearLayout.class);
    view2131230928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.canuse = Utils.findRequiredViewAsType(source, R.id.canuse, "field 'canuse'", TextView.class);
    target.havedtouzi = Utils.findRequiredViewAsType(source, R.id.havedtouzi, "field 'havedtouzi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.y_btn, "field 'yBtn' and method 'onClick'");
    target.yBtn = Utils.castView(view, R.id.y_btn, "field 'yBtn'", Button.class);
    view2131232330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onClick'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", RadioButton.class);
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.investment_top = Utils.findRequiredViewAsType(source, R.id.investment_top, "field 'investment_top'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onClick'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", RadioButton.class);
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.meassageOne = Utils.findRequiredViewAsType(source, R.id.meassage_one, "field 'meassageOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touzi_jilu, "field 'touziJilu' and method 'onClick'");
    target.touziJilu = Utils.castView(view, R.id.touzi_jilu, "field 'touziJilu'", LinearLayout.class);
    view2131231856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radio2 has no matching field in the fragment, only the onClick binding, so unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.radio2, "method 'onClick'");
    view2131231658 = view;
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
    TouziFragment target = this.target;
    // A second call fails loudly instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeYaoyan = null;
    target.removenum = null;
    target.num = null;
    target.addnum = null;
    target.canuse = null;
    target.havedtouzi = null;
    target.yBtn = null;
    target.radio1 = null;
    target.investment_top = null;
    target.radio3 = null;
    target.meassageOne = null;
    target.touziJilu = null;

    // Removing the listeners drops the views' references to the fragment through the anonymous
    // listeners, so the views no longer hold it in memory.
    view2131231020.setOnClickListener(null);
    view2131231020 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131230928.setOnClickListener(null);
    view2131230928 = null;
    view2131232330.setOnClickListener(null);
    view2131232330 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231856.setOnClickListener(null);
    view2131231856 = null;
    view2131231658.setOnClickListener(null);
    view2131231658 = null;
  }
}
