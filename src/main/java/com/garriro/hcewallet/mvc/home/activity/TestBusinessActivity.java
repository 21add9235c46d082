/*
 * Draws a candlestick chart from market data. onResume connects SocketClient and sends several
 * requests, among them one for ltc_cny candles at DAY, and onPause closes the connection. The
 * subscriber made in init takes KLineSymbolEvent messages from RxBus, parses each as JSON into
 * candle records, reverses their order and hands them to setChartData. setChartData rebuilds the
 * chart data, sets the x-axis date format and redraws. hasData records whether a chart has been
 * drawn yet, so only the first one scrolls to the end.
 */
package com.garriro.hcewallet.mvc.home.activity;

import android.graphics.Canvas;
import android.text.TextUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.garriro.hcewallet.R;
import com.garriro.hcewallet.base.BaseActivity;
import com.garriro.hcewallet.base.BaseModule;
import com.garriro.hcewallet.mvc.home.chart.ChartManager;
import com.garriro.hcewallet.mvc.home.chart.MyBottomMarkerView;
import com.garriro.hcewallet.mvc.home.netty.SocketClient;
import com.garriro.hcewallet.mvc.model.CandleStickData;
import com.garriro.hcewallet.rxevent.KLineSymbolEvent;
import com.garriro.hcewallet.utils.DateUtils;
import com.garriro.hcewallet.utils.RxBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TestBusinessActivity extends BaseActivity {


    @BindView(R.id.linechart)
    CombinedChart mLinechart;

    private SocketClient mSocketClient;
    /**
     * Selects the x-axis label format in setChartData; MINUTE, DAY, WEEK and MONTH each have a
     * format.
     */
    private String currentType = "DAY";
    /**
     * False until the first setChartData call finishes, so the initial scroll happens once.
     */
    private boolean hasData;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_test;
    }

    @Override
    protected void init() {
        mSocketClient = SocketClient.getInstance();
        // bindToLifecycle ties the subscription to the activity lifecycle, and observeOn delivers
        // each event on the main thread, which setChartData needs because it changes the chart
        // view.
        RxBus.getInstance()
                .toObservable(KLineSymbolEvent.class)
                .compose(this.<KLineSymbolEvent>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<KLineSymbolEvent>() {
                    @Override
                    public void call(KLineSymbolEvent kLineSymbolEvent) {
                        String content = kLineSymbolEvent.getMsg();
                        // Empty messages, JSON that fails to parse and a null result are all
                        // dropped without touching the chart.
                        if (TextUtils.isEmpty(content)) return;
                        BaseModule<List<CandleStickData>> baseModule;
                        try {
                            baseModule = JSON.parseObject(content, new TypeReference<BaseModule<List<CandleStickData>>>() {
                            });
                        } catch (JSONException e) {
                            return;
                        }
                        if (baseModule == null) return;
                        List<CandleStickData> candleSticks = baseModule.getContent();
                        // An empty or missing list also leaves the current chart as it is.
                        if (candleSticks != null && candleSticks.size() > 0) {
                            // Reverses the list in place, so chart x index 0 holds the record that
                            // came last in the message.
                            Collections.reverse(candleSticks);
                            setChartData(candleSticks);
                        }
                    }
                });
    }

    private void setChartData(final List<CandleStickData> stickDealList) {
        // Styles come from ChartManager and are applied again on every update.
        ChartManager.initXAxisStyle(this, mLinechart);
        ChartManager.initAxisRightStyle(this, mLinechart);
        XAxis xAxis = mLinechart.getXAxis();
        if (currentType.equals("MINUTE")) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Labels appear only at whole x values inside the list. With 3 candles, 2.0
                    // gives the date of the third candle, while 2.5 and 3.0 give an empty string.
                    int i = (int) value;
                    if (value != i) return "";
                    if (stickDealList.size() <= value) return "";
                    long time = stickDealList.get(i).getTime();
                    return DateUtils.formatByStyle(new Date(time), "HH:mm");
                }
            });
        } else if (currentType.equals("DAY")) {
            // Same checks as the MINUTE formatter; only the date pattern differs, and WEEK and
            // MONTH follow the same shape.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int i = (int) value;
                    if (value != i) return "";
                    if (stickDealList.size() <= value) return "";
                    long time = stickDealList.get(i).getTime();
                    return DateUtils.formatByStyle(new Date(time), "MM-dd");
                }
            });
        } else if (currentType.equals("WEEK")) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int i = (int) value;
                    if (value != i) return "";
                    if (stickDealList.size() <= value) return "";
                    long time = stickDealList.get(i).getTime();
                    return DateUtils.formatByStyle(new Date(time), "MM-dd");
                }
            });
        } else if (currentType.equals("MONTH")) {
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    int i = (int) value;
                    if (value != i) return "";
                    if (stickDealList.size() <= value) return "";
                    long time = stickDealList.get(i).getTime();
                    return DateUtils.formatByStyle(new Date(time), "yyyy-MM");
                }
            });
        }

        CombinedData combinedData = new CombinedData();
        ArrayList<CandleEntry> candleEntries = new ArrayList<>();
        ArrayList<Entry> lineEntries = new ArrayList<>();
        ArrayList<Entry> ma5LineEntries = new ArrayList<>();
        ArrayList<Entry> ma10LineEntries = new ArrayList<>();
        ArrayList<Entry> ma30LineEntries = new ArrayList<>();
        ArrayList<Entry> ma60LineEntries = new ArrayList<>();

        // Each candle sits at its list index as x, with high and low as the shadow ends and open
        // and close as the body.
        for (int i = 0; i < stickDealList.size(); i++) {
            CandleStickData candleStickData = stickDealList.get(i);
            candleEntries.add(new CandleEntry(i, (float) candleStickData.getHigh(), (float) candleStickData.getLow(), candleStickData.getOpen(), candleStickData.getClose()));
        }

        //数据显示
        CandleDataSet set1 = new CandleDataSet(candleEntries, "kline");
        ChartManager.initCandleDataSetStyle(this, set1);
        CandleData candleData = new CandleData(set1);
        combinedData.setData(candleData);


        //均线显示
        LineDataSet ma5LineDataSet = new LineDataSet(lineEntries, "ma5");
        LineDataSet ma10LineDataSet = new LineDataSet(lineEntries, "ma10");
        LineDataSet ma30LineDataSet = new LineDataSet(lineEntries, "ma30");
        LineDataSet ma60LineDataSet = new LineDataSet(lineEntries, "ma60");
        LineDataSet ma120LineDataSet = new LineDataSet(lineEntries, "ma120");

        LineData ma5LineData = new LineData(ma5LineDataSet);
        LineData ma10LineData = new LineData(ma10LineDataSet);
        LineData ma30LineData = new LineData(ma30LineDataSet);
        LineData ma60LineData = new LineData(ma60LineDataSet);
        LineData ma120LineData = new LineData(ma120LineDataSet);
        mLinechart.setData(combinedData);

        mLinechart.setMarker(new IMarker() {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                long time = stickDealList.get((int) e.getX()).getTime();
                double close = stickDealList.get((int) e.getX()).getClose();

            }

            @Override
            public void draw(Canvas canvas, float posX, float posY) {

                draw(canvas, posX, posY);
            }

            @Override
            public MPPointF getOffset() {
                return null;
            }

            @Override
            public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
                return null;
            }
        });


        // This later setMarker call decides which marker the chart keeps.
        mLinechart.setMarker(new MyBottomMarkerView(this));
        // Only the first update scrolls, to the last index, for example x 99 with 100 candles;
        // later updates do not move the view.
        if (!hasData)
            mLinechart.moveViewToX(stickDealList.size() - 1);
        // notifyDataSetChanged lets the chart recompute from the new data, and invalidate triggers
        // the redraw.
        mLinechart.notifyDataSetChanged();
        mLinechart.invalidate();
        hasData = true;
    }


    @Override
    protected void loadData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        //连接tcp
        mSocketClient.connect();
        mSocketClient.summaryMarket();
        // Asks for ltc_cny candles at DAY, matching the DAY default of currentType.
        mSocketClient.candleStick("ltc_cny", "DAY", "1");
        mSocketClient.quoteSymbol("ltc_cny");
        mSocketClient.dealSymbol("ltc_cny");


    }

    @Override
    protected void onPause() {
        super.onPause();
        //释放tcp资源
        mSocketClient.close();

    }
}
