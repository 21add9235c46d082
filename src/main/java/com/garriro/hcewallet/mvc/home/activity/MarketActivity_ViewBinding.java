/*
 * Binds the market screen's 32 widgets into the fields of MarketActivity, and clears them again in
 * unbind. The widgets include the price text views, the average and volume rows, four
 * MyCombinedChart charts, two RecyclerViews, two tab bars, a ScrollView and a VerticalView. The
 * constructor looks each one up by resource id under a root view and casts it to the field's type.
 * If one lookup fails, it throws an IllegalStateException naming that field, and the remaining
 * lookups do not run. unbind nulls the same 32 fields and the stored target, and refuses a second
 * call.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garriro.hcewallet.R;
import com.garriro.hcewallet.mvc.home.chart.MyCombinedChart;
import com.garriro.hcewallet.widget.KLineTabLayout;
import com.garriro.hcewallet.widget.VerticalView;

public class MarketActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. Null once unbind has run.
     */
    private MarketActivity target;

    @UiThread
    public MarketActivity_ViewBinding(MarketActivity target) {
        // Defaults the search root to the window's decor view, so all ids must exist anywhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketActivity_ViewBinding(MarketActivity target, View source) {
        // The target is stored first. If a later lookup throws, the fields assigned before it keep
        // their views.
        this.target = target;

        target.mTvCurrentMoney = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'mTvCurrentMoney'", TextView.class);
        // Views are matched by resource id only. The quoted string only appears in the error
        // message, so a field and its id need not share a name.
        target.mTvCurrentBi = Utils.findRequiredViewAsType(source, R.id.tv_current_bili, "field 'mTvCurrentBi'", TextView.class);
        target.mTvCurrentChange = Utils.findRequiredViewAsType(source, R.id.tv_current_change, "field 'mTvCurrentChange'", TextView.class);
        target.mTvLowerPrice = Utils.findRequiredViewAsType(source, R.id.tv_lower_price, "field 'mTvLowerPrice'", TextView.class);
        target.mTvHigherPrice = Utils.findRequiredViewAsType(source, R.id.tv_higher_price, "field 'mTvHigherPrice'", TextView.class);
        target.mTvVolumePrice = Utils.findRequiredViewAsType(source, R.id.tv_volume_price, "field 'mTvVolumePrice'", TextView.class);
        target.mTvSetAverage = Utils.findRequiredViewAsType(source, R.id.tv_set_average, "field 'mTvSetAverage'", TextView.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mLlAverage = Utils.findRequiredViewAsType(source, R.id.ll_average, "field 'mLlAverage'", LinearLayout.class);
        // The cast requires the view declared for this id to be a MyCombinedChart or a subclass.
        // The same rule applies to the other three charts below.
        target.mCombineChart01 = Utils.findRequiredViewAsType(source, R.id.combine_chart01, "field 'mCombineChart01'", MyCombinedChart.class);
        target.mTvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'mTvVolume'", TextView.class);
        target.mTvMa5 = Utils.findRequiredViewAsType(source, R.id.tv_ma5, "field 'mTvMa5'", TextView.class);
        target.mTvMa10 = Utils.findRequiredViewAsType(source, R.id.tv_ma10, "field 'mTvMa10'", TextView.class);
        target.mLlVolume = Utils.findRequiredViewAsType(source, R.id.ll_volume, "field 'mLlVolume'", LinearLayout.class);
        target.mCombineChart02 = Utils.findRequiredViewAsType(source, R.id.combine_chart02, "field 'mCombineChart02'", MyCombinedChart.class);
        target.mTvChartType = Utils.findRequiredViewAsType(source, R.id.tv_chart_type, "field 'mTvChartType'", TextView.class);
        // This TabLayout comes from tablayout01, and the KLineTabLayout further down comes from
        // tablayout. Both ids must stay distinct in the layout for the two fields to get different
        // views.
        target.mTablyout_detailList = Utils.findRequiredViewAsType(source, R.id.tablayout01, "field 'mTablyout_detailList'", TabLayout.class);
        target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        target.mTvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'mTvSell'", TextView.class);
        target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'mTvNotify'", TextView.class);
        target.mLlPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'mLlPriceContainer'", LinearLayout.class);
        target.mLlDetailContainer = Utils.findRequiredViewAsType(source, R.id.ll_detail_container, "field 'mLlDetailContainer'", LinearLayout.class);
        target.mRlOperation = Utils.findRequiredViewAsType(source, R.id.rl_operation, "field 'mRlOperation'", RelativeLayout.class);
        target.mFlMarketContainer = Utils.findRequiredViewAsType(source, R.id.fl_market_container, "field 'mFlMarketContainer'", FrameLayout.class);
        // The view at this id must be a KLineTabLayout. A plain TabLayout here would fail the type
        // check.
        target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", KLineTabLayout.class);
        target.mLlTarget = Utils.findRequiredViewAsType(source, R.id.ll_target, "field 'mLlTarget'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // The MACD chart uses the same MyCombinedChart type as the three combined charts, but it
        // is looked up under its own id.
        target.mMacdChart = Utils.findRequiredViewAsType(source, R.id.macd_chart, "field 'mMacdChart'", MyCombinedChart.class);
        target.mCombineChart03 = Utils.findRequiredViewAsType(source, R.id.combine_chart03, "field 'mCombineChart03'", MyCombinedChart.class);
        target.mRvTarget = Utils.findRequiredViewAsType(source, R.id.rv_target, "field 'mRvTarget'", RecyclerView.class);
        // VerticalView and KLineTabLayout are project widgets. The layout must declare exactly
        // these classes, or subclasses of them, at their ids.
        target.mVerticalview = Utils.findRequiredViewAsType(source, R.id.verticalview, "field 'mVerticalview'", VerticalView.class);
        target.mRlXview = Utils.findRequiredViewAsType(source, R.id.rl_xview, "field 'mRlXview'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketActivity target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding counts as released from this
        // point on.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A new binding needs a matching
        // line in this list, or the activity keeps holding that view after unbind.
        target.mTvCurrentMoney = null;
        target.mTvCurrentBi = null;
        target.mTvCurrentChange = null;
        target.mTvLowerPrice = null;
        target.mTvHigherPrice = null;
        target.mTvVolumePrice = null;
        target.mTvSetAverage = null;
        target.mRvList = null;
        target.mLlAverage = null;
        target.mCombineChart01 = null;
        target.mTvVolume = null;
        target.mTvMa5 = null;
        target.mTvMa10 = null;
        target.mLlVolume = null;
        target.mCombineChart02 = null;
        target.mTvChartType = null;
        target.mTablyout_detailList = null;
        target.mTvBuy = null;
        target.mTvSell = null;
        target.mTvNotify = null;
        target.mLlPriceContainer = null;
        target.mLlDetailContainer = null;
        target.mRlOperation = null;
        target.mFlMarketContainer = null;
        target.mTablayout = null;
        target.mLlTarget = null;
        target.mScrollView = null;
        target.mMacdChart = null;
        target.mCombineChart03 = null;
        target.mRvTarget = null;
        target.mVerticalview = null;
        target.mRlXview = null;
    }
}
