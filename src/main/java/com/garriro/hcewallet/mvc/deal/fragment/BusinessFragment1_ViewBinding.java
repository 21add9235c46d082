/*
 * Binds the views of a BusinessFragment1 layout into the fragment's fields and later releases
 * them, in the ButterKnife style. The constructor looks up each view by resource id inside the
 * given root view and assigns it straight to the target's field, casting it to the named widget
 * class where one is given. unbind drops every one of those references and the binding's own link
 * to the fragment, so it works once per binding and a second call throws.
 */
package com.garriro.hcewallet.mvc.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelor.CheckBoxGroupView;
import com.flyco.tablayout.SegmentTabLayout;
import com.ms.tab.SmartTabLayout;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.account.ui.CustomerListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; the constructor sets it and unbind sets it to null,
   * which is how a repeated unbind is detected.
   */
  private BusinessFragment1 target;

  /**
   * Runs on the UI thread. Every lookup is required: if an id is absent from source, or a typed
   * lookup finds a view of another class, ButterKnife throws an IllegalStateException whose
   * message uses the quoted field description. The layout and these ids must therefore stay in
   * step.
   */
  @UiThread
  public BusinessFragment1_ViewBinding(BusinessFragment1 target, View source) {
    this.target = target;

    // mBar and fragment_c2c_bar use the untyped lookup, so any kind of View at these ids is
    // accepted.
    target.mBar = Utils.findRequiredView(source, R.id.fragment_business_view_statusbar, "field 'mBar'");
    target.mTitleGroup = Utils.findRequiredViewAsType(source, R.id.fragment_business_rl_title, "field 'mTitleGroup'", RelativeLayout.class);
    target.mRlBuyPrice = Utils.findRequiredViewAsType(source, R.id.fragment_business_rl_price_xj, "field 'mRlBuyPrice'", RelativeLayout.class);
    target.mRlShiPrice = Utils.findRequiredViewAsType(source, R.id.fragment_business_rl_price_sj, "field 'mRlShiPrice'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.fragment_business_iv_back, "field 'back'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_title, "field 'mTvTitle'", TextView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.fragment_tab_refresh, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.lvCommissionListView = Utils.findRequiredViewAsType(source, R.id.fragment_business_list, "field 'lvCommissionListView'", CustomerListView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_business_tab, "field 'mTabLayout'", SegmentTabLayout.class);
    target.mBuyList = Utils.findRequiredViewAsType(source, R.id.fragment_business_rv_buy, "field 'mBuyList'", RecyclerView.class);
    target.mSellList = Utils.findRequiredViewAsType(source, R.id.fragment_business_rv_sell, "field 'mSellList'", RecyclerView.class);
    target.checkBoxGroupView = Utils.findRequiredViewAsType(source, R.id.fragment_business_cb, "field 'checkBoxGroupView'", CheckBoxGroupView.class);
    target.mXianJiaGroup = Utils.findRequiredViewAsType(source, R.id.fragment_business_ll_price, "field 'mXianJiaGroup'", LinearLayout.class);
    target.mXianJia = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_price, "field 'mXianJia'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_jye, "field 'tvTradeCount'", TextView.class);
    target.mTvAvailableName = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_ky, "field 'mTvAvailableName'", TextView.class);
    target.mLatestPrice = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_duilv, "field 'mLatestPrice'", TextView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_business_ll_title, "field 'mTitleLayout'", LinearLayout.class);
    target.mWeiTuo = Utils.findRequiredViewAsType(source, R.id.fragment_business_ll_wt, "field 'mWeiTuo'", LinearLayout.class);
    target.mEtBuyPrice = Utils.findRequiredViewAsType(source, R.id.fragment_business_et_jiage, "field 'mEtBuyPrice'", EditText.class);
    target.mEtAboutNumber = Utils.findRequiredViewAsType(source, R.id.fragment_business_et_count, "field 'mEtAboutNumber'", EditText.class);
    // mTvSell is looked up as a Button, so the view at this id must be a Button or a subclass of
    // it, or the cast check fails.
    target.mTvSell = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_buy, "field 'mTvSell'", Button.class);
    target.mAvrangePrice = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_avprice, "field 'mAvrangePrice'", TextView.class);
    target.mCoinType = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_type, "field 'mCoinType'", TextView.class);
    target.mDaPanType = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_daptype, "field 'mDaPanType'", TextView.class);
    target.mAvrangePriceRealprice = Utils.findRequiredViewAsType(source, R.id.fragment_business_tv_avprice_value, "field 'mAvrangePriceRealprice'", TextView.class);
    target.mBtMarketReduce = Utils.findRequiredViewAsType(source, R.id.fragment_business_rl_jian, "field 'mBtMarketReduce'", RelativeLayout.class);
    target.mBtMarketPlus = Utils.findRequiredViewAsType(source, R.id.fragment_business_rl_jia, "field 'mBtMarketPlus'", RelativeLayout.class);
    target.like = Utils.findRequiredViewAsType(source, R.id.fragment_business_rl_like, "field 'like'", RelativeLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.fragment_c2c_bar = Utils.findRequiredView(source, R.id.fragment_c2c_bar, "field 'fragment_c2c_bar'");
    // BusinessFragment2_ViewBinding binds these same two ids with the same classes, so any layout
    // used with either binding must provide them as a SmartTabLayout and a ViewPager.
    target.mSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_home_tab, "field 'mSmartTabLayout'", SmartTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_home_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessFragment1 target = this.target;
    // A null target means unbind has already run, so a repeated call fails at once instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding no longer holds the fragment once this
    // method returns.
    this.target = null;

    // Each field is reset so the fragment keeps no reference to the old view tree; any code that
    // touches these fields after unbind sees null.
    target.mBar = null;
    target.mTitleGroup = null;
    target.mRlBuyPrice = null;
    target.mRlShiPrice = null;
    target.back = null;
    target.mTvTitle = null;
    target.swipeToLoadLayout = null;
    target.lvCommissionListView = null;
    target.mTabLayout = null;
    target.mBuyList = null;
    target.mSellList = null;
    target.checkBoxGroupView = null;
    target.mXianJiaGroup = null;
    target.mXianJia = null;
    target.tvTradeCount = null;
    target.mTvAvailableName = null;
    target.mLatestPrice = null;
    target.mTitleLayout = null;
    target.mWeiTuo = null;
    target.mEtBuyPrice = null;
    target.mEtAboutNumber = null;
    target.mTvSell = null;
    target.mAvrangePrice = null;
    target.mCoinType = null;
    target.mDaPanType = null;
    target.mAvrangePriceRealprice = null;
    target.mBtMarketReduce = null;
    target.mBtMarketPlus = null;
    target.like = null;
    target.ll_root = null;
    target.fragment_c2c_bar = null;
    target.mSmartTabLayout = null;
    target.mViewPager = null;
  }
}
