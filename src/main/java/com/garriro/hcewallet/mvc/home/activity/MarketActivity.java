/*
 * Shows one coin pair's market screen: summary prices, a time-share line or candlestick chart with
 * moving averages, a volume chart, an indicator chart (MACD in mMacdChart, the others in
 * mCombineChart03) and a fragment area below. Chart data comes from HTTP polls repeated by two
 * SocketHandler instances and from SocketClient pushes delivered as RxBus events. Both paths end
 * in setLineChartData or setCandleChartData, and currentType decides which one a result may feed.
 * Every stream is keyed by mCoinSymbol + currency, so init must set both from the intent before
 * any stream call. Highlights and gestures on one chart are forwarded to the others, and legends
 * follow the highlighted index.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.garriro.hcewallet.App;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.account.activity.RealNameCertifyActivity;
import com.garriro.hcewallet.mvc.home.StatsListBean;
import com.garriro.hcewallet.mvc.home.ValueFormatter.VolFormatter;
import com.garriro.hcewallet.mvc.home.chart.ChartManager;
import com.garriro.hcewallet.mvc.home.chart.MyBottomMarkerView;
import com.garriro.hcewallet.mvc.home.chart.MyCombinedChart;
import com.garriro.hcewallet.mvc.home.chart.MyRightMarkerView;
import com.garriro.hcewallet.mvc.home.fragment.CurrencyIntroFragment;
import com.garriro.hcewallet.mvc.home.fragment.DealFragment;
import com.garriro.hcewallet.mvc.home.fragment.PositionsFragment;
import com.garriro.hcewallet.mvc.home.fragment.QuoteFragment;
import com.garriro.hcewallet.mvc.home.listener.CoupleChartGestureListener;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.model.CandleStickData;
import com.garriro.hcewallet.mvc.model.DealSymbol;
import com.garriro.hcewallet.mvc.model.HomeMarket;
import com.garriro.hcewallet.mvc.model.LegendData;
import com.garriro.hcewallet.mvc.model.LineStickData;
import com.garriro.hcewallet.mvc.model.QuoteSymbol;
import com.garriro.hcewallet.rxevent.CoinSummaryEvent;
import com.garriro.hcewallet.rxevent.CoinSymbolChangeEvent;
import com.garriro.hcewallet.rxevent.DealSymbolEvent;
import com.garriro.hcewallet.rxevent.HomeStatusListEvent;
import com.garriro.hcewallet.rxevent.KLineSymbolEvent;
import com.garriro.hcewallet.rxevent.QuoteSymbolEvent;
import com.garriro.hcewallet.service.RetrofitControllerService;
import com.garriro.hcewallet.utils.ClickUtil;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.DensityUtil;
import com.garriro.hcewallet.utils.DialogUtil;
import com.garriro.hcewallet.utils.KUtils;
import com.garriro.hcewallet.utils.RxBus;
import com.garriro.hcewallet.utils.SPUtils;
import com.garriro.hcewallet.utils.StringCheckUtils;
import com.garriro.hcewallet.utils.ToastUtils;
import com.garriro.hcewallet.utils.httpmanager.NetUtil;
import com.garriro.hcewallet.utils.httpmanager.RetrofitManager;
import com.garriro.hcewallet.widget.KLineTabLayout;
import com.garriro.hcewallet.widget.LegendView;
import com.garriro.hcewallet.widget.SocketHandler;
import com.garriro.hcewallet.widget.TimeTypeWindow;
import com.garriro.hcewallet.widget.VerticalView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Most state lives in the fields grouped at the end of the class; the chart entry lists there are
 * cleared and refilled in place on every redraw rather than replaced.
 */
public class MarketActivity extends BaseActivity {

    /**
     * mCombineChart01 draws price (a line or candles plus moving-average lines) and
     * mCombineChart02 draws volume bars and their averages; of the two indicator charts below them
     * only one is visible at a time.
     */
    @BindView(R.id.combine_chart01)
    MyCombinedChart mCombineChart01;
    @BindView(R.id.fl_market_container)
    FrameLayout mFlMarketContainer;
    @BindView(R.id.tablayout)
    KLineTabLayout mTablayout;
    @BindView(R.id.combine_chart02)
    MyCombinedChart mCombineChart02;
    @BindView(R.id.macd_chart)
    MyCombinedChart mMacdChart;
    @BindView(R.id.combine_chart03)
    MyCombinedChart mCombineChart03;
    @BindView(R.id.tv_notify)
    TextView mTvNotify;
    @BindView(R.id.tv_chart_type)
    TextView mTvChartType;
    @BindView(R.id.tv_set_average)
    TextView mTvSetAverage;
    @BindView(R.id.tablayout01)
    TabLayout mTablyout_detailList;
    @BindView(R.id.tv_current_money)
    TextView mTvCurrentMoney;
    @BindView(R.id.tv_current_bili)
    TextView mTvCurrentBi;
    @BindView(R.id.tv_current_change)
    TextView mTvCurrentChange;
    @BindView(R.id.tv_higher_price)
    TextView mTvHigherPrice;
    @BindView(R.id.tv_lower_price)
    TextView mTvLowerPrice;
    @BindView(R.id.tv_volume)
    TextView mTvVolume;
    @BindView(R.id.tv_volume_price)
    TextView mTvVolumePrice;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_target)
    RecyclerView mRvTarget;
    @BindView(R.id.verticalview)
    VerticalView mVerticalview;
    @BindView(R.id.rl_xview)
    RelativeLayout mRlXview;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.rl_operation)
    RelativeLayout mRlOperation;
    @BindView(R.id.ll_price_container)
    LinearLayout mLlPriceContainer;
    @BindView(R.id.ll_detail_container)
    LinearLayout mLlDetailContainer;
    @BindView(R.id.ll_average)
    LinearLayout mLlAverage;
    @BindView(R.id.tv_ma5)
    TextView mTvMa5;
    @BindView(R.id.tv_ma10)
    TextView mTvMa10;
    @BindView(R.id.ll_target)
    LinearLayout mLlTarget;
    @BindView(R.id.ll_volume)
    LinearLayout mLlVolume;
    @BindView(R.id.tv_buy)
    TextView mTvBuy;
    @BindView(R.id.tv_sell)
    TextView mTvSell;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult: AVERAGE for the
     * moving-average picker, TARGETTYPE for the indicator picker, MARKET_SELECT for the pair
     * picker.
     */
    private static final int AVERAGE = 1;
    private static final int TARGETTYPE = 2;
    private static final int MARKET_SELECT = 3;
    /**
     * Chart mode: "LINE" for the time-share chart, otherwise the candle type passed to the
     * streams; the tab handlers set "MINUTE" and "DAY", and setCandleValueFormatters also knows
     * "HOUR", "WEEK" and "MONTH". initTabLayout moves it away from "LINE" during init.
     */
    private String currentType = "LINE";
    /**
     * Index of the indicator under the volume chart: 0 MACD, 1 KDJ, 2 BOLL, 3 RSI, 4 VR, 5 ROC, 6
     * WR, 7 CCI, the same mapping the label switch in onActivityResult uses.
     */
    private int currentTarget = 0;
    private SPUtils mSPUtils;
    /**
     * Suffix joined to mCoinSymbol to form every stream key; init replaces the default with "_"
     * plus the upper-cased coin name.
     */
    private String currency = App.CURRENCY;
    /**
     * Candle interval as sent to the server and the streams ("1", "5", "15", "30", "60" or "1D"),
     * always changed together with mTimeInterValue.
     */
    private String mTimeInter = "1";
    /**
     * The same interval in milliseconds, used to size the polling time window: at 60000 (one
     * minute) the line poll asks for 40 minutes and the candle poll for 80 minutes.
     */
    private long mTimeInterValue = 60000;

    @Override
    protected void inject() {
        mSPUtils = new SPUtils();
    }

    /**
     * Opens this screen for a pair; init finishes the activity at once unless both extras are
     * non-empty, and the coin name becomes the stream suffix.
     */
    public static void startThisActivity(Context context, String symbol, String coinSymbol) {
        Intent intent = new Intent(context, MarketActivity.class);
        intent.putExtra("coinName", symbol);
        intent.putExtra("coinSymbol", coinSymbol);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_market;
    }

    /**
     * Reads the pair from the intent and builds the screen. Order matters: mSocketClient,
     * mCoinName, mCoinSymbol and currency are set before initTabLayout, which at once closes the
     * line stream and opens a 60-minute candle stream for that key, and initLineLegend fills
     * mCharttype before any candle data is drawn. With either extra missing the activity finishes
     * without touching the views.
     */
    @Override
    protected void init() {
        mSocketClient = SocketClient.getInstance();
        Intent intent = getIntent();
        mCoinName = intent.getStringExtra("coinName");
        mCoinSymbol = intent.getStringExtra("coinSymbol");
        if (!TextUtils.isEmpty(mCoinName) && !TextUtils.isEmpty(mCoinSymbol)) {
            // Example: coin name "abc" gives "_ABC", so with symbol "xyz" every stream key is
            // "xyz_ABC".
            currency = "_" + mCoinName.toUpperCase();
            Drawable drawable = getResources().getDrawable(R.drawable.home_dropdown_icon);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size here; a freshly loaded drawable has empty bounds and would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTitle.setCompoundDrawables(null, null, drawable, null);
            mTitle.setCompoundDrawablePadding(DensityUtil.px2dip(this, 10));
            setTitle(mCoinName + "(" + mCoinSymbol.toUpperCase() + ")");
            currentTimeType = getString(R.string.common_1_minute);
            mTimeType = new String[5];
            mTimeType[0] = getString(R.string.common_1_minute);
            mTimeType[1] = getString(R.string.common_5_minute);
            mTimeType[2] = getString(R.string.common_15_minute);
            mTimeType[3] = getString(R.string.common_30_minute);
            mTimeType[4] = getString(R.string.common_60_minute);
            initTabLayout();
            initCombineChart();
            initLineLegend();
            initTargetLegend();
            initTextClickListener();
            initSymbolFragment();
            initRxBus();
            // Both trade buttons start in the selected state, and no handler here changes it.
            mTvBuy.setSelected(true);
            mTvSell.setSelected(true);
        } else {
            finish();
        }
    }

    /**
     * Builds the pair-name list, loads summary stats and starts the time-share poller. The poller
     * is created only on the first call and reposted on later ones; its result is applied only
     * while currentType is "LINE". The refresh setting then closes the quote and deal streams:
     * always when App.sRefreshType is 1, when it is 2 only without Wi-Fi, and other values leave
     * them as they are.
     */
    @Override
    protected void loadData() {
        HashMap<String, HomeMarket> coinMap = App.getCoinMap();
        if (coinMap != null) {
            this.coinMap = coinMap;
            mCurrencys = new String[coinMap.size()];
            int i = 0;
            // HashMap iteration order is unspecified, so mCurrencys need not follow insertion
            // order; a null map gives an empty array.
            for (Map.Entry<String, HomeMarket> item : this.coinMap.entrySet()) {
                mCurrencys[i] = item.getValue().getName();
                i++;
            }
        } else {
            mCurrencys = new String[0];
        }
        getSummaryData();
        if (mDivisionHandler == null) {
            mDivisionHandler = new SocketHandler(new SocketHandler.OnHandlerDelayTimeListener() {
                @Override
                public void onHandlerResult() {
                    getLineStickData();
                }
            });
        }
        mDivisionHandler.postRun();
        switch (App.sRefreshType) {
            case 1:
                mSocketClient.closeQuoteSymbol(mCoinSymbol + currency);
                mSocketClient.closeDealSymbol(mCoinSymbol + currency);
                break;
            case 2:
                if (!NetUtil.isWifiConnected(this)) {
                    mSocketClient.closeQuoteSymbol(mCoinSymbol + currency);
                    mSocketClient.closeDealSymbol(mCoinSymbol + currency);
                }
                break;
        }
    }

    /**
     * Applies the shared axis styles to all four charts and sets candles to draw first, then bars,
     * then lines, so moving-average and indicator lines sit on top. The listeners are installed
     * last, once every chart is styled.
     */
    private void initCombineChart() {
        ChartManager.initXAxisStyle(this, mCombineChart01);
        ChartManager.initAxisRightStyle(this, mCombineChart01);
        ChartManager.initXAxisStyle(this, mCombineChart02);
        ChartManager.initAxisRightStyle(this, mCombineChart02);
        ChartManager.initXAxisStyle(this, mCombineChart03);
        ChartManager.initAxisRightStyle(this, mCombineChart03);
        ChartManager.initXAxisStyle(this, mMacdChart);
        ChartManager.initAxisRightStyle(this, mMacdChart);
        mCombineChart01.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mCombineChart02.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mCombineChart03.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        mMacdChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        setChartListener();
    }

    /**
     * Sets each chart's visible x range to size - 20 through size slots; callers pass 30, so zoom
     * stays between 10 and 30 entries, and all four coupled charts get the same limits.
     */
    private void setVisiableNum(int size) {
        mCombineChart01.setVisibleXRange(size - 20, size);
        mCombineChart02.setVisibleXRange(size - 20, size);
        mCombineChart03.setVisibleXRange(size - 20, size);
        mMacdChart.setVisibleXRange(size - 20, size);
    }

    /**
     * Installs the x-axis label formatter on the volume chart for the current candle type: "HH:mm"
     * for MINUTE and HOUR, "MM-dd" for DAY and WEEK, "yyyy-MM" for MONTH; for "LINE" or any other
     * value the previous formatter stays. Each formatter keeps the list passed in, so later
     * in-place changes to that list change the labels.
     */
    private void setCandleValueFormatters(final List<CandleStickData> mStickData) {
        XAxis xAxis02 = mCombineChart02.getXAxis();
        if (currentType.equals("MINUTE")) {
            xAxis02.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Only whole axis values get a label: 3.5 returns "" while 3.0 maps to element
                    // 3; values at or past the list size also return "", which covers the
                    // half-slot padding after the last candle.
                    int index = (int) value;
                    if (value != index) {
                        return "";
                    }
                    if ((mStickData.size() <= value)) {
                        return "";
                    }
                    long time = mStickData.get(index).getTime();
                    return DateUtils.formatByStyle(new Date(time), "HH:mm");
                }
            });
        } else if (currentType.equals("HOUR")) {
            xAxis02.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = (int) value;
                    if (value != index) {
                        return "";
                    }
                    if ((mStickData.size() <= value)) {
                        return "";
                    }
                    long time = mStickData.get(index).getTime();
                    return DateUtils.formatByStyle(new Date(time), "HH:mm");
                }
            });
        } else if (currentType.equals("DAY")) {
            xAxis02.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = (int) value;
                    if (value != index) {
                        return "";
                    }
                    if ((mStickData.size() <= value)) {
                        return "";
                    }
                    long time = mStickData.get(index).getTime();
                    return DateUtils.formatByStyle(new Date(time), "MM-dd");
                }
            });
        } else if (currentType.equals("WEEK")) {
            xAxis02.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = (int) value;
                    if (value != index) {
                        return "";
                    }
                    if ((mStickData.size() <= value)) {
                        return "";
                    }
                    long time = mStickData.get(index).getTime();
                    return DateUtils.formatByStyle(new Date(time), "MM-dd");
                }
            });
        } else if (currentType.equals("MONTH")) {
            xAxis02.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int index = (int) value;
                    if (value != index) {
                        return "";
                    }
                    if ((mStickData.size() <= value)) {
                        return "";
                    }
                    long time = mStickData.get(index).getTime();
                    return DateUtils.formatByStyle(new Date(time), "yyyy-MM");
                }
            });
        }
    }

    /**
     * Adds the closes of elements start through end inclusive; returns 0 when the list is null or
     * too short to reach end. Example: closes 10, 11, 12, 13, 14 at indices 0 to 4 sum to 60,
     * which the MA5 caller divides by 5 for a value of 12 at x = 4.
     */
    private float getSum(int start, int end, List<CandleStickData> values) {
        float result = (float) 0.0;
        if (values != null && values.size() > end) {
            for (int i = start; i <= end; i++) {
                result += values.get(i).getClose();
            }
        }
        return result;
    }

    /**
     * Same inclusive window sum over the time-share points' volumes, used for the line mode's
     * volume averages; 0 when end is out of range.
     */
    private float getLineVolumeSum(int start, int end, List<LineStickData> values) {
        float result = (float) 0.0;
        if (values != null && values.size() > end) {
            for (int i = start; i <= end; i++) {
                result += values.get(i).getVolume();
            }
        }
        return result;
    }

    /**
     * Inclusive window sum of candle volumes for the volume chart's 5- and 10-period averages; 0
     * when the list is null or end is out of range.
     */
    private float getVolumeSum(int start, int end, List<CandleStickData> values) {
        float result = (float) 0.0;
        if (values != null && values.size() > end) {
            for
                    (int i = start; i <= end; i++) {
                result += values.get(i).getVolume();
            }
        }
        return result;
    }

    // 设置均线数据
    private void setCandleChartData() {
        // Rebuilds the whole candle view from mCandleStickDealList. The list is reversed in place
        // first, so callers hand it over in the opposite order to the one drawn; afterwards index
        // 0 is the leftmost candle and size - 1 the newest. Every entry list is cleared and
        // refilled in one pass, one candle per x index, then data is set on the price, volume and
        // indicator charts and their right edges realigned.
        Collections.reverse(mCandleStickDealList);
        // Extra right offsets go back to 0 before setOffset measures, so each alignment starts
        // from the charts' own offsets instead of stacking on the padding added by the previous
        // one.
        mCombineChart01.setExtraRightOffset(0);
        mCombineChart02.setExtraRightOffset(0);
        mCombineChart03.setExtraRightOffset(0);
        mMacdChart.setExtraRightOffset(0);
        mLlAverage.setVisibility(View.VISIBLE);
        XAxis xAxis02 = mCombineChart02.getXAxis();
        XAxis xAxis03 = mCombineChart03.getXAxis();
        XAxis xAxisMacd = mMacdChart.getXAxis();
        YAxis rightAxis01 = mCombineChart01.getAxisRight();
        YAxis rightAxis02 = mCombineChart02.getAxisRight();
        YAxis rightAxis03 = mCombineChart03.getAxisRight();
        YAxis rightAxisMacd = mMacdChart.getAxisRight();

        // Price axis labels go through StringCheckUtils.formatNumber.
        rightAxis01.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return StringCheckUtils.formatNumber(value);
            }
        });

        // Only the price chart shows x labels; the lower charts hide theirs but get the same
        // maximum so their slots line up with the candles.
        xAxis02.setEnabled(false);
        xAxis03.setEnabled(false);
        xAxisMacd.setEnabled(false);
        // The maximum is size - 0.5 so the last slot lies fully inside the axis: 80 candles occupy
        // x 0 to 79 and the axis ends at 79.5.
        xAxis02.setAxisMaximum(mCandleStickDealList.size() - 0.5f);
        xAxis03.setAxisMaximum(mCandleStickDealList.size() - 0.5f);
        xAxisMacd.setAxisMaximum(mCandleStickDealList.size() - 0.5f);
        setCandleValueFormatters(mCandleStickDealList);

        CombinedData combineData01 = new CombinedData();
        CombinedData combineData02 = new CombinedData();
        mCandleEntries.clear();
        mMa5Entries.clear();
        mMa10Entries.clear();
        mMa30Entries.clear();
        mMa60Entries.clear();
        mMa120Entries.clear();
        mBarEntriesUp.clear();
        mMa5BarEntries.clear();
        mMa10BarEntries.clear();
        mUpEntries.clear();
        mMidEntries.clear();
        mDownEntries.clear();
        mTargetBarEntries.clear();
        mEma9Entries.clear();
        mEma26Entries.clear();
        // KDJ smoothing restarts at 50 for K and D on every full rebuild; setTargetData replaces
        // both candle by candle.
        startK = 50;
        startD = 50;
        mKdjHigh.clear();
        mKdjLow.clear();
        mWrHigh.clear();
        mWrLow.clear();
        // One pass per candle in ascending index; the moving-average and indicator series depend
        // on earlier candles, so the order cannot change.
        for (int i = 0; i < mCandleStickDealList.size(); i++) {
            CandleStickData candleStickData = mCandleStickDealList.get(i);
            mCandleEntries.add(new CandleEntry(i, (float) candleStickData.getHigh(), (float) candleStickData.getLow(), candleStickData.getOpen(), candleStickData.getClose()));

            // The third argument stores "up", "default" or "down" on each bar as its data object,
            // chosen by comparing the candle's close with its open.
            if (candleStickData.getClose() > candleStickData.getOpen()) {
                mBarEntriesUp.add(new BarEntry(i, candleStickData.getVolume(), "up"));
            } else if (candleStickData.getClose() == candleStickData.getOpen()) {
                mBarEntriesUp.add(new BarEntry(i, candleStickData.getVolume(), "default"));
            } else {
                mBarEntriesUp.add(new BarEntry(i, candleStickData.getVolume(), "down"));
            }

            // A moving average gets its first entry once its window is full: MA5 starts at x = 4,
            // MA10 at 9, MA30 at 29, MA60 at 59, MA120 at 119. Price averages are built only for
            // ids in mCharttype (1 to 5 for MA5 to MA120); the volume MA5 and MA10 are always
            // built.
            if (i >= 4) {
                if (mCharttype.contains(1)){
                    float average = getSum(i - 4, i, mCandleStickDealList) / 5;
                    mMa5Entries.add(new Entry(i, average));
                }
                // Volume MA5 example: volumes 100, 200, 300, 400, 500 at x 0 to 4 give 1500 / 5 =
                // 300 at x = 4.
                float average = getVolumeSum(i - 4, i, mCandleStickDealList) / 5;
                mMa5BarEntries.add(new Entry(i, average));
            }
            if (i >= 9) {
                if (mCharttype.contains(2)) {
                    float average = getSum(i - 9, i, mCandleStickDealList) / 10;
                    mMa10Entries.add(new Entry(i, average));
                }
                float average = getVolumeSum(i - 9, i, mCandleStickDealList) / 10;
                mMa10BarEntries.add(new Entry(i, average));
            }
            if (i >= 29) {
                if (mCharttype.contains(3)) {
                    float average = getSum(i - 29, i, mCandleStickDealList) / 30;
                    mMa30Entries.add(new Entry(i, average));
                }
            }
            if (i >= 59) {
                if (mCharttype.contains(4)) {
                    float average = getSum(i - 59, i, mCandleStickDealList) / 60;
                    mMa60Entries.add(new Entry(i, average));
                }
            }
            if (i >= 119) {
                if (mCharttype.contains(5)) {
                    float average = getSum(i - 119, i, mCandleStickDealList) / 120;
                    mMa120Entries.add(new Entry(i, average));
                }
            }
            // Appends this candle's indicator values for currentTarget; it must run inside this
            // ascending loop because it keeps running state between calls.
            setTargetData(i, candleStickData);
        }
        // Legends show the candle highlighted on the price chart, or the newest one at size - 1
        // when nothing is selected.
        Highlight[] highlighted = mCombineChart01.getHighlighted();
        Highlight[] highlighted1 = mCombineChart02.getHighlighted();
        int index = mCandleStickDealList.size() - 1;
        if (highlighted != null && highlighted.length > 0) {
            index = (int) highlighted[0].getX();
        }
        // Only non-empty price-average series become data sets, see setLineDataSets.
        List<ILineDataSet> dataSets = new ArrayList<>();
        setLineDataSets(dataSets);
        combineData01.setData(new LineData(dataSets));


        // Lines and candles go into separate slots of the same CombinedData; the draw order from
        // initCombineChart still puts the lines on top.
        mCandleDataSet = new CandleDataSet(mCandleEntries, "kline");
        ChartManager.initCandleDataSetStyle(this, mCandleDataSet);
        combineData01.setData(new CandleData(mCandleDataSet));
        mCombineChart01.setData(combineData01);
        // Scrolls so the newest candle is in view after the data change.
        mCombineChart01.moveViewToX(mCandleStickDealList.size() - 1);


        // In candle mode the markers get the candle list and null for the line list;
        // setLineChartData passes the reverse.
        mCombineChart01.setMarker(new MyRightMarkerView(this), new MyBottomMarkerView(this), mCandleStickDealList, null);
        setLegendData(index);

        BarDataSet barDataSet1 = new BarDataSet(mBarEntriesUp, "up");
        ChartManager.initBarDataSetStyle(this, barDataSet1, "up");
        combineData02.setData(new BarData(barDataSet1));

        List<ILineDataSet> linebardataSets = new ArrayList<>();
        setLineBarData(linebardataSets);
        combineData02.setData(new LineData(linebardataSets));
        setLineBarLegendData(index);

        // The volume axis runs from 0 to a quarter of the combined data's largest y value, bars
        // and average lines together: with a peak of 8000 the axis ends at 2000. Only the min and
        // max labels are shown, scaled by VolFormatter with 10000 and that peak.
        rightAxis02.setAxisMinimum(0);
        rightAxis02.setAxisMaximum(combineData02.getYMax() / 4);
        rightAxis02.setShowOnlyMinMaxlabel(true);
        rightAxis02.setValueFormatter(new VolFormatter(10000, combineData02.getYMax()));
        mCombineChart02.setData(combineData02);
        mCombineChart02.moveViewToX(mCandleStickDealList.size() - 1);

        // The indicator chart is drawn before setOffset so the visibility chosen in
        // drawTargetCombineData decides which lower chart gets aligned.
        drawTargetCombineData();
        setTargetLegendData(index);
        // Passing 30 makes the visible range 10 to 30 slots.
        setVisiableNum(30);
        // Caps the count used by the library's rule for drawing per-entry value labels at 3 on
        // each chart.
        mCombineChart01.setMaxVisibleValueCount(3);
        mCombineChart02.setMaxVisibleValueCount(3);
        mCombineChart03.setMaxVisibleValueCount(3);
        mMacdChart.setMaxVisibleValueCount(3);
        // Alignment runs after the data is set, since each chart's right offset depends on the
        // width of its new axis labels.
        setOffset(mCombineChart01, mCombineChart02, mCombineChart03, mMacdChart);
        invalidateChart();

        // Sizes the crosshair view to the current height of the x-view container; before the first
        // layout pass getHeight returns 0.
        final int xViewHeight = mRlXview.getHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, xViewHeight);
        mVerticalview.setLayoutParams(layoutParams);
    }

    /**
     * Builds the indicator chart's data from the series setTargetData filled. Target 0 uses
     * mMacdChart with two lines and a bar set; every other target uses mCombineChart03 with up to
     * three lines. A series left empty adds no data set, and both charts' right axes format with 4
     * decimals.
     */
    private void drawTargetCombineData() {
        CombinedData targetData = new CombinedData();
        List<ILineDataSet> targetLineDatas = new ArrayList<>();
        List<IBarDataSet> targetBarDatas = new ArrayList<>();
        // Visibility defaults to mCombineChart03 and is swapped only for MACD; setOffset and
        // invalidateChart both read these flags.
        mCombineChart03.setVisibility(View.VISIBLE);
        mMacdChart.setVisibility(View.GONE);
        mCombineChart03.getAxisRight().setValueFormatter(new DefaultAxisValueFormatter(4));
        mMacdChart.getAxisRight().setValueFormatter(new DefaultAxisValueFormatter(4));
        switch (currentTarget) {
            case 0:
                mCombineChart03.setVisibility(View.GONE);
                mMacdChart.setVisibility(View.VISIBLE);
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "vr");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mMidEntries, "mid");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma10_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mTargetBarEntries != null && mTargetBarEntries.size() > 0) {
                    BarDataSet barDataSet = new BarDataSet(mTargetBarEntries, "dev");
                    ChartManager.initBarDataSetStyle(this, barDataSet, "up");
                    targetBarDatas.add(barDataSet);
                }

                // For MACD the lines and the bars share one CombinedData, drawn bars before lines
                // by the order set in initCombineChart.
                LineData lineData = new LineData(targetLineDatas);
                BarData barData = new BarData(targetBarDatas);
                targetData.setData(lineData);
                targetData.setData(barData);
                break;
            case 1:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "up");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mMidEntries, "mid");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma10_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mDownEntries != null && mDownEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mDownEntries, "down");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma30_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
            case 2:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "up");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mMidEntries, "mid");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma10_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mDownEntries != null && mDownEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mDownEntries, "down");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma30_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
            case 3:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "up");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mMidEntries, "mid");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma10_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mDownEntries != null && mDownEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mDownEntries, "down");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma30_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
            case 4:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "vr");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
            case 5:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "up");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mMidEntries, "mid");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma10_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
            case 6:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "up");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mMidEntries, "mid");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma10_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
            case 7:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    LineDataSet lineDataSet = new LineDataSet(mUpEntries, "up");
                    ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.ma5_line, false, true);
                    targetLineDatas.add(lineDataSet);
                }
                lineData = new LineData(targetLineDatas);
                targetData.setData(lineData);
                break;
        }
        // The data goes to whichever chart was made visible above, which then scrolls to the
        // newest candle.
        if (currentTarget == 0) {
            mMacdChart.setData(targetData);
            mMacdChart.moveViewToX(mCandleStickDealList.size() - 1);
        } else {
            mCombineChart03.setData(targetData);
            mCombineChart03.moveViewToX(mCandleStickDealList.size() - 1);
        }
    }

    /**
     * 指标
     */
    private void setTargetData(int i, CandleStickData candleStickData) {
        // Appends the indicator values for candle i. The KUtils helpers get the full candle list
        // and index i, and the series they fill plus the high/low buffers here grow by one step
        // per call, so calls must come for i = 0, 1, 2 and so on after the series were cleared, as
        // setCandleChartData and reloadTargetBar do.
        switch (currentTarget) {
            case 0:
                //MACD
                KUtils.macd(i, mCandleStickDealList, mEma9Entries, mEma26Entries, mUpEntries, mMidEntries, mTargetBarEntries);
                break;
            case 1:
                //KDJ
                mKdjHigh.add(candleStickData.getHigh());
                mKdjLow.add(candleStickData.getLow());

                ArrayList<Float> kdj = KUtils.kdj(i, mCandleStickDealList, mUpEntries, mMidEntries, mDownEntries, mKdjHigh, mKdjLow, startK, startD);
                if (kdj != null && kdj.size() >= 2) {
                    startK = kdj.get(0);
                    startD = kdj.get(1);
                }
                break;
            case 2:
                //BOLL
                KUtils.boll(i, mCandleStickDealList, mUpEntries, mMidEntries, mDownEntries);
                break;
            case 3:
                //RSI
                KUtils.rsi(i, 6, mCandleStickDealList, mUpEntries);
                KUtils.rsi(i, 12, mCandleStickDealList, mMidEntries);
                KUtils.rsi(i, 24, mCandleStickDealList, mDownEntries);
                break;
            case 4:
                //VR
                KUtils.vr(i, mCandleStickDealList, mUpEntries);
                break;
            case 5:
                //ROC
                KUtils.roc(i, mCandleStickDealList, mUpEntries, mMidEntries);
                break;
            case 6:
                //WR
                mKdjHigh.add(candleStickData.getHigh());
                mKdjLow.add(candleStickData.getLow());

                mWrHigh.add(candleStickData.getHigh());
                mWrLow.add(candleStickData.getLow());

                KUtils.wr(i, 6, mCandleStickDealList, mUpEntries, mKdjHigh, mKdjLow);
                KUtils.wr(i, 10, mCandleStickDealList, mMidEntries, mWrHigh, mWrLow);
                break;
            case 7:
                //CCI
                mKdjHigh.add(candleStickData.getHigh());
                mKdjLow.add(candleStickData.getLow());
                KUtils.cci(i, mCandleStickDealList, mUpEntries, mKdjHigh, mKdjLow);
                break;
        }
    }

    /**
     * Fills the indicator legend row for x index i. The lookups treat each series as one entry per
     * candle from a fixed first index, so get(i - offset) is meant to reach the entry at x = i: 25
     * for MACD and VR, 8 for KDJ, 19 for BOLL, 5/11/23 for RSI6/12/24, 5/11 for ROC, 5/9 for WR, 9
     * for CCI. A value is shown only when i lies between the series' first and last x, otherwise
     * "0.00"; an empty series adds no row.
     */
    private void setTargetLegendData(int i) {
        mTargetLegends.clear();
        switch (currentTarget) {
            case 0:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        if (mMidEntries != null && mMidEntries.size() > 0) {
                            float xLength_mid = mMidEntries.get(mMidEntries.size() - 1).getX();
                            if (xLength_mid >= i && i >= mMidEntries.get(0).getX()) {
                                // For MACD the DIF row shows the up series minus the mid series at
                                // i, or the up value alone when the mid series does not cover i;
                                // the MACD row shows the mid series and the DEA row the bar
                                // series.
                                float value = mUpEntries.get(i - 25).getY() - mMidEntries.get(i - 25).getY();
                                mTargetLegends.add(new LegendData(R.color.ma5_line, "DIF:", 0, StringCheckUtils.formatMoney(value)));
                            } else {
                                mTargetLegends.add(new LegendData(R.color.ma5_line, "DIF:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 25).getY())));
                            }
                        } else {
                            mTargetLegends.add(new LegendData(R.color.ma5_line, "DIF:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 25).getY())));
                        }
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "DIF:", 0, "0.00"));
                    }
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    float xLength = mMidEntries.get(mMidEntries.size() - 1).getX();
                    if (xLength >= i && i >= mMidEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "MACD:", 0, StringCheckUtils.formatMoney(mMidEntries.get(i - 25).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "MACD:", 0, "0.00"));
                    }
                }
                if (mTargetBarEntries != null && mTargetBarEntries.size() > 0) {
                    float xLength = mTargetBarEntries.get(mTargetBarEntries.size() - 1).getX();
                    if (xLength >= i && i >= mTargetBarEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "DEA:", 0, StringCheckUtils.formatMoney(mTargetBarEntries.get(i - 25).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "DEA:", 0, "0.00"));
                    }
                }
                break;
            case 1:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "K:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 8).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "K:", 0, "0.00"));
                    }
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    float xLength = mMidEntries.get(mMidEntries.size() - 1).getX();
                    if (xLength >= i && i >= mMidEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "D:", 0, StringCheckUtils.formatMoney(mMidEntries.get(i - 8).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "D:", 0, "0.00"));
                    }
                }
                if (mDownEntries != null && mDownEntries.size() > 0) {
                    float xLength = mDownEntries.get(mDownEntries.size() - 1).getX();
                    if (xLength >= i && i >= mDownEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "J:", 0, StringCheckUtils.formatMoney(mDownEntries.get(i - 8).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "J:", 0, "0.00"));
                    }
                }
                break;
            case 2:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "UPPE:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 19).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "UPPE:", 0, "0.00"));
                    }
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    float xLength = mMidEntries.get(mMidEntries.size() - 1).getX();
                    if (xLength >= i && i >= mMidEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "MID:", 0, StringCheckUtils.formatMoney(mMidEntries.get(i - 19).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "MID:", 0, "0.00"));
                    }
                }
                if (mDownEntries != null && mDownEntries.size() > 0) {
                    float xLength = mDownEntries.get(mDownEntries.size() - 1).getX();
                    if (xLength >= i && i >= mDownEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "LOWER:", 0, StringCheckUtils.formatMoney(mDownEntries.get(i - 19).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "LOWER:", 0, "0.00"));
                    }
                }
                break;
            case 3:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "RSI6:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 5).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "RSI6:", 0, "0.00"));
                    }
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    float xLength = mMidEntries.get(mMidEntries.size() - 1).getX();
                    if (xLength >= i && i >= mMidEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "RSI12:", 0, StringCheckUtils.formatMoney(mMidEntries.get(i - 11).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "RSI12:", 0, "0.00"));
                    }
                }
                if (mDownEntries != null && mDownEntries.size() > 0) {
                    float xLength = mDownEntries.get(mDownEntries.size() - 1).getX();
                    if (xLength >= i && i >= mDownEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "RSI24:", 0, StringCheckUtils.formatMoney(mDownEntries.get(i - 23).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma30_line, "RSI24:", 0, "0.00"));
                    }
                }
                break;
            case 4:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "VR:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 25).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "VR:", 0, "0.00"));
                    }
                }
                break;
            case 5:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "ROC6:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 5).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "ROC6:", 0, "0.00"));
                    }
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    float xLength = mMidEntries.get(mMidEntries.size() - 1).getX();
                    if (xLength >= i && i >= mMidEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "ROC12:", 0, StringCheckUtils.formatMoney(mMidEntries.get(i - 11).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "ROC12:", 0, "0.00"));
                    }
                }
                break;
            case 6:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "WR6:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 5).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "WR6:", 0, "0.00"));
                    }
                }
                if (mMidEntries != null && mMidEntries.size() > 0) {
                    float xLength = mMidEntries.get(mMidEntries.size() - 1).getX();
                    if (xLength >= i && i >= mMidEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "WR10:", 0, StringCheckUtils.formatMoney(mMidEntries.get(i - 9).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma10_line, "WR10:", 0, "0.00"));
                    }
                }
                break;
            case 7:
                if (mUpEntries != null && mUpEntries.size() > 0) {
                    float xLength = mUpEntries.get(mUpEntries.size() - 1).getX();
                    if (xLength >= i && i >= mUpEntries.get(0).getX()) {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "CCI:", 0, StringCheckUtils.formatMoney(mUpEntries.get(i - 9).getY())));
                    } else {
                        mTargetLegends.add(new LegendData(R.color.ma5_line, "CCI:", 0, "0.00"));
                    }
                }
                break;
        }
        // The adapter is backed by mTargetLegends, so notifying it redraws the rows cleared and
        // refilled above.
        mTargetLegendAdapter.notifyDataSetChanged();
    }

    /**
     * Computes the five price averages at x index i, writes all five rows into mAllLegendDatas in
     * fixed order (index 0 to 4 for ids 1 to 5), then copies the selected ones into mLegendDatas.
     * Lookup example: MA5 starts at x = 4, so for i = 7 it reads element 3, whose x is 7. Averages
     * that are unselected or do not cover i become 0.
     */
    private void setLegendData(int i) {
        mAllLegendDatas.clear();
        mLegendDatas.clear();
        if (mMa5Entries != null && mMa5Entries.size() > 0) {
            float xLength = mMa5Entries.get(mMa5Entries.size() - 1).getX();
            if (xLength >= i && i >= mMa5Entries.get(0).getX()) {
                mMa5Ave = mMa5Entries.get(i - 4).getY();
            } else {
                mMa5Ave = 0;
            }
        } else {
            mMa5Ave = 0;
        }

        if (mMa10Entries != null && mMa10Entries.size() > 0) {
            float xLength = mMa10Entries.get(mMa10Entries.size() - 1).getX();
            if (xLength >= i && i >= mMa10Entries.get(0).getX()) {
                mMa10Ave = mMa10Entries.get(i - 9).getY();
            } else {
                mMa10Ave = 0;
            }
        } else {
            mMa10Ave = 0;
        }

        if (mMa30Entries != null && mMa30Entries.size() > 0) {
            float xLength = mMa30Entries.get(mMa30Entries.size() - 1).getX();
            if (xLength >= i && i >= mMa30Entries.get(0).getX()) {
                mMa30Ave = mMa30Entries.get(i - 29).getY();
            } else {
                mMa30Ave = 0;
            }
        } else {
            mMa30Ave = 0;
        }

        if (mMa60Entries != null && mMa60Entries.size() > 0) {
            float xLength = mMa60Entries.get(mMa60Entries.size() - 1).getX();
            if (xLength >= i && i >= mMa60Entries.get(0).getX()) {
                mMa60Ave = mMa60Entries.get(i - 59).getY();
            } else {
                mMa60Ave = 0;
            }
        } else {
            mMa60Ave = 0;
        }

        if (mMa120Entries != null && mMa120Entries.size() > 0) {
            float xLength = mMa120Entries.get(mMa120Entries.size() - 1).getX();
            if (xLength >= i && i >= mMa120Entries.get(0).getX()) {
                mMa120Ave = mMa120Entries.get(i - 119).getY();
            } else {
                mMa120Ave = 0;
            }
        } else {
            mMa120Ave = 0;
        }

        // mAllLegendDatas always holds all five rows, so onActivityResult can pick rows by id
        // after the moving-average choice changes without recomputing them.
        mAllLegendDatas.add(new LegendData(R.color.ma5_line, "MA5:", 1, StringCheckUtils.formatMoney(mMa5Ave)));
        mAllLegendDatas.add(new LegendData(R.color.ma10_line, "MA10:", 2, StringCheckUtils.formatMoney(mMa10Ave)));
        mAllLegendDatas.add(new LegendData(R.color.ma30_line, "MA30:", 3, StringCheckUtils.formatMoney(mMa30Ave)));
        mAllLegendDatas.add(new LegendData(R.color.ma60_line, "MA60:", 4, StringCheckUtils.formatMoney(mMa60Ave)));
        mAllLegendDatas.add(new LegendData(R.color.ma120_line, "MA120:", 5, StringCheckUtils.formatMoney(mMa120Ave)));

        if (mCharttype != null && mCharttype.size() > 0) {
            for (int j = 0; j < mCharttype.size(); j++) {
                switch (mCharttype.get(j)) {
                    case 1:
                        mLegendDatas.add(mAllLegendDatas.get(0));
                        break;
                    case 2:
                        mLegendDatas.add(mAllLegendDatas.get(1));
                        break;
                    case 3:
                        mLegendDatas.add(mAllLegendDatas.get(2));
                        break;
                    case 4:
                        mLegendDatas.add(mAllLegendDatas.get(3));
                        break;
                    case 5:
                        mLegendDatas.add(mAllLegendDatas.get(4));
                        break;
                }
            }
        }
        // Rows are sorted with LegendData's own ordering rather than left in the order of
        // mCharttype.
        Collections.sort(mLegendDatas);
        mLegendAdapter.notifyDataSetChanged();
    }

    /**
     * Price-average values at the current legend index; 0 when the series is empty or does not
     * cover it.
     */
    private float mMa5Ave;
    private float mMa10Ave;
    private float mMa30Ave;
    private float mMa60Ave;
    private float mMa120Ave;
    /**
     * Volume MA5 and MA10 at the legend index, shown in mTvMa5 and mTvMa10.
     */
    private float mMaBar5Ave;
    private float mMaBar10Ave;

    /**
     * Creates new volume-average data sets on each call and adds each only if it has entries.
     */
    private void setLineBarData(List<ILineDataSet> lineDatas) {
        mMa5BarlineDataSet = new LineDataSet(mMa5BarEntries, "ma5");
        mMa10BarlineDataSet = new LineDataSet(mMa10BarEntries, "ma10");
        if (mMa5BarEntries != null && mMa5BarEntries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa5BarlineDataSet, R.color.ma5_line, false, false);
            lineDatas.add(mMa5BarlineDataSet);
        }
        if (mMa10BarEntries != null && mMa10BarEntries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa10BarlineDataSet, R.color.ma10_line, false, false);
            lineDatas.add(mMa10BarlineDataSet);
        }
    }

    /**
     * Makes the plotting areas end at the same x pixel by padding charts whose right axis is
     * narrower. It takes the largest right offset among the first two charts and the one visible
     * chart of the last pair (0 when both or neither are visible), then gives the others the
     * difference as extra right offset in dp. Example: 40, 30 and 35 px with the MACD chart
     * visible: the first chart's 40 wins, the second gets 10 px, each of the last pair 5 px.
     */
    private void setOffset(BarLineChartBase chart02, BarLineChartBase chart03, BarLineChartBase chart04, BarLineChartBase chart05) {
        float offsetLeft = chart02.getViewPortHandler().offsetRight();
        float offsetRight = chart03.getViewPortHandler().offsetRight();
        float offsetRight1 = 0;
        if (chart04.getVisibility() == View.VISIBLE && chart05.getVisibility() == View.GONE) {
            offsetRight1 = chart04.getViewPortHandler().offsetRight();
        } else if (chart04.getVisibility() == View.GONE && chart05.getVisibility() == View.VISIBLE) {
            offsetRight1 = chart05.getViewPortHandler().offsetRight();
        }

        float offset = offsetLeft > offsetRight ? offsetLeft : offsetRight;
        offset = offset > offsetRight1 ? offset : offsetRight1;
        // Ties go to the first matching branch; when only the visible lower chart has the largest
        // offset, just the first two charts are padded.
        if (offset == offsetLeft) {
            chart03.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetRight));
            chart04.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetRight1));
            chart05.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetRight1));
        } else if (offset == offsetRight) {
            chart02.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetLeft));
            chart04.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetRight1));
            chart05.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetRight1));
        } else {
            chart02.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetLeft));
            chart03.setExtraRightOffset(Utils.convertPixelsToDp(offset - offsetRight));
        }

    }

    /**
     * Writes the volume averages and the raw volume at index i into the volume legend. The
     * averages start at x = 4 and 9, hence i - 4 and i - 9; bars start at x = 0, so bar i is read
     * directly. Both chart modes use it, since both fill mBarEntriesUp and the two average lists.
     */
    private void setLineBarLegendData(int i) {
        if (mMa5BarEntries != null && mMa5BarEntries.size() > 0) {
            float xLength = mMa5BarEntries.get(mMa5BarEntries.size() - 1).getX();
            if (xLength >= i && i >= mMa5BarEntries.get(0).getX()) {
                mMaBar5Ave = mMa5BarEntries.get(i - 4).getY();
            } else {
                mMaBar5Ave = 0;
            }

        } else {
            mMaBar5Ave = 0;
        }

        if (mMa10BarEntries != null && mMa10BarEntries.size() > 0) {
            float xLength = mMa10BarEntries.get(mMa10BarEntries.size() - 1).getX();
            if (xLength >= i && i >= mMa10BarEntries.get(0).getX()) {
                mMaBar10Ave = mMa10BarEntries.get(i - 9).getY();
            } else {
                mMaBar10Ave = 0;
            }

        } else {
            mMaBar10Ave = 0;
        }

        if (mBarEntriesUp != null && mBarEntriesUp.size() > 0) {
            float xLength = mBarEntriesUp.get(mBarEntriesUp.size() - 1).getX();
            if (xLength >= i && i >= mBarEntriesUp.get(0).getX()) {
                // mTvVolume is also written by the status push, getSummaryData and
                // getLineStickData, so whichever runs last decides what shows.
                mTvVolume.setText(StringCheckUtils.formatMoney(mBarEntriesUp.get(i).getY()));
            } else {
                mTvVolume.setText("0.00");
            }

        } else {
            mTvVolume.setText("0.00");
        }
        mTvMa5.setText(StringCheckUtils.formatMoney(mMaBar5Ave));
        mTvMa10.setText(StringCheckUtils.formatMoney(mMaBar10Ave));
    }

    /**
     * Wraps each price-average series in a new data set and adds the non-empty ones in MA5 to
     * MA120 order; unselected periods stay empty in setCandleChartData and so add no line.
     */
    private void setLineDataSets(List<ILineDataSet> dataSets) {
        mMa5lineDataSet = new LineDataSet(mMa5Entries, "ma5");

        mMa10lineDataSet = new LineDataSet(mMa10Entries, "ma10");

        mMa30lineDataSet = new LineDataSet(mMa30Entries, "ma30");

        mMa60lineDataSet = new LineDataSet(mMa60Entries, "ma60");

        mMa120lineDataSet = new LineDataSet(mMa120Entries, "ma120");
        if (mMa5Entries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa5lineDataSet, R.color.ma5_line, false, false);
            dataSets.add(mMa5lineDataSet);
        }
        if (mMa10Entries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa10lineDataSet, R.color.ma10_line, false, false);
            dataSets.add(mMa10lineDataSet);
        }
        if (mMa30Entries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa30lineDataSet, R.color.ma30_line, false, false);
            dataSets.add(mMa30lineDataSet);
        }
        if (mMa60Entries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa60lineDataSet, R.color.ma60_line, false, false);
            dataSets.add(mMa60lineDataSet);
        }

        if (mMa120Entries.size() > 0) {
            ChartManager.initLineDataSetStyle(this, mMa120lineDataSet, R.color.ma120_line, false, false);
            dataSets.add(mMa120lineDataSet);
        }
    }

    /**
     * 分时图
     */
    private void setLineChartData() {
        // Rebuilds the time-share view from mLineStickList: a price line on the price chart and
        // coloured volume bars with 5- and 10-point averages on the volume chart, leaving the
        // indicator charts as they are. Like the candle path it reverses the list in place first,
        // so input arrives in the opposite order to the one drawn, and the volume legend follows
        // the current highlight or the last point.
        Collections.reverse(mLineStickList);
        mLlAverage.setVisibility(View.GONE);

        // Only the volume series are shared with candle mode; the price line uses the local
        // upEntries list.
        mMa5BarEntries.clear();
        mMa10BarEntries.clear();
        mBarEntriesUp.clear();
        ArrayList<Entry> upEntries = new ArrayList<>();
        for (int i = 0; i < mLineStickList.size(); i++) {
            LineStickData lineStickData = mLineStickList.get(i);
            upEntries.add(new Entry(i, (float) lineStickData.getPrice()));
            // The first point has no predecessor, so its bar is "default"; later bars compare
            // price with the previous point: higher is "up", equal "default", lower "down".
            if (i == 0) {
                mBarEntriesUp.add(new BarEntry(i, lineStickData.getVolume(), "default"));
            } else {
                float lastPrice = (float) mLineStickList.get(i - 1).getPrice();
                float lineData = (float) lineStickData.getPrice();
                if (lineData > lastPrice) {
                    mBarEntriesUp.add(new BarEntry(i, lineStickData.getVolume(), "up"));
                } else if (lineData == lastPrice) {
                    mBarEntriesUp.add(new BarEntry(i, lineStickData.getVolume(), "default"));
                } else {
                    mBarEntriesUp.add(new BarEntry(i, lineStickData.getVolume(), "down"));
                }
            }
            // Volume averages use the same windows as candle mode: from x = 4 for 5 points and
            // from x = 9 for 10.
            if (i >= 4) {
                float average = getLineVolumeSum(i - 4, i, mLineStickList) / 5;
                mMa5BarEntries.add(new Entry(i, average));
            }
            if (i >= 9) {
                float average = getLineVolumeSum(i - 9, i, mLineStickList) / 10;
                mMa10BarEntries.add(new Entry(i, average));
            }
        }
        mCombineChart01.setExtraRightOffset(0);
        XAxis xAxis02 = mCombineChart01.getXAxis();

        // One x label per ten points: 40 points request 4 labels.
        xAxis02.setLabelCount(mLineStickList.size() / 10);
        xAxis02.setAxisMaximum(mLineStickList.size() - 0.5f);
        YAxis rightAxis = mCombineChart01.getAxisRight();
        xAxis02.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                if (value != index) {
                    return "";
                }
                // Values past the last index, such as the 0.5 padding after it, get no label;
                // fractional values are skipped as in the candle formatters.
                if ((mLineStickList.size() - 1) < value) {
                    return "";
                }
                LineStickData data = mLineStickList.get(index);
                long time = data.getTime();
                return DateUtils.formatByStyle(new Date(time), "HH:mm");
            }
        });
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return StringCheckUtils.formatNumber(value);
            }
        });
        CombinedData combineData01 = new CombinedData();
        LineDataSet lineDataSet = new LineDataSet(upEntries, "line");
        // Highlighting and its indicator lines are enabled on the price line so touches select
        // points that drive the volume legend.
        ChartManager.initLineDataSetStyle(this, lineDataSet, R.color.common_text_color85, true, true);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setDrawHighlightIndicators(true);
        combineData01.setData(new LineData(lineDataSet));
        mCombineChart01.setData(combineData01);
        mCombineChart01.moveViewToX(mLineStickList.size() - 1);

        // In line mode the markers get the line list and null for candles.
        mCombineChart01.setMarker(new MyRightMarkerView(this), new MyBottomMarkerView(this), null, mLineStickList);

        mCombineChart02.setExtraRightOffset(0);
        XAxis xAxis03 = mCombineChart02.getXAxis();
        xAxis03.setEnabled(false);

        xAxis03.setAxisMaximum(mLineStickList.size() - 0.5f);
        YAxis rightAxis02 = mCombineChart02.getAxisRight();
        CombinedData combineData02 = new CombinedData();
        BarDataSet sdDataLow = new BarDataSet(mBarEntriesUp, "bar");
        ChartManager.initBarDataSetStyle(this, sdDataLow, "up");
        combineData02.setData(new BarData(sdDataLow));
        rightAxis02.setAxisMinimum(0);
        // Here the volume axis spans 0 to the full peak, while candle mode uses a quarter of it.
        rightAxis02.setAxisMaximum(combineData02.getYMax());
        rightAxis02.setShowOnlyMinMaxlabel(true);
        rightAxis02.setValueFormatter(new VolFormatter(10000, combineData02.getYMax()));
        mCombineChart02.setData(combineData02);
        mCombineChart02.moveViewToX(mLineStickList.size() - 1);
        setVisiableNum(30);
        // mCombineChart03 and mMacdChart keep the visibility the last candle draw left, and
        // setOffset pads them too.
        setOffset(mCombineChart01, mCombineChart02, mCombineChart03, mMacdChart);
        invalidateChart();
        Highlight[] highlighted = mCombineChart01.getHighlighted();
        if (highlighted != null && highlighted.length > 0) {
            int i = (int) (highlighted[0].getX());
            setLineBarLegendData(i);
        } else {
            setLineBarLegendData(mLineStickList.size() - 1);
        }
    }

    /**
     * Recomputes and redraws the price and volume charts, and mCombineChart03 only while it is
     * visible.
     */
    private void invalidateChart() {
        mCombineChart01.notifyDataSetChanged();
        mCombineChart01.invalidate();
        mCombineChart02.notifyDataSetChanged();
        mCombineChart02.invalidate();
        if (mCombineChart03.getVisibility() == View.VISIBLE) {
            mCombineChart03.notifyDataSetChanged();
            mCombineChart03.invalidate();
        }
    }

    /**
     * Reads which price averages are enabled from stored preferences (MA5, MA10 and MA30 on, MA60
     * and MA120 off by default) and records them as ids 1 to 5 in mCharttype with zero-valued
     * legend rows. It must run before candle data is drawn, because setCandleChartData computes
     * only averages whose id is in mCharttype. The legend grid has three columns.
     */
    private void initLineLegend() {
        boolean min5 = mSPUtils.getBoolean("min5", true);
        boolean min10 = mSPUtils.getBoolean("min10", true);
        boolean min30 = mSPUtils.getBoolean("min30", true);
        boolean min60 = mSPUtils.getBoolean("min60", false);
        boolean min120 = mSPUtils.getBoolean("min120", false);
        if (min5) {
            mLegendDatas.add(new LegendData(R.color.ma5_line, "MA5:", 1, "0.00"));
            mCharttype.add(1);
        }
        if (min10) {
            mLegendDatas.add(new LegendData(R.color.ma10_line, "MA10:", 2, "0.00"));
            mCharttype.add(2);
        }
        if (min30) {
            mLegendDatas.add(new LegendData(R.color.ma30_line, "MA30:", 3, "0.00"));
            mCharttype.add(3);
        }
        if (min60) {
            mLegendDatas.add(new LegendData(R.color.ma60_line, "MA60:", 4, "0.00"));
            mCharttype.add(4);
        }
        if (min120) {
            mLegendDatas.add(new LegendData(R.color.ma120_line, "MA120:", 5, "0.00"));
            mCharttype.add(5);
        }
        // mLegendDatas backs this adapter, so later code clears and refills it in place and then
        // notifies the adapter.
        mLegendAdapter = new BaseQuickAdapter<LegendData, BaseViewHolder>(R.layout.item_legend, mLegendDatas) {
            @Override
            protected void convert(BaseViewHolder helper, LegendData item) {
                LegendView legendview = (LegendView) helper.getView(R.id.legendview);
                legendview.setColor(item.getColorId());
                helper.setText(R.id.charttype, item.getChartTypeName());
                helper.setText(R.id.chartnum, item.getNum());
            }
        };
        mRvList.setAdapter(mLegendAdapter);
        mRvList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * Same row layout for the indicator legend, backed by mTargetLegends.
     */
    private void initTargetLegend() {
        mTargetLegendAdapter = new BaseQuickAdapter<LegendData, BaseViewHolder>(R.layout.item_legend, mTargetLegends) {
            @Override
            protected void convert(BaseViewHolder helper, LegendData item) {
                LegendView legendview = (LegendView) helper.getView(R.id.legendview);
                legendview.setColor(item.getColorId());
                helper.setText(R.id.charttype, item.getChartTypeName());
                helper.setText(R.id.chartnum, item.getNum());
            }
        };
        mRvTarget.setAdapter(mTargetLegendAdapter);
        mRvTarget.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * Couples the charts: each gesture listener forwards pans and zooms from its chart to the
     * charts in its array, and each selection listener copies the highlight to the other charts
     * and refreshes legends and crosshair. The highlight calls use the library forms that do not
     * call listeners back, so a selection does not bounce between charts.
     */
    private void setChartListener() {
        mCombineChart01.setOnChartGestureListener(new CoupleChartGestureListener(mCombineChart01, new Chart[]{mCombineChart02, mCombineChart03}));
        mCombineChart02.setOnChartGestureListener(new CoupleChartGestureListener(mCombineChart02, new Chart[]{mCombineChart01, mCombineChart03}));
        mCombineChart03.setOnChartGestureListener(new CoupleChartGestureListener(mCombineChart03, new Chart[]{mCombineChart01, mCombineChart02}));
        mMacdChart.setOnChartGestureListener(new CoupleChartGestureListener(mMacdChart, new Chart[]{mCombineChart01, mCombineChart02}));
        mCombineChart01.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.e("tag", "mCombineChart01.onValueSelected");
                mCombineChart02.highlightValue(h);
                // In line mode only the volume legend follows the selection; in candle modes the
                // visible indicator chart is highlighted too and all three legends update.
                if (!currentType.equals("LINE")) {
                    if ((mCombineChart03.getVisibility() == View.VISIBLE)) {
                        mCombineChart03.highlightValue(h);
                    }
                    if ((mMacdChart.getVisibility() == View.VISIBLE)) {
                        mMacdChart.highlightValue(h);
                    }
                    setHighValueLegendData(e, true);
                } else {
                    setLineHighValueLegendData(e, true);
                }
                // showXview draws the crosshair only in candle modes.
                showXview(e, h);
            }

            @Override
            public void onNothingSelected() {
                Log.e("tag", "mCombineChart01.onNothingSelected");
                mCombineChart02.highlightValue(null);
                if ((mCombineChart03.getVisibility() == View.VISIBLE)) {
                    mCombineChart03.highlightValue(null);
                }
                if ((mMacdChart.getVisibility() == View.VISIBLE)) {
                    mMacdChart.highlightValue(null);
                }
                // Clearing the selection resets the legends to the newest candle and hides the
                // crosshair.
                setHighValueLegendData(null, false);
                hideXview();
            }
        });
        mCombineChart02.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.e("tag", "mCombineChart02.onValueSelected");
                mCombineChart01.highlightValues(new Highlight[]{h});
                if (!currentType.equals("LINE")) {
                    if ((mCombineChart03.getVisibility() == View.VISIBLE)) {
                        mCombineChart03.highlightValues(new Highlight[]{h});
                    }
                    if ((mMacdChart.getVisibility() == View.VISIBLE)) {
                        mMacdChart.highlightValues(new Highlight[]{h});
                    }
                }
                // The volume chart's selection updates all three candle-mode legends whatever the
                // mode.
                setHighValueLegendData(e, true);
                showXview(e, h);
            }

            @Override
            public void onNothingSelected() {
                Log.e("tag", "mCombineChart02.onNothingSelected");
                mCombineChart01.highlightValue(null);
                if ((mCombineChart03.getVisibility() == View.VISIBLE)) {
                    mCombineChart03.highlightValue(null);
                }
                if ((mMacdChart.getVisibility() == View.VISIBLE)) {
                    mMacdChart.highlightValue(null);
                }
                setHighValueLegendData(null, false);
                hideXview();
            }
        });
        mCombineChart03.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // A selection on the indicator chart moves the highlight up to the price and
                // volume charts.
                mCombineChart01.highlightValues(new Highlight[]{h});
                mCombineChart02.highlightValues(new Highlight[]{h});
                setHighValueLegendData(e, true);
                showXview(e, h);
            }

            @Override
            public void onNothingSelected() {
                mCombineChart01.highlightValue(null);
                mCombineChart02.highlightValue(null);
                setHighValueLegendData(null, false);
                hideXview();
            }
        });

        mMacdChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Selecting on mMacdChart highlights the upper charts and shows the crosshair but
                // leaves the legends as they were.
                mCombineChart01.highlightValues(new Highlight[]{h});
                mCombineChart02.highlightValues(new Highlight[]{h});
                showXview(e, h);
            }

            @Override
            public void onNothingSelected() {
                mCombineChart01.highlightValue(null);
                mCombineChart02.highlightValue(null);
                hideXview();
            }
        });
    }

    /**
     * Recomputes all three candle-mode legends for the selected entry's x, or for the newest
     * candle when isValue is false; e is read only when isValue is true, so null is accepted
     * otherwise.
     */
    private void setHighValueLegendData(Entry e, boolean isValue) {
        Log.e("tag", "setHighValueLegendData");
        setLegend01(e, isValue);
        setLegend02(e, isValue);
        setLegend03(e, isValue);
    }

    /**
     * Line-mode counterpart: only the volume legend exists there.
     */
    private void setLineHighValueLegendData(Entry e, boolean isValue) {
        setLineLegend2(e, isValue);
    }

    /**
     * The entry's x is truncated to an int index into the average series; without a selection the
     * last candle is used.
     */
    private void setLegend01(Entry e, boolean isValue) {
        if (isValue) {
            setLegendData((int) e.getX());
        } else {
            setLegendData(mCandleStickDealList.size() - 1);
        }
    }

    private void setLegend02(Entry e, boolean isValue) {
        if (isValue) {
            setLineBarLegendData((int) e.getX());
        } else {
            setLineBarLegendData(mCandleStickDealList.size() - 1);
        }
    }

    /**
     * Falls back to the last time-share point, not the last candle, when nothing is selected.
     */
    private void setLineLegend2(Entry e, boolean isValue) {
        if (isValue) {
            setLineBarLegendData((int) e.getX());
        } else {
            setLineBarLegendData(mLineStickList.size() - 1);
        }
    }

    private void setLegend03(Entry e, boolean isValue) {
        if (isValue) {
            setTargetLegendData((int) e.getX());
        } else {
            setTargetLegendData(mCandleStickDealList.size() - 1);
        }
    }

    /**
     * Places the vertical crosshair at the highlight's pixel x; in line mode nothing is shown.
     */
    private void showXview(Entry e, Highlight h) {
        if (!currentType.equals("LINE")) {
            mVerticalview.setVisibility(View.VISIBLE);
            mVerticalview.setCenterPoint(h.getXPx());
        }
    }

    private void hideXview() {
        mVerticalview.setVisibility(View.GONE);
    }

    /**
     * Wires the title and the text buttons; each click stream is bound to the activity lifecycle.
     * The pair, moving-average and indicator pickers are started for a result handled in
     * onActivityResult; buy and sell open the trading screen on tab 0 or 1 only after
     * isC2Authenticated passes; the alert button passes mSummaryMarketDate, which is null until
     * the first summary response arrives.
     */
    private void initTextClickListener() {
        ClickUtil.sigleClick(mTitle).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Intent intent = new Intent(MarketActivity.this, MarketSelectActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("mCoinSymbol", mCoinSymbol);
                intent.putExtra("mCoinName", mCoinName);
                startActivityForResult(intent, MARKET_SELECT);
            }
        });
        ClickUtil.sigleClick(mTvSetAverage).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                Intent i = new Intent(MarketActivity.this, SetAverageActivity.class);
                // The current selection goes along as an Integer ArrayList; the picker's answer
                // comes back under "charttype".
                i.putExtra("malineType", mCharttype);
                startActivityForResult(i, AVERAGE);

            }
        });
        ClickUtil.sigleClick(mTvChartType).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {

            @Override
            public void call(Void aVoid) {

                Intent i = new Intent(MarketActivity.this, SetTargetTypeActivity.class);
                i.putExtra("charttarget", currentTarget);
                startActivityForResult(i, TARGETTYPE);
            }
        });
        ClickUtil.sigleClick(mTvBuy).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (isC2Authenticated()) {
                    Intent intent = new Intent(MarketActivity.this, BusinessActivity.class);
                    intent.putExtra("currency", currency);
                    intent.putExtra("coinname", mCoinName);
                    intent.putExtra("coinsymbol", mCoinSymbol);
                    intent.putExtra("tab", 0);
                    startActivity(intent);
                }
            }
        });
        ClickUtil.sigleClick(mTvSell).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (isC2Authenticated()) {
                    Intent intent = new Intent(MarketActivity.this, BusinessActivity.class);
                    intent.putExtra("tab", 1);
                    intent.putExtra("currency", currency);
                    intent.putExtra("coinname", mCoinName);
                    intent.putExtra("coinsymbol", mCoinSymbol);
                    startActivity(intent);
                }
            }
        });
        ClickUtil.sigleClick(mTvNotify).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                Intent intent = new Intent(MarketActivity.this, NotifySettingActivity.class);

                intent.putExtra("coin", mSummaryMarketDate);
                intent.putExtra("coinname", mCoinName);
                // The alert screen gets the full stream key, symbol plus suffix, not just the
                // symbol.
                intent.putExtra("coinsymbol", mCoinSymbol + currency);
                startActivity(intent);

            }
        });
    }


    /**
     * Handles the three pickers; results without RESULT_OK or without data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case AVERAGE:
                    // The returned list replaces mCharttype. Legend rows are picked from
                    // mAllLegendDatas as last filled by setLegendData, so they show the values of
                    // the last legend update; the lines themselves follow the new choice on the
                    // next setCandleChartData run.
                    mCharttype = data.getIntegerArrayListExtra("charttype");
                    mLegendDatas.clear();
                    // An empty choice clears the legend rows and stops here.
                    if ((mCharttype == null || mCharttype.size() == 0)) {
                        mLegendAdapter.notifyDataSetChanged();
                        break;

                    }
                    if (mCharttype != null && mCharttype.size() > 0) {
                        for (int j = 0; j < mCharttype.size(); j++) {
                            switch (mCharttype.get(j)) {
                                case 1:
                                    mLegendDatas.add(mAllLegendDatas.get(0));
                                    break;
                                case 2:
                                    mLegendDatas.add(mAllLegendDatas.get(1));
                                    break;
                                case 3:
                                    mLegendDatas.add(mAllLegendDatas.get(2));
                                    break;
                                case 4:
                                    mLegendDatas.add(mAllLegendDatas.get(3));
                                    break;
                                case 5:
                                    mLegendDatas.add(mAllLegendDatas.get(4));
                                    break;
                            }
                        }
                        Collections.sort(mLegendDatas);
                        mLegendAdapter.notifyDataSetChanged();
                    }
                    break;
                case TARGETTYPE:
                    // Nothing is recomputed when the same indicator comes back; otherwise the
                    // label changes and only the indicator series are rebuilt.
                    int aInt = data.getIntExtra("charttarget", 0);
                    if (currentTarget != aInt) {
                        currentTarget = aInt;
                        String s1 = "MACD";
                        switch (currentTarget) {
                            case 0:
                                s1 = "MACD";
                                break;
                            case 1:
                                s1 = "KDJ";
                                break;
                            case 2:
                                s1 = "BOLL";
                                break;
                            case 3:
                                s1 = "RSI";
                                break;
                            case 4:
                                s1 = "VR";
                                break;
                            case 5:
                                s1 = "ROC";
                                break;
                            case 6:
                                s1 = "WR";
                                break;
                            case 7:
                                s1 = "CCI";
                                break;
                        }
                        mTvChartType.setText(s1);
                        reloadTargetBar();
                        break;
                    }
                    break;
                case MARKET_SELECT:
                    // A new pair is applied by rewriting this activity's intent extras and
                    // recreating it, so init reads them again; the settlement currency goes into
                    // "coinSymbol". The code after recreate() still runs in this call, so the
                    // event is posted from this instance.
                    if ((StatsListBean) data.getSerializableExtra("homemarket") != null) {
                        StatsListBean homeMarket = (StatsListBean) data.getSerializableExtra("homemarket");
                        getIntent().putExtra("coinName", homeMarket.getCoinName());
                        getIntent().putExtra("coinSymbol", homeMarket.getSettlementCurrency());
                        recreate();

                        CoinSummaryEvent event = new CoinSummaryEvent("business_refresh");
                        event.setNewHomeMarket(homeMarket);
                        RxBus.getInstance().post(event);
                    }

                    break;

            }
        }

    }

    /**
     * Recomputes only the indicator series from the current candle list and redraws the indicator
     * chart, leaving candles, averages and volume as they are. The list is already in drawn order
     * here, so unlike setCandleChartData it is not reversed; with no candles the series are only
     * cleared.
     */
    private void reloadTargetBar() {
        mCombineChart01.setExtraRightOffset(0);
        mCombineChart02.setExtraRightOffset(0);
        mCombineChart03.setExtraRightOffset(0);
        mMacdChart.setExtraRightOffset(0);
        mUpEntries.clear();
        mMidEntries.clear();
        mDownEntries.clear();
        mTargetBarEntries.clear();
        mEma9Entries.clear();
        mEma26Entries.clear();
        mKdjHigh.clear();
        mKdjLow.clear();
        mWrHigh.clear();
        mWrLow.clear();
        if (mCandleStickDealList != null && mCandleStickDealList.size() > 0) {
            startK = 50;
            startD = 50;
            for

                    (int i

                     = 0;
                 i < mCandleStickDealList.size(); i++) {
                setTargetData(i, mCandleStickDealList.get(i));
            }
            drawTargetCombineData();
            // The legend index follows the price chart's highlight, or the newest candle when
            // nothing is selected.
            Highlight[] highlighted = mCombineChart01.getHighlighted();
            int i = mCandleStickDealList.size() - 1;
            if (highlighted != null && highlighted.length > 0) {
                i = (int) (highlighted[0].getX());
            }
            setTargetLegendData(i);
            setOffset(mCombineChart01, mCombineChart02, mCombineChart03, mMacdChart);
            // drawTargetCombineData has already set the new data on whichever lower chart is
            // visible; only mCombineChart03 is refreshed here.
            mCombineChart03.notifyDataSetChanged();
            mCombineChart03.invalidate();
        }
    }

    private void setVisiableYNum(int size) {
    }

    /**
     * Sets up the period tabs and the detail tabs, then opens the default 60-minute candle stream.
     * Each period tab closes the stream of the old mode before changing currentType and
     * mTimeInter, because the close call needs the old values to name that stream, then opens the
     * new stream and restarts the matching poller. Position 0 is the time-share line, 1 to 5 are
     * 1, 5, 15, 30 and 60 minute candles, 6 is daily.
     */
    private void initTabLayout() {
        mLlAverage.setVisibility(View.GONE);
        mLlTarget.setVisibility(View.GONE);
        String[] detailTitles = {getString(R.string.market_entrust), getString(R.string.market_make_a_bargain)};
        mTablayout.setOnTabSelectListener(new KLineTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        // Switching to the line stops the candle poller but keeps its instance for
                        // reuse; the line poller is reposted below.
                        stopStickHandler(false);
                        showProgress();
                        mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        currentType = "LINE";
                        mSocketClient.lineStick(mCoinSymbol + currency);
                        mLlTarget.setVisibility(View.GONE);
                        mTimeInter = "1";
                        mTimeInterValue = 60000;
                        hideXview();
                        mDivisionHandler.postRun();
                        break;
                    case 1:
                        showProgress();
                        // The line or candle stream is closed according to the mode still in
                        // effect before the mode changes.
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        currentType = "MINUTE";
                        mLlTarget.setVisibility(View.VISIBLE);
                        mTimeInter = "1";
                        mTimeInterValue = 60000;
                        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        // candleStickHandler reposts the candle poller; the line poller keeps
                        // running for tabs 1 to 5, but getLineStickData applies nothing outside
                        // "LINE".
                        candleStickHandler();
                        break;
                    case 2:
                        showProgress();
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        currentType = "MINUTE";
                        mLlTarget.setVisibility(View.VISIBLE);
                        mTimeInter = "5";
                        mTimeInterValue = 300000;
                        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        candleStickHandler();
                        break;
                    case 3:
                        showProgress();
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        currentType = "MINUTE";
                        mLlTarget.setVisibility(View.VISIBLE);
                        mTimeInter = "15";
                        mTimeInterValue = 900000;
                        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        candleStickHandler();
                        break;
                    case 4:
                        showProgress();
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        currentType = "MINUTE";
                        mLlTarget.setVisibility(View.VISIBLE);
                        mTimeInter = "30";
                        mTimeInterValue = 1800000;
                        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        candleStickHandler();
                        break;
                    case 5:
                        showProgress();
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        currentType = "MINUTE";
                        mLlTarget.setVisibility(View.VISIBLE);
                        mTimeInter = "60";
                        mTimeInterValue = 3600000;
                        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        candleStickHandler();
                        break;
                    case 6:
                        // The daily tab also stops the line poller.
                        mDivisionHandler.onStopHandler();
                        showProgress();
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        currentType = "DAY";
                        mLlTarget.setVisibility(View.VISIBLE);
                        mTimeInter = "1D";
                        mTimeInterValue = 86400000;
                        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        candleStickHandler();
                        break;
                }
            }
        });
        // 默认显示60分钟K线
        showProgress();
        // During init currentType is still "LINE", so this closes the line stream for the key
        // before the candle stream opens.
        if (currentType.equals("LINE")) {
            mSocketClient.closeLineStick(mCoinSymbol + currency);
        } else {
            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
        }
        currentType = "MINUTE";
        mLlTarget.setVisibility(View.VISIBLE);
        mTimeInter = "60";
        mTimeInterValue = 3600000;
        mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
        candleStickHandler();
        // Two detail tabs are added with the first selected; the listener is attached afterwards,
        // so that first selection does not fire it and initSymbolFragment supplies the first
        // fragment instead.
        for (int i = 0; i < detailTitles.length; i++) {
            TabLayout.Tab tab = mTablyout_detailList.newTab();
            tab.setText(detailTitles[i]);
            mTablyout_detailList.addTab(tab, i, i == 0);
        }
        mTablyout_detailList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new fragment with the symbol (and, for the first two,
                // the currency) and replaces the container's content.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                switch (tab.getPosition()) {
                    case 0: {
                        mQuoteFragment = new QuoteFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("symbol", mCoinSymbol);
                        bundle.putString("currency", currency);
                        mQuoteFragment.setArguments(bundle);
                        transaction.replace(R.id.fl_market_container, mQuoteFragment);
                        break;
                    }
                    case 1: {
                        mDealFragment = new DealFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("symbol", mCoinSymbol);
                        bundle.putString("currency", currency);
                        mDealFragment.setArguments(bundle);
                        transaction.replace(R.id.fl_market_container, mDealFragment);
                        break;
                    }
                    case 2: {
                        PositionsFragment positionsFragment = new PositionsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("symbol", mCoinSymbol);
                        positionsFragment.setArguments(bundle);
                        transaction.replace(R.id.fl_market_container, positionsFragment);
                        break;
                    }
                    case 3: {
                        CurrencyIntroFragment introFragment = new CurrencyIntroFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("symbol", mCoinSymbol);
                        introFragment.setArguments(bundle);
                        transaction.replace(R.id.fl_market_container, introFragment);
                        break;
                    }
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Puts the quote fragment in the container at start, matching the detail tab that begins
     * selected.
     */
    private void initSymbolFragment() {
        FragmentTransaction symbolTransaction = getSupportFragmentManager().beginTransaction();
        QuoteFragment quoteFragment = new QuoteFragment();
        Bundle bundle02 = new Bundle();
        bundle02.putString("symbol", mCoinSymbol);
        bundle02.putString("currency", currency);
        quoteFragment.setArguments(bundle02);
        symbolTransaction.replace(R.id.fl_market_container, quoteFragment);
        symbolTransaction.commit();
    }

    private void showCurrencyDialog() {
        mCurrencyDialog = null;
        if (mCurrencys != null && mCurrencys.length > 0) {
            mCurrencyDialog = DialogUtil.creatListNoTitleDialog(this, mCurrencys);
            mCurrencyDialog.show();
            mCurrencyDialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    mCurrencyDialog.superDismiss();
                    String coinName = mCurrencys[position];
                    if (mCoinName != coinName) {
                        mCoinName = coinName;
                        mSocketClient.closeSummaryMarket();
                        mSocketClient.closeQuoteSymbol(mCoinSymbol + currency);
                        mSocketClient.closeDealSymbol(mCoinSymbol + currency);
                        if (currentType.equals("LINE")) {
                            mSocketClient.closeLineStick(mCoinSymbol + currency);
                        } else {
                            mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        if (null != coinMap) {
                            mCoinSymbol = coinMap.get(mCoinName).getName();
                        }
                        mSocketClient.summaryMarket();

                        mSocketClient.quoteSymbol(mCoinSymbol + currency);
                        mSocketClient.dealSymbol(mCoinSymbol + currency);
                        if (currentType.equals("LINE")) {
                            mSocketClient.lineStick(mCoinSymbol + currency);

                        } else {
                            mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
                        }
                        setTitle(mCoinName + "(" + mCoinSymbol.toUpperCase() + ")");
                        showProgress();
                        if (currentType.equals("LINE")) {
                            getSummaryData();
                            mDivisionHandler.postRun();
                        } else {
                            getSummaryData();
                            candleStickHandler();
                        }
                        RxBus.getInstance().post(new CoinSymbolChangeEvent(mCoinSymbol));
                    }
                }
            });
        }
    }

    /**
     * Destroys the line poller and stops and drops the candle poller.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDivisionHandler.onDestroyHandler();
        stopStickHandler(true);
    }

    /**
     * Opens every stream for the current key and restarts both pollers; the chart stream follows
     * currentType, while both pollers run and each poll result is applied only in its own mode.
     * The status-list stream is opened with the currency suffix alone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mSocketClient.summaryMarket();
        if (currentType.equals("LINE")) {
            mSocketClient.lineStick(mCoinSymbol + currency);
        } else {
            mSocketClient.candleStick(mCoinSymbol + currency, currentType, mTimeInter);
        }

        mSocketClient.quoteSymbol(mCoinSymbol + currency);
        mSocketClient.dealSymbol(mCoinSymbol + currency);
        mDivisionHandler.postRun();
        candleStickHandler();
        mSocketClient.openStatusList(currency);
    }

    /**
     * Stops both pollers, keeping their instances, and closes the line and candle streams
     * whichever one is open, along with the summary, quote, deal and status streams.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mDivisionHandler.onStopHandler();
        stopStickHandler(false);
        mSocketClient.closeSummaryMarket();
        mSocketClient.closeLineStick(mCoinSymbol + currency);
        mSocketClient.closeCandleStick(mCoinSymbol + currency, currentType, mTimeInter);
        mSocketClient.closeQuoteSymbol(mCoinSymbol + currency);
        mSocketClient.closeDealSymbol(mCoinSymbol + currency);
        mSocketClient.closeStatusList();
    }

    /**
     * The fullscreen item toggles between portrait and landscape by requesting the other
     * orientation and swaps the icon of menu item 0; every menu click is reported as handled.
     */
    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.inflateMenu(R.menu.market_menu);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                int i = menuItem.getItemId();
                if (i == R.id.fullscreen) {
                    if (MarketActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mToolbar.getMenu().getItem(0).setIcon(R.drawable.selector_fullscreen_menu);
                    } else {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mToolbar.getMenu().getItem(0).setIcon(R.drawable.selector_smallcreen_menu);
                    }
                }
                return true;
            }
        });
    }

    /**
     * Android calls this only when the activity handles orientation changes itself; landscape then
     * hides the price block, the detail area and the trade buttons, and portrait shows them again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLlPriceContainer.setVisibility(View.GONE);
            mLlDetailContainer.setVisibility(View.GONE);
            mRlOperation.setVisibility(View.GONE);
        } else {
            mLlPriceContainer.setVisibility(View.VISIBLE);
            mLlDetailContainer.setVisibility(View.VISIBLE);
            mRlOperation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the candle poller; with flag true it also drops the instance so candleStickHandler
     * creates a new one. Does nothing when no poller exists.
     */
    private void stopStickHandler(boolean flag) {
        if (mStickHandler != null) {
            mStickHandler.onStopHandler();
            if (flag) {
                mStickHandler = null;
            }
        }
    }

    /**
     * Subscribes to pushed stream messages for the activity's lifetime; each subscription works on
     * the io scheduler and delivers on the main thread, where views and chart lists are touched.
     * Order-book and quote messages are parsed and stored, candle and line pushes update the
     * chart, and status-list pushes refresh the price block.
     */
    private void initRxBus() {
        RxBus.getInstance().toObservable(DealSymbolEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(this.<DealSymbolEvent>bindToLifecycle()).subscribe(new Subscriber<DealSymbolEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(DealSymbolEvent dealSymbolEvent) {
                // Each message is JSON wrapping the list in a BaseModule, and replaces the stored
                // order-book list.
                BaseModule<List<DealSymbol>> quoteBaseModule = JSON.parseObject(dealSymbolEvent.getMsg(), new TypeReference<BaseModule<List<DealSymbol>>>() {
                });
                mDealSymbolList = (ArrayList<DealSymbol>) quoteBaseModule.getContent();
            }
        });

        RxBus.getInstance().toObservable(QuoteSymbolEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(this.<QuoteSymbolEvent>bindToLifecycle()).subscribe(new Action1<QuoteSymbolEvent>() {
            @Override
            public void call(QuoteSymbolEvent quoteSymbolEvent) {
                BaseModule<QuoteSymbol> quoteBaseModule = JSON.parseObject(quoteSymbolEvent.getMsg(), new TypeReference<BaseModule<QuoteSymbol>>() {
                });
                mQuoteSymbol = quoteBaseModule.getContent();
            }
        });
        RxBus.getInstance().toObservable(KLineSymbolEvent.class).compose(this.<KLineSymbolEvent>bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<KLineSymbolEvent>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(KLineSymbolEvent lineSticDealkEvent) {
                // The whole handler sits in a try so a bad message is only logged; an exception
                // leaving onNext would end this subscription and stop later chart pushes.
                try {
                String msg = lineSticDealkEvent.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                // The model parsed follows currentType at the moment the message arrives.
                if (currentType.equals("LINE")) {
                    BaseModule<List<LineStickData>> baseModule = JSON.parseObject(msg, new TypeReference<BaseModule<List<LineStickData>>>() {
                    });
                    if (baseModule == null) {
                        return;
                    }
                    List<LineStickData> lineStickList = baseModule.getContent();
                    if (lineStickList != null && lineStickList.size() > 0) {
                        // With existing data the pushed point, element 0 of the message, is
                        // appended to the drawn list and the list reversed, so setLineChartData's
                        // own reversal puts it back in drawn order with the new point last; the
                        // line grows by one point per push. With no data the message list becomes
                        // the starting list.
                        if (mLineStickList != null && mLineStickList.size() > 0) {
                            mLineStickList.add(lineStickList.get(0));
                            Collections.reverse(mLineStickList);
                        } else {
                            mLineStickList = new ArrayList<>();
                            mLineStickList.addAll(lineStickList);
                        }
                        setLineChartData();
                        hideProgress();
                    }
                } else {
                    BaseModule<List<CandleStickData>> baseModule = JSON.parseObject(msg, new TypeReference<BaseModule<List<CandleStickData>>>() {
                    });
                    if (baseModule == null) {
                        return;
                    }
                    List<CandleStickData> candleStickData = baseModule.getContent();
                    if (candleStickData != null && candleStickData.size() > 0) {
                        // With existing data the newest drawn candle is replaced by the pushed
                        // one, element 0 of the message, so the candle count stays the same and
                        // the newest candle updates in place.
                        if (mCandleStickDealList != null && mCandleStickDealList.size() > 0) {
                            mCandleStickDealList.remove(mCandleStickDealList.size() - 1);
                            mCandleStickDealList.add(candleStickData.get(0));
                            // Back to newest first, the order the poll hands setCandleChartData.
                            Collections.reverse(mCandleStickDealList);
                        } else {
                            mCandleStickDealList = new ArrayList<>();
                            mCandleStickDealList.addAll(candleStickData);
                        }
                        setCandleChartData();
                        hideProgress();
                    }
                }
                } catch (Exception e) {
                    Log.e("tag", "kline update failed", e);
                }
            }
        });

        // Scans the pushed status list for the entry whose coin name and settlement currency match
        // this pair, ignoring case, and stops at the first match.
        RxBus.getInstance().toObservable(HomeStatusListEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).compose(this.<HomeStatusListEvent>bindToLifecycle()).subscribe(new Action1<HomeStatusListEvent>() {
            @Override
            public void call(HomeStatusListEvent event) {
                try {
                    JSONArray jsonArray = new JSONArray(event.getMsg());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        StatsListBean entity = JSON.parseObject(jsonArray.get(i).toString(), new TypeReference<StatsListBean>() {
                        });
                        if (entity.getCoinName().equalsIgnoreCase(mCoinName) && entity.getSettlementCurrency().equalsIgnoreCase(mCoinSymbol)) {
                            mTvCurrentMoney.setText(StringCheckUtils.formatNumber(entity.getLatestPrice()));
                            double latestCnyPrice = entity.getLatestCnyPrice();
                            mTvCurrentBi.setText("≈" + StringCheckUtils.formatNumber(latestCnyPrice) + "CNY");
                            String symbol = "";
                            // Sign and colour follow the change rate: above 0 red with "+",
                            // exactly 0 white with no sign, below 0 green with "-". The absolute
                            // rate is scaled by 100 for display, so 0.0234 is passed as 2.34 to
                            // formatMoneyBlock and shown with "+" and "%".
                            if (entity.getChangeRate() > 0) {
                                symbol = "+";
                                mTvCurrentChange.setTextColor(getResources().getColor(R.color.textcolor_red));
                                mTvCurrentMoney.setTextColor(getResources().getColor(R.color.textcolor_red));
                            } else if (entity.getChangeRate() == 0) {

                                mTvCurrentChange.setTextColor(getResources().getColor(R.color.white));
                                mTvCurrentMoney.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                symbol = "-";
                                mTvCurrentChange.setTextColor(getResources().getColor(R.color.textcolor_green));
                                mTvCurrentMoney.setTextColor(getResources().getColor(R.color.textcolor_green));
                            }
                            mTvCurrentChange.setText(symbol + StringCheckUtils.formatMoneyBlock(Math.abs(entity.getChangeRate()) * 100) + "%");
                            mTvLowerPrice.setText(StringCheckUtils.formatNumber(entity.getMinPrice()));
                            mTvHigherPrice.setText(StringCheckUtils.formatNumber(entity.getMaxPrice()));
                            mTvVolume.setText(StringCheckUtils.formatNumber(entity.getSumAmount()));
                            mTvVolumePrice.setText(StringCheckUtils.formatNumber(entity.getSumAmount()));
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Fetches summary stats for the pair over HTTP and fills the price block with the same sign
     * and colour rules as the status push. The progress indicator shows when the request is
     * subscribed and hides on either outcome; the response is kept in mSummaryMarketDate for the
     * alert screen.
     */
    private void getSummaryData() {
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getStats(mCoinName, mCoinSymbol)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        showProgress();
                    }
                })
                .compose(MarketActivity.this.<BaseModule<StatsListBean>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<StatsListBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(R.string.internet_error);
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<StatsListBean> entityBaseModule) {
                        hideProgress();
                        mSummaryMarketDate = checkMoudle(entityBaseModule);
                        if (mSummaryMarketDate != null) {
                            double maxPrice = mSummaryMarketDate.getMaxPrice();
                            double minPrice = mSummaryMarketDate.getMinPrice();
                            double sumAmount = mSummaryMarketDate.getSumAmount();
                            double changeRate = mSummaryMarketDate.getChangeRate();
                            changeRate = mSummaryMarketDate.getChangeRate();
                            double lastPrice = mSummaryMarketDate.getLastPrice();
                            mTvCurrentMoney.setText(StringCheckUtils.formatNumber(lastPrice));
                            double latestCnyPrice = mSummaryMarketDate.getLatestCnyPrice();
                            mTvCurrentBi.setText("≈" + StringCheckUtils.formatNumber(latestCnyPrice) + "CNY");
                            String symbol = "";
                            if (changeRate > 0) {
                                symbol = "+";
                                mTvCurrentChange.setTextColor(getResources().getColor(R.color.textcolor_red));
                                mTvCurrentMoney.setTextColor(getResources().getColor(R.color.textcolor_red));
                            } else if (changeRate == 0) {

                                mTvCurrentChange.setTextColor(getResources().getColor(R.color.white));
                                mTvCurrentMoney.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                symbol = "-";
                                mTvCurrentChange.setTextColor(getResources().getColor(R.color.textcolor_green));
                                mTvCurrentMoney.setTextColor(getResources().getColor(R.color.textcolor_green));
                            }
                            mTvCurrentChange.setText(symbol + StringCheckUtils.formatMoneyBlock(Math.abs(changeRate) * 100) + "%");
                            mTvLowerPrice.setText(StringCheckUtils.formatNumber(minPrice));
                            mTvHigherPrice.setText(StringCheckUtils.formatNumber(maxPrice));
                            mTvVolume.setText(StringCheckUtils.formatNumber(sumAmount));
                            mTvVolumePrice.setText(StringCheckUtils.formatNumber(sumAmount));
                        }
                    }
                });
    }

    /**
     * Requests time-share points for the last 40 intervals, both ends in epoch seconds: at 60000
     * ms a call at time t ms asks from (t - 2,400,000) / 1000 to t / 1000. A result replaces
     * mLineStickList only if non-empty and the screen is still in line mode, so a late response
     * after a tab switch is dropped.
     */
    private void getLineStickData() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis - mTimeInterValue * 40;
        String beginTime = startTime / 1000 + "";
        String endTime = currentTimeMillis / 1000 + "";
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .getTimeSeries(mCoinName, endTime, mCoinSymbol, beginTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.<BaseModule<List<LineStickData>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<LineStickData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(R.string.internet_error);
                        hideProgress();
                    }

                    @Override
                    public void onNext(BaseModule<List<LineStickData>> entityBaseModule) {
                        hideProgress();
                        List<LineStickData> lineStickDatas = checkMoudle(entityBaseModule);
                        if (lineStickDatas != null && lineStickDatas.size() > 0 && currentType.equals("LINE")) {
                            mLineStickList.clear();
                            mLineStickList.addAll(lineStickDatas);
                            setLineChartData();
                            // The volume text is then taken from the response list as received;
                            // setLineChartData reversed the field, not this list.
                            double volume = lineStickDatas.get(lineStickDatas.size() - 1).getVolume();
                            mTvVolume.setText(StringCheckUtils.formatMoney(volume));
                        }
                    }
                });
    }

    /**
     * Creates the candle poller on first use and reposts it; after stopStickHandler(true) the next
     * call makes a new one.
     */
    private void candleStickHandler() {
        if (mStickHandler == null) {
            mStickHandler = new SocketHandler(new SocketHandler.OnHandlerDelayTimeListener() {
                @Override
                public void onHandlerResult() {
                    getCandleStickData();
                }
            });
        }
        mStickHandler.postRun();
    }

    /**
     * Requests candles for the last 80 intervals in epoch seconds, so 60-minute candles (3,600,000
     * ms) ask for 80 hours. A non-empty result replaces mCandleStickDealList only outside line
     * mode and goes to setCandleChartData, which reverses it; errors hide the progress and show a
     * network toast.
     */
    private void getCandleStickData() {
        long currentTimeMillis = System.currentTimeMillis();
        long startTime = currentTimeMillis - mTimeInterValue * 80;
        String beginTime = startTime / 1000 + "";
        String endTime = currentTimeMillis / 1000 + "";
        RetrofitManager.getInstance(App.SERVER_HOST)
                .create(RetrofitControllerService.class)
                .candleStick(mCoinName, endTime, mTimeInter, mCoinSymbol, beginTime)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(MarketActivity.this.<BaseModule<List<CandleStickData>>>bindToLifecycle())
                .subscribe(new Subscriber<BaseModule<List<CandleStickData>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtils.showShortToast(R.string.internet_error);
                    }

                    @Override
                    public void onNext(BaseModule<List<CandleStickData>> entityBaseModule) {
                        hideProgress();
                        List<CandleStickData> candleStickDatas = checkMoudle(entityBaseModule);
                        if (candleStickDatas != null && candleStickDatas.size() > 0 && !currentType.equals("LINE")) {
                            mCandleStickDealList.clear();
                            mCandleStickDealList.addAll(candleStickDatas);
                            setCandleChartData();
                        }
                    }
                });
    }

    //判断是否是C2认证用户，只有C2认证用户才可以买卖
    private boolean isC2Authenticated() {
        // Reads the stored verification status, defaulting to 0: 1 allows trading; 2 shows a
        // waiting toast only; 0 and any value other than 1 or 2 show a toast and open real-name
        // certification. Every refusal returns false, so the buy and sell handlers start nothing.
        int is_real_name_verify = mSPUtils.getInt("is_real_name_verify", 0);
        if (0 == is_real_name_verify) {
            ToastUtils.showShortToast(getString(R.string.c2_authenticated));
            RealNameCertifyActivity.startThisActivity(this);
            return false;
        } else if (1 == is_real_name_verify) {
            return true;
        } else if (2 == is_real_name_verify) {
            ToastUtils.showShortToast(getString(R.string.real_name_wait));
            return false;
        } else {
            ToastUtils.showShortToast(getString(R.string.real_name_failed));
            RealNameCertifyActivity.startThisActivity(this);
            return false;
        }
    }

    /**
     * Shared stream client from SocketClient.getInstance(), set first thing in init.
     */
    private SocketClient mSocketClient;
    //添加至少一个均线后，通过这个可以添加下面区域的均线表格
    private BaseQuickAdapter<LegendData, BaseViewHolder> mLegendAdapter;
    //添加指标后，通过这个可以添加下面指标区域的均线表格
    private BaseQuickAdapter<LegendData, BaseViewHolder> mTargetLegendAdapter;
    //盘口信息集合
    private ArrayList<DealSymbol> mDealSymbolList;
    private QuoteSymbol mQuoteSymbol;
    private String mCoinName;
    private String mCoinSymbol;
    private NormalListDialog mCurrencyDialog;
    //货币名称集合
    private String[] mCurrencys;

    /**
     * Poller for candle data; null until candleStickHandler first runs and again after onDestroy.
     */
    private SocketHandler mStickHandler;
    private DealFragment mDealFragment;
    private QuoteFragment mQuoteFragment;

    /**
     * Latest summary response; null until getSummaryData receives one, or whenever checkMoudle
     * returns null.
     */
    private StatsListBean mSummaryMarketDate;

    //当前交易时间段
    private String currentTimeType;
    //全部均线图例集合
    private ArrayList<LegendData> mAllLegendDatas = new ArrayList<>();
    //均线图例集合
    private ArrayList<LegendData> mLegendDatas = new ArrayList<>();
    /**
     * Selected price-average ids, 1 to 5 for MA5, MA10, MA30, MA60 and MA120; read by
     * setCandleChartData and the legend code, and replaced wholesale by the AVERAGE result.
     */
    private ArrayList<Integer> mCharttype = new ArrayList<>();
    //货币集合
    private Map<String, HomeMarket> coinMap = new HashMap<>();

    private String[] mTimeType;
    private TimeTypeWindow mTimeTypeWindow;
    //折线图
    private List<LineStickData> mLineStickList = new ArrayList<>();
    //K线图
    private List<CandleStickData> mCandleStickDealList = new ArrayList<>();

    /**
     * Price-average series, one entry per candle from the first full window (x = 4, 9, 29, 59,
     * 119); empty when the period is not selected.
     */
    private ArrayList<Entry> mMa5Entries = new ArrayList<>();
    private ArrayList<Entry> mMa10Entries = new ArrayList<>();
    private ArrayList<Entry> mMa30Entries = new ArrayList<>();
    private ArrayList<Entry> mMa60Entries = new ArrayList<>();
    private ArrayList<Entry> mMa120Entries = new ArrayList<>();
    /**
     * Volume bars, one per data point from x = 0, each tagged "up", "default" or "down".
     */
    private ArrayList<BarEntry> mBarEntriesUp = new ArrayList<>();

    /**
     * Volume averages over 5 and 10 points, starting at x = 4 and 9; filled in both chart modes.
     */
    private ArrayList<Entry> mMa5BarEntries = new ArrayList<>();
    private ArrayList<Entry> mMa10BarEntries = new ArrayList<>();

    private ArrayList<CandleEntry> mCandleEntries = new ArrayList<>();

    /**
     * Indicator series whose meaning depends on currentTarget, for example RSI 6, 12 and 24, or
     * BOLL upper, middle and lower; mTargetBarEntries is filled only for MACD.
     */
    private ArrayList<Entry> mUpEntries = new ArrayList<>();
    private ArrayList<Entry> mMidEntries = new ArrayList<>();
    private ArrayList<Entry> mDownEntries = new ArrayList<>();
    private ArrayList<BarEntry> mTargetBarEntries = new ArrayList<>();
    /**
     * Running state passed to KUtils.macd, cleared together with the indicator series.
     */
    private ArrayList<Float> mEma9Entries = new ArrayList<>();
    private ArrayList<Float> mEma26Entries = new ArrayList<>();
    /**
     * K and D carried from one candle to the next during a KDJ rebuild; reset to 50 at its start.
     */
    float startK = 50;
    float startD = 50;
    /**
     * Per-candle highs and lows fed to KDJ, WR 6 and CCI; mWrHigh and mWrLow serve WR 10 only.
     */
    private ArrayList<Double> mKdjHigh = new ArrayList<>();
    private ArrayList<Double> mKdjLow = new ArrayList<>();
    private ArrayList<Double> mWrHigh = new ArrayList<>();
    private ArrayList<Double> mWrLow = new ArrayList<>();

    /**
     * Price-average data sets, recreated by setLineDataSets on every candle draw.
     */
    private LineDataSet mMa5lineDataSet;
    private LineDataSet mMa10lineDataSet;
    private LineDataSet mMa30lineDataSet;
    private LineDataSet mMa60lineDataSet;
    private LineDataSet mMa120lineDataSet;

    /**
     * Volume-average data sets, recreated by setLineBarData on every candle draw.
     */
    private LineDataSet mMa5BarlineDataSet;
    private LineDataSet mMa10BarlineDataSet;

    private CandleDataSet mCandleDataSet;

    /**
     * Backing list of the indicator legend adapter.
     */
    private ArrayList<LegendData> mTargetLegends = new ArrayList<>();
    private boolean isFav = false;

    /**
     * Poller for time-share data, created once in loadData and destroyed in onDestroy.
     */
    private SocketHandler mDivisionHandler;

}
