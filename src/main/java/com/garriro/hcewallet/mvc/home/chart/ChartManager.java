/*
 * Static helpers that style MPAndroidChart axes and data sets for a dark price chart, and that
 * build demo line, bar and candle data from java.util.Random. Each getXxxData builder creates
 * entries, passes each set through the matching initXxxStyle method, and wraps the sets in
 * LineData, BarData or CandleData for a combined chart. Every data set is bound to the right Y
 * axis while initAxisRightStyle turns the left axis off, so the two must stay in step. No state is
 * kept between calls.
 */
package com.garriro.hcewallet.mvc.home.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.garriro.hcewallet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ChartManager {


    /**
     * Puts labels under the chart, keeps the axis line but drops vertical grid lines, and turns
     * off double-tap zoom for the whole chart.
     */
    public static void initXAxisStyle(Context context, BarLineChartBase barLineChartBase) {

        XAxis xAxis = barLineChartBase.getXAxis();
        //X轴文字设置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(context.getResources().getColor(R.color.white));
        //X轴刻度设置
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.k_data_border_color));
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);

        // Starting the axis at -0.5 leaves half a unit left of x=0, so the first bar or candle,
        // which is centered on 0, is not cut off at the edge.
        xAxis.setAxisMinimum(-0.5f);
        // Shifts the first and last labels inward so they stay inside the chart width instead of
        // being clipped.
        xAxis.setAvoidFirstLastClipping(true);

        //关闭双击放大
        barLineChartBase.setDoubleTapToZoomEnabled(false);

    }

    /**
     * Makes the right Y axis the only visible one, with thin grid lines in the border color and
     * values abbreviated by LargeValueFormatter, and hides the description and legend.
     */
    public static void initAxisRightStyle(Context context, BarLineChartBase barLineChartBase) {
        YAxis yAxisRight = barLineChartBase.getAxisRight();
        //关闭左侧Y轴
        barLineChartBase.getAxisLeft().setEnabled(false);
        yAxisRight.setTextColor(context.getResources().getColor(R.color.white));
        yAxisRight.setAxisLineColor(context.getResources().getColor(R.color.k_data_border_color));
        yAxisRight.setDrawGridLines(true);
        yAxisRight.setGridLineWidth(0.5f);
        yAxisRight.setGridColor(context.getResources().getColor(R.color.k_data_border_color));
        yAxisRight.setValueFormatter(new LargeValueFormatter());


        Description description = barLineChartBase.getDescription();
        description.setEnabled(false);


        barLineChartBase.getLegend().setEnabled(false);


    }



    /**
     * The color argument is a color resource id, not a packed ARGB value, because it is resolved
     * through getResources().getColor; getLineData passes R.color ids. Line sets draw no circles,
     * values or highlight lines, so taps never highlight them.
     */
    public static void initLineDataSetStyle(Context context, LineDataSet lineDataSet, int color,
                                            boolean drawFilled, boolean drawHighLight) {

        //设置Y轴 显示在右方
        lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        //隐藏 圈
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setDrawCircles(false);
        //背景填充
        lineDataSet.setDrawFilled(drawFilled);
        // The fill color is set only when filling is on; otherwise the library default stays but
        // is never drawn.
        if(drawFilled) {
            //颜色填充
            lineDataSet.setFillColor(context.getResources().getColor(R.color.k_data_border_color));
        }
        //隐藏数据
        lineDataSet.setDrawValues(false);
        //颜色
        lineDataSet.setColor(context.getResources().getColor(color));
        //线宽
        lineDataSet.setLineWidth(1f);
        //曲线平滑度
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);



        //高亮显示
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighlightEnabled(false);

        //十字显示
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);

    }


    /**
     * Picks the bar color from type: "down" is red, "up" is green, and anything else is white. A
     * null type throws NullPointerException from equals. getBarData passes "double" and "single",
     * so its sets take the white branch.
     */
    public static void initBarDataSetStyle(Context context, BarDataSet barDataSet,String type) {
        if(type.equals("down")){
            barDataSet.setColor(Color.RED);
        }else if(type.equals("up")){
            barDataSet.setColor(Color.GREEN);
        }else {
            barDataSet.setColor(Color.WHITE);
        }

        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);

        barDataSet.setDrawValues(false);
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
    }


    /**
     * Styles one candle set: increasing candles are filled with home_red, decreasing ones with
     * home_green, and neutral ones are white, while the wicks take the body color. Unlike line
     * sets, these candles keep highlighting and indicator lines on.
     */
    public static void initCandleDataSetStyle(Context context, CandleDataSet candleDataSet) {

        //设置Y轴 显示在右方
        candleDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        //实体顶部的线（最高价），颜色是否与实体一致
        candleDataSet.setShadowColorSameAsCandle(true);
        //实体顶部的线（最高价），线的宽度
        candleDataSet.setShadowWidth(0.7f);

        //实体（跌-绿色）
        candleDataSet.setDecreasingColor(context.getResources().getColor(R.color.home_green));
        candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
        //实体（涨-红色）
        candleDataSet.setIncreasingColor(context.getResources().getColor(R.color.home_red));
        candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);

        //实体（持平-白色）
        candleDataSet.setNeutralColor(context.getResources().getColor(R.color.white));


        //十字显示
        candleDataSet.setHighlightEnabled(true);
        candleDataSet.setHighlightLineWidth(1f);
        candleDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
        candleDataSet.setDrawHighlightIndicators(true);


        candleDataSet.setDrawValues(false);

    }


    /**
     * Splits each X unit among count bars: barWidth is 0.88/count*0.9 and barSpace is
     * 0.88/count*0.1, leaving 0.12 as group space. For count 2 that gives barWidth 0.396 and
     * barSpace 0.044, and 0.12 + 2*(0.396+0.044) = 1.0, so each group spans exactly one X unit
     * from 0. groupBars moves the entries, so it must run after the sets are in mChartData.
     */
    public static void setBarDataStyle(int count, BarData mChartData) {
        double barWidth = 0.88 / count;
        barWidth = barWidth / 10;
        mChartData.setBarWidth((float) (barWidth * 9));
        mChartData.groupBars(0, 0.12f, (float) barWidth);
    }




    /**
     * Builds one line set per code in linelist, each with 101 random points. A null list returns
     * null and an empty list returns a LineData with no sets. MIN5, and any code not in
     * MalineType, keeps the ma5 color.
     */
    public static LineData getLineData(Context context,int bound, ArrayList<Integer> linelist) {
        if(linelist==null){
            return null;
        }

        List<ILineDataSet> dataSets = new ArrayList<>();





        for (Integer lineType : linelist) {

            ArrayList<Entry> values = getRandomEntries(100,bound);
            LineDataSet lineDataSet = new LineDataSet(values, "");

            int lineColor = R.color.ma5_line  ;

            switch (lineType){
                case MalineType.MIN5:
                    break;
                case MalineType.MIN10:
                    lineColor = R.color.ma10_line;
                    break;
                case MalineType.MIN30:
                    lineColor = R.color.ma30_line;
                    break;
                case MalineType.MIN60:
                    lineColor = R.color.ma60_line;
                    break;
                case MalineType.MIN120:
                    lineColor = R.color.ma120_line;
                    break;
            }

            initLineDataSetStyle(context,lineDataSet,lineColor,false,false);

            dataSets.add(lineDataSet);

        }


        LineData lineData = new LineData(dataSets);
        return lineData;
    }

    /**
     * Builds two random bar series, with 50 entries at odd x and 51 at even x for count 100, and
     * groups them with setBarDataStyle. The set at index 0 holds the odd-x values and is labeled
     * "double".
     */
    public static BarData getBarData(Context context,int bound) {


        List<Integer> colors = new ArrayList<>();
        colors.add(context.getResources().getColor(R.color.home_red));
        colors.add(context.getResources().getColor(R.color.home_green));


        ArrayList<BarEntry> values0 = getRandomBarEntriesForSingle(100,bound);
        ArrayList<BarEntry> values1 = getRandomBarEntriesForDouble(100,bound);

        List<ArrayList<BarEntry>> datas = new ArrayList<>();
        datas.add(values0);
        datas.add(values1);


        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        for (int i=0;i<datas.size();i++){
            String type = i==0?"double":"single";
            BarDataSet barDataSet = new BarDataSet(datas.get(i), type);

            initBarDataSetStyle(context,barDataSet,type);
            dataSets.add(barDataSet);
        }

        BarData barData = new BarData(dataSets);

        //多组图表时设置BarData样式
        if(datas.size()>1){
            setBarDataStyle(datas.size(),barData);
        }


        return barData;
    }




    /**
     * Wraps 101 random candles in a single set labeled "kline" and styles it; bound must be
     * positive, or Random.nextInt throws IllegalArgumentException.
     */
    public static CandleData getCandlData(Context context,int bound) {


        ArrayList<CandleEntry> values = getRandomCandleEntries(100,bound);
        ArrayList<ICandleDataSet> dataSets = new ArrayList<>();


        CandleDataSet candleDataSet = new CandleDataSet(values, "kline");
        initCandleDataSetStyle(context,candleDataSet);

        dataSets.add(candleDataSet);


        CandleData candleData = new CandleData(dataSets);

        return candleData;
    }




    //获取随机Entry数据 单个
    private static ArrayList<Entry> getRandomEntries(int count,int bound) {
        ArrayList<Entry> result = new ArrayList<>();
        // Every point is startValue*index*index, so startValue 3 gives 0, 3, 12, and so on up to
        // 30000 at index 100. Index runs through count inclusive, so count 100 yields 101 points.
        int startValue = new Random().nextInt(bound);

        for (int index = 0; index <= count; index++) {
            result.add(new Entry(index,startValue*index*index));
        }

        return result;
    }

    //获取随机BarEntry数据
    private static ArrayList<BarEntry> getRandomBarEntriesForSingle(int count,int bound) {
        ArrayList<BarEntry> result = new ArrayList<>();
        Random random = new Random();

        // Uses the odd x values from 1 to count, so count 100 yields 50 bars, each valued in [0,
        // bound).
        for (int index = 1; index <= count; index=index+2) {

            int value = random.nextInt(bound);
            result.add(new BarEntry(index,value));

        }
        return result;
    }

    private static ArrayList<BarEntry> getRandomBarEntriesForDouble(int count,int bound) {
        ArrayList<BarEntry> result = new ArrayList<>();
        Random random = new Random();

        // Uses the even x values from 0 to count inclusive, so count 100 yields 51 bars that
        // interleave with the odd-x series.
        for (int index = 0; index <= count; index=index+2) {


            int value = random.nextInt(bound);
            result.add(new BarEntry(index,value));

        }

        return result;
    }

    //获取随机CandleEntry数据
    private static ArrayList<CandleEntry> getRandomCandleEntries(int count,int bound) {
        ArrayList<CandleEntry> result = new ArrayList<>();
        Random random = new Random();

        // k falls in 2..5 and sets the rhythm: every k-th candle, including index 0, is rising and
        // the rest are falling.
        int k = random.nextInt(4)+2;
        for (int index = 0; index <= count; index++) {
            // Around a random open in [0, bound), the shadow reaches 150 and the body 50 each way,
            // clipped to [0, bound]. With bound 1000 and open 400 the shadow runs 250–550 and the
            // body 350–450.
            int openValue = random.nextInt(bound);
            int highShadowValue = bound-openValue>150?openValue+150:bound;
            int lowShadowValue = openValue>150?openValue-150:0;
            int highBodyValue = bound-openValue>50?openValue+50:bound;
            int lowBodyValue = openValue>50?openValue-50:0;

            CandleEntry candleEntry;

            // CandleEntry takes (x, high, low, open, close), and an open below the close draws a
            // rising candle. This branch is therefore increasing, and the else branch, with the
            // pair swapped, is decreasing.
            if(index%k==0) {
                candleEntry = new CandleEntry(index, highShadowValue, lowShadowValue, lowBodyValue, highBodyValue);
            }else {
                candleEntry = new CandleEntry(index, highShadowValue, lowShadowValue, highBodyValue, lowBodyValue);
            }
            result.add(candleEntry);

        }

        return result;
    }
}
